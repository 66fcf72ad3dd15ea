/*
 * Operations a player exposes: play, pause and resume, tap and hide notices, and volume and mute
 * state.
 */
package com.renvivel.media;

public interface Playback {
    void pause();

    void resume();

    void bindAndPlay();

    boolean isPlaying();

    void onPlayerTap();

    void onPlayerHidden();

    boolean isMuted();

    void setVolumeLevel(float left, float right);
}
