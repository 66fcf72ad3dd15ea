/*
 * Manages one shared video player: it loads a video's data, picks a playable address and start
 * position, drives the player, and turns player callbacks into state changes and notifications.
 * loadData parses the JSON into a PlayItem and runs its blocking load on a TaskExecutor thread.
 * The result is posted through mLoadHandler to hand, which resolves paths and sends the ad-request
 * notification. play or preview then leads to playVideo and continuePlayWithAuthentication, which
 * create or reuse a VideoPlayer and give it the path and position. ValsaRoProgressListener writes
 * the player's callbacks into the singleton's fields and calls changeState. stop decides, by
 * cause, whether the player, the loaded data or both are released.
 */
package com.sohu.sohuvideo.sdk.playmanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import player3.VideoPlayer;

import app.player.listener.PlayerCallback;
import app.util10.LogUtils2;
import app.util10.StringUtils2;

import com.sh.playersdk.play.LoadAllDefinitionsListener;
import com.sh.playersdk.play.LoadPlayUrlListener;
import com.sh.playersdk.play.OnPlayStatusChangelistener;
import com.sohu.valsaro.api.PreloadItem;
import com.sohu.valsaro.api.PreloadManager;
import com.sohu.sohuvideo.sdk.api.SohuScreenView;
import com.sohu.sohuvideo.sdk.config.BlackListManager;
import com.sohu.sohuvideo.sdk.config.Constants;
import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.valsaro.sdk.config.DeviceConstants;
import com.sohu.valsaro.sdk.config.PlayerSettings;
import com.sohu.sohuvideo.sdk.config.SwitchManager;
import com.sohu.sohuvideo.sdk.message.PlayerMessageCenter;
import com.sohu.valsaro.sdk.net.entity.VideoInfo;
import com.sohu.sohuvideo.sdk.net.protocol.VideoInfoProtocol;
import com.sohu.sohuvideo.sdk.player.BasePlayer;
import com.sohu.sohuvideo.sdk.playmanager.datasource.LoadTask;
import com.sohu.valsaro.sdk.playmanager.datasource.PlayItem;
import com.sohu.valsaro.sdk.playmanager.datasource.path.PathItem;
import com.sohu.sohuvideo.sdk.statistic.StatisticHelper;
import com.sohu.valsaro.sdk.statistic.VVManager;
import com.sohu.valsaro.sdk.util.CdnUtil;
import com.sohu.valsaro.sdk.util.LogManager;
import com.sohu.valsaro.sdk.util.TaskExecutor;
import com.sohu.valsaro.sdk.view.IVideoDisPlay;
import com.valsaro.media.core.DecoderType;
import com.valsaro.media.core.PlayerType;
import com.valsaro.media.core.VideoViewMode;
import com.valsaro.media.player.PlayerCloseType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import player2.MediaCache;

import video.sohu.SohuPlayerInitializer;

import playerdata.PlayerOptions;

/**
 * 用来管理视频播放的控制和状态转换的类。
 */
public class PlayerManager {

    /**
     * Receives every callback of the VideoPlayer created in continuePlayWithAuthentication. Each
     * callback reaches the shared instance through getInstance(), so it reads and writes the same
     * position, buffering and state fields that the public methods use.
     */
    public class ValsaRoProgressListener implements PlayerCallback {

        private ValsaRoProgressListener() {
        }

        @Override
        public void onCachingUpdate(final int percent) {
            if (Constants.showLog) {
                LogManager.i(TAG, "onCachingUpdate percent ? " + percent);
            }
        }

        @Override
        public void onCachingUpdatePos(int time) {
            if (Constants.showLog) {
                LogManager.i(TAG, "onCachingUpdatePos ? " + time);
            }
            // Kept so that getCachePosition can report how far the player has cached.
            getInstance().mCachePosition = time;

        }

        @Override
        public void onCompleted() {
            LogManager.i(TAG, "onCompleted");
            // Once the duration is known, the position is pinned to the end so getCurrentPosition
            // reports the full length. play() later sees mPlayPosition >= mDuration and resets it
            // to -1, so a replay starts from the beginning.
            if (getInstance().mDuration > 0) {
                getInstance().mPlayPosition = getInstance().mDuration;
                LogManager.i(TAG, "onCompleted mPlayPosition ? " + getInstance().mPlayPosition);
            }
            PlayerMessageCenter.getInstance().onNotify(300600, 0, 0);
            // A completion stop releases the player and clears the screen view but keeps
            // mPlayItem, so a later play() can start the same video again.
            getInstance().stop(STOP_CAUSE.STOP_BY_VIDEO_COMPLETE);
        }

        @Override
        public void onDecoderStatusReportInfo(int decodeType, String decodeInfo, String reportInfo) {
            LogManager.i(TAG, "onDecoderStatusReportInfo decodeType ? " + decodeType);
            LogManager.i(TAG, "onDecoderStatusReportInfo decodeInfo ? " + decodeInfo);
            LogManager.i(TAG, "onDecoderStatusReportInfo reportInfo ? " + reportInfo);
        }


        @Override
        public void onError(final int err) {
            LogManager.i(TAG, "onError err ? " + err);
            LogManager.i(TAG, "onError =" + err);
            // The player is released first, with the loaded data kept, and then the error is
            // broadcast as arg1 of code 400000 through notifyError.
            getInstance().stop(STOP_CAUSE.STOP_BY_PLAYER_ERROR);
            getInstance().notifyError(400001);
        }

        @Override
        public void onFirstFrame(final int time) {
            LogManager.i(TAG, "onFirstFrame decodeType ? " + time);
            // arg1 is 1 only for the first frame since hasFirstFrame was last cleared, which
            // happens in continuePlayWithAuthentication and on completion. Any later first-frame
            // callback for the same play sends 0.
            int loginStatus = 0;
            if (!getInstance().hasFirstFrame) {
                loginStatus = 1;
            }
            PlayerMessageCenter.getInstance().onNotify(800025, loginStatus, 0);
            getInstance().hasFirstFrame = true;
        }


        /**
         * Width and height are not used; the call only starts the player, which onVideoInfoReady
         * triggers as soon as the video info arrives after setVideoPath.
         */
        private void fitVideoView(final int width, final int height) {
            if (getInstance().mVidePlayer != null) {
                getInstance().mVidePlayer.start();
            }
        }

        @Override
        public void onPlayPaused() {
            LogManager.i(TAG, "onPlayPaused");
            if (getInstance().mVidePlayer == null) {
                return;
            }
            // Clears any pending resume, so a later onBufferCompleted leaves the paused state
            // alone instead of switching to playing.
            getInstance().resumeWhenBuffering = false;
            getInstance().changeState(880003);
        }

        @Override
        public void onPlayProgressBegins() {
            LogManager.i(TAG, "onPlayProgressBegins");
            if (getInstance().mVidePlayer == null) {
                return;
            }
        }

        @Override
        public void onPlayProgressEnded(PlayerCloseType close, final int time) {
            LogManager.i(TAG, "onPlayProgressEnded err ? " + time);
        }

        @Override
        public void onPlayResumed() {
            LogManager.i(TAG, "onPlayResumed");
            if (getInstance().mVidePlayer == null) {
                return;
            }
            // A resume that arrives while buffering is deferred: the flag is set here, and
            // onBufferCompleted moves the state to playing (880002) once buffering ends.
            if (getInstance().isBuffering) {
                getInstance().resumeWhenBuffering = true;
            } else {
                getInstance().changeState(880002);
            }
        }

        @Override
        public void onPlayStart() {
            LogManager.i(TAG, "onPlayStart");
            if (getInstance().mVidePlayer == null) {
                return;
            }
            getInstance().changeState(880002);
        }

