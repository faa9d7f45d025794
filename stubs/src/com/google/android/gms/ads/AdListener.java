// Stand-in for the AdMob ad listener: callers subclass it and override only the callbacks they
// need; every callback is empty here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
