package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Sends a video to WhatsApp, Instagram, Facebook or the share chooser.
 */
public class MediaActions {

    private Activity activity;

    public MediaActions(Activity activity) {
        this.activity = activity;
    }

    public void shareToWhatsapp(Uri uri) {
        shareTo(uri, "com.whatsapp", "WhatsApp");
    }

    public void shareToInstagram(Uri uri) {
        shareTo(uri, "com.instagram.android", "Instagram");
    }

    public void shareToFacebook(Uri uri) {
        shareTo(uri, "com.facebook.katana", "Facebook");
    }

    public void shareVideo(Uri uri) {
        // The chooser lets the user pick any app that accepts the intent.
        activity.startActivity(Intent.createChooser(videoIntent(uri), "Share video"));
    }

    /**
     * An app that is not installed gives a toast.
     */
    private void shareTo(Uri uri, String packageName, String appName) {
        try {
            // setPackage lets only that app take the intent, so an uninstalled app makes
            // startActivity throw ActivityNotFoundException.
            activity.startActivity(videoIntent(uri).setPackage(packageName));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    private Intent videoIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        return intent;
    }
}
