/*
 * Plays one video passed in through the intent extras "name", "url" and "cat". It offers buttons
 * that share the video to WhatsApp, Instagram, Facebook or a generic share sheet, and it lists
 * related videos fetched by category. Each share button first tries to show the shared
 * interstitial held by AppController: if that ad is ready, the work waits for an onAdClosed
 * listener the button installs; otherwise an existing local copy is shared at once or a download
 * is started. Downloads pass their file name and share target through static fields of
 * ApiEndpoints to DownloadCompleteReceiver, which is registered in onCreate and unregistered in
 * onDestroy. The static AppController.adCounter, stepped once per creation, picks which creations
 * load a banner or this activity's own interstitial and which back presses try the shared ad.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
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

import unnamed.AppConfig;
import unnamed.AppConfig2;
import unnamed.ApiEndpoints;
import unnamed.DownloadTask;
import unnamed.FontUtil;
import unnamed.MediaActions;
import unnamed.PlaylistAdapter;
import unnamed.PlaylistItem;

public class NewDetail_Activity extends AppCompatActivity
        implements InterstitialAdListener {

    Context context;
    /**
     * Its source is set in onCreate and PreparedListener starts it; onPause and onResume pause it
     * and restart it.
     */
    VideoView videoView;
    /**
     * Becomes false only when onPause found videoView.isPlaying() true, so onResume calls
     * videoView.start() once and then sets it back to true.
     */
    boolean resumeAfterPause = true;
    /**
     * Used by every share path, including the receiver, to hand a file URI to the chosen app.
     */
    MediaActions mediaActions;

    TextView downloadIcon, playIcon, shareIcon, fbIcon, whatsupIcon, instaIcon, titleView;

    /**
     * Read from the "url" extra; every DownloadTask started here is given this value parsed as a
     * Uri.
     */
    String videoUrl;
    /**
     * Starts as the "name" extra and is rewritten in onCreate to the on-disk name: spaces removed
     * and ".mp4" added, so "Good Morning" becomes "GoodMorning.mp4". Every local path and download
     * in this class uses the rewritten form.
     */
    String videoFileName;
    /**
     * Shown but emptied when a network is available, hidden otherwise; onCreate adds nothing to
     * it.
     */
    LinearLayout adContainer;
    public String tag = NewDetail_Activity.class.getSimpleName();

    /**
     * Created only on counts 2 and 6; null on other creations and after dismissal or onDestroy.
     */
    private InterstitialAd interstitialAd;
    /**
     * Looked up only on counts 3 and 8; null on other creations.
     */
    private RelativeLayout bannerContainer;
    @Nullable private AdView bannerAdView;
    /**
     * Set only by onAdLoaded, and only for this activity's own interstitialAd, not the banner or the
     * shared AppController ad.
     */
    boolean interstitialLoaded = false;
    /**
     * Set when onBackPressed shows this activity's own interstitial, so that
     * onInterstitialDismissed finishes the activity once the ad is dismissed.
     */
    boolean finishAfterAd= false;

    /**
     * From the "cat" extra; sent as category_name and handed to the related-videos adapter.
     */
    String category;
    private RecyclerView recyclerView;
    /**
     * Filled only by ResponseListener and never cleared; the fetch runs once per creation.
     */
    private List<PlaylistItem> videoList;
    private PlaylistAdapter videoAdapter;
    /**
     * Kept so that onDestroy unregisters the same instance that onCreate registered.
     */
    private BroadcastReceiver receiver;


    /**
     * Needs bannerContainer, which onCreate looks up only on the counts that call this method. Any
     * earlier banner is destroyed and its reference is replaced.
     */
    private void loadBannerAd() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }

        // A 50dp-high banner for placement AppConfig.facebookAdId2. It is added to the container
        // before loading, so it is already in the layout when the ad arrives.
        bannerAdView = new AdView(this, AppConfig.facebookAdId2, AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(bannerAdView);
        // The activity is the listener, so banner events also reach onAdLoaded and onError, which
        // ignore them by comparing against interstitialAd.
        bannerAdView.setAdListener(this);
        bannerAdView.loadAd();
    }

    /**
     * When the shared ad is ready, it is shown and the activity stays open; finishing then waits
     * for the onAdClosed listener that onBackPressed sets. Otherwise a fresh shared ad is
     * requested and the activity finishes right away.
     */
    private void showAdThenFinish() {
        if (AppController.interstitialAd != null && AppController.interstitialAd.isLoaded()) {
            AppController.interstitialAd.show();
            return;
        }

        AppController.requestNewInterstitial();
        finish();
    }

    /**
     * Starts playback as soon as the player reports it is prepared, so the video plays without a
     * tap.
     */
    private class PreparedListener implements OnPreparedListener {
        @Override
        public void onPrepared() {
            videoView.start();
        }
    }

    /**
     * The share target travels in ApiEndpoints.shareTarget: 0 WhatsApp, 1 Instagram, 2 Facebook,
     * 3 generic share. DownloadCompleteReceiver reads it when a download ends. Unlike the other
     * variants, this one resets the tag to 0 and reloads the shared ad even when the file already
     * exists.
     */
    private void downloadForWhatsapp() {
        // When the shared ad is ready, showing it is the whole effect of this call. The click
        // handler's onAdClosed listener, set right after this call, repeats the share-or-download
        // step once the ad closes.
        if (AppController.interstitialAd != null && AppController.interstitialAd.isLoaded()) {
            AppController.interstitialAd.show();
            return;
        }
        // The local copy lives at the external storage root + "/" + AppConfig2.downloadFolder +
        // "/" + videoFileName. This is the same path the receiver builds from downloadFileName.
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName);
        if(f.exists()){
            mediaActions.shareToWhatsapp(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName));
        }else {
            // The DownloadTask instance is not kept; sharing for this download happens in
            // DownloadCompleteReceiver.
            new DownloadTask(Uri.parse(videoUrl),this,videoFileName);
            // Case 0 of the receiver builds its path from downloadFileName, so the name must be
            // stored before the download completes.
            ApiEndpoints.downloadFileName = videoFileName;
        }
        ApiEndpoints.shareTarget = 0;
        AppController.requestNewInterstitial();
    }


    /**
     * Used by the download button. An existing copy is shared to WhatsApp, and a new download is
     * tagged 0, so its completion also goes to WhatsApp.
     */
    private void downloadVideo() {
        if (AppController.interstitialAd != null && AppController.interstitialAd.isLoaded()) {
            AppController.interstitialAd.show();
            return;
        }
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName);
        if(f.exists()){
            mediaActions.shareToWhatsapp(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName));
        }else {
            new DownloadTask(Uri.parse(videoUrl),this,videoFileName);
            ApiEndpoints.downloadFileName = videoFileName;
            ApiEndpoints.shareTarget = 0;
            AppController.requestNewInterstitial();
        }
    }

    /**
     * Same flow with Instagram as the target; a new download is tagged 1.
     */
    private void downloadForInsta() {
        if (AppController.interstitialAd != null && AppController.interstitialAd.isLoaded()) {
            AppController.interstitialAd.show();
            return;
        }
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName);
        if(f.exists()){
            mediaActions.shareToInstagram(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName));
        }else {
            new DownloadTask(Uri.parse(videoUrl),this,videoFileName);
            ApiEndpoints.downloadFileName = videoFileName;
            ApiEndpoints.shareTarget = 1;
            AppController.requestNewInterstitial();
        }
    }
    /**
     * Same flow with Facebook as the target; a new download is tagged 2.
     */
    private void downloadForFacebook() {
        if (AppController.interstitialAd != null && AppController.interstitialAd.isLoaded()) {
            AppController.interstitialAd.show();
            return;
        }
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName);
        if(f.exists()){
            mediaActions.shareToFacebook(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName));
        }else {
            new DownloadTask(Uri.parse(videoUrl),this,videoFileName);
            ApiEndpoints.downloadFileName = videoFileName;
            ApiEndpoints.shareTarget = 2;
            AppController.requestNewInterstitial();
        }
    }

    /**
     * Same flow for the generic share: an existing copy goes to mediaActions.shareVideo, and a new
     * download is tagged 3.
     */
    private void downloadForShare() {
        if (AppController.interstitialAd != null && AppController.interstitialAd.isLoaded()) {
            AppController.interstitialAd.show();
            return;
        }
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName);
        if(f.exists()){
            mediaActions.shareVideo(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName));
        }else {
            new DownloadTask(Uri.parse(videoUrl),this,videoFileName);
            ApiEndpoints.downloadFileName = videoFileName;
            ApiEndpoints.shareTarget = 3;
            AppController.requestNewInterstitial();
        }
    }

    // Hands a finished download to the share target chosen before the download started.
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every handled case resets the tag to 0, so a later completion with no new tag goes
            // to WhatsApp. Values outside 0 to 3 do nothing. Any DownloadManager completion
            // broadcast reaches this code while the activity lives, not only downloads started
            // here. Every case reads the file name from ApiEndpoints.downloadFileName, which each
            // download sets when it starts, so the downloaded file is shared even if another
            // detail screen started it.
            switch(ApiEndpoints.shareTarget){
                case 0:
                    File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+ApiEndpoints.downloadFileName);
                    // When the file is absent, nothing is shared, but the tag is still reset
                    // below.
                    if(f.exists()){
                        mediaActions.shareToWhatsapp(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+ApiEndpoints.downloadFileName));
                    }
                    ApiEndpoints.shareTarget = 0;
                    break;
                case 1:
                    File f1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+ApiEndpoints.downloadFileName);
                    if(f1.exists()){
                        mediaActions.shareToInstagram(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+ApiEndpoints.downloadFileName));
                    }
                    ApiEndpoints.shareTarget = 0;
                    break;
                case 2:
                    File f2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+ApiEndpoints.downloadFileName);
                    if(f2.exists()){
                        mediaActions.shareToFacebook(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+ApiEndpoints.downloadFileName));
                    }
                    ApiEndpoints.shareTarget = 0;
                    break;
                case 3:
                    File f3 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+ApiEndpoints.downloadFileName);
                    if(f3.exists()){
                        mediaActions.shareVideo(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+ApiEndpoints.downloadFileName));
                    }
                    ApiEndpoints.shareTarget = 0;
                    break;
            }
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_detail);

        // Stepped once per creation of this screen; the values checked below come round again
        // because 11 resets the counter.
        AppController.adCounter++;
        // A banner loads on the 3rd and 8th creation of each cycle.
        if (AppController.adCounter == 3 || AppController.adCounter == 8) {
            bannerContainer = findViewById(R.id.bannerContainer);
            loadBannerAd();
        }

        // This activity's own interstitial loads on the 2nd and 6th creation; onAdLoaded reports
        // when it is ready.
        if (AppController.adCounter == 2 || AppController.adCounter == 6) {
            interstitialAd = new InterstitialAd(this, AppConfig.facebookAdId5);
            interstitialAd.setAdListener(this);
            interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
        }
        // The reset comes after the checks, so the 11th creation loads no ad here and the next
        // creation sees 1. Example: counts run 1, 2 (interstitial), 3 (banner), up to 8 (banner),
        // on to 11, then 1 again.
        if(AppController.adCounter==11){
            AppController.adCounter = 0;
        }
        context = this;
        mediaActions = new MediaActions(this);
        // The up arrow shown here is routed through onOptionsItemSelected to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        downloadIcon = findViewById(R.id.download_textview);
        playIcon = findViewById(R.id.play_textview);
        shareIcon = findViewById(R.id.share_textview);
        fbIcon = findViewById(R.id.fb_textview);
        whatsupIcon = findViewById(R.id.whatsup_textview);
        instaIcon = findViewById(R.id.insta_textview);
        titleView = findViewById(R.id.Title_textview);
        recyclerView = findViewById(R.id.related_recyclerview);
        adContainer = findViewById(R.id.LiearLayout);


        videoView = findViewById(R.id.surface_view);
        videoFileName = getIntent().getStringExtra("name");
        videoUrl = getIntent().getStringExtra("url");
        category= getIntent().getStringExtra("cat");

        // The title shows the raw name; the next line rewrites videoFileName for disk use, so
        // these two lines must stay in this order.
        titleView.setText(videoFileName);
        // Only spaces are removed; any other characters stay in the file name.
        videoFileName = videoFileName.replaceAll(" ","")+".mp4";

        downloadIcon.setTypeface(FontUtil.getTypeface(this, "fonts/fontawesome-webfont.ttf"));
        playIcon.setTypeface(FontUtil.getTypeface(this, "fonts/fontawesome-webfont.ttf"));
        shareIcon.setTypeface(FontUtil.getTypeface(this, "fonts/fontawesome-webfont.ttf"));
        fbIcon.setTypeface(FontUtil.getTypeface(this, "fonts/fontawesome-webfont.ttf"));
        whatsupIcon.setTypeface(FontUtil.getTypeface(this, "fonts/fontawesome-webfont.ttf"));
        instaIcon.setTypeface(FontUtil.getTypeface(this, "fonts/fontawesome-webfont.ttf"));

        videoList = new ArrayList<>();

        // Related videos scroll horizontally.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Each created activity registers its own receiver for DownloadManager completion
        // broadcasts, and unregisters it in onDestroy.
        registerDownloadReceiver();

        try {
            Uri videoUri;
            String rootDir= Environment.getExternalStorageDirectory().toString()+"/" + AppConfig2.downloadFolder+"/";
            // A url of "1" means the video is already stored locally
            if(videoUrl.equalsIgnoreCase("1")){
                videoUri = Uri.parse(rootDir+videoFileName);
            }else{
                videoUri = Uri.parse(videoUrl);
            }
            videoView.setVideoURI(videoUri);
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        videoView.setOnPreparedListener(new PreparedListener());
        // Related videos load asynchronously, so the list stays empty until ResponseListener runs.
        fetchRelatedVideos();

        // With a network, the container is shown and all views are removed from it; without one it
        // is hidden.
        if (AppConfig2.isNetworkAvailable(context)) {
            int dpPadding = dpToPx(4);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.removeAllViews();
        } else {
            adContainer.setVisibility(View.GONE);
        }


        // Here openCount cycles 0, 1, 2: at 2 it wraps to 0, otherwise it is incremented.
        // Searchable_Activity steps the same counter but wraps it to 1.
        if (AppConfig2.openCount == 2) {
            AppConfig2.openCount = 0;
        } else {
            AppConfig2.openCount++;
        }

    }

    public void registerDownloadReceiver(){
        receiver = new DownloadCompleteReceiver();
        IntentFilter filterDownload = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(receiver, filterDownload);
    }

    /**
     * Divides the screen's horizontal physical density (xdpi) by the 160 dpi baseline and rounds
     * the result. Example: an xdpi of 320 and a dp of 4 give 4 * 2 = 8 px.
     */
    public  int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Download button. The toast shows on every tap, even when an ad is shown or the file already
     * exists.
     */
    public void downloadClick(View view){
        Toast.makeText(context, "Wait downloading ...", Toast.LENGTH_SHORT).show();
        downloadVideo();
        // Replaces any listener on the shared ad, including one set by onBackPressed or another
        // button, so only the last button tapped acts when the ad closes.
        AppController.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Checked again at close time, because a download may have finished while the ad
                // was on screen.
                File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName);
                if(f.exists()){
                    mediaActions.shareToWhatsapp(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName));
                }else {
                    new DownloadTask(Uri.parse(videoUrl), NewDetail_Activity.this, videoFileName);
                    ApiEndpoints.downloadFileName = videoFileName;
                    ApiEndpoints.shareTarget = 0;
                    AppController.requestNewInterstitial();
                }

            }
        });
    }

    /**
     * Generic share button. After the shared ad closes, it shares an existing copy with shareVideo
     * or starts a download tagged 3.
     */
    public void shareClick(View view) {
        Toast.makeText(context, "Wait downloading ...", Toast.LENGTH_SHORT).show();
        downloadForShare();
        AppController.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName);
                if(f.exists()){
                    mediaActions.shareVideo(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName));
                }else {
                    new DownloadTask(Uri.parse(videoUrl), NewDetail_Activity.this, videoFileName);
                    ApiEndpoints.downloadFileName = videoFileName;
                    ApiEndpoints.shareTarget = 3;
                    AppController.requestNewInterstitial();
                }
            }
        });

    }
    /**
     * Instagram button; the after-ad path tags a new download 1.
     */
    public void instaClick(View view) {
        Toast.makeText(context, "Wait downloading ...", Toast.LENGTH_SHORT).show();
        downloadForInsta();
        AppController.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName);
                if(f.exists()){
                    mediaActions.shareToInstagram(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName));
                }else {
                    new DownloadTask(Uri.parse(videoUrl), NewDetail_Activity.this, videoFileName);
                    ApiEndpoints.downloadFileName = videoFileName;
                    ApiEndpoints.shareTarget = 1;
                    AppController.requestNewInterstitial();
                }
            }
        });

    }
    /**
     * Facebook button; the after-ad path tags a new download 2.
     */
    public void fbClick(View view) {
        Toast.makeText(context, "Wait downloading ...", Toast.LENGTH_SHORT).show();
        downloadForFacebook();
        AppController.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName);
                if(f.exists()){
                    mediaActions.shareToFacebook(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName));
                }else {
                    new DownloadTask(Uri.parse(videoUrl), NewDetail_Activity.this, videoFileName);
                    ApiEndpoints.downloadFileName = videoFileName;
                    ApiEndpoints.shareTarget = 2;
                    AppController.requestNewInterstitial();
                }
            }
        });

    }
    /**
     * WhatsApp button. Like downloadForWhatsapp, its after-ad path sets tag 0 and requests a new
     * shared ad even when the copy exists.
     */
    public void whatsupClick(View view) {
        Toast.makeText(context, "Wait downloading ...", Toast.LENGTH_SHORT).show();
        downloadForWhatsapp();
        AppController.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName);
                if(f.exists()){
                    mediaActions.shareToWhatsapp(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +AppConfig2.downloadFolder+"/"+videoFileName));
                }else{
                    new DownloadTask(Uri.parse(videoUrl),NewDetail_Activity.this,videoFileName);
                    ApiEndpoints.downloadFileName = videoFileName;
                }
                ApiEndpoints.shareTarget = 0;
                AppController.requestNewInterstitial();
            }
        });

    }

    @Override
    public void onPause() {
        // Playback is restored in onResume only if videoView.isPlaying() held at this point.
        if (videoView.isPlaying()) {
            videoView.pause();
            resumeAfterPause = false;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (!resumeAfterPause) {
            videoView.start();
            resumeAfterPause = true;
        }
        super.onResume();
    }

    /**
     * Two ad paths. On counts 4 and 10 the shared ad may be shown, and its close finishes the
     * activity. Otherwise this activity's own interstitial is checked and, if shown, finishes the
     * activity from onInterstitialDismissed.
     */
    @Override
    public void onBackPressed() {

        if (AppController.adCounter == 4 || AppController.adCounter == 10) {
            showAdThenFinish();
            // Set after the show call; its onAdClosed fires once the user closes the shared ad,
            // then finishes the activity and loads a replacement ad.
            AppController.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                    AppController.requestNewInterstitial();
                }
            });
            return;
        }

        // interstitialLoaded is never cleared, so isAdLoaded is checked again here; after a
        // dismissal the ad is null and the activity just finishes.
        if (interstitialLoaded) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                // onInterstitialDismissed reads this flag to finish once the ad closes.
                finishAfterAd = true;
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow takes the same path as the back button, ads included.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * POSTs category_name to ApiEndpoints.randomVideoUrl through the shared AppController queue,
     * tagged "json_obj_req". The reply goes to ResponseListener and a failure goes to
     * ErrorListener.
     */
    private void fetchRelatedVideos() {

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.randomVideoUrl, new ResponseListener(), new ErrorListener()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("category_name", category);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(strReq, "json_obj_req");
    }

    /**
     * Expects {"data": [...]} where each item has video_disp_name, video_thumbnail and video_name.
     * A missing key throws JSONException, which ends the loop and keeps the items added before it.
     */
    class ResponseListener implements Response.Listener<String>{
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                JSONArray movies = jsonObj.getJSONArray("data");
                for (int i = 0; i < movies.length(); i++) {
                    JSONObject movie = movies.getJSONObject(i);
                    PlaylistItem videoItem = new PlaylistItem();
                    videoItem.setName(movie.getString("video_disp_name"));
                    videoItem.setImageUrl(movie.getString("video_thumbnail"));
                    videoItem.setUrl(movie.getString("video_name"));
                    videoItem.setCount(2);
                    videoList.add(videoItem);
                    // A new adapter is built and attached after each item, so the list shown is
                    // always all of videoList so far.
                    videoAdapter = new PlaylistAdapter(NewDetail_Activity.this, videoList,category);
                    recyclerView.setAdapter(videoAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("Fragmant", "" + response);
        }
    }

    class ErrorListener implements Response.ErrorListener{
        @Override
        public void onErrorResponse(VolleyError error) {
            // Shows the VolleyError text; the related list stays empty.
            Toast.makeText(NewDetail_Activity.this, error.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Both ads are destroyed and set to null; either may already be null when its count was
        // not hit.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }
        // Pairs with registerDownloadReceiver, which onCreate calls.
        unregisterReceiver(receiver);

        super.onDestroy();
    }


    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check separates this activity's interstitial from the banner, which uses
        // the same listener.
        if (ad == interstitialAd) {

            Log.e(tag, "onAdLoaded: Ad loaded. Click show to present!");
            interstitialLoaded = true;
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only logged; interstitialLoaded stays false, so back presses finish directly.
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
        // The ad is destroyed after one showing. The activity finishes here because onBackPressed
        // set finishAfterAd when it showed the ad.
        interstitialAd.destroy();
        interstitialAd = null;
        if (finishAfterAd) {
            finish();
        }
    }
}
