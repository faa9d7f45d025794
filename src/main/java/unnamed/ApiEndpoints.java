/*
 * Holds the API base URL and endpoint addresses as mutable statics. Each full URL is joined with
 * baseUrl once, when the class loads, so assigning a new baseUrl later does not change them.
 */
package unnamed;

public class ApiEndpoints {
    public static int shareTarget;
    public static String downloadFileName= "";
    public static String baseUrl = "http://api.example/statsapp/api/operations/";
    public static String  categoryUrl = baseUrl+"getcategory";

    public static String videoEndpoint = "getvideo";

    public static String randomVideoUrl = baseUrl + "getrandomvideolimit";

    public static String newVideoRequestUrl = baseUrl + "newvideouserrequest";

    public static String searchUrl = baseUrl + "searchvideo";


}
