/*
 * Shows an exit screen with a two-column grid of other apps and four buttons: exit, rate, cancel
 * and developer page. AppListLoadTask is started with this activity to fill the grid, and
 * GridSpacingDecoration spaces the cells using a dp value turned into pixels. Exit closes every
 * activity in the task, while cancel closes only this screen and returns to the one below.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;

import java.util.ArrayList;

import unnamed.AppInfo;
import unnamed.AppListAdapter;
import unnamed.AppListLoadTask;

public class Exit_Activity extends AppCompatActivity {

    /**
     * Public and static, so the list can be reached without a reference to this activity.
     */
    public static RecyclerView moreAppsList;
    /**
     * The adapter is built on this list, so rows show up as it gets filled.
     */
    public ArrayList<AppInfo> moreApps = new ArrayList<>();
    TextView exitButton,rateButton,cancelButton,developerButton;
    AppListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_page);

        exitButton = findViewById(R.id.exitButton);
        rateButton = findViewById(R.id.rateButton);
        cancelButton = findViewById(R.id.cancelButton);
        developerButton=findViewById(R.id.developerButton);
        moreAppsList = findViewById(R.id.moreAppsList);

        // The load task starts before the adapter is attached; the grid shows rows from moreApps
        // once the adapter is in place.
        new AppListLoadTask(Exit_Activity.this).execute();

        moreAppsList.setHasFixedSize(true);
        adapter = new AppListAdapter(Exit_Activity.this, moreApps);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        moreAppsList.setLayoutManager(gridLayoutManager);
        // Two columns with 5 dp of spacing, outer edges included, matching the span count of the
        // grid layout manager.
        moreAppsList.addItemDecoration(new GridSpacingDecoration(2, dpToPx(5), true));
        moreAppsList.setItemAnimator(new DefaultItemAnimator());
        moreAppsList.setAdapter(adapter);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitApp();
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // The market: link opens this app's own store page by package name; with no
                    // app to handle it, a toast is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Exit_Activity.this, "You don't have Google Play installed",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes only this screen, unlike exitApp.
                finish();
            }
        });

        developerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=example studio")));

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Exit_Activity.this, "You don't have Google Play installed",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * applyDimension multiplies by the screen density and the result is rounded; for example 5 dp
     * at density 3.0 gives 15 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


    /**
     * Gives each grid cell left, right, top and bottom offsets from its adapter position so that
     * the gaps between columns and rows come out even.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The column is the position modulo the span count; with 2 spans, positions 0, 2, 4
            // are column 0 and 1, 3, 5 are column 1.
            int column = position % spanCount;

            // With edges, 10 px spacing and 2 columns: column 0 gets left 10 and right 5, and
            // column 1 gets left 5 and right 10, so the outer edges get 10 and the middle gap is 5
            // + 5 = 10. Only the first row gets a top offset, and every cell gets a bottom one.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges: column 0 gets left 0 and right 5, and column 1 gets left 5 and
                // right 0 (10 px, 2 columns); every row but the first gets spacing above it.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }


    public void exitApp() {

        // finishAffinity closes this activity and every one below it in the same task; older
        // platforms go through the support-library version instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        } else {
            ActivityCompat.finishAffinity(this);
        }
    }
}
