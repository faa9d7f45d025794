/*
 * Shows a vertical list of videos fetched by a POST request and puts interstitial ads in front of
 * some item taps. onCreateView builds the views and a loading dialog, then calls loadLatestVideos,
 * whose Volley listeners parse the reply into videos and attach an ImageGridAdapter that reports
 * taps back to onItemClick. onItemClick counts taps in the shared AppController.clickCount and, on
 * certain counts, shows either this fragment's Facebook interstitial or the shared AppController
 * interstitial before the detail screen opens. The Facebook callbacks keep adLoaded and
 * pendingAdShow in step, and onInterstitialDismissed opens the detail for the position kept in
 * selectedPosition.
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

public class Fragment_Latest extends Fragment implements InterstitialAdListener, OnItemClickListener {
    String TAG = "Fragment_Latest ............................................................";
    RecyclerView recyclerView;
    RelativeLayout offlineLayout;
    TextView retryButton;
    Context context;
    List<PlaylistItem> videos;
    ImageGridAdapter adapter;
    Dialog loadingDialog;
    /**
     * Facebook interstitial owned by this fragment; it is destroyed and set to null on dismissal
     * and in onDestroy, so it can be null between loads.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set when onItemClick shows the Facebook interstitial; while true, onInterstitialDismissed
     * opens the detail screen for selectedPosition.
     */
    boolean pendingAdShow = false;
    /**
     * True after onAdLoaded for the current ad, false after onError or after a dismissal with
     * pendingAdShow set; onItemClick starts a new load only while this is false.
     */
    boolean adLoaded = false;
    // Store the clicked position for returning from Facebook ad
    public static int selectedPosition = 0;
    /**
     * Order matters: the views, dialog, list and layout manager must exist before
     * loadLatestVideos, because its listeners use videos, recyclerView and loadingDialog. The ad
     * flag lives in AppController, so only a view creation that finds it false loads the Facebook
     * ad, and later recreations skip the load.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_latest, container, false);
        context = getActivity();

        recyclerView = view.findViewById(R.id.recycler_view);
        offlineLayout = view.findViewById(R.id.offline_layout);
        retryButton = view.findViewById(R.id.retry_button);

        // The loading dialog cannot be cancelled by the user and has a transparent window
        // background, so only its layout shows; each response path dismisses it.
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(R.layout.gallery_dialog);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);

        videos = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Retry repeats the whole load, including the network check.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadLatestVideos();
            }
        });

        loadLatestVideos();
        if (!AppController.latestAdRequested) {
            AppController.latestAdRequested = true;
            loadInterstitialAd();
        }
        return view;
    }

    /**
     * With a network, hides the offline layout, shows the dialog and queues the POST. Without one,
     * it only shows the offline layout, so no request is sent and the dialog stays hidden.
     */
    private void loadLatestVideos() {

        if (AppConfig2.isNetworkAvailable(context)) {
            offlineLayout.setVisibility(View.GONE);
            loadingDialog.show();

            StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.baseUrl + ApiEndpoints.videoEndpoint, new LatestResponseListener(), new LatestErrorListener()) {

                // No form fields are added, so the POST carries an empty parameter map.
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
     * Counts taps in AppController.clickCount, which Fragment_Tranding also increments. A tap that
     * brings the count to 2, 6 or 8 takes the ad path and returns. At 9 the count resets to 0 and
     * the tap opens the detail directly. For example, counts 1, 3, 4, 5, 7 and 9 open directly,
     * and the tap after 9 counts as 1 again.
     */
    @Override
    public void onItemClick(View view, final int position) {
        // Save the clicked position
        selectedPosition = position;
        AppController.clickCount++;
        if (AppController.clickCount == 2 || AppController.clickCount == 6 || AppController.clickCount == 8) {
            // A loaded Facebook ad is shown, and the detail screen waits for
            // onInterstitialDismissed, which reads selectedPosition.
            if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
                this.interstitialAd.show();
                this.pendingAdShow = true;
            } else {
                // Otherwise openVideoDetail either shows the shared AppController interstitial or
                // opens the detail itself and requests a new shared ad. The listener set next
                // opens the detail for this tap's position when the shared ad closes.
                this.openVideoDetail();
                AppController.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        PlaylistItem video = videos.get(position);
                        startActivity((ImageGridAdapter.viewType == 0 ? new Intent(getActivity(), NewDetail_Activity.class) : new Intent(getActivity(), Detail_Activity.class)).putExtra("url", video.getUrl()).putExtra("name", video.getName()).putExtra("cat", ImageGridAdapter.category));
                        AppController.requestNewInterstitial();
                    }
                });
                // Starts a fresh Facebook load unless one has already succeeded, so a later
                // ad-slot tap can show it.
                if (!this.adLoaded) {
                    this.loadInterstitialAd();
                }
            }
            return;
        }else if (AppController.clickCount == 9) {
            AppController.clickCount = 0;
        }

        // ImageGridAdapter.viewType 0 selects NewDetail_Activity and any other value selects
        // Detail_Activity. The url, the name and the adapter's static category go as extras.
        PlaylistItem video = videos.get(position);
        startActivity((ImageGridAdapter.viewType == 0 ? new Intent(getActivity(), NewDetail_Activity.class) : new Intent(getActivity(), Detail_Activity.class)).putExtra("url", video.getUrl()).putExtra("name", video.getName()).putExtra("cat", ImageGridAdapter.category));
    }
    /**
     * Uses selectedPosition instead of a parameter, so onItemClick must store the tapped position
     * first. If the shared interstitial is loaded, this method only shows it, and the detail
     * screen is opened by the AdListener that onItemClick installs.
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
     * Replaces the fragment's Facebook ad with a new one for AppConfig.facebookAdId4 and registers
     * this fragment for its callbacks; the result arrives later in onAdLoaded or onError.
     */
    private void loadInterstitialAd() {
        Log.e(TAG,"Loading Ads ......................");
        // The ad being replaced is destroyed first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(getActivity(), AppConfig.facebookAdId4);
        // Register this fragment as the ad listener
        interstitialAd.setAdListener(this);

        // Load the ad with video caching
        interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
    }

    /**
     * Callbacks from an ad other than the current interstitialAd are ignored, so an ad that has
     * been replaced cannot change adLoaded.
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
     * A failed load clears adLoaded, so the next ad-slot tap that finds no ad starts another load.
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
     * Dismissal destroys the ad and sets it to null, so later ad-slot taps take the shared-ad
     * branch until a new Facebook ad loads. With pendingAdShow set, adLoaded is cleared so that
     * branch starts the reload, and the detail for selectedPosition opens.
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
    @Override
    public void onDestroy() {
        // Properly destroy the interstitial ad when fragment is destroyed
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        super.onDestroy();
    }

    /**
     * Expects a JSON object whose data array holds one object per video. Items are appended to
     * videos, the list created in onCreateView.
     */
    class LatestResponseListener implements Response.Listener<String> {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jObj = new JSONObject(response);
                JSONArray dataArray = jObj.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject dataObj = dataArray.getJSONObject(i);

                    // Maps video_disp_name to name, video_thumbnail to image URL, video_name to
                    // url and language to subtitle, with count fixed at 2; a missing key throws
                    // JSONException and ends the loop.
                    PlaylistItem video = new PlaylistItem();
                    video.setName(dataObj.getString("video_disp_name"));
                    video.setImageUrl(dataObj.getString("video_thumbnail"));
                    video.setUrl(dataObj.getString("video_name"));
                    video.setSubtitle(dataObj.getString("language"));
                    video.setCount(2);

                    videos.add(video);
                }

                // The adapter is built only after every element has been parsed; if any element
                // throws, this response sets no adapter and the catch blocks only dismiss the
                // dialog.
                adapter = new ImageGridAdapter(getActivity(), videos, 0, "Latest");
                // setting recycler view adapter
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(Fragment_Latest.this);
                loadingDialog.dismiss();
            } catch (JSONException e) {
                // JSON error
                loadingDialog.dismiss();
            } catch (Exception e) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * A Volley error only dismisses the dialog; the offline layout stays hidden and the list is
     * left as it was.
     */
    class LatestErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            loadingDialog.dismiss();
        }
    }
}
