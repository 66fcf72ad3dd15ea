package com.sohu.valsaro.api;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.sh.playersdk.IPluginContext;
import com.sh.playersdk.play.ISHPlayer;
import com.sh.playersdk.play.LoadAllDefinitionsListener;
import com.sh.playersdk.play.LoadPlayUrlListener;
import com.sh.playersdk.play.OnAdClickListener;
import com.sh.playersdk.play.OnAdCompleteListener;
import com.sh.playersdk.play.OnAdCountdownListener;
import com.sh.playersdk.play.OnAdEmptyListener;
import com.sh.playersdk.play.OnAdLoadingListener;
import com.sh.playersdk.play.OnAdPreparedListener;
import com.sh.playersdk.play.OnAdStartPlayingListener;
import com.sh.playersdk.play.OnAuthorizeResultListener;
import com.sh.playersdk.play.OnErrorListener;
import com.sh.playersdk.play.OnFirstFrameListener;
import com.sh.playersdk.play.OnPauseAdPreparedListener;
import com.sh.playersdk.play.OnPlayStatusChangelistener;
import com.sh.playersdk.play.OnSeekRealCompleteListener;
import com.sh.playersdk.play.OnVideoLoadingListener;
import com.sh.playersdk.play.OnVideoPreparedListener;
import com.sh.playersdk.play.OnVideoResolutionAutoChangedListener;
import com.sh.playersdk.play.OnVideoResolutionChangedListener;
import com.sh.playersdk.play.OnVideoResolutionChangingListener;
import com.sh.playersdk.play.OnVideoStartPlayingListener;
import com.sh.playersdk.play.PlayerAdInfo;
import com.sh.playersdk.play.PlayerVideoInfo;
import com.sohu.sohuvideo.api.util.IProcessUtil;
import com.sohu.sohuvideo.sdk.api.SohuScreenView;
import com.sohu.sohuvideo.sdk.config.Constants;
import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.valsaro.sdk.config.PlayerSettings;
import com.sohu.sohuvideo.sdk.config.SwitchManager;
import com.sohu.sohuvideo.sdk.message.PlayEvent;
import com.sohu.sohuvideo.sdk.message.PlayerMessageCenter;
import com.sohu.sohuvideo.sdk.playmanager.PlayerManager;
import com.sohu.sohuvideo.sdk.playmanager.datasource.DownloadPlayItem;
import com.sohu.valsaro.sdk.playmanager.datasource.PlayItem;
import com.sohu.valsaro.sdk.playmanager.datasource.path.PathItem;
import com.sohu.valsaro.sdk.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.tracking4.Tracker;
import player2.MediaCache;

public class SHPlayer implements ISHPlayer {

    public static final String TAG = "SHPlayer";
    private static final float SPEED_05 = 0.5f;
    private static final float SPEED_075 = 0.75f;
    private static final float SPEED_10 = 1.0f;
    private static final float SPEED_125 = 1.25f;
    private static final float SPEED_15 = 1.5f;
    private static final float SPEED_08 = 0.8f;
    private static final float SPEED_12 = 1.2f;
    private static final float SPEED_20 = 2.0f;

    private PlayerManager mPlayerManager;
    private SohuScreenView mSohuScreenView;

    private boolean mIsPreload = false;

    public boolean isIniting;
    public boolean isBackground;
    public boolean isPauseBack;
    public boolean isComplete;
    public boolean isRelease;
    public boolean hasStart;

    private IPluginContext mPluginContext;

