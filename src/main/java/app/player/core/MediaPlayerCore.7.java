package app.player.core;
import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.player.helper.BuildHelper;
import com.rallerel.media.player.libnative.ImgoMediaPlayerLib;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.utils.UrlUtil;

public class MediaPlayerCore {

    public int asyncBackwardsCapacity;
    public int asyncForwardsCapacity;
    public MgtvPlayerListener.OnSourceNetHandledListener sourceNetHandledListener;

    public String connectTimeout = "5000000";
    public String dataTimeout = "10000000";

    /**
     * The default of 2 applies until config key 201507063 overrides it. The key stores the raw
     * argument with no range check.
     */
    public long bufferMode = 2L;
    public long bufferedTime = 0L;
    public long maxBufferSize = 0L;
    public long bufferTimeMs = 0L;
    /**
     * This is null until a backend is attached. setAudioStreamType dereferences it without a
     * check.
     */
    public PlayerBackend player = null;

    public int loopCount = 0;
    public int retryCount = 0;
    public boolean audioOnly = false;
    public boolean isBuffering = false;
    public boolean isFirstFrame = false;
    public boolean hlsSeekWithinSegment = false;
    public boolean customProtocol = false;
    public int audioSessionId = 0;

    public boolean autoPlay = true;
    public boolean disableBufferingTimeoutAfterFirstFrame = false;
    public boolean autoSwitchDecoder = true;
    public boolean isReleased2 = false;

    public boolean httpKeepAlive = false;
    public boolean isInitialized = false;
    /**
     * The default of 1000 applies until config key 2017051801 overrides it.
     */
    public int accurateSeekKeyFrameInterval = 1000;
    /**
     * This stays within 0 to 2 because setConfig rejects values outside that range.
     */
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
    public int playbackMode = 0;
    public int loopMode = 0;
    public int bitrateKbps = 0;
    /**
     * The default of 48 applies until config key 2016021701 overrides it.
     */
    public int bufferSizeKb = 48;
    public int errorType = 0;
    /**
     * The default of 8 applies until config key 2016021703 overrides it.
     */
    public int threadCount = 8;
    public long startPostion = 0L;
    public int hlsSkipTsNum = 0;
    public boolean autoRotate = false;
    public boolean flowReport = false;
    public boolean forceHwDecoder = false;
    public boolean isHttpsEnabled = false;
    public int amcKeyframeBackup = 1;
    public boolean hlsSkipTsErrorCompleted = false;
    public boolean contextModifyError = false;
    public int decodeMode = 0;
    public boolean mediacodecEnabled = false;
    public boolean codecFlushRecreate = false;
    public boolean audioTimestampPending = false;
    public boolean isReleased = false;
    public boolean hardwarePlayback = false;
    public boolean hdjMode = false;
    public boolean errorHandled = false;

    public boolean checkKeyTsDisabled = false;
    public boolean completedSeekTo = false;
    public boolean finished = false;
    public boolean isCacheHit = false;
    public boolean mediacodecSwRender = false;
    public boolean mediacodecSwRenderMark = false;
    public String cachedUrl;
    public boolean isDrmEnabled;

