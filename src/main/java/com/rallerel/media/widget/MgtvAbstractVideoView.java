package com.rallerel.media.widget;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.rallerel.media.config.NetPlayConfig;
import com.rallerel.media.p2p.IP2pTask;
import com.rallerel.media.player.IMgtvRenderView;
import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.player.MgtvPlayerDataSource;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.report.ReportParams;

/**
 * What the partner player's views (MgtvVideoView, MgtvAudioView) share: the player and its
 * source, the surface, the render view type, the network, data source and volume settings they
 * configure each player with, audio focus, the media mode (0 video, 1 audio only), and the
 * address-info defaults that a view's own setNetAddrinfo builds on.
 */
public abstract class MgtvAbstractVideoView extends FrameLayout implements IVideoView {
    protected Context mContext;
    protected MgtvMediaPlayer mMediaPlayer;
    protected Uri mCurrentUri;
    protected Uri mProxyUri;
    protected IP2pTask mMainP2pTask;
    protected IMgtvRenderView.ISurfaceHolder mSurfaceHolder;
    protected ReportParams mReportParams;

    // render
    protected int mRenderViewType;
    protected int mInitRenderViewType;
    protected boolean mEnableTexture;
    protected boolean mEnableMediacodecSW;
    protected boolean mBackPlayEnable;
    protected boolean mAntiViewShake;
    protected IMgtvRenderView.FloatRect mDisplayFloatRect;

    // data source
    protected MgtvMediaPlayer.DataSourceType mDataSourceType = MgtvMediaPlayer.DataSourceType.TYPE_DATASOUCE_DEFAULT;
    protected MgtvMediaPlayer.DataSourceInfo mDataSourceInfo;
    protected MgtvPlayerDataSource mDataSource;
    /** 3: read through mDataSource; else the url (or the P2P task / proxy url). */
    protected int mReadDataSourceTypeConfig;
    protected String mVideoIntroduction;

    // network
    protected int mConnectTimeOut;
    protected int mReciveDataTimeOut;
    protected int mAddrInfoTimeoutMs;
    protected boolean mJavaDnsEnable;
    /** 1: the address-info modes of setNetAddrinfo apply; else the defaults always. */
    protected int mDnsFamilyType = 1;
    protected int mMgtvFastMode;
    protected boolean mEnableDefaultFileStartTime = true;
    protected boolean mKeyInfoSetEnable = true;
    protected MgtvMediaPlayer.Prepared4StartMode mPrepared4StartMode = MgtvMediaPlayer.Prepared4StartMode.MODE_PREPARED4START_DEFAULT;

    /** Log tags carry a STACK- mark when native stacks are dumped automatically. */
    protected static boolean sAutoNativeStack;

    // playback
    /** Whether opening asks for audio focus. */
    protected boolean isRequestAudioFocus = true;
    /** Playing may start in the background (no surface) when allowed and the app is there. */
    protected boolean backPlayStartEnable;
    protected boolean isBackground;
    /** Below 0 until set: the player's own volume is kept. */
    protected float mLeftVolume = -1f;
    protected float mRightVolume = -1f;
    protected boolean mSeekAutoStartAfterCompleteEnable;
    protected boolean mSmoothModeSwitch;
    protected boolean mSmoothModeOpen;

    protected IVideoView.OnEventInfoListener mOnEventInfoListener;
    protected NetPlayConfig mNetPlayConfig;
    protected String mTsFlowTag;
    protected float mFileStartTimeS;

