package com.cyvenor.ssp.immersion.listener;

/**
 * Told when the user taps a cover to start the video it shows (the immersive list then plays that
 * item). CoverView reports the tap as onAutoPlayClicked, ImmerCoverView as onAutoPlayClick: both
 * reach the listener's onAutoPlayClick.
 */
public interface AutoPlayClickListener {

    void onAutoPlayClick();

    default void onAutoPlayClicked() {
        onAutoPlayClick();
    }
}
