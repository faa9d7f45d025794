/*
 * Queues one download with the system DownloadManager and returns at once. The file is fetched in
 * the background into the folder Fragment_Download lists, with a notification shown while it runs
 * and after it completes.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Hands one video to the system DownloadManager, to be saved as
 * <external storage>/<AppConfig2.downloadFolder>/<fileName>.
 */
public class DownloadTask {

    public DownloadTask(Uri uri, Context context, String fileName) {
        // A fileName not ending in ".mp4" is saved but never listed by Fragment_Download.
        File target = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConfig2.downloadFolder + "/" + fileName);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(target));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
