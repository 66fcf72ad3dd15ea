package app.player.core;
import android.content.Context;
import android.view.SurfaceHolder;
import app.report.ReportManager;
import com.rallerel.media.drm.IDrmSession;
import com.rallerel.media.drm.MgtvDrmParams;
import com.rallerel.media.drm.cbcs.CbcsDrmSession;
import com.rallerel.media.drm.cenc.CencDrmSession;
import com.rallerel.media.p2p.IP2pTask;
import com.rallerel.media.player.IMgtvRenderView;
import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.player.MgtvPlayerDataSource;
import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.player.libnative.ImgoMediaPlayerLib;
import com.rallerel.media.player.loader.ImgoLibLoader;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.utils.PreferencesUtil;
import com.rallerel.media.report.ReportParams;

import java.io.IOException;
import java.util.List;

/**
 * Holds the player's settings, timings and listeners, and routes native-only calls to the backend
 * when it is an ImgoMediaPlayerLib. Accessors are static and take the instance as an argument, and
 * many store a field whose name differs from the accessor's, so the field each one touches is the
 * one to trust.
 */
public class MediaPlayerCore
{
    public static final String TAG;
    public String version = "ImgoMediaPlayer for Android 5.8.7 20241106";
    public String connectTimeout = "5000000";
    public String dataTimeout = "10000000";
    public long bufferMode = 2L;
    public long bufferedTime = 0L;
    public long maxBufferSize = 0L;
    public long bufferTimeMs = 0L;
    public ImgoMediaPlayerLib nativePlayer = null;
    public PlayerBackend player = null;
    public int playerType = 1;
    public int loopCount = 0;
    public int retryCount = 0;
    public boolean audioOnly = false;
    public boolean isBuffering = false;
    public boolean isFirstFrame = false;
    public boolean isBuffering2 = false;
    public boolean customProtocol = false;
    public int audioSessionId = 0;
    public boolean autoPlay = true;
    public boolean disableBufferingTimeoutAfterFirstFrame = false;
    public boolean autoSwitchDecoder = true;
    public boolean isReleased2 = false;
    public boolean httpKeepAlive = false;
    public boolean isInitialized = false;
    public int accurateSeekKeyFrameInterval = 1000;
    public int addrInfoType = 1;
    public int decodeState = 0;
    public boolean avDecoderStartDisabled = false;
    public String addrInfoTimeout = "0";
    public boolean isLive = false;
    public int dnsCacheEnable = 0;
    public String dnsCacheTimeout = "-1";
    public int dnsCacheClear = 0;
    public int dnsAsyncEnable = 0;
    public boolean bufferingEnabled = false;
    public int liveStartIndex = 0;
    public int cacheSize = 0;
    public int loopMode = 0;
    public int bitrateKbps = 0;
    public boolean isCompleted2 = false;
    public boolean isAudioEnabled = false;
    public float playbackRate = -1.0F;
    public long lastTimeMs = -1L;
    public int decoderType = 0;
    public SurfaceHolder surfaceHolder = null;
    public IMgtvRenderView.ISurfaceHolder renderSurface = null;
    public Context context = null;
    public long bytesDownloaded = 0L;
    public long bytesSent = 0L;
    public long frameStartMs = 0L;
    public long bufferedDuration = 0L;
    public int bufferSizeKb = 48;
    public int errorType = 0;
    public int bufferState = 0;
    public int threadCount = 8;
    public boolean isMultiThread = false;
    public long lastReportTime = 0L;
    public int errorCode = 0;
    public boolean autoRotate = false;
    public String logThreadName = "player_user";
    public boolean flowReport = false;
    public String flowTsFlag = "";
    public boolean forceHwDecoder = false;
    public boolean finished = false;
    public boolean isCacheHit = false;
    public boolean isDrmPrepared = false;
    public boolean isNetworkOk = false;
    public boolean isBuffered = false;
    public long prepareStartMs = -1L;
    public long durationMs = -1L;
    public long bufferStartMs = -1L;
    public long bufferEndMs = -1L;
    public long seekEndMs = -1L;
    public long lastSeekMs = -1L;
    public int lastErrorWhat = -1;
    public String errorMessage = null;
    public int videoCodecId = 0;
    public int audioCodecId = 0;
    public long lastBufferedTime = 0L;
    public boolean isPlaying = false;
    public boolean isPendingPrepare = false;
    public boolean isRecording = false;
    public boolean autoLoad = true;
    public boolean buffered = false;
    public int bufferPercent = 0;
    public int downloadSpeed = 0;
    public IP2pTask p2pTask = null;
    public String currentUrl = null;
    public int p2pRetry = 0;
    public IP2pTask backupP2pTask = null;
    public ReportParams reportParams;
    public PlayerBackend.ErrorListener errorCallback;
    public PlayerBackend.InfoListener completionHandler;
    public PlayerBackend.SmoothSwitchListener smoothSourceListener;
    public MgtvPlayerListener.OnInfoStringListener infoStringListener;
    public MgtvPlayerListener.OnInfoListener infoListener;
    public MgtvPlayerListener.OnBufferingUpdateListener bufferingUpdateListener;
    public MgtvPlayerListener.OnVideoSizeChangedListener videoSizeListener;
    public MgtvPlayerListener.OnPreparedListener preparedListener;
    public MgtvPlayerListener.OnCompletionListener completionListener;
    public MgtvPlayerListener.OnSeekCompleteListener seekCompleteListener;
    public MgtvPlayerListener.OnErrorListener errorListener;
    public MgtvPlayerListener.OnSourceNetHandledListener sourceNetHandledListener;
    public MgtvPlayerListener.OnSourceFlowHandledListener sourceFlowHandledListener;
    public volatile int playerState = -1;
    public volatile boolean isLoadingSource;
    public String cachedUrl;
    public String primarySource;
    public String cookie;
    public List<MgtvDrmParams.DrmInfo> drmInfoList;
    public String mediaId;
    public String dataSourceUrl;
    public String backupSource;
    public boolean isCompleted = false;
    public boolean startedOnce = false;
    public String lastWarning;
    public MgtvPlayerListener.OnWarningListener warningListener;
    public MgtvPlayerListener.OnPlayerEventListener playerEventListener;
    public IDrmSession drmSession;
    public MgtvPlayerDataSource dataSource;
    public MgtvMediaPlayer mediaPlayer;
    public PreferencesUtil prefs;
    public String sourceUrl;
    public ReportManager eventReporter;
    public MgtvPlayerListener.OnBufferingTimeoutListener bufferingTimeoutListener;
    public MgtvPlayerListener.OnSwitchSourceListener switchSourceListener;
    public int fallbackDownloadSpeed;
    public MgtvPlayerListener.OnRecordVideoListener recordVideoListener;
    public MgtvPlayerListener.OnGetFrameImageListener frameImageListener;
    public boolean isAudioOnly;
    public int videoWidth;
    public int videoHeight;
    public int blockedAppIndex;

