/*
 * PlayerCore wraps an SdkPlayerInterface player that init(context) creates. It forwards playback,
 * ad and screen commands to that player, and relays the player's volume, status, orientation, ad,
 * auth, video and error callbacks to individually settable PlayListener fields, to the
 * state-change listener list and to the optional BaseVideoController. init must succeed before
 * prepare, startLocalPlayer or reStart can start anything; until then mMgtvMediaPlayer is null and
 * the guarded methods do nothing or return defaults. prepare checks the auth state, resets the
 * per-session fields and starts either an on-demand video or a live stream. After each start,
 * setReportData copies businessLine, curPlayIndex, position, from and hasClicked into the player
 * data and the VideoSDKReport singleton. A main-looper InternalHandler holding a weak reference
 * carries out the delayed local start, and stop cancels it.
 */
package com.cyvenor.ssp.play;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.entity.AuthInfo;
import com.rallerel.imgo.net.entity.PlayerAuthDataEntity;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.LaunchTime;
import com.rallerel.imgo.util.CollectionUtil;
import com.rallerel.imgo.util.ThreadManager;
import com.teltenix.ssp.AdError;
import com.cyvenor.ssp.PairCallback;
import com.cyvenor.ssp.PlayStatHelper;
import com.cyvenor.ssp.SspStateListener;
import com.cyvenor.ssp.model.PlayerAuthData;
import com.cyvenor.ssp.auth.AuthStateManager;
import com.cyvenor.ssp.auth.SspInitializer;
import com.cyvenor.ssp.authbase.MgSspAccountCallback;
import com.cyvenor.ssp.authbase.MgSspVipCallback;
import com.cyvenor.ssp.authbase.UserTokenLoader;
import com.cyvenor.ssp.bean.config.SspSdkConfig;
import com.cyvenor.ssp.control.BaseVideoController;
import com.cyvenor.ssp.control.PlayerControl2;
import com.cyvenor.ssp.play.playsdk.PlayListener;
import com.cyvenor.ssp.play.playsdk.PlayerAdInfo;
import com.cyvenor.ssp.play.playsdk.PlayerVideoInfo;
import com.cyvenor.ssp.util.ActivityUtils;
import com.cyvenor.thirdsdk.MgtvPlayerAdapter;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;
import com.cyvenor.thirdsdk.playcore.PlayStatSample;
import com.cyvenor.thirdsdk.playcore.PlayerControl;
import com.cyvenor.thirdsdk.playcore.PlayerStatusListener;
import com.cyvenor.thirdsdk.playcore.PlaybackState2;
import com.cyvenor.thirdsdk.playcore.OrientationListener;
import com.cyvenor.thirdsdk.playcore.callback.MgtvPlayerListener;
import com.cyvenor.thirdsdk.playcore.callback.SdkPlayerInterface;
import com.cyvenor.thirdsdk.playcore.flow.FlowReportHelper;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PlayerCore implements PlayerControl2 {

    /**
     * Delegate player, null until init(context) passes the auth check. Methods that guard it fall
     * back to doing nothing or to 0, -1, false, null or "0".
     */
    private SdkPlayerInterface mMgtvMediaPlayer;

    /**
     * Page tag sent to the player and to VideoSDKReport. prepare, the live path and setReportData
     * overwrite it per session, so it can differ from baseFrom.
     */
    private String from = "vod";
    /**
     * The value last given to setFrom. prepare copies it back into from when an earlier live or
     * "ShortShot" session has changed from.
     */
    private String baseFrom = "vod";
    /**
     * Set to true by togglePlay when it pauses and to false when it resumes or when onVideoStarted
     * fires. onVideoPaused reads it to decide whether the pre-roll ad object gets pauseByUser.
     */
    private boolean isPausedByUser = false;
    /**
     * Copied into the player only inside init, so a value set after init does not reach the
     * current player.
     */
    private boolean requestPauseAd = false;
    /**
     * Set by gotoBackground and cleared by backToFront. While it is true, onVideoPrepare does not
     * call start().
     */
    private boolean isInBackgroud = false;
    /**
     * Main-looper handler that delivers the delayed START_PLAY message from
     * startLocalPlayer(Activity, String). stop removes any message still pending.
     */
    private Handler mUIHandler = new InternalHandler(Looper.getMainLooper(), this);
    /**
     * Message what-code that InternalHandler reacts to. Other codes are ignored.
     */
    public static int START_PLAY = 100088;
    /**
     * Set by prepare from MediaInfo.videoId, or left empty. reStart and the handler's on-demand
     * branch reuse it together with asscen_token.
     */
    public String videoId = "";
    /**
     * Access token read from AppInfo2 after prepare stores the content id. It is passed to the
     * player with videoId on each on-demand start.
     */
    public String asscen_token = "";

    /**
     * When false, the player is paused as soon as onVideoStartPlayering reports an ad. When true,
     * that callback does not pause.
     */
    private boolean autoStart = true;

    /**
     * Content id of the last non-empty local start. The handler's local branch passes it back to
     * startLocalPlayer(String).
     */
    public String mContentid = "";
    /**
     * prepare resets this to false and sets it to true only when videoId is empty and liveId is
     * not. reStart and setReportData read it.
     */
    public boolean isLive; // 是否是直播，默认非直播
    public String liveId = "";
    /**
     * prepare resets this to false, reStart and setPlayClicked set it, and setReportData writes it
     * into the player data's isInited field.
     */
    private boolean hasClicked; // 是否为用户点击播放
    /**
     * Set to true by a non-empty local start and reset by prepare. It takes priority over isLive
     * in InternalHandler.
     */
    public boolean isLocal; // 是否是本地
    /**
     * Last value passed to setPlayerState. The initial 10 is also the value the orientation
     * listener reports for non-landscape.
     */
    public int mCurrentPlayerState = 10;


    private PlayListener.OnPrePreparedListener mOnPrePreparedListener;

    private PlayListener.OnErrorListener mOnErrorListener;

    private PlayListener.OnAuthorizeResultListener mOnAuthorizeResultListener;

    private PlayListener.OnVideoResolutionChangedListener mVideoResolutionChangedListener;

    private PlayListener.OnVideoStartPlayingListener mVideoStartPlayingListener;

    private PlayListener.OnAdCompleteListener mOnAdCompleteListener;

    private PlayListener.OnAdEmptyListener mAdEmptyListener;

    private PlayListener.OnAdStartPlayingListener mOnAdStartPlayingListener;

    private PlayListener.OnAdCountdownListener mOnAdCountdownListener;

    private PlayListener.OnAdClickListener mOnAdClickListener;

    private PlayListener.OnAdPreparedListener mOnAdPreparedListener;

    private PlayListener.OnAdSizeChangedListener mOnAdSizeChangedListener;

    private PlayListener.OnAdErrorListener mOnAdErrorListener;

    private PlayListener.OnVideoCompleteListener mOnVideoCompleteListener;

    private PlayListener.OnVideoLoadingListener mOnVideoLoadingListener;

    private PlayListener.OnVideoPreparedListener mOnVideoPreparedListener;

    private PlayListener.OnVideoStartedListener mOnVideoStartedListener;


    private PlayListener.OnVideoPreparingListener mOnVideoPreparingListener;

    private PlayListener.OnVideoStoppedListener mOnVideoStoppedListener;

    private PlayListener.OnVideoSizeChangedListener mOnVideoSizeChangedListener;

    private PlayListener.OnVideoFirstFrameListener mOnVideoFirstFrameListener;

    private PlayListener.OnVideoPausedListener mOnVideoPausedListener;

    private PlayListener.OnSeekCompleteListener mSeekCompleteListener;
    private PlayListener.OnSeekFailListener mSeekFailListener;
    /**
     * Set by setLob. setReportData writes it to the player data's cdnHost and to the report source
     * tag.
     */
    private String businessLine;
    /**
     * Set by setCurPlayIndex. setReportData writes it to the player data's cdnBackupHost.
     */
    private String curPlayIndex;
    /**
     * Set by setPosition and sent as the report referrer by setReportData and setCurPlayIndex.
     */
    private String position;

    /**
     * Created lazily by the add/set methods. setPlayState and setPlayerState notify each non-null
     * entry, iterating over the result of ActivityUtils.copyList.
     */
    public List<OnStateChangeListener> mOnStateChangeListeners;

    /**
     * 视频控制器，通过{@link #setVideoController(BaseVideoController)}设置
     */
    @Nullable
    public BaseVideoController mVideoController;
    /**
     * Receives onLoadEnd(isFull) on orientation change, onLoadFailed on the ad full-screen click,
     * onLoadStart on the ad back click and onLoadCancel from reStart.
     */
    private SspStateListener mAdControlListener;
    /**
     * Queried by the video listener's isFullScreen callback. When none is set, that callback
     * answers -1.
     */
    private ScreenStatusFetcher screenStatus;

    /**
     * Replaces every registered listener with this one, unlike addOnStateChangeListener, which
     * appends. Passing the same listener twice through add registers it twice.
     */
    public void setOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        } else {
            mOnStateChangeListeners.clear();
        }
        mOnStateChangeListeners.add(listener);
    }

    public void setOnVideoPreparingListener(PlayListener.OnVideoPreparingListener onVideoPreparingListener) {
        mOnVideoPreparingListener = onVideoPreparingListener;
    }

    public void addOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        }
        mOnStateChangeListeners.add(listener);
    }

    /**
     * Uses List.remove, so only the first matching registration is dropped.
     */
    public void removeOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        if (mOnStateChangeListeners != null) {
            mOnStateChangeListeners.remove(listener);
        }
    }

    public void clearOnStateChangeListeners() {
        if (mOnStateChangeListeners != null) {
            mOnStateChangeListeners.clear();
        }
    }

    /**
     * Two separate channels. Player state carries orientation and volume values through
     * setPlayerState; play state carries player status, loading and start values through
     * setPlayState.
     */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /**
     * Adapter with empty bodies, so a caller can override just one of the two callbacks.
     */
    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    /**
     * Static class with a WeakReference, so a delayed START_PLAY message does not hold the
     * PlayerCore in memory. The start kind is chosen from the flags as they are when the message
     * arrives, not when it was sent.
     */
    public static class InternalHandler extends Handler {
        public WeakReference<PlayerCore> myView = null;

        public InternalHandler(Looper looper, PlayerCore view) {
            super(looper);
            myView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns quietly once the PlayerCore has been garbage-collected.
            if (myView == null || myView.get() == null) {
                return;
            }
            if (msg.what == START_PLAY) {
                PlayerCore view = myView.get();
                if (view != null) {
                    // Local is checked before live, so a session with isLocal set starts locally
                    // even if isLive is also true.
                    if (view.isLocal) {
                        view.startLocalPlayer(view.mContentid);
                    } else if (view.isLive) {
                        view.startLivePlayer(view.liveId);
                    } else {
                        view.startPlayer(view.videoId, view.asscen_token);
                    }
                }
            }
        }
    }

    public void adButtonClick() {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.adClick();
        }
    }

    /**
     * Clearing the flag lets a later onVideoPrepare auto-start again. The player is also resumed
     * when it exists.
     */
    public void backToFront() {
        System.out.println("PlayerCore onResume " + isInBackgroud);
        isInBackgroud = false;
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.onResume();
        }
    }

    /**
     * Prefers the Activity behind the video controller's context and falls back to the one behind
     * the player's display view.
     */
    public Activity getActivity() {
        Activity ac;
        if (mVideoController != null) {
            ac = ActivityUtils.findActivity(mVideoController.getContext());
            if (ac == null) {
                ac = ActivityUtils.findActivity(mMgtvMediaPlayer.getDisPlayView().getContext());
            }
        } else {
            ac = ActivityUtils.findActivity(mMgtvMediaPlayer.getDisPlayView().getContext());
        }
        return ac;
    }

    /**
     * Returns null without a player or player data. When authData is null, the private overload
     * returns an empty PlayerAuthData instead of null.
     */
    public PlayerAuthData getAuthData() {
        if (mMgtvMediaPlayer != null && mMgtvMediaPlayer.getPlayerData() != null) {
            return getAuthData(mMgtvMediaPlayer.getPlayerData().authData);
        }
        return null;
    }

    public ViewGroup getBarrageLayout() {
        if (mMgtvMediaPlayer != null) {
            return mMgtvMediaPlayer.getBarrageLayout();
        }
        return null;
    }

    /**
     * Buffering position from the player, or 0 without one.
     */
    public int getBufferPosition() {
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.getBufferingPosition() : 0;
    }

    @Override
    public int getBufferedPercentage() {
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.getBufferedPercentage() : 0;
    }

    public boolean getIsPausedByUser() {
        return this.isPausedByUser;
    }

    /**
     * Same preference order as getActivity, controller first and then the display view. Returns
     * null when neither is available.
     */
    public Context getContext() {
        Context cont = null;
        if (mVideoController != null) {
            cont = mVideoController.getContext();
        }
        if (cont == null && mMgtvMediaPlayer != null) {
            cont = mMgtvMediaPlayer.getDisPlayView().getContext();
        }
        return cont;
    }

    public View getControlView() {
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.getControlLayout() : null;
    }

    /**
     * Always returns a new object. Without a player its size fields keep their defaults; otherwise
     * they come from the player's current video width and height.
     */
    public PlayerAdInfo getCurrentAdInfo() {
        PlayerAdInfo info = new PlayerAdInfo();
        if (mMgtvMediaPlayer != null) {
            info.adVideoHeight = mMgtvMediaPlayer.getVideoHeight();
            info.adVideoWidth = mMgtvMediaPlayer.getVideoWidth();
        }
        return info;
    }

    @Override
    public float getCurrentPlaySpeed() {
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.getPlaySpeed() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * -1 signals that no player exists, since 0 could be a real definition value.
     */
    public int getCurrentResolution() {
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.getCurrentDefinition() : -1;
    }

    /**
     * Builds a fresh snapshot and returns null without a player or player data. Each non-null
     * playSegments entry becomes one DefinitionInfo (code to definition, count to needPay,
     * timestamp to size) plus one entry in allDefinitions. Null entries are skipped, so both lists
     * can be shorter than the source.
     */
    public PlayerVideoInfo getCurrentVideoInfo() {
        if (mMgtvMediaPlayer != null) {
            PlaybackState2 data = mMgtvMediaPlayer.getPlayerData();
            if (data != null) {
                PlayerVideoInfo playerVideoInfo = new PlayerVideoInfo();
                playerVideoInfo.listDefinitionInfo = new ArrayList<>();
                playerVideoInfo.allDefinitions = new ArrayList<>();
                try {
                    List<PlayStatSample> infos = data.playSegments;
                    if (!CollectionUtil.isEmpty(infos)) {
                        int size = infos.size();
                        for (int i = 0; i < size; i++) {
                            PlayerVideoInfo.DefinitionInfo info = new PlayerVideoInfo.DefinitionInfo();
                            PlayStatSample mVideoResolutions = infos.get(i);
                            if (mVideoResolutions != null) {
                                info.definition = mVideoResolutions.code;
                                info.needPay = mVideoResolutions.count;
                                info.size = mVideoResolutions.timestamp;
                                playerVideoInfo.listDefinitionInfo.add(info);
                                playerVideoInfo.allDefinitions.add(mVideoResolutions.code);
                            }
                        }
                    }
                    // A Throwable from here on is swallowed, and the partly filled object is still
                    // returned.
                    playerVideoInfo.videoHeight = mMgtvMediaPlayer.getVideoHeight();
                    playerVideoInfo.videoWidth = mMgtvMediaPlayer.getVideoWidth();
                    playerVideoInfo.isOffLine = mMgtvMediaPlayer.isLocalPlay();
                    playerVideoInfo.videoDuration = mMgtvMediaPlayer.getVideoDuration();
                    // Preview fields are filled only when isAuthed is true. With hasStartedAd, the
                    // range and begin time come from the player data. Otherwise previewDuration is
                    // the duration divided by 1000 with integer division, so 125900 becomes 125.
                    playerVideoInfo.isPreview = data.isAuthed;
                    if (playerVideoInfo.isPreview) {
                        if (data.hasStartedAd) {
                            playerVideoInfo.livePreviewDuration = data.getPreviewRange();
                            playerVideoInfo.livePreviewBeginTime = data.getPreviewBeginTime();
                        } else {
                            playerVideoInfo.previewDuration = mMgtvMediaPlayer.getVideoDuration() / 1000;
                        }
                    }
                } catch (Throwable e) {
                }
                return playerVideoInfo;
            }
        }
        return null;
    }

    public ViewGroup getDecorView() {
        Activity activity = getActivity();
        if (activity == null) return null;
        // Null when no Activity can be resolved from either context.
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    public View getDisplayView() {
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.getDisPlayView() : null;
    }

    public long getLoadingSpeed() {
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.getLoadingSpeed() : 0;
    }

    /**
     * Converts previewTime to a value one unit earlier, multiplied by 1000. For example,
     * previewTime 300 gives 299000, and previewTime 0 gives -1000. Returns 0 when the player, its
     * data or authData is missing.
     */
    public int getPlayBookmark() {
        if (mMgtvMediaPlayer != null && mMgtvMediaPlayer.getPlayerData() != null && mMgtvMediaPlayer.getPlayerData().authData != null) {
            return (mMgtvMediaPlayer.getPlayerData().authData.previewTime - 1) * 1000;
        }
        return 0;
    }

    /**
     * A new array on each call. The 3x entry is appended only when the player reports 3x support,
     * so without a player the six-entry list is returned.
     */
    public float[] getPlaySpeedList() {
        if (mMgtvMediaPlayer != null && mMgtvMediaPlayer.isSupport3X()) {
            return new float[]{0.5f, 0.75f, 1, 1.25f, 1.5f, 2, 3};
        }
        return new float[]{0.5f, 0.75f, 1, 1.25f, 1.5f, 2};
    }

    @Override
    public int getPlayerStatus() {
        // 0 when no player exists.
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.getPlayerStatus() : 0;
    }

    public void forcePlayAd() {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.forcePlayAd();
        }
    }

    public void forcePauseAd() {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.forcePauseAd();
        }
    }

    public String getVersion() {
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.getVersion() : null;
    }

    @Override
    public int getVideoDuration() {
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.getVideoDuration() : 0;
    }

    @Override
    public int getVideoTotalTime() {
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.getRealDuration() : 0;
    }

    public int[] getVideoSize() {
        // Returns width then height, read directly from the player.
        return new int[]{mMgtvMediaPlayer.getVideoWidth(), mMgtvMediaPlayer.getVideoHeight()};
    }

    /**
     * Sets the background flag before pausing, so an onVideoPrepare arriving afterwards does not
     * call start().
     */
    public void gotoBackground() {
        System.out.println("PlayerCore onPause " + isInBackgroud);
        isInBackgroud = true;
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.onPause();
        }

    }


    /**
     * 初始化
     *
     * @param context 要初始化的context
     * @return 错误码 返回"0"表示成功，"-999"表示context为null，"110000"表示未初始化
     */
    public String init(Context context) {
        // A null context returns "-999" before any auth check, and the player stays unchanged.
        if (context == null) {
            System.out.println("init -999");
            return "-999";
        }

        /**检测上次鉴权是否OK*/
        if (AuthStateManager.getInstance().getStatus() != 0) {
            // When the stored auth status is non-zero, the cached config is restored once and the
            // status is checked again. If it is still non-zero, "110000" is returned without
            // creating a player.
            SspInitializer.restoreCachedConfig();
            if (AuthStateManager.getInstance().getStatus() != 0) {
                return "110000";
            }
        }

        //接入第三方代理播放器
        mMgtvMediaPlayer = new MgtvPlayerAdapter(context);
        // from and requestPauseAd are handed to the new adapter before its init(context) runs. A
        // later change to requestPauseAd is not forwarded.
        mMgtvMediaPlayer.setFrom(from);
        mMgtvMediaPlayer.setRequestPauseAd(requestPauseAd);
        mMgtvMediaPlayer.init(context);

        // Maps the volume callback to a player state: a value of 0 gives 14, and any other value,
        // negative ones included, gives 15.
        mMgtvMediaPlayer.setVolumeProcess(new PlayerControl.VolumeChangeListener() {
            @Override
            public void onVolumeChangePorcess(int i) {
                Logger2.debug("lyzzzz", "onVolumeChangePorcess:" + i,
                        true);
                if (i == 0) {
                    setPlayerState(14);
                } else {
                    setPlayerState(15);
                }
            }
        });

        // Player status changes go through setPlayState. The size queries answer 0 once no player
        // exists.
        mMgtvMediaPlayer.setPlayStatusChangeListener(new PlayerStatusListener() {

            @Override
            public void onPlayStatusChange(int state) {
                setPlayState(state);
            }

            @Override
            public int getVideoWidth() {
                if (mMgtvMediaPlayer != null) {
                    return mMgtvMediaPlayer.getVideoWidth();
                }
                return 0;
            }

            @Override
            public int getVideoHeight() {
                if (mMgtvMediaPlayer != null) {
                    return mMgtvMediaPlayer.getVideoHeight();
                }
                return 0;
            }
        });

        //Player监听横竖屏切换
        mMgtvMediaPlayer.setScreenOrientationChangeListener(new OrientationListener() {
            @Override
            public void onScreenOrientationChange(int orientation) {
                // Only ORIENTATION_LANDSCAPE counts as full screen, giving player state 11;
                // portrait and undefined both give 10.
                boolean isFull = orientation == Configuration.ORIENTATION_LANDSCAPE;
                if (isFull) {
                    setPlayerState(11);
                } else {
                    setPlayerState(10);
                }
                new StringBuilder().append("onConfigurationChanged msg ").append
                        (orientation).append(" ").append(isFull);
                // The ad control listener hears the same full-screen flag before the pre-roll ad
                // object does.
                if (mAdControlListener != null) {
                    mAdControlListener.onLoadEnd(isFull);
                }
                if (mMgtvMediaPlayer != null) {
                    PlaybackState2 data = mMgtvMediaPlayer.getPlayerData();
                    // When player data holds a pre-roll ad, isReported mirrors the full-screen
                    // flag and the ad is told about full or half screen. A Throwable there is
                    // printed and swallowed, so the orientation change itself still completes.
                    if (data != null && data.preRollAd != null) {
                        data.isReported = isFull;
                        if (isFull) {
                            try {
                                if (data.preRollAd == null) {
                                    return;
                                }
                                data.preRollAd.noticeFullScreen();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (data.preRollAd != null) {
                                    data.preRollAd.noticeHarlfScreen();
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        // Each ad event goes only to its own single listener, and an unset listener drops the
        // event. Ad errors are routed through the general error listener rather than
        // mOnAdErrorListener.
        mMgtvMediaPlayer.setOnAdListener(new MgtvPlayerListener.AdListener() {
            @Override
            public void onAdStartPlayering() {
                if (mOnAdStartPlayingListener != null) {
                    mOnAdStartPlayingListener.onAdStartPlaying();
                }
            }

            @Override
            public void onAdCutDown(int cutdowndime) {
                if (mOnAdCountdownListener != null) {
                    mOnAdCountdownListener.onAdCountdown(cutdowndime);
                }
            }

            @Override
            public void onAdClick(String url) {
                if (mOnAdClickListener != null) {
                    mOnAdClickListener.onAdClick(url);
                }
            }


            @Override
            public void onAdPrepare() {
                if (mOnAdPreparedListener != null) {
                    mOnAdPreparedListener.onAdPrepared();
                }
            }

            @Override
            public void onAdSizeChanged(int width, int height) {
                if (mOnAdSizeChangedListener != null) {
                    mOnAdSizeChangedListener.onAdSizeChanged(width, height);
                }
            }

            @Override
            public void onAdEmpty() {
                if (mAdEmptyListener != null) {
                    mAdEmptyListener.onAdEmpty();
                }
            }

            @Override
            public void onAdError(AdError errorCode) {
                if (mOnErrorListener != null) {
                    if (errorCode != null) {
                        // Formats the error as code, underscore, message. For example, code 102
                        // with message "timeout" becomes "102_timeout". A null AdError is reported
                        // as "110000_101".
                        mOnErrorListener.onError(errorCode.getErrorCode() + "_" + errorCode.getErrorMsg());
                    } else {
                        mOnErrorListener.onError("110000_101");
                    }
                }
            }

            @Override
            public void onAdComplete() {
                if (mOnAdCompleteListener != null) {
                    mOnAdCompleteListener.onAdComplete();
                }
            }

            // The full-screen click and the back click are reported to mAdControlListener as
            // onLoadFailed and onLoadStart.
            @Override
            public void onClickFullScreen() {
                if (mAdControlListener != null) {
                    mAdControlListener.onLoadFailed();
                }
            }

            @Override
            public void onClickBack() {
                if (mAdControlListener != null) {
                    mAdControlListener.onLoadStart();
                }
            }
        });

        mMgtvMediaPlayer.setOnAuthResultListener(new MgtvPlayerListener.AuthResultListener() {
            @Override
            public void onAuthResult(String message, String extra) {
                if (mOnAuthorizeResultListener != null) {
                    mOnAuthorizeResultListener.onAuthorizeResult(message, extra);
                }
            }
        });

        // Video callbacks are forwarded to their listeners. Some also drive playback: auto-start
        // on prepare, pausing ads when autoStart is off, and user pause or resume notices to the
        // pre-roll ad.
        mMgtvMediaPlayer.setOnVideoListener(new MgtvPlayerListener.VideoListener() {
            @Override
            public void onVideoStartPlayering(boolean isAd) {
                Logger2.debug("lyzzzz", " onVideoStartPlayering " + isAd,
                        true);
                if (mVideoStartPlayingListener != null) {
                    mVideoStartPlayingListener.onVideoStartPlaying(isAd);
                }
                //如果自动播放设置为false的话，这里需要控制播放器
                if (!autoStart && isAd) {
                    pause();
                }

            }

            @Override
            public void onVideoStarted() {
                if (mOnVideoStartedListener != null) {
                    mOnVideoStartedListener.OnVideoStarted();
                }
                // The user-pause flag is cleared on every start. The pre-roll ad hears
                // resumeByUser only when from allows pause ads and the ad object exists.
                isPausedByUser = false;
                if (canReqPauseAd() && mMgtvMediaPlayer != null && mMgtvMediaPlayer.getPlayerData() != null && mMgtvMediaPlayer.getPlayerData().preRollAd != null) {
                    mMgtvMediaPlayer.getPlayerData().preRollAd.resumeByUser();
                }
            }

            @Override
            public void onVideoStopped() {
                if (mOnVideoStoppedListener != null) {
                    mOnVideoStoppedListener.OnVideoStopped();
                }
            }

            @Override
            public void onVideoComplete() {
                if (mOnVideoCompleteListener != null) {
                    mOnVideoCompleteListener.onVideoComplete();
                }
            }

            @Override
            public void OnVideoFirstFrame() {
                // Play statistics start at the first frame, using the resolved Activity. The
                // controller's state 18 is posted through ThreadManager instead of being set
                // inline.
                PlayStatHelper.onStartPlay(getActivity());
                if (mOnVideoFirstFrameListener != null) {
                    mOnVideoFirstFrameListener.onVideoFirstFrame();
                }
                ThreadManager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mVideoController != null) {
                            mVideoController.setPlayState(18);
                        }
                    }
                });
            }

            @Override
            public void onVideoPrepare() {
                if (mOnVideoPreparedListener != null) {
                    mOnVideoPreparedListener.onVideoPrepared();
                }
                // With hasStartedAd, preparation starts playback whenever the app is in the
                // foreground. Otherwise start() also needs player data that is either not playing
                // an ad or muted. A background app, or missing player data in the second case,
                // leaves playback waiting.
                if (mMgtvMediaPlayer.getPlayerData() != null && mMgtvMediaPlayer.getPlayerData().hasStartedAd) {

                    if (!isInBackgroud) {
                        start();
                    }
                } else {
                    if (!isInBackgroud && mMgtvMediaPlayer.getPlayerData() != null && (!mMgtvMediaPlayer.getPlayerData().isPlayingAd ||
                            mMgtvMediaPlayer.getPlayerData().isMuted)) {
                        start();
                    }
                }
            }

            //加载播放器源的时候
            @Override
            public void onVideoPreparing() {
                if (mOnVideoPreparingListener != null) {
                    mOnVideoPreparingListener.OnVideoPreparing();
                }
            }

            @Override
            public void onVideoPaused() {
                if (mOnVideoPausedListener != null) {
                    mOnVideoPausedListener.OnVideoPaused();
                }
                // pauseByUser reaches the pre-roll ad only when both hold: from is "detail", "vod"
                // or "card", and the pause came through togglePlay.
                if (canReqPauseAd()) {
                    if (isPausedByUser) {
                        if (mMgtvMediaPlayer != null && mMgtvMediaPlayer.getPlayerData() != null && mMgtvMediaPlayer.getPlayerData().preRollAd != null) {
                            mMgtvMediaPlayer.getPlayerData().preRollAd.pauseByUser();
                        }
                    }
                }
            }

            @Override
            public void onVideoDefinitionChanging() {

            }

            @Override
            public void onVideoDefinitionChanged(String definition) {
                if (mVideoResolutionChangedListener != null) {
                    mVideoResolutionChangedListener.onVideoResolutionChanged(definition);
                }
            }

            @Override
            public void onVideoLoading(int percent) {
                if (mOnVideoLoadingListener != null) {
                    mOnVideoLoadingListener.onVideoLoading(percent);
                }
            }

            @Override
            public void onVideoSeekFail(int code, int extra) {
                if (mSeekFailListener != null) {
                    mSeekFailListener.onSeekFail(code, extra);
                }
            }

            @Override
            public int isFullScreen() {
                // The fetcher's value is returned as is. -1 means no fetcher was set.
                return screenStatus == null ? -1 : screenStatus.isFull();
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
                if (mOnVideoSizeChangedListener != null) {
                    mOnVideoSizeChangedListener.onVideoSizeChanged(width, height);
                }
            }

            @Override
            public void onVideoSeekComplete() {
                if (mSeekCompleteListener != null) {
                    mSeekCompleteListener.onSeekComplete();
                }
            }
        });

        // Player errors reach the error listener with their code string unchanged.
        mMgtvMediaPlayer.setOnErrorListener(new MgtvPlayerListener.ErrorListener() {
            @Override
            public void onError(String errorCode) {
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(errorCode);
                }
            }
        });

        // The report callback is registered only on the success path, after all listeners are
        // attached. "0" means success.
        FlowReportHelper.registerReportCallback();
        return "0";
    }

    /**
     * Copies ids, name, default quality and time. previewEnd is filled only when both auth_info
     * and its pay_info are present. A null input yields an empty object, never null.
     */
    private PlayerAuthData getAuthData(PlayerAuthDataEntity data) {
        PlayerAuthData aData = new PlayerAuthData();
        if (data != null) {
            aData.clipId = data.clipId;
            aData.videoId = data.videoId;
            aData.videoName = data.videoName;
            aData.fstlvlId = data.fstlvlId;
            aData.plId = data.plId;
            aData.defaultQuality = data.default_quality;
            aData.time = data.time;
            AuthInfo info = data.auth_info;
            if (info != null) {
                AuthInfo.PayInfo pay = info.pay_info;
                if (pay != null) {
                    aData.previewEnd = pay.preview_end;
                }
            }
        }
        return aData;
    }

    @Override
    public boolean isFullScreen() {
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.isFullScreen() : false;
    }

    /**
     * Returns the player data's isSeekable flag, or false when the player or its data is missing.
     */
    public boolean isInterruptBeforeAd() {
        if (mMgtvMediaPlayer != null && mMgtvMediaPlayer.getPlayerData() != null) {
            return mMgtvMediaPlayer.getPlayerData().isSeekable;
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.isPlaying() : false;
    }

    public boolean isSupx3() {
        return mMgtvMediaPlayer != null ? mMgtvMediaPlayer.isSupport3X() : false;
    }

    @Override
    public void lockScreen(boolean lock) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.lockScreen(lock);
        }
    }

    public void onActivityStart(boolean start) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.onActivityStart(start);
        }
    }

    public void onActivityStop() {
        System.out.println("Playercode onActivityStop " + mMgtvMediaPlayer);
        if (mMgtvMediaPlayer != null) {
            System.out.println("Playercode onActivityStop");
            mMgtvMediaPlayer.onActivityStop();
        }
    }

    public void onContainerSizeChange() {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.onContainerSizeChange();
        }
    }

    /**
     * Sets the ad-shown flag and resumes or pauses the player. Unlike backToFront and
     * gotoBackground, it leaves isInBackgroud unchanged, so onVideoPrepare can still auto-start.
     */
    public void onVisibilityChanged(boolean visible) {
        if (mMgtvMediaPlayer != null) {
            PlaybackState2 data = mMgtvMediaPlayer.getPlayerData();
            if (data != null) {
                data.setAdShown(visible);
            }
            if (visible) {
                mMgtvMediaPlayer.onResume();
            } else {
                mMgtvMediaPlayer.onPause();
            }
        }
    }

    /**
     * Without a player or control layout, it returns before storing the controller. Otherwise the
     * old controller is removed first, the new one is told to drive this PlayerCore, and it is
     * added full-size and centred. Passing null just detaches the old one.
     */
    public void setVideoController(@Nullable BaseVideoController mediaController) {
        ViewGroup playerContainer = (ViewGroup) getControlView();
        if (playerContainer == null) return;
        playerContainer.removeView(mVideoController);
        mVideoController = mediaController;
        if (mediaController != null) {
            mediaController.setMediaPlayer(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            playerContainer.addView(mVideoController, params);
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.pause();
        }
    }

    /**
     * 开始播放
     */
    public void play() {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.play();
        }
    }

    public void playByUser() {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.playByUser();
        }
    }

    public void prepare(Activity activity, MediaInfo info, String cht) {
        // Two auth gates: a non-zero status reports "110000", and an unavailable state reports
        // "110001". Both return before any session field is reset.
        if (AuthStateManager.getInstance().getStatus() != 0) {
            System.out.println("not init: -110000 ");
            if (mOnErrorListener != null) {
                mOnErrorListener.onError("110000");
            }
            return;
        }
        if (!AuthStateManager.getInstance().isAvailable()) {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError("110001");
            }
            return;
        }
        // Session fields are cleared before the new MediaInfo is read, so nothing from a previous
        // video can be reused by reStart.
        videoId = "";
        asscen_token = "";
        hasClicked = false;
        liveId = info.liveId;
        isLocal = false;
        isLive = false;
        try {
            if (!TextUtils.isEmpty(info.videoId)) {
                videoId = info.videoId;
            }
            // An empty or "invalid" contentId logs and returns with the fields already cleared and
            // nothing started. Other exceptions in this block are printed, and the method carries
            // on.
            if (TextUtils.isEmpty(info.contentId) || "invalid".equals(info.contentId)) {
                Log.e("start", "\u5185\u5bb9id \u4e3a\u7a7a");
                return;
            }
            AppInfo2.setContentId(info.contentId);
            asscen_token = AppInfo2.getAccessToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a player, prepare only resets fields and stores the content id and token.
        if (mMgtvMediaPlayer != null) {
            VideoSDKReport.getInstance().resetSessionId();
            VideoSDKReport.getInstance().setNetworkType(0);
            setPlayState(0);
            mMgtvMediaPlayer.setActivity(activity);
            // Restores the setFrom value undone by an earlier live or "ShortShot" session. sense 1
            // then overrides it with "ShortShot" for this session.
            if (!TextUtils.equals(from, baseFrom)) {
                from = baseFrom;
                mMgtvMediaPlayer.setFrom(from);
            }
            if (info.sense == 1) {
                from = "ShortShot";
                mMgtvMediaPlayer.setFrom("ShortShot");
            }
            LaunchTime.reset();
            LaunchTime.startTime = System.currentTimeMillis();
            // A non-empty videoId wins over liveId. When showLoading is not 0 and loadingTime is
            // greater than 0, play state 17 is set first, but playback still starts right away,
            // without the delay the local path uses.
            if (!TextUtils.isEmpty(videoId)) {
                SspSdkConfig sspSdkConfig = AuthStateManager.getInstance().getSdkConfig();
                if (sspSdkConfig != null && sspSdkConfig.getShowLoading() == 0) {
                    mMgtvMediaPlayer.startPlayer(videoId, asscen_token);
                    setReportData();
                } else {
                    if (sspSdkConfig != null && sspSdkConfig.getLoadingTime() > 0) {
                        setPlayState(17);
                    }
                    mMgtvMediaPlayer.startPlayer(videoId, asscen_token);
                    setReportData();
                }
            } else if (!TextUtils.isEmpty(liveId)) {
                isLive = true;
                from = "live";
                mMgtvMediaPlayer.setFrom("live");
                VideoSDKReport.getInstance().setPageTag(from);
                startLivePlayer(liveId);
            }
        }
    }

    /**
     * 是否推前贴请求暂停广告
     * 需要在init之前调用
     */
    public void setRequestPauseAd(boolean request) {
        this.requestPauseAd = request;

    }

    /**
     * Restarts with the stored liveId for a live session, otherwise with the stored videoId and
     * token, and marks the play as user-clicked.
     */
    @Override
    public void reStart() {
        if (mMgtvMediaPlayer != null) {
            if (isLive) {
                mMgtvMediaPlayer.startLivePlayer(liveId, "");
            } else {
                mMgtvMediaPlayer.startPlayer(videoId, asscen_token);
            }
            hasClicked = true;
            setReportData();
        }
        // The ad control listener gets onLoadCancel even when no player exists.
        if (mAdControlListener != null) {
            mAdControlListener.onLoadCancel();
        }

    }

    /**
     * 释放播放器
     */
    public void release() {
        // vod 和 直播时才上报退出事件
        if ("vod".equalsIgnoreCase(from) || "live".equalsIgnoreCase(from)) {
            // The exit click is reported only when from is "vod" or "live", ignoring case, so
            // "ShortShot" and other tags send none.
            VideoSDKReport.getInstance().reportExitClick();
        }
        // The end-of-play statistic uses a context resolved before the player is released.
        PlayStatHelper.onEndPlay(getContext());
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.release();
        }
    }

    /**
     * 异步释放播放器
     */
    public void releaseAsync() {
        // Same reporting as release, but the player is released through its asynchronous variant.
        if ("vod".equalsIgnoreCase(from) || "live".equalsIgnoreCase(from)) {
            VideoSDKReport.getInstance().reportExitClick();
        }
        PlayStatHelper.onEndPlay(getContext());
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.releaseAsync();
        }
    }

    @Override
    public void seekTo(int bookmark) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.seekTo(bookmark);
        }
    }

    /**
     * Maps the public ratio to the player's values: 0 gives 1, 1 gives 0 and 2 gives 3. Other
     * values are ignored, and "0" is returned whatever the input.
     */
    public String setAspectRatio(int ratio) {
        switch (ratio) {
            case 0:
                if (mMgtvMediaPlayer != null) {
                    mMgtvMediaPlayer.setAspectRatio(1);
                }
                break;
            case 1:
                if (mMgtvMediaPlayer != null) {
                    mMgtvMediaPlayer.setAspectRatio(0);
                }
                break;
            case 2:
                if (mMgtvMediaPlayer != null) {
                    mMgtvMediaPlayer.setAspectRatio(3);
                }
                break;
            default:
                break;
        }
        return "0";
    }

    /**
     * 设置是点击播放的
     */
    public void setAutoPlayClicked(boolean clicked) {
        // Writes isUrlReady on the player data. Before the data exists, the value is dropped and
        // not kept.
        if (mMgtvMediaPlayer != null && mMgtvMediaPlayer.getPlayerData() != null) {
            mMgtvMediaPlayer.getPlayerData().isUrlReady = clicked;
        }
    }

    /**
     * Forwards the bookmark when a player exists and returns "0" in every case.
     */
    public String setBookmark(int bookmark) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.setBookmark(bookmark);
        }
        return "0";
    }

    public String setBufferStatus(boolean bufferStart) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.setBufferStatus(bufferStart);
        }
        return "0";
    }

    /**
     * The index is always kept for setReportData. When player data already exists, it is also
     * written to cdnBackupHost and the referrer is sent now.
     */
    public void setCurPlayIndex(String index) {
        curPlayIndex = index;
        if (mMgtvMediaPlayer != null && mMgtvMediaPlayer.getPlayerData() != null) {
            mMgtvMediaPlayer.getPlayerData().cdnBackupHost = index;
            VideoSDKReport.getInstance().setReferrer(position);
        }
    }

    @Override
    public String setMute(boolean mute) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.setMute(mute);
        }
        return "0";
    }

    public String setPlaySpeed(float speed) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.setPlaySpeed(speed);
        }
        return "0";
    }

    /**
     * Notifies the controller first, then each non-null listener. Unlike setPlayerState, no
     * current value is recorded.
     */
    public void setPlayState(int curState) {
        if (mVideoController != null) {
            mVideoController.setPlayState(curState);
        }
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener stateChangeListener : ActivityUtils.copyList(mOnStateChangeListeners)) {
                if (stateChangeListener != null) {
                    stateChangeListener.onPlayStateChanged(curState);
                }
            }
        }
    }

    public void setPlayerState(int playerState) {
        try {
            // Stored before any notification, so the value is kept even when the controller or a
            // listener throws. Such a Throwable is printed and swallowed.
            this.mCurrentPlayerState = playerState;
            if (mVideoController != null) {
                mVideoController.setPlayerState(playerState);
            }
            if (mOnStateChangeListeners != null) {
                for (OnStateChangeListener stateChangeListener : ActivityUtils.copyList(mOnStateChangeListeners)) {
                    if (stateChangeListener != null) {
                        stateChangeListener.onPlayerStateChanged(playerState);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Key 1 sets the default definition and is applied only for an Integer value. Key 2 switches
     * full screen. Other keys are ignored, and "0" is returned in every case.
     */
    public String setProperties(int key, Object properties) {
        switch (key) {
            case 1:
                if (mMgtvMediaPlayer != null && properties instanceof Integer) {
                    mMgtvMediaPlayer.setDefaultDefination((Integer) properties);
                }
                break;
            case 2:
                if (mMgtvMediaPlayer != null) {
                    mMgtvMediaPlayer.switchFullScreen((Boolean) properties);
                }
                break;
        }
        return "0";
    }

    /**
     * Tells the player whether the ad is shown full screen.
     */
    public void setScreenStatusValue(boolean isFullScreenAd) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.noticeAdScreenChange(isFullScreenAd);
        }
    }

    /**
     * Ignored when called before init, because no player exists yet to hold the callback.
     */
    public void setSourcePrepareListener(PairCallback pairCallback) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.setOnSourcePrepareListener(pairCallback);
        }
    }

    /**
     * 设置账号回调接口{@link MgSspAccountCallback}
     *
     * @param drmAccountCallback 回调接口
     */
    public void setSspAccountCallback(MgSspAccountCallback drmAccountCallback) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.setSspAccountCallback(drmAccountCallback);
        }
    }

    /**
     * 设置会员回调接口{@link MgSspVipCallback}
     *
     * @param sspVipCallback 回调接口
     */
    public void setSspVipCallback(MgSspVipCallback sspVipCallback) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.setSspVipCallback(sspVipCallback);
        }
    }

    public void setSupportChangeOrientation(boolean changeOrientation) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.setSupportChangeOrientation(changeOrientation);
        }
    }

    /**
     * 设置是否支持切换屏幕模式
     */
    public void setSupportChangeScreenMode(boolean changeScreenMode) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.setSupportChangeScreenMode(changeScreenMode);
        }
    }

    /**
     * 开始播放
     */
    @Override
    public void start() {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.start();
        }
    }

    /**
     * Passes an empty second argument to the player's live start, then refreshes the report data.
     */
    public void startLivePlayer(String vid) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.startLivePlayer(vid, "");
            setReportData();
        }
    }

    /**
     * An empty contentId only resets the play state and sets the Activity. With showLoading 0, or
     * with no config, playback starts now. With loadingTime greater than 0, state 17 is shown and
     * START_PLAY is sent after loadingTime milliseconds; for example, 1500 starts after 1.5 s
     * through the handler's local branch, using mContentid.
     */
    public void startLocalPlayer(Activity ac, String contentId) {
        if (mMgtvMediaPlayer != null) {
            setPlayState(0);
            mMgtvMediaPlayer.setActivity(ac);

            if (!TextUtils.isEmpty(contentId)) {
                isLocal = true;
                mContentid = contentId;
                VideoSDKReport.getInstance().resetSessionId();
                // The network type reported for local play is 1, while prepare reports 0.
                VideoSDKReport.getInstance().setNetworkType(1);
                LaunchTime.reset();
                LaunchTime.startTime = System.currentTimeMillis();
                SspSdkConfig sspSdkConfig = AuthStateManager.getInstance().getSdkConfig();
                if (sspSdkConfig != null && sspSdkConfig.getShowLoading() == 0) {
                    startLocalPlayer(contentId);
                } else if (sspSdkConfig != null && sspSdkConfig.getLoadingTime() > 0) {
                    setPlayState(17);
                    mUIHandler.sendEmptyMessageDelayed(START_PLAY, sspSdkConfig.getLoadingTime());
                } else {
                    startLocalPlayer(contentId);
                }
            }

        }
    }

    /**
     * setReportData runs even without a player, so from and the page tag are still updated.
     */
    public void startLocalPlayer(String contentId) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.startLocalPlayer(contentId);
        }
        setReportData();
    }

    /**
     * Used by the handler's on-demand branch with the stored videoId and token.
     */
    public void startPlayer(String vid, String token) {
        this.mMgtvMediaPlayer.startPlayer(vid, token);
        setReportData();
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Cancelling the pending START_PLAY keeps a delayed local start from firing after stop.
        if (mUIHandler != null) {
            mUIHandler.removeMessages(START_PLAY);
        }
        PlayStatHelper.onEndPlay(getContext());
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.stop();
        }
    }

    /**
     * 横竖屏切换
     */
    @Override
    public void switchFullScreen(boolean fullScreen) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.switchFullScreen(fullScreen);
        }
    }

    /**
     * 横竖屏切换
     */
    public void switchFullScreenV2(boolean fullScreen) {
        // Goes through the player's ad-driven full-screen switch instead of switchFullScreen.
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.switchFullscreenByAd(fullScreen);
        }
    }

    /**
     * The index is forwarded to the player's changeDefination unchanged.
     */
    public void switchResolution(int index) {
        if (mMgtvMediaPlayer != null) {
            mMgtvMediaPlayer.changeDefination(index);
        }
    }

    @Override
    public void togglePlay() {
        // A pause here marks it as user-initiated for the pause-ad logic. Resuming uses
        // playByUser, not start.
        if (isPlaying()) {
            isPausedByUser = true;
            Logger2.debug("TAG", "out toggle pause", true);
            pause();
        } else {
            isPausedByUser = false;
            playByUser();
        }
    }

    /**
     * The business line is read by setReportData on the next start.
     */
    public void setLob(String lob) {
        businessLine = lob;
    }

    /**
     * ORs hide-navigation and immersive-sticky into the decor view's current flags and sets
     * FLAG_FULLSCREEN on the window. showSysBar clears exactly those bits and that flag, leaving
     * the rest unchanged.
     */
    private void hideSysBar(ViewGroup decorView) {
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showSysBar(ViewGroup decorView) {
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) & (~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Empty values are ignored. Others go to the static DefinitionUtils.setRenderType, not to this
     * instance's player.
     */
    public void setViewRendType(String rendType) {
        if (!TextUtils.isEmpty(rendType)) {
            DefinitionUtils.setRenderType(rendType);
        }
    }

    /**
     * Runs after each start so that the player data and the report singleton reflect this session.
     * The business line, index and referrer are written only when player data exists, while the
     * page tag is sent in every case.
     */
    private void setReportData() {
        if (mMgtvMediaPlayer != null) {
            PlaybackState2 data = mMgtvMediaPlayer.getPlayerData();
            if (data != null) {
                data.cdnHost = businessLine;
                VideoSDKReport.getInstance().setSourceTag(businessLine);
            }
        }
        if (mMgtvMediaPlayer != null) {
            PlaybackState2 data = mMgtvMediaPlayer.getPlayerData();
            if (data != null) {
                data.cdnBackupHost = curPlayIndex;
                VideoSDKReport.getInstance().setReferrer(position);
            }
        }
        // A live session forces from to "live" for its reports.
        if (isLive) {
            from = "live";
        }
        VideoSDKReport.getInstance().setPageTag(from);
        if (mMgtvMediaPlayer != null) {
            PlaybackState2 data = mMgtvMediaPlayer.getPlayerData();
            if (data != null) {
                // hasClicked goes into isInited last. prepare resets it to false, and reStart sets
                // it to true.
                data.isInited = hasClicked;
            }
        }
    }

    /**
     * Exact, case-sensitive match on three tags. By contrast, release's exit check ignores case.
     */
    private boolean canReqPauseAd() {
        return "detail".equals(from) || "vod".equals(from) || "card".equals(from);
    }

    /**
     * 暂停时触发
     *
     * @deprecated use {@link #gotoBackground()}
     */
    @Deprecated
    public void onPause() {
        gotoBackground();
    }

    /**
     * 播放时触发
     *
     * @deprecated use {@link #backToFront()}
     */
    @Deprecated
    public void onResume() {
        backToFront();
    }

    /**
     * 在{@link UserTokenLoader#fetchUserToken(Activity, UserTokenLoader.TokenChangeListener)}里登录状态有效时重新调用{@link #prepare(Activity, MediaInfo, String)}
     * @param cht token
     */
    public void reStartPlay(final Activity activity, final MediaInfo mediaInfo, final String cht) {
        // prepare is re-run with the same arguments only when the loader reports a valid login.
        // Otherwise nothing happens.
        UserTokenLoader.fetchUserToken(activity, new UserTokenLoader.TokenChangeListener() {
            @Override
            public void onChanged(boolean loginValid) {
                if (loginValid) {
                    prepare(activity, mediaInfo, cht);
                }
            }
        });
    }

    public void setScreenStatus(ScreenStatusFetcher fetcher) {
        this.screenStatus = fetcher;
    }

    /**
     * 手动判断是否是横屏
     */
    public interface ScreenStatusFetcher {

        int isFull();

    }

    public void setAdControlListener(SspStateListener adControlListener) {
        mAdControlListener = adControlListener;
    }

    /**
     * Both fields are set, so prepare's restore step keeps this value rather than an older one.
     */
    public void setFrom(String from) {
        this.from = from;
        this.baseFrom = from;
    }

    /**
     * prepare resets hasClicked to false before starting, so a value set before prepare does not
     * reach that session's report data.
     */
    public void setPlayClicked(boolean clicked) {
        hasClicked = clicked;
    }

    public void setOnPrePreparedListener(PlayListener.OnPrePreparedListener listener) {
        this.mOnPrePreparedListener = listener;
    }

    public void setOnErrorListener(PlayListener.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnAuthorizeResultListener(PlayListener.OnAuthorizeResultListener l) {
        mOnAuthorizeResultListener = l;
    }

    public void setOnVideoResolutionChangedListener(PlayListener.OnVideoResolutionChangedListener l) {
        mVideoResolutionChangedListener = l;
    }

    public void setOnVideoStartPlayingListener(PlayListener.OnVideoStartPlayingListener l) {
        mVideoStartPlayingListener = l;
    }

    public void setOnVideoPreparedListener(PlayListener.OnVideoPreparedListener l) {
        mOnVideoPreparedListener = l;
    }

    public void setOnVideoStartedListener(PlayListener.OnVideoStartedListener l) {
        mOnVideoStartedListener = l;
    }

    public void setOnVideoFirstFrameListener(PlayListener.OnVideoFirstFrameListener l) {
        mOnVideoFirstFrameListener = l;
    }

    public void setOnVideoCompleteListener(PlayListener.OnVideoCompleteListener l) {
        mOnVideoCompleteListener = l;
    }

    public void setOnVideoLoadingListener(PlayListener.OnVideoLoadingListener OnVideoLoadingListener) {
        mOnVideoLoadingListener = OnVideoLoadingListener;
    }

    public void setOnVideoSizeChangedListener(PlayListener.OnVideoSizeChangedListener l) {
        mOnVideoSizeChangedListener = l;
    }

    public void setOnAdStartPlayingListener(PlayListener.OnAdStartPlayingListener l) {
        mOnAdStartPlayingListener = l;
    }

    public void setOnAdCountdownListener(PlayListener.OnAdCountdownListener l) {
        mOnAdCountdownListener = l;
    }

    public void setOnAdCompleteListener(PlayListener.OnAdCompleteListener l) {
        mOnAdCompleteListener = l;
    }

    public void setOnAdPreparedListener(PlayListener.OnAdPreparedListener l) {
        mOnAdPreparedListener = l;
    }

    public void setOnVideoStoppedListener(PlayListener.OnVideoStoppedListener l) {
        mOnVideoStoppedListener = l;
    }

    public void setOnVideoPausedListener(PlayListener.OnVideoPausedListener l) {
        mOnVideoPausedListener = l;
    }

    public void setOnSeekCompleteListener(PlayListener.OnSeekCompleteListener l) {
        mSeekCompleteListener = l;
    }

    public void setOnSeekFailListener(PlayListener.OnSeekFailListener mFailListener) {
        this.mSeekFailListener = mFailListener;
    }

    /**
     * Read when an ad starts playing, so a change applies from the next ad start on.
     */
    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    /**
     * Sent as the report referrer by setReportData and setCurPlayIndex.
     */
    public void setPosition(String position) {
        this.position = position;
    }

}
