/*
 * Shows a vertical list of videos from the getrandomvideo POST endpoint and opens a detail screen
 * on tap, with interstitial ads before some taps. onCreateView prepares the views, a loading
 * dialog and the list, then calls loadVideos; TrandingResponseListener fills videos and attaches
 * an ImageGridAdapter whose taps come back to onItemClick. Tap counting in
 * AppController.clickCount decides when a tap goes through this fragment's Facebook interstitial
 * or the shared AppController interstitial. The ad callbacks update adLoaded and pendingAdShow,
 * and onInterstitialDismissed opens the detail saved in selectedPosition.
 */
package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.AppController;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.R;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.Detail_Activity;
import com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video.activity.NewDetail_Activity;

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
import unnamed.ImageGridAdapter;
import unnamed.OnItemClickListener;
import unnamed.PlaylistItem;

public class Fragment_Tranding extends Fragment implements InterstitialAdListener, OnItemClickListener {
    String TAG = "Fragment_Tranding ............................................................";
    Context context;
    RecyclerView recyclerView;
    RelativeLayout offlineLayout;
    TextView retryButton;
    List<PlaylistItem> videos;
    ImageGridAdapter adapter;
    Dialog loadingDialog;
    /**
     * This fragment's Facebook interstitial; it becomes null after a dismissal or onDestroy until
     * loadInterstitialAd creates another.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set when a Facebook ad is shown from onItemClick; onInterstitialDismissed then opens the
     * detail for selectedPosition.
     */
    boolean pendingAdShow = false;
    /**
     * Tracks whether the current Facebook ad has loaded; onItemClick starts a reload only while
     * this is false.
     */
    boolean adLoaded = false;
    // Store the clicked position for returning from Facebook ad
    public static int selectedPosition = 0;
    /**
     * The dialog, list and layout manager are created before loadVideos because its listeners use
     * them. The AppController.trendingAdRequested flag means only a view creation that finds it
     * false starts a Facebook load.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tranding, container, false);
        context = getActivity();

        recyclerView = view.findViewById(R.id.recycler_view);
        offlineLayout = view.findViewById(R.id.offline_layout);
        retryButton = view.findViewById(R.id.retry_button);

        // The loading dialog cannot be cancelled by the user and its window background is
        // transparent; the response and error listeners dismiss it.
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(R.layout.gallery_dialog);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);

        videos = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        retryButton.setOnClickListener(new RefreshClickListener());

        loadVideos();
        if (!AppController.trendingAdRequested) {
            AppController.trendingAdRequested = true;
            loadInterstitialAd();
        }
        return view;
    }

    private void loadVideos() {
        // Offline, only the offline layout is shown and nothing is queued. Online, it hides that
        // layout, shows the dialog and queues the POST.
        if (AppConfig2.isNetworkAvailable(context)) {
            offlineLayout.setVisibility(View.GONE);
            loadingDialog.show();

            // The endpoint path is a literal appended to ApiEndpoints.baseUrl, and getParams sends
            // no form fields.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.baseUrl + "getrandomvideo", new TrandingResponseListener(), new TrandingErrorListener()) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }
            };

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(stringRequest, "json_obj_req");
        } else {
            offlineLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the data array of the JSON reply and appends one PlaylistItem per element to videos.
     */
    class TrandingResponseListener implements Response.Listener<String> {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jObj = new JSONObject(response);
                JSONArray dataArray = jObj.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject dataObj = dataArray.getJSONObject(i);

                    // Fields map as video_disp_name to name, video_thumbnail to image URL,
                    // video_name to url and language to subtitle, with count fixed at 2; a missing
                    // key throws and stops the loop.
                    PlaylistItem video = new PlaylistItem();
                    video.setName(dataObj.getString("video_disp_name"));
                    video.setImageUrl(dataObj.getString("video_thumbnail"));
                    video.setUrl(dataObj.getString("video_name"));
                    video.setSubtitle(dataObj.getString("language"));
                    video.setCount(2);

                    videos.add(video);
                }

