/*
 * Declares the facade a player view offers its host: listener registration, starting on-demand,
 * live or local playback, transport and speed control, screen, orientation and lifecycle hooks, ad
 * control, and definition (quality) selection and statistics. Callbacks come in as
 * MgtvPlayerListener's nested types, PairCallback, the SSP account and VIP callbacks, a volume
 * listener, an orientation listener and a status listener. Context and Activity are supplied
 * separately, through init and setActivity. Definitions are passed and returned as ints
 * throughout.
 */
package com.cyvenor.thirdsdk.playcore.callback;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyvenor.ssp.PairCallback;
import com.cyvenor.ssp.authbase.MgSspAccountCallback;
import com.cyvenor.ssp.authbase.MgSspVipCallback;
import com.cyvenor.thirdsdk.playcore.OrientationListener;
import com.cyvenor.thirdsdk.playcore.PlaybackState2;
import com.cyvenor.thirdsdk.playcore.PlayerControl;
import com.cyvenor.thirdsdk.playcore.PlayerStatusListener;
import com.cyvenor.thirdsdk.playcore.PlayStatSample;

import java.util.List;
import java.util.Map;

/**
 * 播放器界面接口
 */
public interface SdkPlayerInterface {

    void init(Context mContext);

    void setOnErrorListener(MgtvPlayerListener.ErrorListener errorListener);

    void setOnVideoListener(MgtvPlayerListener.VideoListener videoListener);

    void setOnAdListener(MgtvPlayerListener.AdListener adListener);

    void setOnAuthResultListener(MgtvPlayerListener.AuthResultListener authResultListener);

    void setOnStopAdListener(MgtvPlayerListener.AdStopListener adStopListener);

    void setOnSourcePrepareListener(PairCallback pairCallback);

    /**
     * Each of the three start methods takes a URL; the on-demand and live ones also take an id,
     * while startLocalPlayer takes only the URL.
     */
    void startPlayer(String mUrl, String videoId);

    void startLivePlayer(String mUrl, String liveId);

    void play();

    void pause();

    void changeDefination(int iDefination);

    void release();

    @Deprecated
    void releaseAsync();

    void exit();

    void onPause();

    void onResume();

    void switchFullScreen(boolean isFullScreen);

    /**
     * Returns boolean, while MgtvPlayerListener.VideoListener.isFullScreen returns int.
     */
    boolean isFullScreen();

    void lockScreen(boolean isLocked);

    void onContainerSizeChange();

    void setPlaySpeed(float speed);

    int getBufferingPosition();

    int getBufferedPercentage();

    int getCurrentPosition();

    int getVideoDuration();

    /**
     * Three separate duration getters, all in int: video, real and total ad duration. The
     * interface itself says nothing about how they relate.
     */
    int getRealDuration();

    int getAdTotalDuration();

    float getPlaySpeed();

    /**
     * start() and play() are separate members, as are pause() and onPause(). Each implementation
     * defines its own behaviour for every one of them.
     */
    void start();

    void seekTo(int position);

    void stop();

    boolean isPlaying();

    void setVolumeProcess(PlayerControl.VolumeChangeListener volumeChangeListener);

    void setMute(boolean isMute);

    void playByUser();

    ViewGroup getBarrageLayout();

    View getDisPlayView();

    void setSupportChangeScreenMode(boolean canChangeScreenMode);

    void setSspAccountCallback(MgSspAccountCallback sspAccountCallback);

    void setSspVipCallback(MgSspVipCallback sspVipCallback);

    int getVideoWidth();

    int getVideoHeight();

    void setSupportChangeOrientation(boolean supportChangeOrientation);

    void setScreenOrientationChangeListener(OrientationListener orientationChangeListener);

    void onActivityStop();

    void onActivityStart(boolean isBackFromChild);

    void setAspectRatio(int aspectRatio);

    void setPlayStatusChangeListener(PlayerStatusListener listener);

    void noticeAdScreenChange(boolean isLockScreen);

    void adClick();

    boolean isLocalPlay();

    /**
     * Unlike the single-int definition getters, this returns a list of PlayStatSample entries.
     */
    List<PlayStatSample> getListDefinitionData();

    // 固定清晰度排序
    int getDefaultDefinition();

    // 设置固定清晰度类型
    void setDefaultDefination(int definationType);

    // 设置状态
    void setBufferStatus(boolean isBufferStatus);

    // 获取当前清晰度
    int getCurrentDefinition();

    PlaybackState2 getPlayerData();


    void startLocalPlayer(String mUrl);

    /**
     * Keys are Integer, the same type as the definition values taken by changeDefination and
     * setDefaultDefination and returned by getCurrentDefinition.
     */
    Map<Integer, Long> getDefinitionSizeMap();

    void setFrom(String from);

    void setRequestPauseAd(boolean isRequestPauseAd);

    ViewGroup getControlLayout();

    int getPlayerStatus();

    void setActivity(Activity activity);

    void forcePauseAd();

    void forcePlayAd();

    void switchFullscreenByAd(boolean isFullscreen);

    boolean isPreview();

    void setJumpBeforeOrEnd(boolean isShow);

    /**
     * Returns a long, unlike the int position and duration getters.
     */
    long getLoadingSpeed();

    String getVersion();

    boolean isSupport3X();

    void setBookmark(int bookmark);

}
