// Stand-in for the Audience Network media view listener (short names as the app calls them).
package com.facebook.ads;

public interface MediaViewListener {

    /** Play. */
    void a(MediaView mediaView);

    void onVolumeChange(MediaView mediaView, float volume);

    /** Paused. */
    void b(MediaView mediaView);

    /** Completed. */
    void c(MediaView mediaView);

    /** Enter fullscreen. */
    void d(MediaView mediaView);

    /** Exit fullscreen. */
    void e(MediaView mediaView);

    /** Fullscreen background. */
    void f(MediaView mediaView);

    /** Fullscreen foreground. */
    void g(MediaView mediaView);
}
