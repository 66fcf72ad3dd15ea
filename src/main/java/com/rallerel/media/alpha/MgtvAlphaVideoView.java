/*
 * Plays video in a view whose frames are drawn by an OpenGL renderer. It creates a native player,
 * pushes stored network and decoding settings into it, and turns the player's callbacks into state
 * changes and client listener calls. Construction builds a GL surface or texture view that shares
 * one AlphaRenderer. When the renderer reports a prepared Surface, openVideo builds the player,
 * runs configImgoPlayer, wires the listeners, sets the data source and prepares asynchronously.
 * mCurrentState tracks the player and mTargetState tracks what the caller asked for, which the
 * prepared callback uses to decide whether to start. Setters called before a player exists are
 * kept in fields and applied to each new player, so they may come in any order before an open.
 */
package com.rallerel.media.alpha;

import app.player.dns.HostResolver;
import lib.loader.LibLoaderException;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallerel.media.config.NetPlayConfig;
import com.rallerel.media.drm.IDrmSession;
import com.rallerel.media.drm.MgtvDrmParams;
import com.rallerel.media.global.Constants;
import com.rallerel.media.p2p.IP2pTask;
import com.rallerel.media.player.IMgtvRenderView;
import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.player.MgtvPlayerDataSource;
import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.player.loader.ImgoLibLoader;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.statistic.FlowDataStatistic;
import com.rallerel.media.player.subtitle.SubtitleConfig;
import com.rallerel.media.player.subtitle.SubtitleSource;
import com.rallerel.media.player.utils.StringUtil;
import com.rallerel.media.player.utils.ThreadUtil;
import com.rallerel.media.recoder.GifRecorder;
import com.rallerel.media.report.ReportParams;
import com.rallerel.media.utils.MemoryUtil;
import com.rallerel.media.widget.ISubtitle;
import com.rallerel.media.widget.IVideoView;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.text.NumberFormat;
import java.util.List;

/**
 * Video view that plays alpha-channel video through an OpenGL render view.
 */
public class MgtvAlphaVideoView extends MgtvAlphaAbstractVideoView {

	private static final String LOGMSG_PLAYER_CALLBACK = "VideoViewCallBack";
	/**
	 * Requests an OpenGL ES 2 context for each GL render view built in setRenderView.
	 */
	private static final int GL_CONTEXT_VERSION = 2;

	/**
	 * Render view type codes. setRenderView builds a GL surface view only for
	 * MGTV_RENDER_SURFACE_VIEW; any other value, MGTV_RENDER_NONE included, gets a GL texture
	 * view, and getRenderViewName reports that as texture.
	 */
	public static final int MGTV_RENDER_NONE = 0;
	public static final int MGTV_RENDER_SURFACE_VIEW = 1;
	public static final int MGTV_RENDER_TEXTURE_VIEW = 2;
	private String[] mCacheTsPaths;
	private boolean mCacheEnable;

	private int mSurfaceWidth;
	private int mSurfaceHeight;

	/**
	 * Surface handed over by the renderer's prepare callback. openVideo builds no player until it
	 * is set and valid, and every open path passes it to the player.
	 */
	private Surface mSurface = null;
	private volatile boolean mLastSurfaceDestroy = true;

	/**
	 * mCurrentState follows the player: 0 after release or reset, 1 after prepareAsync, 2 when
	 * prepared, 3 started, 4 paused, 5 completed, -1 on error. mTargetState is what the caller
	 * last asked for; the prepared callback starts playback only when it is 3.
	 */
	private int mCurrentState = 0;
	private int mTargetState = 0;

	/**
	 * Chooses the hardware player in openVideo. Info codes 6 and 200001 from the player overwrite
	 * it, and setPlayerHardwareMode sets it directly.
	 */
	private boolean mMgtvMediaPlayerHardwareMode = true;
	private boolean mForceDecodeMode = false;

	private int mSeekWhenPrepared; // recording the seek position while preparing

	private boolean mFromSurfaceDestroyToPlay = false;
	private int mFromSurfaceDestroyPlayPosition = 0;
	private String mRecordFilePath;
	/**
	 * Set by resetDataBefore when pauseLoadData released the player before it was prepared.
	 * resumeLoadData then reopens the player instead of resuming the native loader.
	 */
	private boolean mReleasedByPauseLoadData;
	private String mCacheM3u8Path;
	/**
	 * Message of the last open failure, cleared at the start of each open and returned by
	 * getErrorMsg.
	 */
	private String mErrorMsg = "";
	/**
	 * Marks the render surface as lost (resetRender sets it on OTT texture views). resetVideoPath
	 * then rebuilds the render view instead of reusing the player.
	 */
	private boolean mHasSurfaceHolderDestroy = false;
	private int mRenderType;
	private int mEnhanceQualityType;

	private int mRenderViewType = 1;	/** 1: surface, 2: texture **/

	private boolean mLogCallBackOpen = true;
	private int mStreamKey = -1;

	private boolean mUseSystemPlayer = false;
	private MgtvMediaPlayer.AddrinfoType mAddrInfoType = MgtvMediaPlayer.AddrinfoType.TYPE_ADDRINFO_DEFAULT;
	/**
	 * Integer address-info mode last given to setNetAddrinfo, after the ad clamp. It is reported
	 * through mReportParams and returned by getAddrInfoTypeInt.
	 */
	private int mAddrInfoTypeInt = 0;
	/**
	 * While true, updateVodDefaultDnsType may switch VOD playback to the DNS-cache address
	 * defaults. setNetAddrinfo clears it and defaultNetAddr sets it again.
	 */
	private boolean mOpenAddrDefaultConfig = true;
	private HostResolver.ResolveMode mJavaDnsType = HostResolver.ResolveMode.NORMAL;
	private boolean mNativeDnsAsyncEnable = true;
	private boolean mBackJavaDns = false;

	private boolean mEnableHttpDnsRetry = false;
	private boolean mEnableDnsNoNetStrategy = true;
	private boolean mEnableP2pHttpDns = false;
	private int mHlsMD5CheckValue = 0;
	private boolean mEnableMgtvMediaCodec = false;

	private boolean mEnableJavaIPCache = false;

	//最后一帧恢复功能开关，默认开
	private boolean mLastFrameRecovery = true;
	private int mWeakNetSpeed = 0;
	private int mWeakBufferTimeoutMs = 0;
	private boolean mTsNotSkip = false;
	private int mLoadMaxRetryTime = 0;
	/**
	 * Both volumes start at -1, meaning none was chosen. The config methods reapply them to a new
	 * player only when both are 0 or more.
	 */
	private float mLeftVolume = -1;
	private float mRightVolume = -1;
	/**
	 * Caller's request for start/pause events from the player core. The config methods copy it
	 * into mEnableCoreStartPauseListen only when the new player passes its core check.
	 */
	private boolean mUserEnableCoreStartPauseListen = false;
	/**使用 mEnableCoreStartPauseListen 标识，实际生效时，再根据此标识位调用listener*/
	private boolean mEnableCoreStartPauseListen = false;

	/**
	 * Time an open was deferred because no surface existed. The config methods pass the elapsed
	 * milliseconds to the player, or 0 when it is unset.
	 */
	private long mNonSurfaceHolderPVTimestamp;
	private long mStartLeaveTimestamp;

