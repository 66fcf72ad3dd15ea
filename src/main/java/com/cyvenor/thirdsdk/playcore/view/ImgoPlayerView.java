/*
 * Hosts one video view inside a FrameLayout, wires its player callbacks to listener objects held
 * in fields, and passes events on to the callbacks a host registers, while keeping per-session
 * playback statistics. startPlayer resets the counters, validates the paths and hands the video
 * view an index path or an in-memory buffer. The info listener then records buffering intervals,
 * first-frame time and download-speed samples. The ExTicker and CpuMonitor pause and resume with
 * buffering and with pause and start events. Resume positions are saved through DefinitionUtils
 * and restored by seeking in onPrepared. A weakly held Handler fades in the buffering view and
 * polls speed while buffering.
 */
package com.cyvenor.thirdsdk.playcore.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.imgo.util.ScreenUtils2;
import com.rallerel.imgo.util.ThreadManager;
import com.rallerel.media.config.NetPlayConfig;
import com.rallerel.media.player.MgtvByteBufferPlayerDataSource;
import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.player.MgtvPlayerLogger;
import com.rallerel.media.player.helper.BuildHelper;
import com.rallerel.media.player.helper.MediaCodecHelp;
import com.rallerel.media.recoder.GifRecorder;
import com.rallerel.media.report.ReportParams;
import com.rallerel.media.widget.IVideoView;
import com.rallerel.media.widget.MgtvVideoView;
import com.cyvenor.thirdsdk.playcore.breakpoint.BreakPoint;
import com.cyvenor.thirdsdk.playcore.breakpoint.BreakPointDao;
import com.cyvenor.thirdsdk.playcore.callback.ImgoPlayerReportInterface;
import com.cyvenor.thirdsdk.playcore.callback.PlayerListener;
import com.cyvenor.thirdsdk.playcore.network.NetStatusListener;
import com.cyvenor.thirdsdk.playcore.network.NetworkMonitor;
import com.cyvenor.thirdsdk.playcore.utils.CpuMonitor;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;
import com.cyvenor.thirdsdk.playcore.utils.ExTicker;
import com.cyvenor.thirdsdk.playcore.utils.PathValidator;
import com.cyvenor.thirdsdk.playcore.utils.ViewHelper;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * Almost all state is held in public fields that the listeners, the inner handler and outside
 * callers read and write directly, with no locking. A maintainer must therefore keep track of
 * which callback sets each flag and which one clears it.
 */
public class ImgoPlayerView extends FrameLayout implements ImgoPlayerReportInterface {
    public static final String TAG = "[ImgoPlayerView]";
    public static final String TAG_PLAYER_ADSDK = "adsdk";
    /**
     * Cap on the download-speed samples kept from info 700001. When the list already holds 20
     * samples the oldest is dropped before the new one is added, so getRecentDownloadSpeed
     * averages at most the last 20.
     */
    public static final int MAX_LIST_SIZE = 20;


    /**
     * Values for mCurrentDisplayType and mTargetDisplayType, read by setDisplayType. initContent
     * also compares its renderType argument against DISPLAY_TYPE_FULL_SCREEN.
     */
    public static final int DISPLAY_TYPE_DEFAULT = 0;       // 常规尺寸
    public static final int DISPLAY_TYPE_FULL_SCREEN = 1;   // 全屏播放

    /**
     * Render kinds passed to the MgtvVideoView constructor. attachVideoView turns TEXTURE into
     * SURFACE when the stored hardware-render preference is false.
     */
    public static final int RENDER_TYPE_SURFACE = 0;
    public static final int RENDER_TYPE_TEXTURE = 1;

    public static final int DISPLAY_TYPE_FULL_VIDEO = 0;

    /**
     * The render type actually in use, written by attachVideoView after any fallback to SURFACE.
     * The one-shot layout listener reads it to decide whether to rebuild the view as a surface.
     */
    public int mRenderType = RENDER_TYPE_SURFACE;

    public static final String LOGMSG_PLAYER_CALLBACK = "PlayerCallBack";

    /**
     * Receives the video view's formatted download speed about every 100 ms while buffering, sent
     * from InternalHandler. The string is "0KB/S" when no video view exists.
     */
    public interface OnBufferingListener {
        void onBuffering(String downloadSpeed);
    }

    public View mGestureView;
    public View mBufferingView;
    /**
     * Set to true by startPlayer and cleared on the first info 900. onPrepared does nothing while
     * it is false, and the ticker is started only while it is true, so each session starts the
     * ticker once.
     */
    public boolean isFirstPlay;

    /**
     * Set in onPrepared when a saved non-zero resume position was found, even if mPlayBreakPoint
     * blocked the seek. getPerformanceInfo reports it as pos_play, and startPlayer clears it.
     */
    public boolean isPosPlay = false; //break pos play
    /**
     * Becomes true on info 900 and is cleared by startPlayer. The error and surface-destroyed
     * paths save a resume position only when it is true, so a session that never showed a frame
     * saves nothing.
     */
    public boolean isPlayOK = false;
    public IVideoView mVideoView;
    public OnBufferingListener mOnBufferingListener;
    public PlayerListener.OnTickListener mOnTickListener;
    public PlayerListener.OnPreparedListener mOnPreparedListener;
    public PlayerListener.OnStartListener mOnStartListener;
    public PlayerListener.OnBufferListener mBufferListener;
    public PlayerListener.OnPauseListener mOnPauseListener;
    public PlayerListener.OnCompletionListener mOnCompletionListener;
    public PlayerListener.OnErrorListener mOnErrorListener;
    public PlayerListener.OnInfoListener mOnInfoListener;
    public PlayerListener.OnSeekCompleteListener mOnSeekCompleteListener;
    public PlayerListener.onEventInfoListener mOnEventInfoListener;
    public PlayerListener.OnChangeSourceListener mOnChangeSourceListener;
    public PlayerListener.OnWarningListener mOnWarningListener;
    /**
     * A fresh list is made for each startPlayer, and cleanUp sets the field to null. While it is
     * null, speed samples from info 700001 are simply not recorded.
     */
    public List<Integer> mDownloadSpeedList;
    public PlayerListener.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    public PlayerListener.OnUpdateStatusListener mOnUpdateStatusListener;
    public void setOnUpdateStatusListener(PlayerListener.OnUpdateStatusListener listener){
        mOnUpdateStatusListener = listener;
    }
    /**
     * Adapter installed on every video view by attachVideoView. It queries isPlaying, isPrepared
     * and isCompletion at the moment of each update and passes the three flags to the host
     * listener.
     */
    public IVideoView.OnUpdateStatusListener mUpdateStatusListener = new IVideoView.OnUpdateStatusListener() {
        @Override
        public void onUpdateStatus() {
            if(mOnUpdateStatusListener != null && mVideoView != null){
                mOnUpdateStatusListener.onUpdateStatus(isPlaying(),mVideoView.isPrepared(),mVideoView.isCompletion());
            }
        }
    };
    /**
     * Stops and replaces any existing ticker so that two tickers never call back at once. The new
     * ticker is not started here: info 900 starts it, pause and buffering pause it, and error,
     * completion, reset and startPlayer stop it. Each tick reports the current position, the
     * elapsed value the ticker passes in and the ticker's own total elapsed time.
     */
    public void setOnTickListener(PlayerListener.OnTickListener listener, int tickInterval) {
        mOnTickListener = listener;
        if (mPlayerTick != null) {
            mPlayerTick.stop();
            mPlayerTick = null;
        }
        mPlayerTick = new ExTicker(tickInterval);
        mPlayerTick.setCallback(new ExTicker.TickCallback() {
            @Override
            public void onTick(int elapsed) {
                Logger2.debug(getLogTag(), "onTick :" + elapsed, true);
                if (mOnTickListener != null) {
                    mOnTickListener.onTick(getCurrentPosition(), elapsed, mPlayerTick.getElapsed());
                }
            }
        });
    }

    public ExTicker mPlayerTick;

    /**
     * Per-session buffering statistics, all zeroed in startPlayer. They are updated only on info
     * 702 after a matching 701: an extra of 2 counts toward the seeking pair, and any other extra
     * counts toward the buffering pair.
     */
    public int mBufferingNum;
    public int mSeekingNum;
    public long mBufferingTime;
    public long mSeekingTime;
    /**
     * Time at which startPlayer accepted the request. It is the baseline for mFirstFrameCostMs and
     * mErrorCostMs, so a validation failure raised before it is set is measured from the previous
     * start.
     */
    public long mStartPlayTime;
    /**
     * Timeout values are only stored by their setters. startPlayer passes them to the video view,
     * so a change takes effect on the next startPlayer call.
     */
    public int mDataReceiveMillis;
    public int mNetworkConnectMillis;

