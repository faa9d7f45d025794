/*
 * Drives Exit_Activity against StubServer. Its more-apps grid gets four apps in server order, and
 * the rate and developer buttons open store links. The exit and cancel buttons both finish the
 * activity.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Exit_Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitTest extends AppTestBase {

    @Test
    public void exitListsMoreAppsAndItsButtonsWork() {
        Exit_Activity activity = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        RecyclerView grid = Exit_Activity.moreAppsList;
        // The list arrives on another thread; waitUntil runs the main looper until the adapter has
        // all four.
        waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        // Without a layout pass the RecyclerView has made no view holders to read.
        layOut(grid);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            names.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.app_title)).getText().toString());
        }
        assertEquals(Arrays.asList("Quote Maker", "Photo Frames", "Ringtone Box", "Daily Jokes"), names);

        activity.findViewById(R.id.rateButton).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees the next
        // launch.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.developerButton).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        activity.findViewById(R.id.exitButton).performClick();
        assertTrue(activity.isFinishing());

        // A fresh activity, since the first one is finishing.
        Exit_Activity other = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        // From here Robolectric throws ActivityNotFoundException for intents nothing resolves,
        // which is how the missing-store toast is reached.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        other.findViewById(R.id.rateButton).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        other.findViewById(R.id.cancelButton).performClick();
        assertTrue(other.isFinishing());
    }
}
