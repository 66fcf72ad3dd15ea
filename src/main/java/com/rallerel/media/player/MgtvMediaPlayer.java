package com.rallerel.media.player;

import android.content.Context;
import android.media.MediaCrypto;
import android.os.Bundle;
import android.view.Surface;

import com.rallerel.media.drm.IDrmSession;
import com.rallerel.media.p2p.IP2pTask;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.recoder.GifRecorder;
import com.rallerel.media.global.PlayerReferenceObserver;
import com.rallerel.media.player.helper.MediaCodecHelp;
import com.rallerel.media.player.statistic.FlowDataStatistic;
import com.rallerel.media.report.ReportParams;

import java.util.Locale;

import app.player.core.MediaPlayerCore;
import app.player.dns.HostResolver;

/**
 * The partner SDK's player as its views and reports see it: it owns a player core
 * ({@link MediaPlayerCore}, the "ImgoMediaPlayer") that drives the engine, keeps what the views
 * tell it (data source kind, player mode, flow statistic, frame clock wishes) and what the core
 * learns while playing (last CDN address), and answers the report's questions from both. The
 * native engine is not shipped (see {@code ImgoMediaPlayerLib}): a core of the native types fails
 * to be created, the system player (type 0) works.
 */
public class MgtvMediaPlayer {

    /** How the data is read: the engine's own reader, or the partner's data source module. */
    public enum DataSourceType {
        TYPE_DATASOUCE_DEFAULT,
        TYPE_DATASOUCE_IMGO
    }

    /** How host names are resolved for the engine. */
    public enum AddrinfoType {
        TYPE_ADDRINFO_DEFAULT,
        TYPE_ADDRINFO_THREAD,
        TYPE_ADDRINFO_ONE_BY_ONE,
        TYPE_DNS_CACHE
    }

    /** Which frames the decoder may skip the loop filter for. */
    public enum SkipLoopFilterType {
        TYPE_SKIPLOOPFILTER_DEFAULT,
        TYPE_SKIPLOOPFILTER_NONREF,
        TYPE_SKIPLOOPFILTER_ALL
    }

    /** Whether and how the player fell back from hardware to software decoding. */
    public enum Hw2SwType {
        NONE,
        HW_2_SW_RESET,
        HW_2_SW_DEFAULT,
        HW_2_SW_OTHER
    }

    /** How the player plays: a normal file, a live stream, or the smooth (seamless switch) mode. */
    public enum PlayerModeType {
        TYPE_PLAYER_MODE_NORMAL,
        TYPE_PLAYER_MODE_LIVE,
        TYPE_PLAYER_MODE_SMOOTH
    }

    /** What a prepared player does before start: the default, or keep loading data. */
    public enum Prepared4StartMode {
        MODE_PREPARED4START_DEFAULT,
        MODE_PREPARED4START_LOADDATA
    }

    /** The player's native libraries, for the crash test. */
    public enum NativeSoType {
        TYPE_NATIVESO_IMGOHELP,
        TYPE_NATIVESO_IMGOMEDIAPLAYER,
        TYPE_NATIVESO_IMGODS,
        TYPE_NATIVESO_IMGOFFMPEG
    }

    /** Extra facts about the player that the views hand out to their users. */
    public static class PlayerExtraInfo {
    }

    /** What the app knows about the source before it plays: size, formats, DRM licence. */
    public static class DataSourceInfo {
        private int videoWidth;
        private int videoHeight;
        private String videoFormat;
        private String audioFormat;
        private String fileFormat;
        private AudioChildInfo audioChildInfo;

