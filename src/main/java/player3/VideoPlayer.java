/*
 * Wraps a MediaPlayer2 core in a state machine whose states are the integers listed on
 * currentState (0 idle, 1 view created, 2 preparing, 3 prepared, 4 playing, 5 paused, 9 error),
 * plus a targetState that the callbacks use to decide whether to start. setVideoPath resets
 * per-session bookkeeping, stores the source parameters and creates or reuses a SurfaceView or
 * TextureView. Once both the url and the surface are ready, openVideo builds the core through
 * initPlayer and calls prepare, moving to state 2. The listener fields receive core and surface
 * callbacks, update the shared public fields, forward events to the PlayerCallback, and may
 * themselves call openVideo or start. Teardown runs through stopSelf, release, stopPlayback and
 * the completion and error listeners; only release and stopPlayback take the object lock.
 */
package player3;

import player2.PlayerSelector;
import player2.SofaPlayer;
import player5.MediaPlayer2;
import app.player.listener.PlayerCallback;
import app.util10.DisplayUtils;
import app.util10.LogUtils2;
import app.util10.StringUtils2;
import app.util10.ViewUtils;
import app.cache.SohuCacheEngine;
import playerdata.DataSource2;
import playerdata.PlayerOptions;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.sohu.sohuvideo.sdk.config.Constants;
import com.sohu.sohuvideo.sdk.player.BasePlayer;
import com.sohu.valsaro.sdk.util.LogManager;
import com.sohu.valsaro.sdk.view.IVideoDisPlay;
import com.valsaro.media.core.DecoderType;
import com.valsaro.media.core.PlayerType;
import com.valsaro.media.core.VideoViewMode;
import com.valsaro.media.player.PlayerCloseType;
import com.valsaro.media.utils.PlayerTimeDebugUtils;
import com.valsaro.media.view.MinimizableSurfaceView;
import com.valsaro.media.view.MinimizableTextureView;

/**
 * 视频播放器，负责播放View的创建与释放，并将播放器内核的状态与回调转发给上层监听器.
 */
public class VideoPlayer {
    
    /** 日志TAG */
    public String logTag = "VideoPlayer";

    /** 上下文 */
    public Context context;
    /** 默认宽度 */
    public static int defaultWidth = 480;
    /** 默认高度 */
    public static int defaultHeight = 270;

    public static int maxRetryCount = 5;
    /** 缓存的视频总时长 */
    public int cachedDuration = 0;
    /**
     * 当前播放状态：0 idle, 1 view已创建, 2 preparing, 3 prepared, 4 playing, 5 paused, 9 error
     */
    public int currentState = 0;
    /**
     * 目标状态：0 idle, 4 playing, 9 error，指示用户最终要达到的状态
     */
    public int targetState = 0;
    /** 是否使用TextureView */
    public boolean useTextureView = true;
    /** 标志是否需要重新创建View */
    public boolean needRecreateView = false;
    /** 当前声音大小 */
    public float volume = 1.0f;
    /** 画面填充模式 */
    public VideoViewMode viewMode = VideoViewMode.DEFAULT;
    /** 变速阈值 */
    public double playbackRate = 0.0;
    /** 播放速度 */
    public float playSpeed;
    /** 首次进行播放 */
    public boolean firstPlay = true;
    /** 首次进行prepare */
    public boolean firstPrepare = true;
    /** openVideo()是否已调用 */
    public boolean prepareCalled = false;
    /** 整体播放是否已结束 */
    public boolean totalPlayEnded = false;
    /** 已累计的播放时长, 单位为毫秒 */
    public int pausedDuration = 0;
    /** 最近一次开始播放的时间戳 */
    public long pauseStartTime = 0;
    /** 是否保持当前播放时长数据 */
    public boolean keepPlayedTime = false;
    /**
     * Definition value stored by setVideoPath and passed into the DataSource2 that initPlayer
     * builds.
     */
    public int definition;
    /**
     * Extra source string stored by setVideoPath and passed into DataSource2 together with the
     * definition.
     */
    public String sourceExtra;
    /** 视频地址 */
    public String videoUrl;

    /** SurfaceView/TextureView的宽高 */
    public int surfaceWidth, surfaceHeight;
    /** SurfaceView/TextureView是否就绪 */
    public boolean surfaceReady;
	/** 播放器类型 */
    public PlayerType playerType;
    /** 解码类型 */
    public DecoderType decoderType;
    /** 实际承载播放器的view */
    public View view;
    /** 当前的 mediaPlayer */
    public MediaPlayer2 mediaPlayer = null;
    /** 视频的宽 */
    public int videoWidth = 0;
    /** 视频的高 */
    public int videoHeight = 0;
    /** prepare之后跳转到的位置 */
    public int seekWhenPrepared;

    /** 累计播放流量字节数 */
    public long trafficBytes = 0;
    /**
     * Zeroed, together with trafficBytes and lastProgressTime, each time the prepare callback
     * runs.
     */
    public long lastSeekTime = 0;
    public long lastProgressTime = 0;
    /** 播放器监听器 */
    public PlayerCallback progressListener;
    /** View回调监听器 */
    public ViewCallback viewListener;
    /** 由TextureView的SurfaceTexture创建的渲染Surface */
    public Surface surface;
    /** TextureView的SurfaceTexture */
    public SurfaceTexture surfaceTexture;
    /** 是否自动播放 */
    public boolean autoPlay = true;
    /** 是否循环播放 */
    public boolean looping = false;

    /** 播放参数 */
    public PlayerOptions playerOptions;
    /** 记录当前data source */
    public DataSource2 dataSource;
    /**
     * Receives each newly built play view, cast to IVideoDisPlay, from createTextureView and from
     * the SurfaceView and system TextureView branches of createPlayView.
     */
    public BasePlayer.OnBindDisPlayListener bindDisPlayListener;
    /**
     * Content id and site, both stored by setVideoPath and handed to DataSource2 in initPlayer.
     */
    public long vid;
    public int site;

    /**
     * 是否最小化显示
     */
    public boolean minimized = false;

    /** 播放窗口的边界：左、上、右、下 */
    public int[] viewBounds = new int[4];

    /**
     * Stores the context and zeroes the video size and both states. playerOptions, the listeners
     * and the view stay unset, and initPlayer writes into playerOptions, so setPlayerOptions has
     * to run before openVideo can succeed.
     */
    public VideoPlayer(Context context) {
        this.context = context;
        initVariables();
    }

    /**
     * 设置播放View是否最小化显示
     */
    public void setMinimized(boolean z) {
        // Each view class exposes its own setMinimized, so both casts are checked. The flag is
        // stored even when no view exists, but createPlayView does not apply it to views built
        // later.
        if (view != null && (view instanceof MinimizableSurfaceView)) {
            ((MinimizableSurfaceView) view).setMinimized(z);
        }
        if (view != null && (view instanceof MinimizableTextureView)) {
            ((MinimizableTextureView) view).setMinimized(z);
        }
        this.minimized = z;
    }

    /**
     * 播放器是否不存在或处于idle状态
     * 
     * @return true表示没有播放器或处于idle状态
     */
    public boolean isIdle() {
        // True before any core exists, after release or stopPlayback clear mediaPlayer, or while
        // the state is 0 with a core still held, as after completion in keepPlayedTime mode.
        return mediaPlayer == null || currentState == 0;
    }