                // The adapter is set only after the whole array has parsed, with context from
                // onCreateView and the label "Latest".
                adapter = new ImageGridAdapter(context, videos, 0, "Latest");
                // setting recycler view adapter
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(Fragment_Tranding.this);
                loadingDialog.dismiss();
            } catch (JSONException e) {
                // JSON error
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * A Volley error just dismisses the dialog and leaves the list and offline layout unchanged.
     */
    class TrandingErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Bound to the retry button; it reruns loadVideos, including its network check.
     */
    class RefreshClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            loadVideos();
        }
    }
    /**
     * Destroys any previous Facebook ad, then creates one for AppConfig.facebookAdId5 with this
     * fragment as listener and loads it with video caching; onAdLoaded or onError reports the
     * result.
     */
    private void loadInterstitialAd() {
        Log.e(TAG,"Loading Ads ......................");
        // The ad being replaced is destroyed first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(getActivity(), AppConfig.facebookAdId5);
        // Register this fragment as the ad listener
        interstitialAd.setAdListener(this);

        // Load the ad with video caching
        interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
    }
    /**
     * AppController.clickCount is shared with Fragment_Latest and incremented on each tap. Counts
     * 2, 6 and 8 take the ad path and return early. Count 9 resets to 0 and falls through to a
     * direct open. For example, starting from 0, the first tap opens directly and the second goes
     * through an ad.
     */
    @Override
    public void onItemClick(View view, final int position) {
        // Save the clicked position
        selectedPosition = position;
        AppController.clickCount++;
        if (AppController.clickCount == 2 || AppController.clickCount == 6 || AppController.clickCount == 8) {
            // A loaded Facebook ad is shown, and the detail opens from onInterstitialDismissed.
            if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
                this.interstitialAd.show();
                this.pendingAdShow = true;
            } else {
                // Without a Facebook ad, openVideoDetail shows the shared AppController ad or
                // opens the detail itself. The AdListener set next opens the detail for this
                // position when the shared ad closes and asks AppController for a new one.
                this.openVideoDetail();
                AppController.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        PlaylistItem video = videos.get(position);
                        startActivity((ImageGridAdapter.viewType == 0 ? new Intent(getActivity(), NewDetail_Activity.class) : new Intent(getActivity(), Detail_Activity.class)).putExtra("url", video.getUrl()).putExtra("name", video.getName()).putExtra("cat", ImageGridAdapter.category));
                        AppController.requestNewInterstitial();
                    }
                });
                // Reloads the Facebook ad unless adLoaded is still true.
                if (!this.adLoaded) {
                    this.loadInterstitialAd();
                }
            }
            return;
        }else if (AppController.clickCount == 9) {
            AppController.clickCount = 0;
        }

        // viewType 0 sends the tap to NewDetail_Activity and other values to Detail_Activity, with
        // url, name and category extras.
        PlaylistItem video = videos.get(position);
        startActivity((ImageGridAdapter.viewType == 0 ? new Intent(getActivity(), NewDetail_Activity.class) : new Intent(getActivity(), Detail_Activity.class)).putExtra("url", video.getUrl()).putExtra("name", video.getName()).putExtra("cat", ImageGridAdapter.category));
    }
    /**
     * Reads selectedPosition, so onItemClick must store it before calling this. When the shared
     * interstitial is loaded, it is only shown here; otherwise the detail opens at once and a new
     * shared ad is requested.
     */
    private void openVideoDetail() {
        if (AppController.interstitialAd != null && AppController.interstitialAd.isLoaded()) {
            AppController.interstitialAd.show();
            return;
        }
        PlaylistItem video = videos.get(selectedPosition);
        startActivity((ImageGridAdapter.viewType == 0 ? new Intent(getActivity(), NewDetail_Activity.class) : new Intent(getActivity(), Detail_Activity.class)).putExtra("url", video.getUrl()).putExtra("name", video.getName()).putExtra("cat", ImageGridAdapter.category));
        AppController.requestNewInterstitial();
    }

    /**
     * Only the current interstitialAd can set adLoaded; callbacks from older ads are ignored.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial is loaded and ready to be displayed
        if (ad == interstitialAd) {
            Log.e(TAG,"onAdLoaded: Ad loaded. Click show to present!");
            adLoaded = true;
        }
    }

    /**
     * Clears adLoaded on a failed load so the next ad-slot tap starts another load.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        if (ad == interstitialAd) {
            // Ad failed to load
            Log.e(TAG,"onError: Interstitial ad failed to load:");
            adLoaded = false;
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Impression logged callback
        Log.d(TAG, "onLoggingImpression");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    /**
     * The ad is destroyed and set to null on every dismissal. With pendingAdShow set, adLoaded is
     * cleared so the next ad-slot tap reloads, and the detail for selectedPosition opens.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e(TAG,"onInterstitialDismissed: Interstitial Dismissed");
        interstitialAd.destroy();
        interstitialAd = null;
        if (pendingAdShow) {
            adLoaded = false;
            PlaylistItem video = videos.get(selectedPosition);
            startActivity((ImageGridAdapter.viewType == 0 ? new Intent(getActivity(), NewDetail_Activity.class) : new Intent(getActivity(), Detail_Activity.class)).putExtra("url", video.getUrl()).putExtra("name", video.getName()).putExtra("cat", ImageGridAdapter.category));
        }
    }
    /**
     * Releases the Facebook ad before the superclass teardown, and only when one exists.
     */
    @Override
    public void onDestroy() {
        // Properly destroy the interstitial ad when fragment is destroyed
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        super.onDestroy();
    }

}
