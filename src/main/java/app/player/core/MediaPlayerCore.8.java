package app.player.core;

import android.content.Context;
import com.rallerel.media.config.NetPlayConfig;
import com.rallerel.media.drm.IDrmSession;
import com.rallerel.media.drm.MgtvDrmParams;
import com.rallerel.media.global.Constants;
import com.rallerel.media.p2p.IP2pTask;
import com.rallerel.media.p2p.P2pMgr;
import com.rallerel.media.player.MgtvByteBufferPlayerDataSource;
import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.player.MgtvPlayerDataSource;
import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.player.datasource.p2p.MGTVP2pDirectMediaDataSource;
import com.rallerel.media.player.helper.BuildHelper;
import com.rallerel.media.player.helper.MediaCodecHelp;
import com.rallerel.media.player.libnative.IMGTVMediaDataSource;
import com.rallerel.media.player.libnative.ImgoMediaPlayerLib;
import com.rallerel.media.player.libnative.ImgoVsrApi;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.pragma.PlayerConfig;
import com.rallerel.media.player.utils.PreferencesUtil;
import com.rallerel.media.player.utils.StringUtil;
import com.rallerel.media.player.utils.UrlUtil;
import com.rallerel.media.report.ReportParams;
import com.rallerel.media.utils.NumericUtil;
import app.player.dns.HostResolver;
import app.player.io.ByteBufferDataSource;
import app.player.io.FileDataSource;
import app.player.io.RtmpDataSource;

import java.io.IOException;
import java.util.List;

/**
 * Holds the player's session settings and pushes them into the native player as options before a
 * source is attached. Most fields are read only when setDataSource2 runs, so changing them
 * afterwards has no effect until the next call.
 */
public class MediaPlayerCore {

    public static final String TAG;

    public String logThreadName = "velmar";

    public String version = "ImgoMediaPlayer for Android 5.8.7 20241106";

    public boolean isBuffered = false;
    public MgtvPlayerDataSource dataSource;
    public IMGTVMediaDataSource mediaDataSource;
    public String sourceUrl;
    public RtmpDataSource rtmpDataSource;

    public String connectTimeout = "5000000";
    public String dataTimeout = "10000000";
    public long bufferedTime = 0L;
    public long maxBufferSize = 0L;
    public long bufferTimeMs = 0L;
    public long bufferingTimeout = 0L;
    public IDrmSession drmSession;
    public int errorCode = 0;
    public int errorType = 0;
    public int bufferSizeKb = 48;
    public int threadCount = 8;

    public PreferencesUtil prefs;
    public PlayerConfig playerConfig;
    public Context context = null;

    public ImgoMediaPlayerLib nativePlayer = null;
    public int playerType = 1;

    public boolean customProtocol = false;

    public int loopCount = 0;
    public int audioRenderType = 0;
    public int retryCount = 0;
    public boolean isBuffering = false;
    public boolean isFirstFrame = false;
    public boolean isLive = false;
    public boolean isAudioOnly;
    public boolean videoDisabled = false;
    public int audioSessionId = 0;

    public long bufferMode = 2L;

    public boolean autoPlay = true;
    public boolean disableBufferingTimeoutAfterFirstFrame = false;
    public boolean autoSwitchDecoder = true;

    public int addrInfoType = 1;
    public String addrInfoTimeout = "0";
    public int dnsCacheEnable = 0;
    public String dnsCacheTimeout = "-1";
    public int dnsCacheClear = 0;
    public int dnsAsyncEnable = 0;
    public int decodeState = 0;
    public boolean avDecoderStartDisabled = false;
    public boolean autoRotate = false;
    public boolean flowReport = false;
    public String flowTsFlag = "";
    public boolean forceHwDecoder = false;
    public int amcKeyframeBackup = 1;

    public int loopMode = 0;
    public int prepareStartPos = 0;
    public int liveStartIndex = 0;
    public int cacheSize = 0;

    public int decoderType = 0;

    public long videoStartTime = -1L;

    public long lastReportTime = 0L;
    public int blackCounter = 0;
    public boolean httpKeepAlive = false;

    public boolean isReleased = false;

    public MgtvPlayerListener.OnInfoListener infoListener;
    public MgtvPlayerListener.OnSourceNetHandledListener sourceNetHandledListener;

    public PlayerBackend player = null;
    public ReportParams reportParams;
    /**
     * 点播倍速播放模式
     */
    public boolean speedPlayMode = false;

    /**
     * 是否启用精准seek功能
     */
    public boolean accurateSeek = false;


    public int accurateSeekKeyFrameInterval = 1000;

    public boolean checkKeyTsDisabled = false;

    public boolean completedSeekTo = false;
    public MgtvMediaPlayer mediaPlayer;
    public float playbackSpeed;

