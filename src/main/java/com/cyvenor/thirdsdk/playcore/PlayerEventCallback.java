package com.cyvenor.thirdsdk.playcore;

/**
 * Events the play loaders (source, ad, auth) send back to the player control: the step reached
 * (0 source, 1 ad, 2 ...; see PlayerControl.enterPlayerStep), errors with the server's code, replay,
 * buffering progress, and the request to check playback again after a sign-in.
 */
public interface PlayerEventCallback {

    void onStep(int step);

    void onError(String code, String message);

    void onReplay();

    void onBufferChanged(int percent);

    boolean isFullScreenCheck();

    /** Playback may be checked again (e.g. the user signed in); nothing to do by default. */
    default void onPlayCheck() {
    }
}
