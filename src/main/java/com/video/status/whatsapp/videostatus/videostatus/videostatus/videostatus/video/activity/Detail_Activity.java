/*
 * Plays one video, whose URL, title and category come from intent extras, and offers download and
 * share buttons under it along with a horizontal row of related videos. loadRelatedVideos posts to
 * a random-video endpoint, and DetailResponseListener fills the row through a PlaylistAdapter.
 * Three kinds of ads run here: an AdMob banner, a Facebook interstitial that is loaded at creation
 * and shown when the user goes back, and a timed check three seconds after opening that counts
 * detail views on AppController and on some counts shows the shared AdMob interstitial. The
 * handler callback must be removed on every way out, which the finish paths and onDestroy each do.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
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

import java.io.File;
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
import unnamed.DownloadTask;
import unnamed.FontUtil;
import unnamed.MediaActions;
import unnamed.PlaylistAdapter;
import unnamed.PlaylistItem;

public class Detail_Activity extends AppCompatActivity implements InterstitialAdListener {


    TextView whatsappIcon, facebookIcon, shareIcon, downloadIcon, instagramIcon, titleView, hiddenIcon;
    String videoName, videoUrl;
    public String tag = Detail_Activity.class.getSimpleName();
    VideoView videoView;
    LinearLayout adContainer;
    private PlaylistAdapter adapter;
    private List<PlaylistItem> relatedVideos;
    private RecyclerView recyclerView;
    Context context;
    MediaActions socialShareHelper;
    String category;

    AdView adView;
    AdRequest adRequest;

    private InterstitialAd interstitialAd;
    /**
     * Set only by onAdLoaded and never cleared; onBackPressed also checks the live field and
     * isAdLoaded, so the stale value alone cannot show an ad.
     */
    boolean adLoaded = false;
    Handler handler;
    Runnable adTimer;
    /**
     * Set when going back shows the Facebook interstitial, so onInterstitialDismissed finishes the
     * activity once that ad closes.
     */
    boolean closeAfterAd = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        context = this;
        // The Facebook ad area is hidden and the AdMob banner below is shown and loaded instead.
        RelativeLayout adLayout = findViewById(R.id.facebookAd);
        adLayout.setVisibility(View.GONE);

        adView = findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // This Facebook interstitial is loaded once per screen and used only by onBackPressed.
        interstitialAd = new InterstitialAd(Detail_Activity.this, AppConfig.facebookAdId6);
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));

        handler = new Handler();

        adTimer = new Runnable() {
            @Override
            public void run() {
                // The static counter runs from 1 to 5: views 2 and 4 try the AdMob ad, and view 5
                // resets it to 0 with no ad. For example, five views in a row give ad tries on the
                // second and fourth only. The toast shows the raw count.
                AppController.detailViewCount++;
                Toast.makeText(context, String.valueOf(AppController.detailViewCount), Toast.LENGTH_SHORT).show();
                if (AppController.detailViewCount == 2 || AppController.detailViewCount == 4) {
                    if (AppController.interstitialAd != null && AppController.interstitialAd.isLoaded()) {
                        AppController.interstitialAd.show();
                    } else {
                        AppController.requestNewInterstitial();
                    }

                    // Whether the ad was shown or only requested, its close now just asks for a
                    // new ad, replacing any listener another screen set on the shared
                    // interstitial.
                    AppController.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            AppController.requestNewInterstitial();
                        }
                    });

                } else if (AppController.detailViewCount == 5) {
                    AppController.detailViewCount = 0;
                }
            }
        };

        // Every finish path and onDestroy remove this callback, so leaving within the three
        // seconds neither bumps the counter nor shows an ad.
        handler.postDelayed(adTimer, 3000);

        socialShareHelper = new MediaActions(Detail_Activity.this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        downloadIcon = findViewById(R.id.downloadIcon);
        whatsappIcon = findViewById(R.id.whatsappIcon);
        facebookIcon = findViewById(R.id.facebookIcon);
        shareIcon = findViewById(R.id.shareIcon);
        instagramIcon = findViewById(R.id.instagramIcon);
        hiddenIcon = findViewById(R.id.hiddenIcon);
        titleView = findViewById(R.id.titleText);
        recyclerView = findViewById(R.id.relatedRecyclerView);
        adContainer = findViewById(R.id.adContainer);
        videoView = findViewById(R.id.videoView);

        // These extras match the "url", "name" and "cat" keys that the category list puts on its
        // intent.
        videoName = getIntent().getStringExtra("name");
        videoUrl = getIntent().getStringExtra("url");
        category = getIntent().getStringExtra("cat");


        titleView.setText(videoName);

        // Every icon text view uses the Font Awesome font, so its text draws as an icon glyph; the
        // hidden icon is set up the same way but then kept out of layout.
        downloadIcon.setTypeface(FontUtil.getTypeface(this, "fonts/fontawesome-webfont.ttf"));
        whatsappIcon.setTypeface(FontUtil.getTypeface(this, "fonts/fontawesome-webfont.ttf"));
        facebookIcon.setTypeface(FontUtil.getTypeface(this, "fonts/fontawesome-webfont.ttf"));
        shareIcon.setTypeface(FontUtil.getTypeface(this, "fonts/fontawesome-webfont.ttf"));
        instagramIcon.setTypeface(FontUtil.getTypeface(this, "fonts/fontawesome-webfont.ttf"));
        hiddenIcon.setTypeface(FontUtil.getTypeface(this, "fonts/fontawesome-webfont.ttf"));

        hiddenIcon.setVisibility(View.GONE);

        relatedVideos = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A failure to set the source is logged, and the rest of the setup still runs.
        try {
            videoView.setVideoURI(Uri.parse(videoUrl));
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        // Playback starts by itself once the player reports it is prepared.
        videoView.setOnPreparedListener(new PlayerPreparedListener());

        loadRelatedVideos();

        // The ad container is shown, and any old views cleared, only when a network is available.
        if (AppConfig2.isNetworkAvailable(context)) {
            adContainer.setVisibility(View.VISIBLE);
            adContainer.removeAllViews();
        } else {
            adContainer.setVisibility(View.GONE);
        }

        // Same 0, 1, 2, 0 cycle of the shared screenCounter as on the category screen.
        if (AppConfig2.screenCounter == 2) {
            AppConfig2.screenCounter = 0;

        } else {
            AppConfig2.screenCounter++;
        }

    }

    private void loadRelatedVideos() {
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, ApiEndpoints.randomVideoUrl, new DetailResponseListener(), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Detail_Activity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // The params map is empty, so the POST carries no body fields and the server picks
                // the videos.
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");
    }

    /**
     * If a file with this name is in the app folder on external storage, it is shared to WhatsApp.
     * Otherwise a download starts, and the shared download file name and share target (0, WhatsApp)
     * are set to this video.
     */
    public void downloadClick(View view) {
        if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConfig2.downloadFolder + "/" + videoName).exists()) {
            socialShareHelper.shareToWhatsapp(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConfig2.downloadFolder + "/" + videoName));
        } else {
            new DownloadTask(Uri.parse(videoUrl), Detail_Activity.this, videoName);
            ApiEndpoints.downloadFileName = videoName;
            ApiEndpoints.shareTarget = 0;
        }
    }

    public void whatsupClick(View view) {
        // This and the other share buttons act only when videoUrl names an existing local file;
        // otherwise the tap does nothing.
        if (new File(videoUrl).exists()) {
            socialShareHelper.shareToWhatsapp(Uri.parse(videoUrl));
        }
    }

    public void instaClick(View view) {
        if (new File(videoUrl).exists()) {
            socialShareHelper.shareToInstagram(Uri.parse(videoUrl));
        }
    }

    public void fbClick(View view) {
        if (new File(videoUrl).exists()) {
            socialShareHelper.shareToFacebook(Uri.parse(videoUrl));
        }
    }

    public void shareClick(View view) {
        if (new File(videoUrl).exists()) {
            socialShareHelper.shareVideo(Uri.parse(videoUrl));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Up navigation skips the back-press ad and finishes at once, after removing the
            // pending timer.
            handler.removeCallbacks(adTimer);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    class DetailResponseListener implements Response.Listener<String> {

        @Override
        public void onResponse(String response) {
            try {
                // Unlike the category list, this reply is not checked for a "success" flag; a
                // missing "data" array is only logged by the catch.
                JSONObject jsonResponse = new JSONObject(response);
                JSONArray jsonArray = jsonResponse.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    PlaylistItem item = new PlaylistItem();
                    item.setName(jsonObject.getString("video_disp_name"));
                    item.setImageUrl(jsonObject.getString("video_thumbnail"));
                    item.setUrl(jsonObject.getString("video_name"));
                    item.setCount(2);
                    relatedVideos.add(item);

                    // A new adapter is built and attached for each item, so the last one made
                    // holds the full list, since every adapter gets the same relatedVideos list.
                    adapter = new PlaylistAdapter(Detail_Activity.this, relatedVideos, category);
                    recyclerView.setAdapter(adapter);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("Fragmant", "" + response);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (ad == interstitialAd) {
            Log.e(tag, "onAdLoaded: Ad loaded. Click show to present!");
            // Only the ad held in the field counts, so callbacks from a destroyed ad change
            // nothing.
            adLoaded = true;
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load is only logged; with isAdLoaded false, going back then finishes directly.
        if (ad == interstitialAd) {
            Log.e(tag, "onError: Interstitial ad failed to load:");
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(tag, "onLoggingImpression");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e(tag, "onInterstitialDismissed: Interstitial Dismissed");
        // The ad is used up once dismissed, so it is destroyed and the field cleared, and no
        // second back-press ad can show on this screen.
        interstitialAd.destroy();
        interstitialAd = null;

        if (closeAfterAd) {
            handler.removeCallbacks(adTimer);
            finish();
        }
    }

    @Override
    public void onDestroy() {

        // The field is null here after onInterstitialDismissed has run.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        handler.removeCallbacks(adTimer);

        super.onDestroy();
    }

    /**
     * resumeVideo goes false only when onPause finds the video playing. So onResume calls start()
     * only after such a pause, then resets the flag.
     */
    protected void onPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
            resumeVideo = false;
        }
        super.onPause();
    }

    boolean resumeVideo = true;

    protected void onResume() {
        if (!resumeVideo) {
            videoView.start();
            resumeVideo = true;
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // Showing the ad needs both adLoaded and a live field. Once onInterstitialDismissed has
        // cleared the field, going back finishes directly.
        if (adLoaded && interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            closeAfterAd = true;
        } else {
            handler.removeCallbacks(adTimer);
            finish();
        }

    }

    class PlayerPreparedListener implements OnPreparedListener {

        @Override
        public void onPrepared() {
            // Runs once the source set in onCreate is ready, so the video plays without a tap.
            videoView.start();
        }
    }

}
