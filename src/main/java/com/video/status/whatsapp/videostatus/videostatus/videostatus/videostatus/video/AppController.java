package com.video.status.whatsapp.videostatus.videostatus.videostatus.videostatus.video;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The Application: one Volley queue for every screen, the shared AdMob interstitial, and the
 * counters and flags the screens share.
 */
public class AppController extends Application {

    private static AppController instance;
    private RequestQueue requestQueue;

    public static InterstitialAd interstitialAd;
    public static int clickCount;
    public static int detailViewCount;
    public static int adCounter;
    public static boolean latestAdRequested;
    public static boolean trendingAdRequested;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inst_id));
        requestNewInterstitial();
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * The queue is made on the first request.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        request.setTag(tag);
        requestQueue.add(request);
    }

    /**
     * Loads a new interstitial unless one is loading or loaded already.
     */
    public static void requestNewInterstitial() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