    // Stores a player option identified by its numeric config key and logs the new value.
    public void setConfig(int arg_type, int arg_value) {
        // Each case maps one numeric config key to one field. Keys not listed only log an error
        // and change no state, so a caller can probe an option without side effects.
        switch (arg_type) {
            case 201507063:
                bufferMode = arg_value;
                DebugLog.d(getLogTag(), "setConfig reconnect count:" + bufferMode);
                break;
            case 2016010202:
                // arg_value is in megabytes and is stored as bytes. For example, 4 gives 4 * 1024
                // * 1024 = 4194304. The product is computed in int arithmetic before it is widened
                // to the long field.
                maxBufferSize = arg_value * 1024 * 1024;
                DebugLog.d(getLogTag(), "setConfig player max buffer size(MB):" + arg_value);
                break;
            case 2016010201:
                bufferedTime = (long) arg_value;
                DebugLog.d(getLogTag(), "setConfig player max buffer time(ms):" + arg_value);
                break;
            case 2016010204:
                bufferTimeMs = (long) arg_value;
                DebugLog.d(getLogTag(), "setConfig player max buffering timeout time(ms):" + arg_value);
                break;
            case 2016032101:
                startPostion = (long) arg_value;
                DebugLog.d(getLogTag(), "setConfig player seek position(ms) start:" + arg_value);
                break;
            case 2016041201:
                hlsSkipTsNum = arg_value;
                DebugLog.d(getLogTag(), "setConfig hls skip ts num:" + hlsSkipTsNum);
                break;
            case 201507067:
                // For boolean-style keys, only exactly 1 enables the flag. Any other value, such
                // as 2 or -1, disables it.
                if (arg_value == 1) {
                    audioOnly = true;
                    DebugLog.d(getLogTag(), "setConfig player audio type,eg:mp3");
                } else {
                    audioOnly = false;
                }
                break;
            case 201507061:
                // arg_value is scaled by 1000 and stored as a decimal string, the same form as the
                // default. For example, 5000 gives "5000000", which equals the initial
                // connectTimeout.
                connectTimeout = (arg_value * 1000) + "";
                DebugLog.d(getLogTag(), "setConfig connecttimeout(ms):" + arg_value);
                break;
            case 201507062:
                // This uses the same scaling as the connect timeout. For example, 10000 gives
                // "10000000", the initial dataTimeout.
                dataTimeout = (arg_value * 1000) + "";
                DebugLog.d(getLogTag(), "setConfig dataTimeout(ms):" + arg_value);
                break;
            case 201507065:
                loopCount = arg_value;
                DebugLog.d(getLogTag(), "setConfig video render type:" + loopCount);
                break;
            case 201507066:
                retryCount = arg_value;
                DebugLog.d(getLogTag(), "setConfig audio render type:" + retryCount);
                break;
            case 2016021706:
                audioSessionId = arg_value;
                DebugLog.d(getLogTag(), "setConfig player time adjust type:" + audioSessionId);
                break;
            case 2016010203:
                boolean input_imgo_mediacodec_flush_type = (1 == arg_value);
                if (input_imgo_mediacodec_flush_type) {
                    isFirstFrame = true;
                    DebugLog.d(getLogTag(), "setConfig player reconfig surface from key frame for mediacodec");
                } else {
                    isFirstFrame = false;
                }
                break;
            case 2016021702:
                errorType = arg_value;
                DebugLog.d(getLogTag(), "setConfig skip frame type:" + errorType);
                break;
            case 2016021703:
                threadCount = arg_value;
                DebugLog.d(getLogTag(), "setConfig frame drop num:" + threadCount);
                break;
            case 2016021701:
                bufferSizeKb = arg_value;
                DebugLog.i(getLogTag(), "setConfig skip loop filter type:" + bufferSizeKb);
                break;
            case 2018112701:
                loopMode = arg_value;
                DebugLog.d(getLogTag(), "setConfig loopplayer loop mode: " + arg_value);
                break;
            case 2018112702:
                bitrateKbps = arg_value;
                DebugLog.d(getLogTag(), "setConfig player prepare start positon(ms): " + arg_value);
                break;
            case 2018091302:
                liveStartIndex = arg_value;
                DebugLog.d(getLogTag(), "setConfig player live start index : " + arg_value);
                break;
            case 2018100801:
                // Values 1 to 3 select a specific mode. Every other value, including 0 and
                // negatives, falls back to mode 0.
                if (arg_value == 1) {
                    playbackMode = 1;
                    DebugLog.d(getLogTag(), "setConfig player enable live mode ");
                } else if (arg_value == 2) {
                    playbackMode = 2;
                    DebugLog.d(getLogTag(), "setConfig player enable loop mode ");
                } else if (arg_value == 3) {
                    playbackMode = 3;
                    DebugLog.d(getLogTag(), "setConfig player enable smooth mode ");
                } else {
                    playbackMode = 0;
                    DebugLog.d(getLogTag(), "setConfig player enable normal mode ");
                }
                break;
            case 2016021704:
                if (1 == arg_value) {
                    hlsSeekWithinSegment = true;
                    DebugLog.d(getLogTag(), "setConfig player enable seek within segment for hls");
                } else {
                    hlsSeekWithinSegment = false;
                }
                break;
            case 2016021705:
                if (1 == arg_value) {
                    customProtocol = true;
                    DebugLog.d(getLogTag(), "setConfig player disable imgo custom protocol");
                } else {
                    DebugLog.d(getLogTag(), "setConfig player enable imgo custom protocol");
                    customProtocol = false;
                }
                break;
            case 2016060201:
                if (1 == arg_value) {
                    // autoPlay starts as true, so it is turned off only when this key arrives with
                    // a value other than 1.
                    autoPlay = true;
                    DebugLog.d(getLogTag(), "setConfig player disable buffering timeout before first frame!");
                } else {
                    autoPlay = false;
                }
                break;
            case 2016060202:
                if (1 == arg_value) {
                    disableBufferingTimeoutAfterFirstFrame = true;
                    DebugLog.d(getLogTag(), "setConfig player disable buffering timeout after first frame!");
                } else {
                    disableBufferingTimeoutAfterFirstFrame = false;
                }
                break;
            case 2016070401:
                if (1 == arg_value) {
                    // The default is true. Sending any non-1 value turns the flag off.
                    autoSwitchDecoder = true;
                    DebugLog.d(getLogTag(), "setConfig player enable imgo hls datasource protocol!");
                } else {
                    autoSwitchDecoder = false;
                    DebugLog.d(getLogTag(), "setConfig player disable imgo hls datasource protocol!");
                }
                break;
            case 2016081801:
                if (1 == arg_value) {
                    // The flag is forced off below API level 23 even when 1 is requested. Callers
                    // therefore cannot assume that isReleased2 reflects the requested value.
                    if (BuildHelper.getSDKVersion() >= 23) {
                        isReleased2 = true;
                        DebugLog.d(getLogTag(), "setConfig player enable imgo HW speed mode!");
                    } else {
                        isReleased2 = false;
                        DebugLog.d(getLogTag(), "setConfig player enable imgo HW speed mode, but auto disable for not support," +
                                "cur_version:!" + BuildHelper.getSDKVersion());
                    }
                } else {
                    isReleased2 = false;
                    DebugLog.d(getLogTag(), "setConfig player disable imgo HW speed mode!");
                }
                break;
            case 2017031301:
                if (1 == arg_value) {
                    httpKeepAlive = true;
                    DebugLog.d(getLogTag(), "setConfig player enable http keep alive mode");
                } else {
                    httpKeepAlive = false;
                    DebugLog.d(getLogTag(), "setConfig player disable http keep alive mode");
                }
                break;
            case 2017031302:
                if (1 == arg_value) {
                    isInitialized = true;
                    DebugLog.d(getLogTag(), "setConfig player enable imgo accurate seek mode!");
                } else {
                    isInitialized = false;
                    DebugLog.d(getLogTag(), "setConfig player disable imgo accurate seek mode!");
                }
                break;
            case 2017051801:
                accurateSeekKeyFrameInterval = arg_value;
                DebugLog.d(getLogTag(), "setConfig accuate seek key frame interval num:" + accurateSeekKeyFrameInterval);
                break;
            case 2017080701:
                if (1 == arg_value) {
                    isLive = true;
                    DebugLog.d(getLogTag(), "setConfig player enable imgo seek force from key frame mode!");
                } else {
                    isLive = false;
                    DebugLog.d(getLogTag(), "setConfig player disable imgo seek force from key frame mode!");
                }
                break;
            case 2017112301:
                decodeState = arg_value;
                DebugLog.i(getLogTag(), "setConfig player prepared data to start mode:" + decodeState);
                break;
            case 2017122201:
                // The argument is in kilobytes and is stored as bytes. For example, 64 gives
                // 65536.
                asyncBackwardsCapacity = arg_value * 1024;
                DebugLog.d(getLogTag(), "setConfig imgoasync data memory seek backward without seeking,BWSize:" + asyncBackwardsCapacity);
                break;
            case 2017122202:
                // This uses the same kilobyte-to-byte scaling as the backward capacity. For
                // example, 128 gives 131072.
                asyncForwardsCapacity = arg_value * 1024;
                DebugLog.d(getLogTag(), "setConfig imgoasync data memory seek forwards without seeking,BWSize:" + asyncForwardsCapacity);
                break;
            case 2020072201:
                if (1 == arg_value) {
                    avDecoderStartDisabled = true;
                    DebugLog.d(getLogTag(), "setConfig player disable AV decoder start!");
                } else {
                    avDecoderStartDisabled = false;
                    DebugLog.d(getLogTag(), "setConfig player enable AV decoder start!");
                }
                break;
            case 2017061201:
                // Only family types 0..2 are accepted.
                if (0 <= arg_value && arg_value <= 2) {
                    // An out-of-range value leaves the previous addrInfoType in place, starting
                    // from the default of 1. The log below then reports that retained value, not
                    // the rejected one.
                    addrInfoType = arg_value;
                }
                DebugLog.i(getLogTag(), "setConfig player setting getaddrinfo dns family type:" + addrInfoType);
                break;
            case 2017061202:
                // This is scaled by 1000 into a string. The default "0" stays in place until this
                // key is set.
                addrInfoTimeout = (arg_value * 1000) + "";
                DebugLog.d(getLogTag(), "setConfig AddrinfoTimeout(ms):" + arg_value);
                break;
            case 2018022701:
                dnsCacheEnable = arg_value;
                DebugLog.d(getLogTag(), "setConfig player network dns cache enable:" + dnsCacheEnable);
                break;
            case 2018022703:
                dnsCacheClear = arg_value;
                DebugLog.d(getLogTag(), "setConfig player network dns cache clear enable:" + dnsCacheClear);
                break;
            case 2018022702:
                // This is scaled by 1000 into a string. The default "-1" is kept until the key is
                // set, and a negative argument yields a negative string such as "-5000".
                dnsCacheTimeout = (arg_value * 1000) + "";
                DebugLog.d(getLogTag(), "setConfig network dns cache timeout(ms):" + arg_value);
                break;
            case 2018110701:
                dnsAsyncEnable = arg_value;
                DebugLog.d(getLogTag(), "setConfig player network dns native async enable:" + dnsAsyncEnable);
                break;
            case 2018042401:
                if (arg_value == 1) {
                    autoRotate = true;
                    DebugLog.d(getLogTag(), "setConfig player enable auto rotate!");
                } else {
                    autoRotate = false;
                    DebugLog.d(getLogTag(), "setConfig player disable auto rotate!");
                }
                break;
            case 2018051001:
                if (arg_value == 1) {
                    forceHwDecoder = true;
                    DebugLog.d(getLogTag(), "setConfig player enable force hw decoder mode!");
                } else {
                    forceHwDecoder = false;
                    DebugLog.d(getLogTag(), "setConfig player disable force hw decoder mode!");
                }
                break;
            case 2018071401:
                if (arg_value == 1) {
                    isHttpsEnabled = true;
                    DebugLog.d(getLogTag(), "setConfig player enable muxing video function!");
                } else {
                    isHttpsEnabled = false;
                    DebugLog.d(getLogTag(), "setConfig player disable muxing video function!");
                }
                break;
            case 2018091301:
                // Only modes 1 and 2 are kept. Any other value, including negatives, switches the
                // feature off by storing 0, so the default of 1 is lost once this key is set to
                // anything else.
                if (arg_value == 1 || arg_value == 2) {
                    amcKeyframeBackup = arg_value;
                    DebugLog.d(getLogTag(), "setConfig player enable mediacodec key frame backup function mode: " + arg_value);
                } else {
                    amcKeyframeBackup = 0;
                    DebugLog.d(getLogTag(), "setConfig player disable mediacodec key frame backup function!");
                }
                break;
            case 2019050601:
                if (arg_value == 1) {
                    hlsSkipTsErrorCompleted = true;
                    DebugLog.d(getLogTag(), "setConfig player enable hls skip ts num >= 5 error completed!");
                } else {
                    hlsSkipTsErrorCompleted = false;
                    DebugLog.d(getLogTag(), "setConfig player disable hls skip ts num >= 5 error completed!");
                }
                break;
            case 2019050602:
                if (arg_value == 1) {
                    contextModifyError = true;
                    DebugLog.d(getLogTag(), "setConfig player enable context modify error completed!");
                } else {
                    contextModifyError = false;
                    DebugLog.d(getLogTag(), "setConfig player disable context modify error completed!");
                }
                break;
            case 2019052701:
                // Only types 1 and 2 are kept. Every other value resets decodeMode to 0.
                if (arg_value == 1 || arg_value == 2) {
                    decodeMode = arg_value;
                    DebugLog.d(getLogTag(), "setConfig player enable local hls file play md5 check, type:" + arg_value);
                } else {
                    decodeMode = 0;
                    DebugLog.d(getLogTag(), "setConfig player disable local hls file play md5 check");
                }
                break;
            case 2019053101:
                mediacodecEnabled = (arg_value == 1);
                if (mediacodecEnabled) {
                    DebugLog.i(getLogTag(), "setConfig player enable mgtvmediacodec(support async create codec)!");
                } else {
                    DebugLog.i(getLogTag(), "setConfig player disable mgtvmediacodec(support async create codec)!");
                }
                break;
            case 2019121101:
                codecFlushRecreate = (arg_value == 1);
                if (codecFlushRecreate) {
                    DebugLog.d(getLogTag(), "setConfig player enable mgtvmediacodec(support async flush)!");
                } else {
                    DebugLog.d(getLogTag(), "setConfig player disable mgtvmediacodec(support async flush)!");
                }
                break;
            case 2019121102:
                audioTimestampPending = (arg_value == 1);
                if (audioTimestampPending) {
                    DebugLog.d(getLogTag(), "setConfig player enable mediacodec(support flush to recreate codec)!");
                } else {
                    DebugLog.d(getLogTag(), "setConfig player disable mediacodec(support flush to recreate codec)!");
                }
                break;
            case 2020021001:
                // Only the enable path logs here. Turning the flag off is silent.
                isBuffering = (arg_value == 1);
                if (isBuffering) {
                    DebugLog.d(getLogTag(), "setConfig player get frame imgage mode,only for ffmpeg decoder");
                }
                break;
            case 2020060901:
                if (arg_value == 1) {
                    checkKeyTsDisabled = true;
                    DebugLog.d(getLogTag(), "setConfig player disable keyframe seek ts num check!");
                } else {
                    checkKeyTsDisabled = false;
                    DebugLog.d(getLogTag(), "setConfig player enable keyframe seek ts num check!");
                }
                break;
            case 2020072001:
                mediacodecSwRender = (1 == arg_value);
                if (mediacodecSwRender) {
                    DebugLog.i(getLogTag(), "setConfig player enable mediacodec sw render!");
                } else {
                    DebugLog.i(getLogTag(), "setConfig player disable mediacodec sw render!");
                }
                break;
            case 2020072002:
                mediacodecSwRenderMark = (1 == arg_value);
                if (mediacodecSwRenderMark) {
                    DebugLog.i(getLogTag(), "setConfig player enable mediacodec sw render mark!");
                } else {
                    DebugLog.i(getLogTag(), "setConfig player disable mediacodec sw render mark!");
                }
                break;
            case 2020080601:
                if (arg_value == 1) {
                    completedSeekTo = true;
                    DebugLog.d(getLogTag(), "setConfig player enable seekto on completed!");
                } else {
                    completedSeekTo = false;
                    DebugLog.d(getLogTag(), "setConfig player disable seekto on completed!");
                }
                break;
            case 2020102101:
                if (1 == arg_value) {
                    finished = true;
                    DebugLog.d(getLogTag(), "setConfig player enable vendor.oplus-sr-enable.value!");
                } else {
                    finished = false;
                    DebugLog.d(getLogTag(), "setConfig player disable vendor.oplus-sr-enable.value!");
                }
                break;
            case 2020110501:
                if (1 == arg_value) {
                    isCacheHit = true;
                    DebugLog.d(getLogTag(), "setConfig player enable vendor.oplus-osie-enable.value!");
                } else {
                    isCacheHit = false;
                    DebugLog.d(getLogTag(), "setConfig player disable vendor.oplus-osie-enable.value!");
                }
                break;
            case 2021031501:
                flowReport = (1 == arg_value);
                if (flowReport) {
                    DebugLog.i(getLogTag(), "setConfig player enable flow report!");
                } else {
                    DebugLog.i(getLogTag(), "setConfig player disable flow report!");
                }
                break;
            case 2022031001:
                hardwarePlayback = (1 == arg_value);
                if (hardwarePlayback) {
                    DebugLog.i(getLogTag(), "setConfig player enable imgovsr!");
                } else {
                    DebugLog.i(getLogTag(), "setConfig player disable imgovsr!");
                }
                break;
            case 2021030401:
                if (1 == arg_value) {
                    isReleased = true;
                    DebugLog.d(getLogTag(), "setConfig player enable live low lantacy!");
                } else {
                    isReleased = false;
                    DebugLog.d(getLogTag(), "setConfig player disable live low lantacy)!");
                }
                break;
            case 2019090401:
                if (1 == arg_value) {
                    hdjMode = true;
                    DebugLog.d(getLogTag(), "setConfig player enable HDJ mode!");
                } else {
                    hdjMode = false;
                    DebugLog.d(getLogTag(), "setConfig player disable HDJ mode!");
                }
                break;
            case 2019090402:
                if (1 == arg_value) {
                    errorHandled = true;
                    DebugLog.d(getLogTag(), "setConfig player HDJ URL is last!");
                } else {
                    errorHandled = false;
                    DebugLog.d(getLogTag(), "setConfig player HDJ url is not last!");
                }
                break;
            default:
                DebugLog.e(getLogTag(), "setConfig unknown arg_type:" + arg_type + ",arg_value:" + arg_value);
                break;
        }
    }