    private int mLastMediaMode;
    private boolean mHasAudioFocus;
    private final AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                mHasAudioFocus = false;
            }
        }
    };

    public MgtvAbstractVideoView(Context context) {
        super(context);
        mContext = context;
    }

    public MgtvAbstractVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MgtvAbstractVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /** The configuration's render view type is taken here; the view reads the rest. */
    public MgtvAbstractVideoView(Context context, IVideoView.Configuration configuration) {
        super(context);
        mContext = context;
        if (configuration != null) {
            mRenderViewType = configuration.renderViewType;
            mInitRenderViewType = configuration.renderViewType;
        }
    }

    public void setPrepared4StartMode(MgtvMediaPlayer.Prepared4StartMode mode) {
        mPrepared4StartMode = mode;
    }

    /** 1 when the source plays from memory, 2 when wholly from memory, else 0. */
    public int getMemoryPlayType() {
        return mMediaPlayer != null ? mMediaPlayer.getMpx() : 0;
    }

    public void setNetPlayConfig(NetPlayConfig config) {
        mNetPlayConfig = config;
    }

    /** Opening asks for audio focus unless disabled. */
    public void setDisableAudioFocus(boolean disable) {
        isRequestAudioFocus = !disable;
    }

    /** The data source read when the read type is 3. */
    public void setVideoDataSource(MgtvPlayerDataSource source) {
        mDataSource = source;
    }

    public void setDataSourceInfo(MgtvMediaPlayer.DataSourceInfo info) {
        mDataSourceInfo = info;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDataSourceInfo(info);
        }
    }

    /** The tag the flow of ts segments is counted under. */
    public void setTsFlowTag(String tag) {
        mTsFlowTag = tag;
    }

    /** Triple speed is the native engine's; the system player does not offer it. */
    public boolean support3X() {
        return mMediaPlayer != null && mMediaPlayer.isMgtvCore();
    }

    /** Kept for the next player and applied to the current one. */
    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    /** The start time of the file, in seconds. */
    public void setFileStartTimeFloatS(float timeS) {
        mFileStartTimeS = timeS;
    }

    /** Tells the player the network is broken (it stops retrying) or back. */
    public void setNETIsBroken(boolean isBroken) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setNETIsBroken(isBroken);
        }
    }

    /** Whether the app is in the background. */
    public void setBackground(boolean background) {
        isBackground = background;
    }

    public void setOnEventInfoListener(IVideoView.OnEventInfoListener listener) {
        mOnEventInfoListener = listener;
    }

    /** Stops the player. */
    public void stop() {
        stopInner();
    }

    /** The media mode of the last open: 0 video, 1 audio only. */
    protected void setLastMediaMode(int mode) {
        mLastMediaMode = mode;
    }

    /** The playing video's size; 0 without a player. */
    public int getVideoWidth() {
        return mMediaPlayer != null ? mMediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mMediaPlayer != null ? mMediaPlayer.getVideoHeight() : 0;
    }

    public boolean isOnlyAudioMode() {
        return mLastMediaMode == 1;
    }

    /** 0 off, else the engine's fast start mode (1 to 3). */
    protected void setMgtvFastMode(int fastMode) {
        mMgtvFastMode = fastMode;
    }

    /** Hooks around a player's life that a view may take up. */
    protected void initListener(MgtvMediaPlayer player) {
    }

    protected void beforeOpenVideo() {
    }

    protected void afterRelease() {
    }

    protected void onVideoRenderStart() {
    }

    protected void addDecorateLayout() {
    }

    protected void removeDecorateLayout() {
    }

    /** What every player of a view is configured with before its own settings. */
    public void configImgoPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDataSourceInfo(mDataSourceInfo);
        }
    }

    public void configAudioImgoPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDataSourceInfo(mDataSourceInfo);
        }
    }

    /** The render view type from now on; the view rebuilds its render. */
    public void toggleRenders(int desiredRenderId) {
        mRenderViewType = desiredRenderId;
    }

    /** The address-info mode as text ("3", "31", ...): a number goes to setNetAddrinfo, anything else gives the defaults. */
    public void setNetAddrinfo(String netAddrType, int timeoutSec, boolean localDnsEnable) {
        int type;
        try {
            type = Integer.parseInt(netAddrType == null ? "" : netAddrType.trim());
        } catch (NumberFormatException e) {
            DebugLog.i(getLogTag(), "setNetAddrinfo invalid:" + netAddrType);
            defaultNetAddr();
            return;
        }
        setNetAddrinfo(type, timeoutSec, localDnsEnable);
    }

    /** Fast mode off, default file start time and key info on, default prepare-to-start mode. */
    public void defaultNetAddr() {
        setMgtvFastMode(0);
        mEnableDefaultFileStartTime = true;
        mKeyInfoSetEnable = true;
        mPrepared4StartMode = MgtvMediaPlayer.Prepared4StartMode.MODE_PREPARED4START_DEFAULT;
    }

    public void setSmoothSwitchMode(int mode) {
        DebugLog.i(getLogTag(), "setSmoothSwitchMode:" + mode);
    }

    /** Before a player is reset or released: the smooth mode of that player ends. */
    public void resetDataBefore(ReleaseReason reason) {
        mSmoothModeOpen = false;
    }

    /** After a player is reset or released. */
    public void resetDataAfter(ReleaseReason reason) {
    }

    /** Stops the player without changing the view's state. */
    protected void stopInner() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                DebugLog.e(getLogTag(), "stopInner " + e.getMessage());
            }
        }
    }

    /** Releases the player without changing the view's state. */
    protected void releaseNoStatus() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void release() {
    }

    protected void requestAudioFocus() {
        if (mHasAudioFocus || mContext == null) {
            return;
        }
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            mHasAudioFocus = am.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    protected void abandonAudioFocus() {
        if (!mHasAudioFocus || mContext == null) {
            return;
        }
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.abandonAudioFocus(mAudioFocusListener);
        }
        mHasAudioFocus = false;
    }

    /** The media player behind this view; null until the view has opened a source. */
    public MgtvMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }
}
