/*
 * Stand-in for the Heymedia player library (com.heytap.heymedia), which no registry serves.
 * The library is absent: its factory cannot create players and its config cannot be set up, so
 * the ad SDK's player wrapper falls back to the system MediaPlayer.
 */
package com.heytap.heymedia.player;

import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.heytap.heymedia.player.mediainfo.MediaInfo;

/** A player of the library; the factory never creates one. */
public interface HeymediaPlayer {
    void addMessageReceiver(MessageReceiver receiver);

    void removeMessageReceiver(MessageReceiver receiver);

    void setHandler(Handler handler);

    void setVolume(float volume);

    void setVideoSurface(Surface surface);

    void setVideoView(SurfaceHolder holder);

    void prepare(String source);

    void setMaxBufferDurationUs(int maxBufferDurationUs);

    void play();

    void pause();

    void stop();

    void seekTo(long positionUs);

    long getDurationUs();

    long getCurrentTimestampUs();

    MediaInfo getMediaInfo();

    PlaybackResult getPlaybackResult();

    void close();

    void destroy();
}