    /**
     * The request is forwarded only when the backend is an ImgoMediaPlayerLib. For any other
     * backend, or a null one, the call only logs and has no effect.
     */
    public void setP2PSmoothFailMode(boolean failMode) {
        PlayerBackend player = getBackend();
        DebugLog.i(getLogTag(), "enableP2PSmoothFailMode :" + failMode);
        if (player instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) player).enableP2PSmoothFailMode(failMode);
        }
    }

    /**
     * This matches only by URL suffix, using the audio extensions listed here. A URL whose suffix
     * is not in this list is treated as non-audio.
     */
    public final boolean isAudioUrl(String url){
        return UrlUtil.isSuffixUrl(url, ".mp3")
                || UrlUtil.isSuffixUrl(url, ".amr")
                || UrlUtil.isSuffixUrl(url, ".m4a")
                || UrlUtil.isSuffixUrl(url, ".mgm4a")
                || UrlUtil.isSuffixUrl(url, ".ogg")
                || UrlUtil.isSuffixUrl(url, ".aac")
                || UrlUtil.isSuffixUrl(url, ".wanos")
                || UrlUtil.isSuffixUrl(url, ".ape")
                || UrlUtil.isSuffixUrl(url, ".flac")
                || UrlUtil.isSuffixUrl(url, ".mgflac");
    }

    /**
     * This returns isDrmEnabled, which is never assigned in this class. It stays false unless it
     * is set from outside.
     */
    public boolean isFlagSet() {
        return isDrmEnabled;
    }

    /**
     * This returns 0 when the backend is not an ImgoMediaPlayerLib or is null. A 0 result
     * therefore does not distinguish a zero A/V difference from an unsupported backend.
     */
    public float getAVDiff2() {
        float ret = 0;
        PlayerBackend player = getBackend();
        if (player instanceof ImgoMediaPlayerLib) {
            ImgoMediaPlayerLib imgoPlayer = (ImgoMediaPlayerLib) player;
            ret = imgoPlayer.getAVDiff();
        }
        return ret;
    }

    /**
     * This calls the player field directly, not getBackend(). The player field is null until it is
     * assigned, and calling this before then throws a NullPointerException.
     */
    public void setAudioStreamType(int streamType) {
        player.setAudioStreamType(streamType);
    }
}