    public int mBufferTimeoutMs;
    public long mFirstFrameCostMs;
    public long mErrorCostMs;
    public long mStartBufferingTime;
    /**
     * Stays true until the first info 900 of a session. It gates the first-frame timing, hides
     * onTsSkip warnings before playback has shown a frame, and is set back to true by startPlayer
     * and reset.
     */
    public boolean mBeforeFirstFrame = true;
    /**
     * One shared object that is overwritten at every buffer end. getLastBufferTime returns this
     * same instance, so a caller that holds it will see later values.
     */
    public BufferTime mLastBufferTime = new BufferTime();
    /**
     * Gains one "_ErrorUrl_" entry per error callback and is emptied by startPlayer. getErrorMsg
     * appends it after the video view's own message.
     */
    public String mErrorMsg = "";
    /**
     * Totals averaged by getPerformanceInfo, but only when mPerformanceTimes is non-zero. Within
     * this class they are only zeroed, in startPlayer.
     */
    public int mPerformanceTimes;
    public int mTotalCPUAdd;
    public int mTotalRSSAdd;

    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that builds the view. Message 14 fades in the buffering view and message 15 polls speed.
     */
    public Handler handler = new InternalHandler(this);
    public static final int DISMISS_BUFFERING_LAYOUT = 14;
    public static final int GET_BUFFER_NETSPEED = 15;// 获取网速
    /**
     * When false, the delayed fade-in is never scheduled, but speed polling and buffer callbacks
     * still run.
     */
    public boolean showBufferingView = true;//是否展示loading
    /**
     * Buffer extra codes. endBuffering receives 1 from startPlayer and the cleanup methods and
     * 2100 when info 702 arrives.
     */
    public static final int INFO_EXTRA_BUFFER_FIRST_LOAD = 0;//首次
    public static final int EXTRA_NORMAL_BUFFER = 1;
    public static final int EXTRA_SEEK_BUFFER = 2;//拖动缓冲
    public static final int EXTRA_END_BUFFER = 2100;

    public Context context;

    /**
     * Read by onPrepared. When set on a non-live stream, and the normal resume branch did not
     * apply, it seeks back to the position held in breakPoint after a definition switch.
     */
    private boolean changeDefinition;//标识是否在切换码率中
    public boolean isLive;
    /**
     * Loaded from breakPointDao in onPrepared when resume support is enabled, and cleared to null
     * in onInnerCompletion.
     */
    public BreakPoint breakPoint;
    public String videoPath;
    public BreakPointDao breakPointDao;

    public String videoId;
    /**
     * true after pause() and false after play(). pauseInner and exPause leave it alone, so it
     * separates a pause the user asked for from internal pauses.
     */
    public boolean mHandPause;
    /**
     * true between info 701 and 702. While it is true, onStart leaves the ticker paused, so
     * playing time is not counted during a stall.
     */
    public boolean isBufferStart = false;

    public int mCurrentDisplayType = DISPLAY_TYPE_DEFAULT;
    public int mTargetDisplayType = DISPLAY_TYPE_DEFAULT;

    /**
     * Kept here as well as in the video view, so isAccurateSeekEnable can answer even while
     * mVideoView is null.
     */
    public boolean mAccurateSeekEnable;
    public CpuMonitor mCpuMonitor = new CpuMonitor();

    /**
     * Trial length in ms; zero or less means no trial. When it is positive, getDuration returns it
     * and seekTo compares targets against the real duration to decide whether to end playback.
     */
    public int mJustLookDuration;
    public ReportParams mReportParams;
    /**
     * 1 when the source module is treated as open and 0 otherwise. openImgoSourceModule writes it,
     * and info 2803 sets it to the event's extra. supportChangeSourceAsync requires the value 1.
     */
    public int mDataSourceType;

    public static String getVersion() {
        return MgtvVideoView.getVersion();
    }

    /**
     * Prefers the render view's laid-out width to the decoded width, so once a render view exists
     * the result is in layout pixels. Returns 0 when there is no video view; getStreamInfo gives
     * the decoded size.
     */
    public int getVideoWidth() {
        int videoWidth = 0;
        if (mVideoView != null) {
            if (mVideoView.getRenderView() != null) {
                videoWidth = mVideoView.getRenderView().getWidth();
            } else {
                videoWidth = mVideoView.getVideoWidth();
            }
        }
        return videoWidth;
    }

    public int getVideoHeight() {
        int videoHeight = 0;
        if (mVideoView != null) {
            if (mVideoView.getRenderView() != null) {
                videoHeight = mVideoView.getRenderView().getHeight();
            } else {
                videoHeight = mVideoView.getVideoHeight();
            }
        }
        return videoHeight;
    }


    /**
     * Like most setters below, this only forwards to the current video view and stores nothing.
     * attachVideoView builds a new view, so forwarded settings must be applied again after a
     * rebuild.
     */
    public void setForceDecodeMode(boolean isForce) {
        if (mVideoView != null) {
            mVideoView.setForceDecodeMode(isForce);
        }
    }

    public void setPrepareStartMode(MgtvMediaPlayer.Prepared4StartMode startMode) {
        if (mVideoView != null) {
            mVideoView.setPrepared4StartMode(startMode);
        }
    }

    public void setAspectRatio(int type) {
        if (mVideoView != null) {
            mVideoView.setAspectRatio(type);
        }
    }

    /**
     * 暂停下载
     */
    public void pauseLoadData() {
        // isMgtvPlayer always returns true, so only the null check can stop this. A prepared
        // player only pauses downloading, but an unprepared one is released completely.
        if (mVideoView == null || !isMgtvPlayer()) {
            return;
        }
        if (mVideoView.isPrepared()) {
            mVideoView.pauseLoadData();
        } else {
            mVideoView.release();
        }

    }

    /**
     * 设置是否缓冲
     */
    public void setBufferStatus(boolean buffer) {
        // true resumes loading and false pauses it. Both act only on a prepared player, so calling
        // this before preparation has no effect.
        if (mVideoView == null) {
            return;
        }

        if (buffer) {
            if (isMgtvPlayer() && mVideoView.isPrepared()) {
                mVideoView.resumeLoadData();
            }

        } else {
            if (isMgtvPlayer() && mVideoView.isPrepared()) {
                mVideoView.pauseLoadData();
            }
        }
    }

    public void setAccurateSeekEnable(boolean value) {
        mAccurateSeekEnable = value;
        if (mVideoView != null) {
            mVideoView.setAccurateSeekEnable(value);
        }
    }


    /**
     * 获取播放的视频的videoid
     *
     * @return
     */
    public String getVideoId() {
        return videoId;
    }


    @Override
    public String getErrorMsg() {
        // Joins the video view's message with the local error-URL trail. With no video view, only
        // the local trail is returned.
        if (mVideoView == null) {
            return mErrorMsg;
        }

        return mVideoView.getErrorMsg() + mErrorMsg;
    }

    public int getMemoryPlayType() {
        if (mVideoView == null) {
            return 0;
        } else {
            return mVideoView.getMemoryPlayType();
        }
    }

    public void setImgoPlayerDebug(boolean enablednsFailTimes) {
        if (mVideoView != null) {
            mVideoView.setPlayerDebug(enablednsFailTimes);
        }
    }

    public void setNetConfig(NetPlayConfig netConfig) {
        if (mVideoView != null) {
            mVideoView.setNetPlayConfig(netConfig);
        }
    }

    public void setSecure(boolean isSecure) {
        if (mVideoView != null) {
            mVideoView.setSecure(isSecure);
        }
    }

    /**
     * 配置播放器加载最大重试次数
     *
     * @param loadDnsMaxRetry
     */
    public void configLoadMaxRetryTime(int loadDnsMaxRetry) {
        if (mVideoView != null) {
            mVideoView.configLoadMaxRetryTime(loadDnsMaxRetry);
        }
    }

    public void configTsNotSkip(boolean tsNotSkip) {
        if (mVideoView != null) {
            mVideoView.configTsNotSkip(tsNotSkip);
        }
    }

    public void configWeakNetSpeed(int speed) {
        if (mVideoView != null) {
            mVideoView.configWeakNetSpeed(speed);
        }
    }

    /**
     * 设置是否使用硬解开关
     *
     * @param isHardware:是否开启硬解的开关
     */
    public void setPlayerHardwareMode(boolean isHardware) {
        if (mVideoView != null) {
            mVideoView.setPlayerHardwareMode(isHardware);
        }
    }

    @Override
    public boolean isHardware() {
        // Reports hardware decoding as on when no video view exists.
        if (mVideoView != null) {
            return mVideoView.isHardware();
        }

        return true;
    }


