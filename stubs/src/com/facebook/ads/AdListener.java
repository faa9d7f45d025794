// Stand-in for the Audience Network ad listener (short names as the app calls them).
package com.facebook.ads;

public interface AdListener {

    /** The ad loaded. */
    void a(Ad ad);

    void onError(Ad ad, AdError error);

    /** The ad was clicked. */
    void b(Ad ad);

    /** An impression was logged. */
    void c(Ad ad);
}
