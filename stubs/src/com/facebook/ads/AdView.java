// Stand-in for the Audience Network banner view: an empty FrameLayout (no ad, so it takes no
// room); a load never fills. It reports onError(this, NO_FILL) later on the main looper, to the
// listener set at that time, unless the view was destroyed first.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onError(AdView.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** No later callback is delivered. */
    public void destroy() {
        destroyed = true;
    }
}
