/*
 * Hosts the four content fragments behind a bottom navigation bar, along with a search action, a
 * share/rate/feedback menu, and an AdMob interstitial shown on leaving. Back press shows the
 * interstitial when it is loaded, and its close listener then finishes; otherwise the activity
 * finishes at once. onCreate also advances the shared AppConfig2.clickCount and makes sure the
 * download folder exists on external storage. Selecting a tab retitles the action bar and replaces
 * the fragment in content_frame.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.Fragment.Fragment_Category;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.Fragment.Fragment_Download;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.Fragment.Fragment_Latest;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.Fragment.Fragment_Tranding;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;

import java.io.File;

import unnamed.BottomNavHelper;
import unnamed.AppConfig2;

public class MainActivity extends AppCompatActivity {

    BottomNavigationView bottomNavigation;
    FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    /**
     * Its listener is set once in onCreate and always finishes the activity when the ad closes,
     * unlike HomePageActivity, which swaps listeners per click.
     */
    InterstitialAd interstitialAd;

    /**
     * Either path ends the activity: at once, or through onAdClosed after the ad is dismissed.
     */
    private void exitOrShowAd(){
        if(interstitialAd!= null && interstitialAd.isLoaded()){
            interstitialAd.show();
        } else {
            finish();
            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd(){
        // Requests only when no ad is loading or loaded, so repeated calls never stack requests.
        if(!interstitialAd.isLoading() && !interstitialAd.isLoaded()){
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
        }
    }

    @Override
    public void onBackPressed() {

        exitOrShowAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialize the SDK before executing any other operations.
        MobileAds.initialize(this, getResources().getString(R.string.admob_appid));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inst_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the ad is what finishes the activity after a back press that showed it.
                finish();
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();
        bottomNavigation = findViewById(R.id.botton_navigation_view);
        BottomNavHelper.disableShiftMode(bottomNavigation);
        getSupportActionBar().setTitle("Latest Video Status");
        fragmentManager = getSupportFragmentManager();
        // The starting fragment matches the title set just above.
        fragmentTransaction = fragmentManager.beginTransaction();
        currentFragment = new Fragment_Latest();
        fragmentTransaction.replace(R.id.content_frame, currentFragment)
                .commit();
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationListener());

        // Cycles 0 to 1 to 2 and back to 0 on each creation. Tab taps below wrap 2 to 1 instead,
        // so repeated taps alternate between 1 and 2.
        AppConfig2.clickCount = AppConfig2.clickCount==2 ? 0 : AppConfig2.clickCount+1;
        // Builds the path of the download folder under the external storage root; mkdirs also
        // creates missing parents. On API 23 and above, creation depends on the storage permission
        // requested in HomePageActivity.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+AppConfig2.downloadFolder);
        if(!file.exists())
            file.mkdirs();
    }
    /**
     * Each tap creates a new fragment instance and replaces the one in content_frame. An unmatched
     * id leaves currentFragment as it was, and that same instance is used in the replace.
     * Returning true marks the tapped item selected.
     */
    class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            AppConfig2.clickCount = AppConfig2.clickCount==2 ? 1 : AppConfig2.clickCount+1;
            switch (item.getItemId()) {
                case R.id.icon_latest:
                    getSupportActionBar().setTitle("Latest Video Status");
                    currentFragment = new Fragment_Latest();
                    break;
                case R.id.icon_category:
                    getSupportActionBar().setTitle("Categories");
                    currentFragment = new Fragment_Category();
                    break;
                case R.id.icon_tranding:
                    getSupportActionBar().setTitle("Popular Video Status");
                    currentFragment = new Fragment_Tranding();
                    break;
                case R.id.icon_my_status:
                    getSupportActionBar().setTitle("My Video Status");
                    currentFragment = new Fragment_Download();
                    break;
            }

            fragmentManager.beginTransaction().replace(R.id.content_frame, currentFragment).commit();
            return true;
        }
    }
    // Creating Menu.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Links the search view to Searchable_Activity's searchable configuration; this needs
        // menu_search to carry a SearchView as its action view.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(this, Searchable_Activity.class)));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        Intent myIntent;
        switch (id) {
            case R.id.menu_share:
                // The app's label resource is used as the share subject.
                int stringId = getApplicationInfo().labelRes;
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getString(stringId));
                share.putExtra(Intent.EXTRA_TEXT, "Install this cool Video Status 2018 for WhatsApp:\n\n  https://play.google.com/store/apps/details?id=" + getPackageName());
                myIntent = Intent.createChooser(share, "Share link:");
                break;

            case R.id.menu_rate:
                myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                break;

            case R.id.menu_feedback:
                myIntent = new Intent(this, Request_Activity.class);
                break;

            default:
                // Items not handled here go to the default handling and skip the shared
                // startActivity below.
                return super.onOptionsItemSelected(item);
        }
        try {
            startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            // Only the store link can miss: without a store app there is nothing to rate in.
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        return true;
    }
}
