/*
 * Shared mutable settings: appListUrl is the address AppListLoadTask posts to for its app list,
 * and six ad placement ID strings are kept here as plain values.
 */
package unnamed;

public class AppConfig {
	public static String appListUrl="http://apps.example/1/applist/status2018/apz.php";

	public static  String facebookAdId1 ="YOUR_FACEBOOK_PLACEMENT_ID_1";
	public static String facebookAdId2="YOUR_FACEBOOK_PLACEMENT_ID_2";
	public static  String facebookAdId3 ="YOUR_FACEBOOK_PLACEMENT_ID_3";
	public static  String facebookAdId4 ="YOUR_FACEBOOK_PLACEMENT_ID_4";
    public static  String facebookAdId5 ="YOUR_FACEBOOK_PLACEMENT_ID_5";
    public static  String facebookAdId6 ="YOUR_FACEBOOK_PLACEMENT_ID_6";

}
