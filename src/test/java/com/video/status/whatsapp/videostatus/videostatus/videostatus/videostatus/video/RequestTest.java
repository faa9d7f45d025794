/*
 * Drives the request screen's validation in order. Clicking send with both fields empty puts an
 * error on the song field. With only the song filled, the error moves to the name field, and no
 * dialog has been shown yet. With both fields filled, a progress dialog shows; after 2000 ms of
 * main-looper time it is closed and a success toast appears.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Request_Activity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequestTest extends AppTestBase {

    @Test
    public void requestNeedsSongAndNameThenConfirmsAfterTwoSeconds() {
        Request_Activity activity = Robolectric.buildActivity(Request_Activity.class).setup().get();
        EditText song = activity.findViewById(R.id.song_edittext);
        EditText name = activity.findViewById(R.id.name_editText);
        ArrayList<View> send = new ArrayList<>();
        // The send button is found by its visible text rather than an id, and get(0) requires at
        // least one view with that text.
        activity.getWindow().getDecorView().findViewsWithText(send, "Send request", View.FIND_VIEWS_WITH_TEXT);

        send.get(0).performClick();
        assertEquals("Song name is empty", song.getError().toString());
        song.setText("Morning Smile");
        send.get(0).performClick();
        assertEquals("Name is empty", name.getError().toString());
        // Failed validation must not open the progress dialog; getLatestDialog is still null at
        // this point.
        assertNull(ShadowDialog.getLatestDialog());

        name.setText("Asha");
        send.get(0).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // idleFor advances the main looper clock by 2000 ms and runs work posted with a delay up
        // to that, which is what dismisses the dialog here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(progress.isShowing());
        assertEquals("Video song detail submit Successfully", ShadowToast.getTextOfLatestToast());
    }
}