        @Override
        public void onPrepareCompleted() {
            LogManager.i(TAG, "onPrepareCompleted");
            if (getInstance().mVidePlayer == null) {
                return;
            }
            // Entering the prepared state resets seekTime, sends the video start to VVManager and
            // calls onPrepared on the status listener.
            getInstance().changeState(880001);
        }

        @Override
        public void onSeekRealComplete() {
            LogManager.i(TAG, "onSeekRealComplete");
            PlayerMessageCenter.getInstance().onNotify(800026, 0, 0);
        }

        @Override
        public void onUpdateBuffering(final int speed, final int rate) {
            // Stays true until onBufferCompleted or the next continuePlayWithAuthentication. While
            // it is set, getPlayerStatus reports 7 for a playing player and onPlayResumed defers
            // the state change.
            getInstance().isBuffering = true;
            LogManager.i(TAG, "onUpdateBuffering progress ? " + speed);
            LogManager.i(TAG, "onUpdateBuffering speed ? " + rate);
            PlayerMessageCenter.getInstance().onNotify(300300, speed, rate);
            LogManager.i(TAG, "getPlayerStatus() ? " + getInstance().getPlayerStatus());
            LogManager.i(TAG, "onPlayBuffering(), progress=" + speed + ", speed=" + rate);
        }

        @Override
        public void onUpdatePlayedTime(final long playedTime) {
            if (Constants.showLog) {
                LogManager.i(TAG, "onUpdatePlayedTime playedTime ? " + playedTime);
            }
            getInstance().currentPosition = (int) playedTime;
        }

        /**
         * This position is what getCurrentPosition returns when no seek is pending. It is also the
         * start position when a new player is built for the same item, as after a definition
         * switch.
         */
        @Override
        public void onUpdatePosition(int time) {
            // 更新视频播放的实际位置
            getInstance().mPlayPosition = time;
            if (Constants.showLog) {
                LogManager.i(TAG, "onUpdatePosition mPlayPosition ? " + time);
            }
        }

        @Override
        public void onUpdatePreparing(int progress, int speed) {
            LogManager.i(TAG, "onUpdatePreparing progress ? " + progress);
            LogManager.i(TAG, "onUpdatePreparing speed ? " + speed);
            if (getInstance().mVidePlayer == null) {
                return;
            }
        }

        @Override
        public void onVideoInfoReady(final int width, final int height, int duration) {

            LogManager.i(TAG, "onVideoInfoReady width ? " + width);
            LogManager.i(TAG, "onVideoInfoReady height ? " + height);
            LogManager.i(TAG, "onVideoInfoReady durationMS ? " + duration);

            // Duration in milliseconds, going by the log above. It stays 0 until this callback,
            // and the completion and replay checks skip their work while it is 0.
            getInstance().mDuration = duration;

            // Called before the null check because fitVideoView checks for a player itself.
            ValsaRoProgressListener.this.fitVideoView(width, height);
            if (getInstance().mVidePlayer == null) {
                return;
            }
        }

        @Override
        public void onBufferCompleted() {
            LogManager.i(TAG, "onBufferCompleted resumeWhenBuffering ? " + getInstance().resumeWhenBuffering);
            getInstance().isBuffering = false;
            // Clearing the seek target makes getCurrentPosition and getPlayerStatus use the
            // player's own position and state again.
            getInstance().seekTime = 0;
            PlayerMessageCenter.getInstance().onNotify(300300, 100, 0);
            // Completes a resume that onPlayResumed deferred during buffering.
            if (getInstance().resumeWhenBuffering) {
                getInstance().resumeWhenBuffering = false;
                getInstance().changeState(880002);
            }
        }
    }

    private final static String TAG = "PlayerManager";

    private OnPlayStatusChangelistener mOnPlayStatusChangelistener;

    /**
     * Load result codes. LoadTask passes the code from playItem.loadInfo() as arg1 of LOAD_MSG.
     * hand treats only LOAD_OK as success and forwards any other code through notifyLoadError;
     * LOAD_NO_URL and LOAD_EMPTY_INFO are also raised directly in this class.
     */
    public static final int LOAD_OK = 4001;

    public static final int LOAD_NET_ERROR = 4002;

    public static final int LOAD_EMPTY_INFO = 4003;

    public static final int LOAD_ERROR_INFO = 4004;

    public static final int LOAD_ERROR_VID_SITE = 4006;

    public static final int LOAD_NO_URL = 4005;

    public static final int LOAD_AUTHORITY_FAILER = 4007;

    public static final int LOAD_OFFLINE_ERROR_TASKID = 4012;

    public static final int LOAD_OFFLINE_NULL_DOWNLOADINFO = 4013;

    public static final int LOAD_OFFLINE_NO_LOCALPATH = 4014;

    /**
     * The message "what" for load results on mLoadHandler. loadData removes pending ones so that
     * the result of an earlier load is not applied after a new one starts.
     */
    private static final int LOAD_MSG = 3737;

    private static final int GETMKEY_MSG = 3738;

    private static final int GETMKEY_FAILER_MSG = 3739;

    private static final int GETMKEY_FREE_MSG = 3740;

    private static final int GETMKEY_SUCCESS_MSG = 3741;

    public static boolean mNeedBuffer = true; // 是否需要缓冲

    public static final int LOAD_OFFLINE_UNCOMPLETE_DOWNLOADINFO = 4013;

    private static final int ARG1_PREPARE = 1;

    private int currentPosition = 0;

    /**
     * 视频缓冲的位置
     */
    private int mCachePosition = 0;

    /**
     * Player-reported duration in milliseconds; 0 means not yet known.
     */
    private int mDuration = 0;

    /**
     * The single instance, created lazily in getInstance.
     */
    private static PlayerManager mInstance;

    private boolean isBuffering = false;

    /**
     * Set when the player resumes during buffering; consumed by onBufferCompleted and cleared by
     * onPlayPaused and continuePlayWithAuthentication.
     */
    private boolean resumeWhenBuffering = false;

    /**
     * Set by a definition-switch stop. The next preparing state sends 300400 and logs action
     * 35010, and the next playing state sends 300500 and clears it. releaseData also clears it.
     */
    private boolean isChangeResolution;

    /**
     * Static and applied to each newly created player as setSoundOff(!mHasVol). loadData and
     * releaseData reset it to true.
     */
    public static boolean mHasVol = true;

    /**
     * Mirrored into the player's looping flag, both when it is set and whenever a play starts.
     */
    private boolean mIsPreloadStatus = false;

    public String mAccessToken = "";

    private LoadPlayUrlListener mLoadPlayUrlListener;

    private volatile boolean isSohuMember = false; // 是否是会员

