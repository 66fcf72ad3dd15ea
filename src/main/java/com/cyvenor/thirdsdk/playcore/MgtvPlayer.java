/*
 * Contract for an embeddable player that handles on-demand playback through startPlayer, live
 * playback through startLive and local files through playLocal. It covers lifecycle hooks (init,
 * start, onForeground, onBackground, onActivityStop, release), ad control, playback control (seek,
 * speed, mute, definition, aspect ratio, full screen and orientation) and read-only playback
 * metrics. Callers attach behaviour through listener setters for video, error, ad, auth, status,
 * volume and orientation events, plus account, VIP and pairing callbacks. The shared session state
 * is exposed as a PlaybackState2 through getPlayerData.
 */
package com.cyvenor.thirdsdk.playcore;

import android.app.Activity;
import android.view.View;

import com.cyvenor.ssp.PairCallback;
import com.cyvenor.ssp.authbase.MgSspAccountCallback;
import com.cyvenor.ssp.authbase.MgSspVipCallback;
import com.cyvenor.thirdsdk.playcore.callback.MgtvPlayerListener;

import java.util.List;
import java.util.Map;

public interface MgtvPlayer {
    void release();
    void onForeground();
    void onActivityStop();
    void setActivity(Activity activity);
    void setVideoListener(MgtvPlayerListener.VideoListener listener);
    void setErrorListener(MgtvPlayerListener.ErrorListener listener);
    void setAdListener(MgtvPlayerListener.AdListener listener);
    void closeAd();
    void setPlayFrom(String url);
    void startPlayer(String key, String value);
    void startLive(String key, String value);
    void setJumpBeforeOrEnd(boolean autoPlay);
    void setMute(boolean muted);
    void setPairCallback(PairCallback callback);
    View getPlayerView();
    boolean isPreview();
    /**
     * Takes the same listener type that PlaybackState2 notifies from setPlayerStatus and asks for
     * video width and height.
     */
    void setPlayerStatusListener(PlayerStatusListener listener);
    void setDefaultDefinition(int volume);
    void seekTo(int renderType);
    void setPlaySpeed(float speed);

    void setBufferStatus(boolean loop);

    void changeScreenOrientation(boolean enabled);

    /**
     * Returns the mutable per-session state object, so fields read from it can change as playback
     * proceeds.
     */
    PlaybackState2 getPlayerData();

    int getVideoWidth();

    int getRealDuration();

    boolean isPlaying();

    void changeDefinition(int position);

    float getPlaySpeed();

    int getCurrentPosition();

    int getTotalBuffering();

    int getBufferCount();

    int getBufferPercent();

    void playLocal(String path);

    void setBookmark(int position);

    void init();

    void forcePlayAd();

    void forcePauseAd();

    void stop();

    void onBackground();

    void resume();

    void setPreloadFlag(boolean locked);

    void start();

    /**
     * Deprecated, so callers compiling against it get a deprecation warning; release is the other
     * teardown method in this interface.
     */
    @Deprecated
    void releaseAsync();

    void setAdStopListener(MgtvPlayerListener.AdStopListener listener);

    void setAdVisible(boolean enabled);

    void setAccountCallback(MgSspAccountCallback callback);

    void setVipCallback(MgSspVipCallback callback);

    void play();

    void setAuthResultListener(MgtvPlayerListener.AuthResultListener listener);

    void exitPlay();

    void pause();

    int getDefaultDefinition();

    void setVolumeChangeListener(PlayerControl.VolumeChangeListener listener);

    boolean isLocalPlay();

    boolean isFullScreen();

    void setFullScreen(boolean fullScreen);

    void setOrientationListener(OrientationListener listener);

    boolean isSupport3X();

    void setAspectRatio(int level);

    void setNeedChangeScreenMode(boolean visible);

    void setSupportChangeOrientation(boolean visible);

    int getDuration();

    /**
     * Each PlayStatSample in the returned list carries a code, a count and a timestamp.
     */
    List<PlayStatSample> getPlaySegments();

    int getVideoHeight();

    /**
     * Integer keys mapped to long time values.
     */
    Map<Integer, Long> getTimeRecords();

    void onActivityStart(boolean enabled);

    void setScreenLocked(boolean enabled);
    void adClick();
}
