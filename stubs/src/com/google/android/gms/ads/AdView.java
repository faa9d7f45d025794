// Stand-in for the AdMob banner view: an empty FrameLayout (no ad, so it takes no room) that
// layouts can hold; a load never fills. It reports onAdFailedToLoad(3) (no fill) later on the main
// looper, to the listener set at that time, unless the view was destroyed first.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is read when the failure is delivered, so one set after this call still hears
     * it.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Nothing is shown, so nothing to resume. */
    public void resume() {
    }

    /** Nothing is shown, so nothing to pause. */
    public void pause() {
    }

    /** No later callback is delivered. */
    public void destroy() {
        destroyed = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
