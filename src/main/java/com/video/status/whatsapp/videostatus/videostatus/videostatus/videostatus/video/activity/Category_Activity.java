/*
 * Shows the videos of one category, named by the "Type" intent extra, as a list, and opens a
 * detail screen when one is tapped. loadVideos posts the category to the server;
 * CategoryResponseListener turns the returned "data" array into PlaylistItem rows for an
 * ImageGridAdapter, and the adapter reports taps back to onItemClick. A tap count kept on
 * AppController decides whether a tap goes straight to the detail screen or first tries an
 * interstitial: a Facebook one held here, or the shared AdMob one on AppController. The static
 * selectedPosition carries the tapped row into the ad callbacks that open the detail screen later.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.AppController;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiEndpoints;
import unnamed.AppConfig;
import unnamed.AppConfig2;
import unnamed.ImageGridAdapter;
import unnamed.JsonObjectRequest;
import unnamed.OnItemClickListener;
import unnamed.PlaylistItem;

public class Category_Activity extends AppCompatActivity implements InterstitialAdListener, OnItemClickListener {

    Context context;
    String category;
    String logTag = "Category_Activity ............................................................";
    /**
     * Replaced by a new list on each successful response; every tap path reads its item from here
     * by adapter position.
     */
    private List<PlaylistItem> videoList;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    RelativeLayout emptyLayout;
    ImageGridAdapter adapter;
    private AdView adView;
    AdRequest adRequest;
    /**
     * Static, so the position is still available to openDetail and to the ad callback
     * onInterstitialDismissed, which run after onItemClick returns.
     */
    public static int selectedPosition;
    private InterstitialAd interstitialAd;
    /**
     * Set when a tap shows the Facebook interstitial, so onInterstitialDismissed then opens the
     * detail screen for selectedPosition.
     */
    boolean showAdOnDismiss=false;
    TextView reloadButton;
    /**
     * True from onAdLoaded until a shown ad is dismissed or a load fails; while it is true, an
     * ad-slot tap with no ready ad starts no second Facebook load.
     */
    boolean adLoaded=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so that the layout inflates with it.
        setTheme(AppConfig2.getThemeId());
        setContentView(R.layout.list_layout);
        context = this;


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The same category string is used for the title and as the "category_name" filter sent to
        // the server.
        category = getIntent().getStringExtra("Type");
        getSupportActionBar().setTitle(category + " Status");

        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        recyclerView = findViewById(R.id.categoryList);
        reloadButton=findViewById(R.id.reload_button);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        emptyLayout=findViewById(R.id.emptyLayout);

        progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Loading Data");
        progressDialog.setCancelable(false);

        // screenCounter is a static field shared with Detail_Activity, and each screen creation
        // moves it one step through 0, 1, 2, 0, so it never goes past 2.
        if (AppConfig2.screenCounter == 2) {
            AppConfig2.screenCounter = 0;

        } else {
            AppConfig2.screenCounter++;
        }


        // The reload button sits in the empty layout, so after a failed network check the user can
        // run loadVideos again.
        reloadButton.setOnClickListener(new CategoryClickListener());


        loadVideos();
    }

    private void loadVideos(){

         // With no network no request is sent and only the empty layout shows; the progress dialog
         // is shown only on the request path, and every listener branch dismisses it.
         if(AppConfig2.isNetworkAvailable(context)) {
             emptyLayout.setVisibility(View.GONE);
             progressDialog.show();

             String url = ApiEndpoints.baseUrl + ApiEndpoints.videoEndpoint;

             Map<String, String> objectData=new HashMap<>();
             objectData.put("category_name",category);

             JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, objectData, new CategoryResponseListener(), new CategoryErrorListener());

             // Caching is off, so every load, reload included, goes to the server instead of a
             // stored reply.
             request.setShouldCache(false);

             AppController.getInstance().addToRequestQueue(request, "json_obj_req");
         }else{
             emptyLayout.setVisibility(View.VISIBLE);
         }
    }

    class CategoryClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            loadVideos();
        }
    }

    class CategoryResponseListener implements Response.Listener<JSONObject> {

        @Override
        public void onResponse(JSONObject response) {
            Log.e("RESPONSE", "==> " + response.toString());

            try {
                // Anything other than the string "true" just closes the dialog and leaves the list
                // as it was; a missing key throws JSONException and ends in the catch.
                if (response.getString("success").equals("true")){

                    JSONArray jsonArray=response.getJSONArray("data");
                    videoList=new ArrayList<PlaylistItem>();

                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        PlaylistItem item = new PlaylistItem();
                        // "video_name" becomes the item URL, which is later passed as the "url"
                        // extra to the detail screen, and "language" is shown as the subtitle.
                        item.setName(jsonObject.getString("video_disp_name"));
                        item.setImageUrl(jsonObject.getString("video_thumbnail"));
                        item.setUrl(jsonObject.getString("video_name"));
                        item.setSubtitle(jsonObject.getString("language"));
                        item.setCount(2);
                        videoList.add(item);

                        // The adapter is built and attached only once, after the last item is
                        // added, so the list appears complete in one step.
                        if(i==jsonArray.length()-1){
                            adapter = new ImageGridAdapter(context,videoList,0,category);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(Category_Activity.this);
                            progressDialog.dismiss();
                        }
                    }

                    // An empty list never reaches the last-item branch above
                    if (jsonArray.length() == 0) {
                        progressDialog.dismiss();
                    }
                }else{
                    progressDialog.dismiss();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                progressDialog.dismiss();
            }
        }
    }

    class CategoryErrorListener implements Response.ErrorListener{

        @Override
        public void onErrorResponse(VolleyError error) {
            Log.e("ERROR", "==> " + error.toString());
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View view, int position) {

        selectedPosition = position;
        // clickCount is a static on AppController, so the count carries over between visits to
        // this screen.
        AppController.clickCount++;


        // Ads fall on every third tap of a nine-tap cycle: the taps counting 2, 5 and 8 try an ad,
        // and tap 9 opens directly and resets the count to 0, so the next tap counts as 1.
        if (AppController.clickCount == 2 || AppController.clickCount == 5 || AppController.clickCount == 8) {
            // A ready Facebook interstitial takes precedence, and the detail screen opens from
            // onInterstitialDismissed when it closes.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                showAdOnDismiss=true;

            } else {
                // With no Facebook ad ready, openDetail either shows the AdMob interstitial or, if
                // that is not loaded, opens the detail screen itself.
                openDetail();

                // When the shared AdMob interstitial closes, this opens the detail screen for the
                // tapped position, using the same choice of screen as the other paths, and
                // requests a fresh AdMob ad.
                AppController.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        PlaylistItem item = videoList.get(position);
                        Intent intent;

                        if (ImageGridAdapter.viewType == 0) {
                            intent = new Intent(Category_Activity.this, NewDetail_Activity.class);
                        } else {
                            intent = new Intent(Category_Activity.this, Detail_Activity.class);
                        }

                        startActivity(intent
                                .putExtra("url", item.getUrl())
                                .putExtra("name", item.getName())
                                .putExtra("cat", ImageGridAdapter.category));

                        AppController.requestNewInterstitial();


                    }
                });

                // This prepares a Facebook ad for a later ad slot; the current tap is already
                // handled by openDetail.
                if(!adLoaded){
                    loadInterstitialAd();
                }
            }

        } else {
            if(AppController.clickCount==9){
                AppController.clickCount=0;
            }

            // Each non-ad tap opens the detail screen straight away; the adapter's static viewType
            // picks the screen, and its static category goes with the item's URL and name.
            PlaylistItem item = videoList.get(position);
            Intent intent;

            if (ImageGridAdapter.viewType == 0) {
                intent = new Intent(Category_Activity.this, NewDetail_Activity.class);
            } else {
                intent = new Intent(Category_Activity.this, Detail_Activity.class);
            }

            startActivity(intent
                    .putExtra("url", item.getUrl())
                    .putExtra("name", item.getName())
                    .putExtra("cat", ImageGridAdapter.category));


        }


    }

    /**
     * A new ad object is made each time, after the one it replaces is destroyed, and its callbacks
     * come back to this activity's onAdLoaded, onError and onInterstitialDismissed.
     */
    private void loadInterstitialAd() {
        Log.e(logTag, "Loading Ads ......................");
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, AppConfig.facebookAdId4);
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
    }

    /**
     * Either shows the loaded AdMob interstitial and returns, leaving navigation to its onAdClosed
     * listener, or opens the detail screen for selectedPosition at once.
     */
    private void openDetail() {
        if (AppController.interstitialAd != null && AppController.interstitialAd.isLoaded()) {
            AppController.interstitialAd.show();
            return;
        }

        PlaylistItem item = videoList.get(selectedPosition);
        Intent intent;

        if (ImageGridAdapter.viewType == 0) {
            intent = new Intent(Category_Activity.this, NewDetail_Activity.class);
        } else {
            intent = new Intent(Category_Activity.this, Detail_Activity.class);
        }

        startActivity(intent
                .putExtra("url", item.getUrl())
                .putExtra("name", item.getName())
                .putExtra("cat", ImageGridAdapter.category));

        // The AdMob ad is requested again here so one may be ready for the next ad slot.
        AppController.requestNewInterstitial();

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check ignores callbacks from an ad object that has since been replaced or
        // destroyed.
        if (ad == interstitialAd) {
            Log.e(logTag, "onAdLoaded: Ad loaded. Click show to present!");
            adLoaded=true;
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (ad == interstitialAd) {
            Log.e(logTag, "onError: Interstitial ad failed to load:");
            // Clearing the flag lets the next ad-slot tap without a ready ad start a new load.
            adLoaded=false;
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(logTag, "onLoggingImpression");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e(logTag, "onInterstitialDismissed: Interstitial Dismissed");
        // The dismissed ad is destroyed and the field cleared, so a later ad slot finds no ready
        // ad and goes through openDetail and a fresh load.
        interstitialAd.destroy();
        interstitialAd = null;

        if(showAdOnDismiss){
            // A shown ad is used up, so the flag goes back to false and the next ad slot may load
            // again.
            adLoaded=false;

            PlaylistItem item = videoList.get(selectedPosition);
            Intent intent;

            if (ImageGridAdapter.viewType == 0) {
                intent = new Intent(Category_Activity.this, NewDetail_Activity.class);
            } else {
                intent = new Intent(Category_Activity.this, Detail_Activity.class);
            }

            startActivity(intent
                    .putExtra("url", item.getUrl())
                    .putExtra("name", item.getName())
                    .putExtra("cat", ImageGridAdapter.category));

        }
    }

    @Override
    public void onDestroy() {

        // The field is null here when onInterstitialDismissed has already run, since it clears it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        if (adView != null) {
            // The banner is destroyed with the activity; onPause and onResume below pause and
            // resume it with the screen.
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {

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


}