    @Override
    public int getRenderType() {
        // Turns any value other than TEXTURE into SURFACE, so callers see only one of the two
        // constants.
        if (mRenderType == RENDER_TYPE_TEXTURE) {
            return RENDER_TYPE_TEXTURE;
        }
        return RENDER_TYPE_SURFACE;
    }

    @Override
    public String getTag() {
        return playerTag;
    }


    public void setRenderViewVisible(int visible) {
        if (mVideoView != null) {
            mVideoView.setRenderViewVisible(visible);
        }
    }
    public ImgoPlayerView(Context context) {
        super(context);
        initContent(context, ImgoPlayerView.RENDER_TYPE_SURFACE, true);
    }

    public ImgoPlayerView(Context context, int renderType) {
        super(context);
        initContent(context, renderType, true);
    }

    private boolean isEnableQualityEnhance;

    public ImgoPlayerView(Context context, int renderType, boolean isEnableQualityEnhance) {
        super(context);
        // The flag must be stored before initContent, because attachVideoView reads it to choose
        // the MgtvVideoView constructor. The other constructors leave it false.
        this.isEnableQualityEnhance = isEnableQualityEnhance;
        initContent(context, renderType, true);
    }

    public ImgoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContent(context, ImgoPlayerView.RENDER_TYPE_SURFACE, true);
    }

    public ImgoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContent(context, ImgoPlayerView.RENDER_TYPE_SURFACE, true);
    }


    /**
     * Puts the video view's log key in front of TAG when a view exists, so log lines from several
     * players can be told apart.
     */
    public String getLogTag() {
        String tag = TAG;
        if (mVideoView != null) {
            tag = "[" + mVideoView.getLogTagKey() + "]" + TAG;
        }
        return tag;
    }

    public void initContent(Context context, int renderType, boolean isAddLayout) {
        // Compares renderType with DISPLAY_TYPE_FULL_SCREEN, whose value 1 equals
        // RENDER_TYPE_TEXTURE. A texture view created with an Activity context therefore keeps the
        // screen on.
        if (context instanceof Activity && renderType == DISPLAY_TYPE_FULL_SCREEN) {
            ScreenUtils2.keepScreenOn((Activity) context);
        }
        this.context = context;
        // In a layout editor the method returns early, so mVideoView and mNetStatusMonitor stay
        // null there.
        if (isInEditMode()) {
            return;
        }
        attachVideoView(renderType);//创建mVideoView层
        mNetStatusMonitor = new NetworkMonitor();//网络状态实例
        // Hardware acceleration can only be checked once the view is attached and laid out, so the
        // check is put off to the first global layout.
        initGlobalLayoutListener();
    }

    public void initGlobalLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Raises warning 80000003 when the stored preference says the last recorded layout
                // had no hardware acceleration but this view is now accelerated.
                if (!PreferencesUtil.getBoolean("pref_player_hardware_render_open", true) && isHardwareAccelerated()) {
                    if (mOnWarningListener != null) {
                        mOnWarningListener.onWarning(80000003, "0", "");
                    }
                }

                // A texture view needs hardware acceleration. If it is missing, the current player
                // is stopped and the view is rebuilt as a surface. isTextureViewValid still reads
                // the old preference here, because the preference is updated only on the next
                // line.
                if (!isHardwareAccelerated() && mRenderType == RENDER_TYPE_TEXTURE && isTextureViewValid()) {
                    if (mVideoView != null) {
                        mVideoView.stop();
                    }
                    attachVideoView(RENDER_TYPE_SURFACE);
                }
                // Stores the result, so later views go straight to SURFACE through
                // isTextureViewValid in attachVideoView.
                PreferencesUtil.putBoolean("pref_player_hardware_render_open", isHardwareAccelerated());

                // 未开启硬件加速时, 只提示一次
                if (!isHardwareAccelerated() && !PreferencesUtil.getBoolean("pref_player_hardware_render_unsupport_reported", false)) {
                    if (mOnWarningListener != null) {
                        mOnWarningListener.onWarning(80000002, "0", "");
                        PreferencesUtil.putBoolean("pref_player_hardware_render_unsupport_reported", true);
                    }
                }
                Logger2.debug(getLogTag(), "onGlobalLayout PREF_PLAYER_HARDWARE_RENDER_OPEN:"
                        + PreferencesUtil.getBoolean("pref_player_hardware_render_open", true), true);

                // Removes itself, so the check runs once per view even though layouts repeat.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });
    }

    public void reBindTexture() {
        if (mVideoView != null) {
            mVideoView.reBindTexture();
        }
    }

    /**
     * Runs only on the first prepare of a session. It loads the saved entry and seeks before
     * passing the prepare event on. Example: a saved position of 120000 with mPlayBreakPoint true
     * gives seekTo(120000), then the host's onPrepared. With mPlayBreakPoint false there is no
     * seek, but isPosPlay still becomes true.
     */
    public IVideoView.OnPreparedListener mPreparedListener = new IVideoView.OnPreparedListener() {
        @Override
        public void onPrepared() {

            if (!isFirstPlay) {
                return;
            }
            if (mFirstPlay) {
                mFirstPlay = false;
            }
            if (DefinitionUtils.isBreakPointEnabled()) {
                breakPoint = DefinitionUtils.getBreakPoint(breakPointDao, videoId);
            }
            if (DefinitionUtils.isBreakPointEnabled() && breakPoint != null && breakPoint.getPosition() != 0) {
                if (mPlayBreakPoint) {
                    int position = breakPoint.getPosition();
                    seekTo(position);
                }
                isPosPlay = true;
            } else if (changeDefinition && !isLive && mPlayBreakPoint && breakPoint != null) {
                int position = breakPoint.getPosition();
                seekTo(position);
            }

            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared();
            }
        }
    };


    public IVideoView.OnEventInfoListener mEventInfoListener = new IVideoView.OnEventInfoListener() {
        @Override
        public void onInfo(int infoType, int infoExtra) {
            if(mOnEventInfoListener!=null){
                mOnEventInfoListener.onInfo(infoType,infoExtra);
            }
        }
    };

    /**
     * Asks the network monitor to check again, resumes the ticker unless a buffering stall is in
     * progress, starts CPU sampling, then notifies the host.
     */
    public IVideoView.OnStartListener mStartListener = new IVideoView.OnStartListener() {
        @Override
        public void onStart() {
            mNetStatusMonitor.requestCheck();
            if (!isBufferStart && mPlayerTick != null) {
                mPlayerTick.resume();
            }
            mCpuMonitor.start();
            if (mOnStartListener != null) {
                mOnStartListener.onStart();
            }

        }
    };

    /**
     * Pauses the ticker and CPU sampling before notifying the host, so the elapsed time excludes
     * paused periods.
     */
    public IVideoView.OnPauseListener mPauseListener = new IVideoView.OnPauseListener() {
        @Override
        public void onPause() {
            if (mPlayerTick != null) {
                mPlayerTick.pause();
            }
            mCpuMonitor.pause();
            if (mOnPauseListener != null) {
                mOnPauseListener.onPause();
            }
        }
    };

    public IVideoView.OnCompletionListener mCompletionListener = new IVideoView.OnCompletionListener() {
        @Override
        public void onCompletion(int what, int extra) {
            onInnerCompletion(what, extra);
        }
    };

    /**
     * Records the failing URL, stops the ticker, saves a resume position if a frame had been
     * shown, then reports the error through callbackError and unregisters the network monitor. A
     * failure while saving is caught, so the host still gets the error. Returning true marks the
     * error as handled.
     */
    public IVideoView.OnErrorListener mErrorListener = new IVideoView.OnErrorListener() {
        @Override
        public boolean onError(int what, int extra) {
            if (mVideoView != null) {
                mErrorMsg += "_ErrorUrl_" + mVideoView.getErrorUrl() + "/n";
            }
            if (mVideoView != null && isMgtvPlayer()) {
                DecimalFormat df = new DecimalFormat(".00");
            }
            if (mPlayerTick != null) {
                mPlayerTick.stop();
            }
            if (isPlayOK) {
                try {
                    DefinitionUtils.saveBreakPoint(breakPointDao, videoId, videoPath, getCurrentPosition(), getDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            callbackError(what, extra);
            mNetStatusMonitor.unregister(context);
            return true;
        }
    };

    /**
     * Measures the time from mStartPlayTime to the error before notifying. Example: a start at T
     * followed by an error at T+3500 gives mErrorCostMs 3500. startPlayer also uses this for its
     * own checks, with 110000 and 7000011.
     */
    public void callbackError(int what, int extra) {
        mErrorCostMs = System.currentTimeMillis() - mStartPlayTime;

        if (mOnErrorListener != null) {
            mOnErrorListener.onError(what, extra);
        }
    }

    public IVideoView.OnSeekCompleteListener mSeekCompleteListener = new IVideoView.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete() {
            getCurrentPosition();
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete();
            }
        }
    };


    /**
     * mPlayBreakPoint gates both the seek-to-resume in onPrepared and saveBreakPoint. The error
     * and surface-destroyed paths call DefinitionUtils directly, without it.
     */
    public boolean mFirstPlay = true;
    public boolean mPlayBreakPoint = true;

    /**
     * Handles the player's info codes and returns true in every case. isPlayOK is set before the
     * switch, so it also becomes true on later 900 events.
     */
    public IVideoView.OnInfoListener mInfoListener = new IVideoView.OnInfoListener() {
        @Override
        public boolean onInfo(int what, int extra) {
            if (what == 900) {
                isPlayOK = true;//播放成功（有了播放画面）的标志
            }
            System.out.println("onInfo what = " + what);
            switch (what) {
                // Start of a stall. It stamps the time, pauses the ticker and CPU sampling, then
                // shows the buffering UI. The event is also passed to the host after the switch.
                case 701:
                    Logger2.debug(getLogTag(), "start buffering:what" + what + "extra:" + extra, true);

                    isBufferStart = true;
                    mStartBufferingTime = System.currentTimeMillis();
                    //暂停tick并记录
                    if (mPlayerTick != null) {
                        mPlayerTick.pause();
                    }

                    //cpu monitor
                    mCpuMonitor.pause();

                    startBuffering(extra);

                    break;
                // End of a stall, counted only after a matching 701. Example: start 10000, end
                // 10750 with extra 2 gives buffertime 750, one more seek, and mSeekingTime up 750.
                // The ticker resumes only if the player is playing, and endBuffering(2100) runs
                // even without a matching start.
                case 702:
                    Logger2.debug(getLogTag(), "end buffering:what" + what + "extra:" + extra, true);

                    if (isBufferStart) {
                        if (mStartBufferingTime > 0) {
                            mLastBufferTime.buffertime = System.currentTimeMillis() - mStartBufferingTime;
                        } else {
                            mLastBufferTime.buffertime = 0L;
                        }
                        mLastBufferTime.type = BufferTime.TYPE_NORMAL;
                        if (extra == 2) {
                            mLastBufferTime.type = BufferTime.TYPE_SEEK;
                            mSeekingNum++;
                            mSeekingTime += mLastBufferTime.buffertime;
                        } else {
                            mLastBufferTime.type = BufferTime.TYPE_NORMAL;
                            mBufferingNum++;
                            mBufferingTime += mLastBufferTime.buffertime;
                        }

                        Logger2.verbose(getLogTag(), "buffering cost(ms):" + mLastBufferTime.buffertime + ",type:" + extra, true);
                        Logger2.verbose(getLogTag(), "buffering_end(ms) mBufferingNum:" + mBufferingNum + ",mBufferingTime:" + mBufferingTime, true);
                        Logger2.verbose(getLogTag(), "buffering_end(ms) mSeekingTime:" + mSeekingNum + ",mSeekingTime:" + mSeekingTime, true);

                        if (mBufferListener != null) {
                            mBufferListener.onBufferUpdate("100");
                        }

                        isBufferStart = false;
                    }


                    if (mPlayerTick != null && isPlaying()) {
                        mPlayerTick.resume();
                    }

                    //cpu monitor
                    mCpuMonitor.start();

                    endBuffering(2100);

                    break;
                // First-frame handling. The cost is measured once per session; for example, a
                // start at T and a frame at T+820 give 820. The ticker starts and the host is
                // notified only on the first 900; later 900 events return early and are not passed
                // on.
                case 900:  //有了播放画面

                    if (mBeforeFirstFrame) {
                        long tmp = System.currentTimeMillis();
                        mFirstFrameCostMs = tmp - mStartPlayTime;
                        mBeforeFirstFrame = false;
                        Logger2.verbose(getLogTag(), "MEDIA_INFO_RENDERING_START cost(ms):" + mFirstFrameCostMs, true);
                    }
                    if (isFirstPlay) {
                        if (mPlayerTick != null) {
                            mPlayerTick.start();
                        }
                        if (mOnInfoListener != null) {
                            mOnInfoListener.onInfo(what, extra);
                        }
                        isFirstPlay = false;
                    }
                    return true;
                // Speed sample in extra. With 20 samples already stored, the oldest is removed
                // before adding, so the list stays at 20. It returns before the generic forward,
                // so the host never sees this code.
                case 700001:
                    try {
                        if (mDownloadSpeedList != null) {
                            if (mDownloadSpeedList.size() >= MAX_LIST_SIZE) {
                                mDownloadSpeedList.remove(0);
                            }
                            mDownloadSpeedList.add(extra);
                        }
                    } catch (Exception e) {

                    }
                    return true;
                // Stores the data source type from extra, then falls through to the generic
                // forward below.
                case 2803:
                    mDataSourceType = extra;
                    break;
            }

            // Passes on 701, 702, 2803 and every code the switch does not handle.
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(what, extra);
            }
            return true;
        }
    };

    /**
     * Passes warnings on unchanged. TS skip notices are dropped until the first frame, so start-up
     * skips are not reported.
     */
    public MgtvPlayerListener.OnWarningListener mWaringListener = new MgtvPlayerListener.OnWarningListener() {

        @Override
        public void onWarning(int what, String msg, String url, Object obj) {
            if (mOnWarningListener != null)
                mOnWarningListener.onWarning(what, msg, url);
        }

        @Override
        public void onTsSkip(String url, int skipLevel, int skipInterval) {
            if (isBeforeFirstFrame()){
                return;
            }
            if (mOnWarningListener != null){
                mOnWarningListener.onTsSkip(url,skipLevel,skipInterval);
            }
        }
    };

    @Override
    public boolean isBeforeFirstFrame() {
        return mBeforeFirstFrame;
    }

    public IVideoView.SurfaceHolderListener mSurfaceHolderListener = new IVideoView.SurfaceHolderListener() {
        @Override
        public void surfaceCreated() {
            System.out.println("mSurfaceHolderListener surfaceCreated ");
        }

        @Override
        public void surfaceChanged() {
            System.out.println("mSurfaceHolderListener surfaceChanged ");
        }

        // Saves the resume position when the surface goes away during a session that showed a
        // frame and has not completed.
        @Override
        public void surfaceDestroyed() {
            if (isPlayOK && !mVideoView.isCompletion()) {
                DefinitionUtils.saveBreakPoint(breakPointDao, videoId, videoPath, getCurrentPosition(), getDuration());
            }
            System.out.println("mSurfaceHolderListener surfaceDestroyed ");
        }
    };

    /**
     * Negative targets are ignored. With a trial length set, a target at or past the real duration
     * stops playback and reports completion (0, 0), which also deletes the saved position.
     * Example: with a trial of 360000 and a real duration of 600000, seekTo(600000) completes,
     * while seekTo(400000) is passed to the player.
     */
    public void seekTo(int msec) {
        if (msec < 0) {
            return;
        }
        Logger2.debug(TAG, "mJustLookDuration:" + mJustLookDuration + "   realDuration:" + getRealDuration() + "    position:" + msec, true);
        if (mJustLookDuration > 0 && msec >= getRealDuration()) {
            stop();
            onInnerCompletion(0, 0);    //拖动超过试看时长时停止播放并回调完成
        } else {
            if (mVideoView != null) {
                mVideoView.seekTo(msec);
            }
        }
    }

    public IVideoView.OnChangeSourceListener mChangeSourceListener = new IVideoView.OnChangeSourceListener() {
        @Override
        public void onChangeSourceSuccess(String url, int errorCode, int extra) {
            if (mOnChangeSourceListener != null) {
                mOnChangeSourceListener.onChangeSourceSuccess(url, errorCode, extra);
            }
        }

        @Override
        public void onChangeSourceFailed(String url, int errorCode, int extra) {
            if (mOnChangeSourceListener != null) {
                mOnChangeSourceListener.onChangeSourceFailed(url, errorCode, extra);
            }

        }

        @Override
        public void onChangeSourceInfo(String url, int infoCode, int extra) {
            if (mOnChangeSourceListener != null) {
                mOnChangeSourceListener.onChangeSourceInfo(url, infoCode, extra);
            }
        }
    };

    /**
     * A what of 0 deletes the stored resume position, so a finished video starts from the
     * beginning next time. The method then stops the ticker, drops the cached breakPoint, notifies
     * the host and unregisters the network monitor.
     */
    public void onInnerCompletion(int what, int extra) {
        if (what == 0) {
            removeRecordPoint();
        }
        if (mPlayerTick != null) {
            mPlayerTick.stop();
        }
        breakPoint = null;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(what, extra);
        }

        mNetStatusMonitor.unregister(context);
    }

    public void setIsChangeDefinition(boolean type) {
        changeDefinition = type;
    }

    /**
     * 设置直播模式
     *
     * @param live
     */
    public void setLiveMode(boolean live) {
        if (mVideoView != null) {
            mVideoView.setLiveMode(live);
        }
    }

    /**
     * Needs both a DAO and a non-blank videoId. The deletion itself goes through getContext(), not
     * the DAO.
     */
    public void removeRecordPoint() {
        if (breakPointDao == null) {
            return;
        }
        if (videoId != null && !videoId.trim().equals("")) {
            Logger2.debug(getLogTag(), "saveRecordPoint videoId:" + videoId, true);

            DefinitionUtils.removeBreakPoint(getContext(), videoId);
        }
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    /**
     * 开始播放
     *
     * @param url
     * @param videoId
     */
    public void startPlayer(String logTag, String sData, String url, String sIndex, String videoId) {
        // Order matters. First the null-view check (110000), then clearing any leftover loading UI
        // and the ticker, then path checks (7000011). On any failure the state of the previous
        // session is left untouched.
        if (mVideoView == null) {
            callbackError(110000, 0);
            return;
        }
        mErrorMsg = "";

        endBuffering(1);

        if (mPlayerTick != null) {
            mPlayerTick.stop();
        }
        if (url == null || "".equals(url.trim())) {
            callbackError(7000011, 0);
            mNetStatusMonitor.unregister(context);
            return;
        }

        int pathStatus = PathValidator.checkPath(url);
        // pathStatus is reassigned inside the condition, so the reported extra belongs to
        // whichever path failed. Example: url gives 0 and sIndex gives 3, so the call is
        // callbackError(7000011, 3). An empty sIndex is not checked.
        if (pathStatus != 0 || (!TextUtils.isEmpty(sIndex) && (pathStatus = PathValidator.checkPath(sIndex)) != 0)) {
            callbackError(7000011, pathStatus);
            mNetStatusMonitor.unregister(context);
            return;
        }


        if (mDownloadSpeedList != null) {
            mDownloadSpeedList.clear();
            mDownloadSpeedList = null;
        }

        // Runs before videoId, videoPath and the counters are replaced, so the previous video's
        // position is saved under its own id.
        saveBreakPoint();

        mDownloadSpeedList = new LinkedList<Integer>();
        isBufferStart = false;
        isPlayOK = false;//没有第一帧的画面上报就为false
        isFirstPlay = true;

        this.videoId = videoId;

        // 记录起始播放时间，用于计算从点击到播放，到第一帧的时长、错误时长等等
        mBeforeFirstFrame = true;
        mFirstFrameCostMs = 0L;
        mErrorCostMs = 0L;
        mStartPlayTime = System.currentTimeMillis();

        isPosPlay = false;
        mPerformanceTimes = 0;
        mTotalCPUAdd = 0;
        mTotalRSSAdd = 0;
        mBufferingNum = 0;
        mBufferingTime = 0L;
        mSeekingNum = 0;
        mSeekingTime = 0L;

        mVideoView.setTimeout(mNetworkConnectMillis, mDataReceiveMillis);

        mVideoView.setBufferTimeout(mBufferTimeoutMs);

        // Closes the source module unless async source switching is supported and sIndex is a
        // supported URL. This also sets mDataSourceType to 0, which in turn makes
        // supportChangeSourceAsync false.
        if (!supportChangeSourceAsync() || !DefinitionUtils.isSupportedUrl(sIndex)) {
            openImgoSourceModule(false);
        }
        mVideoView.setReportParams(mReportParams);//分区域上报参数
        mVideoView.setDisableAudioFocus(true);

        // A non-empty sData is turned into bytes with the platform default charset and played from
        // memory. Otherwise sIndex is used as the path. url itself is only kept as videoPath for
        // resume entries.
        if (TextUtils.isEmpty(sData)) {
            if (isFirstPlay) {
                mVideoView.setVideoPath(sIndex);
            } else {
                mVideoView.resetVideoPath(sIndex);
            }
        } else {
            MgtvByteBufferPlayerDataSource dataSource = new MgtvByteBufferPlayerDataSource(sData.getBytes());
            mVideoView.setVideoDataSource(dataSource);
        }
        this.videoPath = url;
        // Registered once all checks have passed. The error, completion, cleanup and
        // failed-validation paths unregister it.
        mNetStatusMonitor.register(context);
    }

    public void toPlay() {
        play();
        Logger2.debug(TAG, "toPlay():", true);
    }

    /**
     * Marks the pause as user-requested, then delegates. Internal callers use pauseInner or
     * exPause so that mHandPause stays unchanged.
     */
    public void pause() {
        mHandPause = true;
        System.out.println("mPlayerControl pause2  ");
        pauseInner();
        Logger2.debug(TAG, "pause()", true);
    }

    public void pauseInner() {
        System.out.println("mPlayerControl pauseInner  ");
        if (mVideoView != null) {
            mVideoView.pause();
        }

        Logger2.debug(TAG, "pauseInner()", true);
    }

    /**
     * Clears mHandPause even when there is no video view to start.
     */
    public void play() {
        if (mVideoView != null) {
            mVideoView.start();
        }
        mHandPause = false;
        Logger2.debug(TAG, "play()", true);
    }

    public void stop() {
        if (mVideoView != null) {
            mVideoView.stop();
        }
        Logger2.debug(TAG, "stop()", true);
    }

    public void release() {
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    public void toPause() {
        pause();
        Logger2.debug(TAG, "toPause():", true);
    }

    @Override
    public int getCurrentPosition() {
        if (mVideoView != null) {
            return mVideoView.getCurrentPosition();
        }

        return 0;
    }


    /**
     * 设置了试看时长时返回试看时长
     *
     * @return
     */
    @Override
    public int getDuration() {
        // When a trial length is set it is returned instead of the real length, so the duration
        // saved with resume positions is the trial length. getRealDuration returns the player's
        // value.
        if (mJustLookDuration > 0) {
            return mJustLookDuration;
        }


        if (mVideoView != null) {
            return mVideoView.getDuration();
        }

        return 0;
    }

    @Override
    public boolean isCompletion() {
        // With no video view, playback counts as completed.
        if (mVideoView != null) {
            return mVideoView.isCompletion();
        }
        return true;
    }

    public int getRealDuration() {
        if (mVideoView != null) {
            return mVideoView.getDuration();
        }

        return 0;
    }

    /**
     * Turns the buffered percentage into milliseconds. Example: 40 percent of 300000 gives 40 *
     * 300000 / 100 = 120000, computed in int arithmetic.
     */
    public int getTotalBuffering() {
        if (mVideoView != null) {
            // 缓冲百分比换算为时长
            return mVideoView.getTotalBuffering() * mVideoView.getDuration() / 100;
        }
        return 0;
    }

    /**
     * Copies the list before summing, because the info callback may be adding samples at the same
     * time; any exception gives 0. Example: samples 2000 and 4000 give 6000 / (2 * 1000) = 3.0.
     */
    public float getRecentDownloadSpeed() {
        if (mDownloadSpeedList != null && mDownloadSpeedList.size() > 0) {
            long total = 0L;
            float sum;
            int size;
            try {
                List<Integer> speeds = new LinkedList<>(mDownloadSpeedList);
                for (Integer speed : speeds) {
                    total += (long) speed.intValue();
                }
                sum = total;
                size = speeds.size();
            } catch (Exception e) {
                return 0.0F;
            }
            return sum / (size * 1000);
        }
        return 0.0F;
    }

    public void setDataReceiveTimeout(int timeoutMs) {
        mDataReceiveMillis = timeoutMs;
    }

    public void setNetWorkConnectTimeout(int timeoutMs) {
        mNetworkConnectMillis = timeoutMs;
    }

    public void setBufferTimeout(int timeoutMs) {
        mBufferTimeoutMs = timeoutMs;
    }

    /**
     * 暂停
     */
    public void exPause() {
        // Pauses playback and, once prepared, downloading too. It does not set mHandPause.
        Logger2.debug(TAG, "exPause", true);
        if (mVideoView != null) {
            mVideoView.pause();
            if (isMgtvPlayer()) {
                if (mVideoView.isPrepared()) {
                    mVideoView.pauseLoadData();
                }
            }
        }
    }

    /**
     * 是否进行中
     */
    public boolean isPlaying() {
        // Any Throwable from the player counts as not playing, so callers such as onKeyDown never
        // see it.
        try {
            return mVideoView == null ? false : mVideoView.isPlaying();
        } catch (Throwable e) {
        }
        return false;
    }

    public void reset(boolean isSavebreakpoint) {
        reset(isSavebreakpoint, false);
        Logger2.debug(TAG, "reset(" + isSavebreakpoint + ")", true);
    }

    /**
     * 重置播放器
     *
     * @param isSavebreakpoint
     * @param isReleaseDecoder 是否重置渲染
     */
    public void reset(boolean isSavebreakpoint, boolean isReleaseDecoder) {
        // The position is saved first, while the player still has it, before cleanUri and reset
        // clear the player. isLive goes back to false, so callers must set it again for the next
        // stream.
        if (isSavebreakpoint) {
            saveBreakPoint(); //记录播放断点
        }

        mBeforeFirstFrame = true;
        isBufferStart = false;
        isLive = false;
        if (mPlayerTick != null) {
            mPlayerTick.stop();
        }
        if (mVideoView != null) {
            mVideoView.cleanUri();
            mVideoView.reset();
            if (isReleaseDecoder) {
                mVideoView.resetRender();
            }
        }
        Logger2.debug(TAG, "reset(" + isSavebreakpoint + "," + isReleaseDecoder + ")", true);
    }


    /**
     * 清理播放器,所有的资源，网络请求都会被释放, 不建议使用
     */
    @Deprecated
    public void cleanUpAsync() {
        // Same steps as cleanUp, except that the player is released on a background executor so
        // the calling thread is not blocked. mVideoView is read when the task runs, and the DAO is
        // released immediately.
        mCpuMonitor.stop();

        mFirstPlay = true;
        isBufferStart = false;

        Logger2.debug(getLogTag(), "cleanupAsync", true);

        //停止loading动画
        endBuffering(1);
        //停止tick
        if (mPlayerTick != null) {
            mPlayerTick.stop();
        }
        //清理mBufferingView动画
        if (mBufferingView != null) {
            mBufferingView.clearAnimation();
        }
        if (mDownloadSpeedList != null) {
            mDownloadSpeedList.clear();
            mDownloadSpeedList = null;
        }
        ThreadManager.getShortExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mVideoView != null) {
                        mVideoView.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (breakPointDao != null) {
            breakPointDao.release();
        }

        if (mNetStatusMonitor != null) {
            mNetStatusMonitor.unregister(context);
        }
    }

    /**
     * 清理播放器,所有的资源，网络请求都会被释放
     */
    public void cleanUp() {
        // The DAO release shares the try with the player release, so an exception from
        // mVideoView.release() also skips the DAO release.
        mCpuMonitor.stop();

        mFirstPlay = true;
        isBufferStart = false;

        Logger2.debug(getLogTag(), "cleanup", true);

        //停止loading动画
        endBuffering(1);
        //停止tick
        if (mPlayerTick != null) {
            mPlayerTick.stop();
        }
        //清理mBufferingView动画
        if (mBufferingView != null) {
            mBufferingView.clearAnimation();
        }
        if (mDownloadSpeedList != null) {
            mDownloadSpeedList.clear();
            mDownloadSpeedList = null;
        }

        try {
            mVideoView.release();
            if (breakPointDao != null) {
                breakPointDao.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mNetStatusMonitor != null) {
            mNetStatusMonitor.unregister(context);
        }
    }


    /**
     * Each report getter builds a new snapshot object, so later changes to the counters do not
     * change results already returned.
     */
    @Override
    public BufferingInfo getBufferingInfo() {
        BufferingInfo info = new BufferingInfo();
        info.buffering_num = mBufferingNum;
        info.buffering_time = mBufferingTime;
        return info;
    }

    @Override
    public SeekingInfo getSeekingInfo() {
        SeekingInfo info = new SeekingInfo();
        info.seeking_num = mSeekingNum;
        info.seeking_time = mSeekingTime;
        return info;
    }

    /**
     * Returns "unknown" below API 16 or when the codec query throws.
     */
    public static String getH264Decoder() {
        String decoder = "unknown";
        try {
            if (BuildHelper.isApi16_JellyBeanOrLater()) {
                decoder = MediaCodecHelp.getH264Decoder(false);
            }
        } catch (Exception e) {
        }
        return decoder;
    }

    /**
     * Uses the decoded stream size, unlike getVideoWidth and getVideoHeight, which prefer the
     * render view's size.
     */
    @Override
    public StreamInfo getStreamInfo() {
        StreamInfo info = new StreamInfo();
        if (mVideoView == null) {
            return info;
        }
        info.videoW = mVideoView.getVideoWidth();
        info.videoH = mVideoView.getVideoHeight();
        info.bitRate = mVideoView.getBitRate();
        info.fps = mVideoView.getFPS();
        return info;
    }


    @Override
    public BufferTime getLastBufferTime() {
        return mLastBufferTime;
    }

    @Override
    public TimeCostInfo getTimeCostInfo() {
        TimeCostInfo info = new TimeCostInfo();
        info.first_frame_cost_ms = mFirstFrameCostMs;
        info.error_cost_ms = mErrorCostMs;
        return info;
    }

    @Override
    public boolean isImgoSourceModuleOpen() {
        if (mVideoView != null) {
            return mVideoView.isImgoSourceModuleOpen();
        } else {
            return false;
        }
    }

    public void setTsFlowTag(String tag) {
        if (mVideoView != null) {
            mVideoView.setTsFlowTag(tag);
        }
    }

    @Override
    public int getDataSourceType() {
        return mDataSourceType;
    }

    public boolean isSupport3X() {
        if (mVideoView != null) {
            return mVideoView.support3X();
        }
        return false;
    }


    @Override
    public boolean isAccurateSeekEnable() {
        return mAccurateSeekEnable;
    }

    /**
     * 获取是否在切换码率中
     *
     * @return
     */
    public boolean getIsChangeDefinition() {
        return changeDefinition;
    }


    public NetworkMonitor mNetStatusMonitor;

    public void setOnNetStatusChangedListener(NetStatusListener listener) {
        mNetStatusMonitor.setListener(listener);
    }

    public void netMonitorNotPause() {
        if (mNetStatusMonitor != null) {
            mNetStatusMonitor.clearPending();
        }
    }

    public void setOnWarningListener(PlayerListener.OnWarningListener l) {
        mOnWarningListener = l;
    }

    public void setVolume(float level) {
        if (mVideoView != null) {
            mVideoView.setVolume(level, level);
        }
    }

    public void setOnBufferListener(PlayerListener.OnBufferListener listener) {
        mBufferListener = listener;
    }

    public void setOnPauseListener(PlayerListener.OnPauseListener listener) {
        mOnPauseListener = listener;
    }

    public void setOnCompletionListener(PlayerListener.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnChangeSourceListener(PlayerListener.OnChangeSourceListener l) {
        mOnChangeSourceListener = l;
    }

    public void setOnErrorListener(PlayerListener.OnErrorListener listener) {
        mOnErrorListener = listener;
    }


    public void setOnInfoListener(PlayerListener.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    /**
     * 设置信息回调接口
     * @param listener
     */
    public void setOnEventInfoListener(PlayerListener.onEventInfoListener listener){
        mOnEventInfoListener = listener;
    }

    public void setOnStartListener(PlayerListener.OnStartListener listener) {
        mOnStartListener = listener;
    }

    public void setOnPreparedListener(PlayerListener.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(PlayerListener.OnVideoSizeChangedListener l) {
        mOnVideoSizeChangedListener = l;
    }


    public void setOnSeekCompleteListener(PlayerListener.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    /**
     * true from showBufferingView until hideBufferingView. Both handler messages check it, so
     * clearing it cancels the pending fade-in effect and stops speed polling.
     */
    public boolean mBuffering;
    /**
     * The host is always told that buffering started. When loading was paused on purpose through
     * pauseLoadData or setBufferStatus, the loading UI and polling are not started.
     */
    public void startBuffering(int extra) {
        if (mBufferListener != null) {
            mBufferListener.onStartBuffer(extra);
        }
        if (!isDataLoaderPaused()) {
            //extra：1正常缓冲，2拖动缓冲
            showBufferingView();
        }
    }

    /**
     * The host is notified even when no buffering was in progress. The view is hidden only if
     * showBufferingView ran.
     */
    public void endBuffering(int heartRate) {
        if (mBufferListener != null) {
            mBufferListener.onEndBuffer(heartRate);
        }

        if (!mBuffering) return;
        hideBufferingView();

    }

    /**
     * Calls hide first to cancel any pending fade-in and reset the state. The fade-in is delayed
     * 500 ms so short stalls do not flash, and is scheduled only when the view is INVISIBLE, not
     * GONE. Speed polling starts at once.
     */
    public void showBufferingView() {
        hideBufferingView();

        if (showBufferingView) {
            if (mBufferingView != null && mBufferingView.getVisibility() == View.INVISIBLE) {
                handler.removeMessages(DISMISS_BUFFERING_LAYOUT);
                handler.sendEmptyMessageDelayed(DISMISS_BUFFERING_LAYOUT, 500);
            }
        }
        mBuffering = true;
        handler.removeMessages(GET_BUFFER_NETSPEED);
        handler.sendEmptyMessage(GET_BUFFER_NETSPEED);
    }

    /**
     * Fades the view out only if it is visible and buffering. mBuffering is cleared in every case.
     */
    public void hideBufferingView() {
        handler.removeMessages(DISMISS_BUFFERING_LAYOUT);
        if (mBufferingView != null && mBufferingView.getVisibility() == View.VISIBLE && mBuffering) {
            mBufferingView.startAnimation(AnimationUtils.loadAnimation(
                    context, android.R.anim.fade_out));
            mBufferingView.setVisibility(View.INVISIBLE);
        }
        mBuffering = false;
    }


    /**
     * 设置线路
     *
     * @param info
     */
    public void setDataSourceInfo(MgtvMediaPlayer.DataSourceInfo info) {
        if (mVideoView != null) {
            mVideoView.setDataSourceInfo(info);
        }
    }


    /**
     * 切换清晰度时，需要改变libpath的值
     */
    public void changeSourceAsync(final String libPath, final int defKey, final int from, int retryCount) {
        // Switches sources in place when the player supports it. Otherwise it reports failure
        // 7000013 to the host and closes the source module, which sets mDataSourceType to 0.
        if (mVideoView == null || !isMgtvPlayer()) {
            return;
        }

        if (supportChangeSourceAsync() && DefinitionUtils.isSupportedUrl(libPath)) {
            mVideoView.changeSourceAsync(libPath, defKey, from, retryCount);
        } else {
            if (mOnChangeSourceListener != null) {
                mOnChangeSourceListener.onChangeSourceFailed(libPath, 7000013, 0);
            }

            openImgoSourceModule(false);
        }
    }

    /**
     * All three conditions must hold: the module is open, the device is not x86, and
     * mDataSourceType is 1.
     */
    public boolean supportChangeSourceAsync() {
        if (mVideoView == null) {
            return false;
        }

        return mVideoView.isImgoSourceModuleOpen()
                && !BuildHelper.supportX86()
                && mDataSourceType == 1;
    }

    public void setStreamKey(int StreamKey) {
        if (mVideoView != null) {
            mVideoView.setStreamKey(StreamKey);
        }
    }


    public void setRenderFilter(IVideoView.RenderFilter renderFilter) {
        if (mVideoView != null) {
            mVideoView.setRenderFilter(renderFilter);
        }
    }

    public void setFileStartTimeMs(float time) {
        if (mVideoView != null) {
            mVideoView.setFileStartTimeFloatS(time);
        }
    }

    // 设置起始时间, 单位 ms
    public void setStartPosMs(int time) {
        if (mVideoView != null) {
            mVideoView.setStartPosMs(time);
        }
    }

    public void setPlayBackSpeed(float speed) {
        if (mVideoView != null && isMgtvPlayer()) {
            mVideoView.setPlaybackSpeed(speed);
        }
    }

    public void setNetAddrinfo(int interval, int port) {
        if (mVideoView != null) {
            mVideoView.setNetAddrinfo(interval, port);
        }
    }

    public void setNetBlock(boolean needBlock) {
        if (mVideoView != null) {
            mVideoView.setNETIsBroken(needBlock);
        }

    }

    /**
     * Always returns true, so every isMgtvPlayer() guard in this class reduces to its null check.
     */
    public boolean isMgtvPlayer() {
        return true;
    }

    public boolean isDataLoaderPaused() {
        if (mVideoView != null) {
            return mVideoView.isDataLoadPaused();
        }
        return false;
    }

    public void setBackgroundStatus(boolean isBackground) {
        if (mVideoView != null) {
            mVideoView.setBackground(isBackground);
        }
    }

    public void setNetAddrinfo(int mobileInterval, int wifiInterval, boolean vpnInterval) {
        if (mVideoView != null) {
            mVideoView.setNetAddrinfo(mobileInterval, wifiInterval, vpnInterval);
        }
    }

    /**
     * The target is stored before the size check, so when the video size is still unknown the
     * method returns with the current type unchanged, and a later call with the same type will try
     * again. Full screen matches the screen width and keeps the aspect ratio. Example: a 1280x720
     * video on a 1920-wide screen gives 720 * 1920 / 1280 = 1080 high.
     */
    public void setDisplayType(int type, boolean isForceChange) {
        if (mVideoView == null || (mCurrentDisplayType == type && !isForceChange)) {
            return;
        }
        mTargetDisplayType = type;
        View renderView = (View) mVideoView;
        int width = mVideoView.getVideoWidth();
        int height = mVideoView.getVideoHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (mTargetDisplayType == DISPLAY_TYPE_FULL_SCREEN) {
            Point point = ScreenUtils2.getScreenSize(context);
            if (point == null) {
                return;
            }


            int containerWidth = point.x;
            int conmputeHeght = height * containerWidth / width;

            android.widget.FrameLayout.LayoutParams lp =
                    new android.widget.FrameLayout.LayoutParams(
                            containerWidth,
                            conmputeHeght,
                            Gravity.CENTER);
            renderView.setLayoutParams(lp);
        } else {
            // 按父布局高度取16:9的宽度
            FrameLayout.LayoutParams lp = null;
            if (renderView.getParent() != null) {
                // The width is the parent's height times 16/9. Example: a parent 540 high gives
                // 960. With no parent, a fixed width of 1920 is used.
                int parentWidth = ((View) renderView.getParent()).getHeight() * 16 / 9;
                lp = new android.widget.FrameLayout.LayoutParams(
                        parentWidth,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER);
            } else {
                lp = new android.widget.FrameLayout.LayoutParams(
                        1920,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER);
            }

            renderView.setLayoutParams(lp);

        }
        mCurrentDisplayType = mTargetDisplayType;

    }

    public void setZOrderMediaOverlay(boolean enforce){
        if (mVideoView != null) {
            mVideoView.setZOrderMediaOverlay(enforce);
        }
    }

    public long getLoadingSpeed() {
        if(mVideoView!=null) {
            return  mVideoView.getDLSpeedB();
        }else{
            return 0L;
        }
    }

    public boolean isSupportedSnapshot(){
        if (mVideoView != null) {
            return mVideoView.isSupportedSnapshot();
        }
        return false;
    }

    public Bitmap getSnapshot(int pro,int currentPhoto){
        if(mVideoView!=null && mVideoView.isSupportedSnapshot()){
            return mVideoView.getSnapshot(pro, currentPhoto);
        }else {
            return null;
        }
    }

    public GifRecorder getGifRecorder() {
        return mVideoView != null ? mVideoView.getGifRecorder() : null;
    }

    @Override
    public PerformanceInfo getPerformanceInfo() {
        PerformanceInfo info = new PerformanceInfo();
        if (mPerformanceTimes != 0) {
            // Integer averages. Example: a CPU total of 300 over 4 samples gives 75.
            info.cpuRatio = mTotalCPUAdd / mPerformanceTimes;
            info.RSS = mTotalRSSAdd / mPerformanceTimes;
        }
        if (isPosPlay) {
            info.pos_play = 1;
        } else {
            info.pos_play = 0;
        }
        return info;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys are handled only once the player is prepared. System keys fall through to super.
        // Headset and play/pause keys toggle playback and are consumed. The stop key pauses, then
        // still reaches super.
        if (mVideoView != null && mVideoView.isPrepared()) {

            switch (keyCode) {
                case KeyEvent.KEYCODE_MENU:
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                case KeyEvent.KEYCODE_CALL:
                case KeyEvent.KEYCODE_ENDCALL:
                    break;
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    if (isPlaying()) {
                        pause();
                        Logger2.debug("[ImgoPlayerView]", "onKeyDown():pause", true);
                    } else {
                        play();
                        Logger2.debug("[ImgoPlayerView]", "onKeyDown():play", true);
                    }
                    return true;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    if (isPlaying()) {
                        pause();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Toggles between pause and play, but only once the player is prepared. It uses pause(), so
     * the pause is marked as user-requested.
     */
    public void doubleClick() {
        if (mVideoView.isPrepared()) {
            if (isPlaying()) {
                pause();
                Logger2.debug("[ImgoPlayerView]", "doubleClick():pause", true);
            } else {
                play();
                Logger2.debug("[ImgoPlayerView]", "doubleClick():play", true);
            }
        }
    }

    public void setJustLookDuration(int justLookDuration) {
        mJustLookDuration = justLookDuration;
    }

    public void saveBreakPoint() {
        // Skips a zero position, disabled resume, a missing view, a blank id and completed
        // playback. The saved duration comes from getDuration, so it is the trial length when one
        // is set.
        if (getCurrentPosition() != 0 && mPlayBreakPoint && mVideoView != null && videoId != null && !videoId.trim().equals("")) {
            if (!mVideoView.isCompletion()) {
                Logger2.debug(getLogTag(), "saveBreakPoint videoId:" + videoId, true);
                DefinitionUtils.saveBreakPoint(breakPointDao, videoId, videoPath, getCurrentPosition(), getDuration());
            }
        }
    }

    /**
     * Writes mDataSourceType even with no video view, so supportChangeSourceAsync reflects the
     * requested state.
     */
    public void openImgoSourceModule(boolean enable) {
        if (enable) {
            mDataSourceType = 1;
        } else {
            mDataSourceType = 0;
        }
        if (mVideoView != null) {
            mVideoView.openImgoDSModule(enable);
        }
    }

    public void setReportParams(ReportParams reportParams) {
        mReportParams = reportParams;
    }

    @Override
    public ReportParams getReportParams() {
        return mReportParams;
    }


    /**
     * Static and holding only a weak reference, so queued buffering messages do not keep a
     * discarded view alive. Messages that arrive after the view has been collected are ignored.
     */
    public static class InternalHandler extends Handler {
        public WeakReference<ImgoPlayerView> wrObj;

        public InternalHandler(ImgoPlayerView view) {
            wrObj = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (wrObj == null || wrObj.get() == null) {
                return;
            }
            ImgoPlayerView view = wrObj.get();
            switch (msg.what) {
                // Reached 500 ms after showBufferingView. If buffering is still going on, the view
                // fades in. When the animation ends it stays VISIBLE if buffering continues, or
                // fades out again if buffering ended meanwhile.
                case DISMISS_BUFFERING_LAYOUT:
                    if (view.mBuffering) {
                        Animation animation = AnimationUtils.loadAnimation(view.context, android.R.anim.fade_in);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                ImgoPlayerView playerView = wrObj.get();
                                if (playerView != null) {
                                    if (playerView.mBuffering) {
                                        playerView.mBufferingView.setVisibility(View.VISIBLE);
                                    } else {
                                        playerView.mBufferingView.startAnimation(AnimationUtils.loadAnimation(
                                                playerView.context, android.R.anim.fade_out));
                                    }
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        view.mBufferingView.startAnimation(animation);
                    }
                    break;
                // Polling loop. It reports speed and buffer percentage, then posts itself again
                // after 100 ms while mBuffering holds. One second of buffering gives about ten
                // callbacks to each listener.
                case GET_BUFFER_NETSPEED:
                    if (view.mBuffering) {
                        if (view.mOnBufferingListener != null) {
                            view.mOnBufferingListener.onBuffering(view.mVideoView != null
                                    ? view.mVideoView.getDLSpeedFormat() : "0KB/S");
                        }
                        if (view.mBufferListener != null) {
                            view.mBufferListener.onBufferUpdate(view.mVideoView != null
                                    ? String.valueOf(view.mVideoView.getBufferingPercentage()) : "0");
                        }
                        // 缓冲期间每100ms刷新一次
                        view.handler.sendEmptyMessageDelayed(GET_BUFFER_NETSPEED, 100L);
                    }
                    break;
            }
        }
    }

    public static class BufferingInfo {
        public int buffering_num;
        public long buffering_time;
    }

    public static class SeekingInfo {
        public int seeking_num;
        public long seeking_time;
    }

    public static class TimeCostInfo {
        public long first_frame_cost_ms;
        public long error_cost_ms;
    }

    public static class StreamInfo {
        public int videoW;
        public int videoH;
        public int bitRate;
        public int fps;
    }

    public static class PerformanceInfo {
        public int cpuRatio;
        public int RSS;
        public int pos_play;
    }

    /**
     * Filled at every buffer end. type is TYPE_SEEK when the 702 extra was 2, otherwise
     * TYPE_NORMAL, and buffertime is the stall length in ms.
     */
    public static class BufferTime {
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_SEEK = 1;
        public int type;
        public long buffertime;
    }

    /**
     * attachVideoView calls this with false on every new view, so a host must enable it again
     * after any rebuild.
     */
    public void setLastFrameRecovery(boolean enabled){
        if(mVideoView!=null){
            mVideoView.setLastFrameRecovery(enabled);
        }
    }

    public MgtvMediaPlayer.PlayerExtraInfo getPlayerExtraInfo() {
        if (mVideoView != null) {
            return mVideoView.getPlayerExtraInfo();
        }
        return null;
    }

    @Override
    public String getPlayerVersion() {
        if (mVideoView != null) {
            return mVideoView.getPlayerVersion();
        }
        return "default";
    }

    public void setTag(String tag) {
        playerTag = tag;
    }

    /**
     * Returned by getTag. Note that setTag(String) stores only this field.
     */
    public String playerTag = "default";

    static {
        MgtvPlayerLogger.setLogCallback(new MgtvPlayerLogger.OnLogCallback() {
            @Override
            public void onLogCb(int level, String category, String tag, String msg) {
                switch (level) {
                    case 0:
                        Logger2.verbose(tag, "(debug)" + msg, true);
                        break;
                    case 1:
                        Logger2.debug(tag, "(info)" + msg, true);
                        break;
                    case 2:
                        Logger2.info(tag, "(warn)" + msg, true);
                        break;
                    case 3:
                        Logger2.error(tag, "(error)" + msg, true);
                        break;
                }
            }
        });
    }

    /**
     * Reads the stored hardware-render result, which defaults to true before any layout has
     * recorded it.
     */
    public boolean isTextureViewValid() {
        return PreferencesUtil.getBoolean("pref_player_hardware_render_open", true);
    }

    /**
     * Removes the old view, falls back to SURFACE if needed, builds a new MgtvVideoView, and
     * creates a new DAO when resume support is on. The listener fields are instance initializers,
     * which Java runs before the constructor body calls initContent, so none of them is null here.
     */
    public void attachVideoView(int renderType) {

        if (mVideoView != null) {
            ViewHelper.removeView(this, (View) mVideoView);
        }
        if (!isTextureViewValid()) {
            renderType = RENDER_TYPE_SURFACE;
        }

        if (isEnableQualityEnhance) {
            mVideoView = new MgtvVideoView(context, renderType, true, true);
        } else {
            mVideoView = new MgtvVideoView(context, renderType);
        }
        mRenderType = renderType;

        Logger2.debug(TAG, "mRenderType:" + mRenderType, true);
        if (DefinitionUtils.isBreakPointEnabled()) {
            breakPointDao = DefinitionUtils.createBreakPointDao(context);
        }
        mVideoView.setOnCompletionListener(mCompletionListener);
        mVideoView.setOnPreparedListener(mPreparedListener);
        mVideoView.setOnStartListener(mStartListener);
        mVideoView.setOnPauseListener(mPauseListener);
        mVideoView.setOnSeekCompleteListener(mSeekCompleteListener);
        mVideoView.setSurfaceHolderListener(mSurfaceHolderListener);
        mVideoView.setOnInfoListener(mInfoListener);
        mVideoView.setOnErrorListener(mErrorListener);
        mVideoView.setOnWarningListener(mWaringListener);
        mVideoView.setOnChangeSourceListener(mChangeSourceListener);
        mVideoView.setOnUpdateStatusListener(mUpdateStatusListener);
        mVideoView.setOnEventInfoListener(mEventInfoListener);
        setLastFrameRecovery(false);
        mVideoView.setOnVideoSizeChangedListener(mVideoSizeChangedListener);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        // Added last, filling the container and centred, so the view is fully configured before it
        // enters the layout.
        ViewHelper.addView(this, (View) mVideoView, lp);
    }


    /**
     * Logs the new size and passes it to the host listener. setDisplayType must be called again to
     * resize the render view.
     */
    public IVideoView.OnVideoSizeChangedListener mVideoSizeChangedListener = new IVideoView.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int videoWidth, int videoHeight) {
            Logger2.debug(TAG, "onVideoSizeChanged: w:" + videoWidth + "; h:" + videoHeight, true);

            if (mOnVideoSizeChangedListener != null) {
                mOnVideoSizeChangedListener.onVideoSizeChanged(videoWidth, videoHeight);
            }
        }
    };

}