    /**
     * Target of a pending seek in milliseconds; 0 means none. While non-zero it overrides the
     * reported position and status. It is cleared on buffer completion, on entering the playing or
     * prepared state, on stop and at each new play.
     */
    private long seekTime;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the instance, which is the first caller of getInstance. Load results and URL
     * callbacks posted from worker threads run on that thread.
     */
    private Handler mLoadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                LogManager.w(TAG, "mLoadHandler-->handleMessage(), but msg=null");
                return;
            }
            hand(msg);
        }

    };

    private VideoPlayer mVidePlayer;

    private SohuScreenView mSohuScreenView;

    private PlayItem mPlayItem;

    private PathItem mPathItem;

    /**
     * Taken from the PathItem that playVideo chose, not from the stored preference.
     * switchResolution compares against it.
     */
    private int mCurrentDefinition;

    /**
     * Replaced in hand with the loaded item's definitions and reset to an empty list in
     * releaseData. switchResolution accepts only values found here.
     */
    private ArrayList<Integer> mSupportDefinitions = new ArrayList<Integer>();

    private LoadTask mLoadTask;

    /**
     * The preview load, kept separately from mLoadTask so that preview, loadData and releaseData
     * can cancel it.
     */
    private LoadTask mPreviewLoadTask;// PREVIEW

    /**
     * Playback position in milliseconds, or -1 when there is none. A value of 0 or more is used as
     * the start position when a player is created.
     */
    private long mPlayPosition = -1;

    private String mKey = "-1";

    /**
     * True once a first frame has been rendered for the current play. It decides the arg of the
     * 800025 and 300100 notifications and getPlayerStatus's 6 versus 7.
     */
    private boolean hasFirstFrame = false;

    /**
     * Set by a background stop. While true, requestOAd sends nothing. loadData, play and preview
     * clear it.
     */
    private boolean mHasStoped = false;

    /**
     * Cleared by loadData. While true, continuePlayWithAuthentication returns without playing and
     * getPlayerStatus falls through to 0.
     */
    private volatile boolean mIsNoFilmAuthorizeFailer = false;// 未登陆时鉴权的
    private volatile String mPath = ""; // 播放地址
    /**
     * A one-shot start position set by setBookmark. continuePlayWithAuthentication consumes it and
     * resets it to 0, and mPlayPosition overrides it when that is 0 or more.
     */
    private long mStartPosition; // 记录的书签信息
    /**
     * Passed to setVideoPath on each play and applied directly to a live player by setPlayRatio.
     */
    private float playRatio = 1.0f;// 播放倍率
    private final UpdateProgressHandler mUpdateProgressHandler = new UpdateProgressHandler();

    /**
     * Reset to 0 by requestOAd and releaseData and returned by getOAdDuration.
     */
    private int mTotalOAdDuration; // 贴片时长

    private int mLastState = 0;

    /**
     * Starts in the stopped state (880004). Because changeState ignores a repeated state, the
     * stop(STOP_BY_NEW_DATA) in a first loadData does not fire onStopped.
     */
    private int mCurrentState = 880004;// 当前播放器状态

    /**
     * Hands each display that the player binds to the current screen view so the video renders
     * there. Nothing happens when no screen view is set.
     */
    public BasePlayer.OnBindDisPlayListener mOnVideoViewBuildListener = new BasePlayer.OnBindDisPlayListener() {

        @Override
        public void onBindDisPlay(IVideoDisPlay play) {
            LogManager.i(TAG, "onBindDisPlay()");
            if (mSohuScreenView != null) {
                mSohuScreenView.onBuildView(play);
            }
        }

        @Override
        public void onUnBindDisPlay() {
        }
    };

    /**
     * Assigned only by preview, and passed to setVideoPath in continuePlayWithAuthentication.
     */
    private long vid;
    private int site;

    private boolean isSoExitBeforePlayAD;

    /**
     * Reason passed to stop, which picks what is released: a definition switch releases only the
     * player; completion releases the player and clears the view; background also marks the
     * manager stopped; a player error releases the player; new data and release free both the data
     * and the player.
     */
    public enum STOP_CAUSE {
        STOP_BY_NEW_DATA, STOP_BY_SWICH_DEF, STOP_BY_RELEASE, STOP_BY_BACK_GROUND, STOP_BY_PLAYER_ERROR, STOP_BY_VIDEO_COMPLETE
    }

    private PlayerManager() {
    }

    /******************************* PRIVATE METHODS ***********************************/
    private void addMkeyToUrl(PathItem pathItem) {

        continuePlayWithAuthentication(mPathItem);
    }

    /**
     * 改变播放器状态，并发送消息
     */
    private void changeState(final int state) {
        // A repeated state returns early, so each listener callback fires once per transition.
        // mCurrentState is updated only after all side effects for the new state have run.
        LogManager.i(TAG, "changeState state ? " + state);
        LogManager.i(TAG, "changeState mCurrentState ? " + mCurrentState);
        if (mCurrentState == state) {
            return;
        }
        // 播放中
        if (state == 880002) {
            // Entering the playing state starts the VV timer and the one-second progress loop;
            // UpdateProgressHandler.start does nothing if the loop is already running.
            VVManager.getInstance().startVVTimer();
            mUpdateProgressHandler.start();
            if (mOnPlayStatusChangelistener != null) {
                mOnPlayStatusChangelistener.onStarted();
            }

            this.seekTime = 0;

            if (isChangeResolution) {
                isChangeResolution = false;
                PlayerMessageCenter.getInstance().onNotify(300500, 0, 0);
            }

            // arg2 tells receivers whether a first frame has already been rendered: 1 if so, else
            // 0.
            if(hasFirstFrame){
                PlayerMessageCenter.getInstance().onNotify(300100, 0, 1);
            }else{
                PlayerMessageCenter.getInstance().onNotify(300100, 0, 0);
            }

        }

        // 暂停中
        if (state == 880003) {
            if (mOnPlayStatusChangelistener != null) {
                mOnPlayStatusChangelistener.onPaused();
            }
        }

        // 停止
        if (state == 880004) {
            // Leaving playback stops both the VV timer and the progress loop and removes its
            // pending messages.
            VVManager.getInstance().stopVVTimer();
            mUpdateProgressHandler.stop();
            if (mOnPlayStatusChangelistener != null) {
                mOnPlayStatusChangelistener.onStopped();
            }
        }

        // 准备中
        if (state == 880000) {
            if (isChangeResolution) {
                PlayerMessageCenter.getInstance().onNotify(300400, 0, 0);
                String vid = "";
                String site = "";
                if (mPlayItem != null) {
                    vid = mPlayItem.getVid() + "";
                    site = mPlayItem.getSite() + "";
                }
                StatisticHelper.sendUserActionLog(35010, vid, site, "");
            }

            if (mOnPlayStatusChangelistener != null) {
                // The reported size is the chosen path's file size, or 0 when no path has been
                // chosen.
                long totalSize = 0;
                if (mPathItem != null) {
                    totalSize = mPathItem.getFileSize();
                }
                mOnPlayStatusChangelistener.onPreparing(totalSize, mCurrentDefinition);
            }

        }

        // 准备就绪
        if (state == 880001) {
            this.seekTime = 0;
            VVManager.getInstance().sendVideoStart();
            if (mOnPlayStatusChangelistener != null) {
                mOnPlayStatusChangelistener.onPrepared();
            }
        }

        mCurrentState = state;
    }


    private String checkVideoFeeState(String pathcode) {
        LogManager.i(TAG, "checkVideoFeeState start mCurrentPlayUrl " + pathcode);

        return CdnUtil.fillCdnparameter(pathcode, false);
    }

    /**
     * 创建或复用播放器，计算起播位置并开始准备播放
     */
    private void continuePlayWithAuthentication(final PathItem pathItem) {

        // While the not-logged-in authorization flag is set, nothing is played and the state is
        // left unchanged.
        LogManager.i(TAG, "mIsNoFilmAuthorizeFailer ? " + mIsNoFilmAuthorizeFailer);

        if (mIsNoFilmAuthorizeFailer) {
            LogManager.i(TAG, "mIsNoFilmAuthorizeFailer return");
            return;
        }
        LogManager.i(TAG, "continuePlayWithAuthentication(), path=" + mPath);
        if (pathItem != null) {

            // An existing player is reused as is; a new one is wired to the callback listener and
            // display binder and gets the current mute state. Looping is reapplied either way.
            if (mVidePlayer == null) {
                mVidePlayer = new VideoPlayer(ContextManager.getAppContext());
                mVidePlayer.setOnVideoProgressListener(new ValsaRoProgressListener());
                mVidePlayer.setOnBindDisPlayListener(mOnVideoViewBuildListener);
                mVidePlayer.setSoundOff(!mHasVol);
            }
            mVidePlayer.setLooping(mIsPreloadStatus);

            LogManager.i(TAG, "playVideo(), mStartPosition=" + mStartPosition);
            // Start position: the bookmark is used when set, but if it reaches the end it starts 5
            // s before the end (total 600 s, bookmark 600000 ms gives (600 - 5) * 1000 = 595000).
            // mPlayPosition >= 0 then wins, so a definition switch at 120000 resumes at 120000. A
            // positive result is stored back so getCurrentPosition reports it before the first
            // update.
            int position =  0;
            if (mStartPosition != 0) {
                if (mPlayItem != null && mStartPosition / 1000 >= mPlayItem.getTotal_duration()) {
                    position = (int) (mPlayItem.getTotal_duration() - 5) * 1000;
                } else {
                    position = (int) mStartPosition;
                }
                mStartPosition = 0; // 置位
            }
            LogManager.i(TAG, "playVideo(), mPlayPosition=" + mPlayPosition);
            if (mPlayPosition >= 0) {
                position = (int) mPlayPosition;
            }
            if (position > 0) {
                mPlayPosition = position;
            }
            LogManager.i(TAG, "playVideo(), mPlayPosition=" + mPlayPosition);

            LogManager.i(TAG, "playVideo(), mStartPosition, position=" + position);
            VVManager.getInstance().setVersion(mCurrentDefinition);
            VVManager.getInstance().setPlayMode(1);
            VVManager.getInstance().beginPreparing();

            this.seekTime = 0;

            LogManager.i(TAG, "playVideo(), definition=" + mCurrentDefinition);
            LogManager.i(TAG, "playVideo(), position=" + position);
            // BlackListManager.mSohuDecodeType 1 selects hardware decoding and any other value
            // selects software; the initial hardware value is always overwritten.
            DecoderType decoderType = DecoderType.DECODER_TYPE_HARDWARE;
            if (BlackListManager.mSohuDecodeType == 1) {
                decoderType = DecoderType.DECODER_TYPE_HARDWARE;// 硬解
            } else {
                decoderType = DecoderType.DECODER_TYPE_SOFTWARE;// 软解
            }
            PlayerOptions playerOptions = PlayerOptions.getInstance();

            LogManager.i(TAG, "mPlayItem ? " + mPlayItem);

            mVidePlayer.setPlayerOptions(playerOptions);
            // Stale buffering and first-frame flags from the previous play are cleared before the
            // new path is set, so they cannot defer a resume or mark the first frame as already
            // shown.
            this.isBuffering = false;
            this.resumeWhenBuffering = false;
            hasFirstFrame = false;

            LogManager.i(TAG, "decoderType.getValue() ? " + decoderType.getValue());

            // Hands the player the CDN-filled path, the start position in milliseconds, the
            // decoder, the speed ratio and vid and site. Only then does the state move to
            // preparing, which fires onPreparing.
            mVidePlayer.setVideoPath(PlayerType.SOFA_TYPE, mPath, position, decoderType.getValue(), playRatio,
                    VideoViewMode.DEFAULT, vid, site, 2, null);
            changeState(880000);
        }
    }

    /**
     * Creates the instance lazily, checking again under the class lock so concurrent first calls
     * build only one.
     */
    public static PlayerManager getInstance() {
        if (mInstance == null) {
            synchronized (PlayerManager.class) {
                if (mInstance == null) {
                    LogManager.i(TAG, "new PlayerManager()");
                    mInstance = new PlayerManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 处理加载视频信息的消息
     */
    private void hand(final Message msg) {
        // Runs on mLoadHandler's thread and acts only on LOAD_MSG. On LOAD_OK the item's paths are
        // loaded; an item with no path is reported as LOAD_NO_URL and not stored. A usable item
        // replaces mPlayItem and the supported definitions, and the ad request is sent. Playback
        // itself starts later through play().
        LogManager.i(TAG, "hand(), what=" + msg.what + ", arg1=" + msg.arg1 + ", msg.obj=" + msg.obj);

        if (msg.what == LOAD_MSG) {

            int loadCode = msg.arg1;

            if (loadCode == LOAD_OK) {

                PlayItem playItem = (PlayItem) msg.obj;

                playItem.loadPath();
                if (playItem.isEmpty()) {
                    notifyLoadError(LOAD_NO_URL);
                    return;
                }
                mPlayItem = playItem;
                mSupportDefinitions = playItem.getSupportDefinitions();

                requestOAd();

            } else {
                notifyLoadError(loadCode);
            }
        }
    }

    /**
     * The error code travels as arg1 of message 400000.
     */
    private void notifyError(int errorCode) {
        LogManager.w(TAG, "notifyError(), code=" + errorCode);
        PlayerMessageCenter.getInstance().onNotify(400000, errorCode, 0);
    }

    /**
     * 通知加载错误
     */
    private void notifyLoadError(int loadCode) {
        // Sends 100200 with the load code as arg1; loadData sends 100200 with 0 itself when the
        // JSON cannot be parsed.
        LogManager.i(TAG, "notifyLoadError(), loadCode=" + loadCode);
        PlayerMessageCenter.getInstance().onNotify(100200, loadCode, 0);
    }

    /**
     * 播放当前视频
     */
    private void playVideo(boolean isPreview) {
        // A player that is not idle is stopped and dropped so a fresh one is built, while an idle
        // one is kept for reuse. A missing item, missing path or empty address makes this return
        // without any notification or state change.
        LogManager.i(TAG, "playVideo()");

        if (mVidePlayer != null && !mVidePlayer.isIdle()) {
            mVidePlayer.stopPlayback(PlayerCloseType.TYPE_STOP_PLAY);
            mVidePlayer = null;
        }

        // The stored preference selects the path, but mCurrentDefinition takes the definition of
        // the PathItem actually returned.
        int definition = PlayerSettings.getPreferDefinition();
        LogManager.i(TAG, "jdoe 111 definition=" + definition);

        LogManager.i(TAG, "playVideo(), preferDefinition=" + definition);

        if (mPlayItem == null) {
            LogManager.i(TAG, "playVideo(), but mPlayItem is null");
            return;
        }

        PathItem pathItem = mPlayItem.getPathItem(definition);
        mPathItem = pathItem;
        if (pathItem == null) {
            LogManager.i(TAG, "playVideo(), but pathItem is null");
            return;
        }
        mCurrentDefinition = pathItem.getDefinition();
        LogManager.i(TAG, "jdoe 222 definition=" + mCurrentDefinition);
        // The playable address is the path URL with CDN parameters filled in; an empty result
        // stops here.
        mPath = CdnUtil.fillCdnparameter(pathItem.getUrl(), false);

        VVManager.getInstance().setIsP2P(false);

        if (TextUtils.isEmpty(mPath)) {
            return;
        }

        LogManager.i(TAG, "playVideo(), path=" + mPath);

        continuePlayWithAuthentication(pathItem);
    }

    /**
     * Clears everything tied to the current video and cancels both load tasks, so a load still in
     * flight cannot apply its result. mStartPosition is not touched, so a bookmark set before
     * loadData survives this reset.
     */
    private void releaseData() {
        LogManager.i(TAG, "releaseData");
        mPlayItem = null;
        mCurrentDefinition = 0;
        mSupportDefinitions = new ArrayList<Integer>();
        mPlayPosition = -1;
        LogManager.i(TAG, "releaseData(), mPlayPosition=" + mPlayPosition);
        mCachePosition = 0;
        isChangeResolution = false;
        mTotalOAdDuration = 0;
        mHasVol = true;

        if (mLoadTask != null) {
            mLoadTask.canceled();
            mLoadTask = null;
        }
        if (mPreviewLoadTask != null) {
            mPreviewLoadTask.canceled();
            mPreviewLoadTask = null;
        }

    }

    /**
     * Stops playback and drops the reference, so the next play builds a new player.
     */
    private void releasePlayer() {
        LogManager.i(TAG, "releasePlayer");
        if (mVidePlayer != null) {
            mVidePlayer.stopPlayback(PlayerCloseType.TYPE_STOP_PLAY);
            mVidePlayer = null;
        }
    }

    /**
     * 请求贴片广告
     */
    private void requestOAd() {
        // Does nothing without an item or after a background stop. Otherwise it sets the VV
        // duration from the item's total duration, resets the ad duration and notifies 100300 with
        // arg1 100301.
        if(mPlayItem == null) {
            return;
        }
        LogManager.i(TAG, "requestOAd mHasStoped ? " + mHasStoped);
        if (mHasStoped) {
            return;
        }

        VVManager.getInstance().setDuration((int) mPlayItem.getTotal_duration());
        LogManager.i(TAG, "requestOAd()");
        mTotalOAdDuration = 0;// 每次进来重置一下

        PlayerMessageCenter.getInstance().onNotify(100300, 100301, 0);

    }

    /**
     * 重置声音
     */
    private void resetMute() {
        LogManager.i(TAG, "resetMute()");
        mHasVol = true;
        if (mVidePlayer != null) {
            mVidePlayer.setSoundOff(false);
        }
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        // playOut always returns false here, so this always logs action 35003 and goes on to
        // playVideo.
        LogManager.i(TAG, "startPlay()");

        LogUtils2.setDebug(Constants.showLog);

        isSoExitBeforePlayAD = SohuPlayerInitializer.getInstance().isPlayerAvailable();

        if (playOut()) {
            LogManager.w(TAG, "playOut()--ok!");
            return;
        }
        String vid = "";
        String site = "";
        if (mPlayItem != null) {
            vid = mPlayItem.getVid()+ "";
            site = mPlayItem.getSite() + "";
        }
        StatisticHelper.sendUserActionLog(35003, vid, site, "");

        playVideo(false);
    }

    /**
     * 通知加载结果
     */
    private void threadNotifyLoad(int loadCode, PlayItem playItem) {
        // Called from the LoadTask's worker thread; sending through mLoadHandler makes hand run on
        // the handler's thread.
        Message message = Message.obtain();
        message.what = LOAD_MSG;
        message.obj = playItem;
        message.arg1 = loadCode;
        mLoadHandler.sendMessage(message);
    }

    /******************************* EXTERNAL METHODS ***********************************/

    public int getCachePosition() {
        LogManager.i(TAG, "getCachePosition(), mCachePosition=" + mCachePosition);
        return mCachePosition;
    }

    /**
     * 返回当前播放位置
     */
    public long getCurrentPosition() {
        // A pending seek wins: after seekTo(30000) this returns 30000 until buffering completes or
        // playing resumes. With no seek it returns mPlayPosition, and the no-position value -1 is
        // reported as 0.
        if (Constants.showLog) {
            LogManager.i(TAG, "getCurrentPosition(), seekTime=" + seekTime);
            LogManager.i(TAG, "getCurrentPosition(), seekcheck mPlayPosition=" + mPlayPosition);
        }
        if(seekTime != 0){
            return seekTime;
        }
        if (mPlayPosition < 0) {
            return 0;
        }

        return mPlayPosition;
    }

    /**
     * 获取当前播放的清晰度
     */
    public int getCurrentDefinition() {
        return mCurrentDefinition;
    }

    /**
     * 得到当前播放的PlayItem
     */
    public PlayItem getCurrentPlayItem() {
        if (mPlayItem != null) {
            return mPlayItem;
        }

        return null;
    }

    public float getCurrentRatio() {
        return playRatio;
    }

    /**
     * 得到加载速度
     */
    public long getLoadingSpeed() {
        return -1;
    }

    public int getOAdDuration() {
        return mTotalOAdDuration;
    }

    /**
     * 获取播放器的状态
     */
    public int getPlayerStatus() {

        // Checks run in order and the first match returns. A running load gives 1. With a player:
        // preparing gives 6 before the first frame and 7 after; playing gives 7 while a seek is
        // pending or buffering, else 8; pausing gives 9. After that, the authorization flag gives
        // 0, a non-empty item with no active player gives 5, and anything else gives 0.
        if (mLoadTask != null && mLoadTask.isRunning()) {
            LogManager.i(TAG, "getPlayerStatus(), 正在鉴权");
            return 1;
        }

        if (mVidePlayer != null) {
            if (mCurrentState == 880000) {
                if (!hasFirstFrame) {
                    return 6;
                }
                return 7;
            }
            if (mVidePlayer.isPlaying()) {
                if(seekTime != 0){
                    return 7;
                }
                if (isBuffering) {
                    return 7;
                }
                return 8;
            } else if (mVidePlayer.isPausing()) {
                return 9;
            }
        }

        LogManager.i(TAG, "getPlayerStatus(), mIsNoFilmAuthorizeFailer ? " + mIsNoFilmAuthorizeFailer);
        if (mIsNoFilmAuthorizeFailer) {// 未登陆时没有鉴权通过
            return 0;
        }

        if (mPlayItem != null && !mPlayItem.isEmpty()) {// 有数据，没有播放
            return 5;
        }
        return 0;
    }

    /**
     * 返回当前支持的清晰度
     */
    public List<Integer> getSupportDefinitions() {

        return mSupportDefinitions;
    }

    public boolean isFullScreen() {
        if (mSohuScreenView == null) {
            return false;
        }

        // A view taller than it is wide is never full screen.
        int curWidth = mSohuScreenView.getWidth();
        int curHeight = mSohuScreenView.getHeight();
        if (curWidth < curHeight) {
            return false;// 当不是全屏了
        }
        try {

            // The display size is put in landscape order before comparing, so a 1080x2340 display
            // becomes 2340x1080. A 2340x1040 view then differs by 0 and 40, both within 50 px, and
            // counts as full screen. A context that is not an Activity throws and yields false.
            Activity activity = (Activity) mSohuScreenView.getContext();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            int w = dm.widthPixels;
            int h = dm.heightPixels;
            if (w < h) {
                int temp = w;
                w = h;
                h = temp;
            }

            boolean ret = Math.abs(curWidth - w) > 50 || Math.abs(curHeight - h) > 50;

            return !ret;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isInPlaybackState() {
        // True only while the player is preparing or playing; a paused or idle player, or none,
        // gives false.
        if (mVidePlayer != null) {
            if (mVidePlayer.isPreparing()) {
                return true;
            }

            if (mVidePlayer.isPlaying()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 加载某个视频里所有的能够播放的清晰度
     */
    public void loadAllDefinitions(final long vid, final int site, final LoadAllDefinitionsListener loadAllDefinitionsListener) {

        // Invalid vid or site fails at once on the caller's thread. Otherwise the request runs on
        // a TaskExecutor thread, and the listener is called on that same thread, not posted to
        // mLoadHandler. A null result or a positive error code is reported as failure "0201".
        LogManager.i(TAG, "loadAllDefinitions vid:" + vid + ", site:" + site);

        if (vid <= 0 || site <= 0) {
            loadAllDefinitionsListener.onLoadFail("0201", "vid or site error");
            return;
        }

        TaskExecutor.getInstance().executePlayTask(new Runnable() {
            @Override
            public void run() {
                try {
                    VideoInfoProtocol mVideoInfoTask = new VideoInfoProtocol(vid, site);
                    VideoInfo videoInfo = mVideoInfoTask.request(ContextManager.getAppContext());
                    if (null == videoInfo || videoInfo.getErrorCode() > 0) {
                        LogManager.i(TAG, "videoInfo == NULL");

                        loadAllDefinitionsListener.onLoadFail("0201", "videoinfo is null");

                        return;
                    }

                    List<Integer> lists = new ArrayList<Integer>();
                    Map<Integer, Long> maps = new HashMap<Integer, Long>();

                    LogManager.i(TAG, "success");

                    LogManager.i(TAG, "videoInfo.getUrl_nor() ? " + videoInfo.getUrl_nor());

                    // Each tier k above the first is included only when resolutionLevel <= 0 or
                    // resolutionLevel >= k and its URL is non-empty. With level 3, ids 1, 2 and 3
                    // are listed and 4 and 6 are skipped; with level 0 all five are considered.
                    int resolutionLevel = SwitchManager.getInstance().getResolutionLevel();
                    LogManager.i(TAG, "loadAllDefinitions resolutionLevel? " + resolutionLevel);

                    // 流畅
                    if (!TextUtils.isEmpty(videoInfo.getUrl_nor())) {
                        lists.add(1);
                        maps.put(1, videoInfo.getFile_size_nor());
                    }

                    // 高清
                    if (resolutionLevel > 0 && resolutionLevel < 2) {
                        LogManager.i(TAG, "loadAllDefinitions resolutionLevel xiaoyu 2");
                    } else {
                        if (!TextUtils.isEmpty(videoInfo.getUrl_high())) {
                            lists.add(2);
                            maps.put(2, videoInfo.getFile_size_high());
                        }
                    }

                    // 超清
                    if (resolutionLevel > 0 && resolutionLevel < 3) {
                        LogManager.i(TAG, "loadAllDefinitions resolutionLevel xiaoyu 3");
                    } else {
                        if (!TextUtils.isEmpty(videoInfo.getUrl_super())) {
                            lists.add(3);
                            maps.put(3, videoInfo.getFile_size_super());
                        }
                    }

                    // 原画
                    if (resolutionLevel > 0 && resolutionLevel < 4) {
                        LogManager.i(TAG, "loadAllDefinitions resolutionLevel xiaoyu 4");
                    } else {
                        if (!TextUtils.isEmpty(videoInfo.getUrl_original())) {
                            lists.add(4);
                            maps.put(4, videoInfo.getFile_size_original());
                        }
                    }

                    // 4K
                    if (resolutionLevel > 0 && resolutionLevel < 6) {
                        LogManager.i(TAG, "loadAllDefinitions resolutionLevel xiaoyu 6");
                    } else {
                        if (!TextUtils.isEmpty(videoInfo.getUrl_4k())) {
                            lists.add(6);
                            maps.put(6, videoInfo.getFile_size_4k());
                        }
                    }

                    loadAllDefinitionsListener.onLoadSuccess(lists, maps);

                } catch (Exception e) {
                    loadAllDefinitionsListener.onLoadFail("0201", e.toString());
                    LogManager.i(TAG, "e ? " + e);
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 加载数据，是一个异步方法，加载数据成功后会通过消息反馈给外层。
     */
    public void loadData(final String valsaro, String extInfo) {
        // Per-video flags are reset before anything else, so a previous background stop or
        // authorization failure does not carry over into this load.
        mHasStoped = false; // 为true时不做广告请求
        mHasVol = true;
        isSohuMember = false;
        mKey = "-1";
        mIsNoFilmAuthorizeFailer = false;

        LogManager.w(TAG, "loadData(), videoJson ? " + valsaro);
        LogManager.w(TAG, "loadData(), extInfo ? " + extInfo);

        if (mLoadTask != null) {
            mLoadTask.canceled();
        }

        if (mPreviewLoadTask != null) {
            mPreviewLoadTask.canceled();
        }


        // Pending results of earlier loads are dropped, and stop(STOP_BY_NEW_DATA) frees the
        // previous data and player before the new JSON is parsed.
        mLoadHandler.removeMessages(LOAD_MSG);
        mLoadHandler.removeMessages(GETMKEY_MSG);// 鉴权

        stop(STOP_CAUSE.STOP_BY_NEW_DATA);

        final PlayItem playItem = PlayItem.transformJson(valsaro);

        if (playItem == null) {
            LogManager.w(TAG, "loadData(), but item is null");
            PlayerMessageCenter.getInstance().onNotify(100200, 0, 0);
            return;
        }

        // loadInfo blocks on the worker thread. The cancel check comes after it so that a load
        // replaced in the meantime posts nothing.
        mLoadTask = new LoadTask() {

            @Override
            public void run() {
                LogManager.i(TAG, "mLoadTask run begin");
                this.setRunning(true);
                int code = playItem.loadInfo();
                if (this.isCanceled()) {
                    LogManager.w(TAG, "loadData(), but task is canceled");
                    this.setRunning(false);
                    return;
                }

                this.setRunning(false);
                threadNotifyLoad(code, playItem);
                LogManager.i(TAG, "mLoadTask run end");
            }

        };
        // Marked running before it is queued, so getPlayerStatus reports 1 and play() waits even
        // before run() starts. Observers then get 100100.
        mLoadTask.setRunning(true);
        PlayerMessageCenter.getInstance().onNotify(100100, 0, 0);

        TaskExecutor.getInstance().executePlayTask(mLoadTask);

        LogManager.i(TAG, "TaskExecutor.getInstance().executeImportantTask(mLoadTask)");

    }

    /**
     * 加载视频地址
     */
    public void loadPlayUrl(final long vid, final int site, final LoadPlayUrlListener loadPlayUrlListener) {

        // Same validation and tier gating as loadAllDefinitions but without 4K, and each URL gets
        // screen-casting CDN parameters. Results are posted to mLoadHandler and delivered to
        // whichever listener is stored in mLoadPlayUrlListener when the posted runnable runs.
        LogManager.i(TAG, "loadPlayUrl vid:" + vid + ", site:" + site);

        if (vid <= 0 || site <= 0) {
            loadPlayUrlListener.onLoadFail(vid, site, "0201", "vid or site error");
            return;
        }
        mLoadPlayUrlListener = loadPlayUrlListener;
        TaskExecutor.getInstance().executePlayTask(new Runnable() {

            @Override
            public void run() {
                try {
                    VideoInfoProtocol mVideoInfoTask = new VideoInfoProtocol(vid, site);
                    VideoInfo videoInfo = mVideoInfoTask.request(ContextManager.getAppContext());
                    if (null == videoInfo || videoInfo.getErrorCode() > 0) {
                        LogManager.i(TAG, "videoInfo == NULL");
                        onFail(vid, site, "0201", "videoinfo is null");
                        return;
                    }
                    LogManager.i(TAG, "success");

                    Map<Integer, String> maps = new HashMap<Integer, String>();

                    int resolutionLevel = SwitchManager.getInstance().getResolutionLevel();
                    LogManager.i(TAG, "loadPlayUrl resolutionLevel? " + resolutionLevel);
                    // 流畅
                    if (!TextUtils.isEmpty(videoInfo.getUrl_nor())) {
                        maps.put(1, CdnUtil.fillCdnToupingparameter(videoInfo.getUrl_nor()));
                    }

                    // 高清
                    if (resolutionLevel > 0 && resolutionLevel < 2) {
                        LogManager.i(TAG, "loadPlayUrl resolutionLevel xiaoyu 2");
                    } else {
                        if (!TextUtils.isEmpty(videoInfo.getUrl_high())) {
                            maps.put(2, CdnUtil.fillCdnToupingparameter(videoInfo.getUrl_high()));
                        }
                    }

                    // 超清
                    if (resolutionLevel > 0 && resolutionLevel < 3) {
                        LogManager.i(TAG, "loadPlayUrl resolutionLevel xiaoyu 3");
                    } else {
                        if (!TextUtils.isEmpty(videoInfo.getUrl_super())) {
                            maps.put(3, CdnUtil.fillCdnToupingparameter(videoInfo.getUrl_super()));
                        }
                    }

                    // 原画
                    if (resolutionLevel > 0 && resolutionLevel < 4) {
                        LogManager.i(TAG, "loadPlayUrl resolutionLevel xiaoyu 4");
                    } else {
                        if (!TextUtils.isEmpty(videoInfo.getUrl_original())) {
                            maps.put(4, CdnUtil.fillCdnToupingparameter(videoInfo.getUrl_original()));
                        }
                    }

                    onSuccess(vid, site, maps);

                } catch (Exception e) {
                    onFail(vid, site, "0201", e.toString());
                    LogManager.i(TAG, "e ? " + e);
                    e.printStackTrace();
                }
            }
        });
    }

    public void pause() {
        LogManager.i(TAG, "pause()");

        // The player is paused only if present; action 35004 is logged either way.
        if (mVidePlayer != null) {
            mVidePlayer.pause();
        }

        String vid = "";
        String site = "";
        if (mPlayItem != null) {
            vid = mPlayItem.getVid() + "";
            site = mPlayItem.getSite() + "";
        }
        StatisticHelper.sendUserActionLog(35004, vid, site, "");
    }

    /**
     * 如果停止后，开始播放会进入此方法
     */
    public void play() {
        LogManager.i(TAG, "play()");
        mHasStoped = false;
        // While a load task runs, play() does nothing, since the item is not ready yet.
        if (mLoadTask != null && mLoadTask.isRunning()) {
            LogManager.i(TAG, "play(), but is running, wait load data");
            return;
        } else {

            // A player that is not idle is simply resumed; otherwise a full start is made from the
            // stored item.
            if (mVidePlayer != null && !mVidePlayer.isIdle()) {
                mVidePlayer.start();
            } else {
                // After completion the kept position is the end, so a replay starts from the beginning.
                if (mDuration > 0 && mPlayPosition >= mDuration) {
                    mPlayPosition = -1;
                }
                // The fresh-start path counts a play and goes through startPlay, which builds a
                // new player at the position worked out in continuePlayWithAuthentication.
                DeviceConstants.getInstance().reInitPreview(false);
                VVManager.getInstance().sendPlayCount(mPlayItem); // 统计播放量
                startPlay();

            }

        }

    }

    /**
     * 播放预缓存视频，按缓存路径重新生成playItem
     */
    public void preview(long vid, int site) {
        LogManager.i(TAG, "preview()");

        // An earlier preview load is cancelled and a new one is started. A cancelled task does
        // not apply its result.
        if (mPreviewLoadTask != null) {
            LogManager.i(TAG, "preview(), but is running, wait load data");
            mPreviewLoadTask.canceled();
        }

        // The position is cleared so the preview starts from a bookmark or from the beginning
        // rather than from the previous video's position.
        mPlayPosition = -1;

        this.vid = vid;
        this.site = site;

        mHasStoped = false;

        LogUtils2.setDebug(Constants.showLog);

        isSoExitBeforePlayAD = SohuPlayerInitializer.getInstance().isPlayerAvailable();

        String vid1 = "";
        String site1 = "";
        if (mPlayItem != null) {
            vid1 = mPlayItem.getVid() + "";
            site1 = mPlayItem.getSite() + "";
        }
        StatisticHelper.sendUserActionLog(35003, vid1, site1, "");

        // The cache location is derived from vid and site; an empty result returns with no
        // notification.
        final String cachePathPrefix = MediaCache.buildTimedCachePath(ContextManager.getAppContext(), vid, site);
        LogManager.d(TAG, "preview cachePathPrefix ? " + cachePathPrefix);
        if (!StringUtils2.isNotEmpty(cachePathPrefix)) {
            return;
        }

        // If the cache already holds the item it plays at once; otherwise a preload runs on a
        // worker thread first.
        mPlayItem = PreloadManager.getPlayItem(cachePathPrefix);// 先同步获取一下

        LogManager.d(TAG, "preview mPlayItem ? " + mPlayItem);
        if (mPlayItem != null) {
            DeviceConstants.getInstance().reInitPreview(true);
            VVManager.getInstance().sendPlayCount(mPlayItem); // 统计播放量
            playVideo(true);
            return;
        }

        mPreviewLoadTask = new LoadTask() {
            @Override
            public void run() {
                LogManager.i(TAG, "preview run begin");
                this.setRunning(true);

                // 运行缓存
                PreloadManager.doVidPreloadRunnable(new PreloadItem(vid, site));

                if (this.isCanceled()) {
                    LogManager.w(TAG, "loadData(), but task is canceled");
                }

                this.setRunning(false);
                final LoadTask task = this;

                // The result is applied on mLoadHandler's thread. The cancel check is repeated
                // there because preview may have been called again while the preload ran.
                mLoadHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (task.isCanceled()) {
                            return;
                        }
                        mPlayItem = PreloadManager.getPlayItem(cachePathPrefix);

                        // No cached item after the preload is reported as LOAD_EMPTY_INFO.
                        if (mPlayItem == null) {
                            notifyLoadError(LOAD_EMPTY_INFO);
                        } else {
                            DeviceConstants.getInstance().reInitPreview(true);
                            VVManager.getInstance().sendPlayCount(mPlayItem); // 统计播放量
                            playVideo(true);
                        }

                    }
                });

                LogManager.i(TAG, "preview run end");
            }

        };
        mPreviewLoadTask.setRunning(true);
        TaskExecutor.getInstance().executePlayTask(mPreviewLoadTask);
    }

    /**
     * 设置播放位置
     * 
     * @param time
     *            毫秒
     */
    public void seekTo(int time) {
        LogManager.i(TAG, "seekTo(),  seekcheck  time=" + time);

        // With a player, the target is kept in seekTime so reported position and status follow the
        // seek until it settles, and action 35015 is logged.
        if (mVidePlayer != null) {
            LogManager.i(TAG, "mPlayer != null");
            this.seekTime = time;
            mVidePlayer.seekTo(time);
            String vid = "";
            String site = "";
            if (mPlayItem != null) {
                vid = mPlayItem.getVid() + "";
                site = mPlayItem.getSite() + "";
            }
            StatisticHelper.sendUserActionLog(35015, vid, site, "");

        } else if (mPlayItem != null) {

            // Without a player but with an item, the target becomes the start position of a new
            // player built by playVideo.
            mPlayPosition = time;
            LogManager.i(TAG, "seekTo mPlayPosition ? " + mPlayPosition);
            playVideo(false);
        } else {
            LogManager.i(TAG, "mPlayer == null && mPlayItem == null");
        }

        LogManager.i(TAG, "seekTo(), mPlayPosition=" + mPlayPosition);
    }

    /**
     * 设置书签，作为下次起播的位置
     */
    public void setBookmark(int position) {
        LogManager.i(TAG, "setBookmark(), position=" + position);
        // Non-positive positions clear the bookmark, since 0 means none to
        // continuePlayWithAuthentication.
        if (position <= 0) {
            mStartPosition = 0;
        } else {
            mStartPosition = (long) position;
        }
    }

    /**
     * 设置是否静音
     * 
     * @param mute
     *            true为静音
     */
    public void setMute(boolean mute) {
        LogManager.i(TAG, "setMute(), mute=" + mute);
        // The static flag also covers players created later, which receive setSoundOff(!mHasVol).
        mHasVol = !mute;
        if (mVidePlayer != null) {
            mVidePlayer.setSoundOff(mute);
        }
    }

    public void setOnPlayStatusChangelistener(OnPlayStatusChangelistener listener) {
        this.mOnPlayStatusChangelistener = listener;

    }

    /**
     * 设置播放倍率
     */
    public void setPlayRatio(float ratio) {
        // Kept for the next setVideoPath as well as applied to the current player.
        playRatio = ratio;
        if (mVidePlayer != null) {
            mVidePlayer.setPlaySpeed(ratio);
        }
    }

    /**
     * 设置预加载状态，默认为false
     */
    public void setPreloadStatus(boolean isPreloadStatus) {
        // A live player gets the new looping flag now; later players get it in
        // continuePlayWithAuthentication.
        mIsPreloadStatus = isPreloadStatus;
        if (mVidePlayer != null) {
            mVidePlayer.setLooping(isPreloadStatus);
        }
    }

    public void setScreenView(SohuScreenView sohuScreenView) {
        this.mSohuScreenView = sohuScreenView;
    }

    /**
     * 设置是否缓冲
     * 
     * @param bufferStatus
     *            true为需要缓冲
     */

    public void setBufferStatus(boolean bufferStatus) {
        mNeedBuffer = bufferStatus;
    }

    /**
     * 设置是否有声音
     */

    public void setVolume(boolean bIsVolume) {
        mHasVol = bIsVolume;
        if (mVidePlayer != null) {
            mVidePlayer.setSoundOff(!bIsVolume);
        }
    }

    /**
     * 停止播放
     * 
     * @param cause
     *            停止的原因
     */
    public void stop(STOP_CAUSE cause) {
        LogManager.i(TAG, "stop(), cause=" + cause);
        LogManager.i(TAG, "stop(), mPlayPosition ？" + mPlayPosition);
        // Only a background stop marks the manager stopped, which blocks requestOAd until
        // loadData, play or preview clear it.
        if (cause == STOP_CAUSE.STOP_BY_BACK_GROUND) {
            mHasStoped = true;
        }

        this.seekTime = 0;

        // A definition switch frees only the player, keeping the item, the definitions and
        // mPlayPosition so play() resumes at the same place; the flag drives the switch
        // notifications in changeState.
        if (cause == STOP_CAUSE.STOP_BY_SWICH_DEF) {// 换清晰度时不释放数据
            isChangeResolution = true;
            releasePlayer();
        } else {

            // On completion the screen view is cast to RelativeLayout and its children removed,
            // clearing the rendered display.
            if (cause == STOP_CAUSE.STOP_BY_VIDEO_COMPLETE) {
                VVManager.getInstance().stop(cause);
                releasePlayer();
                hasFirstFrame = false;

                if (mSohuScreenView != null) {
                    LogManager.i(TAG, "mSohuScreenView.removeAllViews mSohuScreenView ? " + mSohuScreenView);
                    ((RelativeLayout) mSohuScreenView).removeAllViews();
                }

            } else {
                VVManager.getInstance().stop(cause);

                // Background and error stops release the player but keep the data, so play() can
                // rebuild it from mPlayItem.
                if ((cause == STOP_CAUSE.STOP_BY_BACK_GROUND) || (cause == STOP_CAUSE.STOP_BY_PLAYER_ERROR)) {
                    releasePlayer();
                }
                // New data and release free the data before the player, cancelling any running
                // load tasks.
                if ((cause == STOP_CAUSE.STOP_BY_NEW_DATA || cause == STOP_CAUSE.STOP_BY_RELEASE)) {
                    releaseData();
                    releasePlayer();
                }
            }
        }

        LogManager.i(TAG, "stop(), mPlayPosition=" + mPlayPosition);
        // Every cause ends in the stopped state, which stops the timers and calls onStopped once
        // unless already stopped.
        changeState(880004);
    }

    /**
     * 切换分辨率
     */
    public void switchResolution(int definition) {
        LogManager.i(TAG, "switchResolution(), resolution=" + definition);
        LogManager.i(TAG, "switchResolution mPlayPosition ？ " + mPlayPosition);
        LogManager.i(TAG, "jdoe 444 definition=" + definition);

        // A request for the current definition, or for one not in the supported list, is ignored.
        if (definition == mCurrentDefinition) {
            LogManager.w(TAG, "switchResolution(), but dont has resolution");
            return;
        }

        if (mSupportDefinitions == null || !mSupportDefinitions.contains(definition)) {

            LogManager.w(TAG, "switchResolution(), but dont has resolution");
            return;
        }

        // The preference must be saved before play(), because playVideo reads it to choose the
        // path. Trace: playing at 120000 ms in definition 2, switching to 3 frees the player,
        // play() finds none and calls startPlay, and the new player starts at 120000 on the
        // definition-3 path.
        PlayerSettings.setPreferDefinition(definition);
        LogManager.i(TAG, "jdoe 444 definition=" + definition);

        stop(STOP_CAUSE.STOP_BY_SWICH_DEF);
        play();

    }


    private void onFail(final long vid, final int site, final String errorType, final String errorMsg) {
        // Posting moves the callback from the worker thread to mLoadHandler's thread.
        mLoadHandler.post(new Runnable() {

            @Override
            public void run() {
                if (mLoadPlayUrlListener != null) {
                    mLoadPlayUrlListener.onLoadFail(vid, site, errorType, errorMsg);
                }
            }
        });

    }

    private void onSuccess(final long vid, final int site, final Map<Integer, String> sourcesMap) {
        // Posting moves the callback from the worker thread to mLoadHandler's thread.
        mLoadHandler.post(new Runnable() {

            @Override
            public void run() {
                if (mLoadPlayUrlListener != null) {
                    mLoadPlayUrlListener.onLoadSuccess(vid, site, sourcesMap);
                }
            }
        });

    }

    /**
     * 播放外部的地址
     */
    private boolean playOut() {
        LogManager.i(TAG, "playOut()");
        // Always false, so startPlay always continues to playVideo.
        return false;
    }

    /******************************* INNER CLASSES ***********************************/

    /**
     * 播放时每秒循环一次的进度更新
     */
    public class UpdateProgressHandler extends Handler {
        /**
         * Loop runs once per second while running. Created as a field initializer, so it is bound
         * to the same thread's looper as mLoadHandler.
         */
        private static final int MSG_UPDATE_PROGRESS_LOOP = 0;
        private boolean isRunning = false;

        @Override
        public void handleMessage(Message msg) {
            // A message re-arms the loop only while it is running and a non-idle player exists;
            // otherwise it is not rescheduled.
            if (isRunning && mVidePlayer != null && !mVidePlayer.isIdle()) {
                handleRegularProgress();
            }
        }

        /**
         * (此方法由handleMessage调用，故也属于主线程)
         */
        private void handleRegularProgress() {
            if (Constants.showLog) {
                LogManager.i(TAG, "handleRegularProgress(), seekcheck mPlayPosition=" + mPlayPosition);
                LogManager.i(TAG, "getPlayerStatus =" + getPlayerStatus());
            }
            // Only logs, then schedules the next tick one second later.
            sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS_LOOP, 1000);
        }

        private synchronized void start() {
            // Calling start again while running does nothing, so repeated playing states never
            // queue parallel loops.
            if (isRunning) {
                return;
            }

            isRunning = true;

            sendEmptyMessage(MSG_UPDATE_PROGRESS_LOOP);
        }

        private void stop() {
            isRunning = false;

            // Removes pending ticks so no further tick fires after stop.
            removeCallbacksAndMessages(null);
        }
    }

}
