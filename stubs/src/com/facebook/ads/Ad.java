// Stand-in for the Audience Network ad type: a marker that the ad listeners receive.
package com.facebook.ads;

public interface Ad {
}