    public static MgtvPlayerListener.OnSwitchSourceListener getSwitchSourceListener(MediaPlayerCore core)
    {
        return core.switchSourceListener;
    }

    public static MgtvPlayerListener.OnRecordVideoListener getRecordVideoListener(MediaPlayerCore core)
    {
        return core.recordVideoListener;
    }

    public static int getPlayerState(MediaPlayerCore core)
    {
        return core.playerState;
    }

    public static PlayerBackend.ErrorListener getErrorCallback(MediaPlayerCore core)
    {
        return core.errorCallback;
    }

    public static PlayerBackend.InfoListener getControlCallback(MediaPlayerCore core)
    {
        return core.completionHandler;
    }

    public static PlayerBackend.SmoothSwitchListener getStreamCallback(MediaPlayerCore core)
    {
        return core.smoothSourceListener;
    }

    public static MgtvPlayerListener.OnGetFrameImageListener getFrameImageListener(MediaPlayerCore core)
    {
        return core.frameImageListener;
    }

    public static boolean isCencDrmSession(MediaPlayerCore core)
    {
        return core.isCencDrm();
    }

    public static IDrmSession getDrmSession(MediaPlayerCore core)
    {
        return core.drmSession;
    }

    public static boolean isCbcsDrmSession(MediaPlayerCore core)
    {
        return core.isCbcsDrm();
    }

