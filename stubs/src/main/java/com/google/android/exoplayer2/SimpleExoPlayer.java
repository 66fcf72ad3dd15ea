/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) of the 2.9-2.11 line, which no
 * registry serves. Only the types and members the ad SDK's media player wrapper names are here.
 * ExoPlayerFactory cannot build a player: the wrapper falls back to the system MediaPlayer.
 */
package com.google.android.exoplayer2;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

/** Never instantiated: ExoPlayerFactory has no engine to build one. */
public class SimpleExoPlayer implements Player {
    protected SimpleExoPlayer() {
        throw new UnsupportedOperationException("ExoPlayer is not part of this build");
    }

    public void addListener(Player.EventListener listener) {
    }

    public void removeListener(Player.EventListener listener) {
    }

    public void addVideoListener(VideoListener listener) {
    }

    public void removeVideoListener(VideoListener listener) {
    }

    public void prepare(MediaSource mediaSource) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
    }

    public boolean getPlayWhenReady() {
        return false;
    }

    public int getPlaybackState() {
        return STATE_IDLE;
    }

    public void seekTo(long positionMs) {
    }

    public void stop() {
    }

    public void release() {
    }

    public void setVolume(float volume) {
    }

    public float getVolume() {
        return 0f;
    }

    public void setVideoSurface(Surface surface) {
    }

    public void setVideoSurfaceHolder(SurfaceHolder holder) {
    }

    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
    }

    public Format getVideoFormat() {
        return null;
    }

    public long getDuration() {
        return C.TIME_UNSET;
    }

    public long getCurrentPosition() {
        return 0L;
    }

    public int getBufferedPercentage() {
        return 0;
    }
}
