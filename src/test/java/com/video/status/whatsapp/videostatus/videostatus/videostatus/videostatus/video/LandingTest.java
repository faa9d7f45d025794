package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.HomePageActivity;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Home_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LandingTest extends AppTestBase {

    @Test
    public void landingShowsTheAppListAndStartLeadsOn() {
        Home_Activity activity = Robolectric.buildActivity(Home_Activity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        RecyclerView grid = Home_Activity.recyclerView;
        waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        layOut(grid);
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        assertEquals("Quote Maker", ((TextView) first.itemView.findViewById(2131296526)).getText().toString());
        first.itemView.findViewById(2131296396).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.quotemaker",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