    public static Context getContext(MediaPlayerCore core)
    {
        return core.context;
    }

    // Negative results tell why the native value could not be read.
    public static int getNativeLibPatchNumber()
    {
        // The native call is only tried once every player library is loaded, so a missing library
        // gives -99 and does not throw.
        if (ImgoLibLoader.getInstance().isAllPlayerLibLoaded())
        {
            int patchNumber;
            try
            {
                patchNumber = ImgoMediaPlayerLib.getTinkerNumber();
            }
            catch (UnsatisfiedLinkError e)
            {
                return -1;
            }
            catch (Exception e)
            {
                return -2;
            }
            catch (Throwable e)
            {
                return -3;
            }

            return patchNumber;
        }
        else
        {
            return -99;
        }
    }

    public static MgtvPlayerListener.OnErrorListener getErrorListener(MediaPlayerCore core)
    {
        return core.errorListener;
    }

    public static List getDrmInfoList(MediaPlayerCore core)
    {
        return core.drmInfoList;
    }

    /**
     * This reports whether isMaskDrm holds.
     */
    public static boolean isSwitchingSource(MediaPlayerCore core)
    {
        return core.isMaskDrm();
    }

    public static MgtvPlayerListener.OnPlayerEventListener getPlayerEventListener(MediaPlayerCore core)
    {
        return core.playerEventListener;
    }

    public static String getPrimarySource(MediaPlayerCore core)
    {
        return core.primarySource;
    }

    /**
     * This reads the cookie field, which setSecondarySource writes and resetPlaybackState clears.
     */
    public static String getSecondarySource(MediaPlayerCore core)
    {
        return core.cookie;
    }

    public static String getCachedUrl(MediaPlayerCore core)
    {
        return core.cachedUrl;
    }

    /**
     * This reads mediaId, which setSubtitlePath writes.
     */
    public static String getSubtitlePath(MediaPlayerCore core)
    {
        return core.mediaId;
    }

    public static String getDataSourceUrl(MediaPlayerCore core)
    {
        return core.dataSourceUrl;
    }

    public static String getBackupSource(MediaPlayerCore core)
    {
        return core.backupSource;
    }

    public static MgtvPlayerListener.OnInfoListener getInfoListener(MediaPlayerCore core)
    {
        return core.infoListener;
    }

    public static String getLastWarning(MediaPlayerCore core)
    {
        return core.lastWarning;
    }

    /**
     * This reads dnsAsyncEnable.
     */
    public static int getTimeoutCount(MediaPlayerCore core)
    {
        return core.dnsAsyncEnable;
    }

    /**
     * This reads bufferingEnabled, the same field that setFirstFrame writes. It is not the
     * isFirstFrame field.
     */
    public static boolean isFirstFrame(MediaPlayerCore core)
    {
        return core.bufferingEnabled;
    }

    public static MgtvPlayerListener.OnSourceNetHandledListener getSourceNetHandledListener(MediaPlayerCore core)
    {
        return core.sourceNetHandledListener;
    }

    /**
     * This writes bufferState, which getVideoRotation also reads, so the two share one value.
     */
    public static int setVideoRotation(MediaPlayerCore core, int value)
    {
        // The value is stored as given, with no range check.
        core.bufferState = value;
        return core.bufferState;
    }

    /**
     * This writes bytesSent. getCacheStartTime reads the same field, and resetPlaybackState clears
     * it to 0.
     */
    public static long setCacheStartTime(MediaPlayerCore core, long value)
    {
        core.bytesSent = value;
        return core.bytesSent;
    }

    public static IDrmSession setDrmSession(MediaPlayerCore core, IDrmSession value)
    {
        core.drmSession = value;
        return core.drmSession;
    }

    public static IP2pTask setP2pTask(MediaPlayerCore core, IP2pTask value)
    {
        core.p2pTask = value;
        return core.p2pTask;
    }

