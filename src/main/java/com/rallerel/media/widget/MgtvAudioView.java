/*
 * Hosts a media player inside a view. It builds a render view of surface type 0 or texture type 1,
 * creates a new MgtvMediaPlayer for each opened URI, pushes the stored options to it, and forwards
 * the player's callbacks to the caller's IVideoView listeners. Video opens only once both
 * mCurrentUri and a surface holder exist. A URI that arrives first arms
 * mOpenVideoWhenSurfaceCreate, so the render callback mSHCallback opens it later, and a lost
 * surface pauses or releases the player. mCurrentState records the observed state (set to 1 after
 * prepareAsync, 2 on prepared, 3 on start, 4 on pause, 5 on completion, -1 on error, 0 on reset or
 * release), while mTargetState records what the caller asked for; playback starts when the target
 * is 3 and the state allows it.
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
 * The player, URI, proxy, surface holder, report params and many config fields used here are
 * inherited, not declared in this class. This class reads and writes them directly, so changes to
 * their meaning in the parent affect every path below. The listener objects declared further down
 * are attached to each new player in openVideo and openAudio.
 */
public class MgtvAudioView extends MgtvAbstractVideoView {
	private static final String LOGMSG_PLAYER_CALLBACK = "VideoViewCallBack";
	/**
	 * Result of resetImpl. NONE means there was no player, and RESET_OK or RESET_ERR mirror the
	 * boolean from the player's reset. resetVideoPath branches on all three: NONE falls back to a
	 * full open, RESET_ERR stops without further action.
	 */
	public static enum ResetResult{
		NONE,
		RESET_OK,
		RESET_ERR
	}
	private MgtvRenderView mRenderView;
	/**
	 * Copied from onSurfaceDestroyed's retrySurfaceInFrontGround flag and read by bindHolder when
	 * deciding on setPlaybackStep. It is volatile, so a write from a surface callback is visible
	 * to whichever thread reads it next.
	 */
	private volatile boolean mLastSurfaceDestroy = true;
	/**
	 * Observed state. Only changeCurrentState writes it, and every write also notifies the
	 * update-status listener.
	 */
	private int mCurrentState = 0;
	/**
	 * Requested state. Only 0, 3, 4, 5 and -1 are ever written. onPrepared and
	 * autoStartByStateAndSize start playback only when it equals 3.
	 */
	private int mTargetState = 0;
	/**
	 * Set from info codes 6 and 200001, or by setPlayerHardwareMode. openVideo() reads it to
	 * choose player kind 2 or 1.
	 */
	private boolean mMgtvMediaPlayerHardwareMode = false;
	private boolean mForceDecodeMode = false;
	/**
	 * Set when a surface is lost under a player that cannot back up a key frame. bindHolder
	 * consumes it once on the next surface when hardware mode is on, seeking back to
	 * mFromSurfaceDestroyPlayPosition.
	 */
	private boolean mFromSurfaceDestroyToPlay = false;
	/**
	 * Saved play position for the flag above. Both seekTo overloads overwrite it while the flag is
	 * set, so a seek made without a surface is honoured when the surface returns.
	 */
	private int mFromSurfaceDestroyPlayPosition = 0;
	private String mErrorMsg = "";
	/**
	 * Set when a texture render loses its surface, or by resetRender when Constants.FOR_OTT is
	 * set. bindHolder then reopens at the current position, and resetVideoPath rebuilds the render
	 * instead of reusing the player.
	 */
	private boolean mHasSurfaceHolderDestroy = false;
	private boolean mLogCallBackOpen = true;
	/**
	 * -1 until setStreamKey. It is passed with every P2P or proxy data source.
	 */
	private int mStreamKey = -1;
	/**
	 * Set from info 801 when extra is 1, and cleared in resetDataBefore. When true, a surface loss
	 * only pauses and does not save a resume position.
	 */
	private boolean mIsLive = false;
	private IVideoView.OnSeekCompleteListener mOnSeekCompleteListener;
	private IVideoView.OnCompletionListener mOnCompletionListener;
	private IVideoView.OnPreparedListener mOnPreparedListener;
	private IVideoView.OnInfoListener mOnInfoListener;
	private IVideoView.OnErrorListener mOnErrorListener;
	private IVideoView.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
	private IVideoView.OnBufferingUpdateListener mOnBufferringUpdateListener;
	private IVideoView.OnStartListener mOnStartListener;
	private IVideoView.OnPauseListener mOnPauseListener;
	private IVideoView.OnChangeSourceListener mOnChangeSourceListener;
	private IVideoView.OnRecordListener mOnRecordListener;
	private IVideoView.OnLoadDataListener mOnLoadDataListener;
	private IVideoView.OnUpdateStatusListener mOnUpdateStatusListener;
	private MgtvPlayerListener.OnWarningListener mOnWarningListener;
	private IVideoView.SurfaceHolderListener mSurfaceHolderListener;
	private boolean mUseSystemPlayer = false;
	private int mVideoWidth;
	private int mVideoHeight;
	private int mSurfaceWidth;
	private int mSurfaceHeight;
	private int mVideoRotationDegree;
	/**
	 * Wall-clock milliseconds when the surface was destroyed while something was loaded and not in
	 * state -1 or 5. 0 means not away. onSurfaceCreated converts it to seconds and resets it.
	 */
	private long mStartLeaveTimestamp;
	private boolean mRebindTexture;
	/**
	 * Address-info mode passed to the player's setNetAddrinfo. setNetAddrinfo(int...),
	 * defaultNetAddr and updateVodDefaultDnsType choose it.
	 */
	private MgtvMediaPlayer.AddrinfoType mAddrInfoType = MgtvMediaPlayer.AddrinfoType.TYPE_ADDRINFO_DEFAULT;
	/**
	 * The raw type number last given to setNetAddrinfo, after the ad clamp. The configure methods
	 * copy it into the report params.
	 */
	private int mAddrInfoTypeInt = 0;
	/**
	 * Set back to true only by defaultNetAddr for family type 1. While true,
	 * updateVodDefaultDnsType may switch VOD playback to DNS cache mode.
	 */
	private boolean mOpenAddrDefaultConfig = true;
	private HostResolver.ResolveMode mJavaDnsType = HostResolver.ResolveMode.NORMAL;

	private boolean mNativeDnsAsyncEnable = true;
	private boolean mBackJavaDns = false;
	private boolean mEnableHttpDnsRetry = false;
	private boolean mEnableDnsNoNetStrategy = true;
	private boolean mEnableP2pHttpDns = false;
	private int mHlsMD5CheckValue = 0;
	private boolean mEnableMgtvMediaCodec = true;
	private boolean mEnableJavaIPCache = false;
	/**
	 * Seek target held while the player is not yet in a playback state. autoStartByStateAndSize
	 * applies it and zeroes it just before start.
	 */
	private int mSeekWhenPrepared;
	private int mVideoSarNum;
	private int mVideoSarDen;
	/**
	 * Tracks which of the two layouts setStretchScreen last applied. Each call flips it.
	 */
	private boolean isStretchScreen;
	private int originalVideoWidth;
	private int originalVideoHeight;
	/**
	 * Screen size in pixels, read once in initVideoView. setStretchScreen and
	 * getFullScreenVideoParams use it.
	 */
	private DisplayMetrics metrics;
	/**
	 * Left edge of the letterboxed rectangle computed by getFullScreenVideoParams.
	 * setStretchScreen lays out to fromLeft, fromTop, fromRight and fromBottom when leaving the
	 * stretched state.
	 */
	private int fromLeft;
	private int fromTop;
	private int fromRight;
	private int fromBottom;
	/**
	 * Set whenever a nonzero video size arrives. It tells the next setStretchScreen to recompute
	 * the letterbox rectangle for that size.
	 */
	private boolean shouldGetVideoParams;
	/**
	 * When true, bindHolder asks the player for setPlaybackStep after reattaching a surface. Live
	 * mode turns it off during configuration.
	 */
	private boolean mLastFrameRecovery = true;
	private int mWeakNetSpeed = 0;
	private int mWeakBufferTimeoutMs = 0;
	private boolean mTsNotSkip = false;
	private int mLoadMaxRetryTime = 0;
	/**
	 * Size in KB given to configDSMemoryKeepSize for both of its arguments. Values of 0 or below
	 * are never sent.
	 */
	private int mDataCacheSizeKB;
	/**
	 * Time a URI arrived while no surface existed, or 0. The configure methods pass the wait in
	 * milliseconds to setNetdSVCTimeMs. For example, a URI set at t with the surface created at
	 * t+350 ms reports 350.
	 */
	private long mNonSurfaceHolderPVTimestamp;
	/**
	 * Deferred-open flag. It is armed when a URI arrives without a surface, read by needOpenVideo,
	 * and cleared by both configure methods and by resetDataBefore.
	 */
	private boolean mOpenVideoWhenSurfaceCreate;
	private boolean mEnableTsSkipError;
	private boolean mAccurateSeekEnable;
	private int mBufferTimeoutMs;
	/**
	 * Caller's request for core start/pause callbacks. The flag below is the effective value and
	 * is recomputed per player.
	 */
	private boolean mUserEnableCoreStartPauseListen = false;
	/**
	 * True only when the current player reports isMgtvCore and the caller opted in. In that case
	 * start() and pauseInner leave the callbacks to mStartListener and mPauseListener.
	 */
	private boolean mEnableCoreStartPauseListen = false;
	private boolean mIsScreenOnWhilePlaying = true;
	private boolean mIsSecure = false;
	private float mPlaySpeed = 1.0f;
	private int mLiveStartIndex = 0;
	private String mCacheM3u8Path;
	private String[] mCacheTsPaths;
	private boolean mCacheEnable;
	/**
	 * -1 means unset. The value reaches a render view only when positive, both here in
	 * setAspectRatio and after a render rebuild.
	 */
	private int mAspectRatio = -1;
	private IVideoView.RenderFilter mRenderFilter = IVideoView.RenderFilter.NORMAL;
	/**
	 * Live flag passed as 1 or 0 when openVideo constructs the player. It is kept separately from
	 * mEnableLiveMode, which picks the player mode during configuration.
	 */
	private boolean mIsLiveConfig = false;
	private boolean mEnableLiveMode = false;
	/**
	 * Start position in milliseconds, applied through setPlayerSeekAtStartPosMs when positive.
	 * bindHolder sets it before reopening, and an OUT reset clears it.
	 */
	private int mStartPosMs = 0;
	private boolean mEnableOpengl;
	private String mRecordFilePath;
	private FlowDataStatistic mFlowDataStatistic = new FlowDataStatistic();
	private int mRenderType;
	private int mEnhanceQualityType;
	private MgtvMediaPlayer.SkipLoopFilterType mSkipLoopFilterType = MgtvMediaPlayer.SkipLoopFilterType.TYPE_SKIPLOOPFILTER_ALL;
	/**
	 * Set only when a release happens for PAUSE_DATA_BEFORE_PREPEAD. resumeLoadData then reopens
	 * through resume() instead of resuming loading on a player that no longer exists.
	 */
	private boolean mReleasedByPauseLoadData;
    /**
     * Every constructor ends in initVideoView, which builds the render view. Fields it reads must
     * be set before that call.
     */
    public MgtvAudioView(Context context) {
		super(context);
		initVideoView(context);
	}

	public MgtvAudioView(Context context,int renderViewType) {
		super(context);
		initVideoView(context,renderViewType);
	}
	
	/**
	 * The texture flag goes into the inherited field before initVideoView, which forces it back to
	 * false when renderViewType is 0.
	 */
	public MgtvAudioView(Context context, int renderViewType, boolean enableTexture) {
		super(context);
		super.mEnableTexture = enableTexture;
		initVideoView(context,renderViewType);
	}
	
	/**
	 * mEnableOpengl must be set before initVideoView, because setRenderView passes it to the new
	 * MgtvRenderView.
	 */
	public MgtvAudioView(Context context, int renderViewType, boolean enableTexture, boolean enableOpengl) {
		super(context);
		super.mEnableTexture = enableTexture;
		mEnableOpengl = enableOpengl;
		initVideoView(context,renderViewType);
	}