    private OnPlayStatusChangelistener mOnPlayStatusChangelistener;
    private OnFirstFrameListener mOnFirstFrameListener;
    private OnSeekRealCompleteListener mOnSeekRealCompleteListener;
    private OnAuthorizeResultListener mOnAuthorizeResultListener;
    private OnErrorListener mOnErrorListener;
    private OnAdPreparedListener mOnAdPreparedListener;
    private OnAdEmptyListener mOnAdEmptyListener;
    private OnVideoPreparedListener mOnVideoPreparedListener;
    private OnAdStartPlayingListener mOnAdStartPlayingListener;
    private OnAdLoadingListener mOnAdLoadingListener;
    private OnAdCountdownListener mOnAdCountdownListener;
    private OnAdCompleteListener mAdCompleteListener;
    private OnVideoStartPlayingListener mOnVideoStartPlayingListener;
    private OnVideoLoadingListener mOnVideoLoadingListener;
    private OnVideoResolutionChangingListener mOnVideoResolutionChangingListener;
    private OnVideoResolutionChangedListener mOnVideoResolutionChangedListener;
    private OnAdClickListener mOnAdClickListener;

    private PlayEvent.OnPlayEventListener mPlayEventListener = new PlayEvent.OnPlayEventListener() {
        @Override
        public void onAdClicked(int type, String url) {
            if (mOnAdClickListener != null) {
                mOnAdClickListener.onAdClick(SHPlayer.this, type, url);
            }
        }

        @Override
        public void onNotify(int type, int arg1, int arg2) {
            LogManager.i(TAG, "PlayEvent-onNotify(), type=" + type + ", arg1=" + arg1 + ", arg2=" + arg2);

            switch (type) {
                case 100100:
                    LogManager.i(TAG, "");
                    break;

                // 视频数据加载失败
                case 100200: {
                    LogManager.w(TAG, "xiaoming-->加载失败data, arg1=" + arg1);

                    if (arg1 == 0 || arg1 == 4006) {
                        if (mOnAuthorizeResultListener != null) {
                            mOnAuthorizeResultListener.onAuthorizeResult(SHPlayer.this, "0101");
                        }
                    } else if (arg1 == 4002) {
                        if (mOnAuthorizeResultListener != null) {
                            mOnAuthorizeResultListener.onAuthorizeResult(SHPlayer.this, "0201");
                        }
                    } else if (arg1 == 4003 || arg1 == 4004) {
                        if (mOnAuthorizeResultListener != null) {
                            mOnAuthorizeResultListener.onAuthorizeResult(SHPlayer.this, "0105");
                        }
                    } else if (arg1 == 4005) {
                        if (mOnAuthorizeResultListener != null) {
                            mOnAuthorizeResultListener.onAuthorizeResult(SHPlayer.this, "0105");
                        }
                    } else if (arg1 == 4012) {
                        if (mOnAuthorizeResultListener != null) {
                            mOnAuthorizeResultListener.onAuthorizeResult(SHPlayer.this, "0000");
                        }
                        if (mOnErrorListener != null) {
                            mOnErrorListener.onError(SHPlayer.this, "0501");
                        }
                    } else if (arg1 == 4013) {
                        if (mOnAuthorizeResultListener != null) {
                            mOnAuthorizeResultListener.onAuthorizeResult(SHPlayer.this, "0000");
                        }
                        if (mOnErrorListener != null) {
                            mOnErrorListener.onError(SHPlayer.this, "0502");
                        }
                    } else if (arg1 == 4013) {
                        if (mOnAuthorizeResultListener != null) {
                            mOnAuthorizeResultListener.onAuthorizeResult(SHPlayer.this, "0000");
                        }
                        if (mOnErrorListener != null) {
                            mOnErrorListener.onError(SHPlayer.this, "0503");
                        }
                    } else {
                        if (mOnAuthorizeResultListener != null) {
                            mOnAuthorizeResultListener.onAuthorizeResult(SHPlayer.this, "0101");
                        }
                    }
                    break;
                }

                case 100300: { // MSG_DATE_LOAD_SUCCESS
                    if (mOnAuthorizeResultListener != null) {
                        mOnAuthorizeResultListener.onAuthorizeResult(SHPlayer.this, "0000");    // success
                    }

                    if (arg1 == 100301) {
                        if (mOnAdEmptyListener != null) {
                            mOnAdEmptyListener.onAdEmpty(SHPlayer.this);
                        }
                    } else if (arg1 == 100302) {
                        if (mOnAdPreparedListener != null) {
                            mOnAdPreparedListener.onAdPrepared(SHPlayer.this);
                        }
                    } else if (arg1 == 100303) {
                        if (mOnAdEmptyListener != null) {
                            mOnAdEmptyListener.onAdEmpty(SHPlayer.this);
                        }
                    }
                    if (mOnVideoPreparedListener != null) {
                        mOnVideoPreparedListener.onVideoPrepared(SHPlayer.this);
                    }
                    LogManager.d(TAG, "MSG_DATE_LOAD_SUCCESS mIsPreload ? " + mIsPreload);
                    if (mIsPreload) {
                        mPlayerManager.play();
                    }
                    break;
                }

                case 200100: {
                    LogManager.i(TAG, "xiaoming-->广告start_playing");
                    if (mOnAdStartPlayingListener != null) {
                        mOnAdStartPlayingListener.onAdStartPlaying(SHPlayer.this);
                    }
                    break;
                }

                case 200300: {
                    LogManager.i(TAG, "xiaoming-->广告buffer_ percent=" + arg1 + ", speed=" + arg2);
                    if (mOnAdLoadingListener != null) {
                        mOnAdLoadingListener.onAdLoading(SHPlayer.this, arg1);
                    }
                    break;
                }

                case 200400: {
                    LogManager.i(TAG, "xiaoming-->广告all_complete");
                    if (mAdCompleteListener != null) {
                        mAdCompleteListener.onAdComplete(SHPlayer.this);
                    }
                    break;
                }

                case 200200: {
                    LogManager.i(TAG, "" + arg1 + "" + arg2);
                    if (mOnAdCountdownListener != null) {
                        mOnAdCountdownListener.onAdCountdown(SHPlayer.this, arg1);
                    }
                    break;
                }

                case 300100: { // MSG_VIDEO_START_PLAYING
                    LogManager.i(TAG, "MSG_VIDEO_START_PLAYING");
                    boolean startPlayAfterAd = arg1 == 1;
                    if (mOnVideoStartPlayingListener != null) {
                        mOnVideoStartPlayingListener.onVideoStartPlaying(SHPlayer.this, startPlayAfterAd);
                    }
                    break;
                }

                case 300300: { // MSG_VIDEO_BUFFERING
                    LogManager.i(TAG, "MSG_VIDEO_BUFFERING percent=" + arg1 + ", speed=" + arg2);
                    if (mOnVideoLoadingListener != null) {
                        mOnVideoLoadingListener.onVideoLoading(SHPlayer.this, arg1);
                    }
                    break;
                }

                case 300400:
                    LogManager.i(TAG, "");

                    if (mOnVideoResolutionChangingListener != null) {
                        mOnVideoResolutionChangingListener.onVideoResolutionChanging(SHPlayer.this);
                    }
                    break;
                case 300500:

                    LogManager.i(TAG, "");
                    if (mOnVideoResolutionChangedListener != null) {
                        mOnVideoResolutionChangedListener.onVideoResolutionChanged(SHPlayer.this, true);
                    }
                    break;

                case 300600:
                    LogManager.i(TAG, "");

                    isComplete = true;
                    if (mOnPlayStatusChangelistener != null) {
                        mOnPlayStatusChangelistener.onCompleted();
                    }
                    break;

                case 400000:

                    LogManager.w(TAG, "");

                    if (mOnErrorListener != null) {
                        if (arg1 == 400001) {
                            mOnErrorListener.onError(SHPlayer.this, "0203");
                        } else if (arg1 == 400003) {
                            mOnErrorListener.onError(SHPlayer.this, "0502");
                        } else {
                            mOnErrorListener.onError(SHPlayer.this, "0401");
                        }
                    }
                    break;

                case 800026:    // PE_MSG_SEEK_REAL_COMPLETE：seek到某个位置后，播放已启动，视图真正开始播放
                    LogManager.i(TAG, "PE_MSG_SEEK_REAL_COMPLETE");

                    if (mOnSeekRealCompleteListener != null) {
                        mOnSeekRealCompleteListener.onSeekRealComplete();
                    }
                    break;
                case 800025: // PE_MSG_FIRSTFRAME：首帧渲染完成
                    LogManager.i(TAG, "PE_MSG_FIRSTFRAME arg1 ? " + arg1);

                    if (mOnFirstFrameListener != null) {
                        if (arg1 == 1) {
                            LogManager.i(TAG, "mOnFirstFrameListener.onFirstFrame");
                            mOnFirstFrameListener.onFirstFrame(SHPlayer.this);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public int getBufferPosition() {
        LogManager.i(TAG, "getBufferPosition()");
        int cachePostion = mPlayerManager.getCachePosition();
        if (cachePostion >= 0) {
            LogManager.i(TAG, "return cachePostion ？ " + cachePostion);
            return cachePostion;
        } else {
            LogManager.i(TAG, "return 0");
            return 0;
        }
    }

    @Override
    public PlayerAdInfo getCurrentAdInfo() {
        PlayerAdInfo playerAdInfo = new PlayerAdInfo();
        playerAdInfo.adDuration = mPlayerManager.getOAdDuration();
        if (mSohuScreenView != null) {
            playerAdInfo.adVideoWidth = mSohuScreenView.getVideoWidth();
            playerAdInfo.adVideoHeight = mSohuScreenView.getVideoHeight();
        }
        return playerAdInfo;
    }

    @Override
    public float getCurrentPlaySpeed() {
        float currentRatioPlaySpeed = mPlayerManager.getCurrentRatio();
        return currentRatioPlaySpeed;
    }

    @Override
    public int getCurrentPosition() {
        int position = (int) mPlayerManager.getCurrentPosition();
        return position;
    }

    @Override
    public int getCurrentResolution() {
        int currentDefinition = mPlayerManager.getCurrentDefinition();

        switch (currentDefinition) {
            case 16:
                return 6;
            case 4:
                return 3;
            case 2:
                return 2;
            case 8:
                return 4;
            case 1:
                return 1;
            default:
                return -1;
        }
    }

    @Override
    public PlayerVideoInfo getCurrentVideoInfo() {
        LogManager.d(TAG, "getCurrentVideoInfo");
        PlayItem playItem = mPlayerManager.getCurrentPlayItem();
        return transform(playItem);
    }

    @Override
    public View getDisplayView(Context context) {
        LogManager.i(TAG, "getDisplayView()");
        if (mSohuScreenView == null && context != null) {
            mSohuScreenView = new SohuScreenView(context);
        }
        mPlayerManager.setScreenView(mSohuScreenView);
        LogManager.i(TAG, "getDisplayView  mSohuScreenView? " + mSohuScreenView);
        return mSohuScreenView;
    }

    @Override
    public long getLoadingSpeed() {
        long loadingSpeed = mPlayerManager.getLoadingSpeed();
        return loadingSpeed;
    }

    @Override
    public int getPlayerStatus() {
        int playerStatus;
        if (isIniting) {
            playerStatus = 0;
        } else if (isBackground) {
            playerStatus = 10;
        } else if (isPauseBack) {
            playerStatus = 9;
        } else if (isComplete) {
            playerStatus = 11;
        } else if (isRelease) {
            playerStatus = 12;
        } else {
            playerStatus = mPlayerManager.getPlayerStatus();
        }

        return playerStatus;
    }

    @Override
    public float[] getPlaySpeedList() {
        float[] speed = new float[]{SPEED_05, SPEED_075, SPEED_10, SPEED_125, SPEED_15, SPEED_20};
        return speed;
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public int getVolume() {
        int systemVolume = 0;
        return systemVolume;
    }

    private boolean isInPlaybackState() {
        return mPlayerManager.isInPlaybackState();
    }

    @Override
    public String init(IPluginContext context, String pluginId) {
        LogManager.i(TAG, "init(), Build_Time=2023_06_27_15_24");
        LogManager.i(TAG, "init(), VERSION_CODE=10000383");
        LogManager.i(TAG, "init(), VERSION_NAME=1.0.0.383");
        LogManager.i(TAG, "init(), showLog=" + Constants.showLog);

        String buildModel = Build.MODEL;
        LogManager.i(TAG, "init(), Build.MODEL ? " + buildModel);

        isIniting = true;

        if (mOnPlayStatusChangelistener != null) {
            mOnPlayStatusChangelistener.onIdle();
        }

        ContextManager.init(context, pluginId);
        mPluginContext = context;
        mPlayerManager = PlayerManager.getInstance();

        if (mOnPlayStatusChangelistener != null) {
            mPlayerManager.setOnPlayStatusChangelistener(mOnPlayStatusChangelistener);
        }

        // 注册接收消息
        PlayerMessageCenter.getInstance().register(mPlayEventListener);

        isBackground = false;
        isComplete = false;
        isRelease = false;
        isIniting = false;
        isPauseBack = false;
        hasStart = false;

        // 打开进程
        IProcessUtil.startProcessActivity();

        boolean wakeUpValsaRo = SwitchManager.getInstance().getWakeUpValsaRo();
        LogManager.i(TAG, "wakeUpValsaRo ? " + wakeUpValsaRo);
        if (wakeUpValsaRo) {
            try {
                Tracker.start(ContextManager.getAppContext(), 1, "");
                Tracker.stop(3);
                LogManager.i(TAG, " SohuAlive.setAliveType");
            }catch (Exception e){
                LogManager.i(TAG, ""+e);
            }
        }

        return "0000";
    }

    @Override
    public void loadAllDefinitions(long vid, int site, LoadAllDefinitionsListener loadAllDefinitionsListener) {
        mPlayerManager.loadAllDefinitions(vid, site, loadAllDefinitionsListener);
    }

    @Override
    public void loadDLNAUrl(long vid, int site, LoadPlayUrlListener loadPlayUrlListener) {
        LogManager.d(TAG, "" + vid + " site ? " + site);
        mPlayerManager.loadPlayUrl(vid, site, loadPlayUrlListener);
    }

    @Override
    public void onActivityStart(boolean b, boolean b1) {
        LogManager.i(TAG, "onActivityStart(), canPlay=" + b + ", canBuffering=" + b1 + ", hasStart=" + hasStart);

        isBackground = false;

        if (b == true) {
            if (mPlayerManager != null) {
                mPlayerManager.play();
            }
        }
    }

    @Override
    public void onActivityStop() {
        LogManager.i(TAG, "onActivityStop()");

        isBackground = true;

        if (mPlayerManager != null) {
            if (mPlayerManager.getPlayerStatus() == 9
                    || mPlayerManager.getPlayerStatus() == 4) {
                isPauseBack = true;
            }

            mPlayerManager.stop(PlayerManager.STOP_CAUSE.STOP_BY_BACK_GROUND);

            if (mOnPlayStatusChangelistener != null) {
                mOnPlayStatusChangelistener.onStopped();
            }
        }

    }

    @Override
    public void pause() {
        LogManager.i(TAG, "pause()");
        isPauseBack = false;

        mPlayerManager.pause();
    }

    @Override
    public void play() {
        LogManager.i(TAG, "play()");
        isPauseBack = false;

        mPlayerManager.play();
    }

    @Override
    public void preload(String mediaInfo, String extInfo) {

        LogManager.i(TAG, "preload() mediaInfo ? " + mediaInfo);
        LogManager.i(TAG, "preload() extInfo ? " + extInfo);

        mIsPreload = true;
        mPlayerManager.setPreloadStatus(mIsPreload);
        LogManager.i(TAG, "preload() mIsPreload  ? " + mIsPreload);

        mPlayerManager.loadData(mediaInfo, extInfo);
        mPlayerManager.setPlayRatio(1.0f);
        hasStart = false;
    }

    @Override
    public void prepare(String mediaInfo, String extInfo) {
        LogManager.i(TAG, "prepare() mediaInfo ? " + mediaInfo);
        LogManager.i(TAG, "prepare() extInfo ? " + extInfo);

        mPlayerManager.loadData(mediaInfo, extInfo);
        mPlayerManager.setPlayRatio(1.0f);
        hasStart = false;
    }

    @Override
    public void preview(long vid, int site) {
        LogManager.i(TAG, "preview() vid ? " + vid + " site ? " + site);

        MediaCache.checkAndRemoveCacheImmediately(ContextManager.getAppContext(), 100 * 1024 * 1024, 0.8f);

        mPlayerManager.setPlayRatio(1.0f);
        hasStart = false;

        mIsPreload = false;
        mPlayerManager.setPreloadStatus(mIsPreload);
        LogManager.i(TAG, "preview() mIsPreload  ? " + mIsPreload);

        isPauseBack = false;
        mPlayerManager.preview(vid, site);
        hasStart = true;
    }

    @Override
    public void release() {
        LogManager.i(TAG, "release()");

        isRelease = true;
        isPauseBack = false;
        hasStart = false;

        mPlayerManager.stop(PlayerManager.STOP_CAUSE.STOP_BY_RELEASE);

        if (mOnPlayStatusChangelistener != null) {
            mOnPlayStatusChangelistener.onReleased();
        }

        mPlayerManager.setScreenView(null);
        mPlayerManager.setOnPlayStatusChangelistener(null);
        PlayerMessageCenter.getInstance().unRegister(mPlayEventListener);

        IProcessUtil.sendFinishBroadcast();
    }

    @Override
    public void adButtonClick(Map<String, String> map, int i) {

    }

    @Override
    public void adClose(int i) {

    }

    @Override
    public void adDisplay(int i) {

    }

    @Override
    public String setBufferStatus(boolean b) {
        LogManager.i(TAG, "setBufferStatus(), status=" + b);

        mPlayerManager.setBufferStatus(b);
        return "0000";
    }

    @Override
    public String setBookmark(int i) {
        mPlayerManager.setBookmark(i);
        return "0000";
    }

    @Override
    public String setProperties(int i, Object o) {
        LogManager.i(TAG, "setProperties(), i=" + i + "" + o);

        if (i == 1 && o != null) {
            int res = (Integer) o;
            if (res == 6) {
                LogManager.i(TAG, "setProperties(), RES_4K");
                PlayerSettings.setPreferDefinition(16);
                return "0000";
            } else if (res == 3) {
                LogManager.i(TAG, "setProperties(), RES_HD");
                PlayerSettings.setPreferDefinition(4);
                return "0000";
            } else if (res == 2) {
                LogManager.i(TAG, "setProperties(), RES_SD");
                PlayerSettings.setPreferDefinition(2);
                return "0000";
            } else if (res == 4) {
                LogManager.i(TAG, "setProperties(), RES_BLUE_RAY");
                PlayerSettings.setPreferDefinition(8);
                return "0000";
            } else if (res == 1) {
                LogManager.i(TAG, "setProperties(), RES_SMOOTH");
                PlayerSettings.setPreferDefinition(1);
                return "0000";
            }
        }

        return "0201";
    }

    @Override
    public void seekTo(int i) {
        LogManager.i(TAG, "seekTo() time ? " + i);

        isPauseBack = false;
        mPlayerManager.seekTo(i);
    }

    @Override
    public String setAspectRatio(int i) {
        LogManager.i(TAG, "setAspectRatio(), aspectRatio=" + i);

        if(null != mSohuScreenView) {
            mSohuScreenView.setAspectRatio(i);
            return "0000";
        } else {
            return "0201";
        }
    }

    @Override
    public String setMute(boolean b) {
        LogManager.i(TAG, "setMute(), b=" + b);

        mPlayerManager.setMute(b);
        return "0000";
    }

    @Override
    public void setOnPlayStatusChangelistener(OnPlayStatusChangelistener onPlayStatusChangelistener) {
        mOnPlayStatusChangelistener = onPlayStatusChangelistener;
        if (mPlayerManager != null) {
            mPlayerManager.setOnPlayStatusChangelistener(mOnPlayStatusChangelistener);
        }
    }

    @Override
    public void setOnFirstFrameListener(OnFirstFrameListener onFirstFrameListener) {
        mOnFirstFrameListener = onFirstFrameListener;
    }

    @Override
    public void setOnSeekRealCompleteListener(OnSeekRealCompleteListener onSeekRealCompleteListener) {
        mOnSeekRealCompleteListener = onSeekRealCompleteListener;
    }

    @Override
    public void setOnAuthorizeResultListener(OnAuthorizeResultListener onAuthorizeResultListener) {
        mOnAuthorizeResultListener = onAuthorizeResultListener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener onErrorListener) {
        mOnErrorListener = onErrorListener;
    }

    @Override
    public void setOnAdPreparedListener(OnAdPreparedListener onAdPreparedListener) {
        mOnAdPreparedListener = onAdPreparedListener;
    }

    @Override
    public void setOnPauseAdPreparedListener(OnPauseAdPreparedListener onPauseAdPreparedListener) {

    }

    @Override
    public void setOnAdEmptyListener(OnAdEmptyListener onAdEmptyListener) {
        mOnAdEmptyListener = onAdEmptyListener;
    }

    @Override
    public void setOnVideoPreparedListener(OnVideoPreparedListener onVideoPreparedListener) {
        mOnVideoPreparedListener = onVideoPreparedListener;
    }

    @Override
    public void setOnAdStartPlayingListener(OnAdStartPlayingListener onAdStartPlayingListener) {
        mOnAdStartPlayingListener = onAdStartPlayingListener;
    }

    @Override
    public void setOnAdLoadingListener(OnAdLoadingListener onAdLoadingListener) {
        mOnAdLoadingListener = onAdLoadingListener;
    }

    @Override
    public void setOnAdCountdownListener(OnAdCountdownListener onAdCountdownListener) {
        mOnAdCountdownListener = onAdCountdownListener;
    }

    @Override
    public void setOnAdCompleteListener(OnAdCompleteListener onAdCompleteListener) {
        mAdCompleteListener = onAdCompleteListener;
    }

    @Override
    public void setOnVideoStartPlayingListener(OnVideoStartPlayingListener onVideoStartPlayingListener) {
        mOnVideoStartPlayingListener = onVideoStartPlayingListener;
    }

    @Override
    public void setOnVideoLoadingListener(OnVideoLoadingListener onVideoLoadingListener) {
        mOnVideoLoadingListener = onVideoLoadingListener;
    }

    @Override
    public void setOnVideoResolutionChangingListener(OnVideoResolutionChangingListener onVideoResolutionChangingListener) {
        mOnVideoResolutionChangingListener = onVideoResolutionChangingListener;
    }

    @Override
    public void setOnVideoResolutionChangedListener(OnVideoResolutionChangedListener onVideoResolutionChangedListener) {
        mOnVideoResolutionChangedListener = onVideoResolutionChangedListener;
    }

    @Override
    public void setOnVideoResolutionAutoChangedListener(OnVideoResolutionAutoChangedListener onVideoResolutionAutoChangedListener) {

    }

    @Override
    public void setOnAdClickListener(OnAdClickListener onAdClickListener) {
        this.mOnAdClickListener = onAdClickListener;
    }

    @Override
    public String setPlaySpeed(float speed) {
        if (speed < 0.1f) {
            speed = 0.1f;
        } else if (speed > 3.0f) {
            speed = 3.0f;
        }
        mPlayerManager.setPlayRatio(speed);
        return "0000";
    }

    @Override
    public String setVolume(int i) {
        return null;
    }

    @Override
    public void start() {
        mIsPreload = false;
        mPlayerManager.setPreloadStatus(mIsPreload);
        LogManager.i(TAG, "start() mIsPreload  ? " + mIsPreload);
        isPauseBack = false;
        mPlayerManager.play();
        hasStart = true;
    }

    @Override
    public void switchResolution(int resolution) {
        LogManager.i(TAG, "switchResolution resolution ？" + resolution);
        if (resolution == 6) {
            mPlayerManager.switchResolution(16);
        } else if (resolution == 3) {
            mPlayerManager.switchResolution(4);
        } else if (resolution == 2) {
            mPlayerManager.switchResolution(2);
        } else if (resolution == 4) {
            mPlayerManager.switchResolution(8);
        } else if (resolution == 1) {
            mPlayerManager.switchResolution(1);
        }
    }


    private PlayerVideoInfo transform(PlayItem playItem) {

        LogManager.d(TAG, "transform playItem ? " + playItem);

        PlayerVideoInfo videoInfo = new PlayerVideoInfo();
        if (null != playItem) {
            LogManager.d(TAG, "playItem != null");
            videoInfo.videoDuration = (int) (playItem.getTotal_duration() * 1000);
            videoInfo.allDefinitions = new ArrayList<>();
            videoInfo.definitionSizMap = new HashMap<>();
            videoInfo.currentDefinition = mPlayerManager.getCurrentDefinition();

            if (!playItem.isEmpty()) {
                for (int i = 0; i < playItem.getPathList().size(); i++) {
                    PathItem pathItem = playItem.getPathList().get(i);
                    if (pathItem != null) {

                        if (videoInfo.currentDefinition == pathItem.getDefinition()) {
                            videoInfo.currentSize = pathItem.getFileSize();
                        }

                        // 清晰度转换为对外的分辨率值
                        switch (pathItem.getDefinition()) {
                            case 1:
                                videoInfo.allDefinitions.add(1);
                                videoInfo.definitionSizMap.put(1, pathItem.getFileSize());
                                break;
                            case 2:
                                videoInfo.allDefinitions.add(2);
                                videoInfo.definitionSizMap.put(2, pathItem.getFileSize());
                                break;

                            case 4:

                                videoInfo.allDefinitions.add(3);
                                videoInfo.definitionSizMap.put(3, pathItem.getFileSize());
                                break;
                            case 16:
                                videoInfo.allDefinitions.add(6);
                                videoInfo.definitionSizMap.put(6, pathItem.getFileSize());
                                break;

                            case 8:
                                videoInfo.allDefinitions.add(4);
                                videoInfo.definitionSizMap.put(4, pathItem.getFileSize());
                                break;

                            default:
                                break;
                        }
                    }


                }
            }

            videoInfo.supportDlna = false;
            videoInfo.canBuffering = false;

            videoInfo.isDrmVideo = false;
            videoInfo.isPreview = false;
            videoInfo.previewDuration = 0;
            videoInfo.isOffLine = playItem instanceof DownloadPlayItem;

            LogManager.d(TAG, "videoInfo.isOffLine ? " + videoInfo.isOffLine);

            if (mSohuScreenView != null) {
                videoInfo.videoWidth = mSohuScreenView.getVideoWidth();
                videoInfo.videoHeight = mSohuScreenView.getVideoHeight();
            }
        }

        return videoInfo;
    }
}
