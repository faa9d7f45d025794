// Stand-in for the Audience Network cache flags that an interstitial load takes.
package com.facebook.ads;

public enum CacheFlag {
    VIDEO
}
