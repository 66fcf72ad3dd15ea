package com.cyvenor.thirdsdk.playcore;

import android.app.Activity;
import android.view.View;

import com.cyvenor.ssp.PairCallback;
import com.cyvenor.ssp.authbase.MgSspAccountCallback;
import com.cyvenor.ssp.authbase.MgSspVipCallback;
import com.cyvenor.thirdsdk.playcore.callback.MgtvPlayerListener;

import java.util.List;
import java.util.Map;

/**
 * Player contract exposed to host apps; getPlayData returns the shared PlaybackState2 that carries
 * per-session state.
 */
public interface MgtvPlayer {
    void onResume();
    void onPause();
    void destroy();
    void attachActivity(Activity activity);
    void setVideoListener(MgtvPlayerListener.VideoListener listener);
    void setErrorListener(MgtvPlayerListener.ErrorListener listener);
    void setAdListener(MgtvPlayerListener.AdListener listener);
    void dismissOverlay();
    void setPlayUrl(String url);
    void addParam(String key, String value);
    void addExtra(String key, String value);
    void setAutoPlay(boolean autoPlay);
    void setMuted(boolean muted);
    void setPlayerEventListener(PairCallback callback);
    View getPlayerView();
    boolean isPaused();
    void setPlayerStatusListener(PlayerStatusListener listener);
    void setVolume3(int volume);
    void setRenderType(int renderType);
    void setSpeed(float speed);

    void setLoop(boolean loop);

    void setCacheEnabled(boolean enabled);

    PlaybackState2 getPlayData();

    int getDuration4();

    int getCurrentPosition3();

    boolean isPrepared();

    void seekTo3(int position);

    float getSpeed();

    int getNetworkType();

    int getBufferingSpeed();

    int getCachedSize();

    int getTotalSize();

    void setDataSource(String path);

    void setStartPosition(int position);

    void prepare();

    void mute();

    void unmute();

    void reset();

    void pause2();

    void stop2();

    void setScreenLock(boolean locked);

    void replay();

    /**
     * Kept only for existing callers; replay covers the restart case.
     */
    @Deprecated
    void restartPlayback();

    void setAdStopListener(MgtvPlayerListener.AdStopListener listener);

    void setAdEnabled(boolean enabled);

    void setAccountCallback(MgSspAccountCallback callback);

    void setVipCallback(MgSspVipCallback callback);

    void nextEpisode();

    void setAuthResultListener(MgtvPlayerListener.AuthResultListener listener);

    void retry();

    void release();

    int getPlayerState();

    void setVolumeChangeListener(PlayerControl.VolumeChangeListener listener);

    boolean isAdPlaying();

    boolean isLive();

    void setFullScreen(boolean fullScreen);

    void setOrientationListener(OrientationListener listener);

    boolean isFullScreen();

    void setSpeedLevel(int level);

    void setSubtitleVisible(boolean visible);

    void setDanmakuVisible(boolean visible);

    int getDefinition();

    /**
     * Lists mirror PlaybackState2.playSegments and bufferTimestamps, which may be null until
     * filled.
     */
    List<PlayStatSample> getPlaySegments();

    int getBufferedPercent();

    Map<Integer, Long> getBufferTimestamps();

    void setHardwareDecode(boolean enabled);

    void setTimeShift(boolean enabled);
    void recycle();
}