    public int downloadSpeed = 0;

    public String cachedUrl;
    public int p2pTaskId = -1;
    public IP2pTask p2pTask = null;
    public String p2pUrl = null;
    public String currentUrl = null;
    public String primarySource;
    public boolean freeDnsEnabled = false;
    public HostResolver.ResolveMode dnsMode = HostResolver.ResolveMode.NORMAL;
    public List<MgtvDrmParams.DrmInfo> drmInfoList;
    public boolean seekWithinSegment = false;
    public boolean frameImageMode = false;
    public boolean reconfigOnKeyframe = false;
    public int asyncBackwardsCapacity;
    public int asyncForwardsCapacity;
    public boolean isDrmPrepared = false;
    public boolean isNetworkOk = false;
    public boolean isCompleted2 = false;
    public boolean isAudioEnabled = false;
    public boolean isHttpsEnabled = false;
    public boolean hlsSkipTsErrorCompleted = false;
    public boolean contextModifyError = false;
    public int decodeMode = 0;
    public boolean mediacodecEnabled = false;
    public boolean audioTimestampPending = false;
    public boolean codecFlushRecreate = false;
    public boolean resumePending = false;
    public boolean hardwarePlayback = false;
    public boolean hdjMode = false;
    public boolean buffered = false;
    public boolean isP2pTaskRunning = false;

