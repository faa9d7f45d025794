// Stand-in for the Audience Network native ad base: the ad type and the component tags that the
// app puts on its native ad views.
package com.facebook.ads;

import android.view.View;

public abstract class NativeAdBase implements Ad {

    public enum NativeComponentTag {
        AD_ICON,
        AD_TITLE,
        AD_BODY,
        AD_SOCIAL_CONTEXT,
        AD_CALL_TO_ACTION;

        /** No ad is ever shown, so the tag is not needed. */
        public static void tagView(View view, NativeComponentTag tag) {
        }
    }
}
