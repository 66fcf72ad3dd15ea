package com.rallerel.media.player;

import android.content.Context;
import android.media.MediaCrypto;
import android.os.Bundle;

import com.rallerel.media.drm.IDrmSession;
import com.rallerel.media.global.PlayerReferenceObserver;
import com.rallerel.media.player.helper.MediaCodecHelp;
import com.rallerel.media.player.statistic.FlowDataStatistic;
import com.rallerel.media.report.ReportParams;

import java.util.Locale;

import app.player.core.MediaPlayerCore;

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

    public MgtvMediaPlayer(int type, Context context, boolean enableTexture, boolean isLive, Bundle extras) {
        this(type, context, enableTexture, extras);
        mCore.isLive = isLive;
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
}