	/**
	 * Set when an open is deferred for lack of a surface; the config methods and resetDataBefore
	 * clear it.
	 */
	private boolean mOpenVideoWhenSurfaceCreate;
	private boolean mRebindTexture;
	private boolean mAccurateSeekEnable;
	private int mBufferTimeoutMs;
	private int mDataCacheSizeKB;
	private boolean mEnableTsSkipError;
	/**
	 * One renderer shared by every GL view this class builds. It is created once, so its prepare
	 * and error callbacks survive render view rebuilds.
	 */
	private AlphaRenderer mTransRender;
	private float mPlaySpeed = 1f;
	private int mLiveStartIndex = 0;
	private IVideoView.RenderFilter mRenderFilter = IVideoView.RenderFilter.NORMAL;
	/**
	 * Read-data-source type applied to each new video player, and returned by
	 * getReadDataSourceType while no player exists.
	 */
	private int mReadDataSourceTypeConfig = 0;
	private FlowDataStatistic mFlowDataStatistic = new FlowDataStatistic();
	private MgtvMediaPlayer.SkipLoopFilterType mSkipLoopFilterType = MgtvMediaPlayer.SkipLoopFilterType.TYPE_SKIPLOOPFILTER_ALL;
	/**
	 * Refreshes the cached size from the player. Only when both sides are non-zero does it pass
	 * the size to the GL view and request a layout. The client listener then gets the arguments
	 * this callback received, unchanged. The stored width comes from getVideoWidth, which halves
	 * the decoded width, so a 1440x1280 decode is cached as 720x1280.
	 */
	public MgtvPlayerListener.OnVideoSizeChangedListener mSizeChangedListener = new MgtvPlayerListener.OnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(int width, int height) {
			originalVideoWidth = mVideoWidth = getVideoWidth();
			originalVideoHeight = mVideoHeight = mMediaPlayer.getVideoHeight();

			if (mVideoWidth != 0 && mVideoHeight != 0) {
				if (mGLView != null) {
					mGLView.setVideoSize(mVideoWidth, mVideoHeight);
				}
				requestLayout();
			}

			if (mOnVideoSizeChangedListener != null) {
				mOnVideoSizeChangedListener.onVideoSizeChanged(width, height);
			}
		}
	};
	/**
	 * Marks the state prepared first, because seekTo only seeks once isInPlaybackState excludes
	 * states 0 and 1. A position stored during preparation is then applied: seekTo(30000) while
	 * preparing stores 30000, and this call seeks to it and resets the stored value to 0.
	 */
	public MgtvPlayerListener.OnPreparedListener mPreparedListener = new MgtvPlayerListener.OnPreparedListener() {
		@Override
		public void onPrepared() {
			changeCurrentState(2);

			int seekToPosition = mSeekWhenPrepared;
			if (seekToPosition != 0) {
				seekTo(seekToPosition);
			}

			originalVideoWidth = mVideoWidth = getVideoWidth();
			originalVideoHeight = mVideoHeight = mMediaPlayer.getVideoHeight();

			// With a known video size, auto-start also needs the surface size to equal the video
			// size. Without one, a pending start request (target 3) is honoured directly. The
			// client prepared listener runs after any start.
			if (mVideoWidth != 0 && mVideoHeight != 0) {
				DebugLog.i("@@@@", "video size: " + mVideoWidth +"/"+ mVideoHeight);

				if (mGLView != null) {
					mGLView.setVideoSize(mVideoWidth, mVideoHeight);
				}

				if (mSurfaceWidth == mVideoWidth && mSurfaceHeight == mVideoHeight && mTargetState == 3) {
					start();
				}
			} else {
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
	 * A non-zero what stops the player through stopInner before the completed state is set. Both
	 * states move to 5, so isCompletion turns true, and a later seek can report a start when
	 * auto-start after completion is enabled.
	 */
	private MgtvPlayerListener.OnCompletionListener mCompletionListener = new MgtvPlayerListener.OnCompletionListener() {
		@Override
		public void onCompletion(int what, int extra) {
			if (what != 0) {
				stopInner();
			}
			changeCurrentState(5);
			mTargetState = 5;

			DebugLog.i(getLogTag(), "-------------on onCompletion what:" +
					what + ",extra:" + extra);

			if (mOnCompletionListener != null) {
				mOnCompletionListener.onCompletion(what, extra);
			}
		}
	};
	private IVideoView.OnChangeSourceListener mOnChangeSourceListener;

	public boolean backPlayStartEnable = false;
	/**
	 * Logs and interprets player info codes, updates view state for a few of them, and forwards
	 * each code to the client. Code 3, and code 4 in audio-only mode, is forwarded as 900 and
	 * returns early, so the raw code is not sent. Code 7 is forwarded as 700001, and every other
	 * code is sent unchanged. Every path returns true.
	 */
	private MgtvPlayerListener.OnInfoListener mInfoListener = new MgtvPlayerListener.OnInfoListener() {
		@Override
		public boolean onInfo(int arg1, int arg2) {
			int realWhat = arg1;
			String logStr = null;

			switch (arg1) {
				case 1:
					logStr = "Unknown info, extra is " + arg2;
					break;
				case 2810:
					logStr = "video fps is " + arg2;
					break;
				case 2820:
					switch (arg2) {
						case 82001:
							logStr = "prepare av data: open input steam";
							break;
						case 82002:
							logStr = "prepare av data: find steam info";
							break;
						case 82003:
							logStr = "prepare av data: av stream component open";
							break;
						case 82004:
							logStr = "prepare av data: video decoded start";
							break;
						case 82005:
							logStr = "prepare av data: audio decoded start";
							break;
						default:
							logStr = "prepare av data: " + arg2;
							break;
					}
					break;
				case 700:
					DebugLog.w(getLogTag(), "It's too complex for the decoder, extra is " + arg2);
					break;
				case 701:
					DebugLog.w(getLogTag(), "buffer start speed:"+getDLSpeedFormat());
					break;
				case 702:
					DebugLog.w(getLogTag(), "buffer end speed:"+getDLSpeedFormat());
					break;
				// Video rendering began. onVideoRenderStart runs before the client hears 900, and
				// the early return keeps code 3 itself from being forwarded.
				case 3:
					DebugLog.w(getLogTag(), "video decode succeeded, start rendering");
					onVideoRenderStart();
					if (mOnInfoListener != null) {
						mOnInfoListener.onInfo(900, arg2);
					}
					return true;
				// In video playback, code 4 breaks out and is forwarded unchanged as 4; only
				// audio-only mode maps it to 900.
				case 4:
					// if audio only, process the first audio rendering for listener
					DebugLog.w(getLogTag(), "audio decode succeeded, start rendering");
					if (isOnlyAudioMode()) {
						if (mOnInfoListener != null) {
							mOnInfoListener.onInfo(900, arg2);
						}
						return true;
					}
					break;
				case 5:
					break;
				// Code 7 is renamed to 700001 before the generic forward at the end.
				case 7:
					realWhat = 700001;
					break;
				case 2830:
					DebugLog.i(getLogTag(), "MEDIA_INFO_PLAYBACK_STATE_CHANGED:" + arg2);
					if (mOnUpdateStatusListener != null) {
						mOnUpdateStatusListener.onUpdateStatus();
					}
					break;
				case 800:
					DebugLog.e(getLogTag(), "Bad interleaving of media file, audio/video are not well-formed, extra is " + arg2);
					break;
				// Extra 1 marks the stream live and any other extra clears the flag, so the latest
				// 801 decides.
				case 801:
					DebugLog.w(getLogTag(), "The stream not seekable status, extra is " + arg2);
					if (arg2 == 1) {
						mIsLive = true;
						logStr = "The stream is live stream,can not seekable ";
					} else {
						mIsLive = false;
						logStr = "The stream is not live stream,can seekable ";
					}
					break;
				case 802:
					DebugLog.w(getLogTag(), "A new set of metadata is available, extra is " + arg2);
					break;
				// Extra 0 selects software and 1 selects hardware; any other extra leaves the mode
				// unchanged. The flag is read by the next openVideo.
				case 6:
					if (arg2 == 0) {
						mMgtvMediaPlayerHardwareMode = false;
					} else if (arg2 == 1) {
						mMgtvMediaPlayerHardwareMode = true;
					}
					logStr = "video decoder open,extra is " + arg2;
					break;
				case 10001:
					DebugLog.w(getLogTag(), "video rotation changed,extra(degree) is " + arg2);
					mVideoRotationDegree = arg2;
					break;
				// Extra 1 selects software and anything else selects hardware. convertRender then
				// releases the player and rebuilds the GL view. The open that follows the
				// renderer's next surface-prepared callback uses the new mode.
				case 200001:
					if (arg2 == 1) {
						mMgtvMediaPlayerHardwareMode = false;
					} else {
						mMgtvMediaPlayerHardwareMode = true;
					}
					convertRender(mRenderViewType);
					break;
				case 2805:
					logStr = "acodec reconfigure ret is " + arg2;
					break;
				case 2806:
					DebugLog.d(getLogTag(), "stream format type is " + arg2);
					break;
				// Refreshes the cached data source type by asking the player instead of using the
				// extra.
				case 2803:
					DebugLog.w(getLogTag(), "data source type is " + arg2);
					if (mMediaPlayer != null) {
						mDataSourceType = mMediaPlayer.getDataSourceType();
					}
					break;
				case 2804:
					logStr = "accurate seek complete,time is " + arg2;
					break;
				default:
					DebugLog.d(getLogTag(), "Unknown info code: " + arg1 + ", extra is " + arg2);
					break;
			}

			if (logStr != null) {
				DebugLog.w(getLogTag(), logStr);
			}

			if (mOnInfoListener != null) {
				mOnInfoListener.onInfo(realWhat, arg2);
			}
			return true;
		}
	};

    /**
     * Only logs string info events and returns false; nothing is forwarded, since
     * setOnInfoStringListener keeps no client listener.
     */
    private MgtvPlayerListener.OnInfoStringListener mInfoStringListener = new MgtvPlayerListener.OnInfoStringListener() {

        @Override
        public boolean onInfo(int arg1, String arg2) {
            switch (arg1) {
                case 2860:
                    DebugLog.i(getLogTag(), "MEDIA_INFO_SEI_SYS_TIMESTAMP: " + arg2);
                    break;
                default:
                    DebugLog.i(getLogTag(), "OnInfoStringListener what: " + arg1 + ", extra is " + arg2);
                    break;
            }
            return false;
        }

    };

	/**
	 * Code 7000006, which the open methods also report on OutOfMemoryError, releases the player
	 * without a status change and returns to state 0. Every other code stops the player unless it
	 * is already in error, and moves both states to -1. Either way both URIs are cleared, so
	 * resume() cannot reopen until a new path is set. Returns true only if a client listener
	 * exists and returns true.
	 */
	private MgtvPlayerListener.OnErrorListener mErrorListener = new MgtvPlayerListener.OnErrorListener() {
		@Override
		public boolean onError(int what, int extra) {
			DebugLog.w(getLogTag(), "onError what:"+ what +",extra:"+ extra);
			if (mMediaPlayer != null && what == 7000006) {
				releaseNoStatus();
				changeCurrentState(0);
				mTargetState = 0;
			}else {
				if (mMediaPlayer != null && mCurrentState != -1) {
					mMediaPlayer.stop();
				}

				changeCurrentState(-1);
				mTargetState = -1;
			}
			mCurrentUri = null;
			mProxyUri = null;

			if (mOnErrorListener != null) {
				if (mOnErrorListener.onError(what, extra)) {
					return true;
				}
			}

			return false;
		}
	};

	/**
	 * Forwards seek completion only; the target time and error code are logged and then dropped.
	 */
	private MgtvPlayerListener.OnSeekCompleteListener mSeekCompleteListener = new MgtvPlayerListener.OnSeekCompleteListener() {
		@Override
		public void onSeekComplete(int seekTargetTime, int errorCode) {
			if (mOnSeekCompleteListener != null) {
				DebugLog.i(getLogTag(), "onSeekComplete seekTargetTime:"+ seekTargetTime +",errorCode:"+ errorCode);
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

	/**
	 * Treats a buffering timeout like an error: it stops the player, enters state -1, clears both
	 * URIs and reports the codes to the client error listener. The client's return value is
	 * ignored and true is returned.
	 */
	private MgtvPlayerListener.OnBufferingTimeoutListener mBufferingTimeoutListener = new MgtvPlayerListener.OnBufferingTimeoutListener() {

		@Override
		public boolean onBufferingTimeout(int what, int extra) {
			if (mMediaPlayer != null) {
				mMediaPlayer.stop();
			}

			changeCurrentState(-1);
			mTargetState = -1;
			mCurrentUri = null;
			mProxyUri = null;

			if (mOnErrorListener != null) {
				mOnErrorListener.onError(what, extra);
			}

			return true;
		}
	};

	/**
	 * Relays the results of changeSourceAsync switches to the change-source listener, if one is
	 * set.
	 */
	private MgtvPlayerListener.OnSwitchSourceListener mSwitchSourceListener = new MgtvPlayerListener.OnSwitchSourceListener() {

		@Override
        public void onSwitchSourceComplete(String url, int what, int extra) {
			DebugLog.e(getLogTag(), "onSwitchSourceComplete url:"+ url +",type:"+ what +",time:"+ extra);
            if(mOnChangeSourceListener != null){
            	mOnChangeSourceListener.onChangeSourceSuccess(url, what, extra);
			}
        }

        @Override
		public void onSwitchSourceFailed(String url, int what, int extra) {
			DebugLog.e(getLogTag(), "onSwitchSourceFailed url:"+ url +",what:"+ what +",extra:"+ extra);
			if(mOnChangeSourceListener != null){
				mOnChangeSourceListener.onChangeSourceFailed(url, what, extra);
			}
        }
		@Override
		public void onSwitchSourceInfo(String url, int what, int extra) {
			DebugLog.e(getLogTag(), "onSwitchSourceInfo url:"+ url +",event:"+ what +",time:"+ extra);
			if(mOnChangeSourceListener != null){
				mOnChangeSourceListener.onChangeSourceInfo(url, what, extra);
			}
		}
	};

	/**
	 * Logs TS-skip and warning events and forwards them; checkMemoryStatus also calls onWarning
	 * directly, before any player exists.
	 */
	private MgtvPlayerListener.OnWarningListener mPlayerWarning = new MgtvPlayerListener.OnWarningListener() {

		@Override
		public void onTsSkip(String url, int what, int extra) {
			DebugLog.i(getLogTag(), "onTsSkip tsUrl:"+ url);
			if (mOnWarningListener != null) {
				mOnWarningListener.onTsSkip(url, what, extra);
			}
		}

		@Override
		public void onWarning(int what, String extra, String arg, Object onj) {
			DebugLog.i(getLogTag(), "player render warning:"+ what +",extra:"+ extra +",msg:"+ arg);
			if (mOnWarningListener != null) {
				mOnWarningListener.onWarning(what, extra, arg, onj);
			}
		}
	};

	private IVideoView.SurfaceHolderListener mSurfaceHolderListener;
	private GifRecorder mGifRecorder = new GifRecorder();
	private boolean mEnableOpengl;

	/**
	 * Moves to state 3 and notifies the client. Callers are start() when core events are off, the
	 * core start listener when they are on, and a seek after completion. The flag keeps the first
	 * two from both firing for one start.
	 */
	private void callbackOnStart() {
		changeCurrentState(3);
		if (mOnStartListener != null) {
			mOnStartListener.onStart();
		}
	}

	/**
	 * Core start/pause events count only when mEnableCoreStartPauseListen was set while
	 * configuring the current player. Otherwise start() and pauseInner() fire the callbacks
	 * themselves, and these listeners just log.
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
	 * Info 20 reports a start with the path last given to startRecord, and 30 reports a stop.
	 * Every info code, these two included, is then passed to onRecordInfo.
	 */
	private MgtvPlayerListener.OnRecordVideoListener mRecordVideoListener = new MgtvPlayerListener.OnRecordVideoListener() {

		@Override
		public void onRecordVideoErr(int what, int extra) {
			DebugLog.e(getLogTag(), "onRecordVideoErr what:"+ what +",extra:"+ extra);
			if (mOnRecordListener != null) {
				mOnRecordListener.onRecordError(what, extra);
			}
		}

		@Override
		public void onRecordVideoInfo(int what, int extra) {
			DebugLog.i(getLogTag(), "onRecordVideoInfo what:"+ what +",extra:"+ extra);
			if (mOnRecordListener != null) {
				switch (what) {
					case 20:
						mOnRecordListener.onRecordStart(mRecordFilePath);
						break;
					case 30:
						mOnRecordListener.onRecordStop();
						break;
					default:
						break;
				}

				mOnRecordListener.onRecordInfo(what, extra);
			}
		}
	};

	private MgtvPlayerListener.OnLoadDataListener mLoadDataListener = new MgtvPlayerListener.OnLoadDataListener() {

		@Override
		public void onBeforeLoadDataResume() {
			if (mOnLoadDataListener != null) {
				mOnLoadDataListener.onBeforeLoadDataResume();
			}
		}

		@Override
		public void onAfterLoadDataPaused() {
			if (mOnLoadDataListener != null) {
				mOnLoadDataListener.onAfterLoadDataPaused();
			}
		}
	};

	/**
	 * Set from info code 801 and cleared by resetDataBefore on every release or reset.
	 */
	private boolean mIsLive = false;
	private boolean mIsScreenOnWhilePlaying = true;

	private boolean mIsSecure = false;
	private int mAspectRatio = -1;

	/**
	 * mIsLiveConfig selects the live player type in openVideo. mEnableLiveMode selects live player
	 * mode and turns off last-frame recovery in the config methods. setLiveMode and the
	 * Configuration constructor set both together.
	 */
	private boolean mIsLiveConfig = false;
	private boolean mEnableLiveMode = false;

	/**
	 * Start position in milliseconds, passed to each new player when positive; an OUT release
	 * clears it.
	 */
	private int mStartPosMs = 0;
	public MgtvAlphaVideoView(Context context) {
		super(context);
		initVideoView(context);
	}

	public MgtvAlphaVideoView(Context context, int type) {
		super(context);
		initVideoView(context, type);
	}

	public MgtvAlphaVideoView(Context context, int type, boolean enableTexture) {
		super(context);
		this.mEnableTexture = enableTexture;
		initVideoView(context, type);
	}

	public MgtvAlphaVideoView(Context context, int type, boolean enableTexture, boolean opengl) {
		super(context);
		this.mEnableTexture = enableTexture;
		this.mEnableOpengl = opengl;
		initVideoView(context, type);
	}

	public MgtvAlphaVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initVideoView(context);
	}

    public MgtvAlphaVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoView(context);
    }

	/**
	 * A null configuration falls back to the plain surface-view setup. Otherwise the texture,
	 * OpenGL and live flags are copied before initVideoView, which may clear mEnableTexture for a
	 * surface view; openVideo reads it later.
	 */
	public MgtvAlphaVideoView(Context context, IVideoView.Configuration config) {
		super(context, config);
		if (config != null) {
			this.mEnableTexture = config.enableTexture;
			this.mEnableOpengl = config.opengl;
			this.mIsLiveConfig = config.isLiveMode;
			this.mEnableLiveMode = mIsLiveConfig;
			initVideoView(context, config.renderViewType);
		} else {
			initVideoView(context);
		}
	}

	/**
	 * Every state change goes through here so the update-status listener hears each one, repeated
	 * values included.
	 */
	private void changeCurrentState(int state) {
		mCurrentState = state;
		DebugLog.i(getLogTag(), "changeCurrentState:" + state);
		if (mOnUpdateStatusListener != null) {
			mOnUpdateStatusListener.onUpdateStatus();
		}
	}

	/**
	 * Fits the video inside the screen, keeping its aspect ratio, and stores the centred rectangle
	 * in fromLeft..fromBottom. Example: a 1080x1920 screen and 1280x720 video give 0.5625 < 1.78,
	 * so the width is fitted. scaledHeight = 720*1080/1280 = 607 (integer division), fromTop =
	 * (1920-607)/2 = 656, fromBottom = 1263. Needs a non-zero video width and height.
	 */
	private void getFullScreenVideoParams() {
		int widthPixels = metrics.widthPixels;
		int heightPixels = metrics.heightPixels;
		if ((float) widthPixels / heightPixels < (float) mVideoWidth / mVideoHeight) {
			// fit the width, center vertically
			int scaledHeight = mVideoHeight * widthPixels / mVideoWidth;
			fromLeft = 0;
			fromTop = (heightPixels - scaledHeight) / 2;
			fromRight = widthPixels;
			fromBottom = fromTop + scaledHeight;
		} else {
			// fit the height, center horizontally
			int scaledWidth = mVideoWidth * heightPixels / mVideoHeight;
			fromLeft = (widthPixels - scaledWidth) / 2;
			fromTop = 0;
			fromRight = fromLeft + scaledWidth;
			fromBottom = heightPixels;
		}
		DebugLog.i(getLogTag(), "fromLeft:" + fromLeft + "/fromTop:" + fromTop + "/fromRight:" + fromRight + "/fromBottom:" + fromBottom);
	}

	private void initVideoView(Context context) {
		initVideoView(context, MGTV_RENDER_SURFACE_VIEW);
	}

	/**
	 * Sets up a fresh view. It stores the display metrics, builds the GL render view for the given
	 * type, clears the cached video size and sets both states to 0. A surface-view type turns
	 * texture mode off. Focus is requested only outside OTT builds.
	 */
	private void initVideoView(Context context, int renderViewType) {
		this.mContext = context;
		metrics = context.getResources().getDisplayMetrics();

		mRenderViewType = renderViewType;
		if (mRenderViewType == MGTV_RENDER_SURFACE_VIEW) {
			mEnableTexture = false;
		}
		toggleRenders(renderViewType);
		mVideoWidth = 0;
		mVideoHeight = 0;
		if (!Constants.FOR_OTT) {
			setFocusable(true);
			setFocusableInTouchMode(true);
			requestFocus();
		}
		if (context instanceof Activity) {
			((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
		}

		checkMemoryStatus(this.mContext);

		changeCurrentState(0);
		mTargetState = 0;
	}

	/**
	 * Warns only when the player libraries are not all loaded and the system reports low memory.
	 * The extra is available memory in MiB (availMem >> 20, so 524288000 bytes gives 500), and the
	 * message carries the raw values.
	 */
	private void checkMemoryStatus(Context context) {
		if (!ImgoLibLoader.getInstance().isAllPlayerLibLoaded()) {
			ActivityManager.MemoryInfo info = MemoryUtil.getMemoryInfo(context);
			if (info != null && info.lowMemory) {
				mPlayerWarning.onWarning(800600, "" + (info.availMem >> 20),
						"[" + info.availMem + "-" + info.lowMemory + "-" + info.threshold + "]", null);
			}
		}
	}
	
	@Override
	public void useSystemPlayer(boolean flag){
		mUseSystemPlayer = flag;
	}

	/**
	 * True only with a player in states 2 to 5. Seek, start, pause, duration and buffering
	 * percentage all check it.
	 */
	private boolean isInPlaybackState() {
		return mMediaPlayer != null &&
				mCurrentState != -1 &&
				mCurrentState != 0 &&
				mCurrentState != 1;
	}

	@Override
	public String getLogTag() {
		return "[" + getLogTagKey() + "][" + getClass().getSimpleName() + "]";
	}

	@Override
	public void enableTsSkipError(boolean enable) {
		mEnableTsSkipError = enable;
	}

	public static String getVersion() {
		return "MGTV_1.28.7";
	}

	public void toggleRenders(int renderViewType) {
		mRenderViewType = renderViewType;
		setRender(renderViewType);
	}

	/**
	 * Releases the current player first (target cleared, inner reason, errors ignored), because
	 * setRenderView removes and discards the GL view the player draws into, then rebuilds the
	 * render view.
	 */
	@Override
	public void convertRender(int type) {
		DebugLog.i(getLogTag(), "convertRender to "+ type);
		try {
			release(true, true);
		} catch (Exception e) {
		}
		toggleRenders(type);
	}

	private void setRender(int renderViewType) {
		DebugLog.i(getLogTag(), "setRender render:"+ renderViewType);
		setRenderView(renderViewType);
	}

	/**
	 * Removes the old GL view and remembers its child index, so the replacement keeps the same
	 * stacking among siblings. The new view type is read from mRenderViewType, which toggleRenders
	 * sets before calling in.
	 */
	private void setRenderView(int renderViewType) {
		int index = -1;
		if (mGLView != null) {
			if (mMediaPlayer != null) {
				mMediaPlayer.setSurfaceHolder(null);
			}
			View renderUIView = mGLView.getView();
			if (renderUIView != null) {
				DebugLog.i(getLogTag(), "setRenderView removeRenderView");
				index = indexOfChild(renderUIView);
				removeView(renderUIView);
			}
			mGLView = null;
		}

		// Render and enhance types go back to 0 and are reported, so reports made after a rebuild
		// do not carry the earlier values.
		mRenderType = 0; //no render
		mEnhanceQualityType = 0; //no render
		if (mReportParams != null) {
			//no render
			mReportParams.setRenderType(0);
			mReportParams.setEnhanceQualityType(0);
		}

		mGLView = (mRenderViewType == MGTV_RENDER_SURFACE_VIEW) ?
				new MgtvGLSurfaceView(getContext()) :
				new MgtvGLTextureView(getContext());
		if (mGLView == null) {
			return;
		}
		// Requests an ES 2 context with 8 bits per RGBA channel, a 16-bit depth buffer and no
		// stencil buffer. A video size already known is passed on at once.
		mGLView.setEGLContextClientVersion(GL_CONTEXT_VERSION);
		mGLView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		if (mVideoWidth > 0 && mVideoHeight > 0) {
			mGLView.setVideoSize(mVideoWidth, mVideoHeight);
		}
		View renderView = mGLView.getView();

		if (renderView != null) {
			// Wrap-content and centred in this frame. The secure flag is reapplied because each
			// new view is built without it.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER);
			renderView.setLayoutParams(lp);

			setSecureImpl(mIsSecure);
			DebugLog.i(getLogTag(), "setRenderView addRenderView");
			if (index >= 0) {
				addView(renderView, index);
			} else {
				addView(renderView);
			}
		}

		// The renderer drives opening. When it prepares a Surface, the surface is stored and
		// openVideo is posted to the UI thread, because the callback may arrive on another thread.
		// A renderer error stops playback and reports 7000110, with the renderer's code as extra.
		if (mTransRender == null) {
			mTransRender = new AlphaRenderer();
			mTransRender.setOnSurfacePrepareListener(new AlphaRenderer.OnSurfacePrepareListener() {
				@Override
				public void surfacePrepared(final Surface surface) {
					mSurface = surface;
					ThreadUtil.postOnUiThread(new Runnable() {
						@Override
						public void run() {
							openVideo();
						}
					});
				}
			});
			mTransRender.setOnSurfaceErrorListener(new AlphaRenderer.OnSurfaceErrorListener() {
				@Override
				public void surfaceError(final int code, final String msg) {
					ThreadUtil.postOnUiThread(new Runnable() {
						@Override
						public void run() {
							stop();
							mErrorListener.onError(7000110, code);
						}
					});
				}
			});
		}

		// Keeps the EGL context across pause and makes the view non-opaque so what lies behind it
		// can show through; the same renderer is attached to every rebuilt view.
		if (mGLView != null) {
			mGLView.setPreserveEGLContextOnPause(true);
			mGLView.setOpaque(false);
			mGLView.setRenderer(mTransRender);
		}
	}

	@Override
	public void setSecure(boolean secure) {
		mIsSecure = secure;
		setSecureImpl(mIsSecure);
	}

	@Override
	public void setAspectRatio(int aspectRatio) {
		mAspectRatio = aspectRatio;
		if (mGLView != null) {
			mGLView.setAspectRatio(aspectRatio);
		}
	}

	/**
	 * Only a SurfaceView-backed render view takes media overlay ordering; setSecureImpl below
	 * likewise acts only on GLSurfaceView views.
	 */
	@Override
	public void setZOrderMediaOverlay(boolean onTop) {
		if (mGLView != null && mGLView.getView() != null &&
				mGLView.getView() instanceof SurfaceView) {
			((SurfaceView)mGLView.getView()).setZOrderMediaOverlay(onTop);
		}
	}

	private void setSecureImpl(boolean secure) {
		if (mGLView != null && mGLView.getView() instanceof GLSurfaceView) {
			DebugLog.i(getLogTag(), "setSecure "+ secure);
			((GLSurfaceView)mGLView.getView()).setSecure(secure);
		}
	}

	/**
	 * Sets video path.
	 *
	 * @param path
	 *            the path of the video.
	 */
	@Override
	public void setVideoPath(String path) {
		setVideoPath(path, null, null);
	}
	
	/**
	 * Starts new playback from a path. A null path is reported as 7000011 with extra 11 and
	 * nothing opens. A null or empty proxy URL means no proxy. Path and proxy are trimmed before
	 * parsing.
	 */
	@Override
	public void setVideoPath(String path,IP2pTask task,String proxyUrl) {
		DebugLog.i(getLogTag(), "setVideoPath:"+ path);
		mRebindTexture = false;
		mMainP2pTask = task;
		mProxyUri = (StringUtil.isEmpty(proxyUrl)) ? null : Uri.parse(proxyUrl.trim());

		if (path == null) {
			mErrorListener.onError(7000011, 11);
		} else {
			setVideoURI(Uri.parse(path.trim()));
		}
	}

	/**
	 * Audio-only variant: it drops any P2P task and proxy, and reports a null or empty path as
	 * 7000011/11.
	 */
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

	/**
	 * Sets video URI.
	 *
	 * @param uri
	 *            the URI of the video.
	 */
	private void setVideoURI(Uri uri) {
		// Clears the deferred-open timestamp and any stored seek before openVideo, so the new
		// source does not inherit the previous position.
		mNonSurfaceHolderPVTimestamp = 0;
		mCurrentUri = uri;
		mSeekWhenPrepared = 0;
		openVideo();
		requestLayout();
		invalidate();
	}

	/**
	 * Sets audio URI.
	 *
	 * @param uri
	 *            the URI of the audio.
	 */
	private void setAudioURI(Uri uri) {
		// Opens audio without needing a surface, so no layout or redraw is requested.
		mNonSurfaceHolderPVTimestamp = 0;
		mCurrentUri = uri;
		mSeekWhenPrepared = 0;
		openAudio();
	}

	/**
	 * Pushes stored settings into a newly created audio player. Unlike configImgoPlayer it forces
	 * accurate seek on and skips M3U8 caching, forced hardware decode, GIF recording, read-source
	 * type, cache size, loop filter, IP cache, MD5 check and codec settings.
	 */
	@Override
	public void configAudioImgoPlayer() {
		super.configAudioImgoPlayer();
		mOpenVideoWhenSurfaceCreate = false;
		if (mReportParams != null) {
			mReportParams.setAddrInfoInt(mAddrInfoTypeInt);
		}

		// DNS fields are settled before they reach the player. Family type 1 may switch VOD to the
		// DNS-cache defaults. Any other family resets every flag through setNetAddrinfo(0, -1),
		// which keeps the existing timeout because -1 is not positive.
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
			// Decided again for each player: core start/pause events are used only when the caller
			// asked and the player passes its core check.
			if (mMediaPlayer.isMgtvCore() && mUserEnableCoreStartPauseListen) {
				mEnableCoreStartPauseListen = true;
			} else {
				mEnableCoreStartPauseListen = false;
			}
			mMediaPlayer.setPlaybackSpeed(mPlaySpeed);
			mMediaPlayer.setLiveStartIndex(mLiveStartIndex);
			// Live mode also turns last-frame recovery off, and nothing here turns it back on;
			// only setLastFrameRecovery does.
			if (mEnableLiveMode) {
				mLastFrameRecovery = false;
				mMediaPlayer.setEnablePlayerMode(MgtvMediaPlayer.PlayerModeType.TYPE_PLAYER_MODE_LIVE);
			} else {
				mMediaPlayer.setEnablePlayerMode(MgtvMediaPlayer.PlayerModeType.TYPE_PLAYER_MODE_NORMAL);
			}
			if (mStartPosMs > 0) {
				mMediaPlayer.setPlayerSeekAtStartPosMs(mStartPosMs);
				DebugLog.i(getLogTag(), "configImgoPlayer mStartPosMs:"+ mStartPosMs);
			}

			mMediaPlayer.enableTsSkipError(mEnableTsSkipError);
			mMediaPlayer.setHttpDnsNeedRetry(mEnableHttpDnsRetry);
			mMediaPlayer.setP2pHttpDns(mEnableP2pHttpDns, false);
			mMediaPlayer.setEnableDnsNoNetStrategy(mEnableDnsNoNetStrategy);

			DebugLog.i(getLogTag(), "configImgoPlayer 1 mConnectTimeOut:"+ mConnectTimeOut +
					",mReciveDataTimeOut:"+ mReciveDataTimeOut +
					",mBufferTimeoutMs:"+ mBufferTimeoutMs +
					",mDataSourceType:"+ mDataSourceType +
					",mAccurateSeekEnable:"+ mAccurateSeekEnable +
					",mAddrInfoType:"+ mAddrInfoType + 
					",mAddrInfoTimeoutMs:"+ mAddrInfoTimeoutMs + 
					",mJavaDnsEnable:"+ mJavaDnsEnable + 
					",mJavaDnsType:"+ mJavaDnsType + 
					",mPlaySpeed:"+ mPlaySpeed + 
					",mLiveStartIndex:"+ mLiveStartIndex +
					",mEnableLiveMode:"+ mEnableLiveMode);

			DebugLog.i(getLogTag(), "configImgoPlayer mReadDataSourceTypeConfig:"+ mReadDataSourceTypeConfig + 
					",mNativeDnsAsyncEnable:"+ mNativeDnsAsyncEnable +
					",mEnableTsSkipError:"+ mEnableTsSkipError +
					",mHlsMD5CheckValue:"+ mHlsMD5CheckValue +
					",mEnableMgtvMediaCodec:"+ mEnableMgtvMediaCodec + 
					",mEnableHttpDnsRetry:"+mEnableHttpDnsRetry + 
					",mEnableP2pHttpDns:"+ mEnableP2pHttpDns +
					",mEnableDnsNoNetStrategy:"+ mEnableDnsNoNetStrategy);
			
			// Reports how long the open waited for a surface. Deferred at 10000 ms and configured
			// at 10350 ms gives 350; 0 is sent when no wait was recorded.
			if (mNonSurfaceHolderPVTimestamp > 0) {
				mMediaPlayer.setNetdSVCTimeMs(System.currentTimeMillis() - mNonSurfaceHolderPVTimestamp);
			}else{
				mMediaPlayer.setNetdSVCTimeMs(0);
			}
		}
	}

	/**
	 * Acts only while default configuration is still allowed and the report type is VOD. It then
	 * selects DNS-cache address mode, sets the Java DNS fallback flag and sets the
	 * prepared-for-start mode to load data.
	 */
	private void updateVodDefaultDnsType() {
		if (mOpenAddrDefaultConfig) {
			if (mReportParams != null && mReportParams.getVideoType() == ReportParams.VideoType.VOD) {
				mAddrInfoType = MgtvMediaPlayer.AddrinfoType.TYPE_DNS_CACHE;
				mBackJavaDns = true;
				mPrepared4StartMode = MgtvMediaPlayer.Prepared4StartMode.MODE_PREPARED4START_LOADDATA;
			}
		}
	}

	@Override
	public void configTsNotSkip(boolean v) {
		mTsNotSkip = v;
	}

	@Override
	public void configLoadMaxRetryTime(int retryTime) {
		mLoadMaxRetryTime = retryTime;
	}

	@Override
	public void setNetAddrinfo(int addrInfoType, int timeout) {
		setNetAddrinfo(addrInfoType, timeout, false);
	}

    /**
     * Maps an integer address-info mode onto the DNS and feature flags that the config methods
     * send to the player. The flags are reset first, so each call starts from the same baseline.
     * Only family type 1 looks at specific modes; other families take the defaults. Ad report
     * types cap the mode at 3, so 23 for a pre-roll ad becomes 3.
     */
    @Override
    public void setNetAddrinfo(int addrInfoType, int timeout, boolean enablePreDns) {
		mNativeDnsAsyncEnable = true;
		mBackJavaDns = false;
		if (mReportParams != null && 
				(mReportParams.getVideoType() == ReportParams.VideoType.AD_PRE 
				|| mReportParams.getVideoType() == ReportParams.VideoType.AD_MID 
				|| mReportParams.getVideoType() == ReportParams.VideoType.AD_BOOT) 
				&& addrInfoType > 3){
			addrInfoType = 3;
		}
		DebugLog.i(getLogTag(), "setNetAddrinfo "+addrInfoType+",timeout:"+timeout+",enablePreDns:"+false);
		mAddrInfoTypeInt = addrInfoType;
		mHlsMD5CheckValue = 0;
		mEnableMgtvMediaCodec = false;
		mEnableHttpDnsRetry = false;
		mEnableP2pHttpDns = false;
		mEnableDnsNoNetStrategy = false;
		mOpenAddrDefaultConfig = false;
		mEnableJavaIPCache = false;
		// Branches that do not call defaultNetAddr leave mAddrInfoType as it was, for example 9,
		// 11, 12, 30, 31 to 33, 39, 40 and 999.
		if (mDnsFamilyType == 1) {
            if (addrInfoType == 9) {
                mNativeDnsAsyncEnable = false;
            } else if (addrInfoType == 3 || addrInfoType == 23) {
                mEnableDnsNoNetStrategy = true;
                defaultNetAddr();
            } else if (addrInfoType == 999) {
                // no extra settings
            } else if (addrInfoType == 11) {
                mEnableJavaIPCache = true;
                mHlsMD5CheckValue = 1;
            } else if (addrInfoType == 12) {
                mEnableJavaIPCache = true;
                mHlsMD5CheckValue = 2;
			} else if (addrInfoType == 39) {
				mKeyInfoSetEnable = false;
			} else if (addrInfoType == 40) {
				setMgtvFastMode(0);
				mEnableDefaultFileStartTime = false;
				mKeyInfoSetEnable = false;
			} else if (addrInfoType == 1) {
				mAddrInfoType = MgtvMediaPlayer.AddrinfoType.TYPE_ADDRINFO_THREAD;
			} else if (addrInfoType == 2) {
				mAddrInfoType = MgtvMediaPlayer.AddrinfoType.TYPE_ADDRINFO_ONE_BY_ONE;
            } else if (addrInfoType == 4) {
                mEnableP2pHttpDns = true;
                mEnableHttpDnsRetry = true;
                defaultNetAddr();
            } else if (addrInfoType == 5) {
				mEnableHttpDnsRetry = true;
				defaultNetAddr();
			} else if (addrInfoType == 29) {
                mEnableMgtvMediaCodec = false;
                defaultNetAddr();
			} else if (addrInfoType == 30) {
				setMgtvFastMode(0);
				mEnableDefaultFileStartTime = false;
			} else if (addrInfoType == 31 || addrInfoType == 32 || addrInfoType == 33) {
				setMgtvFastMode(addrInfoType % 30);
			}else{
				defaultNetAddr();
			}
		} else {
			defaultNetAddr();
		}

		// timeout is given in seconds
		if (timeout > 0) {
			mAddrInfoTimeoutMs = timeout * 1000;
		}
		// Java DNS is switched off by every call, whatever the mode.
		mJavaDnsEnable = false;
    }

	/**
	 * Global config overrides run after the base class. A non-zero value wins and 9 means off:
	 * fast mode 9 becomes 0, and P2P HTTP DNS or codec value 9 becomes false. A value of 0 leaves
	 * the current setting.
	 */
	@Override
	public void setNetAddrinfo(String host, int port, boolean soTimeOut) {
		super.setNetAddrinfo(host, port, soTimeOut);
		if (NetPlayConfig.sConfigFastMode != 0) {
			setMgtvFastMode(NetPlayConfig.sConfigFastMode == 9 ?
					0 : NetPlayConfig.sConfigFastMode);
		}
		if (NetPlayConfig.sConfigP2pHttpDns != 0) {
			mEnableP2pHttpDns = NetPlayConfig.sConfigP2pHttpDns != 9;
		}
		if (NetPlayConfig.sConfigMgtvMediaCodec != 0) {
			mEnableMgtvMediaCodec = NetPlayConfig.sConfigMgtvMediaCodec != 9;
		}
		DebugLog.i(getLogTag(), "setNetAddrinfo mMgtvFastMode:"+ mMgtvFastMode +
				",mEnableP2pHttpDns:"+ mEnableP2pHttpDns +
				",mEnableMgtvMediaCodec:"+ mEnableMgtvMediaCodec);
	}

	/**
	 * Sends the same size as both arguments, and only when it is positive and a player exists;
	 * otherwise configImgoPlayer applies it later.
	 */
	private void updateDataCacheSizeKB() {
		if (mDataCacheSizeKB > 0 && mMediaPlayer != null) {
			mMediaPlayer.configDSMemoryKeepSize(mDataCacheSizeKB, mDataCacheSizeKB);
		}
	}

	/**
	 * Pushes every stored setting into a newly created or reset video player. openVideo and
	 * resetVideoPath call it before setting the data source, so values must be in place by then.
	 * It also clears the deferred-open flag and reports the address-info mode.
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
			setNetAddrinfo(0, -1);
		}

		if (mMediaPlayer != null) {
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
			} else {
                // Outside live mode, smooth mode is used when setSmoothSwitchMode asked for it,
                // and mSmoothModeOpen records that it took effect.
                if (mSmoothModeSwitch) {
                    mMediaPlayer.setEnablePlayerMode(MgtvMediaPlayer.PlayerModeType.TYPE_PLAYER_MODE_SMOOTH);
                    mSmoothModeOpen = true;
                } else {
                	mMediaPlayer.setEnablePlayerMode(MgtvMediaPlayer.PlayerModeType.TYPE_PLAYER_MODE_NORMAL);
                }
            }
            if (mStartPosMs > 0) {
				mMediaPlayer.setPlayerSeekAtStartPosMs(mStartPosMs);
				DebugLog.i(getLogTag(), "configImgoPlayer mStartPosMs:"+ mStartPosMs);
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

			DebugLog.i(getLogTag(), "configImgoPlayer 1 mConnectTimeOut:"+ mConnectTimeOut +
					",mReciveDataTimeOut:"+ mReciveDataTimeOut +
					",mBufferTimeoutMs:"+ mBufferTimeoutMs +
					",mDataSourceType:"+ mDataSourceType +
					",mAccurateSeekEnable:"+mAccurateSeekEnable+ 
					",mAddrInfoType:"+ mAddrInfoType + 
					",mAddrInfoTimeoutMs:"+ mAddrInfoTimeoutMs + 
					",mJavaDnsEnable:"+ mJavaDnsEnable + 
					",mJavaDnsType:"+ mJavaDnsType + 
					",mPlaySpeed:"+ mPlaySpeed + 
					",mLiveStartIndex:"+ mLiveStartIndex +
					",mEnableLiveMode:"+ mEnableLiveMode);

			DebugLog.i(getLogTag(), "configImgoPlayer mReadDataSourceTypeConfig:"+ mReadDataSourceTypeConfig + 
					",mNativeDnsAsyncEnable:"+ mNativeDnsAsyncEnable +
					",mEnableTsSkipError:"+ mEnableTsSkipError +
					",mHlsMD5CheckValue:"+ mHlsMD5CheckValue +
					",mEnableMgtvMediaCodec:"+ mEnableMgtvMediaCodec + 
					",mEnableHttpDnsRetry:"+mEnableHttpDnsRetry + 
					",mEnableP2pHttpDns:"+ mEnableP2pHttpDns +
					",mEnableDnsNoNetStrategy:"+ mEnableDnsNoNetStrategy);
			
			if (mNonSurfaceHolderPVTimestamp > 0) {
				mMediaPlayer.setNetdSVCTimeMs(System.currentTimeMillis() - mNonSurfaceHolderPVTimestamp);
			}else{
				mMediaPlayer.setNetdSVCTimeMs(0);
			}
		}
	}

	private void updateSkipLoopFilter() {
	    if (mMediaPlayer != null) {
	        DebugLog.i(getLogTag(), "updateSkipLoopFilter:" + mSkipLoopFilterType);
	        mMediaPlayer.setSkipLoopFilter(mSkipLoopFilterType);
	    }
	}

	/**
	 * Builds an audio-only player (type 1 with the audio-mode bundle flag) for mCurrentUri. Unlike
	 * openVideo it needs no surface, though mSurface is still passed. Any earlier player is
	 * released first, and the state becomes 1 once preparation starts. Each failure type sets both
	 * states to -1, saves its message and reports its own error code.
	 */
	private void openAudio() {
		mErrorMsg = "";
		if (mCurrentUri == null) {
			DebugLog.e(getLogTag(), "imgo openAudio: not ready for playback just yet, " + "will try again later, mCurrentUri:" + mCurrentUri);
			return;
		}
		requestAudioFocus();
		release(false, true);
		try {
			Bundle netInitConfig = new Bundle();
			netInitConfig.putString("BUNDLE_KEY_LOG_TAG_KEY", getLogTagKey());
			netInitConfig.putBoolean("BUNDLE_KEY_BOOLEAN_AUDIO_MODE", true);
			mMediaPlayer = new MgtvMediaPlayer(1, mContext, netInitConfig);
			setLastMediaMode(1);
			mMediaPlayer.setConfig(201507067, 1);
			mMediaPlayer.setFlowDataStatistic(mFlowDataStatistic);
			if(mFlowDataStatistic != null){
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
			mMediaPlayer.setOnInfoStringListener(mInfoStringListener);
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

			// Without a P2P task or proxy the URI is read directly with read type 0; otherwise the
			// P2P path gets the task, proxy and stream key.
			if (mMainP2pTask == null && mProxyUri == null) {
				mMediaPlayer.setReadDataSourceType(0);
				mMediaPlayer.setDataSource(mCurrentUri.toString());
			} else {
				mMediaPlayer.setP2pDataSource(mCurrentUri.toString(),mMainP2pTask, (mProxyUri != null) ? mProxyUri.toString() : null, mStreamKey);
			}
			mMediaPlayer.setSurface(mSurface);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setScreenOnWhilePlaying(mIsScreenOnWhilePlaying);
			mMediaPlayer.prepareAsync();
			changeCurrentState(1);
			DebugLog.i(getLogTag(), "openAudio is over");
		} catch (InvalidParameterException e) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
			mErrorMsg =e.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000009, 3);
		} catch (IOException ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
			mErrorMsg =ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7001004, 0);
		} catch (IllegalArgumentException ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri+",details:"+ex.getMessage());
			mErrorMsg =ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000001, 0);
		} catch (IllegalStateException ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
			mErrorMsg =ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000002, 0);
		} catch (SecurityException ex) {
			DebugLog.i(getLogTag(), "SecurityException: " + mCurrentUri+",details:"+ex.getMessage());
			mErrorMsg =ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000004, 0);
		} catch (NullPointerException ex) {
			DebugLog.i(getLogTag(), "NullPointerException: " + mCurrentUri+",details:"+ex.getMessage());
			mErrorMsg =ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000005, 0);
		}  catch (Exception ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri+",details:"+ex.getMessage());
			mErrorMsg =ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000003, 0);
		} catch (LibLoaderException libExecpt) {
			DebugLog.e(getLogTag(), "LibLoaderError: " + mCurrentUri+"details:"+libExecpt.getMessage()+",extra:"+libExecpt.getErrorCode());
			mErrorMsg = libExecpt.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000010, libExecpt.getErrorCode());
		} catch (UnsatisfiedLinkError linkError) {
			DebugLog.i(getLogTag(), "UnsatisfiedLinkError: " + mCurrentUri+",details:"+linkError.getMessage());
			mErrorMsg =linkError.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000010, 0);
		} catch (OutOfMemoryError e) {
			DebugLog.i(getLogTag(), "OutOfMemoryError: " + mCurrentUri+",details:"+e.getMessage());
			mErrorMsg =e.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000006, 0);
		} catch (Throwable thr) {
			DebugLog.i(getLogTag(), "Throwable: " + mCurrentUri+",details:"+thr.getMessage());
			mErrorMsg =thr.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000003, 1);
		}
	}

    @Override
    public void openImgoDSModule(boolean enabled) {
        if (mDataSourceInfo != null) {
            DebugLog.i(getLogTag(), "openImgoDSModule fileFormat:" + mDataSourceInfo.getFileFormat());
        }
        mDataSourceType = enabled ?
                MgtvMediaPlayer.DataSourceType.TYPE_DATASOUCE_IMGO :
                MgtvMediaPlayer.DataSourceType.TYPE_DATASOUCE_DEFAULT;
    }

	/**
	 * True only when the data-source library is loaded and openImgoDSModule(true) chose that
	 * source type.
	 */
	@Override
	public boolean isImgoSourceModuleOpen() {
		return ImgoLibLoader.getInstance().isDsLibLoaded()
				&& mDataSourceType == MgtvMediaPlayer.DataSourceType.TYPE_DATASOUCE_IMGO;
	}

	private void openVideo() {
		openVideo(mMgtvMediaPlayerHardwareMode);
	}
	/**
	 * Creates a player for the current uri and surface and prepares it.
	 * @param mgtvMediaPlayerHardwareMode whether to create the hardware player
	 */
	private void openVideo(boolean mgtvMediaPlayerHardwareMode) {
		mErrorMsg = "";
		// The old player is released before readiness is checked, so a call without a surface
		// still tears the previous player down.
		release(false, true);
		if (mCurrentUri == null ||
				mSurface == null) {
			// not ready for playback just yet, will try again later
			DebugLog.e(getLogTag(), "imgo openVideo: not ready for playback just yet," +
					" will try again later, mCurrentUri:" + mCurrentUri + ", mSurfaceHolder:" + mSurface);
			// A URI without a surface defers the open and records when. The renderer's surface
			// callback can then open it, and the wait is reported to the player.
			if (mCurrentUri != null && mSurface == null) {
				mNonSurfaceHolderPVTimestamp = System.currentTimeMillis();
				mOpenVideoWhenSurfaceCreate = true;
			}
			return;
		}
		
		// Without a render view the open fails as 7000005, and an invalid surface below fails as
		// 7000009/0; neither builds a player.
		if(mGLView == null){
			 if (mErrorListener != null) {
	                mErrorListener.onError(7000005, 0);
	            }
	            mErrorMsg = "openVideo renderView is null";
	            DebugLog.e(getLogTag(), mErrorMsg);
	            return;
		}

		if (!mSurface.isValid()) {
			if (mErrorListener != null) {
				mErrorListener.onError(7000009, 0);
			}
			mErrorMsg = "openVideo surface is invalid";
			if (mSurface != null) {
				DebugLog.e(getLogTag(), "openVideo surface is invalid " + mSurface);
			}
			return;
		}

		if (isRequestAudioFocus) {
			requestAudioFocus();
		}

		try {
			Bundle netInitConfig = new Bundle();
			netInitConfig.putString("BUNDLE_KEY_LOG_TAG_KEY", getLogTagKey());
			// Player choice: the system player (type 0) ignores the texture and hardware flags.
			// Otherwise hardware uses type 2 with the texture setting, and software uses type 1
			// with texture forced off. Live configuration passes player type 1 to both.
			int playerType = mIsLiveConfig ? 1 : 0;
			if(!mUseSystemPlayer){
				if (mgtvMediaPlayerHardwareMode) {
					mMediaPlayer = new MgtvMediaPlayer(2, mContext, mEnableTexture, playerType, netInitConfig);
				} else {
					mEnableTexture = false;
					mMediaPlayer = new MgtvMediaPlayer(1, mContext, mEnableTexture, playerType,netInitConfig);
				}
			} else {
				mMediaPlayer = new MgtvMediaPlayer(0, mContext, false, netInitConfig);
			}
			// Media mode 0 marks video playback; openAudio sets 1.
			setLastMediaMode(0);
			mMediaPlayer.setFlowDataStatistic(mFlowDataStatistic);
			if(mFlowDataStatistic != null){
				mFlowDataStatistic.setLogTag(getLogTag());
			}
			mMediaPlayer.setReportParams(mReportParams);
			// Configuration runs before listeners and the data source are attached, so the player
			// starts out with the stored settings.
			configImgoPlayer();
			super.initListener(mMediaPlayer);
			mMediaPlayer.setOnPreparedListener(mPreparedListener);
			mMediaPlayer.setOnStartListener(mStartListener);
			mMediaPlayer.setOnPauseListener(mPauseListener);
			mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
			mMediaPlayer.setOnCompletionListener(mCompletionListener);
			mMediaPlayer.setOnInfoListener(mInfoListener);
            mMediaPlayer.setOnInfoStringListener(mInfoStringListener);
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

			if (mMainP2pTask == null && mProxyUri == null) {
				mMediaPlayer.setReadDataSourceType(0);
				mMediaPlayer.setDataSource(mCurrentUri.toString());
			} else {
				mMediaPlayer.setP2pDataSource(mCurrentUri.toString(), mMainP2pTask, (mProxyUri != null) ? mProxyUri.toString() : null,mStreamKey);
			}
			mMediaPlayer.setSurface(mSurface);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setScreenOnWhilePlaying(mIsScreenOnWhilePlaying);
			mMediaPlayer.prepareAsync();
			changeCurrentState(1);
			DebugLog.i(getLogTag(), "openVideo is over");
		} catch (InvalidParameterException e) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
			mErrorMsg =e.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000009, 3);
		} catch (IOException ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
			mErrorMsg =ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7001004, 0);
		} catch (IllegalArgumentException ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri+",details:"+ex.getMessage());
			mErrorMsg =ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000001, 0);
		} catch (IllegalStateException ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri);
			mErrorMsg =ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000002, 0);
		} catch (SecurityException ex) {
			DebugLog.i(getLogTag(), "SecurityException: " + mCurrentUri+",details:"+ex.getMessage());
			mErrorMsg =ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000004, 0);
		} catch (NullPointerException ex) {
			DebugLog.i(getLogTag(), "NullPointerException: " + mCurrentUri+",details:"+ex.getMessage());
			mErrorMsg =ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000005, 0);
		}  catch (Exception ex) {
			DebugLog.w(getLogTag(), "Unable to open content: " + mCurrentUri+",details:"+ex.getMessage());
			mErrorMsg =ex.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000003, 0);
		} catch (LibLoaderException libExecpt) {
			DebugLog.e(getLogTag(), "LibLoaderError: " + mCurrentUri+"details:"+libExecpt.getMessage()+",extra:"+libExecpt.getErrorCode());
			mErrorMsg = libExecpt.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000010, libExecpt.getErrorCode());
		} catch (UnsatisfiedLinkError linkError) {
			DebugLog.i(getLogTag(), "UnsatisfiedLinkError: " + mCurrentUri+",details:"+linkError.getMessage());
			mErrorMsg =linkError.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000010, 0);
		} catch (OutOfMemoryError e) {
			DebugLog.i(getLogTag(), "OutOfMemoryError: " + mCurrentUri+",details:"+e.getMessage());
			mErrorMsg =e.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000006, 0);
		} catch (Throwable thr) {
			DebugLog.i(getLogTag(), "Throwable: " + mCurrentUri+",details:"+thr.getMessage());
			mErrorMsg =thr.getMessage();
			changeCurrentState(-1);
			mTargetState = -1;
			mErrorListener.onError(7000003, 1);
		}
	}

    @Override
    public boolean isPrepared() {
        return isInPlaybackState();
    }

    /**
     * Clears per-playback data before a player is released or reset. An OUT release also drops
     * caches, the start position, the deferred-open timestamp and any flow stats bound to the
     * player's lifecycle; inner releases keep them. The pause-before-prepare flag is rewritten on
     * every call.
     */
    @Override
    public void resetDataBefore(ReleaseReason reason) {
        super.resetDataBefore(reason);
        mIsLive = false;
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
		if (reason == ReleaseReason.PAUSE_DATA_BEFORE_PREPEAD) {
			mReleasedByPauseLoadData = true;
		} else {
			mReleasedByPauseLoadData = false;
		}

		mOpenVideoWhenSurfaceCreate = false;
    }

	@Override
	public void cleanUri() {
		DebugLog.i(getLogTag(), "cleanUri");
		mCurrentUri = null;
		mProxyUri = null;
	}

	/**
	 * Full release by the caller: it stops the player, clears the target, resets with reason OUT
	 * and gives up audio focus.
	 */
	@Override
	public void release() {
        super.release();
		release(true, false);
		afterRelease();
	}

	/**
	 * Leaves everything alone when no player exists, though an OUT release still abandons audio
	 * focus. Stopping and clearing the target happen only when cleartargetstate is set, so an
	 * inner release keeps a pending start request.
	 */
	private void release(boolean cleartargetstate, ReleaseReason reason) {
		DebugLog.i(getLogTag(), "release player.clear.cleartargetstate:"+ cleartargetstate);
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

		if (reason == ReleaseReason.OUT) {
			abandonAudioFocus();
		}
	}

	/**
	 * isInner true maps to DEFAULT_INNER and false maps to OUT.
	 */
	private void release(boolean cleartargetstate, boolean isInner) {
		release(cleartargetstate, isInner ? ReleaseReason.DEFAULT_INNER : ReleaseReason.OUT);
	}

	@Override
	public void configDataCacheSizeKB(int size) {
		mDataCacheSizeKB = size;
		updateDataCacheSizeKB();
	}

	@Override
	public void removeSubtitleSource() {

	}

	@Override
	public void enableSubtitle(boolean enable) {

	}

	@Override
	@Nullable
	public SubtitleSource getSubtitleSource() {
		return null;
	}

	@Override
	public void setSubtitleSource(SubtitleSource source) {

	}
	
	@Override
	public void setOnUpdateStatusListener(IVideoView.OnUpdateStatusListener listener) {
		mOnUpdateStatusListener = listener;
	}
	
	@Override
	public void setSubtitleConfig(SubtitleConfig config) {
		
	}
	
	@Override
	public void setOnChangeSourceListener(IVideoView.OnChangeSourceListener listener) {
		this.mOnChangeSourceListener = listener;
	}

    @Override
    public void changeSourceAsync(String url, int src, int from, int to) {
        changeSourceAsync(new IVideoView.MediaSource().setReadType(0)
                .setUrl(url), src, from, to);
    }

	/**
	 * Switches the source of the running player without rebuilding it; with no player the call is
	 * ignored and no listener is told. A null source fails at once with 7000001. Read type 0, or
	 * no task and no proxy, forces a plain switch, where an empty URL fails with 7000001;
	 * otherwise the P2P switch gets all parts. Results arrive through mSwitchSourceListener. A
	 * thrown IOException reports 7000001 and other exceptions report 7000003.
	 */
	@Override
    public void changeSourceAsync(IVideoView.MediaSource source, int src, int from, int to) {
        if (source == null) {
            if (mOnChangeSourceListener != null) {
                mOnChangeSourceListener.onChangeSourceFailed(null, 7000001, 0);
            }
            return;
        }
        int readType = source.readType;
        String url = source.url;
        IP2pTask mainTask = source.p2pTask;
        String proxyUrl = source.proxyUrl;
        if (null != mMediaPlayer) {
            try {
                if (readType == 0
                        || (mainTask == null && StringUtil.isEmpty(proxyUrl))) {
                    source.readType = 0;
                    if (StringUtil.isEmpty(url)) {
                        if (mOnChangeSourceListener != null) {
                            mOnChangeSourceListener.onChangeSourceFailed(url, 7000001, 0);
                        }
                        return;
                    }
                    mMediaPlayer.switchVideoSource(url, src, from, to);
                } else {
                    mMediaPlayer.switchP2pVideoSource(readType, url, mainTask, proxyUrl, src, from, to);
                }
                DebugLog.i(getLogTag(), "changeSourceAsync url:" + url);
                DebugLog.i(getLogTag(), "changeSourceAsync p2pTask:" + mainTask);
                DebugLog.i(getLogTag(), "changeSourceAsync proxyUrl:" + proxyUrl);
                DebugLog.i(getLogTag(), "changeSourceAsync type:" + src + "src:" + from + ",dst:" + to);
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
	public void setDisplayFloatRect(IMgtvRenderView.FloatRect floatRect) {
		
	}
	
	@Override
	public Bitmap getSnapshot(int width, int height) {
		Bitmap snapshot = null;
		if (mMediaPlayer != null) {
			snapshot = mMediaPlayer.getSnapshot(width, height);
		}
		return snapshot;
	}

	@Override
	public boolean isSupportedSnapshot() {
		return mMediaPlayer != null ? mMediaPlayer.isSupportedSnapshot() : false;
	}

    @Override
    public void setBackPlayStartEnable(boolean backPlayStartEnable){
    	this.backPlayStartEnable = backPlayStartEnable;
    }

	@Override
	public void setSurfaceHolderListener(IVideoView.SurfaceHolderListener mSurfaceHolderListener) {
		this.mSurfaceHolderListener = mSurfaceHolderListener;
	}

	@Override
	public void enableM3u8Cache(boolean enable) {
		mCacheEnable = enable;
	}

	@Override
	public void setM3u8Caches(String m3u8Path, String[] tsPaths) {
		mCacheM3u8Path = m3u8Path;
		mCacheTsPaths = tsPaths;
		if (mMediaPlayer != null) {
			mMediaPlayer.setM3u8Caches(m3u8Path, tsPaths);
		}
	}

	@Override
	public void resetVideoPath(String url) {
		resetVideoPath(url, null, null);
	}

	/**
	 * Restarts playback on a new URL, reusing the current player when it can be reset in place.
	 */
	@Override
	public void resetVideoPath(String url, IP2pTask p2pTask, String proxyUrl) {
		mNonSurfaceHolderPVTimestamp = 0;

		// A null URL reports 7000011 with extra 12 and opens nothing.
		if (url == null) {
			mErrorListener.onError(7000011, 12);
			return;
		} else {
			mCurrentUri = Uri.parse(url.trim());
		}
		mMainP2pTask = p2pTask;
		mProxyUri = (StringUtil.isEmpty(proxyUrl)) ? null : Uri.parse(proxyUrl.trim());
		// With no player yet, or an audio player, this falls back to a fresh open through
		// setVideoPath.
		if (mMediaPlayer == null || isOnlyAudioMode()) {
			setVideoPath(url, p2pTask, proxyUrl);
			return;
		}

		mRebindTexture = false;
		// Once the surface was marked lost, the render view is rebuilt, and reopening waits for
		// the renderer's next surface callback.
		if (mHasSurfaceHolderDestroy) {
			convertRender(mRenderViewType);
		} else {
			mMediaPlayer.setSurfaceHolder(null);
			// Reset in place. NONE (no player) falls back to a fresh open, RESET_ERR gives up
			// without a callback, and RESET_OK goes on to reconfigure and re-prepare the same
			// player.
			ResetResult result = resetImpl(true);
			if (result == ResetResult.NONE) {
				setVideoPath(url, p2pTask, proxyUrl);
				return;
			} else if (result == ResetResult.RESET_ERR) {
				return;
			}
			// With a surface, the reset player is configured and prepared again. Without one, the
			// open is deferred as in openVideo. Failures here report 7000009/2 or 7000012 and
			// leave the state at 0 from the reset.
			if (mSurface != null) {
				try {
					DebugLog.e(getLogTag(),	"------jdoe----reprepare MgtvMediaPlayer mMgtvMediaPlayerHardwareMode:" + mMgtvMediaPlayerHardwareMode + " url:" + mCurrentUri.toString());
					mMediaPlayer.setReportParams(mReportParams);
					configImgoPlayer();
					mFromSurfaceDestroyToPlay = false;
					mHasSurfaceHolderDestroy = false;
					DebugLog.i(getLogTag(), "resetVideoPath streamKey:"+mStreamKey);
					if (mMainP2pTask == null && mProxyUri == null) {
						mMediaPlayer.setReadDataSourceType(0);
						mMediaPlayer.setDataSource(mCurrentUri.toString());
					} else {
						mMediaPlayer.setP2pDataSource(mCurrentUri.toString(),mMainP2pTask, (mProxyUri != null) ? mProxyUri.toString() : null,mStreamKey);
					}
					mMediaPlayer.setSurface(mSurface);
					mMediaPlayer.prepareAsync();
					changeCurrentState(1);
				} catch (InvalidParameterException ipe) {
					mErrorMsg =ipe.getMessage();
					mErrorListener.onError(7000009, 2);
					ipe.printStackTrace();
				} catch (Exception ex) {
					mErrorMsg =ex.getMessage();
					mErrorListener.onError(7000012, 0);
					ex.printStackTrace();
				}
			}else {
				mNonSurfaceHolderPVTimestamp = System.currentTimeMillis();
				mOpenVideoWhenSurfaceCreate = true;
			}
		}
	}
	
	/**
	 * Seeks now when prepared; otherwise it stores the position for the prepared callback. In a
	 * playback state the stored value is cleared even for a negative msec, which is not sent to
	 * the player. Seeking while completed with auto-start after completion enabled reports a start
	 * (state 3) at once.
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
					callbackOnStart();
				}
			}
			msec = 0;
		}
		mSeekWhenPrepared = msec;
	}
	
	@Override
	public void seekTo(int msec, boolean accurateSeekEnable) {
		seekTo(msec, accurateSeekEnable, false);
	}

	/**
	 * Same rules as seekTo(int), with the accurate and inner flags passed to the player.
	 */
	public void seekTo(int msec, boolean accurateSeekEnable, boolean isInnerSeek) {
		if (isInPlaybackState()) {
			if (msec >= 0) {
				if (mFromSurfaceDestroyToPlay) {
					mFromSurfaceDestroyPlayPosition = msec;
				}

				DebugLog.i(getLogTag(), "seekTo msec:"+ msec);
				mMediaPlayer.seekTo(msec, accurateSeekEnable, isInnerSeek);
				if (mSeekAutoStartAfterCompleteEnable && mCurrentState == 5) {
					callbackOnStart();
				}
			}
			msec = 0;
		}
		mSeekWhenPrepared = msec;
	}

	@Override
	@Deprecated
	public void setAccurateSeekEnable(boolean accurateSeekEnable) {
		mAccurateSeekEnable = accurateSeekEnable;
	}

	@Override
	public boolean isAccurateSeekEnable() {
		return mAccurateSeekEnable;
	}

	/**
	 * Starts playback.
	 */
	@Override
	public void start() {
		// The target becomes 3 at the end of every call, so a call made during preparation starts
		// playback from the prepared callback. When prepared and not already started, data loading
		// is resumed before start. The start callback fires here only if core start events are
		// off. A paused data load is resumed even when the player is not prepared.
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
		if(mMediaPlayer != null && mMediaPlayer.isLoadDataPaused()){
			mMediaPlayer.resumeLoadData();
			DebugLog.i(getLogTag(), "start:resumeLoadData");
		}
		mTargetState = 3;
	}

	/**
	 * Only OTT builds with texture rendering mark the surface lost, which makes the next
	 * resetVideoPath rebuild the render view.
	 */
	@Override
	public void resetRender() {
		if (Constants.FOR_OTT && mEnableTexture) {
			mHasSurfaceHolderDestroy = true;
		}
	}

	@Override
	public boolean isCompletion() {
		return mCurrentState == 5;
	}

	@Override
	public MgtvMediaPlayer.PlayerExtraInfo getPlayerExtraInfo() {
		return mMediaPlayer != null
				? mMediaPlayer.getPlayerExtraInfo()
				: null;
	}

	/**
	 * Pauses playback. Call start() to resume.
	 */
	@Override
	public void pause() {
		// The target becomes 4 even when nothing was playing, so a later prepared callback will
		// not auto-start.
		pauseInner();
		mTargetState = 4;
	}

	@Override
	public boolean isDataLoadPaused() {
		return mMediaPlayer != null ? mMediaPlayer.isLoadDataPaused() : false;
	}

	@Override
	public void resume() {
		openVideo();
	}

	/**
	 * Pauses only a prepared player that is playing; the pause callback fires here unless core
	 * pause events are on.
	 */
	private void pauseInner() {
		if (isInPlaybackState()) {
			if (mMediaPlayer.isPlaying()) {
				DebugLog.i(getLogTag(), "pause play");
				mMediaPlayer.pause();
                if (!mEnableCoreStartPauseListen) {
                	callbackOnPause();
                }
			}
		}
	}

	/**
	 * Before preparation the whole player is released with reason PAUSE_DATA_BEFORE_PREPEAD, which
	 * stops it and clears the target, and the report is marked as an inner retry. resumeLoadData
	 * reopens such a player. Once prepared, only native data loading pauses.
	 */
	@Override
	public void pauseLoadData() {
		DebugLog.i(getLogTag(), "call pauseLoadData. waiting call native pauseLoadData");
		if (!isPrepared()) {
			DebugLog.i(getLogTag(), "called pauseLoadData before preapred. release player");
			try {
				if (mReportParams != null) {
					mReportParams.getEnd().setInnerRetry(true);
				}
				release(true, ReleaseReason.PAUSE_DATA_BEFORE_PREPEAD);
			} catch (Exception e) {
			}
		} else if (mMediaPlayer != null) {
			mMediaPlayer.pauseLoadData();
		}
	}

	/**
	 * Reopens a player that pauseLoadData released, if a URI is still set, or else resumes native
	 * loading. The flag is cleared before reopening, so a second call does not reopen again.
	 */
	@Override
	public void resumeLoadData() {
		DebugLog.i(getLogTag(), "call resumeLoadData. waiting call native resumeLoadData");
		if (mReleasedByPauseLoadData) {
			mReleasedByPauseLoadData = false;
			if (mCurrentUri != null) {
				DebugLog.i(getLogTag(), "call resumeLoadData. player release by call pauseLoadData.reopen it");
				resume();
			}else{
				DebugLog.i(getLogTag(),"call resumeLoadData. mCurrentUri == null waiting setVideoPath");
			}
		} else if (mMediaPlayer != null) {
			mMediaPlayer.resumeLoadData();
		}
	}

	/**
	 * Result of resetImpl: NONE when there was no player, otherwise whether the player's own reset
	 * succeeded.
	 */
	static public enum ResetResult {
        NONE,
        RESET_OK,
        RESET_ERR,
    }

	/**
	 * Resets the current player in place. The states go to 0 only on success; on failure they stay
	 * as they were, though per-playback data is still cleared before and after.
	 */
	private ResetResult resetImpl(boolean isInner) {
		boolean isResetOk = false;
		if (mMediaPlayer != null) {
			resetDataBefore(isInner ? ReleaseReason.DEFAULT_INNER : ReleaseReason.OUT);
			isResetOk = mMediaPlayer.reset();
			if(isResetOk){
				changeCurrentState(0);
				mTargetState = 0;
			}
			resetDataAfter(isInner ? ReleaseReason.DEFAULT_INNER : ReleaseReason.OUT);

            return isResetOk ? ResetResult.RESET_OK : ResetResult.RESET_ERR;
        }

        return ResetResult.NONE;
	}

    @Override
    public String getPlayerVersion() {
        return getVersion();
    }

    @Override
	public IDrmSession getBindDrmSession() {
		return null;
	}

	/**
	 * Returns 0 in states 0 and 1 even when a player exists; getCurrentPositionUnsafe keeps the
	 * same rule.
	 */
	@Override
	public int getCurrentPosition() {
		if (mMediaPlayer != null) {
			if (mCurrentState == 0 ||
					mCurrentState == 1) {
				return 0;
			}
			return mMediaPlayer.getCurrentPosition();
		}
		return 0;
	}

    @Override
	public long getBufferedPositionMs() {
		if (mMediaPlayer != null) {
			return mMediaPlayer.getBufferedPositionMs();
		}
		return 0;
	}

	@Override
    public int getCurrentPositionUnsafe() {
        if (mMediaPlayer != null) {
            if (mCurrentState == 0 ||
                    mCurrentState == 1) {
                return 0;
            }
            return mMediaPlayer.getCurrentPositionUnSafe();
        }
        return 0;
    }

	/**
	 * Returns -1 until prepared, whereas getBufferingPercentage returns 0 in that case.
	 */
	@Override
	public int getDuration() {
		if (isInPlaybackState()) {
			return mMediaPlayer.getDuration();
		}
		return -1;
	}

	@Override
	public int getBufferingPercentage() {
		if (isInPlaybackState()) {
			return mMediaPlayer.getBufferingPercent();
		}
		return 0;
	}

	/**
	 * Asks the player whenever one exists, prepared or not, unlike getBufferingPercentage.
	 */
	@Override
	public int getTotalBuffering() {
		if(mMediaPlayer != null){
			return mMediaPlayer.getBufferedPercentage();
		}
		return 0;
	}


	@Override
	public int getCurrentStatus() {
		return mCurrentState;
	}

	/**
	 * Stored so that a player created later gets the same volumes from the config methods.
	 */
	@Override
	public void setVolume(float leftVolume, float rightVolume) {
		mLeftVolume = leftVolume;
		mRightVolume = rightVolume;
		if (mMediaPlayer != null) {
			mMediaPlayer.setVolume(leftVolume, rightVolume);
		}
	}

	@Override
	public String getErrorMsg() {
		return mErrorMsg;
	}

	@Override
	public String getErrorUrl() {
		return mMediaPlayer !=null ? mMediaPlayer.getErrorUrl() : "";
	}

	@Override
	public void reset(){
		resetImpl(false);
	}

	@Override
	public void reBindTexture() {
	}

	@Override
	public boolean isPlaying() {
		return isInPlaybackState() && mMediaPlayer.isPlaying();
	}

	@Override
	public View getRenderView() {
		return mGLView.getView();
	}

	@Override
	public int getVideoWidth() {
		// half of the decoded frame width is the visible video
		if (mMediaPlayer != null) {
			return mMediaPlayer.getVideoWidth()/2;
		}
		return 0;
	}

	/**
	 * The height is returned as decoded, unlike getVideoWidth, which halves the width.
	 */
	@Override
	public int getVideoHeight() {
		if (mMediaPlayer != null) {
			return mMediaPlayer.getVideoHeight();
		}
		return 0;
	}

	@Override
	public int getBitRate() {
		if (mMediaPlayer != null) {
			return (int) mMediaPlayer.getVideoBitRate();
		}
		return 0;
	}

	@Override
	public boolean isHardware() {
		return mMediaPlayer != null ? mMediaPlayer.isHardware() : false;
	}

	@Override
	public int getFPS() {
		return mMediaPlayer !=null ? mMediaPlayer.getVideoFPS() : 0;
	}

	@Override
	public int getDLSpeedB() {
		return mMediaPlayer !=null ? mMediaPlayer.getCurDLSpeed() : 0;
	}
	
	/**
	 * Formats bytes per second as thousands with at most one decimal, in the default locale:
	 * 123456 gives 123.5KB/S. With no player the result is 0KB/S.
	 */
	@Override
	public String getDLSpeedFormat() {
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		numberFormat.setMaximumFractionDigits(1);
		float downloadSpeed= mMediaPlayer !=null ? (float)mMediaPlayer.getCurDLSpeed() : 0.f;
		return numberFormat.format(downloadSpeed/1000)+"KB/S";
	}

	@Override
	public int getReadDataSourceType() {
		return mMediaPlayer != null ? 
				mMediaPlayer.getReadDataSourceType() :
				mReadDataSourceTypeConfig;
	}

	/**
	 * The path is kept for the record-start callback (info 20). Without a player nothing starts
	 * recording.
	 */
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
	public boolean isRecording() {
		return mMediaPlayer != null ? mMediaPlayer.isRecording() : false;
	}

    @Override
    public boolean isRendered() {
        return mMediaPlayer != null ? mMediaPlayer.isRendered() : false;
    }

	@Override
	public int getAddrInfoTypeInt() {
		return mAddrInfoTypeInt;
	}

	@Override
	public void configWeakNetSpeed(int speed) {
		mWeakNetSpeed = speed;
	}

	@Override
	public void configWeakBufferTimeout(int timeoutMs) {
		mWeakBufferTimeoutMs = timeoutMs;
	}

	@Override
	public void setNETIsBroken(boolean isBroken) {
		if (mMediaPlayer != null) {
			mMediaPlayer.setNETIsBroken(isBroken);
		}
	}

	/**
	 * Both family branches reset the address mode to default. Family 1 also allows the VOD
	 * defaults again and applies them at once.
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

	@Override
	public void enableCoreStartPauseListen(boolean enable) {
		mUserEnableCoreStartPauseListen = enable;
	}

	@Override
	public void setLiveMode(boolean liveMode) {
		mIsLiveConfig = liveMode;
		mEnableLiveMode = mIsLiveConfig;
	}

	/**
	 * Acts only in live mode with a player.
	 */
	@Override
	public void setLiveReopen() {
		if (mEnableLiveMode && mMediaPlayer != null) {
			mMediaPlayer.setLiveReopen();
		}
	}

	@Override
	public void setPlaybackSpeed(float speed) {
		mPlaySpeed = speed;
		if (mMediaPlayer != null) {
			mMediaPlayer.setPlaybackSpeed(speed);
		}
	}

	@Override
	public void setPlayerDebug(boolean debug) {
		MgtvMediaPlayer.setPlayerDebug(debug);
	}

	@Override
	public void setLiveStartIndex(int startIndex) {
		mLiveStartIndex = startIndex;
	}

	@Override
	public void setRenderFilter(IVideoView.RenderFilter renderFilter) {
		mRenderFilter = renderFilter;
		switch (renderFilter) {

		}
	}

	@Override
	public IVideoView.RenderFilter getRenderFilter() {
		return mRenderFilter;
	}

	@Override
	public int getWanosAudioEffectChoice() {
		return 0;
	}
	
	@Override
	public void setWanosAudioEffectChoice(int choice){
		
	}

	@Override
	public boolean isWanosAudioEffectValid() {
		return false;
	}

	@Override
	public int setWanosAudioEffectConfig(byte[] config) {
		return 0;
	}

	@Override
	public void setEnableWanosAudioEffect(boolean isEnable) {
	}

	@Override
	public void setFlowDataStatistic(FlowDataStatistic flowDataStatistic) {
		mFlowDataStatistic = flowDataStatistic;
	}

    /**
     * Tags a non-null report as alpha playback and pushes the current render and enhance types,
     * which setRenderView resets to 0.
     */
    @Override
    public void setReportParams(ReportParams reportParams) {
        this.mReportParams = reportParams;
        if (mReportParams != null) {
            mReportParams.setRenderType(mRenderType);
            mReportParams.setEnhanceQualityType(mEnhanceQualityType);
            mReportParams.setVideoType(ReportParams.VideoType.ALPHA_PLAY);
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.setReportParams(mReportParams);
        }
    }

    @Override
	public boolean isTsSkipErrorEnable() {
    	return mEnableTsSkipError;
	}

	/**
	 * 是否强制硬解
	 * @param force 是否强制
	 */
	@Override
	public void setForceDecodeMode(boolean force) {
        this.mForceDecodeMode = force;
	}

    @Override
    public void setDrmInfoList(List<MgtvDrmParams.DrmInfo> drms) {

    }

	@Override
	public GifRecorder getGifRecorder() {
		return mGifRecorder;
	}

	/**
	 * 是否保留最后一帧功能开关
	 * @param flag
	 */
	@Override
	public void setLastFrameRecovery(boolean flag){
		mLastFrameRecovery = flag;
	}

	@Override
	public String getLastErrorTypeCode() {
		return mMediaPlayer !=null ? mMediaPlayer.getLastErrorTypeCode() : null;
	}

	/**
	 * Read by the config methods only when positive, so it affects the next player; an OUT release
	 * clears it.
	 */
	@Override
	public void setStartPosMs(int startPosMs) {
		mStartPosMs = startPosMs;
	}

	/**
	 * Only stored; the next config call sends them to the player along with the buffer timeout.
	 */
	@Override
	public void setTimeout(int connect, int receive) {
		mConnectTimeOut = connect;
		mReciveDataTimeOut = receive;
	}

	@Override
	public void setBufferTimeout(int timeoutMs) {
		mBufferTimeoutMs = timeoutMs;
	}

    @Override
    public void setReadDataSourceType(int type) {
		mReadDataSourceTypeConfig = type;
    }

	/**
	 * Takes effect on the next openVideo; info codes 6 and 200001 may overwrite it first.
	 */
	@Override
    public void setPlayerHardwareMode(boolean enable) {
		mMgtvMediaPlayerHardwareMode = enable;
	}

	@Override
	public void setScreenOnWhilePlaying(boolean screenOn) {
		mIsScreenOnWhilePlaying = screenOn;
	}

	/**
	 * Builds the log key from the report's video type name (NONE without a report), this view's
	 * hash code and the render view name, prefixed with STACK- when sAutoNativeStack is on.
	 */
	@Override
	public String getLogTagKey() {
		String identify = ReportParams.getVideoTypeName(ReportParams.VideoType.NONE);
		if (mReportParams != null) {
			identify = ReportParams.getVideoTypeName(mReportParams.getVideoType());
		}
		boolean open = MgtvAlphaAbstractVideoView.sAutoNativeStack;
		StringBuilder builder = new StringBuilder();
		if (open) {
			builder.append("STACK-");
		}
		builder.append(identify).append("-").append(this.hashCode()).append("-").append(getRenderViewName());
		return builder.toString();
	}

	/**
	 * Any type other than 1 is named texture, matching the view setRenderView builds.
	 */
	public String getRenderViewName() {
		return mRenderViewType == MGTV_RENDER_SURFACE_VIEW ? "surface" : "texture";
	}

	@Override
	public int getRenderViewType() {
		return mRenderViewType;
	}

	@Override
	public ReportParams getReportParams() {
		return mReportParams;
	}

	/**
	 * Index 1, 2 or 3 picks a specific native library; any other index keeps the default type.
	 * Nothing happens without a player.
	 */
	@Override
	public void nativeCrashTest(int index) {
		MgtvMediaPlayer.NativeSoType soType = MgtvMediaPlayer.NativeSoType.TYPE_NATIVESO_IMGOFFMPEG;
		switch (index) {
			case 1:
				soType = MgtvMediaPlayer.NativeSoType.TYPE_NATIVESO_IMGOHELP;
				break;
			case 2:
				soType = MgtvMediaPlayer.NativeSoType.TYPE_NATIVESO_IMGOMEDIAPLAYER;
				break;
			case 3:
				soType = MgtvMediaPlayer.NativeSoType.TYPE_NATIVESO_IMGODS;
				break;
		}
		if (mMediaPlayer != null) {
			mMediaPlayer.nativeCrashTest(soType);
		}
	}

	@Override
	public void setStreamKey(int streamKey) {
		mStreamKey = streamKey;
	}

	@Override
	public int getMemoryPlayType() {
		return 0;
	}

	@Override
	public void setOnRecordListener(IVideoView.OnRecordListener listener) {
		mOnRecordListener = listener;
	}

	@Override
	public void setOnLoadDataListener(IVideoView.OnLoadDataListener listener) {
		mOnLoadDataListener = listener;
	}

	@Override
	public void setOnEventInfoListener(IVideoView.OnEventInfoListener listener) {

	}

	@Override
	public void setSubtitleCallback(ISubtitle.SubtitleCallback callback) {

	}

	@Override
	public void setOnInfoStringListener(IVideoView.OnInfoStringListener listener) {

	}

	@Override
	public void setVideoDataSource(MgtvPlayerDataSource source) {

	}

        @Override
    public void setRenderViewVisible(int visibility) {
            if (mGLView != null) {
                mGLView.setVisibility(visibility);
            }
    }

	@Override
	public void setOnPreparedListener(IVideoView.OnPreparedListener listener) {
		mOnPreparedListener = listener;
	}

	@Override
	public void setOnCompletionListener(IVideoView.OnCompletionListener listener) {
		mOnCompletionListener = listener;
	}

	@Override
	public void setOnBufferingUpdateListener(IVideoView.OnBufferingUpdateListener listener) {
		mOnBufferringUpdateListener = listener;
	}

	@Override
	public void setOnSeekCompleteListener(IVideoView.OnSeekCompleteListener listener) {
		mOnSeekCompleteListener = listener;
	}

	@Override
	public void setOnErrorListener(IVideoView.OnErrorListener listener) {
		mOnErrorListener = listener;
	}

    @Override
    public void setOnInfoListener(IVideoView.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

	@Override
	public void setOnVideoSizeChangedListener(IVideoView.OnVideoSizeChangedListener listener) {
		mOnVideoSizeChangedListener = listener;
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
	public void setOnWarningListener(MgtvPlayerListener.OnWarningListener listener) {
		mOnWarningListener = listener;
	}
    /**
     * Stored and applied now if a player exists; configImgoPlayer applies it to later players.
     */
    @Override
    public void setSkipLoopFilter(MgtvMediaPlayer.SkipLoopFilterType type) {
        mSkipLoopFilterType = type;
        updateSkipLoopFilter();
    }
	/**
	 * Any non-zero mode makes configImgoPlayer use smooth player mode outside live mode.
	 */
	@Override
    public void setSmoothSwitchMode(int openMode) {
        super.setSmoothSwitchMode(openMode);
        mSmoothModeSwitch = (openMode != 0);
    }

	@Override
	public FlowDataStatistic getFlowDataStatistic() {
		return mFlowDataStatistic;
	}

	private IVideoView.OnLoadDataListener mOnLoadDataListener;
	private IVideoView.OnRecordListener mOnRecordListener;
	private IVideoView.OnStartListener mOnStartListener;
	private IVideoView.OnPauseListener mOnPauseListener;
	private MgtvPlayerListener.OnWarningListener mOnWarningListener;

	private IVideoView.OnPreparedListener mOnPreparedListener;
	private IVideoView.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
	private IVideoView.OnCompletionListener mOnCompletionListener;
	private IVideoView.OnBufferingUpdateListener mOnBufferringUpdateListener;
	private IVideoView.OnSeekCompleteListener mOnSeekCompleteListener;
	private IVideoView.OnErrorListener mOnErrorListener;

    private IVideoView.OnInfoListener mOnInfoListener;
	private IVideoView.OnUpdateStatusListener mOnUpdateStatusListener;

	/**
	 * Display metrics captured by initVideoView and used by getFullScreenVideoParams for screen
	 * fitting.
	 */
	private DisplayMetrics metrics;
	/**
	 * Centred full-screen rectangle computed by getFullScreenVideoParams.
	 */
	private int fromLeft;
	private int fromTop;
	private int fromRight;
	private int fromBottom;
	/**
	 * Video size cached from the player, with the width halved by getVideoWidth; 0 until known,
	 * and reset to 0 by initVideoView.
	 */
	private int mVideoWidth;
	private int mVideoHeight;
	private int originalVideoWidth;
	private int originalVideoHeight;
	private boolean isStretchScreen;
	private int mVideoRotationDegree;

	private boolean shouldGetVideoParams;
}
