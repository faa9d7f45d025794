// Stand-in for the ExoMedia "on prepared" listener (under the obfuscated build's name): called
// once the video view's media is ready to play.
package unnamed;

public interface VideoStartListener {

    void onPrepared();
}
