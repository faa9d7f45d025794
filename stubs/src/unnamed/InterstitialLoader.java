// Stand-in for the AdMob interstitial ad (under the obfuscated build's name): a load never fills.
// It reports onAdFailedToLoad(3) (no fill) later on the main looper, to the listener set at that
// time; it is never loaded, and show does nothing.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialLoader {

    private static final int ERROR_CODE_NO_FILL = 3;

    private LoadCallback listener;
    private boolean loading;

    public InterstitialLoader(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(LoadCallback listener) {
        this.listener = listener;
    }

    /**
     * Loading lasts until the failure is delivered; the listener is read at delivery.
     */
    public void loadAd(AdLoadRequest request) {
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
