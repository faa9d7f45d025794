// Stand-in for the ExoMedia "on prepared" listener: called once the video view's media is ready
// to play.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {

    void onPrepared();
}