        public int getVideoWidth() {
            return videoWidth;
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public DataSourceInfo setVideoSize(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            return this;
        }

        public String getVideoFormat() {
            return videoFormat;
        }

        public DataSourceInfo setVideoFormat(String format) {
            videoFormat = format;
            return this;
        }

        public String getAudioFormat() {
            return audioFormat;
        }

        public DataSourceInfo setAudioFormat(String format) {
            audioFormat = format;
            return this;
        }

        public String getFileFormat() {
            return fileFormat;
        }

        public DataSourceInfo setFileFormat(String format) {
            fileFormat = format;
            return this;
        }

        public AudioChildInfo getAudioChildInfo() {
            return audioChildInfo;
        }

        public DataSourceInfo setAudioChildInfo(AudioChildInfo info) {
            audioChildInfo = info;
            return this;
        }
    }

    /** A separate audio track of the source, with the licence url of its DRM. */
    public static class AudioChildInfo {
        private String licenseUrl;

        public AudioChildInfo(String licenseUrl) {
            this.licenseUrl = licenseUrl;
        }

        public String getLicenseUrl() {
            return licenseUrl;
        }
    }

    /** Address lists of a host name, as the DNS code logs them. */
    public static class IPList {
        public static String formatIPList(String[] ips) {
            if (ips == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (String ip : ips) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(ip);
            }
            return sb.toString();
        }
    }

    /** Seconds of playback, as the end and error reports count them. */
    public class PlayTicker {
        public long getTickCount() {
            return mCore != null ? mCore.getCurrentPosition() / 1000L : 0L;
        }
    }

    private final Context mContext;
    private final MediaPlayerCore mCore;
    private final PlayTicker mPlayTicker = new PlayTicker();
    private DataSourceType mDataSourceType = DataSourceType.TYPE_DATASOUCE_DEFAULT;
    private DataSourceInfo mDataSourceInfo;
    private FlowDataStatistic mFlowDataStatistic = new FlowDataStatistic();
    private MgtvPlayerListener.OnFrameListener mInnerFrameListener;
    private MgtvPlayerListener.OnAVPlayListener mOnAVPlayListener;
    private Hw2SwType mHw2SwType = Hw2SwType.NONE;
    private String mLastIP;
    private int mLastIPCount;
    private int mLastIpIndex;
    private int mReadDataSourceType;
    private int mPlayerMode;
    private long mNetdSVCTimeMs;
    private float mRecordMaxPlaySpeed = 1.0f;
    private boolean mNetworkChangeWhilePlaying;
    private int mVideoFrameClockNotifyType;
    private int mVideoFrameClockNotifyMs;
    private long mVideoFrameClockNotifyTimeStart;
    private long mVideoFrameClockNotifyTimeEnd;

    /** Video super-resolution, HDR and weak-network facts the reports carry. */
    public int vsri;
    public String vsrver = "";
    public String vsrvkver = "";
    public String hdrInfo = "";
    public String waev = "";
    public int wadls;

    /**
     * A player of the given engine type (0 system, 1 FFmpeg, 2 MediaCodec); the native types fail
     * with an {@link UnsatisfiedLinkError} while the engine is not shipped.
     */
    public MgtvMediaPlayer(int type, Context context, Bundle extras) {
        this(type, context, false, extras);
    }

    public MgtvMediaPlayer(int type, Context context, boolean enableTexture, Bundle extras) {
        mContext = context;
        mCore = new MediaPlayerCore(type, context, enableTexture, 0, extras);
        mCore.mgtvPlayer = this;
        PlayerReferenceObserver.add(this);
    }

    /** isLive: 1 for a live stream. */
    public MgtvMediaPlayer(int type, Context context, boolean enableTexture, int isLive, Bundle extras) {
        this(type, context, enableTexture, extras);
        mCore.isLive = isLive == 1;
    }

    public static String getH265Decoder(boolean refresh) {
        return MediaCodecHelp.getH265Decoder(refresh);
    }

    public Context getContext() {
        return mContext;
    }

    /** The core that drives the engine. */
    public MediaPlayerCore getImgoMediaPlayer() {
        return mCore;
    }

    public void release() {
        mCore.release();
        PlayerReferenceObserver.remove(this);
    }

    // DRM: the session configures the core.

    public void setCencDrmConfig(int config) {
        mCore.setCencDrmConfig(config);
    }