    public static MgtvMediaPlayer getMediaPlayer(MediaPlayerCore core)
    {
        return core.mediaPlayer;
    }

    /**
     * This returns TAG, not the version field.
     */
    public static String getPlayerVersion()
    {
        return TAG;
    }

    public static String setPrimarySource(MediaPlayerCore core, String value)
    {
        core.primarySource = value;
        return core.primarySource;
    }

    public static boolean isImgoPlayer(PlayerBackend backend)
    {
        boolean result;
        // The instanceof check is already false for null, so the separate null test does not
        // change the result.
        if (backend != null && backend instanceof ImgoMediaPlayerLib)
        {
            result = true;
        }
        else
        {
            result = false;
        }

        return result;
    }

    /**
     * This delegates to fallbackToFfmpeg with the same three arguments.
     */
    public static boolean openSource(MediaPlayerCore core, String source, int code, int extra)
    {
        return core.fallbackToFfmpeg(source, code, extra);
    }

    public static boolean setPlaying(MediaPlayerCore core, boolean value)
    {
        core.isPlaying = value;
        return core.isPlaying;
    }

    public static String getErrorMessage(MediaPlayerCore core)
    {
        return core.errorMessage;
    }

    /**
     * This writes playerType, which getState reads. The field starts at 1.
     */
    public static int setState(MediaPlayerCore core, int value)
    {
        core.playerType = value;
        return core.playerType;
    }

    /**
     * This adds to a running total instead of replacing it. resetPlaybackState sets the total back
     * to 0.
     */
    public static long addBytesRead(MediaPlayerCore core, long value)
    {
        core.bytesDownloaded += value;
        return core.bytesDownloaded;
    }

    public static String getLogTag(MediaPlayerCore core)
    {
        return core.getLogTag();
    }

    public static String setSecondarySource(MediaPlayerCore core, String value)
    {
        core.cookie = value;
        return core.cookie;
    }

    /**
     * This writes isRecording, which isStartPending reads.
     */
    public static boolean setStartPending(MediaPlayerCore core, boolean value)
    {
        core.isRecording = value;
        return core.isRecording;
    }

    public static long getLastBufferedTime(MediaPlayerCore core)
    {
        return core.lastBufferedTime;
    }

    public static int setBufferPercent(MediaPlayerCore core, int value)
    {
        core.bufferPercent = value;
        return core.bufferPercent;
    }

    public static long getCacheStartTime(MediaPlayerCore core)
    {
        return core.bytesSent;
    }

    public static long setLastBufferedTime(MediaPlayerCore core, long value)
    {
        core.lastBufferedTime = value;
        return core.lastBufferedTime;
    }

    /**
     * This writes cachedUrl, which getCachedUrl reads; mediaId is not changed.
     */
    public static String setMediaId(MediaPlayerCore core, String value)
    {
        core.cachedUrl = value;
        return core.cachedUrl;
    }

    /**
     * This writes isCompleted, which isSeekInProgress reads, not isCompleted2.
     */
    public static boolean setSeekInProgress(MediaPlayerCore core, boolean value)
    {
        core.isCompleted = value;
        return core.isCompleted;
    }

    public static int getVolumeLevel(MediaPlayerCore core)
    {
        return core.videoCodecId;
    }

    /**
     * This writes videoWidth, which is separate from what getVideoWidth asks the backend for.
     */
    public static int setStartPosition(MediaPlayerCore core, int value)
    {
        core.videoWidth = value;
        return core.videoWidth;
    }

    /**
     * This writes lastSeekMs, which getSeekEndMs reads back, while setSeekStartMs writes
     * seekEndMs.
     */
    public static long setSeekEndMs(MediaPlayerCore core, long value)
    {
        core.lastSeekMs = value;
        return core.lastSeekMs;
    }

    public static String setSubtitlePath(MediaPlayerCore core, String value)
    {
        core.mediaId = value;
        return core.mediaId;
    }

    public static boolean isPlaying(MediaPlayerCore core)
    {
        return core.isPlaying;
    }

