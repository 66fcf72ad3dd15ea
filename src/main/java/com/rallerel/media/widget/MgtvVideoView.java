/*
 * Wraps a media player in a FrameLayout-based view that owns a replaceable render view. It opens
 * video or audio once a URI (and, for video, a surface) is available, and passes player events on
 * to the listeners callers register. A path set through setVideoPath, resetVideoPath or
 * setAudioPath is stored in mCurrentUri. openVideo or openAudio then builds a player, applies
 * stored settings through configImgoPlayer or configAudioImgoPlayer, wires the inner listeners and
 * calls prepareAsync. The surface callback mSHCallback handles the other half: surface creation
 * binds or reopens the player, and destruction pauses or releases it. mCurrentState and
 * mTargetState are shared by all of these, so start and seek reach the player only once
 * isInPlaybackState passes. Until then the request waits in mTargetState or mSeekWhenPrepared.
 */
package com.rallerel.media.widget;

import app.player.dns.HostResolver;
import lib.loader.LibLoaderException;
import video.render.RenderFilterCallbacks;
import app.report.ReportManager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.rallerel.media.config.NetPlayConfig;
import com.rallerel.media.global.Constants;
import com.rallerel.media.p2p.IP2pTask;
import com.rallerel.media.player.IMgtvRenderView;
import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.player.MgtvRenderView;
import com.rallerel.media.player.loader.ImgoLibLoader;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.statistic.FlowDataStatistic;
import com.rallerel.media.player.utils.StringUtil;
import com.rallerel.media.recoder.GifRecorder;
import com.rallerel.media.report.ReportParams;
import com.rallerel.media.utils.MemoryUtil;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.text.NumberFormat;

/**
 * mCurrentState is written only inside changeCurrentState, so every state change also notifies
 * mOnUpdateStatusListener. mTargetState is assigned directly and notifies nobody. Most public
 * setters only store a value, and that value reaches a player the next time configImgoPlayer or
 * configAudioImgoPlayer runs.
 */
public class MgtvVideoView extends MgtvAbstractVideoView {
    private static final String LOGMSG_PLAYER_CALLBACK = "VideoViewCallBack";
    /**
     * Holds the needReleaseSurface flag of the latest onSurfaceDestroyed call, including calls
     * later ignored as stale. bindHolder reads it so that a hardware player still steps one frame
     * when the previous surface was released. It starts true, so the first bind behaves as if the
     * surface had been released.
     */
    private volatile boolean mLastSurfaceDestroy = true;
    /**
     * The values come from the code that sets them: 0 after init, release or a good reset; 1 after
     * prepareAsync returns; 2 in onPrepared; 3 from callbackOnStart; 4 from callbackOnPause; 5 on
     * completion; -1 on error or buffering timeout.
     */
    private int mCurrentState = 0;
    /**
     * Records what the caller asked for. start sets 3, pause 4, completion 5, errors -1, and reset
     * or a release that clears the target set 0. onPrepared and autoStartByStateAndSize start
     * playback only while this is 3.
     */
    private int mTargetState = 0;
    /**
     * Set by either seekTo overload when the player is not yet in a playback state.
     * autoStartByStateAndSize consumes it just before start. setVideoURI and setAudioURI clear it,
     * so a seek made before a new path is dropped.
     */
    private int mSeekWhenPrepared;  // recording the seek position while preparing
    /**
     * Selects which player kind openVideo builds. Decoder info 6 and 200001,
     * setPlayerHardwareMode, and the system-player branch of openVideo (which forces it true) all
     * update it.
     */
    private boolean mMgtvMediaPlayerHardwareMode = false;   // hardware decode mode
    /**
     * Passed to configForceHW each time configImgoPlayer configures a video player. Audio players
     * ignore it.
     */
    private boolean mForceDecodeMode = false;   // force decode mode,default is false
    // 横竖屏相关变量
    private boolean isStretchScreen;
    /**
     * Set when a nonzero video size arrives. setStretchScreen recomputes the unstretched rectangle
     * only while this is set, then clears it.
     */
    private boolean shouldGetVideoParams;
    /**
     * Display metrics captured once in initVideoView. The stretch code uses them as the
     * full-screen bounds and the screen aspect ratio.
     */
    private DisplayMetrics metrics;
    /**
     * fromLeft, fromTop, fromRight and fromBottom form the centered rectangle computed by
     * getFullScreenVideoParams. setStretchScreen lays the view out to it when leaving stretch
     * mode.
     */
    private int fromLeft;
    private int fromTop;
    private int fromRight;
    private int fromBottom;
    /**
     * The real video size from the player. It stays intact while mVideoWidth and mVideoHeight hold
     * the screen size during stretch mode, so the real size can be restored.
     */
    private int originalVideoWidth;          // 视频原始宽度
    private int originalVideoHeight;         // 视频原始高度

    /**
     * Set by videoSurfaceDestroyed for prepared non-live content whose player reports no key-frame
     * backup. On the next bindHolder in hardware mode it causes a seek to
     * mFromSurfaceDestroyPlayPosition. openVideo and the re-prepare path of resetVideoPath clear
     * it.
     */
    private boolean mFromSurfaceDestroyToPlay = false;     // 从surface销毁到播放
    /**
     * Both seekTo overloads overwrite this while the flag above is set. A seek made while the
     * surface is gone therefore wins over the position captured at destruction.
     */
    private int mFromSurfaceDestroyPlayPosition = 0;    // 切换到前后台时，记录播放位置

    /**
     * Passed to video players in configImgoPlayer. configAudioImgoPlayer always passes true
     * instead.
     */
    private boolean mAccurateSeekEnable;
    private int mBufferTimeoutMs;
    private boolean mCacheEnable;
    /**
     * mCacheM3u8Path and mCacheTsPaths are pushed to the player by setM3u8Caches and again by
     * every configImgoPlayer. resetDataBefore clears both on an OUT release.
     */
    private String mCacheM3u8Path;
    private String[] mCacheTsPaths;
    /**
     * Applied through updateDataCacheSizeKB, which ignores values of zero or below.
     */
    private int mDataCacheSizeKB;
    private boolean mEnableTsSkipError;
    private int mEnhanceQualityType;
    /**
     * Kept by startRecord so that onRecordStart can report the path when the player sends record
     * info 20.
     */
    private String mRecordFilePath;
    /**
     * resetDataBefore sets this exactly when the release reason is PAUSE_DATA_BEFORE_PREPEAD.
     * resumeLoadData then reopens the player instead of resuming its data.
     */
    private boolean mReleasedByPauseLoadData;
    /**
     * Filled by the render filter callback (info 1) and copied into mReportParams. setRenderView
     * resets it to 0 because the new render view reports its own value.
     */
    private int mRenderType;
    /**
     * Replaced on each setRenderView. The surface callbacks compare each holder's render view with
     * this one and ignore callbacks from a view that has since been replaced.
     */
    private MgtvRenderView mRenderView;
    /**
     * mSurfaceWidth and mSurfaceHeight hold the last size given to autoStartByStateAndSize.
     * onPrepared compares them with the video size when the render view waits for a resize.
     */
    private int mSurfaceHeight;
    private IVideoView.SurfaceHolderListener mSurfaceHolderListener;
    private int mSurfaceWidth;
    private int mVideoHeight;
    /**
     * Set from info 10001 and applied again to each new render view in setRenderView, so a
     * rotation survives a render switch.
     */
    private int mVideoRotationDegree;
    /**
     * mVideoSarNum and mVideoSarDen form the sample aspect ratio. They reach the render view only
     * when both are positive.
     */
    private int mVideoSarDen;
    private int mVideoSarNum;
    private int mVideoWidth;
    /**
     * Cleared at the start of each open. It then holds a fixed message from a failed check or the
     * message of a caught exception, and getErrorMsg returns it.
     */
    private String mErrorMsg = "";
    private boolean mLogCallBackOpen = true;
    /**
     * -1 unless setStreamKey was called. It is handed to setP2pDataSource whenever a P2P task or
     * proxy is in use.
     */
    private int mStreamKey = -1;
    /**
     * Set from info 801 (true only when extra is 1) and cleared by every resetDataBefore.
     * videoSurfaceDestroyed uses it to choose between a plain pause and a pause with a position
     * backup.
     */
    private boolean mIsLive = false;
    /**
     * When true, openVideo builds player kind 0, ignores texture mode and forces the hardware flag
     * on. onPrepared then seeks to mStartPosMs itself.
     */
    private boolean mUseSystemPlayer = false;
    /**
     * Chosen by setNetAddrinfo, defaultNetAddr and updateVodDefaultDnsType. It reaches the player
     * through setNetAddrinfo in both config methods.
     */
    private MgtvMediaPlayer.AddrinfoType mAddrInfoType = MgtvMediaPlayer.AddrinfoType.TYPE_ADDRINFO_DEFAULT;
    /**
     * The numeric address-info type after the ad clamp in setNetAddrinfo. It is copied into
     * mReportParams on each config and returned by getAddrInfoTypeInt.
     */
    private int mAddrInfoTypeInt = 0;
    /**
     * Gates updateVodDefaultDnsType. setNetAddrinfo clears it, and defaultNetAddr sets it again
     * only when mDnsFamilyType is 1.
     */
    private boolean mOpenAddrDefaultConfig = true;
    private HostResolver.ResolveMode mJavaDnsType = HostResolver.ResolveMode.NORMAL;
    private boolean mNativeDnsAsyncEnable = true;
    private boolean mBackJavaDns = false;
    private boolean mEnableHttpDnsRetry = false;
    private boolean mEnableDnsNoNetStrategy = true;
    private boolean mEnableP2pHttpDns = false;
    /**
     * 0 unless setNetAddrinfo receives 11 (giving 1) or 12 (giving 2). Video players receive it
     * through setHlsCheckMD5.
     */
    private int mHlsMD5CheckValue = 0;
    private boolean mEnableMgtvMediaCodec = true;
    private boolean mEnableJavaIPCache = false;
    /**
     * setLastFrameRecovery sets it, and both config methods force it false in live mode.
     * bindHolder calls setPlaybackStep only while it is true.
     */
    private boolean mLastFrameRecovery = true;
    /**
     * mWeakNetSpeed, mWeakBufferTimeoutMs and mLoadMaxRetryTime reach the player only when
     * positive, so 0 leaves the player's own defaults.
     */
    private int mWeakNetSpeed = 0;
    private int mWeakBufferTimeoutMs = 0;
    private boolean mTsNotSkip = false;
    private int mLoadMaxRetryTime = 0;
    /**
     * The caller's wish to take start and pause events from the player core.
     * mEnableCoreStartPauseListen below is the effective value.
     */
    private boolean mUserEnableCoreStartPauseListen = false;
    /**
     * Recomputed by each config, and true only when the player reports isMgtvCore and the caller
     * asked for it. While true, start and pause callbacks wait for the player's own events instead
     * of firing right after the call.
     */
    private boolean mEnableCoreStartPauseListen = false;
    /**
     * Handed to each new player, which is given the current log tag. resetDataBefore resets it on
     * an OUT release when it is bound to the player lifecycle.
     */
    private FlowDataStatistic mFlowDataStatistic = new FlowDataStatistic();
    /**
     * Applied to video players through updateSkipLoopFilter during configImgoPlayer and whenever
     * setSkipLoopFilter is called.
     */
    private MgtvMediaPlayer.SkipLoopFilterType mSkipLoopFilterType = MgtvMediaPlayer.SkipLoopFilterType.TYPE_SKIPLOOPFILTER_ALL;

