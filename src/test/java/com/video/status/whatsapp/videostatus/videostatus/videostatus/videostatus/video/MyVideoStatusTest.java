/*
 * Checks the "my status" list and the Detail_Activity player against files placed in
 * downloadFolder(). The first test taps the my-status icon on MainActivity, expects one row per
 * created file, and expects a row tap to start Detail_Activity with that file's name and absolute
 * path. The second test opens Detail_Activity on a local file and checks that it plays that path,
 * that it fills the related list, and that each share or download button sends the same file to a
 * target. A remote URL is then opened, and its download button is expected to issue a download
 * request for exactly that URL.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Detail_Activity;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyVideoStatusTest extends AppTestBase {

    @Test
    public void myVideoStatusListsTheDownloadedFilesAndOpensOne() throws IOException {
        create(new File(downloadFolder(), "LoveSong1.mp4"));
        create(new File(downloadFolder(), "RainyDay.mp4"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.icon_my_status).performClick();
        // The click's work is posted to the main looper, so idling it lets the list be filled
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Holders exist only after a layout pass; without it findViewHolderForAdapterPosition
        // returns null for every row.
        layOut(list);
        // The titles are gathered into a set, so the check ignores the order of the rows.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(list.findViewHolderForAdapterPosition(i).itemView));
        }
        assertEquals(new HashSet<>(Arrays.asList("LoveSong1.mp4", "RainyDay.mp4")), names);

        // Row 1 may show either file; the expected extras below are derived from this row's own
        // title, so the check holds in both orders.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Detail_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(text(row), next.getStringExtra("name"));
        assertEquals(new File(downloadFolder(), text(row)).getAbsolutePath(), next.getStringExtra("url"));
    }

    @Test
    public void downloadedVideoPlaysTheFileAndSendsItWhereAsked() throws IOException {
        File file = new File(downloadFolder(), "LoveSong1.mp4");
        create(file);
        Detail_Activity activity = open(file.getAbsolutePath(), file.getName());
        assertEquals(file.getAbsolutePath(), videoUri(activity, R.id.videoView));
        RecyclerView related = activity.findViewById(R.id.relatedRecyclerView);
        waitUntil(() -> related.getAdapter() != null);
        assertEquals(8, related.getAdapter().getItemCount()); // no category is sent: all videos

        // The arrays are paired by index. The last button, download, is expected to send the
        // existing local file to the same target as the first button rather than fetch anything.
        int[] buttons = {R.id.whatsappIcon, R.id.instagramIcon, R.id.facebookIcon, R.id.shareIcon, R.id.downloadIcon};
        String[] targets = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", "chooser", "com.whatsapp"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Each expected value is the target, a space, then the absolute path, e.g. "chooser
            // /…/LoveSong1.mp4" for the fourth button.
            assertEquals(targets[i] + " " + file.getAbsolutePath(), nextShare(activity));
        }

        // The file is on the local server, so the download button issues a request; it is checked
        // through the URI of the last download request.
        String url = "http://127.0.0.1:" + server.port() + "/videos/rainy_day.mp4";
        Detail_Activity remote = open(url, "RainyDay.mp4");
        remote.findViewById(R.id.downloadIcon).performClick();
        assertEquals(url, lastRequest(remote).getUri().toString());
    }

    /**
     * Builds and sets up a Detail_Activity from an intent carrying the url and name extras, with
     * cat fixed to "Latest".
     */
    private static Detail_Activity open(String url, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detail_Activity.class)
                .putExtra("url", url).putExtra("name", name).putExtra("cat", "Latest");
        return Robolectric.buildActivity(Detail_Activity.class, intent).setup().get();
    }

    /**
     * Reads a row's video_title text; the same value serves as the collected name and as the
     * source of the expected extras.
     */
    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.video_title)).getText().toString();
    }
}