    /**
     * 停止并释放播放器，恢复到idle状态。
     * 
     * @param clearTargetState 是否同时清除目标状态
     * @param closeType 关闭类型
     * @param notifyEnded 是否通知整体播放结束
     */
    public final synchronized void release(boolean clearTargetState, PlayerCloseType closeType, boolean notifyEnded) {
        // With no core present, only the final log line runs, so the end notification never fires
        // from a repeated call.
        if (mediaPlayer != null) {
            LogManager.i(logTag + " playStartStat，dev-----------------release()调用stopSelf");
            // stopSelf already stops the core, releases it and, with clearTargetState true in
            // TextureView mode, releases the view. The setters below then detach the surface
            // callback, the view, and the state, prepare, prepared, error and info listeners
            // before release is called a second time.
            stopSelf(clearTargetState);
            mediaPlayer.setSurfaceCallback(null);
            mediaPlayer.setView(null);
            mediaPlayer.setStateListener(null);
            mediaPlayer.setPreparedListener(null);
            mediaPlayer.setErrorListener(null);
            mediaPlayer.setPrepareListener(null);
            mediaPlayer.setInfoListener(null);
            try {
                // This is the second release of the same core; an IllegalStateException from it is
                // logged and swallowed, and the fields below are reset either way.
                mediaPlayer.release();
            } catch (IllegalStateException e) {
                LogManager.e(logTag, e.toString());
            }
            mediaPlayer = null;
            currentState = 0;
            if (clearTargetState) {
                targetState = 0;
            }
            // The end notification needs both notifyEnded and a non-null close type, and
            // callTotalProgressEnded then applies its own prepareCalled and totalPlayEnded guard.
            if (notifyEnded && closeType != null) {
                callTotalProgressEnded(closeType);
            }
        }
        LogManager.i(logTag, "VideoPlayer release call end");
    }

    /**
     * 获取播放窗口的边界
     * 
     * @param location 输出参数，至少4个元素，依次为左、上、右、下
     */
    public void getBounds(int[] location) {
        // Needs at least four slots, and a null or shorter array throws IllegalArgumentException.
        // The values copied are those stored by updateBound, so slots 2 and 3 hold x+width and
        // y+height, not the width and height.
        if (location == null || location.length < 4) {
            throw new IllegalArgumentException("location must be an array of two integers");
        }
        location[0] = viewBounds[0];
        location[1] = viewBounds[1];
        location[2] = viewBounds[2];
        location[3] = viewBounds[3];
    }

    /**
     * 判断播放器当前是否处于暂停状态
     * 
     * @return true表示暂停中
     */
    public boolean isPausing() {
        // Reports state 5 only while a core object exists; isPaused applies the same state test
        // without the null check.
        if (mediaPlayer == null) {
            LogManager.i(logTag + "dev----------------isPausing()---1");
            return false;
        }
        LogManager.i(logTag + "dev----------------isPausing()---mCurrentState = " + currentState);
        return currentState == 5;
    }

    /** 重置变速阈值 */
    public void resetPlaybackRate() {
        // playbackRate is only stored in this class, so resetting it to zero changes nothing in
        // the player core.
        if (playbackRate == 0.0) {
            return;
        }
        playbackRate = 0.0;
    }

    /**
     * 判断播放器当前是否正在播放
     */
    public boolean isPlaying() {
        // Requires a core, isInPlaybackState and a state other than 5. Prepared (3) therefore
        // counts as playing, and so does idle (0) when keepPlayedTime is set.
        if (mediaPlayer == null) {
            LogManager.i(logTag + "dev----------------isPlaying()---1");
            return false;
        }
        boolean inPlaybackState = isInPlaybackState();
        boolean showLog = Constants.showLog;
        return inPlaybackState && currentState != 5;
    }

    /** 设置画面填充模式 */
    public void setMode(VideoViewMode mode) {
        // Only records the mode; nothing here pushes it to the view or the core, and
        // updateViewMode has an empty body.
        LogManager.i(logTag + "dev----------------setMode(),mode = " + mode.name() + ", ScreenWidth = "
                + DisplayUtils.getScreenWidth(context) + ", ScreenHeight = " + DisplayUtils.getScreenHeight(context));
        this.viewMode = mode;
    }

    /**
     * 停止播放并通知整体播放结束.
     */
    public void stopPlayback(PlayerCloseType playerCloseType) {
        // Unlike release, this keeps every listener attached and does not call release on the core
        // a second time. stopSelf(true) may also release the TextureView surface state.
        synchronized (this) {
            LogManager.i(logTag + "快速切集问题dev-----------------stopPlayback()调用stopSelf");
            stopSelf(true);
            mediaPlayer = null;
            currentState = 0;
            targetState = 0;
        }
        // Runs outside the lock and reports onPlayProgressEnded only if openVideo ran for this
        // session and the session has not already ended.
        callTotalProgressEnded(playerCloseType);
    }

    /**
     * Reached from setVideoPath, createPlayView and both surface callbacks. The callbacks and
     * createPlayView check prepareCalled first, so each session normally opens the core once.
     */
    public final void openVideo() {
        LogManager.i("playStartStat，dev---------------播放----------------5, mSurfaceIsReady = " + surfaceReady);
        //需要url和surface都处于可用状态才可以播放
        if (StringUtils2.isEmpty(videoUrl) || !surfaceReady) {
            // Either missing piece returns without setting prepareCalled, so a later surface-ready
            // callback or setVideoPath can still open the video.
            return;
        }

        // Set before initPlayer so that a failing open is not retried by surface callbacks. It
        // also arms callTotalProgressEnded and callTotalProgressEndedWithExtra.
        prepareCalled = true;

        if (view != null && view instanceof SurfaceView && ((SurfaceView) view).getHolder() != null) {
            // The non-system core with software decoding gets SURFACE_TYPE_NORMAL. The system
            // player and hardware decoding get SURFACE_TYPE_PUSH_BUFFERS, the same choice
            // createPlayView makes.
            if (playerType == PlayerType.SYSTEM_TYPE) {
                ((SurfaceView) view).getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            } else {
                if (decoderType == DecoderType.DECODER_TYPE_SOFTWARE) {
                    ((SurfaceView) view).getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
                } else {
                    ((SurfaceView) view).getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                }
            }
        }
        // Both Exception and Error from creating or configuring the core go to handleOpenError,
        // which sets state 9 and runs errorListener.
        try {
            initPlayer();
        } catch (Exception ex) {
            LogManager.e(logTag, "dev---------------播放----------------7", ex);
            handleOpenError(ex);
        } catch (Error err) {
            LogManager.e(logTag, "dev---------------播放----------------7", err);
            handleOpenError(err);
        }
    }

