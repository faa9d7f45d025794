/*
 * Drives HomePageActivity. The first test checks the splash dialog, which hides after two seconds
 * of main-looper time, and the storage permission request. It also checks that the native ad's
 * title stays hidden and where the start, coming-soon and more-apps buttons lead. The second test
 * checks the back flow: answering no opens the store and the next back goes straight to
 * Exit_Activity, while answering yes opens Exit_Activity at once. Either way the activity
 * finishes.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.Ad;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Exit_Activity;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.HomePageActivity;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends AppTestBase {

    @Test
    public void homePageSplashPermissionsAdAndButtons() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        // Advances the paused main looper's clock by 2000 ms, running whatever was posted to run
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(splash.isShowing());
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(activity.findViewById(R.id.textTitle).isShown());
        // A banner that loads leaves the native ad's container hidden while it has no ad.
        activity.onAdLoaded((Ad) ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0));
        assertFalse(activity.findViewById(R.id.textTitle).isShown());

        activity.findViewById(R.id.startButt).performClick();
        // Each getNextStartedActivity call takes the next launched intent off the queue.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.commingSoon).performClick();
        assertEquals("This Feature coming soon ...", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.moreApps).performClick();
        assertEquals(store(activity), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksToExitAndNoRatesFirst() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        activity.onBackPressed();
        // no_btn is looked up on the dialog's own view, not the activity's.
        ShadowDialog.getLatestDialog().findViewById(R.id.no_btn).performClick();
        assertEquals(store(activity), shadowOf(activity).getNextStartedActivity().getDataString());
        // No dialog is answered here: after the first no, back opens Exit_Activity directly.
        activity.onBackPressed();
        assertExitOpened(activity);

        // A new instance, since the first has already finished.
        HomePageActivity other = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        other.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        assertExitOpened(other);
    }

    private static String store(HomePageActivity activity) {
        return "market://details?id=" + activity.getPackageName();
    }

    private static void assertExitOpened(HomePageActivity activity) {
        assertEquals(Exit_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