    public int getCencDrmConfig() {
        return mCore.getCencDrmConfig();
    }

    public void setMediaCrypto(MediaCrypto mediaCrypto) {
        mCore.setMediaCrypto(mediaCrypto);
    }

    public MediaCrypto getMediaCrypto() {
        return mCore.getMediaCrypto();
    }

    public IDrmSession getDrmSession() {
        return mCore.getDrmSession();
    }

    public String getCurrentDrmMetodName() {
        return MediaPlayerCore.getDrmMethodName(mCore);
    }

    // What the views set.

    public void setDataSourceType(DataSourceType type) {
        mDataSourceType = type;
    }

    public DataSourceType getDataSourceType() {
        return mDataSourceType;
    }

    public int getDataSourceTypeOrdinal() {
        return mDataSourceType.ordinal();
    }

    public void setDataSourceInfo(DataSourceInfo info) {
        mDataSourceInfo = info;
    }

    public DataSourceInfo getDataSourceInfo() {
        return mDataSourceInfo;
    }

    public void setFlowDataStatistic(FlowDataStatistic statistic) {
        if (statistic != null) {
            mFlowDataStatistic = statistic;
        }
    }

    public FlowDataStatistic getInnerFlowDataStatistic() {
        return mFlowDataStatistic;
    }

    public void setReadDataSourceType(int type) {
        mReadDataSourceType = type;
    }

    public int getReadDataSourceType() {
        return mReadDataSourceType;
    }

    public void setEnablePlayerMode(int mode) {
        mPlayerMode = mode;
    }

    /** The mode as its number: 0 normal, 1 live, 2 smooth. */
    public void setEnablePlayerMode(PlayerModeType mode) {
        setEnablePlayerMode(mode.ordinal());
    }

    public int getPlayerMode() {
        return mPlayerMode;
    }

    public void setNetdSVCTimeMs(long ms) {
        mNetdSVCTimeMs = ms;
    }

    public long getNetdSVCTimeMs() {
        return mNetdSVCTimeMs;
    }

    public void setInnerFrameListener(MgtvPlayerListener.OnFrameListener listener) {
        mInnerFrameListener = listener;
    }

    public MgtvPlayerListener.OnFrameListener getInnerFrameListener() {
        return mInnerFrameListener;
    }

    public void setOnAVPlayListener(MgtvPlayerListener.OnAVPlayListener listener) {
        mOnAVPlayListener = listener;
    }

    public MgtvPlayerListener.OnAVPlayListener getOnAVPlayListener() {
        return mOnAVPlayListener;
    }

    /** How the core reports frame clocks: 1 every given ms, 2 within a time window. */
    public void setVideoFrameClockNotify(int type, int intervalMs, long timeStart, long timeEnd) {
        mVideoFrameClockNotifyType = type;
        mVideoFrameClockNotifyMs = intervalMs;
        mVideoFrameClockNotifyTimeStart = timeStart;
        mVideoFrameClockNotifyTimeEnd = timeEnd;
    }

    public int getVideoFrameClockNotifyType() {
        return mVideoFrameClockNotifyType;
    }

    public int getVideoFrameClockNotifyMs() {
        return mVideoFrameClockNotifyMs;
    }

    public long getmVideoFrameClockNotifyTimeStart() {
        return mVideoFrameClockNotifyTimeStart;
    }

    public long getmVideoFrameClockNotifyTimeEnd() {
        return mVideoFrameClockNotifyTimeEnd;
    }

    public void setPlaybackSpeed(float speed) {
        if (speed > mRecordMaxPlaySpeed) {
            mRecordMaxPlaySpeed = speed;
        }
        mCore.playbackSpeed = speed;
    }

    public float getRecordMaxPlaySpeed() {
        return mRecordMaxPlaySpeed;
    }

    public void setNetworkChangeWhilePlaying(boolean changed) {
        mNetworkChangeWhilePlaying = changed;
    }