    /**
     * This writes isMultiThread, which drives getDrmLevel.
     */
    public static boolean setVideoEncrypted(MediaPlayerCore core, boolean value)
    {
        core.isMultiThread = value;
        return core.isMultiThread;
    }

    /**
     * This returns bufferMode, which starts at 2.
     */
    public static long getBufferSeconds(MediaPlayerCore core)
    {
        return core.bufferMode;
    }

    /**
     * This writes videoHeight, not retryCount.
     */
    public static int setRetryCount(MediaPlayerCore core, int value)
    {
        core.videoHeight = value;
        return core.videoHeight;
    }

    public static long setLastPosition(MediaPlayerCore core, long value)
    {
        core.frameStartMs = value;
        return core.frameStartMs;
    }

    public static String setDataSourceUrl(MediaPlayerCore core, String value)
    {
        core.dataSourceUrl = value;
        return core.dataSourceUrl;
    }

    public static boolean isStartPending(MediaPlayerCore core)
    {
        return core.isRecording;
    }

    public static boolean setAudioOnly(MediaPlayerCore core, boolean value)
    {
        core.isAudioOnly = value;
        return core.isAudioOnly;
    }

    public static long getLastPositionValue(MediaPlayerCore core)
    {
        return core.frameStartMs;
    }

    /**
     * This writes audioCodecId.
     */
    public static int setSubtitleIndex(MediaPlayerCore core, int value)
    {
        core.audioCodecId = value;
        return core.audioCodecId;
    }

    /**
     * This writes durationMs, which resetPlaybackState sets back to -1.
     */
    public static long setPrepareEndMs(MediaPlayerCore core, long value)
    {
        core.durationMs = value;
        return core.durationMs;
    }

    public static PreferencesUtil getPreferences(MediaPlayerCore core)
    {
        return core.prefs;
    }

    public static String setBackupSource(MediaPlayerCore core, String value)
    {
        core.backupSource = value;
        return core.backupSource;
    }

    public static boolean setPendingPrepare(MediaPlayerCore core, boolean value)
    {
        core.isPendingPrepare = value;
        return core.isPendingPrepare;
    }

    public static long getSeekEndMs(MediaPlayerCore core)
    {
        return core.lastSeekMs;
    }

    /**
     * This writes videoCodecId, which getVolumeLevel reads.
     */
    public static int setVolumeLevel(MediaPlayerCore core, int value)
    {
        core.videoCodecId = value;
        return core.videoCodecId;
    }

    public static long setBufferStartMs(MediaPlayerCore core, long value)
    {
        core.bufferStartMs = value;
        return core.bufferStartMs;
    }

    public static IP2pTask getP2pTask(MediaPlayerCore core)
    {
        return core.p2pTask;
    }

    public static String setLastWarning(MediaPlayerCore core, String value)
    {
        core.lastWarning = value;
        return core.lastWarning;
    }

    /**
     * This writes the volatile isLoadingSource flag, and returns the argument instead of reading
     * the field back.
     */
    public static boolean setReleased(MediaPlayerCore core, boolean value)
    {
        core.isLoadingSource = value;
        return value;
    }

    public static MgtvPlayerListener.OnSourceFlowHandledListener getSourceFlowHandledListener(MediaPlayerCore core)
    {
        return core.sourceFlowHandledListener;
    }

    /**
     * This writes lastErrorWhat, which getTrackId reads and resetPlaybackState sets back to -1.
     */
    public static int setTrackId(MediaPlayerCore core, int value)
    {
        core.lastErrorWhat = value;
        return core.lastErrorWhat;
    }

    public static long setBufferEndMs(MediaPlayerCore core, long value)
    {
        core.bufferEndMs = value;
        return core.bufferEndMs;
    }

    public static ReportParams getReportParams(MediaPlayerCore core)
    {
        return core.reportParams;
    }

    public static String setErrorMessage(MediaPlayerCore core, String value)
    {
        core.errorMessage = value;
        return core.errorMessage;
    }

    public static boolean setStartedOnce(MediaPlayerCore core, boolean value)
    {
        core.startedOnce = value;
        return core.startedOnce;
    }

