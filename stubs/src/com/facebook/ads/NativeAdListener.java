// Stand-in for the Audience Network native ad listener (short names as the app calls them).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    /** The ad's media was downloaded. */
    void d(Ad ad);
}
