// Stand-in for the Audience Network interstitial ad listener (short names as the app calls them).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    /** The interstitial was displayed. */
    void d(Ad ad);

    /** The interstitial was dismissed. */
    void e(Ad ad);
}
