package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;

/**
 * Settings and counters shared by the screens. downloadFolder is the one folder under external
 * storage where videos are downloaded to and looked for.
 */
public class AppConfig2 {
    public static String downloadFolder = "VideoStatus";
    public static int clickCount;
    public static int screenCounter;
    public static int openCount;
    public static String selectedCategory;
    public static String categoryName;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static int getThemeId() {
        return R.style.AppTheme;
    }
}
