// Stand-in for the AdMob SDK initialisation (under the obfuscated build's name): no ad service is
// reached, so there is nothing to initialise.
package unnamed;

import android.content.Context;

public class AdsInitializer {

    public static void initialize(Context context, String appId) {
    }
}
