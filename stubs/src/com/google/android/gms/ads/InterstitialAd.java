// Stand-in for the AdMob interstitial ad: a load never fills. It reports onAdFailedToLoad(3)
// (no fill) later on the main looper, to the listener set at that time; it is never loaded, and
// show does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loading lasts until the failure is delivered; the listener is read at delivery.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