    public static long getBufferedDuration(MediaPlayerCore core)
    {
        return core.bufferedDuration;
    }

    /**
     * This writes seekEndMs.
     */
    public static long setSeekStartMs(MediaPlayerCore core, long value)
    {
        core.seekEndMs = value;
        return core.seekEndMs;
    }

    /**
     * This delegates to extractHttpUrl.
     */
    public static String resolveUrl(MediaPlayerCore core, String value)
    {
        return core.extractHttpUrl(value);
    }

    public static boolean isSeekInProgress(MediaPlayerCore core)
    {
        return core.isCompleted;
    }

    /**
     * This writes bufferingEnabled, the same field that isFirstFrame reads.
     */
    public static boolean setFirstFrame(MediaPlayerCore core, boolean value)
    {
        core.bufferingEnabled = value;
        return core.bufferingEnabled;
    }

    public static boolean isSurfaceSet(MediaPlayerCore core)
    {
        return core.buffered;
    }

    public static int getEventCounter(MediaPlayerCore core)
    {
        return core.blockedAppIndex;
    }

    public static long setBufferedDuration(MediaPlayerCore core, long value)
    {
        core.bufferedDuration = value;
        return core.bufferedDuration;
    }

    /**
     * This writes buffered, the same field that isSurfaceSet reads.
     */
    public static boolean setSurfaceSet(MediaPlayerCore core, boolean value)
    {
        core.buffered = value;
        return core.buffered;
    }

    /**
     * This is a post-increment, so it returns the value from before the increment. Starting from
     * 3, it returns 3 and leaves the field at 4.
     */
    public static int incrementEventCounter(MediaPlayerCore core)
    {
        return core.blockedAppIndex++;
    }

    public static int getState(MediaPlayerCore core)
    {
        return core.playerType;
    }

    public static MgtvPlayerListener.OnWarningListener getWarningListener(MediaPlayerCore core)
    {
        return core.warningListener;
    }

    public static ReportManager getHelper(MediaPlayerCore core)
    {
        return core.eventReporter;
    }

    public static MgtvPlayerListener.OnCompletionListener getCompletionListener(MediaPlayerCore core)
    {
        return core.completionListener;
    }

    public static MgtvPlayerListener.OnInfoStringListener getInfoStringListener(MediaPlayerCore core)
    {
        return core.infoStringListener;
    }

    // Status codes starting with "n" tell why the native value could not be read.
    public static String getNativeDlopenStatus()
    {
        // This mirrors getNativeLibPatchNumber: "n" means the libraries are not loaded, and "n1",
        // "n2" and "n3" stand for a link error, an Exception and any other Throwable.
        if (ImgoLibLoader.getInstance().isAllPlayerLibLoaded())
        {
            String status;
            try
            {
                status = ImgoMediaPlayerLib.getDlopenStatus();
            }
            catch (UnsatisfiedLinkError e)
            {
                return "n1";
            }
            catch (Exception e)
            {
                return "n2";
            }
            catch (Throwable e)
            {
                return "n3";
            }

            return status;
        }
        else
        {
            return "n";
        }
    }

    public static boolean isPendingPrepare(MediaPlayerCore core)
    {
        return core.isPendingPrepare;
    }

    public static int getBufferPercent(MediaPlayerCore core)
    {
        return core.bufferPercent;
    }

    public static MgtvPlayerListener.OnPreparedListener getPreparedListener(MediaPlayerCore core)
    {
        return core.preparedListener;
    }

    public static MgtvPlayerListener.OnBufferingUpdateListener getBufferingUpdateListener(MediaPlayerCore core)
    {
        return core.bufferingUpdateListener;
    }

    public static String getLocalPath(MediaPlayerCore core)
    {
        return core.currentUrl;
    }

    public static MgtvPlayerListener.OnVideoSizeChangedListener getVideoSizeChangedListener(MediaPlayerCore core)
    {
        return core.videoSizeListener;
    }

