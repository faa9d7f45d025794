package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import stubserver.StubServer;
import unnamed.ApiEndpoints;
import unnamed.AppConfig;
import unnamed.AppConfig2;

/**
 * Starts the API stand-in on loopback once and points the app's settings at it.
 */
public abstract class AppTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
        }
        pointAppAt("http://127.0.0.1:" + server.port());
    }

    public static void pointAppAt(String base) {
        ApiEndpoints.baseUrl = base + "/statsapp/api/operations/";
        ApiEndpoints.categoryUrl = ApiEndpoints.baseUrl + "getcategory";
        ApiEndpoints.randomVideoUrl = ApiEndpoints.baseUrl + "getrandomvideolimit";
        ApiEndpoints.newVideoRequestUrl = ApiEndpoints.baseUrl + "newvideouserrequest";
        ApiEndpoints.searchUrl = ApiEndpoints.baseUrl + "searchvideo";
        AppConfig.appListUrl = base + "/1/applist/status2018/apz.php";
    }

    /** Runs the main looper until the condition holds (answers come from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Measures and lays out a view tree at a phone's size, so RecyclerViews make their rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** Takes the device off the network (no active network). */
    public static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** The folder the app downloads into and lists. */
    public static File downloadFolder() {
        return new File(Environment.getExternalStorageDirectory(), AppConfig2.downloadFolder);
    }

    /** Makes an empty file, with its folders. */
    public static void create(File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();
    }

    /** The request most lately given to the DownloadManager. */
    public static ShadowDownloadManager.ShadowRequest lastRequest(Activity activity) {
        ShadowDownloadManager manager = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        return shadowOf(manager.getRequest(manager.getRequestCount() - 1));
    }

    /** "package path" of the next started video share; "chooser" for the share chooser. */
    public static String nextShare(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        boolean chooser = Intent.ACTION_CHOOSER.equals(next.getAction());
        Intent send = chooser ? (Intent) next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
        assertEquals(Intent.ACTION_SEND + " video/*", send.getAction() + " " + send.getType());
        return (chooser ? "chooser" : send.getPackage()) + " " + ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath();
    }

    /** The URI given to the video view with this id (the platform VideoView inside the stand-in). */
    public static String videoUri(Activity activity, int id) {
        ViewGroup view = activity.findViewById(id);
        return shadowOf((android.widget.VideoView) view.getChildAt(0)).getVideoURIString();
    }
}
