// Stand-in for the AdMob ad listener (under the obfuscated build's name): callers subclass it and
// override only the callbacks they need; every callback is empty here.
package unnamed;

public abstract class LoadCallback {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