    public static MgtvPlayerListener.OnSeekCompleteListener getSeekCompleteListener(MediaPlayerCore core)
    {
        return core.seekCompleteListener;
    }

    public static MgtvPlayerListener.OnBufferingTimeoutListener getBufferingTimeoutListener(MediaPlayerCore core)
    {
        return core.bufferingTimeoutListener;
    }

    public static PlayerBackend getPlayer(MediaPlayerCore core)
    {
        return core.player;
    }

    public static IP2pTask getBackupP2pTask(MediaPlayerCore core)
    {
        return core.backupP2pTask;
    }

    public int getTrackId()
    {
        return this.lastErrorWhat;
    }

    /**
     * Clears the per-source state so the next source starts clean. The -1 timestamps mean "not
     * recorded yet", unlike 0. The player field must be non-null here, because reset is called on
     * it directly.
     */
    public final void resetPlaybackState()
    {
        this.frameStartMs = 0L;
        this.bytesDownloaded = 0L;
        this.bytesSent = 0L;
        this.fallbackDownloadSpeed = 0;
        this.errorMessage = null;
        this.videoCodecId = 0;
        this.audioCodecId = 0;
        this.lastBufferedTime = 0L;
        this.isPlaying = false;
        this.isPendingPrepare = false;
        // autoLoad goes back to true, which matches the state that resumeLoadData restores after
        // loading has been paused.
        this.autoLoad = true;
        this.bufferState = 0;
        this.player.reset();
        this.primarySource = null;
        this.cookie = null;
        this.prepareStartMs = -1L;
        this.durationMs = -1L;
        this.bufferStartMs = -1L;
        this.bufferEndMs = -1L;
        this.seekEndMs = -1L;
        this.lastSeekMs = -1L;
        this.lastErrorWhat = -1;
        this.cachedUrl = null;
        this.mediaId = null;
        // isLoadingSource is volatile, so clearing it last makes this write visible to other
        // threads once the reset has finished.
        this.isLoadingSource = false;
    }

    /**
     * This returns null when the backend is not native.
     */
    public MediaInfo getMediaInfo2()
    {
        PlayerBackend backend = this.getBackend();
        MediaInfo info;
        if (backend instanceof ImgoMediaPlayerLib)
        {
            ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
            info = nativeLib.getMediaInfo();
        }
        else
        {
            info = null;
        }

        return info;
    }

    public void resumeLoadData()
    {
        // This only acts when loading was paused, so a repeated call does nothing. autoLoad stays
        // false if the backend is not native, and a later call will try again.
        if (!this.autoLoad)
        {
            PlayerBackend backend = this.getBackend();
            if (backend instanceof ImgoMediaPlayerLib)
            {
                ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
                DebugLog.i(this.getLogTag(), "call native resumeLoadData");
                // Passing false to pauseLoadData is what resumes loading; there is no separate
                // resume call.
                nativeLib.pauseLoadData(false);
                this.autoLoad = true;
            }
        }

    }

    public int getDrmLevel()
    {
        // This gives 0 when isMultiThread is false. When it is true, the result is 2 if
        // isAudioOnly is set and 1 if not. For example, isMultiThread true and isAudioOnly false
        // gives 1.
        int level = this.isMultiThread ? (this.isAudioOnly ? 2 : 1) : 0;
        return level;
    }

    public void prepareDrmLicense()
    {
        PlayerBackend backend = this.getBackend();
        if (backend instanceof ImgoMediaPlayerLib)
        {
            ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
            // This marks the DRM license as prepared on the native backend. For other backends it
            // does nothing.
            nativeLib.setDrmLicensePrepared(2);
        }

    }

    public int getDisplayMode()
    {
        return this.decoderType;
    }

    public void startPlayback() throws IllegalStateException
    {
        this.player.start();
    }

    public float getPlaybackSpeed()
    {
        return this.player.getPlaybackSpeed();
    }

    public void stopPlayback() throws IllegalStateException
    {
        // The stored frame start is cleared before stopping, so it is cleared even if stop throws
        // IllegalStateException.
        this.frameStartMs = 0L;
        this.player.stop();
    }