    /**
     * 创建sofa播放器使用的TextureView
     */
    public final void createTextureView() {
        // Guarded by view == null, so an existing view is reused and the bind listener fires only
        // for a new view. setVideoPath nulls the view for the sofa type before calling
        // createPlayView so that this branch builds a fresh one.
        if (view == null) {
            view = new MinimizableTextureView(context);
            ((TextureView) view).setSurfaceTextureListener(textureListener);
            LogManager.i(logTag, "createTextureViewForAcmePlayer() setSurfaceTextureListener checkheipingview mView ? " + view);
            // 监听attachToWindow和detachToWindow，仅用于日志
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (view != null) {
                        LogManager.i("checkheipingview TextureView AttachedToWindow(), v ? " + v);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    LogManager.i("checkheipingview TextureView DetachedToWindow() v ? " + v);
                }
            });
            LogManager.i("dev---------createPlayView TextureView");
            // State 1 keeps isInPlaybackState false until the core is prepared, so start, pause
            // and seekTo act as no-ops or deferrals meanwhile.
            currentState = 1;
            // 通知外部 view 已创建完毕
            if (bindDisPlayListener != null) {
                LogManager.i("createTextureViewForAcmePlayer checkheipingview mOnVideoViewBuildListener ? " + bindDisPlayListener);
                // The cast assumes the view class implements IVideoDisPlay.
                bindDisPlayListener.onBindDisPlay((IVideoDisPlay) view);
            }
        }
    }

    /**
     * 暂停，暂停后播放器状态变为5。
     * <p/>
     * 仅在可播放状态下才会执行暂停操作，并累计本次的播放时长。
     */
    public void pause() {
        // Outside the playback states the call is ignored and targetState is left unchanged.
        if (isInPlaybackState()) {
            try {
                LogManager.i(logTag, " VideoPlayer Pause");
                mediaPlayer.pause();
                // A targetState of 0 stops the surface-size callbacks and the system-player
                // prepare path from restarting playback. The other prepare path still starts when
                // keepPlayedTime is set.
                targetState = 0;
            } catch (IllegalStateException e) {
                LogManager.e(logTag, e.toString());
                // If the core throws, the state stays as it was and nothing is reported or added
                // to the played time.
                return;
            }
            currentState = 5;

            if (progressListener != null) {
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPlayPaused start");
                progressListener.onPlayPaused();
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPlayPaused end");
            }

            // Adds the span since the last start to pausedDuration; for example, a start at 10000
            // ms and a pause at 16500 ms adds 6500. Math.abs keeps a backward clock step from
            // subtracting time, and pauseStartTime is left as it is.
            long current = System.currentTimeMillis();
            long curDuration = 0;
            if (pauseStartTime > 0) {
                curDuration = Math.abs(current - pauseStartTime);
            }
            pausedDuration += curDuration;
        }
    }

    /**
     * 返回当前播放器当前播放的进度，单位为毫秒
     */
    public int getCurrentPosition() {
        // Returns 0 outside the playback states or when the core throws, so callers cannot tell
        // position 0 ms from unavailable.
        if (isInPlaybackState()) {
            try {
                int position = mediaPlayer.getCurrentPosition();
                return position;
            } catch (Exception ex) {
                LogManager.e(logTag, ex.toString());
            }
        }
        return 0;
    }

    /**
     * 释放Player持有的context、view和播放器引用，调用后不能再使用。
     */
    public void clearReferences() {
        // Drops only the references. A running core is neither stopped nor released here, so
        // release or stopPlayback has to run first to stop it.
        context = null;
        view = null;
        mediaPlayer = null;
    }

    /**
     * 释放播放View及其Surface。
     */
    public void releaseView() {
        LogManager.i(logTag, "dev---releaseView: checkheipingview mView is " + view + ", this: " + this.toString());
        // Switches on the playerType field set by setVideoPath or setPlayerType; any other type
        // releases nothing.
        switch (playerType) {

            // For the system player the view is dropped, the Surface made from the TextureView is
            // released and the saved SurfaceTexture forgotten, so the next
            // onSurfaceTextureAvailable builds a new Surface.
            case SYSTEM_TYPE:

            {
                LogManager.i(logTag, "releaseView: 系统播放器");
                surfaceReady = false;
                if (view != null) {
                    try {
                        isUseTextureView();
                    } catch (RuntimeException ex) {
                        LogManager.e(logTag, "removeView failed", ex);
                    }
                }
                view = null;
                if (surface != null)
                    surface.release();
                surface = null;
                surfaceTexture = null;
            }
            break;

            case SOFA_TYPE: {
                LogManager.i(logTag, "releaseView: Acme播放器");
                // In TextureView mode only the saved SurfaceTexture is forgotten. The view and the
                // Surface stay, so createTextureView reuses the same view unless the caller nulls
                // it.
                if (isUseTextureView()) {
                    LogManager.i(logTag, "releaseView: 使用TextureView");
                    surfaceTexture = null;
                } else {
                    // In SurfaceView mode the view is dropped and marked not ready, so
                    // setVideoPath and createPlayView build a new SurfaceView.
                    LogManager.i(logTag, "releaseView: 使用SurfaceView");
                    surfaceReady = false;
                    view = null;
                    if (surface != null) {
                        surface.release();
                    }
                    surface = null;
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * 设置是否使用TextureView，切换时标记需要重新创建View
     * 
     * @param z 是否使用TextureView
     */
    public void setUseTextureView(boolean z) {
        LogManager.i(logTag, "setUseTextureView() called with: isUseTextureView = [" + z + "]");
        // needRecreateView is raised only when the mode actually flips. setVideoPath reads it on
        // the SurfaceView path to rebuild a view that is otherwise ready.
        boolean isUseTextureView = z != isUseTextureView();
        if (isUseTextureView) {
            useTextureView = z;
            needRecreateView = true;
        }
        // With TextureView on, a view is built at once if none exists, even before setVideoPath
        // sets a player type.
        if (isUseTextureView()) {
            createTextureView();
        }
    }

    /**
     * Starts or resumes the core and moves to state 4. It is called by callers directly and by the
     * prepare and surface-size callbacks when targetState is 4.
     */
    public boolean start() {
        LogManager.i(logTag + " playStartStat，dev--------------------start(), mCurrentState = "
                + currentState + ", mView.hashCode = "
                + (view != null ? view.hashCode() : 0));
        // A missing core or view is only logged here; the isInPlaybackState test below does the
        // real gating.
        if (mediaPlayer == null || view == null) {
            LogManager.i(logTag, "dev------ start() called with: mMediaPlayer = " + mediaPlayer + ", mView = " + view);
        }
        // Returns false without changing targetState while idle, view-created, preparing, in
        // error, or without a core.
        if (!isInPlaybackState()) {
            return false;
        }
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            LogManager.e(logTag, e.toString());
        }
        // The timestamp is refreshed only on a transition into state 4, so repeated start calls
        // while playing do not reset the played-time clock read by pause and positionListener.
        if (currentState != 4) {
            // 记录开始播放的时间戳，单位毫秒
            pauseStartTime = System.currentTimeMillis();
        }
        currentState = 4;

        // firstPlay is restored by resetPlayState, so each setVideoPath session yields one
        // onPlayStart, and every later start in that session reports onPlayResumed.
        if (firstPlay) {
            if (progressListener != null) {
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPlayStart start");
                progressListener.onPlayStart();
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPlayStart end");
            }
            firstPlay = false;
        } else {
            if (progressListener != null) {
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPlayResumed start");
                progressListener.onPlayResumed();
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPlayResumed end");
            }
        }
        targetState = 4;
        return true;
    }

    /**
     * Stops and then releases the core, each step catching its own exceptions so the release still
     * runs after a failed stop. The mediaPlayer field itself is left set, and callers null it
     * afterwards where they need to.
     */
    public final void stopSelf(boolean z) {
        if (mediaPlayer != null) {
            try {
                LogManager.i(logTag + "dev-----------------stopSelf() call mMediaPlayer.stop(), releaseSurface = " + z);
                PlayerTimeDebugUtils.d(PlayerTimeDebugUtils.StreamPlayerOp.REQUEST_PLAYER_STOP_REQUEST);
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                LogManager.e(logTag, e);
            } catch (IllegalArgumentException e2) {
                LogManager.e(logTag, e2);
            }
            try {
                LogManager.i(logTag + "dev-----------------stopSelf() call mMediaPlayer.release()");
                mediaPlayer.release();
                PlayerTimeDebugUtils.d(PlayerTimeDebugUtils.StreamPlayerOp.REQUEST_PLAYER_RELEASE_DONE);
                PlayerTimeDebugUtils.d(PlayerTimeDebugUtils.StreamPlayerOp.APP_STOP_LAST_PLAY_START);
            } catch (IllegalStateException ex) {
                LogManager.e(logTag, ex.toString());
            }
            dataSource = null;
            try {
                // Hides the view. With z true in TextureView mode, releaseView also drops the
                // surface state. Any exception in this block is only logged.
                ViewUtils.setVisibilitySafe(view, View.INVISIBLE);
                if (z && isUseTextureView()) {
                    releaseView();
                }
            } catch (Exception ex) {
                LogManager.i(logTag, "e ? " + ex);
            }
        }
    }

    /**
     * Caches the first positive duration, and initPlayer sets the cache to -1 so that a new
     * session queries again. A zero or negative answer from the core is retried on the next call.
     * Outside the playback states the cached value is returned as is, which can be 0 or -1.
     */
    public int getDuration() {
        // 获取播放器当前视频的总时长，单位为毫秒
        if (isInPlaybackState()) {
            if (cachedDuration > 0) {
                return cachedDuration;
            }
            cachedDuration = mediaPlayer.getDuration();
        }
        return cachedDuration;
    }

    /**
     * 开启/关闭 后台播放模式，仅sofa播放器支持
     * 
     * @param z true开启后台播放模式，false关闭后台播放模式
     */
    public void setBackgroundPlay(boolean z) {
        // Only a SofaPlayer core can switch blind mode. With any other core, or with no core at
        // all, only an error is logged.
        if (mediaPlayer instanceof SofaPlayer)
            ((SofaPlayer) mediaPlayer).setBlind(z);
        else
            LogManager.e(logTag, "系统播放器不支持后台播放，请检查代码逻辑");
    }

    /**
     * Called at the start of setVideoPath. Clearing prepareCalled lets the next surface-ready
     * callback open the video, and clearing totalPlayEnded re-arms the end notification.
     */
    public final void resetPlayState() {
        firstPlay = true;
        firstPrepare = true;
        prepareCalled = false;
        totalPlayEnded = false;
        pausedDuration = 0;
        pauseStartTime = 0;
        dataSource = null;
    }

    /**
     * 设置变速阈值
     *
     * @param rate 变速阈值
     */
    public void setPlaybackRate(double rate) {
        // The value is only stored; nothing in this class passes it to the core.
        if (playbackRate == rate) {
            return;
        }
        playbackRate = rate;
    }

    /** 设置播放倍速
     * @param playSpeed */
    public void setPlaySpeed(float playSpeed) {
        // Without a core the speed is dropped and not even stored. setVideoPath stores playSpeed
        // directly, and the prepare callback reapplies it once a core exists.
        if (mediaPlayer != null) {
             mediaPlayer.setPlaySpeed(playSpeed);
            this.playSpeed = playSpeed;
        }
    }

    /** 跳转到指定位置播放，point 为时间点的毫秒；不可播放时记录下来，prepare后再跳转
     * @param point */
    public void seekTo(int point) {
        // In a playback state the seek goes straight to the core and any pending seek is cleared.
        // Otherwise the point is kept in seekWhenPrepared, which initPlayer passes into
        // DataSource2 as the start offset. A seek made while preparing (state 2) therefore affects
        // only a later initPlayer.
        LogManager.i(logTag, "seekTo(), mCurrentState = " + currentState);
        boolean inPlaybackState = isInPlaybackState();
        LogManager.i(logTag, "seekTo(), isInPlaybackState = " + inPlaybackState);
        if (inPlaybackState) {
            try {
                mediaPlayer.seekTo(point);
            } catch (IllegalStateException e) {
                LogManager.e(logTag, e.toString());
            }
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = point;
        }
    }

    /**
     * Asks the core for its type and returns null with no core. resolvePlayerType returns the
     * stored field instead.
     */
    public PlayerType getPlayerType() {
        if(mediaPlayer != null) {
            return mediaPlayer.getPlayerType();
        } else {
            return null;
        }
    }

    /**
     * 设置视图在屏幕上的显示位置
     * 
     * @param x 播放窗口的起点x坐标
     * @param y 播放窗口的起点y坐标
     * @param width 播放窗口的宽度
     * @param height 播放窗口的高度
     */
    public final void updateBound(int x, int y, int width, int height) {
        // Negative values are only logged and still stored. For example, (10, 20, 640, 360) gives
        // bounds 10, 20, 650, 380.
        if (x < 0 || y < 0 || width < 0 || height < 0) {
            LogManager.e(logTag, "dev------------------updateBound(), invalid value!!");
        }

        viewBounds[0] = x;
        viewBounds[1] = y;
        viewBounds[2] = x + width;
        viewBounds[3] = y + height;
    }

    /** 创建SurfaceView或TextureView */
    public final void createPlayView(PlayerType playerType) {
        // The parameter chooses the holder type and callback on the SurfaceView path, while the
        // TextureView path switches on the field this.playerType. setVideoPath passes the field,
        // so the two agree there.
        needRecreateView = false;
        if (!isUseTextureView()) {
            LogManager.i("dev---------createPlayView SurfaceView");
            view = new MinimizableSurfaceView(context);
            if (((SurfaceView) view).getHolder() != null) {
                if (playerType == PlayerType.SYSTEM_TYPE) {
                    ((SurfaceView) view).getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                } else {
                    if (decoderType == DecoderType.DECODER_TYPE_SOFTWARE) {
                        ((SurfaceView) view).getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
                    } else {
                        ((SurfaceView) view).getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                    }
                }
            }

            // Only the system and sofa types get the SurfaceHolder callback. For the system type,
            // surfaceCreated later sets surfaceReady and opens the video.
            if (playerType == PlayerType.SYSTEM_TYPE || playerType == PlayerType.SOFA_TYPE) {
                ((SurfaceView) view).getHolder().addCallback(surfaceCallback);
            }
            currentState = 1;
            LogManager.i(logTag, "!isUsingTextureView() createPlayView checkheipingview  mView ? " + view);
            if (bindDisPlayListener != null) {
                bindDisPlayListener.onBindDisPlay((IVideoDisPlay) view);
            }
            // The sofa core does not wait for surfaceCreated: the surface is marked ready at once
            // and the video opened, and initPlayer hands the view itself to SofaPlayer.initPlayer.
            if (playerType == PlayerType.SOFA_TYPE) {
                surfaceReady = true;
                if (!prepareCalled) {
                    LogManager.i(logTag, "dev--------- createPlayView->openVideo() 1");
                    openVideo();
                }
            }
            LogManager.i(logTag + "dev--------createPlayView() end");
        } else {
            LogManager.i("dev---------createPlayView TextureView");
            switch (this.playerType) {

                case SYSTEM_TYPE: /* 系统播放器 */

                    LogManager.i(logTag, "createPlayView: 系统播放器");
                    view = new MinimizableTextureView(context);
                    ((TextureView) view).setOpaque(true);
                    LogManager.i("dev---------createPlayView TextureView");
                    ((TextureView) view).setSurfaceTextureListener(textureListener);
                    LogManager.i(logTag, "SYSTEM_TYPE setSurfaceTextureListener checkheipingview mView ? " + view);
                    // 监听attachToWindow和detachToWindow，仅用于日志
                    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            if (view != null) {
                                LogManager.i("checkheipingview TextureView AttachedToWindow(), v ? " + v);
                            }
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            LogManager.i("checkheipingview TextureView DetachedToWindow() v ? " + v);
                        }
                    });
                    currentState = 1;
                    LogManager.i(logTag, "isUsingTextureView() createPlayView checkheipingview mView ? " + view);

                    // 通知外部 view 已创建完毕
                    if (bindDisPlayListener != null) {
                        LogManager.i("checkheipingview mOnVideoViewBuildListener ? " + bindDisPlayListener);
                        bindDisPlayListener.onBindDisPlay((IVideoDisPlay) view);
                    }

                    // Marked ready before onSurfaceTextureAvailable supplies a texture. openVideo
                    // then creates the core, and onSurfaceTextureAvailable attaches a Surface only
                    // if a core exists when it runs.
                    surfaceReady = true;
                    if (!prepareCalled) {
                        openVideo();
                    }
                    LogManager.i(logTag + "dev--------createPlayView() end");
                    break;

                case SOFA_TYPE:
                    LogManager.i(logTag, "createPlayView: sofa播放器");
                    // createTextureView does nothing if a view already exists; for this type
                    // setVideoPath nulls the view first.
                    createTextureView();
                    surfaceReady = true;

                    if (!prepareCalled) {
                        openVideo();
                    }
                    LogManager.i(logTag + "dev--------createPlayView() end");
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 设置视频的播放路径，并按需创建播放View后打开视频。
     * 
     * @param playerType 播放器内核类型
     * @param url 视频地址
     * @param seekTo prepare之后跳转的位置，单位毫秒
     * @param decoderTypeValue 解码器类型
     * @param scale 播放速度
     * @param mode 视频画面填充模式
     */
    public void setVideoPath(PlayerType playerType, String url, int seekTo, int decoderTypeValue, float scale, VideoViewMode mode, long vid, int site, int def, String sourceExtra) {
        // Starts a new playback session and either rebuilds the view, which opens the video once
        // the surface is ready, or opens directly on a ready SurfaceView.
        LogManager.i(logTag, "setVideoPath: vid is " +vid + ", site is " + site + ", def is " + def);
        LogManager.i(logTag, "setVideoPath: url is " +url );
        LogManager.i(logTag, "setVideoPath: seekPos " + seekTo);
        this.vid = vid;
        this.site = site;
        resetPlayState();  //重置累计时间和prepareCalled

        // onPlayProgressBegins fires before the url check, so an empty url still produces
        // onPlayProgressBegins followed by onError.
        if (progressListener != null) {
            PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPlayProgressBegins start");
            progressListener.onPlayProgressBegins();
            PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPlayProgressBegins end");
        }

        LogManager.i("dev---------------播放----------------4");
        // An empty url sets both states to 9 and runs errorListener, which stops any old core,
        // reports onError and clears mediaPlayer. Its end notification does nothing here because
        // resetPlayState has just cleared prepareCalled.
        if (StringUtils2.isEmpty(url)) {
            currentState = 9;
            targetState = 9;
            errorListener.onError(mediaPlayer, 1);
            return;
        }
        // The previous type is kept to decide, on the SurfaceView path, whether the view must be
        // rebuilt.
        PlayerType lastPlayerType = this.playerType;
        this.playerType = playerType;
        this.seekWhenPrepared = seekTo;
        LogManager.i(logTag, "setVideoPath: mSeekWhenPrepared " + seekWhenPrepared);
        this.decoderType = DecoderType.getInstance(decoderTypeValue);
        this.playSpeed = scale;
        this.viewMode = mode;
        this.vid = vid;
        this.site = site;
        this.definition = def;
        this.sourceExtra = sourceExtra;

        videoUrl = url;

        // In TextureView mode the view is always rebuilt through releaseView and createPlayView.
        // For the sofa type the view is nulled first so that createTextureView actually builds a
        // new one.
        if (isUseTextureView()) {

            if (this.playerType == PlayerType.SOFA_TYPE && view != null) {
                view = null;
            }
            releaseView();
            LogManager.i(logTag + "dev--------createPlayView()--0");
            createPlayView(this.playerType);

        } else {
            // 播放器类型变化
            if (lastPlayerType != null && !lastPlayerType.equals(this.playerType)) {
                releaseView();
                LogManager.i(logTag + "dev--------createPlayView()--2");
                createPlayView(this.playerType);
            } else {
                if (view == null) {
                    // view未初始化,则新建
                    releaseView();
                    LogManager.i(logTag + "dev--------createPlayView()--3");
                    createPlayView(this.playerType);
                } else {
                    if (surfaceReady) {
                        if (needRecreateView) {
                            // view已经初始化,且可用,但需要重新创建
                            releaseView();
                            LogManager.i(logTag + "dev--------createPlayView()--5");
                            createPlayView(this.playerType);
                        } else {
                            // view已经初始化,且可用,且不需要重新创建
                            LogManager.i(logTag, "call setVideoPath->openVideo() 0");
                            // prepareCalled was just cleared by resetPlayState, so openVideo
                            // proceeds whenever the url is non-empty.
                            openVideo();
                        }
                    } else {
                        // view已经初始化,但不可用
                        releaseView();
                        LogManager.i(logTag + "dev--------createPlayView()--4");
                        createPlayView(this.playerType);
                    }
                }
            }
        }
    }

    /** 类中的变量归位 */
    public final void initVariables() {
        // Resets only the video size and both states; the view, core and per-session flags are
        // untouched.
        videoWidth = 0;
        videoHeight = 0;
        currentState = 0;
        targetState = 0;
    }

    /**
     * 当prepareCalled != true或整体播放已结束时，不会回调监听器。
     * 否则通知一个整体的播放过程结束。
     */
    public final void callTotalProgressEnded(PlayerCloseType type) {
        LogManager.i(logTag, "dev-------callTotalProgressEnded() call with: mPrepareCalled = " + prepareCalled
                + ", mTotalPlayEnded = " + totalPlayEnded
                + ((progressListener != null) ? ", mOnVideoProgressListener!=null" : ", mOnVideoProgressListener==null"));
        // With keepPlayedTime set, totalPlayEnded stays false, so every later call reports again;
        // two completions in keep mode yield two onPlayProgressEnded calls. The extra code passed
        // is always 0 here.
        if (prepareCalled && !totalPlayEnded) {
            if (!keepPlayedTime) {
                totalPlayEnded = true;
            }
            if (progressListener != null) {
                LogManager.i(logTag, "dev-------callTotalProgressEnded() call with mOnVideoProgressListener != null");
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPlayProgressEnded start");
                progressListener.onPlayProgressEnded(type, 0);
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPlayProgressEnded end");
            } else {
                LogManager.i(logTag, "dev-------callTotalProgressEnded() call with mOnVideoProgressListener == null");
            }
        }
    }

    /** 播放器初始化 */
    public final void initPlayer() throws Exception, Error {
            // 创建播放器
            mediaPlayer = PlayerSelector.getInstance().createPlayer(context, playerType, view);

            ViewUtils.setVisibilitySafe(view, View.VISIBLE);

            // 配置参数：解码类型、缓存目录、是否静音
            playerOptions.setDecoderType(decoderType.getValue())
                    .setCachePath(context.getApplicationInfo().dataDir + "/")
                    .setSilent(volume <= 0);
            mediaPlayer.setConfig(playerOptions);
            // The sofa core gets the view again through its own initPlayer after configuration;
            // the cast relies on PlayerSelector returning a SofaPlayer for SOFA_TYPE.
            if (playerType == PlayerType.SOFA_TYPE) {
                ((SofaPlayer) mediaPlayer).initPlayer(view);
            }

            LogManager.i("dev---------------播放----------------6--0");

            LogManager.i("dev---------------播放----------------6--0" + ", videoPath:" + videoUrl + ", options = " + playerOptions.toString());
            LogManager.d(logTag, "initPlayer mSeekWhenPrepared ? " + seekWhenPrepared);
            // seekWhenPrepared becomes part of the data source, so a deferred seek from seekTo
            // takes effect as the start position of this open.
            dataSource = new DataSource2(videoUrl, vid, site, seekWhenPrepared, definition, sourceExtra);

            mediaPlayer.setLooping(looping);
            mediaPlayer.setDataSource4(context, dataSource);

            LogManager.i("dev---------------播放----------------6--1");

            // preparedListener is registered through setPrepareListener and completionListener
            // through setPreparedListener. Their bodies handle the end of prepare and the end of
            // playback respectively.
            mediaPlayer.setPrepareListener(preparedListener);
            mediaPlayer.setInfoListener(sizeListener);

            // -1 marks the duration unknown until getDuration next runs in a playback state.
            cachedDuration = -1;

            mediaPlayer.setPreparedListener(completionListener);
            mediaPlayer.setPositionListener(positionListener);
            mediaPlayer.setErrorListener(errorListener);
            mediaPlayer.setStateListener(bufferingListener);
            mediaPlayer.setBufferingListener(cachingListener);
            mediaPlayer.setProgressListener(trafficListener);
            mediaPlayer.setDetailListener(decoderStatusListener);
            mediaPlayer.setTrackListener(preloadListener);
            // First-frame and seek-complete events exist only on SofaPlayer; other cores never
            // report them.
            if (playerType == PlayerType.SOFA_TYPE) {
                ((SofaPlayer) mediaPlayer).setFirstFrameListener(firstFrameListener);
                ((SofaPlayer) mediaPlayer).setSeekCompleteListener(seekListener);
            }

        LogManager.i("dev---------------播放----------------6--2");

        mediaPlayer.setStartPosition(3);
        // Muting happens regardless of volume; setSoundOff changes the level separately through
        // setVolume2.
        mediaPlayer.setMuted(true);

        PlayerTimeDebugUtils.d(PlayerTimeDebugUtils.StreamPlayerOp.PLAY_VIDEO_PREPAREASYNC);
        PlayerTimeDebugUtils.e(logTag + " mMediaPlayer prepareAsync");
        mediaPlayer.prepare();

        LogManager.i("playStartStat，dev---------------播放----------------6--3，mMediaPlayer.prepareAsync(), mMediaPlayer@" + mediaPlayer.hashCode());
        // State 2 keeps start, pause and seekTo gated until preparedListener moves the state to 3
        // on the first prepare of the session.
        currentState = 2;
    }
    /**
     * 通知整体播放过程结束并携带附加码，只会回调一次。
     */
    public final void callTotalProgressEndedWithExtra(PlayerCloseType type, final int extra) {
        // Unlike callTotalProgressEnded, this sets totalPlayEnded even in keepPlayedTime mode, so
        // after an error no further end notice fires until resetPlayState.
        if (prepareCalled && !totalPlayEnded) {
            totalPlayEnded = true;
            if (progressListener != null) {
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPlayProgressEnded start");
                progressListener.onPlayProgressEnded(type, extra);
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPlayProgressEnded end");
            }
        }
    }

    /**
     * Reached from openVideo's catch blocks. mediaPlayer may be a half-configured core or null,
     * and errorListener stops that core and clears the field.
     */
    public final void handleOpenError(Throwable th) {
        LogManager.e(logTag, "Unable to open content: " + videoUrl, th);
        currentState = 9;
        targetState = 9;
        errorListener.onError(mediaPlayer, 1);
    }

    public void setOnBindDisPlayListener(BasePlayer.OnBindDisPlayListener listener) {
        this.bindDisPlayListener = listener;
    }

    public void setOnVideoProgressListener(PlayerCallback progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * initPlayer writes the decoder type, cache path and silent flag into this same object on
     * every open.
     */
    public void setPlayerOptions(PlayerOptions playerOptions) {
        this.playerOptions = playerOptions;
    }

    /**
     * 是否处于可以播放、暂停、跳转的状态
     */
    public final boolean isInPlaybackState() {
        // True for states 3, 4 and 5, and for state 0 when keepPlayedTime is set, which keeps the
        // core after completion. False for states 1, 2 and 9, or when there is no core.
        return mediaPlayer != null
                && currentState != 9
                && (keepPlayedTime || currentState != 0)
                && currentState != 1
                && currentState != 2;
    }

    /**
     * Always returns false; no property reaches the core.
     */
    public boolean setProperty(String str, String str2) {
        return false;
    }

    /**
     * 返回当前设置的播放器类型，参数不使用
     */
    public PlayerType resolvePlayerType(PlayerType playerType) {
        return this.playerType;
    }

    /** 通过状态判定 是否已prepared */
    public boolean isPrepared() {
        return currentState == 3;
    }

    /**
     * 是否保持当前播放时长数据
     * 
     * @param keepPlayedTime2
     */
    public void setKeepPlayedTime(boolean keepPlayedTime2) {
        keepPlayedTime = keepPlayedTime2;
    }

    /** 通过状态判定 是否正在prepare */
    public boolean isPreparing() {
        return currentState == 2;
    }

    /**
     * 当前是否静音
     *
     * @return true: 当前静音, false：当前非静音
     */
    public boolean isSoundOff() {
        // setSoundOff only ever stores 0.0 or 1.0, so this is true exactly after
        // setSoundOff(true).
        return volume == 0;
    }

    /** 通过状态判定 是否处于idle状态 */
    public boolean isIdleState() {
        return currentState == 0;
    }

    /** 是否使用TextureView */
    public boolean isUseTextureView() {
        return useTextureView;
    }

    /**
     * 设置播放器类型
     * 
     * @param playerType 播放器类型
     */
    public void setPlayerType(PlayerType playerType) {
        this.playerType = playerType;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The volume is stored even without a core, and initPlayer turns volume <= 0 into the silent
     * option for the next core.
     */
    public void setSoundOff(boolean isQuiet) {
        LogManager.i(logTag, "dev-------setSoundOff() call with: " + isQuiet);
        volume = isQuiet ? 0.0f : 1.0f;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setVolume2(volume);
            } catch (IllegalStateException e) {
                LogManager.e(logTag, e.toString());
            }
        }
    }

    public void refresh() {
    }

    public void setViewCallback(ViewCallback listener) {
        viewListener = listener;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void updateViewMode(VideoViewMode mode) {

    }

    /**
     * Stored for the next core, which initPlayer configures with setLooping, and also applied to
     * the current core if one exists.
     */
    public void setLooping(boolean isLoop) {
        looping = isLoop;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(isLoop);
        }
    }

    public int getDecoderTypeValue() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDecoderType().getValue();
        }
        // Without a core the unknown decoder value is returned, not the decoderType chosen by
        // setVideoPath.
        return DecoderType.DECODER_TYPE_UNKNOW.getValue();
    }

    /**
     * 判断播放器当前是否在暂停状态
     * 
     * @return false表示不在暂停状态，true表示在暂停
     */
    public boolean isPaused() {
        return currentState == 5;
    }

    /**
     * onReady is fired by sizeListener after every info event, whether or not a non-zero size is
     * known.
     */
    public interface ViewCallback {
        void onReady();
    }

    /**
     * 获取视频高度
     */
    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * 获取视频宽度
     */
    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * 获取视频的view
     */
    public View getView() {
        return view;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * 视频尺寸变化监听器
     */
    public MediaPlayer2.InfoListener sizeListener = 
            new MediaPlayer2.InfoListener() {
        // Registered through setInfoListener. Every info event rereads the video size, whatever
        // the values of what and extra. The view is told only about non-zero sizes, and the cast
        // needs a non-null view that implements IVideoDisPlay.
        @Override
        public void onInfo(MediaPlayer2 mp, int what, int extra) {
            PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onVideoSizeChanged start");

            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            LogManager.i(logTag, "dev-----------------VideoPlayer OnVideoSizeChangedListener(), mVideoWidth = " + videoWidth + ", mVideoHeight = " + videoHeight);
            if (videoWidth != 0 && videoHeight != 0) {
                ((IVideoDisPlay) view).onVideoSizeChanged(videoWidth, videoHeight);
            }
            if (viewListener != null) {
                viewListener.onReady();
            }
            PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onVideoSizeChanged end");
        }
    };

    /**
     * prepare完成回调
     */
    public MediaPlayer2.CompletionListener preparedListener =
            new MediaPlayer2.CompletionListener() {
        @Override
        public void onCompletion(MediaPlayer2 mp) {
            LogManager.i(logTag,"dev-------onPrepared() call with: player@" + mp.hashCode() + ", mMediaPlayer@" + (mediaPlayer != null ? mediaPlayer.hashCode() : "null"));
            // Callbacks from a core other than the current mediaPlayer, such as one replaced by a
            // new setVideoPath, are ignored.
            if (!mp.equals(mediaPlayer)) {
                LogManager.e(logTag, "dev-----onPrepared() ignore, 不是当前播放器实例");
                return;
            }

            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            LogManager.i("playStartStat，dev-------------onPrepared(), mVideoWidth = " + videoWidth + ", mVideoHeight = " + videoHeight + ", mFirstPrepareState = " + firstPrepare);
            // On the first prepare of a session the state becomes 3 and listeners get
            // onPrepareCompleted and then onVideoInfoReady. Once firstPrepare has been cleared,
            // later prepare events report onBufferCompleted instead.
            if (firstPrepare) {
                currentState = 3;
                if (progressListener != null) {
                    PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPrepareCompleted start");
                    progressListener.onPrepareCompleted();
                    PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPrepareCompleted end");
                    PlayerTimeDebugUtils.d(PlayerTimeDebugUtils.StreamPlayerOp.PLAY_VIDEO_PREPARED);
                }

                // State 3 counts as a playback state, so this replaces the -1 left by initPlayer
                // with the core's duration.
                int duration = VideoPlayer.this.getDuration();

                if (progressListener != null) {
                    PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onVideoInfoReady start");
                    progressListener.onVideoInfoReady(videoWidth, videoHeight, duration);
                    PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onVideoInfoReady end");
                }
            } else {
                if (progressListener != null) {
                    PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onBufferCompleted start");
                    progressListener.onBufferCompleted();
                    PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onBufferCompleted end");
                }
            }

            PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPrepared start");
            // For the system player with a known size, the SurfaceView buffer is fixed to the
            // video size. Playback starts here only if the surface already matches and targetState
            // is 4; otherwise surfaceChanged or onSurfaceTextureSizeChanged start it once the
            // sizes match.
            if (videoWidth != 0 && videoHeight != 0 && playerType == PlayerType.SYSTEM_TYPE) {
                LogManager.i(logTag + "dev---------------onPrepared mVideoWidth = " + videoWidth + ", mVideoHeight = " + videoHeight);
                if (view != null && view instanceof SurfaceView && ((SurfaceView) view).getHolder() != null) {
                    ((SurfaceView) view).getHolder().setFixedSize(videoWidth, videoHeight);
                }
                if (surfaceWidth == videoWidth && surfaceHeight == videoHeight) {
                    if (targetState == 4) {
                        VideoPlayer.this.start();
                    }
                }
            } else {
                LogManager.i(logTag, "dev-------onPrepared() call with: mTargetState = " + targetState);
                // Other players start when targetState is 4, or when keepPlayedTime holds and
                // targetState is 0, as after completion in keep mode. firstPrepare is cleared here
                // so that later prepare events count as buffering.
                if (targetState == 4 || (keepPlayedTime && targetState == 0)) {
                    firstPrepare = false;
                    if (!firstPrepare) {
                        VideoPlayer.this.start();
                    }
                }
            }
            // Reapplies the speed stored by setVideoPath now that a core exists, and restarts the
            // traffic and timing counters from zero.
            VideoPlayer.this.setPlaySpeed(playSpeed);
            trafficBytes = 0;
            lastSeekTime = 0;
            lastProgressTime = 0;
            PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onPrepared end");
        }
    };

    /**
     * 播放完成回调
     */
    public MediaPlayer2.PreparedListener completionListener = 
            new MediaPlayer2.PreparedListener() {
        // Handles the end of playback. In keepPlayedTime mode the core is kept, and
        // isInPlaybackState stays true at state 0 so it can be restarted; otherwise the core is
        // stopped and dropped.
        @Override
        public void onPrepared(MediaPlayer2 mp) {
            LogManager.i(logTag, "onCompletion");

            LogManager.i("playStartStat，dev-----------------OnCompletionListener()调用stopSelf");
            if (!keepPlayedTime) {
                stopSelf(true);
                mediaPlayer = null;
            }

            currentState = 0;
            targetState = 0;

            if (progressListener != null) {
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onCompleted start");
                progressListener.onCompleted();
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onCompleted end");
            }

            PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener callTotalProgressEnded start");
            // Ends the session with TYPE_COMPLETE, guarded by prepareCalled and totalPlayEnded.
            callTotalProgressEnded(PlayerCloseType.TYPE_COMPLETE);
            PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener callTotalProgressEnded end");
        }
    };

    /**
     * 播放进度回调，仅在播放状态下转发进度和累计播放时长
     */
    public MediaPlayer2.PositionListener positionListener =
            new MediaPlayer2.PositionListener() {
        @Override
        public void onUpdatePosition(int currentPosition) {
            // 非播放状态，不回调
            if (currentState != 4)
                return;

            if (progressListener != null) {
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onUpdatePosition start");
                progressListener.onUpdatePosition(currentPosition);
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onUpdatePosition end");
            }

            // Played time is pausedDuration plus the running span since the last start; with 6500
            // ms accumulated and a start 2000 ms ago, 8500 is reported. Before the first start
            // pauseStartTime is 0, so 0 is reported.
            long playedTime = 0;
            if (pauseStartTime > 0) {
                long current = System.currentTimeMillis();
                long curDuration = Math.abs(current - pauseStartTime);
                playedTime = pausedDuration + curDuration;
            }

            if (progressListener != null) {
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onUpdatePlayedTime start");
                progressListener.onUpdatePlayedTime(playedTime);
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onUpdatePlayedTime end");
            }
        }
    };

    /**
     * 播放器错误回调
     */
    public MediaPlayer2.ErrorListener errorListener = 
            new MediaPlayer2.ErrorListener() {
        @Override
        public boolean onError(MediaPlayer2 mp, int i2) {
            // Also called directly by setVideoPath and handleOpenError, where mp may be null; the
            // body never reads mp.
            LogManager.i(logTag, "onError : " + i2);

            LogManager.i("playStartStat，dev-----------------OnErrorListener()调用stopSelf");
            stopSelf(true);

            currentState = 9;
            targetState = 9;

            if (progressListener != null) {
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onError start");
                progressListener.onError(i2);
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onError end");
            }
            // For this code the surface is marked not ready, so the next open waits for a fresh
            // surface callback.
            if (i2 == 10090) {
                LogManager.i(logTag, "dev-------onError() call with: 10090");
                surfaceReady = false;
            }

            // The error code travels as the extra. mediaPlayer is cleared only afterwards, which
            // lets stopSelf above act on the failing core.
            callTotalProgressEndedWithExtra(PlayerCloseType.TYPE_ERROR, i2);

            mediaPlayer = null;

            return true;
        }
    };

    /**
     *  缓存进度回调
     */
    public MediaPlayer2.BufferingListener cachingListener = 
            new MediaPlayer2.BufferingListener() {
        @Override
        public void onBuffering(MediaPlayer2 mp, int percent) {
            // Zero percent is dropped in both callbacks. onBuffering maps to onCachingUpdate and
            // onCachingUpdate maps to onCachingUpdatePos.
            if (percent > 0 && progressListener != null) {
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onCachingUpdate start");
                progressListener.onCachingUpdate(percent);
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onCachingUpdate end");
            }
        }

        @Override
        public void onCachingUpdate(int percent) {
            if (percent > 0 && progressListener != null) {
                progressListener.onCachingUpdatePos(percent);
            }
        }
    };

    /**
     * 预加载进度回调
     */
    public SohuCacheEngine.PlayerEvent preloadListener = new SohuCacheEngine.PlayerEvent() {
        @Override
        public void onEvent(int code, String info) {
            // Only logs. Code 1 and every other code are told apart only in the debug message
            // text.
            LogManager.i(logTag, "playStartStat，onAcmeCache, i = " + code + ",  s " + info);
            if (LogUtils2.isDebug()) {
                PlayerTimeDebugUtils.h("播放预加载视频，预加载进度：" + (code == 1 ? "整体预加载完成" : "首段预加载完成"));
            }
        }
    };

    public MediaPlayer2.SeekListener trafficListener = 
            new MediaPlayer2.SeekListener() {
        @Override
        public void onSeek(MediaPlayer2 mp, long p) {
            // Registered through setProgressListener; each value replaces trafficBytes rather than
            // adding to it.
            LogManager.i(logTag, "dev-------onTrafficUpdate() call with: " + p);
            trafficBytes = p;
        }
    };

    /**
     * 缓冲开始、进度、结束回调
     */
    public MediaPlayer2.StateListener bufferingListener =
            new MediaPlayer2.StateListener() {
        @Override
        public void onStart(MediaPlayer2 mp) {
            // Registered through setStateListener. onStart is reported upward as
            // onBufferCompleted, and onStop below as onUpdateBuffering(0, 0).
            LogManager.i(logTag, "playStartStat，onBufferingEnd");
            if (progressListener != null) {
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onBufferCompleted start");
                progressListener.onBufferCompleted();
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onBufferCompleted end");
            }
        }

        @Override
        public void onInfo(MediaPlayer2 mp, int percent, int ts) {
            LogManager.i(logTag, "playStartStat，onBufferingUpdate, percent = " + percent);
            // Until the prepare callback clears firstPrepare, buffering progress counts as
            // preparing progress; after that it is ordinary buffering.
            if (firstPrepare) {
                // 首次prepare期间的缓冲作为preparing进度回调
                if (progressListener != null) {
                    PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onUpdatePreparing start");
                    progressListener.onUpdatePreparing(percent, ts);
                    PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onUpdatePreparing end");
                }
            } else {
                if (progressListener != null) {
                    PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onUpdateBuffering start");
                    progressListener.onUpdateBuffering(percent, ts);
                    PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onUpdateBuffering end");
                }
            }
        }

        @Override
        public void onStop(MediaPlayer2 mp) {
            LogManager.i(logTag, "playStartStat，onBufferingStart");
            if (progressListener != null) {
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onUpdateBuffering start");
                progressListener.onUpdateBuffering(0, 0);
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onUpdateBuffering end");
            }
        }
    };

    /**
     *  解码器状态信息回调
     */
    public MediaPlayer2.DetailListener decoderStatusListener =
            new MediaPlayer2.DetailListener() {
        @Override
        public void onDetail(MediaPlayer2 mp, int code, String key, String info) {
            // Forwards code, key and info to the listener unchanged.
            if (progressListener != null) {
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onDecoderStatusReportInfo start");
                progressListener.onDecoderStatusReportInfo(code, key, info);
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onDecoderStatusReportInfo end");
            }
        }
    };

    /**
     *  首帧回调
     */
    public MediaPlayer2.PercentListener firstFrameListener =
            new MediaPlayer2.PercentListener() {
        @Override
        public void onUpdate(MediaPlayer2 mp, int percent) {
            // Registered only on SofaPlayer cores; the percent argument is forwarded as the
            // onFirstFrame value.
            LogManager.i(logTag, "dev-------onFirstFrame() call with: player@" + mp.hashCode());
            if (progressListener != null) {
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onFirstFrame start");
                progressListener.onFirstFrame(percent);
                PlayerTimeDebugUtils.e(logTag + " mOnVideoProgressListener onFirstFrame end");
            }
        }
    };

    public MediaPlayer2.SeekCompleteListener seekListener 
    = new MediaPlayer2.SeekCompleteListener() {
        @Override
        public void onSeekRealComplete() {
            // Registered only on SofaPlayer cores, and forwarded without any state change.
            LogManager.i(logTag, "onSeekRealComplete");
            if (progressListener != null)
                progressListener.onSeekRealComplete();
        }
    };

    /**
     * TextureView的SurfaceTextureListener
     */
    public TextureView.SurfaceTextureListener textureListener = 
            new TextureView.SurfaceTextureListener() {
        @TargetApi(16)
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
            LogManager.i(logTag, "playStartStat，dev----------onSurfaceTextureAvailable:width:height--:" + width + "--:" + height
                    + ", mCurrentState = " + currentState + ", mSurfaceTexture = " + surfaceTexture
                    + ", checkheipingview mView@" + view.hashCode());
            // The first SurfaceTexture is kept across detach and reattach. A different texture
            // arriving later is replaced on the view by the saved one, so the core keeps rendering
            // into the same Surface. The log line above reads view.hashCode(), so a view must
            // exist when this runs.
            if (surfaceTexture == null) {
                surfaceTexture = st;
                surface = new Surface(surfaceTexture);
                // If no core exists yet, the new Surface is only saved.
                if (mediaPlayer != null)
                    mediaPlayer.setSurface(surface);
            } else {
                // 复用已保存的SurfaceTexture
                if (st != surfaceTexture) {
                    ((TextureView) view).setSurfaceTexture(surfaceTexture);
                }
            }
            // Readiness plus a non-empty url lets openVideo proceed if it has not run yet this
            // session.
            surfaceReady = true;

            if (!prepareCalled) {
                LogManager.i(logTag, "call surfaceCreated->openVideo() 3");
                openVideo();
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            LogManager.i(logTag, "playStartStat, dev----------onSurfaceTextureDestroyed checkheipingview " + view);
            surfaceReady = false;
            // Returning false tells the TextureView not to release the texture, which keeps the
            // saved one usable for the reuse above; only the ready flag drops.
            return false;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            LogManager.i(logTag, "playStartStat，dev----------onSurfaceTextureSizeChanged");
            surfaceWidth = width;
            surfaceHeight = height;
            // Starts only when the target is playing and the new surface size equals the video
            // size exactly, e.g. 1280x720 on both sides.
            boolean isValidState = (targetState == 4);
            boolean hasValidSize = (videoWidth == width && videoHeight == height);
            LogManager.i(logTag, "dev-----------------VideoPlayer surfaceChanged(), isValidState = " + isValidState + ", hasValidSize = " + hasValidSize +
                    ", mSurfaceWidth = " + surfaceWidth + ", mSurfaceHeight = " + surfaceHeight);
            if (mediaPlayer != null && isValidState && hasValidSize) {
                start();
            }
            if (view != null) {
                boolean isTextureView = view instanceof TextureView;
            }
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    /**
     * SurfaceView的SurfaceHolder.Callback
     */
    public SurfaceHolder.Callback surfaceCallback = 
            new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Same start rule as the TextureView size callback: targetState 4 and a surface
            // exactly the size of the video.
            surfaceWidth = width;
            surfaceHeight = height;
            boolean isValidState = targetState == 4;
            boolean hasValidSize = videoWidth == width && videoHeight == height;
            LogManager.i(logTag, "playStartStat，dev-----------------VideoPlayer surfaceChanged(), isValidState = " + isValidState + ", hasValidSize = " + hasValidSize +
                    ", mSurfaceWidth = " + surfaceWidth + ", mSurfaceHeight = " + surfaceHeight);

            if (mediaPlayer != null && isValidState && hasValidSize) {
                start();
            }
            // setSizeFromLayout lets the buffer follow the layout again after the prepare callback
            // fixed it to the video size.
            if (view != null && view instanceof SurfaceView && ((SurfaceView) view).getHolder() != null) {
                ((SurfaceView) view).getHolder().setSizeFromLayout();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            LogManager.i(logTag, "playStartStat，dev-----------------VideoPlayer surfaceCreated(), mPrepareCalled = " + prepareCalled +
                    ", mCurrentState = " + currentState + ", this: " + this.toString());
            LogManager.i("onActivityResult", "VideoPlayer surfaceCreated " + this.toString());
            // Only in state 1, when the view exists and nothing has been opened, does surface
            // creation mark readiness and open the video; in later states surfaceReady is left
            // untouched.
            if (currentState == 1) {
                surfaceReady = true;

                if (!prepareCalled) {
                    LogManager.i(logTag, "call surfaceCreated->openVideo() 4");
                    openVideo();
                }
            }
            // Any existing core gets setView(null) whenever a surface is created.
            if (mediaPlayer != null) {
                mediaPlayer.setView(null);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            LogManager.i(logTag,"playStartStat，dev-----------------VideoPlayer surfaceDestroyed()");
            // Marks the surface not ready and calls reset on the core; currentState and
            // targetState keep their values.
            surfaceReady = false;

            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        }
    };
}