    public boolean isNetworkChangeWhilePlaying() {
        return mNetworkChangeWhilePlaying;
    }

    public void setHw2SwType(Hw2SwType type) {
        mHw2SwType = type;
    }

    public Hw2SwType getHw2SwType() {
        return mHw2SwType;
    }

    // What the core learns while playing.

    /** The CDN address the data last came from; each new one counts. */
    public void setLastIP(String ip) {
        if (ip != null && !ip.equals(mLastIP)) {
            mLastIPCount++;
            mLastIpIndex = mLastIPCount - 1;
        }
        mLastIP = ip;
    }

    public String getLastIP() {
        return mLastIP;
    }

    public int getLastIPCount() {
        return mLastIPCount;
    }

    public int getLastIpIndex() {
        return mLastIpIndex;
    }

    public boolean isSystemPlayer() {
        return mCore.playerType == 0;
    }

    /** The system player counts as hardware decoding, like the MediaCodec engine. */
    public boolean isHardware() {
        return mCore.playerType == 0 || mCore.playerType == 2;
    }

    public int getPlayerType() {
        return mCore.playerType;
    }

    public boolean isMediaCodecSWRender() {
        return mCore.isMediaCodecSwRender();
    }

    public boolean isLive() {
        return mCore.isLive;
    }

    public boolean isRendered() {
        return MediaPlayerCore.isFirstFrame(mCore);
    }

    public int getCurrentPosition() {
        return mCore.getCurrentPosition();
    }

    public int getDuration() {
        return mCore.getDuration();
    }

    public int getVideoWidth() {
        return mCore.videoWidth;
    }

    public int getVideoHeight() {
        return mCore.videoHeight;
    }

    public float getPropertyFloat(int key, float defaultValue) {
        return mCore.getPropertyFloat2(key, defaultValue);
    }

    public String getPlayingUrl() {
        return mCore.getDataSourceUrl();
    }

    /** The url as the app gave it, before any proxy or P2P rewrite. */
    public String getPlayingOriginUrl() {
        return mCore.primarySource != null ? mCore.primarySource : mCore.getDataSourceUrl();
    }

    public ReportParams.VideoType getVideoType() {
        return mCore.reportParams != null ? mCore.reportParams.getVideoType() : null;
    }

