// Stand-in for the AdMob ad request (under the obfuscated build's name): an empty request, made
// through its Builder.
package unnamed;

public class AdLoadRequest {

    private AdLoadRequest() {
    }

    public static class Builder {

        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