    /**
     * Attaches a source. It resets per-source state, writes every native option when playerType is
     * 1 or 2 and nativePlayer exists, then picks the data source by URL prefix and downloadSpeed.
     * The options must be set before the backend's setDataSource, which is why the option block
     * comes first. A null path throws a NullPointerException at the startsWith checks near the
     * end.
     */
    public void setDataSource2(String path) throws IllegalArgumentException, SecurityException,
            IllegalStateException, IOException
    {
        String url = path;
        buffered = false;

        currentUrl =url;
        // primarySource is captured only while downloadSpeed is 0. A later call made in another
        // mode keeps the first URL, and the p2p branch below opens that URL, not the current path.
        if (downloadSpeed == 0) {
            primarySource = path;
        }
        cachedUrl = null;

        // The previous p2p task and data source are dropped before any option is written, so state
        // from the last source cannot carry into this one.
        resetP2pTask();
        releaseDataSource();

        setP2psLevel(downloadSpeed);

        // bufferedTime keeps the first start timestamp. Later calls leave it alone unless
        // something else resets it to 0.
        if (bufferedTime == 0) {
            bufferedTime = System.currentTimeMillis();
        }

        if (playerType == 1 || playerType == 2) {
            if (nativePlayer != null) {
                // These option values come from fields whose names differ from the option keys,
                // for example skip_loop_filter gets bufferSizeKb, which is 48 by default. They are
                // passed through exactly as stored.
                nativePlayer.setOption(2, "skip_loop_filter",
                        bufferSizeKb);
                nativePlayer.setOption(2, "skip_frame",
                        errorType);
                nativePlayer.setOption(4, "framedrop",
                        threadCount);

                if (playerType == 1) {
                    DebugLog.i(getLogTag(),"------velmar----set to Imgomediaplayer ffmpeg");
                    version = playerConfig.getUserAgent(context, 1);

                } else {
                    // Below API 16 the mediacodec request falls back to playerType 1. The listener
                    // gets onInfo(5, 501) so callers can see the switch, and every later
                    // playerType check in this method sees the downgraded value.
                    if (!BuildHelper.isApi16_JellyBeanOrLater()) {
                        DebugLog.i(getLogTag(),"------velmar--mediacodec--set to Imgomediaplayer ffmpeg");
                        playerType = 1;
                        version = playerConfig.getUserAgent(context, 1);
                        if (infoListener != null)
                            infoListener.onInfo(5, 501);
                    } else {
                        DebugLog.i(getLogTag(),"------velmar----set to Imgomediaplayer mediacodec");
                        nativePlayer.setOption(4, "overlay-format", 842225234L);
                        version = playerConfig.getUserAgent(context, 2);
                    }
                }

                int checkVsr = NetPlayConfig.getPlayCheckVsrVulkan();
                DebugLog.i(getLogTag(),"velmar enable_imgovsr " + hardwarePlayback + ", checkVsr:" + checkVsr);

                // On x86 builds both the enhancement path and its check are forced off, whatever
                // the config returned.
                if (BuildHelper.supportX86()) {
                    hardwarePlayback = false;
                    checkVsr = 0;
                }

                if (hardwarePlayback) {
                    DebugLog.i(getLogTag(), "velmar imgovsr_is_supported " + ImgoVsrApi.imgovsr_is_supported() + ", imgovsr_get_version:" + ImgoVsrApi.imgovsr_get_version());
                    // Enhancement is enabled only when the library reports a version other than
                    // "none". isDrmPrepared is set here as a side effect, and it later forces the
                    // opengles overlay and enable_mediacodec_sw = 2.
                    if (!"none".equals(ImgoVsrApi.imgovsr_get_version())) {
                        nativePlayer.setOption(4, "enable_imgovsr", 1);
                        isDrmPrepared = true;
                    } else {
                        nativePlayer.setOption(4, "enable_imgovsr", 0);
                    }
                } else {
                    nativePlayer.setOption(4, "enable_imgovsr", 0);
                }

                nativePlayer.setOption(4, "enable_check_imgovsr", checkVsr);


                if (loopCount == 1) {
                    DebugLog.i(getLogTag(),"------velmar----set to video render type opengles");
                    nativePlayer.setOption(4,
                            "overlay-format", 1397050439L);
                } else {
                    // Uses the opengles overlay when isDrmPrepared was set above, or when software
                    // rendering is requested with playerType 1. Otherwise it uses the other
                    // overlay value. Either branch replaces the overlay-format written earlier for
                    // mediacodec.
                    if (isDrmPrepared || ((hardwarePlayback || NetPlayConfig.isEnableSWOpengl()) && playerType == 1)) {
                        DebugLog.i(getLogTag(), "------velmar--EnableMediacodecSW--change to video render type opengles");
                        nativePlayer.setOption(4,
                                "overlay-format", 1397050439L);
                    } else {
                        DebugLog.i(getLogTag(),"------velmar----set to video render type Anativewindow");
                        nativePlayer.setOption(4,
                                "overlay-format", 842225234L);
                    }
                }



                if ( audioRenderType == 1) {
                    DebugLog.i(getLogTag(),"------velmar----set to audio render type opensles");
                    nativePlayer.setOption(4,
                            "opensles", 1);
                } else {
                    DebugLog.i(getLogTag(),"------velmar----set to audio render type audiotrack");
                    nativePlayer.setOption(4,
                            "opensles", 0);
                }

                // Only a PlayerEngineWrapper backend asks the native side to release the surface
                // itself.
                if (player instanceof PlayerEngineWrapper){
                    nativePlayer.setOption(4,
                            "inside-release-surface", 1);
                }else{
                    nativePlayer.setOption(4,
                            "inside-release-surface", 0);
                }

                if(seekWithinSegment){
                    nativePlayer.setOption(1, "seek_within_segment", 1);
                }

                if (version != null){
                    nativePlayer.setOption(1, "user_agent", version);
                }

                DebugLog.i(getLogTag(),"setDataSource connecttimeout" + connectTimeout + ",dataTimeout:" + dataTimeout);
                // The timeouts are string microsecond values: "5000000" is 5 s for open and
                // "10000000" is 10 s for data. The p2p branch parses the same strings with
                // NumericUtil.parseInt.
                if (dataTimeout != null) {
                    nativePlayer.setOption(1, "timeout", dataTimeout);
                }
                if (connectTimeout != null) {
                    nativePlayer.setOption(1, "open_timeout", connectTimeout);
                }

                // Audio-only sources also turn on accurateSeek, so the enable-accurate-seek option
                // written further down reflects this.
                if (isAudioUrl(url)  || videoDisabled){
                    nativePlayer.setOption(4,
                            "video-disable", 1);
                    accurateSeek = true;
                }

                // indexOf(...) > 0 ignores a match at position 0, so a URL that starts with
                // ".h264" does not disable audio.
                if (url != null
                        && (url.indexOf(".h264") > 0 || url.indexOf(".hevc") > 0)) {
                    nativePlayer.setOption(4,
                            "audio-disable", 1);
                }
                if (frameImageMode) {
                    nativePlayer.setOption(4,
                            "audio-disable", 1);
                    nativePlayer.setOption(4,
                            "get_frame_image_mode", 1);
                    nativePlayer.setOption(4,
                            "packet-buffering", 0);
                }
                if (url != null && (url.indexOf(".concat") > 0 || url.indexOf(".ffconcat") > 0)) {
                    nativePlayer.setOption(1,
                            "safe", 0);
                }
                if (maxBufferSize > 0) {
                    nativePlayer.setOption(4,
                            "max-buffer-size", maxBufferSize);
                }
                if (bufferTimeMs > 0) {
                    nativePlayer.setOption(4,
                            "max-buffer-time", bufferTimeMs);
                }

                if (reconfigOnKeyframe) {
                    nativePlayer.setOption(4,
                            "mediacodec-reconfig-keyframe", 1);
                }

                // The flag is inverted here: customProtocol true sends 0, and the tcp hook is
                // installed only when customProtocol is false.
                if(customProtocol){
                    nativePlayer.setOption(
                            4,
                            "enable-custom-protocol", 0);
                }else{
                    nativePlayer.setOption(
                            4,
                            "enable-custom-protocol", 1);
                    nativePlayer.setOption(
                            1,
                            "http-tcp-hook", "imgotcphook");
                }


                // Every scheme the native side may open has to be on this list. A new wrapper
                // prefix such as "mgtvio:" used below fails to open unless it is added here.
                nativePlayer.setOption(1,
                        "protocol_whitelist", "cache,crypto,file,http,https,mgtvmediadatasource,imgohlsds,imgohttphook,imgotcphook,pipe,rtp,srtp,tcp,tls,udp,udplite,rtmp,data,imgoasync,mgtvjsource,mgtvcrypto,mgtvdrmcrypto,mgtvio");


                // no-time-adjust normally carries audioSessionId. For local m3u8 it is overwritten
                // with 1 further down, and the later write wins.
                nativePlayer.setOption(
                        4,
                        "no-time-adjust", audioSessionId);


                if (bufferingTimeout > 0) {
                    nativePlayer.setOption(4,
                            "max-buffering-timeout-time", bufferingTimeout);
                }



                if (errorCode > 0){
                    nativePlayer.setOption(1,
                            "skip_ts_num", errorCode);
                }

                // autoPlay true disables the timeout before the first frame. Not autoplaying
                // enables it.
                if(autoPlay){
                    nativePlayer.setOption(4,
                            "enable-timeout-before-frame", 0);
                }else{
                    nativePlayer.setOption(4,
                            "enable-timeout-before-frame", 1);
                }

                if(disableBufferingTimeoutAfterFirstFrame){
                    nativePlayer.setOption(4,
                            "enable-timeout-after-frame", 0);
                }else{
                    nativePlayer.setOption(4,
                            "enable-timeout-after-frame", 1);
                }


                if(autoSwitchDecoder){
                    nativePlayer.setOption(4,
                            "enable-imgohlsds-protocol", 1);
                    if(customProtocol){
                        nativePlayer.setOption(4,
                                "enable-handle-resolution-change", 1);
                    }
                    if(httpKeepAlive){
                        nativePlayer.setOption(1,
                                "keep-alive", 1);
                    }else{
                        nativePlayer.setOption(1,
                                "keep-alive", 0);
                    }
                    // 域名解析模式：1: free dns,  other: normal
                    if (freeDnsEnabled && dnsMode == HostResolver.ResolveMode.FREE_HTTP_DNS) {
                        nativePlayer.setOption(1,
                                "ds_http_dns", 1);
                    } else {
                        nativePlayer.setOption(1,
                                "ds_http_dns", 0);
                    }
                }
                else{
                    nativePlayer.setOption(4,
                            "enable-imgohlsds-protocol", 0);
                }

                if (speedPlayMode) {
                    nativePlayer.setOption(4,
                            "speed-play-mode", 1);
                }else{
                    nativePlayer.setOption(4,
                            "speed-play-mode", 0);
                }

                if (accurateSeek) {
                    nativePlayer.setOption(4,
                            "enable-accurate-seek", 1);
                }else{
                    nativePlayer.setOption(4,
                            "enable-accurate-seek", 0);
                }

                nativePlayer.setOption(4, "max-key-frame-interval", accurateSeekKeyFrameInterval);

                nativePlayer.setOption(1, "addrinfo_type", addrInfoType);
                nativePlayer.setOption(1, "addrinfo_timeout", addrInfoTimeout);
                nativePlayer.setOption(1, "dns_cache_enable", dnsCacheEnable);
                nativePlayer.setOption(1, "dns_cache_timeout", dnsCacheTimeout);
                nativePlayer.setOption(1, "dns_cache_clear", dnsCacheClear);
                nativePlayer.setOption(1, "dns_async_enable", dnsAsyncEnable);

                nativePlayer.setOption(4,
                        "start-on-prepared", decodeState);

                if (avDecoderStartDisabled) {
                    nativePlayer.setOption(4, "play-on-started", 0);
                } else {
                    nativePlayer.setOption(4, "play-on-started", 1);
                }

                if (isLive) {
                    nativePlayer.setOption(4, "enable-seek-keyframe", 1);
                } else {
                    nativePlayer.setOption(4, "enable-seek-keyframe", 0);
                }

                if (autoRotate) {
                    nativePlayer.setOption(4, "mediacodec-auto-rotate", 1);
                    nativePlayer.setOption(4, "avfilter-auto-rotate", 1);
                } else {
                    nativePlayer.setOption(4, "mediacodec-auto-rotate", 0);
                    nativePlayer.setOption(4, "avfilter-auto-rotate", 0);
                }

                // 线程名字
                nativePlayer.setOption(4, "log_thread_name", logThreadName);

                if (flowReport) {
                    nativePlayer.setOption(1, "enable_flow_report", 1);
                    // Replaces an empty or null flag with "", so a null string is never passed as
                    // the option value.
                    if (StringUtil.isEmpty(flowTsFlag)) {
                        flowTsFlag = "";
                    }
                    nativePlayer.setOption(1, "flow_ts_flag", flowTsFlag);
                } else {
                    nativePlayer.setOption(1, "enable_flow_report", 0);
                }


                if (forceHwDecoder) {
                    nativePlayer.setOption(4, "only_hw", 1);
                } else {
                    nativePlayer.setOption(4, "only_hw", 0);
                }


                if (isHttpsEnabled) {
                    nativePlayer.setOption(4, "enable_imgomuxing", 1);
                } else {
                    nativePlayer.setOption(4, "enable_imgomuxing", 0);
                }

                nativePlayer.setOption(4,
                        "enable-amc-keyframe-backup", amcKeyframeBackup);
                if(hlsSkipTsErrorCompleted){
                    nativePlayer.setOption(4, "enable_skip_ts_error", 1);
                }else{
                    nativePlayer.setOption(4, "enable_skip_ts_error", 0);
                }

                // Reads the global config on each call and stores the result, so the field always
                // matches the last source set.
                contextModifyError = NetPlayConfig.isCtxModifyErrEnable();
                if(contextModifyError){
                    nativePlayer.setOption(4, "enable_context_modify_error", 1);
                }else{
                    nativePlayer.setOption(4, "enable_context_modify_error", 0);
                }

                if (UrlUtil.isLocal(url) && UrlUtil.isM3u8(url)) {
                    nativePlayer.setOption(1, "md5r_check_type", decodeMode);
                    nativePlayer.setOption(4, "no-time-adjust", 1);
                } else {
                    nativePlayer.setOption(1, "md5r_check_type", 0);
                }

                // audioTimestampPending follows mediacodecEnabled and then drives
                // enable_mgtvcodec_flush_check below.
                if (mediacodecEnabled) {
                    audioTimestampPending = true;
                    nativePlayer.setOption(4, "enable_mgtvmediacodec", 1);
                } else {
                    audioTimestampPending = false;
                    nativePlayer.setOption(4, "enable_mgtvmediacodec", 0);
                }

                // Extra AAC audio applies only to def "101" with an aac stream. It needs
                // mediaPlayer and its data source info to already exist, so on a first call with
                // no mediaPlayer both flags are false.
                boolean enable_AAC = NetPlayConfig.isAACExAudioEnable() && reportParams != null
                        && "101".equalsIgnoreCase(reportParams.getDef())
                        && mediaPlayer != null && mediaPlayer.getDataSourceInfo() != null
                        && "aac".equalsIgnoreCase(mediaPlayer.getDataSourceInfo().getAudioFormat());

                boolean enable_Wanos = NetPlayConfig.isWanosAudioInnerEnable() && mediaPlayer != null && mediaPlayer.getDataSourceInfo() != null
                        && "wanos".equalsIgnoreCase(mediaPlayer.getDataSourceInfo().getAudioFormat());

                resumePending = enable_AAC || enable_Wanos;
                // OTT builds always turn the audio option on, whatever the format checks gave.
                if(Constants.FOR_OTT){
                    resumePending = true;
                }

                DebugLog.i(getLogTag(),"enable_imgoWanosaudio: " + resumePending + ",WanosV2Enable: " + NetPlayConfig.getConfigWanosV2Enable() + ",WanosVersion: " + NetPlayConfig.getConfigWanosVersion() + ",mIsSpatializerEnable: " + NetPlayConfig.isSpatializerEnable());

                if (resumePending) {
                    nativePlayer.setOption(4, "enable_imgoWanosaudio", 1);
                } else {
                    nativePlayer.setOption(4, "enable_imgoWanosaudio", 0);
                }

                // Any entry in the flush blacklist turns on codec recreation for every source, not
                // only matching devices.
                if (!MediaCodecHelp.sFlushCodecBlackList.isEmpty()) {
                    DebugLog.i(TAG, "flush in blacklist EnableCodecFlushRecreate");
                    codecFlushRecreate = true;
                } else {
                    codecFlushRecreate = false;
                }

                if (audioTimestampPending) {
                    nativePlayer.setOption(4, "enable_mgtvcodec_flush_check", 1);
                } else {
                    nativePlayer.setOption(4, "enable_mgtvcodec_flush_check", 0);
                }

                if (codecFlushRecreate) {
                    nativePlayer.setOption(4, "enable_codec_flush_recreate", 1);
                } else {
                    nativePlayer.setOption(4, "enable_codec_flush_recreate", 0);
                }

                // Hooked live URLs get low-latency settings: no packet buffering for rtmp/flv,
                // start on prepare, a 2-picture queue, and for ffmpeg a frame skip with a 25 fps
                // cap. start-on-prepared replaces the decodeState value written earlier.
                if(url.startsWith("imgolivehook:")){
                    if (url.indexOf("rtmp://") != -1 || (url.indexOf(".flv") != -1)) {
                        nativePlayer.setOption(4, "packet-buffering", 0);
                    }
                    nativePlayer.setOption(
                            4,"start-on-prepared", 1);
                    nativePlayer.setOption(
                            4,"video-pictq-size", 2);

                    if (playerType == 1) {
                        nativePlayer.setOption(
                                2, "skip_frame", 8);
                        nativePlayer.setOption(
                                4, "max-fps", 25);
                    }
                }

                nativePlayer.setOption(1, "live_start_index",
                        liveStartIndex);

                // isReleased forces player mode 1 with low latency, overriding any cacheSize set
                // earlier.
                if(isReleased){
                    cacheSize = 1;
                    nativePlayer.setOption(4,
                            "enable-live-lowlantacy", 1);
                }

                nativePlayer.setOption(4, "enable-player-mode", cacheSize);

                // In mode 3, resolution change handling is 2 or 3 depending on isAudioEnabled when
                // isCompleted2 is set, and 1 otherwise.
                if(cacheSize == 3) {
                    if (isCompleted2) {
                        if (isAudioEnabled) {
                            nativePlayer.setOption(4,
                                    "enable-handle-resolution-change", 2);
                        } else {
                            nativePlayer.setOption(4,
                                    "enable-handle-resolution-change", 3);

                        }
                    } else {
                        nativePlayer.setOption(4,
                                "enable-handle-resolution-change", 1);

                    }
                }

                if (cacheSize == 2) {
                    nativePlayer.setOption(
                            4,
                            "enable-handle-resolution-change", 1);

                    nativePlayer.setOption(
                            1, "loop_mode_enable",
                            loopMode);
                }

                // Accepts a start time from 0 up to just under 604800000000, which is one week if
                // the unit is microseconds. Having one moves fast mode 0 to 2 and 1 to 3.
                // decoderType is changed in place, so a second call with the same fields finds 2
                // or 3 and keeps it.
                if (videoStartTime >= 0 && videoStartTime < 604800000000l){
                    nativePlayer.setOption(
                            1, "video_start_time",
                            videoStartTime);
                    if(decoderType == 0){
                        decoderType = 2;
                    }else if(decoderType == 1){
                        decoderType = 3;
                    }

                }
                nativePlayer.setOption(1, "enable_mgtv_fast_mode",
                        decoderType);

                int drm_type = 0;

                // DRM config types "4", "5" and "6" map to drm_type 2, and any other present
                // config maps to 1. Type 2 also turns off play-on-started, overriding
                // avDecoderStartDisabled.
                if (drmSession != null && drmSession.getSessionConfig() != null) {
                    if ("4".equalsIgnoreCase(drmSession.getSessionConfig().drmType)
                            || "5".equalsIgnoreCase(drmSession.getSessionConfig().drmType)
                            || "6".equalsIgnoreCase(drmSession.getSessionConfig().drmType)) {
                        drm_type = 2;
                    } else {
                        drm_type = 1;
                    }
                }
                DebugLog.i(getLogTag(), "set drm_type:" + drm_type);
                nativePlayer.setOption(1, "drm_type", drm_type);
                nativePlayer.setOption(4, "drm_type", drm_type);
                if (drm_type == 2) {
                    nativePlayer.setOption(4,
                            "play-on-started", 0);
                }

                // Only the first entry's drmType is passed. An empty or null list sends 0.
                if (drmInfoList != null && drmInfoList.size() > 0) {
                    nativePlayer.setOption(4,
                            "drm_flag", drmInfoList.get(0).drmType);
                } else {
                    nativePlayer.setOption(4,
                            "drm_flag", 0);
                }

                if (prepareStartPos > 0) {
                    nativePlayer.setOption(1, "prepare_start_pos",
                            prepareStartPos);
                    nativePlayer.setOption(4, "prepare_start_pos",
                            prepareStartPos);
                    DebugLog.i(getLogTag(), "velmar prepare_start_pos:" + prepareStartPos + ",enable_mgtv_fast_mode:" + decoderType);
                }

                // Written after prepareStartPos, so when both are positive lastReportTime replaces
                // the layer-1 prepare_start_pos, and it also sets seek-at-start.
                if (lastReportTime > 0) {
                    nativePlayer.setOption(1, "prepare_start_pos",
                            lastReportTime);
                    nativePlayer.setOption(4,
                            "seek-at-start", lastReportTime);
                    DebugLog.i(getLogTag(), "velmar prepare_start_pos(seek):" + lastReportTime + ",enable_mgtv_fast_mode:" + decoderType);
                }

                // The "mgtvio:" prefix sends reads through the mgtvio protocol. It must stay on
                // the whitelist above.
                if(!customProtocol || autoSwitchDecoder){
                    if(isBuffered){
                        nativePlayer.setOption(1,
                                "imgoplayer-url", "mgtvio:" + url);
                    }else{
                        nativePlayer.setOption(1,
                                "imgoplayer-url", url);
                    }

                }
                // Retries always turn the key-ts check off. checkKeyTsDisabled turns it off in
                // every case, because the later write wins.
                if (reportParams != null
                        && "1".equalsIgnoreCase(reportParams.getIstry())) {
                    nativePlayer.setOption(4,
                            "enable_check_key_ts_num", 0);
                    nativePlayer.setOption(1,
                            "is_retry", 1);
                }else{
                    nativePlayer.setOption(4,
                            "enable_check_key_ts_num", 1);
                    if(checkKeyTsDisabled){
                        nativePlayer.setOption(4,
                                "enable_check_key_ts_num", 0);
                    }
                }
                if(checkKeyTsDisabled){
                    nativePlayer.setOption(4,
                            "enable_check_key_ts_num", 0);
                }

                if(completedSeekTo){
                    nativePlayer.setOption(4,
                            "enable_completed_seekto", 1);
                }else{
                    nativePlayer.setOption(4,
                            "enable_completed_seekto", 0);
                }

                if (isDrmPrepared) {
                    nativePlayer.setOption(4, "enable_mediacodec_sw", 2);
                } else {
                    nativePlayer.setOption(4, "enable_mediacodec_sw", 0);
                }

                if (isNetworkOk) {
                    nativePlayer.setOption(4, "enable_mediacodec_sw_mark", 1);
                } else {
                    nativePlayer.setOption(4, "enable_mediacodec_sw_mark", 0);
                }

                nativePlayer.setOption(1,"icy", 0);

                nativePlayer.setLogReport(PlayerConfig.use_report_level, PlayerConfig.use_log_level);

                nativePlayer.setCrashRecordPath(PlayerConfig.Crash_Path);

                if (playerType == 2) {
                    nativePlayer.setOption(4,
                            "mediacodec", 1);
                    // Each missing preference defaults to true, so profiles stay enabled unless
                    // they were stored as false.
                    if (!prefs.getBoolean("prekey_h264_support_high", true)) {
                        DebugLog.i(getLogTag(), "------velmar----set mediacodec_avchigh to 0");
                        nativePlayer.setOption(4,
                                "mediacodec_avchigh", 0);
                    }
                    if (!prefs.getBoolean("prekey_h264_support_main", true)) {
                        DebugLog.i(getLogTag(), "------velmar----set mediacodec_avcmain to 0");
                        nativePlayer.setOption(4,
                                "mediacodec_avcmain", 0);
                    }
                    if (!prefs.getBoolean("prekey_h264_support_base", true)) {
                        DebugLog.i(getLogTag(), "------velmar----set mediacodec_avcbase to 0");
                        nativePlayer.setOption(4,
                                "mediacodec_avcbase", 0);
                    }
                    if (!prefs.getBoolean("prekey_h265_support", true)) {
                        DebugLog.i(getLogTag(), "------velmar----set mediacodec_hevc to 0");
                        nativePlayer.setOption(4,
                                "mediacodec_hevc", 0);
                    }


                } else {
                    nativePlayer.setOption(4,
                            "mediacodec", 0);
                }


                if (asyncBackwardsCapacity > 0) {
                    nativePlayer.setOption(1, "imgoasync-backwards-capacity",
                            asyncBackwardsCapacity);
                }
                if (asyncForwardsCapacity > 0) {
                    nativePlayer.setOption(1, "imgoasync-forwards-capacity",
                            asyncForwardsCapacity);
                }
                // Commits every option above, so it must run before the data source calls below.
                applyOptions();
            }
        }
        // The 25-character prefix is removed to get the raw rtmp URL. p2p is reset and
        // downloadSpeed goes to 0 for this path.
        if(url.startsWith("ImgoRtmpIMediaDataSource:")){
            if(rtmpDataSource == null){
                rtmpDataSource = new RtmpDataSource();
            }
            setP2psLevel(0);
            rtmpDataSource.setUrl(url.substring(25));
            downloadSpeed = 0;
            player.setDataSource(rtmpDataSource);
            DebugLog.i(getLogTag(),"setDataSource RtmpIMediaDataSource");
        }else{
            PlayerBackend backend = getBackend();
            if(backend instanceof ImgoMediaPlayerLib){
                // While a p2p task runs, local paths are read through a FileDataSource tied to
                // p2pTaskId. Mode 1 is used when isBuffered is set.
                if(isP2pTaskRunning && (url.startsWith("file:") || url.startsWith("/"))){
                    FileDataSource dataSource = new FileDataSource(url,p2pTaskId);
                    mediaDataSource = dataSource;
                    if (isBuffered) {
                        ((ImgoMediaPlayerLib)backend).setDataSource(dataSource,1);
                        DebugLog.i(getLogTag(), "setDataSource MGTVDataSourceLocal io");
                    } else {
                        ((ImgoMediaPlayerLib)backend).setDataSource(dataSource);
                        DebugLog.i(getLogTag(), "setDataSource MGTVDataSourceLocal");
                    }
                }
                else if(downloadSpeed == 3
                        && dataSource instanceof MgtvByteBufferPlayerDataSource){
                    MgtvByteBufferPlayerDataSource mgtvByteBufferPlayerDataSource = (MgtvByteBufferPlayerDataSource)dataSource;

                    ByteBufferDataSource byteBufferDataSource = new ByteBufferDataSource(mgtvByteBufferPlayerDataSource.getBufferMap(),mgtvByteBufferPlayerDataSource.getPath());
                    byteBufferDataSource.setLogTag("main");
                    mediaDataSource = byteBufferDataSource;
                    nativePlayer.setOption(1,
                            "imgoplayer-url", "mgtvio:" + url);
                    ((ImgoMediaPlayerLib)backend).setDataSource(byteBufferDataSource,1);
                }
                else if ((downloadSpeed == 2) && (p2pTask != null) && (UrlUtil.isM3u8(primarySource))) {
                    if (!com.rallerel.media.p2p.P2pMgr.isTaskExist(p2pTask)) {
                        //p2p任务已经销毁
                        downloadSpeed = 0;
                        if (reportParams != null) {
                            reportParams.setP2ps(3);
                        }
                        setUrlOption(url, p2pTaskId);
                        backend.setDataSource(url);
                        DebugLog.i(getLogTag(), "setDataSource1 NORMAL" + " path:" + url);


                    } else {
                        MGTVP2pDirectMediaDataSource.Config config = new MGTVP2pDirectMediaDataSource.Config();
                        // The timeout strings are parsed again here, so a non-numeric value
                        // affects this config as well as the native options.
                        config.setConnectTimeOutUs(NumericUtil.parseInt(connectTimeout)).setReciveDataTimeOutUs(NumericUtil.parseInt(dataTimeout));
                        nativePlayer.setOption(4, "video-source-type", p2pTaskId);
                        MGTVP2pDirectMediaDataSource dataSource = new MGTVP2pDirectMediaDataSource(this, primarySource, p2pTaskId, p2pTask.getImgoTask(), config);
                        dataSource.setLogTag("main");
                        mediaDataSource = dataSource;
                        dataSource.setInfoListener(new IMGTVMediaDataSource.IInfoListener() {
                            @Override
                            public void onSourceInfoUpdate(Object sourceInfo) {
                                String cdnip = P2pMgr.getCdnIpFromSourceInfo(sourceInfo);
                                if (MediaPlayerCore.getMediaPlayer(MediaPlayerCore.this) != null) {

                                    DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this) ,"setDataSource onSourceInfoUpdate cdnip:" + cdnip);
                                    MediaPlayerCore.getMediaPlayer(MediaPlayerCore.this).setLastIP(cdnip);

                                }
                            }
                        });
                        ((ImgoMediaPlayerLib)backend).setDataSource(dataSource);
                        DebugLog.i(getLogTag(), "setDataSource MGTVP2pDirectMediaDataSource");
                    }
                } else {
                    // A p2p mode that could not be served falls back to 0 and is reported as p2ps
                    // 3 before the plain URL is set.
                    if(downloadSpeed == 2){
                        downloadSpeed = 0;
                        if(reportParams != null){
                            reportParams.setP2ps(3);
                        }
                    }
                    setUrlOption(url, p2pTaskId);
                    backend.setDataSource(url);
                    DebugLog.i(getLogTag(), "setDataSource2 " + getPlayerTypeName(downloadSpeed));
                    DebugLog.d(getLogTag(), "path:" + url);
                }
            }else{
                if(downloadSpeed == 2){
                    downloadSpeed = 0;
                    if(reportParams != null){
                        reportParams.setP2ps(3);
                    }
                }
                setUrlOption(url, p2pTaskId);
                player.setDataSource(url);
                DebugLog.i(getLogTag(), "setDataSource3 " + getPlayerTypeName(downloadSpeed)+" path:" + url);
            }
        }
    }
}