    /** The container of the playing url, from its extension ("m3u8", "mp4", ...), or "". */
    public String getFileFormat() {
        if (mDataSourceInfo != null && mDataSourceInfo.getFileFormat() != null) {
            return mDataSourceInfo.getFileFormat();
        }
        String url = getPlayingUrl();
        if (url == null) {
            return "";
        }
        int q = url.indexOf('?');
        String path = q >= 0 ? url.substring(0, q) : url;
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash ? path.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    public String getVideoFormat() {
        return mCore.videoInfo;
    }

    public String getAudioFormat() {
        return mCore.audioInfo;
    }

    public String getCodecName() {
        return MediaPlayerCore.getVideoDecoderName(mCore);
    }

    public String getCurrentVideoDecoderName() {
        return MediaPlayerCore.getVideoDecoderName(mCore);
    }

    public int getMediaCodecColorFormat() {
        return mCore.decodeMode;
    }

    public String getFpsMsg() {
        return String.valueOf(getPropertyFloat(10007, -2.0f));
    }

    /** "1/ms": how long the first buffering took, once known; "" before. */
    public String getFstime() {
        return mCore.firstBufferCostMs > 0 ? "1/" + mCore.firstBufferCostMs : "";
    }

    public long getVVbuft() {
        return mCore.bufferingCostMs;
    }

    /** 1 when the source plays from memory, 2 when wholly from memory, else 0. */
    public int getMpx() {
        return mCore.fullMemoryPlay ? 2 : mCore.memoryPlay ? 1 : 0;
    }

    /** 1 when an HLS segment's size did not match, else 0. */
    public int getImp4dh() {
        return mCore.segInfoError ? 1 : 0;
    }

    public String getLastTsSkipErrFileName() {
        return mCore.lastSegInfoErrFileName;
    }

    public int getLastTsSkipErrExtra() {
        return mCore.segInfoError ? 1 : 0;
    }

    public boolean isInitMp4Error() {
        return mCore.segInfoError;
    }

    public String[] getCacheTsPaths() {
        return mCore.cachedSource != null ? new String[]{mCore.cachedSource} : null;
    }

    public long getLastDlSize() {
        return mCore.bytesDownloaded;
    }

    public String getLastRequestUrl() {
        return mCore.httpUrl;
    }

    public String getCurrentDnsDsc() {
        return mCore.dnsAbortTime != null ? "abort_" + mCore.dnsAbortTime : "";
    }

    public int getLastDnsType() {
        return mCore.dnsType;
    }

    public int getMaxDnsType() {
        return mCore.dnsType;
    }

    public long getMaxDnsMs() {
        return mCore.maxDnsTimeMs;
    }

    public int getRetryLastErrorCode() {
        return mCore.errorCode;
    }

    public int getSourceRetryCode() {
        return mCore.errorCode;
    }

    public int getSourceRetryCount() {
        return MediaPlayerCore.getRetryCount(mCore);
    }

    public int getSwitchP2ps() {
        return mCore.p2psLevel;
    }

    public PlayTicker getPlayTicker() {
        return mPlayTicker;
    }

    // What the views ask of the player. Playback, sources, listeners and surfaces go to the core;
    // the engine options below are kept here for the native engine, which this build does not
    // ship, so the system player plays without them.

    private final PlayerExtraInfo mPlayerExtraInfo = new PlayerExtraInfo();
    private GifRecorder mGifRecorder;
    private IMgtvRenderView mRenderView;
    private MgtvPlayerListener.OnStartListener mOnStartListener;
    private MgtvPlayerListener.OnPauseListener mOnPauseListener;
    private MgtvPlayerListener.OnLoadDataListener mOnLoadDataListener;
    private boolean mAccurateSeekEnable;
    private int mConnectTimeoutMs;
    private int mReadTimeoutMs;
    private int mBufferTimeoutMs;
    private AddrinfoType mAddrinfoType = AddrinfoType.TYPE_ADDRINFO_DEFAULT;
    private int mAddrinfoTimeoutMs;
    private boolean mJavaDnsEnable;
    private HostResolver.ResolveMode mJavaDnsMode = HostResolver.ResolveMode.NORMAL;
    private boolean mNativeDnsAsyncEnable;
    private boolean mBackJavaDns;
    private boolean mTsNotSkip;
    private int mLoadMaxRetryTime;
    private int mWeakBufferSpeed;
    private int mWeakBufferTimeoutMs;
    private boolean mTsSkipErrorEnable;
    private boolean mHttpDnsNeedRetry;
    private boolean mP2pHttpDns;
    private boolean mP2pHttpDnsBackup;
    private boolean mDnsNoNetStrategy;
    private int mLiveStartIndex;
    private boolean mLiveReopen;
    private boolean mM3u8CacheEnable;
    private String mM3u8CachePath;
    private String[] mM3u8CacheTsPaths;
    private int mDsMemoryKeepSizeKB;
    private int mDsMemoryMaxSizeKB;
    private boolean mForceHW;
    private boolean mJavaIpCacheMap;
    private boolean mMgtvMediaCodecEnable = true;
    private int mHlsCheckMD5;
    private SkipLoopFilterType mSkipLoopFilterType = SkipLoopFilterType.TYPE_SKIPLOOPFILTER_DEFAULT;

    public void setDataSource(String path) throws java.io.IOException {
        mCore.setDataSource2(path);
    }

    public void setDataSource(MgtvPlayerDataSource dataSource) throws java.io.IOException {
        mCore.setDataSource3(dataSource);
    }

    public void setP2pDataSource(String url, IP2pTask p2pTask, String proxyUrl, int streamKey) throws java.io.IOException {
        mCore.setP2pDataSource(url, p2pTask, proxyUrl, streamKey);
    }

    public void switchVideoSource(String url, int type, int src, int dst) throws java.io.IOException {
        mCore.switchSource(url, type, src, dst);
    }

    public void switchP2pVideoSource(int readType, String url, IP2pTask p2pTask, String proxyUrl, int type, int src, int dst) throws java.io.IOException {
        mCore.switchVideoSource2(readType, url, p2pTask, proxyUrl, type, src, dst);
    }

    public void prepareAsync() {
        mCore.prepareWithDrmCheck();
    }

    public void start() {
        mCore.startPlayback();
    }

    public void pause() {
        mCore.pausePlayback();
    }

    public void stop() {
        mCore.stopPlayback();
    }

    /** True when the player went back to idle. */
    public boolean reset() {
        return mCore.resetPlayer();
    }

    public void seekTo(int msec) {
        mCore.seekToPosition(msec);
    }

    /** An accurate seek lands on the exact time, else on the key frame before it. */
    public void seekTo(int msec, boolean accurate) {
        mCore.seekWithFlag(msec, accurate);
    }

    /** The same; the third flag is the native engine's (start after the seek), which the core does by itself. */
    public void seekTo(int msec, boolean accurate, boolean autoStart) {
        mCore.seekWithFlag(msec, accurate);
    }

    /** Where playback starts once prepared. */
    public void setPlayerSeekAtStartPosMs(int startPosMs) {
        mCore.setStartTimeSec(2019081201, startPosMs / 1000f);
    }

    /** Asks for one frame to be drawn again (after a new surface). */
    public void setPlaybackStep() {
        mCore.setPlaybackStep(1);
    }

    public boolean isPlaying() {
        return mCore.isPlaying();
    }

    /** The engine is the native core (not the system player). */
    public boolean isMgtvCore() {
        return mCore.isNativePlayer();
    }

    /** Whether the player plays in the background: no surface is bound to draw into. */
    public boolean isBackground() {
        return mCore.renderSurface == null;
    }

    public int getCurrentPositionUnSafe() {
        return mCore.getCurrentPosition();
    }

    public int getVideoSarNum() {
        return mCore.getVideoSarNum();
    }

    public int getVideoSarDen() {
        return mCore.getVideoSarDen();
    }

    public long getVideoBitRate() {
        return mCore.getBitRate();
    }

    public int getVideoFPS() {
        return (int) mCore.getVideoOutputFps();
    }

    /** Download speed in bytes per second. */
    public int getCurDLSpeed() {
        return mCore.getDownloadSpeed();
    }

    public int getBufferingPercent() {
        return mCore.getBufferingPercent();
    }

    public int getBufferedPercentage() {
        return mCore.getBufferedPercent();
    }

    /** The url that was playing when the last error came. */
    public String getErrorUrl() {
        return mCore.getDataSourceUrl();
    }

    /** The last error's code as text. */
    public String getLastErrorTypeCode() {
        return String.valueOf(mCore.getLastError());
    }

    public PlayerExtraInfo getPlayerExtraInfo() {
        return mPlayerExtraInfo;
    }

    public boolean isSupportedSnapshot() {
        return mCore.isSnapshotSupported();
    }

    public android.graphics.Bitmap getSnapshot(int width, int height) {
        return mCore.getSnapshot(width, height);
    }

    /** MediaCodec key-frame backup across surface loss is a native engine feature: not here. */
    public boolean isSupportAMCKeyFrameBackup() {
        return false;
    }

    /** The crash test of a native library; none is loaded, so there is nothing to crash. */
    public void nativeCrashTest(NativeSoType soType) {
        DebugLog.i("MgtvMediaPlayer", "nativeCrashTest " + soType + ": no native engine");
    }

    private static boolean sPlayerDebug;

    /** Debug output of every player. */
    public static void setPlayerDebug(boolean debug) {
        sPlayerDebug = debug;
    }

    public boolean isLoadDataPaused() {
        return mCore.isLoadPaused();
    }

    public void pauseLoadData() {
        mCore.pauseLoadData();
    }

    public void resumeLoadData() {
        mCore.resumeLoadData();
    }

    public boolean isRecording() {
        return mCore.isVideoRecording();
    }

    /** A failure to start or stop is logged; the recording listener hears the engine's errors. */
    public void startRecVideo(String path) {
        try {
            mCore.startRecording(path);
        } catch (java.io.IOException e) {
            DebugLog.e("MgtvMediaPlayer", "startRecVideo " + e.getMessage());
        }
    }

    public void stopRecVideo() {
        try {
            mCore.stopRecording();
        } catch (java.io.IOException e) {
            DebugLog.e("MgtvMediaPlayer", "stopRecVideo " + e.getMessage());
        }
    }

    public void bindGifRecorder(GifRecorder recorder) {
        mGifRecorder = recorder;
    }

    /** The render view the player draws into now. */
    public void bindRenderView(IMgtvRenderView renderView) {
        mRenderView = renderView;
    }

    /** Draws into the given surface (a GL renderer's, such as the alpha view's) instead of a render view's holder. */
    public void setSurface(Surface surface) {
        mCore.setSurface(surface);
    }

    public void setOnInfoStringListener(MgtvPlayerListener.OnInfoStringListener l) {
        mCore.setOnInfoStringListener(l);
    }

    /** The speed the core plays at (setPlaybackSpeed). */
    public float getPlaybackSpeed() {
        return mCore.playbackSpeed;
    }

    /** How far the data is buffered: the position plus the time the core holds in its cache, in ms. */
    public long getBufferedPositionMs() {
        return (long) mCore.getCurrentPosition() + mCore.getCachedTimeMs();
    }

    public void setSurfaceHolder(IMgtvRenderView.ISurfaceHolder holder) {
        mCore.setSurfaceHolder(holder, 0);
    }

    public void setAudioStreamType(int streamType) {
        mCore.setAudioStreamType(streamType);
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        mCore.setScreenOnWhilePlaying(screenOn);
    }

    /** A broken network stops the core's retries until it is back. */
    public void setNETIsBroken(boolean isBroken) {
        mCore.setNetBroken(isBroken);
    }

    public void setVolume(float left, float right) {
        mCore.setVolume(left, right);
    }

    public void setConfig(int key, int value) {
        mCore.setConfig(key, value);
    }

    public void setReportParams(ReportParams params) {
        mCore.setReportParams(params);
    }

    public void setOnPreparedListener(MgtvPlayerListener.OnPreparedListener l) {
        mCore.setOnPreparedListener(l);
    }

    public void setOnCompletionListener(MgtvPlayerListener.OnCompletionListener l) {
        mCore.setOnCompletionListener(l);
    }

    public void setOnErrorListener(MgtvPlayerListener.OnErrorListener l) {
        mCore.setOnErrorListener(l);
    }

    public void setOnInfoListener(MgtvPlayerListener.OnInfoListener l) {
        mCore.setOnInfoListener(l);
    }

    public void setOnBufferingUpdateListener(MgtvPlayerListener.OnBufferingUpdateListener l) {
        mCore.setOnBufferingUpdateListener(l);
    }

    public void setOnBufferingTimeoutListener(MgtvPlayerListener.OnBufferingTimeoutListener l) {
        mCore.setOnBufferingTimeoutListener(l);
    }

    public void setOnSeekCompleteListener(MgtvPlayerListener.OnSeekCompleteListener l) {
        mCore.setSeekCompleteListener(l);
    }

    public void setOnVideoSizeChangedListener(MgtvPlayerListener.OnVideoSizeChangedListener l) {
        mCore.setVideoSizeListener(l);
    }

    public void setOnWarningListener(MgtvPlayerListener.OnWarningListener l) {
        mCore.setWarningListener(l);
    }

    public void setOnSwitchSourceListener(MgtvPlayerListener.OnSwitchSourceListener l) {
        mCore.setSwitchSourceListener(l);
    }

    public void setOnRecordVideoListener(MgtvPlayerListener.OnRecordVideoListener l) {
        mCore.setRecordVideoListener(l);
    }

    /** Start and pause events of the native core; the system player raises none. */
    public void setOnStartListener(MgtvPlayerListener.OnStartListener l) {
        mOnStartListener = l;
    }

    public void setOnPauseListener(MgtvPlayerListener.OnPauseListener l) {
        mOnPauseListener = l;
    }

    /** Load-data pause and resume events of the native engine. */
    public void setOnLoadDataListener(MgtvPlayerListener.OnLoadDataListener l) {
        mOnLoadDataListener = l;
    }

    public void setAccurateSeekEnable(boolean enable) {
        mAccurateSeekEnable = enable;
    }

    public void setTimeout(int connectTimeoutMs, int readTimeoutMs, int bufferTimeoutMs) {
        mConnectTimeoutMs = connectTimeoutMs;
        mReadTimeoutMs = readTimeoutMs;
        mBufferTimeoutMs = bufferTimeoutMs;
    }

    public void setNetAddrinfo(AddrinfoType type, int timeoutMs, boolean javaDnsEnable, HostResolver.ResolveMode javaDnsMode, boolean nativeDnsAsync, boolean backJavaDns) {
        mAddrinfoType = type;
        mAddrinfoTimeoutMs = timeoutMs;
        mJavaDnsEnable = javaDnsEnable;
        mJavaDnsMode = javaDnsMode;
        mNativeDnsAsyncEnable = nativeDnsAsync;
        mBackJavaDns = backJavaDns;
    }

    public void configTsNotSkip(boolean notSkip) {
        mTsNotSkip = notSkip;
    }

    public void configLoadMaxRetryTime(int retryTime) {
        mLoadMaxRetryTime = retryTime;
    }

    public void configWeakBufferSpeed(int speed) {
        mWeakBufferSpeed = speed;
    }

    public void configWeakBufferTimeout(int timeoutMs) {
        mWeakBufferTimeoutMs = timeoutMs;
    }

    public void enableTsSkipError(boolean enable) {
        mTsSkipErrorEnable = enable;
    }

    public void setHttpDnsNeedRetry(boolean retry) {
        mHttpDnsNeedRetry = retry;
    }

    public void setP2pHttpDns(boolean enable, boolean backup) {
        mP2pHttpDns = enable;
        mP2pHttpDnsBackup = backup;
    }

    public void setEnableDnsNoNetStrategy(boolean enable) {
        mDnsNoNetStrategy = enable;
    }

    public void setLiveStartIndex(int index) {
        mLiveStartIndex = index;
    }

    public void setLiveReopen() {
        mLiveReopen = true;
    }

    public void enableM3u8Cache(boolean enable) {
        mM3u8CacheEnable = enable;
    }

    public void setM3u8Caches(String m3u8Path, String[] tsPaths) {
        mM3u8CachePath = m3u8Path;
        mM3u8CacheTsPaths = tsPaths;
    }

    public void configDSMemoryKeepSize(int keepSizeKB, int maxSizeKB) {
        mDsMemoryKeepSizeKB = keepSizeKB;
        mDsMemoryMaxSizeKB = maxSizeKB;
    }

    public void configForceHW(boolean force) {
        mForceHW = force;
    }

    public void enableJAVAIPCacheMap(boolean enable) {
        mJavaIpCacheMap = enable;
    }

    public void enableMgtvMediaCodec(boolean enable) {
        mMgtvMediaCodecEnable = enable;
    }

    public void setHlsCheckMD5(int value) {
        mHlsCheckMD5 = value;
    }

    public void setSkipLoopFilter(SkipLoopFilterType type) {
        mSkipLoopFilterType = type;
    }
}
