/*
 * Runs the first screen. It shows an AdMob banner behind a blocking progress dialog, a two-column
 * grid of AppInfo items that LoadItemsTask is started to fill, and intro animations. Its start
 * button opens HomePageActivity and finishes this activity. The items list is the same instance
 * handed to AppGridAdapter, and the recycler view is exposed as a public static field. Back press
 * asks the user to rate the app instead of leaving at once.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;

import java.util.ArrayList;

import unnamed.AppGridAdapter;
import unnamed.AppInfo;
import unnamed.LoadItemsTask;

public class Home_Activity extends AppCompatActivity {

    private AdView adView;
    /**
     * The adapter is built on this very list object, so it must be filled in place; assigning a
     * new list would leave the adapter on the old one.
     */
    public ArrayList<AppInfo> items = new ArrayList<AppInfo>();
    /**
     * Static, so it is one reference shared across instances and overwritten by each onCreate.
     */
    public static RecyclerView recyclerView;
    AdRequest adRequest;
    AppGridAdapter adapter;

    TextView startButton;
    TextView subtitleText;
    ImageView logoImage;
    ProgressDialog progressDialog;

    // Converts dp to pixels
    private int dpToPx(int p) {
        // Rounds the density-scaled value; for example, 5 dp at density 1.5 gives 7.5 and rounds
        // to 8 px, and at density 2.0 gives exactly 10.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p, getResources().getDisplayMetrics()));
    }

    Animation titleAnimation;
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // "Yes" opens the store page (or says there is no store) and keeps this screen open; "No"
        // finishes the activity.
        builder.setTitle("Rate App")
                .setMessage("Please Rate the app. If you already Rate app then Igonre it ")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Unlike HomePageActivity there is no web fallback: with no handler
                            // for the market scheme, only a toast is shown.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(Home_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setIcon(R.mipmap.ic_launcher)
                .show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Not cancelable. It is dismissed when the banner fails, or when it loads while the banner
        // is still GONE, or when the activity is destroyed.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading !");
        progressDialog.setMessage("Please wait ...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Attached right after loadAd; the load completes asynchronously, so its callbacks arrive
        // through this listener.
        adView.setAdListener(new AdListener(){

            @Override
            public void onAdFailedToLoad(int errorCode) {
                progressDialog.dismiss();
            }

            @Override
            public void onAdLoaded() {
                if(adView.getVisibility()==View.GONE){
                    adView.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                }
            }
        });

        // Load views from layout
        startButton = findViewById(R.id.button);
        subtitleText = findViewById(R.id.subtitle);
        logoImage = findViewById(R.id.logo);
        recyclerView = findViewById(R.id.recyclerView);
        // Started before the adapter exists; the adapter created below wraps the same items list.
        new LoadItemsTask(this).execute();

        // Add adapter in recyclerView
        recyclerView.setHasFixedSize(true);
        adapter = new AppGridAdapter(this,items);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The 2 matches the GridLayoutManager span count, and the spacing is 5 dp with outer edges
        // included.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(5), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        Animation logoAnimation = AnimationUtils.loadAnimation(this, R.anim.pop_in);
        logoAnimation.setFillAfter(true);
        // Load animations
        logoImage.startAnimation(logoAnimation);
        titleAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        titleAnimation.setFillAfter(true);
        subtitleText.startAnimation(titleAnimation);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home_Activity.this,HomePageActivity.class));
                finish();
            }
        });
    }

    /**
     * Gives every grid cell equal gaps by splitting the spacing between neighbouring columns. With
     * spanCount 2, spacing 10 and includeEdge, column 0 gets left 10 and right 5, and column 1
     * gets left 5 and right 10, so each outer edge and the middle gap are all 10. Without edges,
     * the outer sides get 0 and the middle still gets 5 + 5. Integer division truncates: with
     * spacing 5, column 1 gets left 5 - 2 = 3 and column 0 gets right 2, giving a 5 px middle.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top gap; every row gets a bottom gap, so each pair of
                // rows is separated by exactly one spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Without edges, the first row has no top gap, and each later row gets spacing
                // above it only.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
    @Override
    public void onPause() {
        // The banner is paused before super.onPause, and in onResume it is resumed after
        // super.onResume, mirroring the lifecycle order.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // The progress dialog may still be showing if no ad callback came, so it is dismissed here
        // before the window goes away.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