    /**
     * setRenderView registers this callback on each new render view and removes it from the old
     * one. Audio-only and background-play modes skip video binding but still notify
     * mSurfaceHolderListener.
     */
    public IMgtvRenderView.IRenderCallback mSHCallback = new IMgtvRenderView.IRenderCallback() {
        // Without a player it opens one. With a rebind request it records the current position and
        // falls through to openVideo. Otherwise, unless a deferred open is pending, it attaches
        // the existing player to the new holder and returns.
        private void bindHolder(IMgtvRenderView.ISurfaceHolder holder, int width, int height) {
            if (mMediaPlayer == null) {
                openVideo();
                return;
            }
            // This branch does not return. After storing the position, control reaches openVideo
            // below, and configImgoPlayer passes that position to setPlayerSeekAtStartPosMs for
            // the new player.
            if (!mEnableMediacodecSW && mHasSurfaceHolderDestroy && mRebindTexture && mCurrentUri != null) {
                setStartPosMs(mMediaPlayer.getCurrentPosition());
            } else if (!needOpenVideo()) {
                mMediaPlayer.setSurfaceHolder(holder);
                if (mCurrentUri != null) {
                    // Restores the position saved by videoSurfaceDestroyed, then zeroes it so a
                    // later bind does not seek again.
                    if (mFromSurfaceDestroyToPlay && mMgtvMediaPlayerHardwareMode) {
                        mFromSurfaceDestroyToPlay = false;
                        DebugLog.i(getLogTag(), "use frame backup seekto pos=" + mFromSurfaceDestroyPlayPosition);
                        mMediaPlayer.seekTo(mFromSurfaceDestroyPlayPosition, false, true);
                        mFromSurfaceDestroyPlayPosition = 0;
                    }
                    // Steps a frame so the new surface shows a picture. This happens for software
                    // players, or for hardware players whose previous surface was released.
                    if (mLastFrameRecovery && (!isHardware() || mLastSurfaceDestroy)) {
                        mMediaPlayer.setPlaybackStep();
                    }
                }
                // Replays the current video size so a newly created render view learns it before
                // autoStartByStateAndSize compares sizes.
                mSizeChangedListener.onVideoSizeChanged(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
                autoStartByStateAndSize(width, height);
                return;
            }
            // Reached after the position-recording branch, or when a deferred open is waiting for
            // this surface.
            openVideo();
        }

        // True while openVideo or resetVideoPath has postponed an open for lack of a surface. Both
        // config methods and resetDataBefore clear the flag.
        private boolean needOpenVideo() {
            return mOpenVideoWhenSurfaceCreate && mCurrentUri != null;
        }

        private void videoSurfaceChanged(IMgtvRenderView.ISurfaceHolder holder, int format, int w, int h) {
            // A holder from a render view that has since been replaced is ignored, so an old view
            // cannot restart or resize playback.
            if (mRenderView != null && holder.getRenderView() != mRenderView.getRenderView()) {
                DebugLog.e(getLogTag(), "onSurfaceChanged: unmatched render callback\n");
                return;
            }
            autoStartByStateAndSize(w, h);
        }

        private void videoSurfaceCreate(IMgtvRenderView.ISurfaceHolder holder, int width, int height) {
            if (mRenderView != null && holder.getRenderView() != mRenderView.getRenderView()) {
                DebugLog.e(getLogTag(), "onSurfaceCreated: unmatched render callback\n");
                return;
            }
            DebugLog.i(getLogTag(), "videoSurfaceCreate " + holder);
            // For the SurfaceView-based type 0, the underlying Surface must exist and be valid.
            // Otherwise error 7000009 with extra 1 is raised, which clears the URI, and nothing is
            // bound.
            if (mRenderView != null && mRenderView.getRenderViewType() == 0) {
                // This reads mSurfaceHolder, which onSurfaceCreated assigned just before calling
                // here.
                SurfaceHolder surfaceHolder = mSurfaceHolder.getSurfaceHolder();
                if (surfaceHolder == null || surfaceHolder.getSurface() == null || !surfaceHolder.getSurface().isValid()) {
                    mErrorListener.onError(7000009, 1);
                    mErrorMsg = "surfaceCreated surface is invalid";
                    return;
                }
            }
            bindHolder(holder, width, height);
        }

        @Override
        public void onSurfaceCreated(IMgtvRenderView.ISurfaceHolder holder, int width, int height) {
            DebugLog.e(MgtvVideoView.this.getLogTag(),
                    "-----------surface create. threadId:" + Thread.currentThread().getId());
            // mStartLeaveTimestamp is set when a surface is destroyed during playback. For
            // example, a surface recreated 600 s later gives leaveS 600, which is above 540, so
            // warning 800010 carries the current state and the leave time is reported. The
            // timestamp is zeroed either way.
            if (mStartLeaveTimestamp > 0) {
                long leaveS = (System.currentTimeMillis() - mStartLeaveTimestamp) / 1000L;
                if (leaveS > 9 * 60) {
                    if (mOnWarningListener != null) {
                        mOnWarningListener.onWarning(800010, "" + mCurrentState, "", null);
                    }
                    if (mReportParams != null) {
                        mReportParams.setLeaveTimeS(leaveS);
                    }
                }
                mStartLeaveTimestamp = 0;
            }
            // Undoes the pauseLoadData that videoSurfaceDestroyed issued for a prepared player,
            // before the new holder is used.
            if (mMediaPlayer != null && mMediaPlayer.isLoadDataPaused()) {
                DebugLog.i(getLogTag(), "bindHolder resumeLoadData");
                mMediaPlayer.resumeLoadData();
            }
            mSurfaceHolder = holder;

            // Audio-only and background play render no video, so the holder is stored but not
            // bound.
            if (isOnlyAudioMode() || mBackPlayEnable) {
                // audio mode
            } else {
                videoSurfaceCreate(holder, width, height);
            }
            if (mSurfaceHolderListener != null) {
                mSurfaceHolderListener.surfaceCreated();
            }
        }

        @Override
        public void onSurfaceChanged(IMgtvRenderView.ISurfaceHolder holder, int format, int w, int h) {
            DebugLog.e(MgtvVideoView.this.getLogTag(),
                    "-----------surface changed. threadId:" + Thread.currentThread().getId() + ",w:" + w + ",h:" + h);

            if (isOnlyAudioMode() || mBackPlayEnable) {
                // audio mode
            } else {
                videoSurfaceChanged(holder, format, w, h);
            }
            if (mSurfaceHolderListener != null) {
                mSurfaceHolderListener.surfaceChanged();
            }

        }

        @Override
        public void onSurfaceDestroyed(IMgtvRenderView.ISurfaceHolder holder, boolean needReleaseSurface) {
            DebugLog.e(MgtvVideoView.this.getLogTag(), "-----------surface destroy. threadId:" + Thread.currentThread().getId());
            // Stored before the stale-view check, so bindHolder sees the latest flag even from an
            // ignored callback.
            mLastSurfaceDestroy = needReleaseSurface;
            if (mRenderView != null && holder.getRenderView() != mRenderView.getRenderView()) {
                DebugLog.e(getLogTag(), "onSurfaceDestroyed: unmatched render callback\n");
                return;
            }
            DebugLog.i(getLogTag(), "onSurfaceDestroyed " + holder);
            if (mSurfaceHolderListener != null) {
                mSurfaceHolderListener.surfaceDestroyed();
            }
            // The surface is released only when the render view asks for it. The stored holder is
            // dropped in every case.
            if (needReleaseSurface && mSurfaceHolder != null) {
                mSurfaceHolder.releaseSurface();
            }
            mSurfaceHolder = null;
            //音频模式下 或者 后台播放 不做视频渲染
            if (isOnlyAudioMode() || mBackPlayEnable) {
                // Background play detaches the surface but keeps the player running. Pure audio
                // mode leaves the player untouched.
                if (mBackPlayEnable && (mMediaPlayer != null)) {
                    mMediaPlayer.setSurfaceHolder(null);
                }
                // audio mode
            } else {
                videoSurfaceDestroyed();
            }
            // Starts the leave timer unless there is no URI, or the state is -1 or 5.
            // onSurfaceCreated uses it to measure how long the view was gone.
            if (mCurrentUri != null && mCurrentState != -1 && mCurrentState != 5) {
                mStartLeaveTimestamp = System.currentTimeMillis();
            }
        }
    };

    // 渲染回调
    private RenderFilterCallbacks.RenderInfoListener mFilterCallback = new RenderFilterCallbacks.RenderInfoListener() {
        @Override
        public void onInfo(int what, int extra, String obj) {
            switch (what) {
                case 1:
                    mRenderType = extra;
                    if (mReportParams != null) {
                        mReportParams.setRenderType(mRenderType);
                    }
                    break;
                case 3:
                    mEnhanceQualityType = extra;
                    if (mReportParams != null) {
                        mReportParams.setEnhanceQualityType(mEnhanceQualityType);
                    }
                    break;
            }
        }
    };

    /**
     * Given to every MgtvRenderView constructor so that render warnings reach the same outer
     * warning listener as player warnings. TS skip events from the renderer are dropped.
     */
    private MgtvPlayerListener.OnWarningListener mRenderWarning = new MgtvPlayerListener.OnWarningListener() {

        @Override
        public void onTsSkip(String tsUrl, int type, int error) {
        }

        @Override
        public void onWarning(int what, String extra, String msg, Object obj) {
            DebugLog.i(getLogTag(), "opengl render warning:" + what + ",extra:" + extra + ",msg:" + msg);
            if (mOnWarningListener != null) {
                mOnWarningListener.onWarning(what, extra, msg, obj);
            }
        }
    };

    /**
     * The sizes are read back from mMediaPlayer, while the width and height arguments are only
     * forwarded to the outer listener. bindHolder also calls this directly, so a player must exist
     * whenever it runs.
     */
    public MgtvPlayerListener.OnVideoSizeChangedListener mSizeChangedListener = new MgtvPlayerListener.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            // Overwrites both the working and the original size, so a new size report also resets
            // the size that stretch mode had set.
            originalVideoWidth = mVideoWidth = mMediaPlayer.getVideoWidth();
            originalVideoHeight = mVideoHeight = mMediaPlayer.getVideoHeight();
            mVideoSarNum = mMediaPlayer.getVideoSarNum();
            mVideoSarDen = mMediaPlayer.getVideoSarDen();
            // A zero dimension skips the render view and relayout, but the outer listener is still
            // told.
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                shouldGetVideoParams = true;
                if (mRenderView != null) {
                    mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
                    if (mVideoSarNum > 0 && mVideoSarDen > 0) {
                        mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
                    }
                }
                requestLayout();
            }
            if (mOnVideoSizeChangedListener != null) {
                mOnVideoSizeChangedListener.onVideoSizeChanged(width, height);
            }
        }
    };

    /**
     * Sets state 2 first, so the start() calls below pass isInPlaybackState.
     */
    public MgtvPlayerListener.OnPreparedListener mPreparedListener = new MgtvPlayerListener.OnPreparedListener() {
        @Override
        public void onPrepared() {
            changeCurrentState(2);
            originalVideoWidth = mVideoWidth = mMediaPlayer.getVideoWidth();
            originalVideoHeight = mVideoHeight = mMediaPlayer.getVideoHeight();
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                DebugLog.i("@@@@", "video size: " + mVideoWidth + "/"
                        + mVideoHeight);
                shouldGetVideoParams = true;
                if (mRenderView != null) {
                    mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
                }
                // Only the system player seeks here. The other players receive mStartPosMs through
                // setPlayerSeekAtStartPosMs during configuration. This seek runs only when a
                // nonzero size is known.
                if (mUseSystemPlayer) {
                    int pos = mStartPosMs;
                    DebugLog.i(getLogTag(), "seekto when onPrepared pos=" + pos);
                    if (pos != 0) {
                        seekTo(pos);
                    }
                }
                // Starts when the target is 3 and either the render view does not wait for a
                // resize or the surface already matches the video. For example, with a waiting
                // view, a 1920x1080 surface and a 1280x720 video, nothing starts here; a later
                // 1280x720 onSurfaceChanged starts it through autoStartByStateAndSize.
                if (((mRenderView != null && !mRenderView.shouldWaitForResize()) || mSurfaceWidth == mVideoWidth
                        && mSurfaceHeight == mVideoHeight) && (mTargetState == 3)) {
                    start();
                }
            } else {
                // We don't know the video size yet, but should start anyway.
                // The video size might be reported to us later.
                if (mTargetState == 3) {
                    start();
                }
            }
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared();
            }
        }
    };

    /**
     * A nonzero what first calls stopInner. Both states become 5, which later makes start() log a
     * restart and lets seekTo report onStart when auto start after completion is enabled.
     */
    private MgtvPlayerListener.OnCompletionListener mCompletionListener = new MgtvPlayerListener.OnCompletionListener() {
        @Override
        public void onCompletion(int what, int extra) {
            if (what != 0) {
                stopInner();
            }
            changeCurrentState(5);
            mTargetState = 5;
            DebugLog.i(getLogTag(), "-------------on onCompletion what:" + what + ",extra:" + extra);
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(what, extra);
            }
        }
    };

    /**
     * Returns true on every path. Codes 3, and 4 in audio-only mode, go out as 900 and return
     * early. Code 7 goes out as 700001, and other codes are forwarded unchanged after any local
     * bookkeeping.
     */
    private MgtvPlayerListener.OnInfoListener mInfoListener = new MgtvPlayerListener.OnInfoListener() {
        @Override
        public boolean onInfo(int what, int extra) {
            switch (what) {
                case 1:
                    DebugLog.w(getLogTag(), "Unknown info, extra is " + extra);
                    what = 1;
                    break;
                case 3:
                    DebugLog.w(getLogTag(), "video decode succeeded, start rendering");
                    // onVideoRenderStart runs before the outer listener hears about the first
                    // video frame.
                    onVideoRenderStart();

                    if (mOnInfoListener != null) {
                        mOnInfoListener.onInfo(900, extra);
                    }
                    return true;
                case 4:
                    DebugLog.w(getLogTag(), "audio decode succeeded, start rendering");
                    // In video mode code 4 is not renamed and reaches the generic forward below as
                    // 4.
                    if (isOnlyAudioMode()) {
                        if (mOnInfoListener != null) {
                            mOnInfoListener.onInfo(900, extra);
                        }
                        return true;
                    }
                    break;
                case 5:
                    break;
                case 6: {
                    // Extras other than 0 and 1 leave the hardware flag unchanged.
                    if (extra == 0) {
                        //软解码
                        mMgtvMediaPlayerHardwareMode = false;
                    } else if (extra == 1) {
                        //硬解
                        mMgtvMediaPlayerHardwareMode = true;
                    }
                    DebugLog.w(getLogTag(), "video decoder open,extra is " + extra);
                    break;
                }
                case 7:
                    what = 700001;
                    break;
                case 700:
                    DebugLog.w(getLogTag(), "It's too complex for the decoder, extra is " + extra);
                    what = 700;
                    break;
                case 701:
                    DebugLog.w(getLogTag(), "buffer start speed:" + getDLSpeedFormat());
                    what = 701;
                    break;
                case 702:
                    DebugLog.w(getLogTag(), "buffer end speed:" + getDLSpeedFormat());
                    what = 702;
                    break;
                case 800:
                    DebugLog.e(getLogTag(), "Bad interleaving of media file, audio/video are not well-formed, extra is " + extra);
                    what = 800;
                    break;
                case 801:
                    DebugLog.w(getLogTag(), "The stream not seekable status, extra is " + extra);
                    what = 801;
                    if (extra == 1) {
                        mIsLive = true;
                        DebugLog.w(getLogTag(), "The stream is live stream,can not seekable ");
                    } else {
                        mIsLive = false;
                        DebugLog.w(getLogTag(), "The stream is not live stream,can seekable ");
                    }
                    break;
                case 802:
                    DebugLog.w(getLogTag(), "A new set of metadata is available, extra is " + extra);
                    what = 802;
                    break;
                case 10001:
                    DebugLog.w(getLogTag(), "video rotation changed,extra(degree) is " + extra);
                    mVideoRotationDegree = extra;
                    if (mRenderView != null) {
                        mRenderView.setVideoRotation(mVideoRotationDegree);
                    }
                    break;
                case 200001:
                    //硬解软解变化提示
                    mMgtvMediaPlayerHardwareMode = extra != 1;
                    convertRender(mRenderViewType);
                    break;
                case 2810:
                    DebugLog.w(getLogTag(), "video fps is " + extra);
                    break;
                case 2803:
                    DebugLog.w(getLogTag(), "data source type is " + extra);
                    // Refreshes the data source type from the player if one exists, so
                    // isImgoSourceModuleOpen reflects what the player actually chose.
                    mDataSourceType = mMediaPlayer == null ? mDataSourceType : mMediaPlayer.getDataSourceType();
                    break;
                case 2804:
                    DebugLog.w(getLogTag(), "accurate seek complete,time is " + extra);
                    break;
                case 2805:
                    DebugLog.w(getLogTag(), "acodec reconfigure ret is " + extra);
                    break;
                case 2806:
                    DebugLog.d(getLogTag(), "stream format type is " + extra);
                    break;
                case 2830:
                    DebugLog.i(getLogTag(), "MEDIA_INFO_PLAYBACK_STATE_CHANGED:" + extra);
                    // Besides the forward below, this notifies the status listener directly, as
                    // changeCurrentState does.
                    if (mOnUpdateStatusListener != null) {
                        mOnUpdateStatusListener.onUpdateStatus();
                    }
                    break;
                case 2820:
                    String msg = "";
                    // The 2820 extras are turned into log labels only. An unknown extra is logged
                    // as its number, and the forward below still gets the raw extra.
                    switch (extra) {
                        case 82001:
                            // open file/network
                            msg = "open input steam";
                            break;
                        case 82002:
                            // find stream info
                            msg = "find steam info";
                            break;
                        case 82003:
                            // av components open
                            msg = "av stream component open";
                            break;
                        case 82004:
                            // video decoded start
                            msg = "video decoded start";
                            break;
                        case 82005:
                            // audio decoded start
                            msg = "audio decoded start";
                            break;
                        default: {
                            msg = extra + "";
                        }

                    }
                    DebugLog.w(getLogTag(), "prepare av data: " + msg);
                    break;
                default:
                    DebugLog.d(getLogTag(), "Unknown info code: " + what + ", extra is " + extra);
                    break;
            }
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(what, extra);
            }
            return true;
        }
    };

    /**
     * Created in initVideoView with a null second argument. The error listener uses it to report
     * any listed error, even when no player produced it.
     */
    private ReportManager reportErrWithoutMpManager = null;

    /**
     * Any error ends playback and clears the URI, so neither resume nor a new surface can reopen
     * anything until a new path is set. The return value comes from the outer listener, or is
     * false when none is set.
     */
    private MgtvPlayerListener.OnErrorListener mErrorListener = new MgtvPlayerListener.OnErrorListener() {
        @Override
        public boolean onError(int what, int extra) {
            DebugLog.w(getLogTag(), "onError what:" + what + ",extra:" + extra);
            // Every code this class raises itself through this listener is in the list, so local
            // open and surface failures are reported here as well.
            if (what == 7001004
                    || what == 7000001
                    || what == 7000002
                    || what == 7000003
                    || what == 7000004
                    || what == 7000005
                    || what == 7000006
                    || what == 7000009
                    || what == 7000010
                    || what == 7000011
                    || what == 7000012
                    || what == 7000013
                    || what == 7001999
                    || what == 7001998
                    || what == 7000110) {
                if (reportErrWithoutMpManager != null) {
                    reportErrWithoutMpManager.reportEndWithError(what, extra);
                }
            }
            // 7000006 with a player releases it without status changes and returns both states to
            // 0, instead of the -1 used for other errors.
            if (mMediaPlayer != null && (what == 7000006)) {
                releaseNoStatus();
                changeCurrentState(0);
                mTargetState = 0;
            } else {
                // A player already in state -1 is not stopped a second time.
                if ((mMediaPlayer != null) && (mCurrentState != -1)) {
                    mMediaPlayer.stop();
                }
                changeCurrentState(-1);
                mTargetState = -1;
            }
            cleanUri();
            return mOnErrorListener != null && mOnErrorListener.onError(what, extra);
        }
    };

    /**
     * The target time and error code are logged but not passed on, because the outer callback
     * takes no arguments.
     */
    private MgtvPlayerListener.OnSeekCompleteListener mSeekCompleteListener = new MgtvPlayerListener.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(int seekTargetTime, int errorCode) {
            if (mOnSeekCompleteListener != null) {
                DebugLog.i(getLogTag(), "onSeekComplete seekTargetTime:" + seekTargetTime + ",errorCode:" + errorCode);
                mOnSeekCompleteListener.onSeekComplete();
            }
        }
    };

    private MgtvPlayerListener.OnBufferingUpdateListener mBufferingUpdateListener = new MgtvPlayerListener.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            if (mOnBufferringUpdateListener != null) {
                mOnBufferringUpdateListener.onBufferingUpdate(percent);
            }
        }
    };

    // 数据加载超时监听
    private MgtvPlayerListener.OnBufferingTimeoutListener mBufferingTimeoutListener = new MgtvPlayerListener.OnBufferingTimeoutListener() {
        @Override
        public boolean onBufferingTimeout(int what, int extra) {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
            changeCurrentState(-1);
            mTargetState = -1;

            cleanUri();
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(what, extra);
            }
            return true;
        }
    };

    private MgtvPlayerListener.OnSwitchSourceListener mSwitchSourceListener = new MgtvPlayerListener.OnSwitchSourceListener() {
        @Override
        public void onSwitchSourceComplete(String url, int type, int time) {
            DebugLog.e(getLogTag(), "onSwitchSourceComplete url:" + url + ",type:" + type + ",time:" + time);
            if (mOnChangeSourceListener != null) {
                mOnChangeSourceListener.onChangeSourceSuccess(url, type, time);
            }
        }

        @Override
        public void onSwitchSourceFailed(String url, int what, int extra) {
            DebugLog.e(getLogTag(), "onSwitchSourceFailed url:" + url + ",what:" + what + ",extra:" + extra);
            if (mOnChangeSourceListener != null) {
                mOnChangeSourceListener.onChangeSourceFailed(url, what, extra);
            }
        }

        @Override
        public void onSwitchSourceInfo(String url, int event, int time) {
            DebugLog.e(getLogTag(), "onSwitchSourceInfo url:" + url + ",event:" + event + ",time:" + time);
            if (mOnChangeSourceListener != null) {
                mOnChangeSourceListener.onChangeSourceInfo(url, event, time);
            }
        }
    };
    /**
     * Besides being set on each player, checkMemoryStatus calls this during construction, before
     * any player exists.
     */
    private MgtvPlayerListener.OnWarningListener mPlayerWarning = new MgtvPlayerListener.OnWarningListener() {
        @Override
        public void onTsSkip(String tsUrl, int what, int extra) {
            DebugLog.i(getLogTag(), "onTsSkip tsUrl:" + tsUrl);
            if (mOnWarningListener != null) {
                mOnWarningListener.onTsSkip(tsUrl, what, extra);
            }
        }

        @Override
        public void onWarning(int what, String extra, String msg, Object obj) {
            DebugLog.i(getLogTag(), "player render warning:" + what + ",extra:" + extra + ",msg:" + msg);
            if (mOnWarningListener != null) {
                mOnWarningListener.onWarning(what, extra, msg, obj);
            }
        }
    };

    /**
     * mIsScreenOnWhilePlaying, mPlaySpeed and mLiveStartIndex are applied to each new player.
     * mIsSecure, mAspectRatio and mRenderFilter are applied again to each new render view.
     */
    private boolean mIsScreenOnWhilePlaying = true;  // 播放过程中屏幕一直保持常亮
    private float mPlaySpeed = 1.0f;                 // 播放倍速
    private int mLiveStartIndex = 0;                 // 直播播放起始点
    private boolean mIsSecure = false;
    private int mAspectRatio = -1;
    private IVideoView.RenderFilter mRenderFilter = IVideoView.RenderFilter.NORMAL;                     // 渲染
    /**
     * mIsLiveConfig becomes the isLive argument of the next video player constructor.
     * mEnableLiveMode selects the live player mode in the config methods and gates setLiveReopen.
     */
    private boolean mIsLiveConfig = false;
    private boolean mEnableLiveMode = false;// 全局直播模式
    /**
     * The start position handed to the player during configuration. bindHolder sets it on rebind,
     * and an OUT release zeroes it.
     */
    private int mStartPosMs = 0;

    /**
     * One recorder for the view's whole lifetime. configImgoPlayer binds it to each new video
     * player, and getGifRecorder exposes it.
     */
    private GifRecorder mGifRecorder = new GifRecorder();

    /**
     * Affects only the current render view. setRenderView does not apply it again to a newly built
     * view.
     */
    public void setIsInScaleAnim(boolean isInScaleAnim) {
        if (mRenderView != null) {
            mRenderView.setIsInScaleAnim(isInScaleAnim);
        }
    }

    /**
     * Type 0 is named surface and every other type texture. The name is part of the log tag.
     */
    public String getRenderViewName() {
        return mRenderViewType == 0 ? "surface" : "texture";
    }

    /**
     * Joins an optional STACK- prefix, the video type name (NONE when no report params are set),
     * the view's hash code and the render name. openVideo and openAudio pass it to the player in
     * the extra Bundle.
     */
    @Override
    public String getLogTagKey() {
        String videoReportType = ReportParams.getVideoTypeName(ReportParams.VideoType.NONE);
        if (mReportParams != null) {
            videoReportType = ReportParams.getVideoTypeName(mReportParams.getVideoType());
        }
        return (sAutoNativeStack ? "STACK-" : "") + videoReportType + "-" + this.hashCode() + "-" + getRenderViewName();
    }

    @Override
    public String getLogTag() {
        return "[" + getLogTagKey() + "][" + this.getClass().getSimpleName() + "]";
    }

    /**
     * Static, so it can be read without a view. getPlayerVersion returns the same string.
     */
    public static String getVersion() {
        return "PLAYER_1.28.7";
    }

    /**
     * Constructors without a render type use type 0.
     */
    public MgtvVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public MgtvVideoView(Context context, int renderViewType) {
        super(context);
        initVideoView(context, renderViewType);
    }

    /**
     * mEnableTexture is set before initVideoView, which clears it again for type 0.
     */
    public MgtvVideoView(Context context, int renderViewType, boolean enableTexture) {
        super(context);
        this.mEnableTexture = enableTexture;
        initVideoView(context, renderViewType);
    }

    public MgtvVideoView(Context context, int renderViewType, boolean enableTexture, boolean enableOpengl) {
        super(context);
        this.mEnableTexture = enableTexture;
        this.mEnableOpengl = enableOpengl;
        initVideoView(context, renderViewType);
    }

    public MgtvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public MgtvVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoView(context);
    }

    /**
     * Copies texture, OpenGL and live flags from the configuration before creating the render
     * view. A null configuration falls back to the default type 0.
     */
    public MgtvVideoView(Context context, IVideoView.Configuration configuration) {
        super(context, configuration);
        if (configuration != null) {
            this.mEnableTexture = configuration.enableTexture;
            this.mEnableOpengl = configuration.opengl;
            this.mIsLiveConfig = configuration.isLiveMode;
            this.mEnableLiveMode = configuration.isLiveMode;
            initVideoView(context, configuration.renderViewType);
        } else {
            initVideoView(context);
        }
    }

    /**
     * Passed to every MgtvRenderView constructed in setRenderView.
     */
    private boolean mEnableOpengl;

    private void initVideoView(Context context) {
        initVideoView(context, 0);
    }

    /**
     * The context, report manager and metrics must be set before toggleRenders, because that call
     * builds the first render view. Ends in state 0 with target 0.
     */
    private void initVideoView(Context context, int renderViewType) {
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        mContext = context;
        reportErrWithoutMpManager = new ReportManager(mContext, null);
        metrics = mContext.getResources().getDisplayMetrics();
        mRenderViewType = renderViewType;
        mInitRenderViewType = renderViewType;
        // A type 0 surface view never uses texture mode.
        if (renderViewType == 0) {
            mEnableTexture = false;
        }
        toggleRenders(renderViewType);

        mVideoWidth = 0;
        mVideoHeight = 0;
        // Focus is taken only when Constants.FOR_OTT is false.
        if (!Constants.FOR_OTT) {
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus();
        }

        // Makes the hardware volume keys of the hosting activity control the music stream, which
        // is the stream every player here is set to.
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
        checkMemoryStatus(mContext);

        changeCurrentState(0);
        mTargetState = 0;
    }

    /**
     * Runs only while some player libraries are still unloaded. Under low memory it raises warning
     * 800600; the extra is available memory shifted right by 20 bits (for example 536870912 bytes
     * gives "512"), and the message holds the raw figures.
     */
    private void checkMemoryStatus(Context context) {

        if (!ImgoLibLoader.getInstance().isAllPlayerLibLoaded()) {
            ActivityManager.MemoryInfo memoryInfo = MemoryUtil.getMemoryInfo(context);
            if (memoryInfo != null && memoryInfo.lowMemory) {
                mPlayerWarning.onWarning(800600, (memoryInfo.availMem >> 20) + "", "[" + memoryInfo.availMem + "-" + memoryInfo.lowMemory + "-" + memoryInfo.threshold + "]", null);
            }
        }

    }

    /**
     * Adds the current render view centered, without a child index and without the decorate layout
     * that setRenderView adds. With no render view it does nothing.
     */
    private void addRenderView() {
        if (mRenderView == null) {
            return;
        }
        View renderUIView = mRenderView.getView();
        if (renderUIView != null) {
            renderUIView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
            setSecureImpl(mIsSecure);
            DebugLog.i(getLogTag(), "setRenderView addRenderView");
            addView(renderUIView);
        }
    }

    // 当目标状态为播放且尺寸就绪时自动开始播放
    private void autoStartByStateAndSize(int surfaceWidth, int surfaceHeight) {
        mSurfaceWidth = surfaceWidth;
        mSurfaceHeight = surfaceHeight;
        boolean isValidState = mTargetState == 3;
        boolean hasValidSize = !((mRenderView == null || mRenderView.shouldWaitForResize())
                && (mVideoWidth != surfaceWidth || mVideoHeight != surfaceHeight));
        if (mMediaPlayer != null && isValidState && hasValidSize) {
            if (mSeekWhenPrepared != 0) {
                seekTo(mSeekWhenPrepared, false);
                mSeekWhenPrepared = 0;
            }
            start();
        }
    }

    /**
     * True only when the data-source library is loaded and the data source type is IMGO, the type
     * set by openImgoDSModule(true) or reported through info 2803.
     */
    @Override
    public boolean isImgoSourceModuleOpen() {
        return ImgoLibLoader.getInstance().isDsLibLoaded()
                && mDataSourceType == MgtvMediaPlayer.DataSourceType.TYPE_DATASOUCE_IMGO;
    }

    /**
     * Only stores the type. It reaches the next player through setDataSourceType in configuration.
     */
    @Override
    public void openImgoDSModule(boolean openImgoModule) {
        if (mDataSourceInfo != null) {
            DebugLog.i(getLogTag(), "openImgoDSModule fileFormat:" + mDataSourceInfo.getFileFormat());
        }
        mDataSourceType = openImgoModule ? MgtvMediaPlayer.DataSourceType.TYPE_DATASOUCE_IMGO
                : MgtvMediaPlayer.DataSourceType.TYPE_DATASOUCE_DEFAULT;
    }

    /**
     * Stored for the next configImgoPlayer. The current player is not changed.
     */
    @Override
    public void enableM3u8Cache(boolean enableCache) {
        this.mCacheEnable = enableCache;
    }

    /**
     * Also pushes the paths to the current player at once, and each later configImgoPlayer pushes
     * them again.
     */
    @Override
    public void setM3u8Caches(String m3u8Path, String[] tsPaths) {
        this.mCacheM3u8Path = m3u8Path;
        this.mCacheTsPaths = tsPaths;
        if (mMediaPlayer != null) {
            mMediaPlayer.setM3u8Caches(mCacheM3u8Path, tsPaths);
        }
    }

    /**
     * The path is stored even without a player, but recording starts only when a player exists.
     */
    @Override
    public void startRecord(String tempPath) {
        mRecordFilePath = tempPath;
        if (mMediaPlayer != null) {
            mMediaPlayer.startRecVideo(tempPath);
        }
    }

    @Override
    public void stopRecord() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stopRecVideo();
        }
    }

    @Override
    public boolean isRecording() {
        return mMediaPlayer != null && mMediaPlayer.isRecording();
    }

    /**
     * Tears down the old view: detaches the player's surface, keeps the child index, removes the
     * view and decorate layout, unregisters the callback and releases it. Then it builds the new
     * view, binds the player to it, applies the stored view settings again and inserts it at the
     * same index.
     */
    private void setRenderView(int render_type) {
        int index = -1;
        if (mRenderView != null) {

            if (mMediaPlayer != null) {
                mMediaPlayer.setSurfaceHolder(null);
            }

            View renderUIView = mRenderView.getView();
            if (renderUIView != null) {
                DebugLog.i(getLogTag(), "setRenderView removeRenderView");
                // 保持在容器内的顺序
                index = indexOfChild(renderUIView);
                removeView(renderUIView);
            }
            removeDecorateLayout();

            mRenderView.removeRenderCallback(mSHCallback);
            mRenderView.release();
            mRenderView = null;
        }
        // The new render view reports its own type and enhancement through mFilterCallback, so the
        // old values are zeroed here and in the report.
        mRenderType = 0;
        mEnhanceQualityType = 0;
        if (mReportParams != null) {
            mReportParams.setRenderType(0);
            mReportParams.setEnhanceQualityType(0);
        }

        final MgtvRenderView mgtvRenderView = new MgtvRenderView(getContext(), render_type, mEnableOpengl, mRenderWarning, mFilterCallback);
        mRenderView = mgtvRenderView;
        if (mMediaPlayer != null) {
            // The player is bound to the new render view before the surface callback is
            // registered, so a surface created right away finds the binding in place.
            mMediaPlayer.bindRenderView(mgtvRenderView.getRenderView());
        }

        if (mRenderView == null) {
            return;
        }

        mRenderView.bind(MgtvVideoView.this);
        mRenderView.setDisplayFloatRect(mDisplayFloatRect);
        setRenderFilter(mRenderFilter);

        mRenderView.addRenderCallback(mSHCallback);
        mRenderView.setVideoRotation(mVideoRotationDegree);
        mRenderView.setAntiShake(mAntiViewShake);
        // The default -1 leaves the render view's own ratio untouched.
        if (mAspectRatio > 0) {
            mRenderView.setAspectRatio(mAspectRatio);
        }
        // A view rebuilt during playback gets the known size and ratio at once, instead of waiting
        // for the next size report.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
        }
        if (mVideoSarNum > 0 && mVideoSarDen > 0) {
            mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
        }

        View renderUIView = mRenderView.getView();
        if (renderUIView != null) {
            // 居中对齐，围绕容器中心
            renderUIView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
            setSecureImpl(mIsSecure);
            DebugLog.i(getLogTag(), "setRenderView addRenderView");
            if (index >= 0) {
                addView(renderUIView, index);
            } else {

                addView(renderUIView);
            }
            // The decorate layout is added only when the new view has a View to show.
            addDecorateLayout();
        }
    }

    @Override
    public int getRenderViewType() {
        return mRenderViewType;
    }

    @Override
    public View getRenderView() {
        return mRenderView != null ? mRenderView.getView() : null;
    }

    @Override
    public int getBitRate() {
        if (mMediaPlayer != null) {
            return (int) mMediaPlayer.getVideoBitRate();
        }
        return 0;
    }

    @Override
    public int getFPS() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getVideoFPS();
        }
        return 0;
    }

    @Override
    public int getDLSpeedB() {
        return mMediaPlayer != null ? mMediaPlayer.getCurDLSpeed() : 0;
    }

    /**
     * Divides the raw speed by 1000 and keeps at most one decimal in the default locale format.
     * For example, 123456 becomes "123.5KB/S", and with no player the result is "0KB/S".
     */
    @Override
    public String getDLSpeedFormat() {
        NumberFormat nf = NumberFormat.getNumberInstance();
        // 保留1位小数点.
        nf.setMaximumFractionDigits(1);
        return nf.format(mMediaPlayer != null ? mMediaPlayer.getCurDLSpeed() / 1000f : 0f) + "KB/S";
    }

    @Override
    public MgtvMediaPlayer.PlayerExtraInfo getPlayerExtraInfo() {
        return mMediaPlayer != null ? mMediaPlayer.getPlayerExtraInfo() : null;
    }

    @Override
    public String getLastErrorTypeCode() {
        return mMediaPlayer != null ? mMediaPlayer.getLastErrorTypeCode() : null;
    }

    /**
     * Clears the no-surface timestamp and any pending seek before opening, so timings and seeks
     * from an earlier path do not carry over.
     */
    private void setVideoURI(Uri uri) {
        mNonSurfaceHolderPVTimestamp = 0;
        mCurrentUri = uri;
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    @Override
    public void setVideoPath(String path) {
        setVideoPath(path, null, null);
    }

    /**
     * beforeOpenVideo runs first and rebinding is cancelled. An empty proxy becomes null, so the
     * plain data source is used. A null URL raises 7000011 with extra 11, which also clears the
     * old URI.
     */
    @Override
    public void setVideoPath(String url, IP2pTask p2pTask, String proxyUrl) {
        DebugLog.i(getLogTag(), "setVideoPath in");
        beforeOpenVideo();
        boolean oldTextureMode = mEnableTexture;
        mRebindTexture = false;
        mMainP2pTask = p2pTask;
        mProxyUri = StringUtil.isEmpty(proxyUrl) ? null : Uri.parse(proxyUrl.trim());
        if (url == null) {
            mErrorListener.onError(7000011, 11);
        } else {
            setVideoURI(Uri.parse(url.trim()));
        }
    }

    /**
     * Clears any P2P task or proxy carried over from video. An empty or null URL raises 7000011
     * with extra 11.
     */
    @Override
    public void setAudioPath(@NonNull String url) {
        mMainP2pTask = null;
        mProxyUri = null;
        if (StringUtil.isEmpty(url)) {
            mErrorListener.onError(7000011, 11);
        } else {
            setAudioURI(Uri.parse(url.trim()));
        }
    }

    /**
     * Unlike setVideoURI it does not request layout, since audio has no render size.
     */
    private void setAudioURI(Uri uri) {
        mNonSurfaceHolderPVTimestamp = 0;
        mCurrentUri = uri;
        mSeekWhenPrepared = 0;
        openAudio();
    }

    private void openVideo() {
        openVideo(mMgtvMediaPlayerHardwareMode);
    }

    /**
     * Releases the old player while keeping the target state, so a start() made earlier still
     * fires in onPrepared. Without a URI or surface it postpones; the readiness checks are skipped
     * only when background start is allowed and the view is in the background.
     */
    private void openVideo(boolean hardwareMode) {
        mErrorMsg = "";
        release(false, true);

        if (!backPlayStartEnable || !isBackground) {
            if (mCurrentUri == null || mSurfaceHolder == null) {
                // not ready for playback just yet, will try again later
                DebugLog.e(getLogTag(), "imgo openVideo: not ready for playback just yet, will try again later, mCurrentUri:" + mCurrentUri + ", mSurfaceHolder:" + mSurfaceHolder);
                // Postponing records when the wait began and sets mOpenVideoWhenSurfaceCreate. The
                // next surface then reopens, and the config methods report the elapsed time
                // through setNetdSVCTimeMs.
                if (mCurrentUri != null && mSurfaceHolder == null) {
                    mNonSurfaceHolderPVTimestamp = System.currentTimeMillis();
                    mOpenVideoWhenSurfaceCreate = true;
                }
                return;
            }

            // Raises 7000005 with extra 0. The listener clears the URI, so this open will not be
            // retried on its own.
            if (mRenderView == null) {
                if (mErrorListener != null) {
                    mErrorListener.onError(7000005, 0);
                }
                mErrorMsg = "openVideo renderView is null";
                DebugLog.e(getLogTag(), mErrorMsg);
                return;
            }
            // The same Surface validity check as videoSurfaceCreate, but with extra 0.
            if (mRenderView.getRenderViewType() == 0) {
                SurfaceHolder surfaceH = mSurfaceHolder.getSurfaceHolder();
                if (surfaceH == null || surfaceH.getSurface() == null || !surfaceH.getSurface().isValid()) {
                    if (mErrorListener != null) {
                        mErrorListener.onError(7000009, 0);
                    }
                    mErrorMsg = "openVideo surface is invalid";
                    if (surfaceH != null) {
                        DebugLog.e(getLogTag(), "openVideo surface is invalid " + surfaceH.getSurface());
                    }
                    return;
                }
            }
        }

        // we shouldn't clear the target state, because somebody might have
        // called start() previously
        if (isRequestAudioFocus) {
            requestAudioFocus();
        }

        try {

            Bundle extra = new Bundle();
            extra.putString("BUNDLE_KEY_LOG_TAG_KEY", getLogTagKey());
            // Hardware mode builds kind 2, keeping texture only when the view is not a surface
            // view. Software builds kind 1 with texture off. The system player builds kind 0 and
            // forces the hardware flag.
            int isLive = mIsLiveConfig ? 1 : 0;
            if (!mUseSystemPlayer) {
                if (hardwareMode) {
                    if (mRenderView != null && mRenderView.getRenderViewType() == 0) {
                        mEnableTexture = false;
                    }
                    mMediaPlayer = new MgtvMediaPlayer(
                            2, mContext, mEnableTexture, isLive, extra);
                } else {
                    mEnableTexture = false;
                    mMediaPlayer = new MgtvMediaPlayer(
                            1, mContext, mEnableTexture, isLive, extra);
                }
            } else {
                mMgtvMediaPlayerHardwareMode = true;
                mMediaPlayer = new MgtvMediaPlayer(
                        0, mContext, false, extra);
            }
            // Media mode 0 marks a video player, and openAudio sets 1.
            setLastMediaMode(0);
            mMediaPlayer.setFlowDataStatistic(mFlowDataStatistic);
            if (mFlowDataStatistic != null) {
                mFlowDataStatistic.setLogTag(getLogTag());
            }
            mMediaPlayer.setReportParams(mReportParams);
            // Configuration runs before the listeners and the data source are set, so every stored
            // setting is in place before prepareAsync.
            configImgoPlayer();
            super.initListener(mMediaPlayer);
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnStartListener(mStartListener);
            mMediaPlayer.setOnPauseListener(mPauseListener);
            mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
            mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
            mMediaPlayer.setOnBufferingTimeoutListener(mBufferingTimeoutListener);
            mMediaPlayer.setOnSwitchSourceListener(mSwitchSourceListener);
            mMediaPlayer.setOnWarningListener(mPlayerWarning);
            mMediaPlayer.setOnRecordVideoListener(mRecordVideoListener);
            mMediaPlayer.setOnLoadDataListener(mLoadDataListener);

            // A new player has no frame backup or destroyed texture to recover, so both flags are
            // cleared.
            mFromSurfaceDestroyToPlay = false;
            mHasSurfaceHolderDestroy = false;
            // Read type 3 with a stored data source object wins. Otherwise a P2P task or proxy
            // selects the P2P source with mStreamKey, and the remaining case is the plain URL with
            // read type 0.
            if (mReadDataSourceTypeConfig == 3 && mDataSource != null) {
                mMediaPlayer.setReadDataSourceType(3);
                mMediaPlayer.setDataSource(mDataSource);
                DebugLog.i(getLogTag(), "setDataSource READ_DATASOURCE_TYPE_DATA_SOURCE");
            } else {
                if (mMainP2pTask != null || mProxyUri != null) {
                    mMediaPlayer.setP2pDataSource(mCurrentUri.toString(), mMainP2pTask, mProxyUri != null ? mProxyUri.toString() : null, mStreamKey);
                } else {
                    mMediaPlayer.setReadDataSourceType(0);
                    mMediaPlayer.setDataSource(mCurrentUri.toString());
                }
            }

            // The holder is attached before prepareAsync so the player can render its first frame
            // without waiting for a rebind.
            mMediaPlayer.setSurfaceHolder(mSurfaceHolder);

            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(mIsScreenOnWhilePlaying);
            // Prepare is asynchronous; onPrepared arrives later through mPreparedListener. State 1
            // is set only after the call returns, so a throw here skips it.
            mMediaPlayer.prepareAsync();
            changeCurrentState(1);

            DebugLog.i(getLogTag(), "openVideo is over");

        } catch (InvalidParameterException ex) {
            DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
            mErrorMsg = ex.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000009,
                    3);
        } catch (IOException ex) {
            DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
            mErrorMsg = ex.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7001004,
                    0);
        } catch (IllegalArgumentException ex) {
            DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri
                    + ",details:" + ex.getMessage());
            mErrorMsg = ex.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000001,
                    0);
        } catch (IllegalStateException ex) {
            DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
            mErrorMsg = ex.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000002,
                    0);
        } catch (SecurityException ex) {
            DebugLog.i(getLogTag(), "SecurityException: " + mCurrentUri
                    + ",details:" + ex.getMessage());
            mErrorMsg = ex.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000004,
                    0);
        } catch (NullPointerException e) {
            DebugLog.i(getLogTag(), "NullPointerException: " + mCurrentUri
                    + ",details:" + e.getMessage());
            mErrorMsg = e.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000005,
                    0);
        } catch (Exception ex) {
            DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri
                    + ",details:" + ex.getMessage());
            mErrorMsg = ex.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000003,
                    0);
        } catch (LibLoaderException ex) {
            DebugLog.e(getLogTag(), "LibLoaderError: " + mCurrentUri
                    + "details:" + ex.getMessage() + ",extra:" + ex.getErrorCode());
            mErrorMsg = ex.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000010,
                    ex.getErrorCode());
        } catch (UnsatisfiedLinkError e) {
            DebugLog.i(getLogTag(), "UnsatisfiedLinkError: " + mCurrentUri
                    + ",details:" + e.getMessage());
            mErrorMsg = e.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000010,
                    0);
        } catch (OutOfMemoryError oome) {
            DebugLog.i(getLogTag(), "OutOfMemoryError: " + mCurrentUri
                    + ",details:" + oome.getMessage());
            mErrorMsg = oome.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000006,
                    0);
        } catch (Throwable e) {
            DebugLog.i(getLogTag(), "Throwable: " + mCurrentUri
                    + ",details:" + e.getMessage());
            mErrorMsg = e.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000003,
                    1);
        }
    }

    /**
     * Needs only a URI, not a surface. Audio focus is requested unconditionally, and the player is
     * kind 1 with the audio-mode flag in its Bundle.
     */
    private void openAudio() {
        mErrorMsg = "";
        if (mCurrentUri == null) {
            // not ready for playback just yet, will try again later
            DebugLog.e(getLogTag(), "imgo openAudio: not ready for playback just yet, will try again later, mCurrentUri:" + mCurrentUri);
            return;
        }

        requestAudioFocus();
        // The release happens after the focus request because an inner release does not abandon
        // focus; only an OUT release does.
        release(false, true);

        try {
            Bundle extra = new Bundle();
            extra.putString("BUNDLE_KEY_LOG_TAG_KEY", getLogTagKey());
            extra.putBoolean("BUNDLE_KEY_BOOLEAN_AUDIO_MODE", true);

            mMediaPlayer = new MgtvMediaPlayer(
                    1,
                    mContext,
                    extra);
            setLastMediaMode(1);
            // Sent before configuration, so this player-specific option is in place when
            // configAudioImgoPlayer runs.
            mMediaPlayer.setConfig(201507067, 1);

            mMediaPlayer.setFlowDataStatistic(mFlowDataStatistic);
            if (mFlowDataStatistic != null) {
                mFlowDataStatistic.setLogTag(getLogTag());
            }
            mMediaPlayer.setReportParams(mReportParams);
            configAudioImgoPlayer();

            super.initListener(mMediaPlayer);
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnStartListener(mStartListener);
            mMediaPlayer.setOnPauseListener(mPauseListener);
            mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
            mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
            mMediaPlayer.setOnBufferingTimeoutListener(mBufferingTimeoutListener);
            mMediaPlayer.setOnSwitchSourceListener(mSwitchSourceListener);
            mMediaPlayer.setOnWarningListener(mPlayerWarning);
            mMediaPlayer.setOnRecordVideoListener(mRecordVideoListener);
            mMediaPlayer.setOnLoadDataListener(mLoadDataListener);

            mFromSurfaceDestroyToPlay = false;
            mHasSurfaceHolderDestroy = false;

            // audio mode
            if (mMainP2pTask == null && mProxyUri == null) {
                mMediaPlayer.setReadDataSourceType(0);
                mMediaPlayer.setDataSource(mCurrentUri.toString());
            } else {
                mMediaPlayer.setP2pDataSource(mCurrentUri.toString(), mMainP2pTask, mProxyUri != null ? mProxyUri.toString() : null, mStreamKey);
            }

            // The holder may be null here, because audio mode does not wait for a surface.
            mMediaPlayer.setSurfaceHolder(mSurfaceHolder);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(mIsScreenOnWhilePlaying);

            mMediaPlayer.prepareAsync();

            changeCurrentState(1);

            DebugLog.i(getLogTag(), "openAudio is over");
        } catch (InvalidParameterException ex) {
            DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
            mErrorMsg = ex.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000009,
                    3);
        } catch (IOException ex) {
            DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
            mErrorMsg = ex.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7001004,
                    0);
        } catch (IllegalArgumentException ex) {
            DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri
                    + ",details:" + ex.getMessage());
            mErrorMsg = ex.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000001,
                    0);
        } catch (IllegalStateException ex) {
            DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
            mErrorMsg = ex.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000002,
                    0);
        } catch (SecurityException ex) {
            DebugLog.i(getLogTag(), "SecurityException: " + mCurrentUri
                    + ",details:" + ex.getMessage());
            mErrorMsg = ex.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000004,
                    0);
        } catch (NullPointerException e) {
            DebugLog.i(getLogTag(), "NullPointerException: " + mCurrentUri
                    + ",details:" + e.getMessage());
            mErrorMsg = e.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000005,
                    0);
        } catch (Exception ex) {
            DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri
                    + ",details:" + ex.getMessage());
            mErrorMsg = ex.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000003,
                    0);
        } catch (LibLoaderException ex) {
            DebugLog.e(getLogTag(), "LibLoaderError: " + mCurrentUri + "details:"
                    + ex.getMessage() + ",extra:" + ex.getErrorCode());
            mErrorMsg = ex.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000010,
                    ex.getErrorCode());
        } catch (UnsatisfiedLinkError e) {
            DebugLog.i(getLogTag(), "UnsatisfiedLinkError: " + mCurrentUri
                    + ",details:" + e.getMessage());
            mErrorMsg = e.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000010, 0);
        } catch (OutOfMemoryError oome) {
            DebugLog.i(getLogTag(), "OutOfMemoryError: " + mCurrentUri
                    + ",details:" + oome.getMessage());
            mErrorMsg = oome.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000006, 0);
        } catch (Throwable e) {
            DebugLog.i(getLogTag(), "Throwable: " + mCurrentUri
                    + ",details:" + e.getMessage());
            mErrorMsg = e.getMessage();
            changeCurrentState(-1);
            mTargetState = -1;
            mErrorListener.onError(
                    7000003, 1);
        }
    }

    /**
     * Fully releases the player, clearing the target, and ignores any exception so the render
     * switch still happens. The URI survives, so the new view's first surface reopens through
     * bindHolder.
     */
    @Override
    public void convertRender(int desiredRenderId) {
        DebugLog.i(getLogTag(), "convertRender to " + desiredRenderId);
        try {
            release(true, true);
        } catch (Exception ex) {
            // ignore
        }
        mInitRenderViewType = desiredRenderId;
        toggleRenders(desiredRenderId);
    }

    /**
     * Types other than 0 and 1 are logged and replaced by 0. For type 1 with a playing URI, the
     * player gets the stored holder and the old view gets the current size before setRenderView
     * replaces the view.
     */
    private void setRender(int viewType) {
        DebugLog.i(getLogTag(), "setRender render:" + viewType);
        if (viewType != 0 && viewType != 1) {
            DebugLog.e(getLogTag(), "invalid render:" + viewType + ", change to surfaceview");
            viewType = 0;
            mRenderViewType = 0;
        } else if (viewType == 1) {
            if (mMediaPlayer != null && mCurrentUri != null) {
                // When called from toggleRenders, mSurfaceHolder has just been set to null, so the
                // player is handed a null holder here.
                mMediaPlayer.setSurfaceHolder(mSurfaceHolder);
                if (mRenderView != null) {
                    mRenderView.setVideoSize(mMediaPlayer.getVideoWidth(),
                            mMediaPlayer.getVideoHeight());
                }
            }
        }
        setRenderView(viewType);
    }

    @Override
    public void resetVideoPath(String url) {
        this.resetVideoPath(url, null, null);
    }

    /**
     * Tries to re-prepare the existing video player in place. It falls back to a full setVideoPath
     * when in audio mode, when there is no player, when reset finds none, or when background start
     * applies. After a destroyed surface it rebuilds the render view instead.
     */
    @Override
    public void resetVideoPath(String url, IP2pTask mainP2pTask, String proxyUrl) {
        // 音频模式切换在videoview内部这么处理一下
        if (mMediaPlayer != null && isOnlyAudioMode()) {
            setVideoPath(url, mainP2pTask, proxyUrl);
            return;
        }
        DebugLog.i(getLogTag(), "resetVideoPath in");
        DebugLog.d(getLogTag(), url + ",task:" + mainP2pTask + ",proxyPath:" + proxyUrl);
        beforeOpenVideo();
        mNonSurfaceHolderPVTimestamp = 0;
        // A null URL reports error 7000011 with extra 12 and opens nothing.
        if (url == null) {
            mErrorListener.onError(7000011, 12);
            return;
        } else {
            mCurrentUri = Uri.parse(url.trim());
        }
        mMainP2pTask = mainP2pTask;
        mProxyUri = StringUtil.isEmpty(proxyUrl) ? null : Uri.parse(proxyUrl.trim());

        // Postpones like openVideo, recording the wait start for the no-surface timing.
        if (mSurfaceHolder == null && (!backPlayStartEnable || !isBackground)) {
            // not ready for playback just yet, will try again later
            DebugLog.e(getLogTag(), "resetVideoPath: not ready for playback just yet, will try again later, mCurrentUri:" + mCurrentUri + ", mSurfaceHolder:" + mSurfaceHolder);
            mNonSurfaceHolderPVTimestamp = System.currentTimeMillis();
            mOpenVideoWhenSurfaceCreate = true;
            return;
        }
        if ((mMediaPlayer != null && !isOnlyAudioMode()) && (!backPlayStartEnable || !isBackground)) {
            mRebindTexture = false;
            // Set when a texture was lost with its surface. Rebuilding the render view drops the
            // player, and the kept URI is reopened on the new surface.
            if (mHasSurfaceHolderDestroy) {
                convertRender(mRenderViewType);
                return;
            }
            mMediaPlayer.setSurfaceHolder(null);
            // The inner reason keeps cached m3u8 paths and the start position, which the
            // re-prepare below reuses.
            ResetResult resetCode = resetImpl(true);
            // A failed reset returns without reopening or raising an error.
            if (resetCode == ResetResult.NONE) {
                setVideoPath(url, mainP2pTask, proxyUrl);
                return;
            } else if (resetCode == ResetResult.RESET_ERR) {
                return;
            }

            try {
                // Checked again because the background-start case can arrive here without a
                // holder. That case postpones the open.
                if (mSurfaceHolder != null) {
                    DebugLog.e(getLogTag(), "------dev----reprepare " +
                            "MgtvMediaPlayer mMgtvMediaPlayerHardwareMode:"
                            + mMgtvMediaPlayerHardwareMode + " url:" + mCurrentUri.toString());

                    mMediaPlayer.setReportParams(mReportParams);
                    configImgoPlayer();

                    mFromSurfaceDestroyToPlay = false;
                    mHasSurfaceHolderDestroy = false;
                    DebugLog.i(getLogTag(), "resetVideoPath streamKey:" + mStreamKey);
                    if (mMainP2pTask == null && mProxyUri == null) {
                        mMediaPlayer.setReadDataSourceType(0);
                        mMediaPlayer.setDataSource(mCurrentUri.toString());
                    } else {
                        mMediaPlayer.setP2pDataSource(mCurrentUri.toString(), mMainP2pTask, mProxyUri != null ? mProxyUri.toString() : null, mStreamKey);
                    }
                    mMediaPlayer.setSurfaceHolder(mSurfaceHolder);
                    mMediaPlayer.prepareAsync();
                    changeCurrentState(1);
                } else {
                    mNonSurfaceHolderPVTimestamp = System.currentTimeMillis();
                    mOpenVideoWhenSurfaceCreate = true;
                }
            } catch (InvalidParameterException e) {
                mErrorMsg = e.getMessage();
                mErrorListener.onError(
                        7000009, 2);
                e.printStackTrace();
            } catch (Exception e) {
                mErrorMsg = e.getMessage();
                mErrorListener.onError(
                        7000012, 0);
                e.printStackTrace();
            }
        } else {
            setVideoPath(url, mainP2pTask, proxyUrl);
        }
    }

    /**
     * The stale holder is cleared after super.toggleRenders and before the new view is made, so
     * nothing rebinds to a surface of the old view. The new view supplies its own holder through
     * onSurfaceCreated.
     */
    @Override
    public void toggleRenders(int desiredRenderId) {
        super.toggleRenders(desiredRenderId);
        mSurfaceHolder = null;
        setRender(desiredRenderId);
    }

    @Override
    public float getPlaybackSpeed() {
        return mPlaySpeed;
    }

    @Override
    public IVideoView.RenderFilter getRenderFilter() {
        return mRenderFilter;
    }

    @Override
    public String getPlayerVersion() {
        return MgtvVideoView.getVersion();
    }

    /**
     * On OTT builds with texture enabled, this marks the surface as destroyed so the next
     * resetVideoPath rebuilds the render view.
     */
    @Override
    public void resetRender() {
        if (Constants.FOR_OTT) {
            if (mEnableTexture) {
                mHasSurfaceHolderDestroy = true;
            }
        }
    }

    @Override
    public void reBindTexture() {
    }

    @Override
    public void setForceDecodeMode(boolean enable) {
        mForceDecodeMode = enable;
    }

    /**
     * Read the next time openVideo chooses a player kind. The current player keeps its mode.
     */
    @Override
    public void setPlayerHardwareMode(boolean enable) {
        DebugLog.i(getLogTag(), "setPlayerHardwareMode : " + enable);
        mMgtvMediaPlayerHardwareMode = enable;
    }

    @Override
    public boolean isHardware() {
        return null != mMediaPlayer && mMediaPlayer.isHardware();
    }

    /**
     * Releases with the OUT reason: the target is cleared, per-play data is dropped, audio focus
     * is abandoned, and afterRelease runs last.
     */
    @Override
    public void release() {
        super.release();
        release(true, false);
        afterRelease();
    }

    @Override
    public void reset() {
        resetImpl(false);
    }

    /**
     * Returns NONE without a player. The states become 0 only on a successful reset. The inner
     * flag selects DEFAULT_INNER (used by resetVideoPath) instead of OUT for both reset hooks.
     */
    private ResetResult resetImpl(boolean innerRelease) {
        if (mMediaPlayer != null) {
            resetDataBefore(innerRelease ? ReleaseReason.DEFAULT_INNER : ReleaseReason.OUT);
            boolean resetSucc = mMediaPlayer.reset();
            if (resetSucc) {
                changeCurrentState(0);
                mTargetState = 0;
            }
            resetDataAfter(innerRelease ? ReleaseReason.DEFAULT_INNER : ReleaseReason.OUT);

            if (resetSucc) {
                return ResetResult.RESET_OK;
            }
            return ResetResult.RESET_ERR;
        }
        return ResetResult.NONE;
    }

    private void release(boolean cleartargetstate, boolean innerRelease) {
        release(cleartargetstate, innerRelease ? ReleaseReason.DEFAULT_INNER : ReleaseReason.OUT);
    }

    /**
     * The player is stopped only when the target is cleared. The state always ends at 0, while a
     * kept target lets a reopened player start by itself.
     */
    private void release(boolean cleartargetstate, ReleaseReason reason) {
        DebugLog.i(getLogTag(), "release player.clear.cleartargetstate:" + cleartargetstate);
        if (mMediaPlayer != null) {
            if (cleartargetstate) {
                mMediaPlayer.stop();
            }
            resetDataBefore(reason);
            releaseNoStatus();

            setLastMediaMode(0);

            changeCurrentState(0);
            if (cleartargetstate) {
                mTargetState = 0;
            }
            resetDataAfter(reason);
        }
        // 需要在播放器引擎释放后再终止音频焦点
        if (reason == ReleaseReason.OUT) {
            abandonAudioFocus();
        }
    }

    /**
     * 暂停拉取数据
     */
    @Override
    public void pauseLoadData() {
        DebugLog.i(getLogTag(), "call pauseLoadData. waiting call native pauseLoadData");

        if (isPrepared()) {
            if (mMediaPlayer != null) {
                mMediaPlayer.pauseLoadData();
            }
        } else {
            DebugLog.i(getLogTag(), "called pauseLoadData before preapred. release player");
            try {
                if (mReportParams != null) {
                    mReportParams.getEnd().setInnerRetry(true);
                }
                release(true, ReleaseReason.PAUSE_DATA_BEFORE_PREPEAD);
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    /**
     * Reopens the stored URI using the current hardware flag. It postpones again if there is still
     * no surface.
     */
    @Override
    public void resume() {
        openVideo();
    }

    /**
     * The release flag is consumed first, so only one resumeLoadData reopens. Without a URI it
     * waits for a new path.
     */
    @Override
    public void resumeLoadData() {
        DebugLog.i(getLogTag(), "call resumeLoadData. waiting call native resumeLoadData");

        if (mReleasedByPauseLoadData) {
            mReleasedByPauseLoadData = false;
            if (mCurrentUri != null) {
                DebugLog.i(getLogTag(), "call resumeLoadData. player release by call pauseLoadData.reopen it");
                resume();
            } else {
                DebugLog.i(getLogTag(), "call resumeLoadData. mCurrentUri == null waiting setVideoPath");
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.resumeLoadData();
            }
        }
    }

    /**
     * Acts only on a playing player in a playback state. A throwing pause is logged and the pause
     * callback still fires, unless core events deliver it later. It leaves the target unchanged.
     */
    private void pauseInner() {
        if (isInPlaybackState()) {
            if (mMediaPlayer.isPlaying()) {
                DebugLog.i(getLogTag(), "pause play");
                try {
                    mMediaPlayer.pause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!mEnableCoreStartPauseListen) {
                    callbackOnPause();
                }
            }
        }
    }

    /**
     * The target becomes 4 even when nothing was playing, so later surface or prepare events do
     * not auto start.
     */
    @Override
    public void pause() {
        pauseInner();
        mTargetState = 4;
    }

    private void callbackOnStart() {
        changeCurrentState(3);
        if (mOnStartListener != null) {
            mOnStartListener.onStart();
        }
    }

    /**
     * Before prepare it only records target 3, and onPrepared or autoStartByStateAndSize starts
     * later. When already in state 3 it does nothing more. The final check resumes paused loading
     * even when the player is not yet playable.
     */
    @Override
    public void start() {
        if (isInPlaybackState()) {
            if (isRequestAudioFocus) {
                requestAudioFocus();
            }
            if (mCurrentState != 3) {
                if (mCurrentState == 5) {
                    DebugLog.e(getLogTag(), "play video direct after complete");
                }
                resumeLoadData();
                mMediaPlayer.start();
                DebugLog.i(getLogTag(), "start play");
                if (!mEnableCoreStartPauseListen) {
                    callbackOnStart();
                }
            }
        }
        if (mMediaPlayer != null && mMediaPlayer.isLoadDataPaused()) {
            mMediaPlayer.resumeLoadData();
            DebugLog.i(getLogTag(), "start:resumeLoadData");
        }
        mTargetState = 3;
    }

    /**
     * Before prepare the position is kept for autoStartByStateAndSize. Once prepared, negative
     * positions are ignored and the pending seek is cleared either way. After completion, with
     * auto start enabled, it also reports onStart and state 3.
     */
    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            if (msec >= 0) {
                if (mFromSurfaceDestroyToPlay) {
                    mFromSurfaceDestroyPlayPosition = msec;
                }
                mMediaPlayer.seekTo(msec);

                if (mSeekAutoStartAfterCompleteEnable && mCurrentState == 5) {
                    callbackOnStart();      // after complete, seek again, we onStart
                }
            }
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
            DebugLog.i(getLogTag(), "seekto before prepared record pos= " + mSeekWhenPrepared);
        }
    }

    @Override
    public void seekTo(int msec, boolean accurate) {
        this.seekTo(msec, accurate, false);
    }

    /**
     * Paused data loading is resumed first so the seek can fetch data. The accurate flag and
     * shouldAutoStart go to the player unchanged.
     */
    public void seekTo(int msec, boolean accurate, boolean shouldAutoStart) {
        if (isInPlaybackState()) {
            if (msec >= 0) {
                if (mFromSurfaceDestroyToPlay) {
                    mFromSurfaceDestroyPlayPosition = msec;
                }
                DebugLog.i(getLogTag(), "seekTo msec:" + msec);
                if (mMediaPlayer.isLoadDataPaused()) {
                    DebugLog.i(getLogTag(), "seekTo resumeLoadData");
                    mMediaPlayer.resumeLoadData();
                }
                mMediaPlayer.seekTo(msec, accurate, shouldAutoStart);

                if (mSeekAutoStartAfterCompleteEnable && mCurrentState == 5) {
                    callbackOnStart();      // after complete, seek again, we onStart
                }
            }
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
            DebugLog.i(getLogTag(), "seekto before prepared record pos= " + mSeekWhenPrepared);
        }
    }

    @Override
    public boolean isPlaying() {
        // Checks the state before asking the player, so it is false without a player or before
        // prepare.
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferingPercentage() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getBufferingPercent();
        }
        return 0;
    }

    /**
     * Unlike isInPlaybackState this also allows state -1, so a player kept after an error still
     * reports a position. States 0 and 1 return 0.
     */
    @Override
    public int getCurrentPosition() {
        if (mMediaPlayer != null && (mCurrentState != 0)
                && mCurrentState != 1) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getCurrentPositionUnsafe() {
        return mMediaPlayer != null && mCurrentState != 0 && mCurrentState != 1 ? mMediaPlayer.getCurrentPositionUnSafe() : 0;
    }

    @Override
    public int getDuration() {
        // Returns -1 when the player is not in a playback state.
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        }
        return -1;
    }

    @Override
    public int getAddrInfoTypeInt() {
        return mAddrInfoTypeInt;
    }

    @Override
    public void setPlayerDebug(boolean debug) {
        MgtvMediaPlayer.setPlayerDebug(debug);
    }

    @Override
    public boolean isPrepared() {
        return isInPlaybackState();
    }

    @Override
    public int getCurrentStatus() {
        return mCurrentState;
    }

    /**
     * True for a player in states 2 to 5, or any value other than -1, 0 and 1.
     */
    private boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState != -1 &&
                mCurrentState != 0 &&
                mCurrentState != 1);
    }

    /**
     * Both values are stored and passed to the next player through setTimeout during
     * configuration.
     */
    @Override
    public void setTimeout(int connectTimeout, int r_timeout) {
        this.mConnectTimeOut = connectTimeout;
        this.mReciveDataTimeOut = r_timeout;
    }

    @Override
    public void setBufferTimeout(int timeoutMs) {
        this.mBufferTimeoutMs = timeoutMs;
    }

    @Override
    public void configTsNotSkip(boolean skip) {
        mTsNotSkip = skip;
    }

    @Override
    public void configLoadMaxRetryTime(int retryTime) {
        mLoadMaxRetryTime = retryTime;
    }

    @Override
    public void configWeakBufferTimeout(int timeoutMs) {
        mWeakBufferTimeoutMs = timeoutMs;
    }

    @Override
    public void configWeakNetSpeed(int speed) {
        mWeakNetSpeed = speed;
    }

    @Override
    public void configDataCacheSizeKB(int sizeKB) {
        this.mDataCacheSizeKB = sizeKB;
        updateDataCacheSizeKB();
    }

    /**
     * The one value is passed as both size arguments. Zero or negative sizes are skipped, so the
     * player's default stays.
     */
    private void updateDataCacheSizeKB() {
        if (mDataCacheSizeKB > 0 && mMediaPlayer != null) {
            mMediaPlayer.configDSMemoryKeepSize(mDataCacheSizeKB, mDataCacheSizeKB);
        }
    }

    private void updateSkipLoopFilter() {
        if (mMediaPlayer != null) {
            DebugLog.i(getLogTag(), "updateSkipLoopFilter:" + mSkipLoopFilterType);
            mMediaPlayer.setSkipLoopFilter(mSkipLoopFilterType);
        }
    }

    @Override
    public int getTotalBuffering() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    /**
     * Only SurfaceView render views support this, so texture views silently keep their state.
     * setRenderView calls it again for each new view.
     */
    private void setSecureImpl(boolean secure) {
        if (mRenderView != null && mRenderView.getView() instanceof SurfaceView) {
            DebugLog.i(getLogTag(), "setSecure " + secure);
            ((SurfaceView) mRenderView.getView()).setSecure(secure);
        }
    }

    @Override
    public void setSecure(boolean secure) {
        this.mIsSecure = secure;
        setSecureImpl(secure);
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        // Stored first so setRenderView can apply it to later views. A missing view is not an
        // error.
        mAspectRatio = aspectRatio;
        if (mRenderView != null) {
            DebugLog.i(getLogTag(), "setAspectRatio:" + mAspectRatio);
            mRenderView.setAspectRatio(aspectRatio);
        }
    }

    @Override
    public void setNetAddrinfo(int netAddrType, int timeoutSec) {
        setNetAddrinfo(netAddrType, timeoutSec, false);
    }

    /**
     * All DNS-related flags are reset first, so each call fully replaces the previous choice.
     * Cases 9, 11, 12 and 30 to 40 do not call defaultNetAddr, so mAddrInfoType keeps its earlier
     * value. A positive timeout is converted to ms, for example 5 to 5000, and Java DNS always
     * ends disabled.
     */
    @Override
    public void setNetAddrinfo(int netAddrType, int timeoutSec, boolean localDnsEnable) {
        mNativeDnsAsyncEnable = true;
        mBackJavaDns = false;
        // Ad video types are clamped to 3. For example, a pre-roll ad with 29 is treated as 3 and
        // gets the no-net strategy instead of disabling the codec.
        if (mReportParams != null && (mReportParams.getVideoType() == ReportParams.VideoType.AD_PRE ||
                mReportParams.getVideoType() == ReportParams.VideoType.AD_MID ||
                mReportParams.getVideoType() == ReportParams.VideoType.AD_BOOT) && netAddrType > 3) {
            netAddrType = 3;
        }
        DebugLog.i(getLogTag(), "setNetAddrinfo " + netAddrType + ",timeout:" + timeoutSec + ",enablePreDns:" + false);
        mAddrInfoTypeInt = netAddrType;
        mHlsMD5CheckValue = 0;
        mEnableMgtvMediaCodec = true;
        mEnableHttpDnsRetry = false;
        mEnableP2pHttpDns = false;
        mEnableDnsNoNetStrategy = false;
        mOpenAddrDefaultConfig = false;
        mEnableJavaIPCache = false;
        if (mDnsFamilyType == 1) {
            switch (netAddrType) {
                case 9:
                    mNativeDnsAsyncEnable = false;
                    break;
                case 1:
                    mAddrInfoType = MgtvMediaPlayer.AddrinfoType.TYPE_ADDRINFO_THREAD;
                    break;
                case 2:
                    mAddrInfoType = MgtvMediaPlayer.AddrinfoType.TYPE_ADDRINFO_ONE_BY_ONE;
                    break;
                case 3:
                case 23:
                    mEnableDnsNoNetStrategy = true;
                    defaultNetAddr();
                    break;
                case 4:
                    mEnableP2pHttpDns = true;
                    mEnableHttpDnsRetry = true;
                    defaultNetAddr();
                    break;
                case 5:
                    mEnableHttpDnsRetry = true;
                    defaultNetAddr();
                    break;
                case 11:
                    mEnableJavaIPCache = true;
                    mHlsMD5CheckValue = 1;
                    break;
                case 12:
                    mEnableJavaIPCache = true;
                    mHlsMD5CheckValue = 2;
                    break;
                case 29:
                    mEnableMgtvMediaCodec = false;
                    defaultNetAddr();
                    break;
                case 30:
                    setMgtvFastMode(0);
                    mEnableDefaultFileStartTime = false;
                    break;
                case 31:
                case 32:
                case 33:
                    // The remainder after dividing by 30 gives the fast mode, so 31, 32 and 33 map
                    // to 1, 2 and 3.
                    setMgtvFastMode(netAddrType % 30);
                    break;
                case 39:
                    mKeyInfoSetEnable = false;
                    break;
                case 40:
                    setMgtvFastMode(0);
                    mEnableDefaultFileStartTime = false;
                    mKeyInfoSetEnable = false;
                    break;
                case 999:
                    break;
                default: {
                    defaultNetAddr();
                    break;
                }
            }
        } else {
            defaultNetAddr();
        }
        if (timeoutSec > 0) {
            mAddrInfoTimeoutMs = timeoutSec * 1000;
        }
        mJavaDnsEnable = false;
    }

    /**
     * After the superclass parses the string, non-zero global settings override it: 9 means off
     * (fast mode 0, false for the booleans) and any other non-zero value is used as given. For
     * example, sConfigFastMode 2 gives fast mode 2.
     */
    @Override
    public void setNetAddrinfo(String netAddrType, int timeoutSec, boolean localDnsEnable) {
        super.setNetAddrinfo(netAddrType, timeoutSec, localDnsEnable);
        int configFastMode = NetPlayConfig.sConfigFastMode;
        if (configFastMode != 0) {
            setMgtvFastMode(configFastMode == 9 ? 0 : configFastMode);
        }
        int configP2pHttpDns = NetPlayConfig.sConfigP2pHttpDns;
        if (configP2pHttpDns != 0) {
            mEnableP2pHttpDns = configP2pHttpDns != 9;
        }
        int configMgtvMediaCodec = NetPlayConfig.sConfigMgtvMediaCodec;
        if (configMgtvMediaCodec != 0) {
            mEnableMgtvMediaCodec = configMgtvMediaCodec != 9;
        }
        DebugLog.i(getLogTag(), "setNetAddrinfo mMgtvFastMode:" + mMgtvFastMode + ",mEnableP2pHttpDns:" + mEnableP2pHttpDns
                + ",mEnableMgtvMediaCodec:" + mEnableMgtvMediaCodec);
    }

    /**
     * Resets the address type to default. When mDnsFamilyType is 1 it also re-enables the default
     * config and lets VOD upgrade to the DNS cache type.
     */
    @Override
    public void defaultNetAddr() {
        super.defaultNetAddr();
        if (mDnsFamilyType == 1) {
            mAddrInfoType = MgtvMediaPlayer.AddrinfoType.TYPE_ADDRINFO_DEFAULT;
            mOpenAddrDefaultConfig = true;
            updateVodDefaultDnsType();
        } else {
            mAddrInfoType = MgtvMediaPlayer.AddrinfoType.TYPE_ADDRINFO_DEFAULT;
        }
    }

    /**
     * Replaces the statistic given to the next player. The current player keeps the one it was
     * given.
     */
    @Override
    public void setFlowDataStatistic(FlowDataStatistic mFlowDataStatistic) {
        this.mFlowDataStatistic = mFlowDataStatistic;
    }

    @Override
    public FlowDataStatistic getFlowDataStatistic() {
        return mFlowDataStatistic;
    }

    /**
     * Set when a texture-enabled view loses its surface, and by resetRender on OTT builds.
     * resetVideoPath then rebuilds the render view, and bindHolder treats it as a reason to
     * reopen.
     */
    private boolean mHasSurfaceHolderDestroy = false; //surfaceHolder 是否销毁

    @Override
    public boolean isAccurateSeekEnable() {
        return mAccurateSeekEnable;
    }

    @Override
    @Deprecated
    public void setAccurateSeekEnable(boolean enable) {
        // Affects only video players. configAudioImgoPlayer always enables accurate seek.
        this.mAccurateSeekEnable = enable;
    }

    @Override
    public void setDisplayFloatRect(IMgtvRenderView.FloatRect dfr) {
    }

    @Override
    public Bitmap getSnapshot(int w, int h) {
        return mMediaPlayer != null ? mMediaPlayer.getSnapshot(w, h) : null;
    }

    @Override
    public boolean isSupportedSnapshot() {
        return mMediaPlayer != null ? mMediaPlayer.isSupportedSnapshot() : false;
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        // Applied to the current player at once and to every later player during configuration.
        mPlaySpeed = speed;
        if (mMediaPlayer != null) {
            mMediaPlayer.setPlaybackSpeed(speed);
        }
    }

    @Override
    public void setLastFrameRecovery(boolean enable) {
        mLastFrameRecovery = enable;
    }

    @Override
    public void setOnCompletionListener(IVideoView.OnCompletionListener listener) {
        this.mOnCompletionListener = listener;
    }

    @Override
    public void setOnPreparedListener(IVideoView.OnPreparedListener listener) {
        this.mOnPreparedListener = listener;
    }

    @Override
    public void setOnErrorListener(IVideoView.OnErrorListener listener) {
        this.mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(IVideoView.OnInfoListener listener) {
        this.mOnInfoListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(IVideoView.OnVideoSizeChangedListener listener) {
        this.mOnVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(IVideoView.OnBufferingUpdateListener listener) {
        this.mOnBufferringUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(IVideoView.OnSeekCompleteListener listener) {
        this.mOnSeekCompleteListener = listener;
    }

    @Override
    public void setOnUpdateStatusListener(IVideoView.OnUpdateStatusListener listener) {
        this.mOnUpdateStatusListener = listener;
    }

    @Override
    public void setOnChangeSourceListener(IVideoView.OnChangeSourceListener listener) {
        this.mOnChangeSourceListener = listener;
    }

    @Override
    public void setOnStartListener(IVideoView.OnStartListener listener) {
        mOnStartListener = listener;
    }

    @Override
    public void setOnPauseListener(IVideoView.OnPauseListener listener) {
        mOnPauseListener = listener;
    }

    @Override
    public void setOnRecordListener(IVideoView.OnRecordListener listener) {
        mOnRecordListener = listener;
    }

    @Override
    public void setOnWarningListener(MgtvPlayerListener.OnWarningListener listener) {
        this.mOnWarningListener = listener;
    }

    @Override
    public void setSurfaceHolderListener(IVideoView.SurfaceHolderListener listener) {
        this.mSurfaceHolderListener = listener;
    }

    /**
     * Outer listeners set by the public setters. Every inner listener checks its outer one for
     * null before forwarding.
     */
    private IVideoView.OnCompletionListener mOnCompletionListener;
    private IVideoView.OnPreparedListener mOnPreparedListener;
    private IVideoView.OnInfoListener mOnInfoListener;
    private IVideoView.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private IVideoView.OnBufferingUpdateListener mOnBufferringUpdateListener;
    private IVideoView.OnSeekCompleteListener mOnSeekCompleteListener;
    private IVideoView.OnErrorListener mOnErrorListener;
    private IVideoView.OnUpdateStatusListener mOnUpdateStatusListener;
    private IVideoView.OnChangeSourceListener mOnChangeSourceListener;
    private IVideoView.OnStartListener mOnStartListener;
    private IVideoView.OnPauseListener mOnPauseListener;
    private IVideoView.OnRecordListener mOnRecordListener;

    private MgtvPlayerListener.OnWarningListener mOnWarningListener;
    /**
     * Set on surface destruction during playback, then read and zeroed by onSurfaceCreated. An OUT
     * release also zeroes it.
     */
    private long mStartLeaveTimestamp;
    /**
     * Start of a wait for a surface. A new path zeroes it, and configuration turns it into the
     * elapsed time sent through setNetdSVCTimeMs.
     */
    private long mNonSurfaceHolderPVTimestamp;
    private boolean mOpenVideoWhenSurfaceCreate;//设置Surface时,做open操作
    /**
     * Read by bindHolder to choose the position-recording reopen. setVideoPath and resetVideoPath
     * clear it.
     */
    private boolean mRebindTexture;

    /**
     * Reports start only when core start and pause events are enabled. Otherwise start() has
     * already called callbackOnStart.
     */
    private MgtvPlayerListener.OnStartListener mStartListener = new MgtvPlayerListener.OnStartListener() {
        @Override
        public void onStart() {
            DebugLog.d(getLogTag(), "mgtvcore onStart");
            if (mEnableCoreStartPauseListen) {
                callbackOnStart();
            }
        }
    };

    /**
     * State 4 is set before the outer listener runs, so the listener sees the paused state.
     */
    private void callbackOnPause() {
        changeCurrentState(4);
        if (mOnPauseListener != null) {
            mOnPauseListener.onPause();
        }
    }

    private MgtvPlayerListener.OnPauseListener mPauseListener = new MgtvPlayerListener.OnPauseListener() {
        @Override
        public void onPause() {
            DebugLog.d(getLogTag(), "mgtvcore onPause");
            if (mEnableCoreStartPauseListen) {
                callbackOnPause();
            }
        }
    };

    /**
     * The only writer of mCurrentState, so the status listener hears every transition, including
     * repeated values.
     */
    private void changeCurrentState(int curState) {
        mCurrentState = curState;
        DebugLog.i(getLogTag(), "changeCurrentState:" + curState);
        if (mOnUpdateStatusListener != null) {
            mOnUpdateStatusListener.onUpdateStatus();
        }
    }

    @Override
    public void setOnLoadDataListener(IVideoView.OnLoadDataListener listener) {
        mOnLoadDataListener = listener;
    }

    private IVideoView.OnLoadDataListener mOnLoadDataListener;

    /**
     * A prepared player pauses its loading and playback. Non-live content backs up its position
     * when the player reports no key-frame backup, or marks a lost texture. An unprepared player
     * is released, clearing the target, while its URI stays for the next surface.
     */
    private void videoSurfaceDestroyed() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurfaceHolder(null);
            if (isPrepared()) {
                // The return value is not used, and the call runs before loading is paused.
                mMediaPlayer.isBackground();
                pauseLoadData();
                if (mIsLive) {
                    DebugLog.e(getLogTag(), "-----------surface destroy to pause");
                    pauseInner();
                    if (mEnableTexture) {
                        mHasSurfaceHolderDestroy = true;
                    }
                } else {
                    DebugLog.e(getLogTag(), "-----------surface destroy to pause");
                    if (mRenderView != null && mRenderView.getRenderViewType() == 0) {
                        if (!mMediaPlayer.isSupportAMCKeyFrameBackup()) {
                            mFromSurfaceDestroyToPlay = true;
                            mFromSurfaceDestroyPlayPosition = mMediaPlayer.getCurrentPosition();
                        }
                    } else if (mRenderView != null && mRenderView.getRenderViewType() == 1) {
                        if (mEnableTexture) {
                            mHasSurfaceHolderDestroy = true;
                        } else if (!mMediaPlayer.isSupportAMCKeyFrameBackup()) {
                            mFromSurfaceDestroyToPlay = true;
                            mFromSurfaceDestroyPlayPosition = mMediaPlayer.getCurrentPosition();
                        }
                    }
                    pauseInner();
                }

            } else {
                try {
                    if (mReportParams != null) {
                        mReportParams.getEnd().setInnerRetry(true);
                    }
                    // Clearing the target means the reopened player waits for a new start()
                    // instead of starting by itself.
                    release(true, true);
                } catch (Exception ex) {
                    // ignore
                }
            }
        }
    }

    /**
     * Acts only for VOD report params while the default config flag is set. It then switches to
     * the DNS cache type, enables the Java DNS fallback and selects the load-data
     * prepared-to-start mode.
     */
    private void updateVodDefaultDnsType() {
        if (mOpenAddrDefaultConfig && mReportParams != null && mReportParams.getVideoType() == ReportParams.VideoType.VOD) {
            mAddrInfoType = MgtvMediaPlayer.AddrinfoType.TYPE_DNS_CACHE;
            mBackJavaDns = true;
            mPrepared4StartMode = MgtvMediaPlayer.Prepared4StartMode.MODE_PREPARED4START_LOADDATA;
        }
    }

    @Override
    public void setSkipLoopFilter(MgtvMediaPlayer.SkipLoopFilterType skipLoopFilterType) {
        this.mSkipLoopFilterType = skipLoopFilterType;
        updateSkipLoopFilter();
    }

    @Override
    public void setLiveStartIndex(int index) {
        mLiveStartIndex = index;
    }

    @Override
    public void setRenderFilter(IVideoView.RenderFilter renderFilter) {
        // UNSHARP_EDGE becomes filter 1 and UNSHARP_EDGE_COMPARE becomes 2; every other value
        // becomes 0. The enum is kept so setRenderView can apply it to new views.
        mRenderFilter = renderFilter;
        int filter;
        switch (renderFilter) {
            case UNSHARP_EDGE:
                filter = 1;
                break;
            case UNSHARP_EDGE_COMPARE:
                filter = 2;
                break;
            default:
                filter = 0;
                break;
        }
        if (mRenderView != null) {
            mRenderView.setRenderFilter(filter);
        }
    }

    @Override
    public boolean isDataLoadPaused() {
        return mMediaPlayer != null && mMediaPlayer.isLoadDataPaused();
    }

    @Override
    public void setLiveReopen() {
        // Does nothing unless live mode is enabled and a player exists.
        if (mEnableLiveMode && mMediaPlayer != null) {
            mMediaPlayer.setLiveReopen();
        }
    }

    @Override
    public void setLiveMode(boolean isLiveMode) {
        // Takes effect at the next open: it sets the isLive constructor argument and the live
        // player mode.
        this.mIsLiveConfig = isLiveMode;
        mEnableLiveMode = isLiveMode;
    }

    /**
     * The audio counterpart of configImgoPlayer. It binds no render view, and it skips the m3u8
     * cache, forced hardware mode, the GIF recorder, read type, cache size, loop filter, IP cache,
     * MD5 check and codec settings. Accurate seek is always on.
     */
    @Override
    public void configAudioImgoPlayer() {
        super.configAudioImgoPlayer();
        mOpenVideoWhenSurfaceCreate = false;
        if (mReportParams != null) {
            mReportParams.setAddrInfoInt(mAddrInfoTypeInt);
        }
        // Outside DNS family 1, the address info is reset through setNetAddrinfo(0, -1). Because
        // the family is not 1, that reaches defaultNetAddr, and the -1 leaves the timeout
        // unchanged.
        if (mDnsFamilyType == 1) {
            updateVodDefaultDnsType();
        } else {
            // addrInfo 还原
            setNetAddrinfo(0, -1);
        }
        if (null != mMediaPlayer) {
            mMediaPlayer.setTimeout(mConnectTimeOut, mReciveDataTimeOut, mBufferTimeoutMs);
            mMediaPlayer.setDataSourceType(mDataSourceType);
            mMediaPlayer.setAccurateSeekEnable(true);
            mMediaPlayer.setNetAddrinfo(mAddrInfoType, mAddrInfoTimeoutMs, mJavaDnsEnable, mJavaDnsType, mNativeDnsAsyncEnable, mBackJavaDns);
            mMediaPlayer.configTsNotSkip(mTsNotSkip);

            if (mLoadMaxRetryTime > 0) {
                mMediaPlayer.configLoadMaxRetryTime(mLoadMaxRetryTime);
            }

            if (mWeakNetSpeed > 0) {
                mMediaPlayer.configWeakBufferSpeed(mWeakNetSpeed);
            }

            if (mWeakBufferTimeoutMs > 0) {
                mMediaPlayer.configWeakBufferTimeout(mWeakBufferTimeoutMs);
            }

            // Volume is applied only when both channels are non-negative, so negative values leave
            // the player's default.
            if (mLeftVolume >= 0 && mRightVolume >= 0) {
                mMediaPlayer.setVolume(mLeftVolume, mRightVolume);
            }

            if (mMediaPlayer.isMgtvCore() && mUserEnableCoreStartPauseListen) {
                mEnableCoreStartPauseListen = true;
            } else {
                mEnableCoreStartPauseListen = false;
            }

            mMediaPlayer.setPlaybackSpeed(mPlaySpeed);
            mMediaPlayer.setLiveStartIndex(mLiveStartIndex);
            // Live mode also turns last-frame recovery off for the view until setLastFrameRecovery
            // turns it on again.
            if (mEnableLiveMode) {
                mLastFrameRecovery = false;
                mMediaPlayer.setEnablePlayerMode(MgtvMediaPlayer.PlayerModeType.TYPE_PLAYER_MODE_LIVE);
            } else if (mSmoothModeSwitch) {
                mMediaPlayer.setEnablePlayerMode(MgtvMediaPlayer.PlayerModeType.TYPE_PLAYER_MODE_SMOOTH);
                mSmoothModeOpen = true;
            } else {
                mMediaPlayer.setEnablePlayerMode(MgtvMediaPlayer.PlayerModeType.TYPE_PLAYER_MODE_NORMAL);
            }

            if (mStartPosMs > 0) {
                mMediaPlayer.setPlayerSeekAtStartPosMs(mStartPosMs);
                DebugLog.i(getLogTag(), "configImgoPlayer mStartPosMs:" + mStartPosMs);
            }

            mMediaPlayer.enableTsSkipError(mEnableTsSkipError);
            mMediaPlayer.setHttpDnsNeedRetry(mEnableHttpDnsRetry);
            mMediaPlayer.setP2pHttpDns(mEnableP2pHttpDns, false);
            mMediaPlayer.setEnableDnsNoNetStrategy(mEnableDnsNoNetStrategy);
            DebugLog.i(getLogTag(), "configImgoPlayer 1 mConnectTimeOut:" + mConnectTimeOut + ",mReciveDataTimeOut:" +
                    mReciveDataTimeOut + ",mBufferTimeoutMs:" + mBufferTimeoutMs + ",mDataSourceType:" + mDataSourceType +
                    ",mAccurateSeekEnable:" + mAccurateSeekEnable + ",mAddrInfoType:" + mAddrInfoType + ",mAddrInfoTimeoutMs:"
                    + mAddrInfoTimeoutMs + ",mJavaDnsEnable:" + mJavaDnsEnable + ",mJavaDnsType:" + mJavaDnsType
                    + ",mPlaySpeed:" + mPlaySpeed + ",mLiveStartIndex:" + mLiveStartIndex + ",mEnableLiveMode:" + mEnableLiveMode);
            DebugLog.i(getLogTag(), "configImgoPlayer mReadDataSourceTypeConfig:" + mReadDataSourceTypeConfig + ",mNativeDnsAsyncEnable:"
                    + mNativeDnsAsyncEnable + ",mEnableTsSkipError:" + mEnableTsSkipError + ",mHlsMD5CheckValue:" + mHlsMD5CheckValue
                    + ",mEnableMgtvMediaCodec:" + mEnableMgtvMediaCodec + ",mEnableHttpDnsRetry:" + mEnableHttpDnsRetry
                    + ",mEnableP2pHttpDns:" + mEnableP2pHttpDns + ",mEnableDnsNoNetStrategy:" + mEnableDnsNoNetStrategy);
            // Reports how long the open waited for a surface. For example, postponed at T and
            // configured at T+350 ms sends 350, and with no wait it sends 0.
            if (mNonSurfaceHolderPVTimestamp > 0) {
                mMediaPlayer.setNetdSVCTimeMs((System.currentTimeMillis() - mNonSurfaceHolderPVTimestamp));
            } else {
                mMediaPlayer.setNetdSVCTimeMs(0);
            }
        }
    }

    /**
     * Called by openVideo before the listeners and data source are set, and again by
     * resetVideoPath before re-preparing the same player. Every stored setting is applied again on
     * each call.
     */
    @Override
    public void configImgoPlayer() {
        super.configImgoPlayer();
        mOpenVideoWhenSurfaceCreate = false;
        if (mReportParams != null) {
            mReportParams.setAddrInfoInt(mAddrInfoTypeInt);
        }
        if (mDnsFamilyType == 1) {
            updateVodDefaultDnsType();
        } else {
            // addrInfo 还原
            setNetAddrinfo(0, -1);
        }

        if (null != mMediaPlayer) {
            // Binds the current render view, or null when there is none. It applies again the
            // binding that setRenderView made for earlier players.
            mMediaPlayer.bindRenderView(mRenderView != null ? mRenderView.getRenderView() : null);
            mMediaPlayer.setTimeout(mConnectTimeOut, mReciveDataTimeOut, mBufferTimeoutMs);
            mMediaPlayer.setDataSourceType(mDataSourceType);
            mMediaPlayer.setAccurateSeekEnable(mAccurateSeekEnable);
            mMediaPlayer.setNetAddrinfo(mAddrInfoType, mAddrInfoTimeoutMs, mJavaDnsEnable, mJavaDnsType, mNativeDnsAsyncEnable, mBackJavaDns);
            mMediaPlayer.configTsNotSkip(mTsNotSkip);
            if (mLoadMaxRetryTime > 0) {
                mMediaPlayer.configLoadMaxRetryTime(mLoadMaxRetryTime);
            }

            if (mWeakNetSpeed > 0) {
                mMediaPlayer.configWeakBufferSpeed(mWeakNetSpeed);
            }

            if (mWeakBufferTimeoutMs > 0) {
                mMediaPlayer.configWeakBufferTimeout(mWeakBufferTimeoutMs);
            }
            // The m3u8 cache state and paths are sent to the player on every configuration, even
            // when the cache is disabled or the paths are null.
            mMediaPlayer.enableM3u8Cache(mCacheEnable);
            mMediaPlayer.setM3u8Caches(mCacheM3u8Path, mCacheTsPaths);

            if (mLeftVolume >= 0 && mRightVolume >= 0) {
                mMediaPlayer.setVolume(mLeftVolume, mRightVolume);
            }

            if (mMediaPlayer.isMgtvCore() && mUserEnableCoreStartPauseListen) {
                mEnableCoreStartPauseListen = true;
            } else {
                mEnableCoreStartPauseListen = false;
            }

            mMediaPlayer.configForceHW(mForceDecodeMode);
            mMediaPlayer.bindGifRecorder(mGifRecorder);

            mMediaPlayer.setPlaybackSpeed(mPlaySpeed);
            mMediaPlayer.setLiveStartIndex(mLiveStartIndex);
            if (mEnableLiveMode) {
                mLastFrameRecovery = false;
                mMediaPlayer.setEnablePlayerMode(MgtvMediaPlayer.PlayerModeType.TYPE_PLAYER_MODE_LIVE);
            } else if (mSmoothModeSwitch) {
                mMediaPlayer.setEnablePlayerMode(MgtvMediaPlayer.PlayerModeType.TYPE_PLAYER_MODE_SMOOTH);
                mSmoothModeOpen = true;
            } else {
                mMediaPlayer.setEnablePlayerMode(MgtvMediaPlayer.PlayerModeType.TYPE_PLAYER_MODE_NORMAL);
            }
            if (mStartPosMs > 0) {
                mMediaPlayer.setPlayerSeekAtStartPosMs(mStartPosMs);
                DebugLog.i(getLogTag(), "configImgoPlayer mStartPosMs:" + mStartPosMs);
            }
            mMediaPlayer.setReadDataSourceType(mReadDataSourceTypeConfig);
            updateDataCacheSizeKB();
            updateSkipLoopFilter();
            mMediaPlayer.enableJAVAIPCacheMap(mEnableJavaIPCache);
            mMediaPlayer.enableTsSkipError(mEnableTsSkipError);
            mMediaPlayer.setHlsCheckMD5(mHlsMD5CheckValue);
            mMediaPlayer.enableMgtvMediaCodec(mEnableMgtvMediaCodec);
            mMediaPlayer.setHttpDnsNeedRetry(mEnableHttpDnsRetry);
            mMediaPlayer.setP2pHttpDns(mEnableP2pHttpDns, false);
            mMediaPlayer.setEnableDnsNoNetStrategy(mEnableDnsNoNetStrategy);

            DebugLog.i(getLogTag(), "configImgoPlayer 1 mConnectTimeOut:" + mConnectTimeOut + ",mReciveDataTimeOut:" +
                    mReciveDataTimeOut + ",mBufferTimeoutMs:" + mBufferTimeoutMs + ",mDataSourceType:" + mDataSourceType +
                    ",mAccurateSeekEnable:" + mAccurateSeekEnable + ",mAddrInfoType:" + mAddrInfoType + ",mAddrInfoTimeoutMs:"
                    + mAddrInfoTimeoutMs + ",mJavaDnsEnable:" + mJavaDnsEnable + ",mJavaDnsType:" + mJavaDnsType
                    + ",mPlaySpeed:" + mPlaySpeed + ",mLiveStartIndex:" + mLiveStartIndex + ",mEnableLiveMode:" + mEnableLiveMode);
            DebugLog.i(getLogTag(), "configImgoPlayer mReadDataSourceTypeConfig:" + mReadDataSourceTypeConfig +
                    ",mNativeDnsAsyncEnable:" + mNativeDnsAsyncEnable + ",mEnableTsSkipError:" + mEnableTsSkipError + ",mHlsMD5CheckValue:" + mHlsMD5CheckValue
                    + ",mEnableMgtvMediaCodec:" + mEnableMgtvMediaCodec + ",mEnableHttpDnsRetry:" + mEnableHttpDnsRetry
                    + ",mEnableP2pHttpDns:" + mEnableP2pHttpDns + ",mEnableDnsNoNetStrategy:" + mEnableDnsNoNetStrategy);
            if (mNonSurfaceHolderPVTimestamp > 0) {
                mMediaPlayer.setNetdSVCTimeMs((System.currentTimeMillis() - mNonSurfaceHolderPVTimestamp));
            } else {
                mMediaPlayer.setNetdSVCTimeMs(0);
            }
        }
    }

    /**
     * Record info 20 reports the start with the stored path and 30 reports the stop. Every info,
     * including these, is also forwarded raw through onRecordInfo.
     */
    private MgtvPlayerListener.OnRecordVideoListener mRecordVideoListener = new
            MgtvPlayerListener.OnRecordVideoListener() {
                @Override
                public void onRecordVideoErr(int what, int extra) {
                    DebugLog.e(getLogTag(), "onRecordVideoErr what:" + what + ",extra:" + extra);
                    if (mOnRecordListener != null) {
                        mOnRecordListener.onRecordError(what, extra);
                    }
                }

                @Override
                public void onRecordVideoInfo(int what, int extra) {
                    DebugLog.i(getLogTag(), "onRecordVideoInfo what:" + what + ",extra:" + extra);
                    if (mOnRecordListener != null) {
                        switch (what) {
                            case 20:
                                mOnRecordListener.onRecordStart(mRecordFilePath);
                                break;
                            case 30:
                                mOnRecordListener.onRecordStop();
                                break;
                        }
                        mOnRecordListener.onRecordInfo(what, extra);
                    }
                }
            };

    /**
     * Forwards the player's load-pause and load-resume events unchanged to the outer listener.
     */
    private MgtvPlayerListener.OnLoadDataListener mLoadDataListener = new MgtvPlayerListener.OnLoadDataListener() {
        @Override
        public void onAfterLoadDataPaused() {
            if (mOnLoadDataListener != null) {
                mOnLoadDataListener.onAfterLoadDataPaused();
            }
        }

        @Override
        public void onBeforeLoadDataResume() {
            if (mOnLoadDataListener != null) {
                mOnLoadDataListener.onBeforeLoadDataResume();
            }
        }
    };

    @Override
    public void setStreamKey(int streamKey) {
        mStreamKey = streamKey;
    }

    /**
     * Used by the next configuration, or by onPrepared for the system player. An OUT release
     * resets it to 0.
     */
    @Override
    public void setStartPosMs(int mStartPosMs) {
        this.mStartPosMs = mStartPosMs;
    }

    /**
     * A null source fails with 7000001. A non-zero read type with a P2P task or proxy switches
     * through P2P; otherwise the source's readType is set to 0 and an empty URL fails. Without a
     * player nothing happens and no callback fires.
     */
    @Override
    public void changeSourceAsync(IVideoView.MediaSource source, int type, int src, int dst) {
        if (source == null) {
            if (mOnChangeSourceListener != null) {
                mOnChangeSourceListener.onChangeSourceFailed(null, 7000001, 0);
            }
            return;
        }
        int readType = source.readType;
        String url = source.url;
        IP2pTask p2pTask = source.p2pTask;
        String proxyUrl = source.proxyUrl;
        if (mMediaPlayer != null) {
            try {
                if (readType != 0 && (p2pTask != null || !StringUtil.isEmpty(proxyUrl))) {
                    mMediaPlayer.switchP2pVideoSource(readType, url, p2pTask, proxyUrl, type, src, dst);
                } else {
                    // This changes the caller's MediaSource object, not a copy.
                    source.readType = 0;
                    if (StringUtil.isEmpty(url)) {
                        if (mOnChangeSourceListener != null) {
                            mOnChangeSourceListener.onChangeSourceFailed(url, 7000001, 0);
                        }
                        return;
                    }
                    mMediaPlayer.switchVideoSource(url, type, src, dst);
                }
                DebugLog.i(getLogTag(), "changeSourceAsync url:" + url);
                DebugLog.i(getLogTag(), "changeSourceAsync p2pTask:" + p2pTask);
                DebugLog.i(getLogTag(), "changeSourceAsync proxyUrl:" + proxyUrl);
                DebugLog.i(getLogTag(), "changeSourceAsync type:" + type + "src:" + src + ",dst:" + dst);
            } catch (IOException e) {
                e.printStackTrace();
                if (mOnChangeSourceListener != null) {
                    mOnChangeSourceListener.onChangeSourceFailed(url, 7000001, 0);
                }
            } catch (Exception e) {
                if (mOnChangeSourceListener != null) {
                    mOnChangeSourceListener.onChangeSourceFailed(url, 7000003, 0);
                }
            }
        }
    }

    @Override
    public void changeSourceAsync(String url, int type, int src, int dst) {
        // Wraps the URL in a plain MediaSource with read type 0, so it always takes the non-P2P
        // path.
        changeSourceAsync(new IVideoView.MediaSource().setReadType(0).setUrl(url), type, src, dst);
    }

    @Override
    public void cleanUri() {
        DebugLog.i(getLogTag(), "cleanUri");
        mCurrentUri = null;
        mProxyUri = null;
        mDataSource = null;
    }

    @Override
    public void enableCoreStartPauseListen(boolean enable) {
        this.mUserEnableCoreStartPauseListen = enable;
    }

    @Override
    public void enableTsSkipError(boolean enable) {
        this.mEnableTsSkipError = enable;
    }

    @Override
    public boolean isTsSkipErrorEnable() {
        return mEnableTsSkipError;
    }

    @Override
    public String getErrorMsg() {
        return mErrorMsg;
    }

    @Override
    public String getErrorUrl() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getErrorUrl();
        }
        return "";
    }

    @Override
    public GifRecorder getGifRecorder() {
        return mGifRecorder;
    }

    @Override
    public boolean isCompletion() {
        return mCurrentState == 5;
    }

    @Override
    public boolean isRendered() {
        return mMediaPlayer != null && mMediaPlayer.isRendered();
    }

    @Override
    public void nativeCrashTest(int soType) {
        MgtvMediaPlayer.NativeSoType type;
        // Codes 1, 2 and 3 select specific libraries, and any other value selects the FFmpeg type.
        switch (soType) {
            case 1:
                type = MgtvMediaPlayer.NativeSoType.TYPE_NATIVESO_IMGOHELP;
                break;
            case 2:
                type = MgtvMediaPlayer.NativeSoType.TYPE_NATIVESO_IMGOMEDIAPLAYER;
                break;
            case 3:
                type = MgtvMediaPlayer.NativeSoType.TYPE_NATIVESO_IMGODS;
                break;
            default:
                type = MgtvMediaPlayer.NativeSoType.TYPE_NATIVESO_IMGOFFMPEG;
                break;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.nativeCrashTest(type);
        }
    }

    /**
     * Every release or reset clears the live flag, resets the render view and cancels a pending
     * surface-triggered open. An OUT release also drops caches, the start position, the leave and
     * wait timestamps and a lifecycle-bound statistic.
     */
    @Override
    public void resetDataBefore(ReleaseReason reason) {
        super.resetDataBefore(reason);
        mIsLive = false;
        if (mRenderView != null) {
            mRenderView.reset();
        }
        if (reason == ReleaseReason.OUT) {
            mStartLeaveTimestamp = 0;
            mCacheM3u8Path = null;
            mCacheTsPaths = null;
            mStartPosMs = 0;
            if (mFlowDataStatistic != null && mFlowDataStatistic.isBindPlayerLifecycle()) {
                mFlowDataStatistic.reset();
            }
            mNonSurfaceHolderPVTimestamp = 0;
        }
        // This is how a release made by pauseLoadData is marked for reopening by resumeLoadData.
        mReleasedByPauseLoadData = reason == ReleaseReason.PAUSE_DATA_BEFORE_PREPEAD;
        mOpenVideoWhenSurfaceCreate = false;
    }

    @Override
    public void setRenderViewVisible(int visibility) {
        if (mRenderView != null && mRenderView.getView() != null) {
            mRenderView.getView().setVisibility(visibility);
        }
    }

    @Override
    public void setReportParams(ReportParams reportParams) {
        // The current render values and introduction are copied into the new params at once, since
        // the filter callback reports only on change. The current player is updated as well.
        this.mReportParams = reportParams;
        if (reportParams != null) {
            reportParams.setRenderType(mRenderType);
            mReportParams.setEnhanceQualityType(mEnhanceQualityType);
            mReportParams.setSvds(mVideoIntroduction);
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.setReportParams(mReportParams);
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        // Stored only. The player receives it at the next open.
        this.mIsScreenOnWhilePlaying = screenOn;
    }

    @Override
    public void setSmoothSwitchMode(int mode) {
        super.setSmoothSwitchMode(mode);
        // Any non-zero mode selects the smooth player mode at the next configuration, unless live
        // mode takes precedence.
        mSmoothModeSwitch = mode != 0;
    }

    @Override
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        // Only a SurfaceView render view can change its z-order. Other views are left unchanged.
        if (mRenderView != null && mRenderView.getView() != null && mRenderView.getView() instanceof SurfaceView) {
            ((SurfaceView) mRenderView.getView()).setZOrderMediaOverlay(isMediaOverlay);
        }
    }

    @Override
    public void useSystemPlayer(boolean useSystemPlayer) {
        // Read at the next openVideo. The current player is not replaced.
        this.mUseSystemPlayer = useSystemPlayer;
    }

    public boolean isStretchScreen() {
        return isStretchScreen;
    }

    /**
     * Fits the video inside the screen and centers it. For example, with a 1080x1920 screen and a
     * 1280x720 video, the video is wider, so its height is 720*1080/1280 = 607 (integer division),
     * top is (1920-607)/2 = 656 and bottom is 1263.
     */
    private void getFullScreenVideoParams() {
        int videoWidth = mVideoWidth;
        int videoHeight = mVideoHeight;

        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        float screenRatio = screenWidth / (float) screenHeight;
        float videoRatio = videoWidth / (float) videoHeight;
        if (screenRatio < videoRatio) {
            int realRenderHeight = videoHeight * screenWidth / videoWidth;
            //l, t, r, b
            fromTop = (screenHeight - realRenderHeight) / 2;
            fromLeft = 0;
            fromRight = screenWidth;
            fromBottom = fromTop + realRenderHeight;
        } else {
            int realRenderWidth = videoWidth * screenHeight / videoHeight;
            //l, t, r, b
            fromLeft = (screenWidth - realRenderWidth) / 2;
            fromTop = 0;
            fromRight = fromLeft + realRenderWidth;
            fromBottom = screenHeight;
        }
        DebugLog.i(getLogTag(), "fromLeft:" + fromLeft + "/fromTop:" + fromTop + "/fromRight:" + fromRight + "/fromBottom:" + fromBottom);
    }

    /**
     * Toggles the view between full-screen stretch and the centered video rectangle. The rectangle
     * is recomputed only after a new size report. mVideoWidth and mVideoHeight switch between the
     * screen and original sizes and are pushed to the render view.
     */
    public void setStretchScreen() {
        if (shouldGetVideoParams) {
            DebugLog.i("@@@", "getFullScreenVideoParams");
            getFullScreenVideoParams();
            shouldGetVideoParams = false;
        }
        if (!isStretchScreen) {
            layout(0, 0, metrics.widthPixels, metrics.heightPixels);
            mVideoWidth = metrics.widthPixels;
            mVideoHeight = metrics.heightPixels;
            isStretchScreen = true;
        } else {
            mVideoWidth = originalVideoWidth;
            mVideoHeight = originalVideoHeight;
            layout(fromLeft, fromTop, fromRight, fromBottom);
            isStretchScreen = false;
        }
        if (mRenderView != null) {
            mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
        }

    }

    /**
     * Result of resetImpl: NONE means there was no player to reset, RESET_OK means the player
     * reset and the states are 0, and RESET_ERR means the reset failed and the states are
     * unchanged.
     */
    public enum ResetResult {
        NONE,
        RESET_OK,
        RESET_ERR
    }

}
