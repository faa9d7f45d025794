// Stand-in for the Audience Network interstitial ad: a load never fills. It reports
// onError(this, NO_FILL) later on the main looper, to the listener set at that time, unless the ad
// was destroyed first; it is never loaded, and show does nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(EnumSet<CacheFlag> cacheFlags) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** Never loaded. */
    public boolean isAdLoaded() {
        return false;
    }

    /** There is never an ad to show. */
    public void show() {
    }

    /** No later callback is delivered. */
    public void destroy() {
        destroyed = true;
    }
}
