package com.ixtavio.ca.mediaplayer.api.view;

import android.os.Bundle;

/**
 * The control layer of a {@link MediaPlayerView}: it is told about the player's state, loading,
 * errors and mute, and decides whether the mobile-data confirmation is shown. Every callback does
 * nothing unless overridden; no confirmation is shown by default.
 */
public abstract class MediaPlayerController {

    /** Called when the controller is set on a player view. */
    public void bindPlayerView(MediaPlayerView playerView) {
    }

    public void onStateChanged(int playState) {
    }

    public void onLoadingChanged(boolean loading) {
    }

    public void onError(int type, int extra, Bundle extras, Throwable error) {
    }

    public void onVideoMute(boolean mute) {
    }

    /** Back to the initial state, as before the first play. */
    public void reset() {
    }

    /** Shows the "playing on mobile data" confirmation; true when it is shown. */
    public boolean showMobileConfirm() {
        return false;
    }

    public void dismissMobileConfirm() {
    }

    public boolean isMobileConfirmShowing() {
        return false;
    }
}
