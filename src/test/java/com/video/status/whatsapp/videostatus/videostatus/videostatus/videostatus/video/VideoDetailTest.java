/*
 * Exercises NewDetail_Activity, opened with url, name and cat "Love". It shows the title, plays
 * the given URL, or plays the stored file's path when url is "1", lists the Love videos as
 * related, and starts the next detail when a row is tapped. The download and share buttons request
 * a download into the stored path when no file is there. On a DownloadManager
 * ACTION_DOWNLOAD_COMPLETE broadcast, the file then goes to the target recorded in the static
 * ApiEndpoints.shareTarget. Because that static state outlives an activity, a broadcast handled by
 * a later screen still reaches the target chosen on an earlier one.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.NewDetail_Activity;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiEndpoints;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest extends AppTestBase {

    /**
     * The download destination and the file that shares send. The tests create and delete it to
     * choose between the download path and the direct-share path.
     */
    private final File stored = new File(downloadFolder(), "LoveSong2.mp4");

    @Test
    public void detailPlaysTheVideoAndListsRelatedVideosOfItsCategory() {
        NewDetail_Activity activity = open(url("love_song_2.mp4"), "Love Song 2");
        assertEquals("Love Song 2", ((TextView) activity.findViewById(R.id.Title_textview)).getText().toString());
        assertEquals(url("love_song_2.mp4"), videoUri(activity, R.id.surface_view));
        // A url of "1" makes the screen play the stored file's path instead of a URL.
        assertEquals(stored.getPath(), videoUri(open("1", "Love Song 2"), R.id.surface_view));

        RecyclerView related = activity.findViewById(R.id.related_recyclerview);
        waitUntil(() -> related.getAdapter() != null);
        // Three related rows: the Love category, including the video that is open.
        assertEquals(3, related.getAdapter().getItemCount());
        layOut(related);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < related.getAdapter().getItemCount(); i++) {
            titles.add(text(related.findViewHolderForAdapterPosition(i).itemView, R.id.title));
        }
        assertEquals(new HashSet<>(Arrays.asList("Love Song 1", "Love Song 2", "True love Forever")), titles);

        View row = related.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.playlist_menu).performClick();
        // The row menu is a popup window; its content view is a ListView of the menu items.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Add to favourite", menu.getAdapter().getItem(0).toString());
        assertEquals("Play next", menu.getAdapter().getItem(1).toString());
        // Position 1 is "Play next", and the toast repeats that item's text.
        menu.performItemClick(null, 1, 0);
        assertEquals("Play next", ShadowToast.getTextOfLatestToast());

        String title = text(row, R.id.title);
        row.findViewById(R.id.playlist_thumbnail).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewDetail_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(title, next.getStringExtra("name"));
        // The expected URL is derived from the title, e.g. "True love Forever" →
        // "true_love_forever.mp4".
        assertEquals(url(title.toLowerCase().replace(' ', '_') + ".mp4"), next.getStringExtra("url"));
        assertEquals("Love", next.getStringExtra("cat"));
        // Opening the next video finishes the current screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadThenShareButtonsSendTheFinishedFileToTheirTarget() throws IOException {
        NewDetail_Activity activity = open(url("love_song_2.mp4"), "Love Song 2");
        // No stored file exists yet, so this click must issue a download whose destination is the
        // stored path.
        activity.findViewById(R.id.download_textview).performClick();
        ShadowDownloadManager.ShadowRequest request = lastRequest(activity);
        assertEquals(url("love_song_2.mp4"), request.getUri().toString());
        assertEquals(stored.getPath(), request.getDestination().getPath());
        create(stored);
        // With the file present, the same button shares it at once, with no broadcast needed.
        activity.findViewById(R.id.download_textview).performClick();
        assertEquals("com.whatsapp " + stored.getPath(), nextShare(activity));

        int[] buttons = {R.id.whatsup_textview, R.id.insta_textview, R.id.fb_textview, R.id.share_textview};
        String[] targets = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", "chooser"};
        // tag is both the index of the button and the value the click must leave in shareTarget: 0
        // for the first button through 3 for the plain share button.
        for (int tag = 0; tag < 4; tag++) {
            // Deleting the file forces each click onto the download path; creating it before the
            // broadcast lets the completion handler find it.
            stored.delete();
            activity.findViewById(buttons[tag]).performClick();
            assertEquals(tag, ApiEndpoints.shareTarget);
            assertEquals(url("love_song_2.mp4"), lastRequest(activity).getUri().toString());
            create(stored);
            downloadComplete(activity);
            assertEquals(targets[tag] + " " + stored.getPath(), nextShare(activity));
        }
    }

    @Test
    public void aDownloadFinishingAfterTheNextVideoOpenedGoesOnceToItsTarget() throws IOException {
        // The first screen picks the second target and is destroyed before its download finishes.
        ActivityController<NewDetail_Activity> first = Robolectric.buildActivity(NewDetail_Activity.class,
                intent(url("love_song_2.mp4"), "Love Song 2")).setup();
        first.get().findViewById(R.id.insta_textview).performClick();
        first.pause().stop().destroy();
        NewDetail_Activity next = open(url("love_song_1.mp4"), "Love Song 1");
        create(stored);
        // The broadcast reaches the newly opened screen, which must still share to the target
        // picked on the first one.
        downloadComplete(next);
        assertEquals("com.instagram.android " + stored.getPath(), nextShare(next));
        // A second started activity would mean the finished download was sent twice.
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void aFinishedDownloadWhoseFileIsGoneSendsNothingAndResetsTheTag() {
        NewDetail_Activity activity = open(url("love_song_2.mp4"), "Love Song 2");
        // The file name is set directly and the file is never created, so each broadcast finds no
        // file.
        ApiEndpoints.downloadFileName = stored.getName();
        for (int tag = 0; tag < 4; tag++) {
            ApiEndpoints.shareTarget = tag;
            downloadComplete(activity);
            assertNull(shadowOf(activity).getNextStartedActivity());
            // After each failed completion, shareTarget is back at 0 whatever tag it held.
            assertEquals(0, ApiEndpoints.shareTarget);
        }
    }

    @Test
    public void sharingToAnAppThatIsNotInstalledShowsAToast() throws IOException {
        create(stored);
        NewDetail_Activity activity = open(url("love_song_2.mp4"), "Love Song 2");
        // With activity checking on, startActivity throws when no activity resolves the intent,
        // which is what leads to the "not installed" toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.insta_textview).performClick();
        assertEquals("Instagram is not installed", ShadowToast.getTextOfLatestToast());
    }

    private static String url(String file) {
        return "http://127.0.0.1:" + server.port() + "/videos/" + file;
    }

    private static NewDetail_Activity open(String url, String name) {
        return Robolectric.buildActivity(NewDetail_Activity.class, intent(url, name)).setup().get();
    }

    /**
     * Every intent here carries cat "Love", which decides the related list.
     */
    private static Intent intent(String url, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), NewDetail_Activity.class)
                .putExtra("url", url).putExtra("name", name).putExtra("cat", "Love");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Broadcasts download completion, then idles the main looper so the receiver has run before
     * the caller asserts.
     */
    private static void downloadComplete(Activity activity) {
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