	public MgtvAudioView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initVideoView(context);
	}

	public MgtvAudioView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initVideoView(context);
	}
	
	/**
	 * A null config falls back to render type 0 with defaults. Otherwise the config's live mode
	 * sets both mEnableLiveMode and mIsLiveConfig, so both the player mode and the constructor's
	 * live argument follow it.
	 */
	public MgtvAudioView(Context context, IVideoView.Configuration config) {
		super(context,config);
		if (config != null) {
			super.mEnableTexture = config.enableTexture;
			mEnableOpengl = config.opengl;
			mEnableLiveMode = config.isLiveMode;
			mIsLiveConfig = config.isLiveMode;
			initVideoView(context,config.renderViewType);
		} else {
			initVideoView(context);
		}
	}
	
	/**
	 * Fixed string that getPlayerVersion also returns.
	 */
	public static String getVersion() {
		return "MGTV_1.28.7";
	}
	
	/**
	 * Created in initVideoView. Only mErrorListener uses it, to report the listed error codes.
	 */
	private ReportManager reportErrWithoutMpManager = null;
	
	/**
	 * Re-reads width, height and sample aspect ratio from the player instead of trusting the
	 * arguments, which are only forwarded to the caller. A zero width or height skips the render
	 * update and layout request but still notifies the caller. bindHolder also calls this directly
	 * after reattaching a surface, so a new render view learns the current size.
	 */
	public MgtvPlayerListener.OnVideoSizeChangedListener mSizeChangedListener = new MgtvPlayerListener.OnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(int width, int height) {
			// The original* copies keep the decoded size so setStretchScreen can restore it after
			// stretching has overwritten mVideoWidth and mVideoHeight.
			originalVideoWidth = mVideoWidth = mMediaPlayer.getVideoWidth();
			originalVideoHeight = mVideoHeight = mMediaPlayer.getVideoHeight();
			mVideoSarNum = mMediaPlayer.getVideoSarNum();
			mVideoSarDen = mMediaPlayer.getVideoSarDen();
			if (mVideoWidth !=0 && mVideoHeight != 0) {
				shouldGetVideoParams = true;
				if (null != mRenderView) {
					mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
					// The sample aspect ratio is applied only when both parts are positive. For
					// example, SAR 0/1 from a stream that does not report one is skipped.
					if (mVideoSarNum >0 && mVideoSarDen > 0) {
						mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
					}
				}		
				requestLayout();
			}
			
			if (mOnVideoSizeChangedListener != null) {
				mOnVideoSizeChangedListener.onVideoSizeChanged(width,height);
			}
		}
	};
	
    /**
     * Marks state 2, then starts at once if the caller already asked for playback (target 3). For
     * nonzero sizes this happens only when the render view need not wait for a resize or the last
     * surface size equals the video size; otherwise autoStartByStateAndSize starts it on the next
     * surface change. A zero size, as in audio-only media, starts without the size check.
     */
    public MgtvPlayerListener.OnPreparedListener mPreparedListener = new MgtvPlayerListener.OnPreparedListener() {
		@Override
		public void onPrepared() {
            changeCurrentState(2);
			originalVideoWidth= mVideoWidth = mMediaPlayer.getVideoWidth();
			originalVideoHeight = mVideoHeight = mMediaPlayer.getVideoHeight();
            if (mVideoWidth !=0 && mVideoHeight != 0) {
				shouldGetVideoParams = true;
				DebugLog.i("@@@@","video size: "+mVideoWidth+"/"+mVideoHeight);
				if (null != mRenderView) {
					mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
				}
				// Example: with a 1280x720 video and a surface last reported at 1280x720, playback
				// starts here even if the render view waits for a resize. A 1280x720 video on a
				// 1080x608 surface with a waiting render does not start here.
				if ((null != mRenderView && !mRenderView.shouldWaitForResize()) || 
						( mSurfaceWidth == mVideoWidth && mSurfaceHeight == mVideoHeight )) {
					if (mTargetState == 3) {
						start();
					}
				}
            } else if (mTargetState == 3){
                start();
			}
			
			if (mOnPreparedListener != null) {
				mOnPreparedListener.onPrepared();
			}
		}
	};
	
	/**
	 * A nonzero detailReason stops the player through stopInner first. Either way both states
	 * become 5, and start() later restarts playback from there because 5 counts as a playback
	 * state.
	 */
	private MgtvPlayerListener.OnCompletionListener mCompletionListener =
			new MgtvPlayerListener.OnCompletionListener() {
		@Override
		public void onCompletion(int detailReason, int completeType) {
			if (detailReason != 0) {
				stopInner();
			}
			changeCurrentState(5);
			mTargetState = 5;
			DebugLog.i(getLogTag(), "-------------on onCompletion what:" + detailReason + ",extra:" + completeType);
			
			if (mOnCompletionListener != null) {
				mOnCompletionListener.onCompletion(detailReason, completeType);
			}
		}
	};
	
	/**
	 * Logs and handles each info code, then forwards what and extra to the caller. Most cases
	 * reassign what to its own value, leaving it unchanged; case 7 instead forwards 700001. Case
	 * 3, and case 4 in audio-only mode, report 900 and return early, so their raw codes are not
	 * forwarded. It returns true on every path.
	 */
	private MgtvPlayerListener.OnInfoListener mInfoListener =
			new MgtvPlayerListener.OnInfoListener() {
		@Override
		public boolean onInfo(int what, int extra) {
			switch (what) {
			case 1:
				DebugLog.w(getLogTag(), "Unknown info, extra is " + extra);
				what = 1;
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
			case 802:
				DebugLog.w(getLogTag(), "A new set of metadata is available, extra is " + extra);
				what = 802;
				break;
			case 801:
				DebugLog.w(getLogTag(), "The stream not seekable status, extra is " + extra);
				what = 801;
				// extra 1 marks the stream live and any other extra marks it seekable. mIsLive
				// later decides how a lost surface is handled.
				if (extra == 1) {
					mIsLive = true;
					DebugLog.w(getLogTag(), "The stream is live stream,can not seekable ");
				} else {
					mIsLive = false;
					DebugLog.w(getLogTag(), "The stream is not live stream,can seekable ");
				}
				break;
			case 10001:
				DebugLog.w(getLogTag(), "video rotation changed,extra(degree) is " + extra);
				// The rotation is kept in a field so setRenderView can reapply it to a rebuilt
				// render view.
				mVideoRotationDegree = extra;
                if (null != mRenderView) {
                    mRenderView.setVideoRotation(mVideoRotationDegree);
                }
				break;
			// extra 0 clears and extra 1 sets the hardware flag. Any other extra leaves it as is.
			case 6:
				if (extra == 0) {
					mMgtvMediaPlayerHardwareMode = false;
				} else if (extra == 1) {
					mMgtvMediaPlayerHardwareMode = true;
				}
				DebugLog.w(getLogTag(), "video decoder open,extra is " + extra);
				break;
			// The mapping is inverted compared with case 6: extra 1 clears the hardware flag and
			// anything else sets it. convertRender then releases the player and rebuilds a render
			// view of the current type, so a later openVideo builds the player in the new mode.
			case 200001:
				if (extra == 1) {
					mMgtvMediaPlayerHardwareMode = false;
				} else {
					mMgtvMediaPlayerHardwareMode = true;
				}
				convertRender(mRenderViewType);
				break;
			case 2803:
				DebugLog.w(getLogTag(), "data source type is " + extra);
				// The extra is only logged. The stored type is read back from the player, so the
				// next configure sends that value.
				if (mMediaPlayer != null) {
					mDataSourceType = mMediaPlayer.getDataSourceType();
				}
				break;
			case 3:
				DebugLog.w(getLogTag(), "video decode succeeded, start rendering");
				// Runs onVideoRenderStart, then reports 900 to the caller and returns, skipping
				// the generic forward below.
				onVideoRenderStart();
				if (null != mOnInfoListener) {
					mOnInfoListener.onInfo(900, extra);
				}
				return true;
			case 2830:
				DebugLog.i(getLogTag(),"MEDIA_INFO_PLAYBACK_STATE_CHANGED:"+extra);
				if (null != mOnUpdateStatusListener ){
					mOnUpdateStatusListener.onUpdateStatus();
				}
				break;
			case 4:
				DebugLog.w(getLogTag(), "audio decode succeeded, start rendering");
				// In audio-only mode the first decoded audio is reported as 900, the same code
				// video gets from case 3, so the caller sees one start-of-render event either way.
				if (isOnlyAudioMode()) {
					if (null != mOnInfoListener) {
						mOnInfoListener.onInfo(900, extra);
					}
					return true;
				}
				break;
			case 5:
				break;
			case 7:
				what = 700001;
				break;
			case 2820:
				// Only logs the preparation step carried in extra. Unknown extras are printed as
				// they are.
				if( extra == 82001)
					DebugLog.w(getLogTag(), "prepare av data: open input steam");
				else if( extra == 82002)
					DebugLog.w(getLogTag(), "prepare av data: find steam info");
				else if( extra == 82003)
					DebugLog.w(getLogTag(), "prepare av data: av stream component open");
				else if( extra == 82004)
					DebugLog.w(getLogTag(), "prepare av data: video decoded start");
				else if( extra == 82005)
					DebugLog.w(getLogTag(), "prepare av data: audio decoded start");
				else
					DebugLog.w(getLogTag(), "prepare av data: "+extra);
				break;
			case 2810:
				DebugLog.w(getLogTag(), "video fps is "+extra);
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
	 * Sends a listed set of codes to reportErrWithoutMpManager. It then either releases the player
	 * and returns to state 0 (for 7000006) or stops the player unless it is already in state -1
	 * and enters -1. The URI is always cleared, so a later surface callback cannot reopen the
	 * failed source. The return value is the caller's listener result, or false when no listener
	 * is set.
	 */
	private MgtvPlayerListener.OnErrorListener mErrorListener =
			new MgtvPlayerListener.OnErrorListener() {
		@Override
		public boolean onError(int what, int extra) {
			DebugLog.w(getLogTag(), "onError what:" + what + ",extra:" + extra);
			
			// Every code this class raises through mErrorListener appears in this list: the open
			// failures, the surface and render-view checks, and the null-path codes 7000011 and
			// 7000012.
			if (what == 7001004 || what == 7000001 ||
					what == 7000002 || what == 7000003 ||
					what == 7000004 || what == 7000005 
					|| what == 7000006 || what == 7000009 
					|| what == 7000010 || what == 7000011
					|| what == 7000012 || what == 7000013
					|| what == 7001999 || what == 7001998 || what == 7000110) {
				if (null != reportErrWithoutMpManager ) {
					reportErrWithoutMpManager.reportEndWithError(what, extra);
				}
			}
            // 7000006, which the OutOfMemoryError catches in openVideo and openAudio also raise,
            // releases the player without status callbacks. It leaves both states at 0 instead of
            // -1.
            if (null != mMediaPlayer && what == 7000006) {
				releaseNoStatus();
				changeCurrentState(0);
                mTargetState = 0;
			} else {
                if (mMediaPlayer != null) {
                	// Skips stop when an earlier error has already put the state at -1.
                	if (mCurrentState != -1) {
                        mMediaPlayer.stop();
                    }
                }
                changeCurrentState(-1);
                mTargetState = -1;
            }
			cleanUri();
			return mOnErrorListener != null && mOnErrorListener.onError(what, extra);
		}
	};
	
	/**
	 * Drops the seek time and result and forwards a bare callback. The log line runs only when a
	 * listener is set.
	 */
	private MgtvPlayerListener.OnSeekCompleteListener mSeekCompleteListener =
			new MgtvPlayerListener.OnSeekCompleteListener() {
		
		@Override
		public void onSeekComplete(int time, int result) {
			if (null != mOnSeekCompleteListener) {
				DebugLog.i(getLogTag(), "onSeekComplete seekTargetTime:" + time + ",errorCode:" + result);
				mOnSeekCompleteListener.onSeekComplete();
			}
		}
	};
	
	private MgtvPlayerListener.OnBufferingUpdateListener mBufferingUpdateListener =
			new MgtvPlayerListener.OnBufferingUpdateListener() {
		@Override
		public void onBufferingUpdate(int percent) {
			if (mOnBufferringUpdateListener != null) {
				mOnBufferringUpdateListener.onBufferingUpdate(percent);
			}
		}
	};
	
	/**
	 * Handled as a fatal error: stop, enter state -1, clear the URI, then call the caller's error
	 * listener directly. It does not pass through mErrorListener, so no report-manager call
	 * happens. It always returns true.
	 */
	private MgtvPlayerListener.OnBufferingTimeoutListener mBufferingTimeoutListener =
			new MgtvPlayerListener.OnBufferingTimeoutListener() {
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
	
	/**
	 * Forwards the player's source-switch results unchanged to the change-source listener that
	 * changeSourceAsync callers register.
	 */
	private MgtvPlayerListener.OnSwitchSourceListener mSwitchSourceListener =
			new MgtvPlayerListener.OnSwitchSourceListener() {
		
		@Override
		public void onSwitchSourceComplete(String url, int type, int time) {
			DebugLog.e(getLogTag(), "onSwitchSourceComplete url:" + url + ",type:" + type + ",time:" + time);
			if (mOnChangeSourceListener != null) {
				mOnChangeSourceListener.onChangeSourceSuccess(url, type, time);
			}
		}
		
		@Override
		public void onSwitchSourceFailed(String url, int detailReason, int extra) {
			DebugLog.e(getLogTag(), "onSwitchSourceFailed url:" + url + ",what:" + detailReason + ",extra:" + extra);
			if (mOnChangeSourceListener != null) {
				mOnChangeSourceListener.onChangeSourceFailed(url, detailReason, extra);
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
	 * Forwards player warnings to the caller. checkMemoryStatus also reuses it to raise its own
	 * memory warning.
	 */
	private MgtvPlayerListener.OnWarningListener mPlayerWarning = new MgtvPlayerListener.OnWarningListener() {
		@Override
		public void onTsSkip(String tsUrl, int tsNumber, int tsTime) {
			DebugLog.i(getLogTag(), "onTsSkip tsUrl:" + tsUrl);
			if (mOnWarningListener != null) {
				mOnWarningListener.onTsSkip(tsUrl, tsNumber, tsTime);
			}
		}
		
		@Override
		public void onWarning(int type, String code, String extCode, Object extra) {
			DebugLog.i(getLogTag(), "player render warning:" + type + ",extra:" + code + ",msg:" + extCode);
			if (mOnWarningListener != null) {
				mOnWarningListener.onWarning(type, code, extCode, extra);
			}
		}
	};

	/**
	 * A single recorder per view. configImgoPlayer binds it to each new video player, and
	 * getGifRecorder exposes it.
	 */
	private GifRecorder mGifRecorder = new GifRecorder();

	/**
	 * Render types other than 0 and 1 fall back to 0, and mRenderViewType is rewritten to match.
	 * For type 1 with a loaded player, the current holder and size are pushed to the player and
	 * the old render view before setRenderView rebuilds it.
	 */
	private void setRender(int renderType) {
		DebugLog.i(getLogTag(), "setRender render:" + renderType);
		if (renderType != 0 && renderType != 1) {
			DebugLog.e(getLogTag(),
					"invalid render:" + renderType + ", change to surfaceview");
			renderType = 0;
			mRenderViewType = 0;
		}else if(renderType == 1){
			if (mMediaPlayer != null && mCurrentUri != null) {
				mMediaPlayer.setSurfaceHolder(mSurfaceHolder);
				if (null != mRenderView) {
					mRenderView.setVideoSize(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
				}
			}
		}
		setRenderView(renderType);
	}
	
	/**
	 * Tears down any current render view: it detaches the player's surface, removes the view while
	 * remembering its child index, drops decorations and the callback, and releases it. It then
	 * builds a new MgtvRenderView and reapplies the stored display settings, so a render switch
	 * keeps filter, rotation, anti-shake, aspect, size, SAR and the secure flag.
	 */
	private void setRenderView(int renderType) {
		int index = -1;
		if (null != mRenderView) {
			if (null != mMediaPlayer) {
				mMediaPlayer.setSurfaceHolder(null);
			}
			View renderUIView = mRenderView.getView();
			if (renderUIView != null) {
				DebugLog.i(getLogTag(), "setRenderView removeRenderView");
				index = indexOfChild(renderUIView);
				removeView(renderUIView);
			}
			removeDecorateLayout();
			mRenderView.removeRenderCallback(mSHCallback);
			mRenderView.release();
			mRenderView = null;
		}
		
		// Render and enhance types go back to 0 and are reported again, because the new render
		// view reports its own values through mFilterCallback.
		mRenderType = 0;
		mEnhanceQualityType = 0;
		if (null != mReportParams) {
			mReportParams.setRenderType(mRenderType);
			mReportParams.setEnhanceQualityType(mEnhanceQualityType);
		}
		
		MgtvRenderView mMgtvRenderView = new MgtvRenderView(getContext(), renderType, mEnableOpengl, mRenderWarning,
				mFilterCallback);
		mRenderView = mMgtvRenderView;

		if (mMediaPlayer != null) {
			// The player, if one exists, is bound to the new render before the callback is added,
			// so frames target the new view.
			mMediaPlayer.bindRenderView(mRenderView.getRenderView());
		}
		
		if (null == mRenderView) {
			return;
		}
		mRenderView.bind(this);
		mRenderView.setDisplayFloatRect(mDisplayFloatRect);
		setRenderFilter(mRenderFilter);
		// The callback is registered before the view is attached, so onSurfaceCreated for the new
		// surface reaches mSHCallback.
		mRenderView.addRenderCallback(mSHCallback);
		mRenderView.setVideoRotation(mVideoRotationDegree);
        mRenderView.setAntiShake(mAntiViewShake);
		if (mAspectRatio > 0) {
			mRenderView.setAspectRatio(mAspectRatio);
		}
		
		if (mVideoWidth > 0 && mVideoHeight > 0) {
			mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
		}
		if (mVideoSarNum > 0 && mVideoSarDen > 0) {
			mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
		}
		View renderUIView = mRenderView.getView();
		if (renderUIView != null) {
			renderUIView.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER));
			setSecureImpl(mIsSecure);
			DebugLog.i(getLogTag(), "setRenderView addRenderView");
			// Reinserting at the old index keeps the render under any children that sat above it.
			// A first build has no index and appends.
			if (index >= 0) {
				addView(renderUIView, index);
			} else {
				addView(renderUIView);
			}
			addDecorateLayout();
		}
	}

	/**
	 * Appends the current render view without removing anything. Unlike setRenderView, it neither
	 * reinserts at a saved index nor adds the decorate layout.
	 */
	private void addRenderView() {
		if (null == mRenderView) {
			return;
		}
		View renderUIView = mRenderView.getView();
		if (renderUIView != null) {
			renderUIView.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER));
			setSecureImpl(mIsSecure);
			DebugLog.i(getLogTag(), "setRenderView addRenderView");
			addView(renderUIView);
		}
	}

	/**
	 * Drives playback from the surface lifecycle. Creation opens or rebinds the player, a change
	 * retries auto-start, and destruction detaches and then pauses or releases. Each handler
	 * ignores a holder whose render differs from the current mRenderView, so a late callback from
	 * a replaced view cannot touch the player. In audio-only mode, or when mBackPlayEnable is set,
	 * the video paths are skipped.
	 */
	public IMgtvRenderView.IRenderCallback mSHCallback = new IMgtvRenderView.IRenderCallback() {
		// True when a URI arrived before any surface existed, so creating the surface should open
		// the player rather than rebind one.
		private boolean needOpenVideo() {
			return mOpenVideoWhenSurfaceCreate && mCurrentUri != null;
		}

		// For surface type 0 the SurfaceHolder must hold a valid Surface. Otherwise the error path
		// runs with 7000009 and extra 1, which also clears the URI, and nothing is bound.
		private void videoSurfaceCreate(IMgtvRenderView.ISurfaceHolder holder, int cx, int cy) {
			
			if (null != mRenderView && holder.getRenderView() != mRenderView.getRenderView()) {
				DebugLog.e(getLogTag(), "onSurfaceCreated: unmatched render callback\n");
				return;
			}
			
			DebugLog.i(getLogTag(), "videoSurfaceCreate " + holder);
			
			if (mRenderView != null && mRenderView.getRenderViewType() == 0)  {
				SurfaceHolder holderSurface = mSurfaceHolder.getSurfaceHolder();
				if(null ==holderSurface || null == holderSurface.getSurface() ||
						!holderSurface.getSurface().isValid()){
					mErrorListener.onError(7000009, 1);
					mErrorMsg = "surfaceCreated surface is invalid";
					return;
				}
			}

			bindHolder(holder, cx, cy);
		}

		// Chooses one of four actions. With no player, it opens one. When a texture surface was
		// lost (software MediaCodec off and a URI present), it reopens at the current position.
		// When a URI was deferred, it opens now. Otherwise it reattaches the surface, restores a
		// saved position, steps one frame, refreshes the size and tries to auto-start.
		private void bindHolder(IMgtvRenderView.ISurfaceHolder holder, int cx, int cy) {
			if (mMediaPlayer != null) {
				if (!mEnableMediacodecSW && mHasSurfaceHolderDestroy && mRebindTexture && null != mCurrentUri) {
					// The position must be stored before openVideo, because configImgoPlayer reads
					// mStartPosMs and passes it to setPlayerSeekAtStartPosMs on the new player.
					setStartPosMs(mMediaPlayer.getCurrentPosition());
					openVideo();
				} else {
					if (needOpenVideo()) {
						openVideo();
					} else {
						mMediaPlayer.setSurfaceHolder(holder);
						if (mCurrentUri != null) {
							if (mFromSurfaceDestroyToPlay && mMgtvMediaPlayerHardwareMode) {
								// The saved position is used once: the flag and the position are
								// cleared so a later surface does not seek again.
								mFromSurfaceDestroyToPlay = false;
								mMediaPlayer.seekTo(mFromSurfaceDestroyPlayPosition, false, true);
								mFromSurfaceDestroyPlayPosition = 0;
							} 
							// Runs for software decoding, or for hardware decoding when the last
							// destroy had retrySurfaceInFrontGround set. It needs
							// mLastFrameRecovery, which live mode turns off.
							if (mLastFrameRecovery && (!isHardware() || mLastSurfaceDestroy)) {
								mMediaPlayer.setPlaybackStep();
							}
						}
						// Replays the size callback with the player's current size so the newly
						// created render view gets the video size and SAR.
						mSizeChangedListener.onVideoSizeChanged(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
						autoStartByStateAndSize(cx, cy);
					}
				}
			} else {
				openVideo();
			}
		}

		// Only retries auto-start with the new surface size. Holders from a replaced render view
		// are ignored.
		private void videoSurfaceChanged(IMgtvRenderView.ISurfaceHolder holder, int format, int cx, int cy) {
			if (null != mRenderView && holder.getRenderView() != mRenderView.getRenderView()) {
				DebugLog.e(getLogTag(), "onSurfaceChanged: unmatched render callback\n");
				return;
			}
			autoStartByStateAndSize(cx, cy);
		}

		@Override
		public void onSurfaceCreated(IMgtvRenderView.ISurfaceHolder holder, int cx, int cy) {
			DebugLog.e(getLogTag(), "-----------surface create. threadId:" + Thread.currentThread().getId());
			if (mStartLeaveTimestamp > 0) {
				// Example: destroyed at t and recreated at t+600000 ms gives leave 600, which is
				// above 540. Warning 800010 is sent with the current state as its code string, and
				// 600 goes into the report. A gap of 540 or less sends nothing. The timestamp
				// resets to 0 either way.
				long leave = (System.currentTimeMillis() - mStartLeaveTimestamp) / 1000;
				// warn when the surface was away for more than nine minutes
				if (leave > 9 * 60) {
					if (null != mOnWarningListener) {
						mOnWarningListener.onWarning(800010, mCurrentState + "", "", null);
					}
					if (null != mReportParams) {
						mReportParams.setLeaveTimeS(leave);
					}
				}
				mStartLeaveTimestamp = 0;
			}

			// Stored before the video path runs, because videoSurfaceCreate and openVideo read
			// mSurfaceHolder, not the argument.
			mSurfaceHolder = holder;

			// In audio-only or background-play mode the player is neither opened nor rebound here.
			// The caller's listener is still told.
			if ( !isOnlyAudioMode() && !mBackPlayEnable) {
				videoSurfaceCreate(holder, cx, cy);
			}

			if (mSurfaceHolderListener != null) {
                mSurfaceHolderListener.surfaceCreated();
            }
		}

		@Override
		public void onSurfaceChanged(IMgtvRenderView.ISurfaceHolder holder, int format, int cx, int cy) {
			DebugLog.e(getLogTag(), "-----------surface changed. threadId:" + Thread.currentThread().getId());

			if ( !isOnlyAudioMode() && !mBackPlayEnable) {
				videoSurfaceChanged(holder, format, cx, cy);
			}

			if (mSurfaceHolderListener != null) {
                mSurfaceHolderListener.surfaceChanged();
            }
		}

		@Override
		public void onSurfaceDestroyed(IMgtvRenderView.ISurfaceHolder holder, boolean retrySurfaceInFrontGround) {
			DebugLog.e(getLogTag(),
					"-----------surface destroy. threadId:" + Thread.currentThread().getId());

			// Recorded before the holder match check, so even a callback from a replaced render
			// view updates it.
			mLastSurfaceDestroy = retrySurfaceInFrontGround;

			if (null != mRenderView && holder.getRenderView() != mRenderView.getRenderView()) {
				DebugLog.e(getLogTag(), "onSurfaceDestroyed: unmatched render callback\n");
				return;
			}
			
			DebugLog.i(getLogTag(), "onSurfaceDestroyed " + holder);

            if (mSurfaceHolderListener != null) {
                mSurfaceHolderListener.surfaceDestroyed();
            }
			// With retrySurfaceInFrontGround set, the holder is asked to release its surface
			// before the reference is dropped.
			if (retrySurfaceInFrontGround) {
				if (null != mSurfaceHolder) {
					mSurfaceHolder.releaseSurface();
				}
			}
			mSurfaceHolder = null;

			if ( !isOnlyAudioMode() && !mBackPlayEnable) {
				videoSurfaceDestroyed();
			} else if (mBackPlayEnable) {
				if (mMediaPlayer != null) {
					mMediaPlayer.setSurfaceHolder(null);
				}
			}

			// Starts the away timer only while something is loaded and the state is neither -1 nor
			// 5. onSurfaceCreated reads the timer to report long absences.
			if (null != mCurrentUri && mCurrentState != -1
					&& mCurrentState != 5) {
				mStartLeaveTimestamp = System.currentTimeMillis();
			}			
		}
	};

	/**
	 * A prepared player stops loading and pauses. For VOD on surface type 0, or on type 1 without
	 * texture, the position is saved unless the player can back up a key frame. Type 1 with
	 * texture instead marks the holder lost so the next surface reopens. Live streams pause, and
	 * texture mode marks the holder lost. An unprepared player is released outright as an inner
	 * retry.
	 */
	private void videoSurfaceDestroyed() {
		if (mMediaPlayer != null) {
			mMediaPlayer.setSurfaceHolder(null);
			if (isPrepared()) {
				mMediaPlayer.isBackground();
				pauseLoadData();
				if (!(mIsLive)) {
					DebugLog.e(getLogTag(), "-----------surface destroy to pause");
					if (null != mRenderView && mRenderView.getRenderViewType() == 0) {
						if (!mMediaPlayer.isSupportAMCKeyFrameBackup()) {
							mFromSurfaceDestroyToPlay = true;
							mFromSurfaceDestroyPlayPosition = mMediaPlayer.getCurrentPosition();
						}

					} else if (null != mRenderView && mRenderView.getRenderViewType() == 1) {
						if (mEnableTexture) {
							mHasSurfaceHolderDestroy = true;
						} else if (!mMediaPlayer.isSupportAMCKeyFrameBackup()) {
							mFromSurfaceDestroyToPlay = true;
							mFromSurfaceDestroyPlayPosition = mMediaPlayer.getCurrentPosition();
						}
					}
					pauseInner();
				} else {
					DebugLog.e(getLogTag(), "-----------surface destroy to pause");
					pauseInner();
					if (mEnableTexture) {
						mHasSurfaceHolderDestroy = true;
					}
				}
			} else {
				// Exceptions from release are swallowed so surface teardown always completes.
				try {
					if (mReportParams != null) {
						mReportParams.getEnd().setInnerRetry(true);
					}
					release(true, true);
				} catch (Exception e) {

				}
			}
		}

	}

	/**
	 * Records the surface size, then starts only when the target is 3 and the size check passes.
	 * The check fails only when the render view is missing or waits for a resize and the surface
	 * differs from the video. Example: a 1920x1080 video with a waiting render does not start on a
	 * 1080x608 surface but does on 1920x1080. Any pending seek is applied first and then cleared.
	 */
	private void autoStartByStateAndSize(int surfaceWidth, int surfaceHeight) {
		mSurfaceWidth = surfaceWidth;
		mSurfaceHeight = surfaceHeight;
		boolean isValidState = (mTargetState == 3);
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
	 * what 1 carries the render type and what 3 the enhance-quality type. Both are stored and
	 * copied into the report params, and other codes are ignored.
	 */
	private RenderFilterCallbacks.RenderInfoListener mFilterCallback = new RenderFilterCallbacks.RenderInfoListener() {

		@Override
		public void onInfo(int what, int extra, String msg) {
			switch (what){
				case 1:
					mRenderType = extra;
					if (null != mReportParams) {
						mReportParams.setRenderType(mRenderType);
					}
					break;
				case 3:
					mEnhanceQualityType = extra;
					if (null != mReportParams) {
						mReportParams.setEnhanceQualityType(mEnhanceQualityType);
					}
					break;
			}
		}
	};

	/**
	 * Warnings raised by the render view go to the same caller listener as player warnings.
	 * TS-skip events from the render are dropped.
	 */
	private MgtvPlayerListener.OnWarningListener mRenderWarning = new MgtvPlayerListener.OnWarningListener() {
		@Override
		public void onTsSkip(String tsUrl, int tsNumber, int tsTime) {

		}

		@Override
		public void onWarning(int type, String code, String extCode, Object extra) {
			DebugLog.i(getLogTag(), "opengl render warning:" + type + ",extra:" + code + ",msg:" + extCode);
			if (null != mOnWarningListener) {
				mOnWarningListener.onWarning(type, code, extCode, extra);
			}
		}
	};

	/**
	 * Acts only when core callbacks are enabled. Otherwise start() raises the start callback
	 * itself, so a single start is not reported twice.
	 */
	private MgtvPlayerListener.OnStartListener mStartListener = new MgtvPlayerListener.OnStartListener() {
		@Override
		public void onStart() {
			DebugLog.d(getLogTag(),"mgtvcore onStart");
			if (mEnableCoreStartPauseListen) {
				callbackOnStart();
			}
		}
	};

	/**
	 * Same rule as mStartListener: core pause events matter only when the core flag is on, and
	 * otherwise pauseInner raises the callback.
	 */
	private MgtvPlayerListener.OnPauseListener mPauseListener = new MgtvPlayerListener.OnPauseListener() {
		@Override
		public void onPause() {
			DebugLog.d(getLogTag(),"mgtvcore onPause");
			if (mEnableCoreStartPauseListen) {
				callbackOnPause();
			}
		}
	};

	/**
	 * Moves to state 3 before notifying, so the caller's listener already sees the new state.
	 */
	private void callbackOnStart(){
		changeCurrentState(3);
		if (null != mOnStartListener) {
			mOnStartListener.onStart();
		}
	}

	private void callbackOnPause(){
		changeCurrentState(4);
		if (null != mOnPauseListener) {
			mOnPauseListener.onPause();
		}
	}

	/**
	 * Info 20 also raises onRecordStart with the path stored by startRecord, and info 30 raises
	 * onRecordStop. Every info is then forwarded raw through onRecordInfo.
	 */
	private MgtvPlayerListener.OnRecordVideoListener mRecordVideoListener = new MgtvPlayerListener.OnRecordVideoListener() {
		@Override
		public void onRecordVideoErr(int what, int extra) {
			DebugLog.e(getLogTag(), "onRecordVideoErr what:" + what + ",extra:" + extra);
			if (null != mOnRecordListener) {
				mOnRecordListener.onRecordError(what, extra);
			}
		}

		@Override
		public void onRecordVideoInfo(int what, int extra) {
			DebugLog.i(getLogTag(), "onRecordVideoInfo what:" + what + ",extra:" + extra);
			if (null != mOnRecordListener) {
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
	 * Forwards the player's load-data pause and resume notifications unchanged to the caller's
	 * listener.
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

	/**
	 * Runs only while not all player libraries are loaded. When the system reports low memory it
	 * raises warning 800600 with available memory in MiB and a bracketed detail string. For
	 * example, 536870912 bytes gives 536870912 >> 20 = 512.
	 */
	private void checkMemoryStatus(Context context){
		if (!ImgoLibLoader.getInstance().isAllPlayerLibLoaded()) {
			ActivityManager.MemoryInfo mi = MemoryUtil.getMemoryInfo(context);
			if (null != mi) {
				if (mi.lowMemory) {
					mPlayerWarning.onWarning(800600, (mi.availMem >> 20) + "", "[" + mi.availMem + "-" + mi.lowMemory + "-" + mi.threshold + "]", null);
				}
			}
		}
	}

	private void initVideoView(Context context) {
		initVideoView( context, 0);
	}

	/**
	 * Shared by every constructor. Through toggleRenders it builds the render view and registers
	 * mSHCallback. It requests focus unless Constants.FOR_OTT is set, routes an Activity's volume
	 * keys to the music stream, warns on low memory, and puts both states at 0.
	 */
	private void initVideoView(Context context, int renderViewType) {
		mContext = context;
		reportErrWithoutMpManager = new ReportManager(mContext, null);
		metrics = context.getResources().getDisplayMetrics();
		mRenderViewType = renderViewType;
		mInitRenderViewType = renderViewType;
		// Render type 0 never uses texture mode, whatever the constructor passed.
		if (renderViewType == 0) {
			mEnableTexture = false;
		}

		toggleRenders(mRenderViewType);
		mVideoWidth = 0;
		mVideoHeight = 0;
		if (!Constants.FOR_OTT) {
			setFocusable(true);
			setFocusableInTouchMode(true);
			requestFocus();
		}
		if(mContext instanceof Activity){
			((Activity)mContext).setVolumeControlStream(
					AudioManager.STREAM_MUSIC);
		}
		checkMemoryStatus(context);
		changeCurrentState(0);
		mTargetState = 0;
	}

	@Override
	public void reBindTexture(){
	}

	@Override
	public void setDisplayFloatRect(IMgtvRenderView.FloatRect displayFloatRect) {
	}

	/**
	 * Same as the three-argument form with isPrefetchDNSHit false.
	 */
	@Override
	public void setNetAddrinfo(int type, int timeout) {
		setNetAddrinfo(type,timeout,false);
	}

	/**
	 * For family type 1 it restores the default address mode and reopens the default config, which
	 * for VOD then switches to DNS cache mode and load-data start mode. Other families only reset
	 * the address mode.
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
	 * Resets the DNS flags to a baseline, then for family type 1 applies the option chosen by
	 * type; other families go straight to defaultNetAddr. The cases that call defaultNetAddr set
	 * mOpenAddrDefaultConfig back to true, so only they can enable the VOD cache mode. The timeout
	 * is in seconds and stored as milliseconds only when positive (5 becomes 5000). mJavaDnsEnable
	 * always ends false.
	 */
	@Override
	public void setNetAddrinfo(int type, int timeout, boolean isPrefetchDNSHit) {
		mNativeDnsAsyncEnable = true;
		mBackJavaDns = false;
		// ad videos are limited to type 3 at most
		if (null != mReportParams
				&& (mReportParams.getVideoType() == ReportParams.VideoType.AD_PRE
				|| mReportParams.getVideoType() == ReportParams.VideoType.AD_MID
				|| mReportParams.getVideoType() == ReportParams.VideoType.AD_BOOT) && type > 3) {
			// Example: an ad with type 5 is treated as 3, so it gets the no-net DNS strategy but
			// not the HTTP DNS retry.
			type = 3;
		}
		DebugLog.i(getLogTag(), "setNetAddrinfo " + type + ",timeout:" + timeout+",enablePreDns:false");
		mAddrInfoTypeInt = type;
		mHlsMD5CheckValue = 0;
		mEnableMgtvMediaCodec = true;
		mEnableHttpDnsRetry = false;
		mEnableP2pHttpDns = false;
		mEnableDnsNoNetStrategy = false;
		mOpenAddrDefaultConfig = false;
		mEnableJavaIPCache = false;
		if (mDnsFamilyType == 1) {
			switch (type) {
				default:
					defaultNetAddr();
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
					// falls through: type 4 also enables the http dns retry
				case 5:
					mEnableHttpDnsRetry = true;
					defaultNetAddr();
					break;
				case 9:
					mNativeDnsAsyncEnable = false;
					break;
				case 11:
					mEnableJavaIPCache = true;
					mHlsMD5CheckValue = 1;
					break;
				case 12:
					mEnableJavaIPCache = true;
					mHlsMD5CheckValue = 2;
					break;
				case 40:
					setMgtvFastMode(0);
					mEnableDefaultFileStartTime = false;
					// falls through: type 40 also disables the key info setting
				case 39:
					mKeyInfoSetEnable = false;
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
					// type % 30 maps 31, 32 and 33 to fast modes 1, 2 and 3.
					setMgtvFastMode(type % 30);
					break;
				case 999:
					break;
			}
		} else {
			defaultNetAddr();
		}
		if (timeout > 0) {
			mAddrInfoTimeoutMs = timeout * 1000;
		}
		mJavaDnsEnable = false;
	}

	@Override
	public void setNetAddrinfo(String addrInfoConfig, int timeout, boolean isPrefetchDNSHit) {
		// After the parent parses the string config, nonzero static overrides from NetPlayConfig
		// take precedence. 9 means off (fast mode 0 or flag false), any other nonzero value means
		// that mode or on, and 0 leaves the parsed value.
		super.setNetAddrinfo(addrInfoConfig, timeout, isPrefetchDNSHit);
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
	
	@Override
	public void enableCoreStartPauseListen(boolean enable) {
		mUserEnableCoreStartPauseListen = enable;
	}
	
	@Override
	public void enableM3u8Cache(boolean enable) {
		mCacheEnable = enable;
	}
	
	@Override
	public void setM3u8Caches(String previewJsonPath, String[] cacheJsonPaths) {
		mCacheM3u8Path = previewJsonPath;
		mCacheTsPaths = cacheJsonPaths;
		if (mMediaPlayer != null) {
			mMediaPlayer.setM3u8Caches(previewJsonPath, cacheJsonPaths);
		}
	}
	
	/**
	 * Only applies when the default config is open and the report params say VOD. In that case it
	 * selects DNS cache address mode, Java DNS fallback and load-data start mode.
	 */
	private void updateVodDefaultDnsType() {
		if (mOpenAddrDefaultConfig && null != mReportParams && mReportParams.getVideoType() == ReportParams.VideoType.VOD) {
			mAddrInfoType = MgtvMediaPlayer.AddrinfoType.TYPE_DNS_CACHE;
			mBackJavaDns = true;
			mPrepared4StartMode = MgtvMediaPlayer.Prepared4StartMode.MODE_PREPARED4START_LOADDATA;
		}
	}
	
	@Override
	public int getBitRate() {
		if (mMediaPlayer != null) {
			return (int) mMediaPlayer.getVideoBitRate();			
		}
		return 0;
	}
	
	@Override
	public int getBufferingPercentage() {
		// The buffering percentage comes from the player only in a playback state; idle, preparing
		// and error states return 0.
		if (isInPlaybackState()) {
			return mMediaPlayer.getBufferingPercent();
		} else {
			return 0;
		}
	}
	
	@Override
	public int getDLSpeedB() {
		if (mMediaPlayer != null) {
			return mMediaPlayer.getCurDLSpeed();
		}
		return 0;
	}
	
	/**
	 * Divides bytes per second by 1000 and formats with at most one fraction digit in the default
	 * locale. Example: 12345 gives 12.3KB/S (half-even rounding), and a missing player gives
	 * 0KB/S.
	 */
	@Override
	public String getDLSpeedFormat() {
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);
        float speed;
        if (mMediaPlayer != null) {
        	speed = mMediaPlayer.getCurDLSpeed()/1000f;
        } else {
        	speed = 0;
        }
        return numberFormat.format(speed) + "KB/S";
	}

	@Override
	public String getPlayerVersion() {
		return getVersion();
	}

	@Override
	public float getPlaybackSpeed() {
		return mPlaySpeed;
	}
	
	@Override
	public void setPlaybackSpeed(float speed) {
		// Stored so every new player gets it during configuration, and also sent to the current
		// player.
		mPlaySpeed = speed;
		if (mMediaPlayer != null) {
			mMediaPlayer.setPlaybackSpeed(speed);
		}
	}
	
	@Override
	public IVideoView.RenderFilter getRenderFilter() {
		return mRenderFilter;
	}
	
	@Override
	public void openImgoDSModule(boolean open) {
		// Only chooses the data source type for the next configuration. The current player is not
		// changed.
		if (mDataSourceInfo != null) {
			DebugLog.i(getLogTag(), "openImgoDSModule fileFormat:" + mDataSourceInfo.getFileFormat());
		}
		mDataSourceType = open ? MgtvMediaPlayer.DataSourceType.TYPE_DATASOUCE_IMGO : MgtvMediaPlayer.DataSourceType.TYPE_DATASOUCE_DEFAULT;
	}
	
	@Override
	public void configTsNotSkip(boolean notSkip) {
		mTsNotSkip = notSkip;
	}
	
	@Override
	public void configLoadMaxRetryTime(int time) {
		mLoadMaxRetryTime = time;
	}
	
	@Override
	public void configWeakNetSpeed(int speed) {
		this.mWeakNetSpeed = speed;
	}
	
	@Override
	public void configWeakBufferTimeout(int buffTime) {
		mWeakBufferTimeoutMs = buffTime;
	}
	
	/**
	 * True from state 2 through 5. Error (-1), idle (0) and preparing (1) are excluded, as is a
	 * missing player.
	 */
	private boolean isInPlaybackState() {
		return (mMediaPlayer != null && mCurrentState != -1 && mCurrentState != 0 && mCurrentState != 1);
	}
	
	@Override
	public void setAspectRatio(int aspectRatio) {
		mAspectRatio = aspectRatio;
		if (mRenderView != null) {
			DebugLog.i(getLogTag(), "setAspectRatio:" + aspectRatio);
			mRenderView.setAspectRatio(aspectRatio);
		}
	}
	
	/**
	 * Toggles between filling the whole screen and the letterboxed rectangle. The rectangle is
	 * recomputed only when a new nonzero video size has arrived. Stretching overwrites mVideoWidth
	 * and mVideoHeight with the screen size, and unstretching restores the originals saved by the
	 * size and prepared listeners.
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
		if (null != mRenderView) {
			mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
		}
	}
	
	public boolean isStretchScreen() {
		return isStretchScreen;
	}
	
	/**
	 * Fits the video inside the screen keeping its ratio. Example: screen 1080x2340 (0.46) with
	 * video 1920x1080 (1.78) takes the first branch, so targetHeight = 1080*1080/1920 = 607 and
	 * top = (2340-607)/2 = 866, giving 0, 866, 1080, 1473. It is reached only after a nonzero size
	 * set shouldGetVideoParams.
	 */
	private void getFullScreenVideoParams() {
		int videoWidth = mVideoWidth;
		int videoHeight = mVideoHeight;
		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		float WHRatio_s = (float) screenWidth / screenHeight;
		float WHRatio_v = (float) videoWidth / videoHeight;
		if (WHRatio_s < WHRatio_v) {
			fromLeft = 0;
			int targetHeight = videoHeight * screenWidth / videoWidth;
			int marginTop = (screenHeight - targetHeight) / 2;
			fromTop = marginTop;
			fromRight = screenWidth;
			fromBottom = marginTop + targetHeight;
		} else {
			int targetWidth = videoWidth * screenHeight / videoHeight;
			int marginLeft = (screenWidth - targetWidth) / 2;
			fromLeft = marginLeft;
			fromTop = 0;
			fromRight = marginLeft + targetWidth;
			fromBottom = screenHeight;
		}
		DebugLog.i(getLogTag(),
				"fromLeft:" + fromLeft + "/fromTop:" + fromTop + "/fromRight:" + fromRight + "/fromBottom:" + fromBottom);
	}

	@Override
	public void setLiveMode(boolean enable) {
		mIsLiveConfig = enable;
		mEnableLiveMode = enable;
	}
	
	@Override
	public void setLiveReopen() {
		// Ignored unless live mode is on.
		if (mEnableLiveMode) {
			if (mMediaPlayer != null) {
				mMediaPlayer.setLiveReopen();
			}
		}
	}
	
	@Override
	public void setStartPosMs(int startPosMs) {
		// Takes effect at the next configuration only, where a positive value becomes the player's
		// start seek. An OUT reset sets it back to 0.
		mStartPosMs = startPosMs;
	}
	
	@Override
	public void setStreamKey(int streamKey) {
		mStreamKey = streamKey;
	}
	
	@Override
	public void setScreenOnWhilePlaying(boolean on) {
		mIsScreenOnWhilePlaying = on;
	}
	
	@Override
	public int getFPS() {
		if (mMediaPlayer != null) {
			return mMediaPlayer.getVideoFPS();
		}
		return 0;
	}
	
	@Override
	public void configDataCacheSizeKB(int maxSizeKB) {
		this.mDataCacheSizeKB = maxSizeKB;
		updateDataCacheSizeKB();
	}
	
	@Override
	public void nativeCrashTest(int type) {
		// Types 1, 2 and 3 select the matching native library, and any other value selects the
		// ffmpeg one. Nothing happens without a player.
		MgtvMediaPlayer.NativeSoType soType;
		switch (type) {
			case 1:
				soType = MgtvMediaPlayer.NativeSoType.TYPE_NATIVESO_IMGOHELP;
				break;
			case 2: 
				soType = MgtvMediaPlayer.NativeSoType.TYPE_NATIVESO_IMGOMEDIAPLAYER;	
				break;
			case 3:
				soType = MgtvMediaPlayer.NativeSoType.TYPE_NATIVESO_IMGODS;
				break;
			default:
				soType = MgtvMediaPlayer.NativeSoType.TYPE_NATIVESO_IMGOFFMPEG;
		}
		if (mMediaPlayer != null) {
			mMediaPlayer.nativeCrashTest(soType);
		}
	}
	
	@Override
	public void setTimeout(int connectTimeoutMs, int receiveTimeoutMs) {
		mConnectTimeOut = connectTimeoutMs;
		mReciveDataTimeOut = receiveTimeoutMs;
	}
	
	@Override
	public void setBufferTimeout(int bufferTimeoutMs) {
		mBufferTimeoutMs = bufferTimeoutMs;
	}
	
	@Override
	public void setLiveStartIndex(int startIndex) {
		mLiveStartIndex = startIndex;
	}
	
	private void updateSkipLoopFilter() {
		if (mMediaPlayer != null) {
			DebugLog.i(getLogTag(), "updateSkipLoopFilter:" + mSkipLoopFilterType);
			mMediaPlayer.setSkipLoopFilter(mSkipLoopFilterType);
		}
	}
	
	private void updateDataCacheSizeKB() {
		if (mDataCacheSizeKB > 0 && mMediaPlayer != null) {
			mMediaPlayer.configDSMemoryKeepSize(mDataCacheSizeKB, mDataCacheSizeKB);
		}
	}
	
	@Override
	public boolean isAccurateSeekEnable() {
		return mAccurateSeekEnable;
	}
	
	@Override
	public boolean isImgoSourceModuleOpen() {
		// True only when the data source library is loaded and the IMGO type is selected.
		// Selecting the type without the library reports false.
		if (ImgoLibLoader.getInstance().isDsLibLoaded() && mDataSourceType == MgtvMediaPlayer.DataSourceType.TYPE_DATASOUCE_IMGO) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isDataLoadPaused() {
		if (mMediaPlayer != null) {
			return mMediaPlayer.isLoadDataPaused();
		}
		return false;
	}

	@Override
	public void setSurfaceHolderListener(IVideoView.SurfaceHolderListener listener) {
		mSurfaceHolderListener = listener;
	}

	@Override
	public void useSystemPlayer(boolean useSystemPlayer) {
		mUseSystemPlayer = useSystemPlayer;
	}
	
	@Override
	@Deprecated
	public void setAccurateSeekEnable(boolean enable) {
		mAccurateSeekEnable = enable;
	}

	
	@Override
	public void resetRender(){
		if (Constants.FOR_OTT && mEnableTexture) {
			mHasSurfaceHolderDestroy = true;
		}
	}
	
	@Override
	public void reset() {
		resetImpl(false);
	}
	
	/**
	 * isPlaying picks the reason: DEFAULT_INNER keeps caller data such as start position and cache
	 * paths, while OUT clears them (see resetDataBefore). States go to 0 only when the player
	 * reports a successful reset.
	 */
	private ResetResult resetImpl(boolean isPlaying) {
		if (mMediaPlayer != null) {
			resetDataBefore(isPlaying ? ReleaseReason.DEFAULT_INNER : ReleaseReason.OUT);
			boolean reset = mMediaPlayer.reset();
			if (reset) {
				changeCurrentState(0);
				mTargetState = 0;
			}
			resetDataAfter(isPlaying ? ReleaseReason.DEFAULT_INNER : ReleaseReason.OUT);
			
			return reset ? ResetResult.RESET_OK : ResetResult.RESET_ERR;
		} else {
			return ResetResult.NONE;
		}
	}
	
	@Override
	public void resetDataBefore(ReleaseReason reason) {
		super.resetDataBefore(reason);
		
		mIsLive = false;
		if (null != mRenderView) {
			mRenderView.reset();
		}
		if (reason == ReleaseReason.OUT) {
			mStartLeaveTimestamp = 0;
			mCacheM3u8Path = null;
			mCacheTsPaths = null;
			mStartPosMs = 0;
			if (null != mFlowDataStatistic && mFlowDataStatistic.isBindPlayerLifecycle()) {
				mFlowDataStatistic.reset();
			}						
			mNonSurfaceHolderPVTimestamp = 0;
		}
		if (reason == ReleaseReason.PAUSE_DATA_BEFORE_PREPEAD) {
			mReleasedByPauseLoadData = true;
		} else {
			mReleasedByPauseLoadData = false;
		}
		mOpenVideoWhenSurfaceCreate = false;
	}
	
	@Override
	public void toggleRenders(int renderType) {
		super.toggleRenders(renderType);
		
		// The holder reference is dropped before rebuilding because it belongs to the render view
		// being replaced. The new view's onSurfaceCreated sets it again.
		mSurfaceHolder = null;
		setRender(renderType);
	}

	@Override
	public void convertRender(int render) {
		DebugLog.i(getLogTag(), "convertRender to " + render);
		try {
			release(true,true);
		} catch (Exception e) {
			
		}
		mInitRenderViewType = render;
		
		toggleRenders(mInitRenderViewType);
	}

	@Override
	public void resetVideoPath(String path){
		resetVideoPath(path, null, null);
		
	}

	@Override
	public void resetVideoPath(String path, IP2pTask p2pTask, String proxyPath){
		beforeOpenVideo();
		mNonSurfaceHolderPVTimestamp = 0;
		if (path == null) {
			mErrorListener.onError(7000011, 12);
			return;
		} else {
			mCurrentUri = Uri.parse(path.trim());
		}
		mMainP2pTask = p2pTask;
		
		if (StringUtil.isEmpty(proxyPath)) {
			mProxyUri = null;
		} else {
			mProxyUri = Uri.parse(proxyPath.trim());
		}
		
		if (mSurfaceHolder == null){
			DebugLog.e(getLogTag(), "resetVideoPath: not ready for playback just yet, will try again later, mCurrentUri:"+mCurrentUri+", mSurfaceHolder:"+mSurfaceHolder);
			// The URI is already stored, so onSurfaceCreated opens it through needOpenVideo. The
			// timestamp measures the wait for configuration to report.
			mNonSurfaceHolderPVTimestamp = System.currentTimeMillis();
			mOpenVideoWhenSurfaceCreate = true;
		} else {
			if (mMediaPlayer == null || isOnlyAudioMode()) {
				setVideoPath(path, p2pTask, proxyPath);
				return;
			}
			this.mRebindTexture = false;
			
			if (mHasSurfaceHolderDestroy) {
				this.convertRender(mRenderViewType);
			} else {
				// The surface is detached before the reset and attached again just before
				// prepareAsync below.
				mMediaPlayer.setSurfaceHolder(null);

				ResetResult reset = resetImpl(true);
				
				// NONE (no player) falls back to a full setVideoPath. RESET_ERR stops here,
				// leaving the states as they were because resetImpl changes them only on success.
				if (reset == ResetResult.NONE) {
					this.setVideoPath(path, p2pTask, proxyPath);
					return;
				}
				if (reset == ResetResult.RESET_ERR){
					return;
				}
				
				if (mSurfaceHolder != null) {
					try {
						DebugLog.e(getLogTag(), "------jdoe----reprepare MgtvMediaPlayer mMgtvMediaPlayerHardwareMode:" + mMgtvMediaPlayerHardwareMode + " url:" + mCurrentUri.toString());
						mMediaPlayer.setReportParams(mReportParams);
						configImgoPlayer();
						mFromSurfaceDestroyToPlay = false;
						mHasSurfaceHolderDestroy = false;
						DebugLog.i(getLogTag(), "resetVideoPath streamKey:" + mStreamKey);
						// A P2P task or proxy URI selects the P2P source, carrying the stream key.
						// Otherwise the plain URL is read with read type 0.
						if (mMainP2pTask != null || mProxyUri != null) {
							mMediaPlayer.setP2pDataSource(mCurrentUri.toString(), mMainP2pTask,
									mProxyUri != null? mProxyUri.toString() : null, mStreamKey);
						} else {
							mMediaPlayer.setReadDataSourceType(0);
							mMediaPlayer.setDataSource(mCurrentUri.toString());
						}
						mMediaPlayer.setSurfaceHolder(mSurfaceHolder);
						mMediaPlayer.prepareAsync();
						changeCurrentState(1);
					} catch(InvalidParameterException e){
						mErrorMsg = e.getMessage();
						mErrorListener.onError(7000009, 2);
						e.printStackTrace();
					} catch (Exception ex) {
						mErrorMsg = ex.getMessage();
						mErrorListener.onError(7000012, 0);
						ex.printStackTrace();
					}
				} else {
					mNonSurfaceHolderPVTimestamp = System.currentTimeMillis();
					mOpenVideoWhenSurfaceCreate = true;
				}
			} 
		} 
	}

	@Override
	public void setVideoPath(String path) {
		setVideoPath(path, null, null);
	}

	@Override
	public void setVideoPath(String path, IP2pTask p2pTask, String proxyPath) {		
		DebugLog.i(getLogTag(),"setVideoPath:"+path);
		beforeOpenVideo();
		boolean enableTexture = super.mEnableTexture;
		this.mRebindTexture = false;
		mMainP2pTask = p2pTask;
		
		if (StringUtil.isEmpty(proxyPath)) {
			mProxyUri = null;
		} else {
			mProxyUri = Uri.parse(proxyPath.trim());
		}
		
		if (path == null) {
			mErrorListener.onError(7000011, 11);
		} else {
			setVideoURI(Uri.parse(path.trim()));
		}
	}
	
	@Override
	public void setAudioPath(@NonNull String path) {
		mMainP2pTask = null;
		mProxyUri = null;
		if (StringUtil.isEmpty(path)) {
			mErrorListener.onError(7000011, 11);
		} else {
			setAudioURI(Uri.parse(path.trim()));
		}
	}
	
	@Override
	public void setReportParams(ReportParams reportParams) {
		mReportParams = reportParams;
		if (null != mReportParams) {
			mReportParams.setRenderType(mRenderType);
			mReportParams.setEnhanceQualityType(mEnhanceQualityType);
			mReportParams.setSvds(this.mVideoIntroduction);
		}
		if (null != mMediaPlayer) {
			mMediaPlayer.setReportParams(mReportParams);
		}
	}
	
	@Override
	public int getAddrInfoTypeInt() {
		return mAddrInfoTypeInt;
	}
	
	@Override
	public boolean isTsSkipErrorEnable() {
		return this.mEnableTsSkipError;
	}
	
	@Override
	public void enableTsSkipError(boolean enable) {
		this.mEnableTsSkipError = enable;
	}
	
	/**
	 * Clears any pending seek, then opens. openVideo defers by itself when the surface is not
	 * ready yet.
	 */
	private void setVideoURI(Uri uri) {
		mNonSurfaceHolderPVTimestamp = 0;
		this.mCurrentUri = uri;
		mSeekWhenPrepared = 0;
		openVideo();
		requestLayout();
		invalidate();
	}

	/**
	 * Same as setVideoURI but opens in audio mode. No layout request is made, since no render size
	 * changes.
	 */
	private void setAudioURI(Uri uri){
		mNonSurfaceHolderPVTimestamp = 0;
		this.mCurrentUri = uri;
		mSeekWhenPrepared = 0;
		openAudio();
	}

	@Override
	public void setZOrderMediaOverlay(boolean isMediaOverlay) {
		if (null != mRenderView && null != mRenderView.getView()
				&& mRenderView.getView() instanceof SurfaceView) {
			((SurfaceView) mRenderView.getView()).setZOrderMediaOverlay(isMediaOverlay);
		}
	}
	
	@Override
	public void changeSourceAsync(IVideoView.MediaSource source, final int vrs, final int tvid, final int vid){
		if (null == source) {
			if (mOnChangeSourceListener != null) {
				mOnChangeSourceListener.onChangeSourceFailed(null, 7000001, 0);
			}
			return;
		}
		
		final int readType = source.readType;
		String url = source.url;
		IP2pTask p2pTask = source.p2pTask;
		String proxyUrl = source.proxyUrl;
		
		// With no player the request is dropped without telling any listener.
		if (mMediaPlayer == null) {
			return;
		}
		try {
			if (readType != 0
					&& (null != p2pTask || !StringUtil.isEmpty(proxyUrl))) {
				mMediaPlayer.switchP2pVideoSource(readType, url, p2pTask, proxyUrl, vrs, tvid, vid);
			} else {
				source.readType = 0;
				if (StringUtil.isEmpty(url)) {
					if (mOnChangeSourceListener != null) {
						mOnChangeSourceListener.onChangeSourceFailed(url, 7000001, 0);
					}
					return;
				}
				mMediaPlayer.switchVideoSource(url, vrs, tvid, vid);
			}
					
			DebugLog.i(getLogTag(), "changeSourceAsync url:" + url);
			DebugLog.i(getLogTag(), "changeSourceAsync p2pTask:" + p2pTask);
			DebugLog.i(getLogTag(), "changeSourceAsync proxyUrl:" + proxyUrl);
			DebugLog.i(getLogTag(), "changeSourceAsync type:" + vrs +"src:" + tvid + ",dst:" + vid);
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
	
	@Override
	public void changeSourceAsync(String url, final int vrs,final int tvid,final int vid ){
		// A plain URL source with read type 0, so the P2P branch is never taken.
		changeSourceAsync(new IVideoView.MediaSource().setReadType(0).setUrl(url), vrs, tvid, vid);
	}
	
	@Override
	public void cleanUri() {
		DebugLog.i(getLogTag(), "cleanUri");
		mCurrentUri = null;
		mProxyUri = null;
		mDataSource = null;
	}
	
	@Override
	public void startRecord(String filePath) {
		mRecordFilePath = filePath;
		if (mMediaPlayer != null) {
			mMediaPlayer.startRecVideo(filePath);
		}
	}
	
	@Override
	public void stopRecord() {
		if (mMediaPlayer != null) {
			mMediaPlayer.stopRecVideo();
		}
	}
	
	@Override
	public void setOnLoadDataListener(IVideoView.OnLoadDataListener lis) {
		mOnLoadDataListener = lis;
	}

	@Override
	public void setOnBufferingUpdateListener(IVideoView.OnBufferingUpdateListener lis) {
		mOnBufferringUpdateListener = lis;
	}

	@Override
	public void setOnChangeSourceListener(IVideoView.OnChangeSourceListener lis) {
		mOnChangeSourceListener = lis;
	}

	@Override
	public void setOnCompletionListener(IVideoView.OnCompletionListener lis) {
		mOnCompletionListener = lis;
	}

	@Override
	public void setOnErrorListener(IVideoView.OnErrorListener lis) {
		mOnErrorListener = lis;
	}

	@Override
	public void setOnInfoListener(IVideoView.OnInfoListener lis) {
		mOnInfoListener = lis;
	}

	@Override
	public void setOnPauseListener(IVideoView.OnPauseListener lis) {
		mOnPauseListener = lis;
	}

	@Override
	public void setOnPreparedListener(IVideoView.OnPreparedListener lis) {
		mOnPreparedListener = lis;
	}

	@Override
	public void setOnRecordListener(IVideoView.OnRecordListener lis) {
		mOnRecordListener = lis;
	}

	@Override
	public void setOnSeekCompleteListener(IVideoView.OnSeekCompleteListener lis) {
		mOnSeekCompleteListener = lis;
	}

	@Override
	public void setOnStartListener(IVideoView.OnStartListener lis) {
		mOnStartListener = lis;
	}

	@Override
	public void setOnUpdateStatusListener(IVideoView.OnUpdateStatusListener lis) {
		mOnUpdateStatusListener = lis;
	}

	@Override
	public void setOnVideoSizeChangedListener(IVideoView.OnVideoSizeChangedListener lis) {
		mOnVideoSizeChangedListener = lis;
	}

	@Override
	public boolean isPrepared() {
		return isInPlaybackState();
	}
	
	@Override
	public boolean isCompletion() {
		return mCurrentState == 5;
	}
	
	@Override
	public boolean isHardware() {
		if (mMediaPlayer != null) {
			return mMediaPlayer.isHardware();
		}
		return false;
	}
	
	@Override
	public void setRenderViewVisible(int visible){
		if (null != mRenderView && null != mRenderView.getView()) {
			mRenderView.getView().setVisibility(visible);
		}
	}
	
	@Override
	public boolean isRendered() {
		if (mMediaPlayer != null) {
			return mMediaPlayer.isRendered();
		}
		return false;
	}
	
	@Override
	public boolean isPlaying() {
		return (isInPlaybackState() && mMediaPlayer.isPlaying());
	}
	
	@Override
	public MgtvMediaPlayer.PlayerExtraInfo getPlayerExtraInfo() {
		if (mMediaPlayer != null) {
			return mMediaPlayer.getPlayerExtraInfo();
		}
		return null;
	}
	
	@Override
	public FlowDataStatistic getFlowDataStatistic() {
		return mFlowDataStatistic;
	}
	
	@Override
	public GifRecorder getGifRecorder() {
		return mGifRecorder;
	}
	
	@Override
	public int getTotalBuffering(){
		if(null != mMediaPlayer){
			return mMediaPlayer.getBufferedPercentage();
		}else{
			return 0;
		}
	}
	
	@Override
	public void setFlowDataStatistic(FlowDataStatistic dStatistic) {
		mFlowDataStatistic = dStatistic;
	}

	@Override
	public String getErrorUrl() {
		if (mMediaPlayer != null) {
			return mMediaPlayer.getErrorUrl();
		}
		return "";
	}
	
	@Override
	public String getLogTagKey() {
		String typeName = ReportParams.getVideoTypeName(ReportParams.VideoType.NONE);
		if (mReportParams != null) {
			typeName = ReportParams.getVideoTypeName(mReportParams.getVideoType());
		}
		String preName = sAutoNativeStack ? "STACK-" : "";
		return preName + typeName + "-" + hashCode() + "-" + getRenderViewName();
	}
	
	@Override
	public String getLogTag() {
		return "[" + getLogTagKey() + "][" + this.getClass().getSimpleName() + "]";
	}
	
	public String getRenderViewName() {
		return (mRenderViewType == 0
				? "surface" : "texture");
	}
	
	@Override
	public int getRenderViewType() {
		return mRenderViewType;
	}
	
	@Override
	public View getRenderView() {
		if (null != mRenderView) {
			return mRenderView.getView();
		}
		return null;
	}
	
	/**
	 * Every state change, including a repeat of the same value, notifies the update-status
	 * listener. Info 2830 triggers the same listener.
	 */
	private void changeCurrentState(int targetState) {
        mCurrentState = targetState;
        DebugLog.i(getLogTag(), "changeCurrentState:" + mCurrentState);
        if (null != mOnUpdateStatusListener ){
        	mOnUpdateStatusListener.onUpdateStatus();
        }
    }

	@Override
	public void configAudioImgoPlayer() {
		super.configAudioImgoPlayer();
		mOpenVideoWhenSurfaceCreate = false;
		
		if (null != mReportParams) {
			mReportParams.setAddrInfoInt(mAddrInfoTypeInt);
		}
		
		// Family type 1 may switch VOD to DNS cache mode. Any other family resets through
		// setNetAddrinfo(0, -1), which ends in defaultNetAddr and keeps the stored timeout because
		// -1 is not positive.
		if (mDnsFamilyType == 1) {
			updateVodDefaultDnsType();
		} else {
			setNetAddrinfo(0, -1);
		}
		if (mMediaPlayer != null) {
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

			if (mLeftVolume >= 0 && mRightVolume >= 0) {
				mMediaPlayer.setVolume(mLeftVolume, mRightVolume);
			}
			// The effective core-callback flag is recomputed for each player, because only a core
			// player supplies start and pause events.
			if (mMediaPlayer.isMgtvCore() && mUserEnableCoreStartPauseListen) {
				mEnableCoreStartPauseListen = true;
			} else {
				mEnableCoreStartPauseListen = false;
			}
			mMediaPlayer.setPlaybackSpeed(mPlaySpeed);
			mMediaPlayer.setLiveStartIndex(mLiveStartIndex);
			// Live mode also turns off last-frame recovery. The smooth and normal modes leave it
			// unchanged.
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
			DebugLog.i(getLogTag(), "configImgoPlayer 1 mConnectTimeOut:" + mConnectTimeOut + ",mReciveDataTimeOut:" + mReciveDataTimeOut
					+ ",mBufferTimeoutMs:" + mBufferTimeoutMs + ",mDataSourceType:" + mDataSourceType + ",mAccurateSeekEnable:" + mAccurateSeekEnable
					+ ",mAddrInfoType:" + mAddrInfoType + ",mAddrInfoTimeoutMs:" + mAddrInfoTimeoutMs + ",mJavaDnsEnable:" + mJavaDnsEnable + ",mJavaDnsType:" + mJavaDnsType
					+ ",mPlaySpeed:" + mPlaySpeed + ",mLiveStartIndex:" + mLiveStartIndex + ",mEnableLiveMode:" + mEnableLiveMode);
			DebugLog.i(getLogTag(), "configImgoPlayer mReadDataSourceTypeConfig:" + mReadDataSourceTypeConfig + ",mNativeDnsAsyncEnable:" + mNativeDnsAsyncEnable
					+ ",mEnableTsSkipError:" + mEnableTsSkipError + ",mHlsMD5CheckValue:" + mHlsMD5CheckValue + ",mEnableMgtvMediaCodec:" + mEnableMgtvMediaCodec
					+ ",mEnableHttpDnsRetry:" + mEnableHttpDnsRetry + ",mEnableP2pHttpDns:" + mEnableP2pHttpDns + ",mEnableDnsNoNetStrategy:" + mEnableDnsNoNetStrategy);
			// Reports how long the URI waited for a surface, or 0 when it never waited.
			if (mNonSurfaceHolderPVTimestamp > 0) {
				mMediaPlayer.setNetdSVCTimeMs(System.currentTimeMillis() - mNonSurfaceHolderPVTimestamp);
			} else {
				mMediaPlayer.setNetdSVCTimeMs(0);
			}
		}
	}

	@Override
	public void configImgoPlayer() {
		super.configImgoPlayer();
		mOpenVideoWhenSurfaceCreate = false;
		
		if (null != mReportParams) {
			mReportParams.setAddrInfoInt(mAddrInfoTypeInt);
		}
		
		if (mDnsFamilyType == 1) {
			updateVodDefaultDnsType();
		} else {
			setNetAddrinfo(0, -1);
		}
		if (mMediaPlayer != null) {
			// The render binding is sent again even though setRenderView may have bound an earlier
			// player, because this player is new.
			mMediaPlayer.bindRenderView(null==mRenderView?null:mRenderView.getRenderView());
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
			// Read type is applied here, but openVideo overrides it to 3 or 0 when it sets the
			// data source, except on the P2P path.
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
			DebugLog.i(getLogTag(), "configImgoPlayer 1 mConnectTimeOut:" + mConnectTimeOut + ",mReciveDataTimeOut:" + mReciveDataTimeOut
					+ ",mBufferTimeoutMs:" + mBufferTimeoutMs + ",mDataSourceType:" + mDataSourceType + ",mAccurateSeekEnable:" + mAccurateSeekEnable
					+ ",mAddrInfoType:" + mAddrInfoType + ",mAddrInfoTimeoutMs:" + mAddrInfoTimeoutMs + ",mJavaDnsEnable:" + mJavaDnsEnable + ",mJavaDnsType:" + mJavaDnsType
					+ ",mPlaySpeed:" + mPlaySpeed + ",mLiveStartIndex:" + mLiveStartIndex + ",mEnableLiveMode:" + mEnableLiveMode);
			DebugLog.i(getLogTag(), "configImgoPlayer mReadDataSourceTypeConfig:" + mReadDataSourceTypeConfig + ",mNativeDnsAsyncEnable:" + mNativeDnsAsyncEnable
					+ ",mEnableTsSkipError:" + mEnableTsSkipError + ",mHlsMD5CheckValue:" + mHlsMD5CheckValue + ",mEnableMgtvMediaCodec:" + mEnableMgtvMediaCodec
					+ ",mEnableHttpDnsRetry:" + mEnableHttpDnsRetry + ",mEnableP2pHttpDns:" + mEnableP2pHttpDns + ",mEnableDnsNoNetStrategy:" + mEnableDnsNoNetStrategy);
			if (mNonSurfaceHolderPVTimestamp > 0) {
				mMediaPlayer.setNetdSVCTimeMs(System.currentTimeMillis() - mNonSurfaceHolderPVTimestamp);
			} else {
				mMediaPlayer.setNetdSVCTimeMs(0);
			}
		}
	}

	private void openAudio() {
		// Builds a fresh player in audio mode: player kind 1 with the audio-mode flag in the
		// config bundle. It needs no surface, though any current holder is still passed. Each
		// failure sets both states to -1 and reports through mErrorListener with a code chosen by
		// the exception type, which also clears the URI.
		mErrorMsg = "";
		if (mCurrentUri == null ) {
			DebugLog.e(getLogTag(),
					"imgo openAudio: not ready for playback just yet, will try again later, mCurrentUri:"+mCurrentUri);
			return;
		}
		
		requestAudioFocus();
		// Any previous player is released without a stop and without clearing the target state,
		// under the inner reason, so the start position and cache paths survive.
		release(false,true);
		
		try {
			Bundle config = new Bundle();
			config.putString("BUNDLE_KEY_LOG_TAG_KEY", getLogTagKey());
			config.putBoolean("BUNDLE_KEY_BOOLEAN_AUDIO_MODE", true);
			mMediaPlayer = new MgtvMediaPlayer(1, mContext, config);
			setLastMediaMode(1);
			mMediaPlayer.setConfig(201507067, 1);
			mMediaPlayer.setFlowDataStatistic(mFlowDataStatistic);
			if (null != mFlowDataStatistic){
				mFlowDataStatistic.setLogTag(getLogTag());
			}
			mMediaPlayer.setReportParams(mReportParams);
			configAudioImgoPlayer();
			// Listeners are attached after configuration and before the data source, so callbacks
			// raised while preparing reach this view.
			initListener(mMediaPlayer);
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
			// A new player invalidates any saved surface-loss position or lost-holder mark.
			mFromSurfaceDestroyToPlay = false;
			mHasSurfaceHolderDestroy = false;
			
			if (mMainP2pTask != null || mProxyUri != null) {
				mMediaPlayer.setP2pDataSource(mCurrentUri.toString(), mMainP2pTask,
						mProxyUri != null? mProxyUri.toString() : null, mStreamKey);
			} else {
				mMediaPlayer.setReadDataSourceType(0);
				mMediaPlayer.setDataSource(mCurrentUri.toString());
			}
			mMediaPlayer.setSurfaceHolder(mSurfaceHolder);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setScreenOnWhilePlaying(this.mIsScreenOnWhilePlaying);
			mMediaPlayer.prepareAsync();
			changeCurrentState(1);
			DebugLog.i(getLogTag(), "openAudio is over");
		} catch (InvalidParameterException e) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
			mErrorMsg = e.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000009, 3);
		}  catch (IOException ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
			mErrorMsg = ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7001004, 0);
		} catch (IllegalArgumentException ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri + ",details:" + ex.getMessage());
			mErrorMsg = ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000001, 0);
		} catch (IllegalStateException ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
			mErrorMsg = ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000002, 0);
		}catch (SecurityException e) {
			DebugLog.i(getLogTag(), "SecurityException: " + mCurrentUri + ",details:" + e.getMessage());
			mErrorMsg = e.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000004, 0);
		} catch (NullPointerException e) {
			DebugLog.i(getLogTag(), "NullPointerException: " + mCurrentUri + ",details:" + e.getMessage());
			mErrorMsg = e.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000005, 0);
		} catch (Exception ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri + ",details:" + ex.getMessage());
			mErrorMsg = ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000003, 0);
		} catch (LibLoaderException libEx) {
			DebugLog.e(getLogTag(), "LibLoaderError: " + mCurrentUri +
					"details:" + libEx.getMessage() + ",extra:" + libEx.getErrorCode());
			mErrorMsg = libEx.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000010,
					libEx.getErrorCode());
		} catch (UnsatisfiedLinkError ex) {
			DebugLog.i(getLogTag(), "UnsatisfiedLinkError: " + mCurrentUri + ",details:" + ex.getMessage());
			mErrorMsg = ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000010, 0);
		} catch(OutOfMemoryError error){
			DebugLog.i(getLogTag(), "OutOfMemoryError: " + mCurrentUri + ",details:" + error.getMessage());
			mErrorMsg = error.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000006, 0);
		} catch(Throwable error){
			DebugLog.i(getLogTag(), "Throwable: " + mCurrentUri + ",details:" + error.getMessage());
			mErrorMsg = error.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000003, 1);
		}
	}
	
	private void openVideo() {
		// Opens using whatever hardware flag is currently stored.
		openVideo(mMgtvMediaPlayerHardwareMode);
	}

	private void openVideo(boolean isMgtvMediaPlayerHardWare) {
		// Releases any previous player first, then returns early when the URI or surface is
		// missing; a URI without a surface arms the deferred open. The player kind is 0 for the
		// system player, otherwise 2 for hardware or 1 for software. Software decoding, and
		// hardware on surface type 0, force texture off.
		mErrorMsg = "";
		// The release happens before the readiness check, so calling this without a surface still
		// drops the old player.
		release(false,true);

		if (mCurrentUri == null || mSurfaceHolder == null) {
			DebugLog.e(getLogTag(),
					"imgo openVideo: not ready for playback just yet, will try again later, mCurrentUri:"+mCurrentUri +", mSurfaceHolder:"+mSurfaceHolder);
			if (mCurrentUri != null && mSurfaceHolder == null) {
				mNonSurfaceHolderPVTimestamp = System.currentTimeMillis();
				mOpenVideoWhenSurfaceCreate = true;
			}
			return;
		}

		if (null == mRenderView) {
			if (mErrorListener!=null) {
			   mErrorListener.onError(7000005, 0);
			}
			mErrorMsg = "openVideo renderView is null";
			DebugLog.e(getLogTag(), mErrorMsg);
			return;
		}

		// Surface type 0 needs a valid Surface. Otherwise 7000009 with extra 0 is reported, which
		// clears the URI, and no player is built.
		if (null != mRenderView && mRenderView.getRenderViewType() == 0) {
			SurfaceHolder holderSurface = mSurfaceHolder.getSurfaceHolder();
			if(null ==holderSurface || null == holderSurface.getSurface() ||
					!holderSurface.getSurface().isValid()){
				if (mErrorListener!=null) {
					mErrorListener.onError(7000009, 0);
				}
				mErrorMsg = "openVideo surface is invalid";
				if (null != holderSurface) {
					DebugLog.e(getLogTag(), mErrorMsg + " " + holderSurface.getSurface());
				}
				return;
			}
		}
		
		if (isRequestAudioFocus) {
			requestAudioFocus();
		}

		try {
			Bundle config = new Bundle();
			config.putString("BUNDLE_KEY_LOG_TAG_KEY", getLogTagKey());
			// The live flag comes from mIsLiveConfig, set by the config constructor or
			// setLiveMode.
			int live = mIsLiveConfig ? 1 : 0;
			if (!mUseSystemPlayer) {
				if (isMgtvMediaPlayerHardWare) {
					if(null != mRenderView && mRenderView.getRenderViewType() == 0){
						mEnableTexture = false;
					}
					mMediaPlayer = new MgtvMediaPlayer(2, mContext,
							mEnableTexture, live, config);
				} else {
					mEnableTexture = false;
					mMediaPlayer = new MgtvMediaPlayer(1, mContext,
							mEnableTexture, live, config);
				}
			} else {
				mMediaPlayer = new MgtvMediaPlayer(0, mContext, false, config);
			}

			setLastMediaMode(0);
			mMediaPlayer.setFlowDataStatistic(mFlowDataStatistic);
			if (null != mFlowDataStatistic){
				mFlowDataStatistic.setLogTag(getLogTag());
			}
			mMediaPlayer.setReportParams(mReportParams);
			configImgoPlayer();
			initListener(mMediaPlayer);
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

			// Read type 3 with a preset mDataSource uses that object directly, ahead of the P2P
			// and URL branches.
			if (mReadDataSourceTypeConfig == 3 && mDataSource != null) {
				mMediaPlayer.setReadDataSourceType(3);
				mMediaPlayer.setDataSource(mDataSource);
				DebugLog.i(getLogTag(), "setDataSource READ_DATASOURCE_TYPE_DATA_SOURCE");
			} else if (mMainP2pTask != null || mProxyUri != null) {
				mMediaPlayer.setP2pDataSource(mCurrentUri.toString(), mMainP2pTask,
						mProxyUri != null? mProxyUri.toString() : null, mStreamKey);
			} else {
				mMediaPlayer.setReadDataSourceType(0);
				mMediaPlayer.setDataSource(mCurrentUri.toString());
			}

			mMediaPlayer.setSurfaceHolder(mSurfaceHolder);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setScreenOnWhilePlaying(this.mIsScreenOnWhilePlaying);
			
			mMediaPlayer.prepareAsync();
			changeCurrentState(1);
			DebugLog.i(getLogTag(), "openVideo is over");
		} catch (InvalidParameterException e) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
			mErrorMsg = e.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000009, 3);
		} catch (IOException ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
			mErrorMsg = ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7001004, 0);
		} catch (IllegalArgumentException ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri + ",details:" + ex.getMessage());
			mErrorMsg = ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000001, 0);
		} catch (IllegalStateException ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
			mErrorMsg = ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000002, 0);
		}catch (SecurityException e) {
			DebugLog.i(getLogTag(), "SecurityException: " + mCurrentUri + ",details:" + e.getMessage());
			mErrorMsg = e.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000004, 0);
		} catch (NullPointerException e) {
			DebugLog.i(getLogTag(), "NullPointerException: " + mCurrentUri + ",details:" + e.getMessage());
			mErrorMsg = e.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000005, 0);
		} catch (Exception ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri + ",details:" + ex.getMessage());
			mErrorMsg = ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000003, 0);
		} catch (LibLoaderException libEx) {
			DebugLog.e(getLogTag(), "LibLoaderError: " + mCurrentUri +
					"details:" + libEx.getMessage() + ",extra:" + libEx.getErrorCode());
			mErrorMsg = libEx.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000010,
					libEx.getErrorCode());
		} catch (UnsatisfiedLinkError ex) {
			DebugLog.i(getLogTag(), "UnsatisfiedLinkError: " + mCurrentUri + ",details:" + ex.getMessage());
			mErrorMsg = ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000010, 0);
		} catch(OutOfMemoryError error){
			DebugLog.i(getLogTag(), "OutOfMemoryError: " + mCurrentUri + ",details:" + error.getMessage());
			mErrorMsg = error.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000006, 0);
		} catch(Throwable error){
			DebugLog.i(getLogTag(), "Throwable: " + mCurrentUri + ",details:" + error.getMessage());
			mErrorMsg = error.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000003, 1);
		}
	}
	
	@Override
	public String getErrorMsg(){
		return mErrorMsg;
	}
	
	@Override
	public void setForceDecodeMode(boolean useFFMpegMode) {
		mForceDecodeMode = useFFMpegMode;
	}
	
	@Override
	public void setLastFrameRecovery(boolean recovery) {
		mLastFrameRecovery = recovery;
	}
	
	/**
	 * Only a prepared and playing player is paused. A pause exception is printed, and the pause
	 * callback still fires unless the core callback will.
	 */
	private void pauseInner() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
        	DebugLog.i(getLogTag(), "pause play");
			try {
				mMediaPlayer.pause();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
            if (!mEnableCoreStartPauseListen) {
				callbackOnPause();
			}
        }
    }
    
    @Override
    public void pause() {
		pauseInner();
        
        // The target becomes 4 even when nothing was playing, so a later prepare or surface change
        // does not auto-start.
        mTargetState = 4;
    }
    
    @Override
    public void pauseLoadData(){
		DebugLog.i(getLogTag(), "call pauseLoadData. waiting call native pauseLoadData");
		if (isPrepared()) {
			if (mMediaPlayer != null) {
				mMediaPlayer.pauseLoadData();
			}
		} else {
			DebugLog.i(getLogTag(), "called pauseLoadData before preapred. release player");
			try {
				if (null != mReportParams) {
					mReportParams.getEnd().setInnerRetry(true);
				}
				release(true, ReleaseReason.PAUSE_DATA_BEFORE_PREPEAD);
			} catch (Exception e) {
				
			}
		}
	}
    
    @Override
    public void resumeLoadData() {
		DebugLog.i(getLogTag(), "call resumeLoadData. waiting call native resumeLoadData");
		if (mReleasedByPauseLoadData) {
			mReleasedByPauseLoadData = false;
			if (null != mCurrentUri) {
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
        mTargetState = 3;
    }
    
    @Override
    public void seekTo(int msec) {
    	if (isInPlaybackState()) {
    		if (msec >= 0) {
    			if (mFromSurfaceDestroyToPlay) {
					mFromSurfaceDestroyPlayPosition = msec;
				}
    			mMediaPlayer.seekTo(msec);
				// Seeking from the completed state with auto-start-after-complete enabled reports
				// a start, moving the state to 3.
				if (mSeekAutoStartAfterCompleteEnable && mCurrentState == 5) {
					callbackOnStart();
				}
    		}
    		msec = 0;
    	}
    	
    	mSeekWhenPrepared = msec;
	}
    
    @Override
    public void seekTo(int msec, boolean realSeek) {
    	seekTo(msec, realSeek, false);
	}
    
    public void seekTo(int msec, boolean realSeek, boolean isAccurate) {
    	// Same rules as seekTo(int), passing realSeek and isAccurate through to the player.
    	// bindHolder's restore uses the player's overload directly.
    	if (isInPlaybackState()) {
    		if (msec >= 0) {
    			if (mFromSurfaceDestroyToPlay) {
					mFromSurfaceDestroyPlayPosition = msec;
				}

				DebugLog.i(getLogTag(), "seekTo msec:"+msec);
    			mMediaPlayer.seekTo(msec, realSeek, isAccurate);
				if (mSeekAutoStartAfterCompleteEnable && mCurrentState == 5) {
					callbackOnStart();
				}
    		}
    		msec = 0;
    	}
    	
    	mSeekWhenPrepared = msec;
	}
    
    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        }

        return -1;
    }
    
    @Override
    public int getCurrentPosition() {    	
    	// Unlike isInPlaybackState this allows state -1, so a position can still be read after an
    	// error. Idle and preparing return 0.
    	if (mMediaPlayer != null && mCurrentState != 0 && mCurrentState != 1) {    		
    		return mMediaPlayer.getCurrentPosition();
    	}
    	
    	return 0;
    }

	@Override
	public int getCurrentPositionUnsafe() {
		if (mMediaPlayer != null && mCurrentState != 0 && mCurrentState != 1) {
			return mMediaPlayer.getCurrentPositionUnSafe();
		}

		return 0;
	}
    
    @Override
    public void release() {
		super.release();
		
		release(true,false);
		afterRelease();
    }
    
    @Override
    public void resume() {
    	openVideo();
    }
    
    private void release(boolean cleartargetstate,boolean isPlaying) {
    	// Maps isPlaying to the release reason: true gives DEFAULT_INNER and false gives OUT.
    	release(cleartargetstate, isPlaying ? ReleaseReason.DEFAULT_INNER : ReleaseReason.OUT);
    }
    
    private void release(boolean cleartargetstate, ReleaseReason reason) {
    	// With a player: stop when clearing the target, reset data, release without status
    	// callbacks and set state 0. With OUT, audio focus is abandoned even when no player
    	// exists.
    	DebugLog.i(getLogTag(), "release player.clear.cleartargetstate:"+cleartargetstate);
        if (mMediaPlayer != null) {
            if (cleartargetstate) {
            	mMediaPlayer.stop();
            }
            
			resetDataBefore(reason);
				
			releaseNoStatus();
			setLastMediaMode(0);
			changeCurrentState(0);
			if (cleartargetstate) {
				mTargetState  = 0;
			}
			
			resetDataAfter(reason);
        }

        if (reason == ReleaseReason.OUT) {
        	abandonAudioFocus();
        }
    }
    
    
    @Override
    public int getVideoWidth() {
    	if (mMediaPlayer != null) {
        	return mMediaPlayer.getVideoWidth();
        }
    	return 0;
    	
    }
    
    @Override
    public int getVideoHeight() {
    	if (mMediaPlayer != null) {
    		return mMediaPlayer.getVideoHeight();
    	}
    	return 0;
    }

    @Override
    public void setPlayerHardwareMode(boolean use) {
    	DebugLog.i(getLogTag(), "setPlayerHardwareMode : "+use);
		this.mMgtvMediaPlayerHardwareMode = use;
	}
    
    @Override
    public void setPlayerDebug(boolean debugMode) {
    	MgtvMediaPlayer.setPlayerDebug(debugMode);
	}

	@Override
	public void setSmoothSwitchMode(int mode) {
		super.setSmoothSwitchMode(mode);
		this.mSmoothModeSwitch = (mode == 0) ? false : true;
	}
	
	@Override
	public int getCurrentStatus() {
		return mCurrentState;
	}

	@Override
	public String getLastErrorTypeCode() {
		return mMediaPlayer != null ? mMediaPlayer.getLastErrorTypeCode() : null;
	}

	@Override
	public boolean isSupportedSnapshot() {
		return mMediaPlayer != null ? mMediaPlayer.isSupportedSnapshot() : false;
	}

	@Override
	public Bitmap getSnapshot(int width, int height) {
		return mMediaPlayer != null ? mMediaPlayer.getSnapshot(width, height) : null;
	}

    @Override
    public boolean isRecording() {
		if (null != mMediaPlayer) {
			return mMediaPlayer.isRecording();
		}
		return false;
	}
    
    @Override
    public void setSecure(boolean secure) {
		mIsSecure = secure;
		setSecureImpl(secure);
	}
    
    @Override
    public void setSkipLoopFilter(MgtvMediaPlayer.SkipLoopFilterType type) {
		mSkipLoopFilterType = type;
		updateSkipLoopFilter();
	}
    
    private void setSecureImpl(boolean secure) {
		if (null != mRenderView && mRenderView.getView() instanceof SurfaceView) {
			DebugLog.i(getLogTag(), "setSecure " + secure);
			((SurfaceView)mRenderView.getView()).setSecure(secure);
		}
	}

	@Override
	public void setRenderFilter(IVideoView.RenderFilter filter) {
		mRenderFilter = filter;
		int innerFilter = 0;
		switch (mRenderFilter) {
			case UNSHARP_EDGE:
				innerFilter = 1;
				break;
			case UNSHARP_EDGE_COMPARE:
				innerFilter = 2;
				break;
			default:
				innerFilter = 0;
				break;
		}
		if (null != mRenderView) {
			mRenderView.setRenderFilter(innerFilter);
		}
	}

	@Override
	public void setOnWarningListener(MgtvPlayerListener.OnWarningListener listener) {
		mOnWarningListener = listener;
	}

}
