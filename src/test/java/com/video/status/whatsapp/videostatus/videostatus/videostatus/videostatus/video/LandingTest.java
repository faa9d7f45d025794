/*
 * Drives Home_Activity. One test waits for the loading dialog to close and the app grid to fill
 * from StubServer, checks the first app's title and store link, and checks that the start button
 * opens HomePageActivity and finishes. Another walks the rate-on-back dialog: positive opens the
 * store or, with no store, shows a toast, and negative finishes. The last checks
 * GridSpacingItemDecoration's offsets without any real layout.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.HomePageActivity;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Home_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LandingTest extends AppTestBase {

    @Test
    public void landingShowsTheAppListAndStartLeadsOn() {
        Home_Activity activity = Robolectric.buildActivity(Home_Activity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Both waits run the main looper, since the list comes back on another thread.
        waitUntil(() -> !loading.isShowing());
        RecyclerView grid = Home_Activity.recyclerView;
        waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        layOut(grid);
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        assertEquals("Quote Maker", ((TextView) first.itemView.findViewById(2131296526)).getText().toString());
        // Expects the store page of the first app's own package, as served by StubServer.
        first.itemView.findViewById(2131296396).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.quotemaker",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksToRateYesOpensTheStoreNoFinishes() {
        Home_Activity activity = Robolectric.buildActivity(Home_Activity.class).setup().get();
        activity.onBackPressed();
        answerRateDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // Opening the store leaves the landing screen open; only the negative answer finishes it.
        assertFalse(activity.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onBackPressed();
        answerRateDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        answerRateDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridSpacingSplitsTheGapBetweenColumnsAndRows() {
        // Only built, not set up: the decoration needs an outer instance but no onCreate.
        Home_Activity activity = Robolectric.buildActivity(Home_Activity.class).get();
        // A one-element array, so the anonymous RecyclerView reads the loop's current position.
        int[] position = {0};
        // The overridden getChildAdapterPosition feeds each position in turn, so no adapter or
        // child views are needed.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication()) {
            @Override
            public int getChildAdapterPosition(View child) {
                return position[0];
            }
        };
        // [left,top][right,bottom] of positions 0, 1, 2 with 2 columns and spacing 10.
        assertEquals("[10,10][5,10] [5,10][10,10] [10,0][5,10] ",
                offsets(activity.new GridSpacingItemDecoration(2, 10, true), parent, position));
        // With edges, positions 0 and 1 get 10 on their outer sides and 5 on their inner sides.
        // Without edges, the inner 5 and 5 still make a 10 gap between columns, but the outer
        // sides get 0. The row gap also moves from the first row's top (10, 10, 0) to the second
        // row's top (0, 0, 10).
        assertEquals("[0,0][5,0] [5,0][0,0] [0,10][5,0] ",
                offsets(activity.new GridSpacingItemDecoration(2, 10, false), parent, position));
    }

    private static void answerRateDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // An AlertDialog button click posts its handler, so the looper must run before the result
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String offsets(RecyclerView.ItemDecoration decoration, RecyclerView parent, int[] position) {
        StringBuilder all = new StringBuilder();
        for (position[0] = 0; position[0] < 3; position[0]++) {
            Rect offsets = new Rect();
            // view and state are passed as null; only the parent's overridden position is
            // supplied.
            decoration.getItemOffsets(offsets, null, parent, null);
            all.append(offsets.toShortString()).append(' ');
        }
        return all.toString();
    }
}