    public float getCurrentSpeed()
    {
        return this.playbackRate;
    }

    /**
     * This does nothing unless the backend is native. Any exceptions come from stopRecordVideo.
     */
    public void stopRecording() throws IOException, IllegalArgumentException, IllegalStateException
    {
        PlayerBackend backend = this.getBackend();
        if (backend instanceof ImgoMediaPlayerLib)
        {
            ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
            nativeLib.stopRecordVideo();
        }

    }

    /**
     * This returns sourceUrl.
     */
    public String getUserAgent()
    {
        return this.sourceUrl;
    }

    public String getLocalPathValue()
    {
        return this.currentUrl;
    }

    public int getDownloadSpeed()
    {
        return this.downloadSpeed;
    }

    // A proxy backend is unwrapped to its delegate when it has one.
    public PlayerBackend getBackend()
    {
        PlayerBackend current = this.player;
        PlayerBackend delegate;
        // A proxy without a delegate gives back the proxy itself, so callers still get a non-null
        // backend whenever the player field is non-null.
        return current instanceof PlayerProxy && (delegate = ((PlayerProxy)current).getDelegate()) != null ? delegate : this.player;
    }

    public int getProgramIndex()
    {
        return this.p2pRetry;
    }

    public float getVideoDecodeFps()
    {
        // This stays at -1 when the backend is not native, so callers can tell "not available"
        // apart from a measured rate.
        float fps = -1.0F;
        PlayerBackend backend = this.getBackend();
        if (backend instanceof ImgoMediaPlayerLib)
        {
            ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
            fps = nativeLib.getVideoDecodeFramesPerSecond();
        }

        return fps;
    }

    public int getVideoHeight()
    {
        return this.player.getVideoHeight();
    }

    public int getVideoRotation()
    {
        return this.bufferState;
    }

    public int getVideoSarDen()
    {
        return this.player.getVideoSarDen();
    }

    public int getVideoSarNum()
    {
        return this.player.getVideoSarNum();
    }

    public float getVideoOutputFps()
    {
        // Like getVideoDecodeFps, this returns -1 when the backend has no native frame counters.
        float fps = -1.0F;
        PlayerBackend backend = this.getBackend();
        if (backend instanceof ImgoMediaPlayerLib)
        {
            ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
            fps = nativeLib.getVideoOutputFramesPerSecond();
        }

        return fps;
    }

    public int getVideoWidth()
    {
        return this.player.getVideoWidth();
    }

    public int getAudioEffectChoice()
    {
        // This returns -1 when the backend is not native.
        int choice = -1;
        PlayerBackend backend = this.getBackend();
        if (backend instanceof ImgoMediaPlayerLib)
        {
            ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
            choice = nativeLib.getWanosAudioEffectChoice();
        }

        return choice;
    }

    public boolean isOfflineSource()
    {
        // This is true either when the current URL passes isAudioUrl or when the audioOnly flag is
        // set.
        return this.isAudioUrl(this.currentUrl) || this.audioOnly;
    }

    public final boolean isCbcsDrm()
    {
        return this.drmSession instanceof CbcsDrmSession;
    }

    public final boolean isCencDrm()
    {
        return this.drmSession instanceof CencDrmSession;
    }

    public boolean hasPendingSeek()
    {
        // Any positive value counts as pending; zero or negative does not.
        return this.dnsCacheEnable > 0;
    }

    /**
     * This returns the forceHwDecoder flag.
     */
    public boolean isProgressiveSource()
    {
        return this.forceHwDecoder;
    }

    /**
     * This returns autoLoad as it is, so true means loading is running, not paused.
     */
    public boolean isLoadPaused()
    {
        return this.autoLoad;
    }

    public float getPropertyFloat2(int key, float defaultValue)
    {
        // The caller's default comes back unchanged when the backend is not native, and the native
        // call also receives it.
        float value = defaultValue;
        PlayerBackend backend = this.getBackend();
        if (backend instanceof ImgoMediaPlayerLib)
        {
            ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
            value = nativeLib.getPropertyFloat(key, defaultValue);
        }

        return value;
    }
}
