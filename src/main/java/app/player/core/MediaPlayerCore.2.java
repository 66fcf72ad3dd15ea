package app.player.core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;
import com.rallerel.media.drm.IDrmManager;
import com.rallerel.media.drm.IDrmSession;
import com.rallerel.media.drm.MgtvDrmParams;
import com.rallerel.media.drm.cbcs.CbcsDrmSession;
import com.rallerel.media.drm.cenc.CencDrmSession;
import com.rallerel.media.drm.utils.MgtvDrmUtils;
import com.rallerel.media.drm2.mask.MaskDrmManager;
import com.rallerel.media.drm2.mask.MaskDrmSession;
import com.rallerel.media.player.IMgtvRenderView;
import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.player.libnative.ImgoMediaPlayerLib;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.utils.PreferencesUtil;
import com.rallerel.media.player.utils.StringUtil;
import com.rallerel.media.player.utils.UrlUtil;
import com.rallerel.media.report.ReportParams;
import com.rallerel.media.utils.NumericUtil;
import com.rallerel.media.utils.TimeUtil;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MediaPlayerCore {

    public MgtvPlayerListener.OnSourceNetHandledListener sourceNetHandledListener;
    public String sourceUrl;
    public String version = "ImgoMediaPlayer for Android 5.8.7 20241106";
    public String connectTimeout = "5000000";
    public String dataTimeout = "10000000";
    public long bufferMode = 2L;
    public long bufferedTime = 0L;
    public long maxBufferSize = 0L;
    public long bufferTimeMs = 0L;
    public ImgoMediaPlayerLib nativePlayer = null;
    public PlayerBackend player = null;
    public int mPlayerType = 1;
    public int mLoopCount = 0;
    public int mStallCount = 0;
    public boolean mAudioOnly = false;
    public boolean mPendingPrepare = false;
    public boolean mHasFirstFrame = false;
    public boolean mBuffering = false;
    public int mResolveId = 0;
    public boolean mDisableBufferingTimeoutAfterFirstFrame = false;
    public boolean mIfCalledPrepared = false;
    public int logSumTime = 1000;
    public boolean mMuted = false;
    public String mRenderOption = "0";
    public boolean mLooping = false;
    public int mVideoWidth = 0;
    public String mStreamId = "-1";
    public int mVideoHeight = 0;
    public int mVideoSarNum = 0;
    public boolean mScreenOnWhilePlaying = false;
    public int mVideoSarDen = 0;
    public int mCropMode = 0;
    public int mAudioSessionId = 0;
    public int mBufferPercent = 0;
    public boolean mPrepared = false;
    public boolean mReleased = false;
    public float mAspectRatio = -1.0F;
    public long mStartPosition = -1L;
    public int mAudioStreamType = 0;
    public SurfaceHolder mSurfaceHolder = null;
    public IMgtvRenderView.ISurfaceHolder mRenderSurfaceHolder = null;
    public Context mContext = null;
    public long mPrepareStartMs = 0L;
    public long mPrepareEndMs = 0L;
    public long mSeekStartMs = 0L;
    public long mSeekEndMs = 0L;
    public int mMaxFrameCount = 48;
    public int mFrameDrop = 0;
    public int mMaxCacheCount = 8;
    public long mTotalDownloadBytes = 0L;
    public int mNetworkType = 0;
    public boolean mHardwareDecode = false;
    public String mDebugUser = "devuser";
    public boolean mDebugEnabled = false;
    public String mExtraInfo = "";
    public boolean mEnableAccurateSeek = false;
    public boolean mEnableSoundTouch = false;
    public boolean mEnableDnsCache = false;
    public int mStartLiveIndex = 0;
    public String mDataSource = null;
    public final String secretKey = "<SECRET_KEY>";

    public PlayerBackend.OnErrorListener errorListener = new PlayerBackend.OnErrorListener() {
        @Override
        public boolean onError(PlayerBackend backend, int what, int extra) {
            // Native error 100003 with decoder type 2 or 3 is handled internally and never reaches
            // the external error listener: type 2 resets the current source, type 3 reopens it.
            // Any other code or decoder type falls through to the listener.
            if (what == 100003 && (getDecoderType(MediaPlayerCore.this) == 2 || getDecoderType(MediaPlayerCore.this) == 3)) {
                if (getDecoderType(MediaPlayerCore.this) == 2) {
                    return resetSource(getSource(MediaPlayerCore.this), what, extra);
                }
                return reopenSource(MediaPlayerCore.this, getSource(MediaPlayerCore.this), what, extra);
            }
            DebugLog.i(getLogTag(MediaPlayerCore.this), "------devuser----onError get current speed:" + getTcpDownloadSpeed());
            if (getErrorListener(MediaPlayerCore.this) != null) {
                return getErrorListener(MediaPlayerCore.this).onError(what, extra);
            }
            // With no external error listener the error still counts as handled (true).
            return true;
        }
    };

    public PlayerBackend.OnInfoListener infoListener = new PlayerBackend.OnInfoListener() {
        @Override
        public boolean onInfo(PlayerBackend backend, int what, int extra) {
            // Every case below runs only when an external info listener is set. With none,
            // first-frame, decoder, live and buffering state is never updated and the method
            // returns false.
            if (getInfoListener(MediaPlayerCore.this) != null) {
                switch (what) {
                    // Sets the first-frame flag. When a render start time was recorded it also
                    // stores the elapsed time and resets the start to 0, so a later event with
                    // what 3 does not measure a second cost.
                    case 3:
                        // first video frame rendered
                        if (getRenderStartTime(MediaPlayerCore.this) > 0L) {
                            setFirstRenderCost(MediaPlayerCore.this, System.currentTimeMillis() - getRenderStartTime(MediaPlayerCore.this));
                            DebugLog.e(getLogTag(MediaPlayerCore.this), "-----devuser--first video render--loading video consume time huafei\uff1a" + getFirstRenderCost(MediaPlayerCore.this));
                            setRenderStartTime(MediaPlayerCore.this, 0L);
                        }
                        setFirstFrameRendered(MediaPlayerCore.this, true);
                        break;
                    // Decoder-open event: extra 0 stores decoder type 1 and extra 1 stores type 2.
                    // Other extras leave the type unchanged. The type chosen here decides how
                    // error 100003 is recovered in errorListener.
                    case 6:
                        if (extra == 0) {
                            setDecoderType(MediaPlayerCore.this, 1);
                            DebugLog.d(getLogTag(MediaPlayerCore.this), "MEDIA_INFO_VIDEO_DECODER_OPEN:SW");
                        } else if (extra == 1) {
                            setDecoderType(MediaPlayerCore.this, 2);
                            DebugLog.d(getLogTag(MediaPlayerCore.this), "MEDIA_INFO_VIDEO_DECODER_OPEN:HW");
                        }
                        break;
                    // Only extra 1 marks the stream live. Any other value clears the flag.
                    case 801:
                        if (extra == 1) {
                            setLive(MediaPlayerCore.this, true);
                        } else {
                            setLive(MediaPlayerCore.this, false);
                        }
                        break;
                    // First block: when the report says VOD, the stream is flagged live and a
                    // positive duration is now known, the live flag is dropped and listeners are
                    // told with onInfo(801, 0).
                    case 810:
                        try {
                            if (getReportParams(MediaPlayerCore.this) != null
                                    && getReportParams(MediaPlayerCore.this).getVideoType() == ReportParams.VideoType.VOD
                                    && isLive(MediaPlayerCore.this) && getCurrentDuration() > 0) {
                                DebugLog.d(getLogTag(MediaPlayerCore.this), "live in vod change not seekable 0");
                                setLive(MediaPlayerCore.this, false);
                                if (getInfoListener(MediaPlayerCore.this) != null) {
                                    getInfoListener(MediaPlayerCore.this).onInfo(801, 0);
                                }
                            }
                            // Second block: after the first frame, each 810 event bumps a counter.
                            // Once the count passes 3 (the fourth event), a VOD that is still live
                            // with no duration is treated as finished.
                            if (hasFirstFrameRendered(MediaPlayerCore.this) && !isLiveInVodCompleted(MediaPlayerCore.this)) {
                                incrementSegCounter(MediaPlayerCore.this);
                                if (getSegCounter(MediaPlayerCore.this) > 3) {
                                    DebugLog.d(getLogTag(MediaPlayerCore.this),
                                            "live in vod mSegCounter:" + getSegCounter(MediaPlayerCore.this) + ",mIsLive:"
                                            + isLive(MediaPlayerCore.this) + ",getDuration():" + getCurrentDuration());
                                    if (getReportParams(MediaPlayerCore.this) != null
                                            && getReportParams(MediaPlayerCore.this).getVideoType() == ReportParams.VideoType.VOD
                                            && isLive(MediaPlayerCore.this) && getCurrentDuration() <= 0) {
                                        // a live stream played as VOD has ended
                                        DebugLog.e(getLogTag(MediaPlayerCore.this), "live in vod complete in");
                                        // Setting this flag first stops the check from running
                                        // again. Playback and loading are then paused, and warning
                                        // 800021 and completion (30020, 9999) are reported once.
                                        setLiveInVodCompleted(MediaPlayerCore.this, true);
                                        pausePlayback();
                                        pauseLoadData();
                                        if (getWarningListener(MediaPlayerCore.this) != null) {
                                            // With no session helper the uuid is "psuuid_00".
                                            String playUUID = "psuuid_" + (getSessionHelper(MediaPlayerCore.this) != null
                                                    ? getSessionHelper(MediaPlayerCore.this).getSessionUuid() : "00");
                                            getWarningListener(MediaPlayerCore.this).onWarning(800021, "0", playUUID, null);
                                        }
                                        if (getCompletionListener(MediaPlayerCore.this) != null) {
                                            getCompletionListener(MediaPlayerCore.this).onCompletion(30020, 9999);
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 2810:
                        setVideoRotation(MediaPlayerCore.this, extra);
                        break;
                    case 2880:
                        DebugLog.d(getLogTag(MediaPlayerCore.this), "MEDIA_INFO_MOMERY_PLAY_TYPE:" + extra);
                        // Extra 1 or more marks memory play and exactly 2 also marks full memory
                        // play. Neither flag is cleared here.
                        if (extra > 0) {
                            setMemoryPlay(MediaPlayerCore.this, true);
                            if (extra == 2) {
                                setFullMemoryPlay(MediaPlayerCore.this, true);
                            }
                        }
                        break;
                    case 2890:
                        DebugLog.d(getLogTag(MediaPlayerCore.this), "MEDIA_INFO_M3U8_EXIST_DATA:" + extra);
                        break;
                    case 10021:
                        if (extra == 1 && getP2pTask(MediaPlayerCore.this) != null && getP2pTask(MediaPlayerCore.this).getStatus() != 0) {
                            DebugLog.e(getLogTag(MediaPlayerCore.this), "p2p not running before player load data paused");
                        }
                        break;
                    // The buffering start time is recorded only when extra is 1. The buffering
                    // flag is set for every extra.
                    case 701:
                        if (extra == 1) {
                            setBufferStartTime(MediaPlayerCore.this, System.currentTimeMillis());
                        }
                        setBuffering(MediaPlayerCore.this, true);
                        break;
                    case 702:
                        // A cost is computed only for extra 1 with a recorded start. Resetting the
                        // start to 0 keeps a second 702 from counting the same stall twice.
                        if (extra == 1 && getBufferStartTime(MediaPlayerCore.this) != 0L) {
                            setBufferingCost(MediaPlayerCore.this, System.currentTimeMillis() - getBufferStartTime(MediaPlayerCore.this));
                            setBufferStartTime(MediaPlayerCore.this, 0L);
                        }
                        setBuffering(MediaPlayerCore.this, false);
                        break;
                    // Stores the unsupported H.264 profile for extras 0, 1 and 2. The event
                    // returns true here and is not forwarded to the external listener.
                    case 10002:
                        DebugLog.i(getLogTag(MediaPlayerCore.this), "devuser info MEDIA_INFO_MEDIACODEC_H264_NOSUPPORT:" + extra);
                        if (0 == extra)
                            getPreferences(MediaPlayerCore.this).putBoolean("prekey_h264_support_base", false);
                        else if (1 == extra)
                            getPreferences(MediaPlayerCore.this).putBoolean("prekey_h264_support_main", false);
                        else if (2 == extra)
                            getPreferences(MediaPlayerCore.this).putBoolean("prekey_h264_support_high", false);
                        return true;
                    // Stores H.265 as unsupported. Like 10002, the event is consumed and not
                    // forwarded.
                    case 10003:
                        DebugLog.i(getLogTag(MediaPlayerCore.this), "devuser MEDIA_INFO_MEDIACODEC_H265_NOSUPPORT:" + extra);
                        getPreferences(MediaPlayerCore.this).putBoolean("prekey_h265_support", false);
                        return true;
                    default:
                        break;
                }
                return getInfoListener(MediaPlayerCore.this).onInfo(what, extra);
            }
            return false;
        }
    };

    public PlayerBackend.OnInfoStringListener infoStringListener = new PlayerBackend.OnInfoStringListener() {
        @Override
        public boolean onInfo(PlayerBackend backend, int what, String extra) {
            if (getInfoStringListener(MediaPlayerCore.this) != null) {
                return getInfoStringListener(MediaPlayerCore.this).onInfo(what, extra);
            }
            return false;
        }
    };

    public volatile boolean isLoadingSource = false;

    public PlayerBackend.LoopSwitchListener loopSwitchListener = new PlayerBackend.LoopSwitchListener() {
        @Override
        public void onLoopSwitchSourceStart(PlayerBackend mp, String url, int ret, int key) {
        }

        @Override
        public void onLoopSwitchSourceFail(PlayerBackend mp, String url, int ret, int key) {
            DebugLog.e(getLogTag(MediaPlayerCore.this), "onLoopSwitchSourceFail (event:" + ret + ",key:" + key + ",mCurrentLoopSourceKey:" + getCurrentLoopSourceKey(MediaPlayerCore.this) + ",url:" + url + ")");
            // A negative key, or a key that is not the current loop source, is a stale switch and
            // is ignored. Otherwise the failure is reported through the internal error callback as
            // 200100, with extra |ret| + 400100 (for example ret -3 gives 400103).
            if (key >= 0 && key == getCurrentLoopSourceKey(MediaPlayerCore.this)) {
                getErrorCallback(MediaPlayerCore.this).onError(getPlayer(MediaPlayerCore.this), 200100, Math.abs(ret) + 400100);
            }
        }

        @Override
        public void onLoopSwitchSourceInfo(PlayerBackend mp, String url, int info, int key) {
            DebugLog.d(getLogTag(MediaPlayerCore.this), "onLoopSwitchSourceInfo (event:" + info + ",key:" + key + ",mCurrentLoopSourceKey:" + getCurrentLoopSourceKey(MediaPlayerCore.this) + ",url:" + url + ")");
            // Same stale-key filter as above. Info 10 ends switching, 5 reports prepared and 9
            // fires the first-frame info (3) through the internal info callback, which also
            // updates render state.
            if (key >= 0 && key == getCurrentLoopSourceKey(MediaPlayerCore.this)) {
                if (info == 10) {
                    setLoopSourceSwitching(MediaPlayerCore.this, false);
                }
                if (info == 5) {
                    getPreparedListener(MediaPlayerCore.this).onPrepared();
                }
                if (info == 9) {
                    getInfoCallback(MediaPlayerCore.this).onInfo(getPlayer(MediaPlayerCore.this), 3, 0);
                }
            }
        }
    };

    public PlayerBackend.SmoothSwitchListener smoothSwitchListener = new PlayerBackend.SmoothSwitchListener() {
        @Override
        public void onSmoothSwitchSourceComplete(PlayerBackend mp, int what, int extra, String url) {
            if (getExternalSmoothSwitchListener(MediaPlayerCore.this) != null) {
                getExternalSmoothSwitchListener(MediaPlayerCore.this).onSmoothSwitchSourceComplete(mp, what, extra, url);
            }
        }

        @Override
        public void onSmoothSwitchSourceFailed(PlayerBackend mp, int what, int extra, String url) {
            if (getExternalSmoothSwitchListener(MediaPlayerCore.this) != null) {
                getExternalSmoothSwitchListener(MediaPlayerCore.this).onSmoothSwitchSourceFailed(mp, what, extra, url);
            }
        }

        @Override
        public void onSmoothSwitchSourceInfo(PlayerBackend mp, int what, int extra, String url) {
            if (getExternalSmoothSwitchListener(MediaPlayerCore.this) != null) {
                getExternalSmoothSwitchListener(MediaPlayerCore.this).onSmoothSwitchSourceInfo(mp, what, extra, url);
            }
        }
    };

    public PlayerBackend.FrameImageListener frameImageListener = new PlayerBackend.FrameImageListener() {
        @Override
        public void onGetFrameImageStatus(PlayerBackend mp, int status, int error) {
            DebugLog.ifmt(getLogTag(MediaPlayerCore.this), "onGetFrameImageStatus:%d-%d", status, error);
            if (getExternalFrameImageListener(MediaPlayerCore.this) != null)
                getExternalFrameImageListener(MediaPlayerCore.this).onGetFrameImageStatus(status, error);
        }

        @Override
        public void onGetFrameImageInfo(PlayerBackend mp, int what, int extra, String uri) {
            DebugLog.ifmt(getLogTag(MediaPlayerCore.this), "onGetFrameImageInfo:%d-%d-%s", what, extra, uri);
            if (getExternalFrameImageListener(MediaPlayerCore.this) != null)
                getExternalFrameImageListener(MediaPlayerCore.this).onGetFrameImageInfo(what, extra, uri);
        }
    };

    public PlayerBackend.DrmListener drmListener = new PlayerBackend.DrmListener() {
        @Override
        public void onDrmPsshMap(Map<UUID, MgtvDrmUtils.PSSH> psshMap) {
            // A null map ends provisioning with error 400278. Only CENC and CBCS sessions accept a
            // PSSH map. Any other session type, or no session at all, reports 400272.
            if (psshMap == null) {
                DebugLog.i(getLogTag(MediaPlayerCore.this), "onDrmPsshMap null");
                notifyError(400802, 400278);
                return;
            }
            DebugLog.i(getLogTag(MediaPlayerCore.this), "onDrmPsshMap success");
            if (isCencDrmSession(MediaPlayerCore.this))
                ((CencDrmSession) getDrmSession(MediaPlayerCore.this)).realProvision(psshMap);
            else if (isCbcsDrmSession(MediaPlayerCore.this))
                ((CbcsDrmSession) getDrmSession(MediaPlayerCore.this)).realProvision(psshMap);
            else
                notifyError(400802, 400272);
        }

        @Override
        public void onDrmKeyId(byte[] keyId) {
            // A null or empty key id is rejected with 400271 before any existing session is
            // touched.
            if (keyId == null || keyId.length <= 0) {
                DebugLog.i(getLogTag(MediaPlayerCore.this), "onMaskDrmInit keyid is null");
                notifyError(400802, 400271);
                return;
            }
            DebugLog.i(getLogTag(MediaPlayerCore.this), "onDrmKeyId success" + ".keyid size=" + keyId.length);

            // close the previous session before creating a new one
            if (getDrmSession(MediaPlayerCore.this) != null) {
                getDrmSession(MediaPlayerCore.this).close();
                setDrmSession(MediaPlayerCore.this, null);
            }

            if (getDrmSession(MediaPlayerCore.this) != null) {
                if (isMaskDrmSession(MediaPlayerCore.this)) {
                    ((MaskDrmSession) getDrmSession(MediaPlayerCore.this)).realProvision(keyId);
                    return;
                }
                notifyError(400802, 400272);
                return;
            }

            // Init is tried at most once per call. A failed init reports 400275, and the check
            // below then also reports 400273 and stops.
            if (!MaskDrmManager.getInstance().isInited()) {
                int initRet = MaskDrmManager.getInstance().init((Application) getContext(MediaPlayerCore.this).getApplicationContext(), null);
                if (initRet != 0) {
                    DebugLog.i(getStaticLogTag(), "MaskDrmManager init error ret=" + initRet);
                    notifyError(400802, 400275);
                }
            }
            if (!MaskDrmManager.getInstance().isInited()) {
                notifyError(400802, 400273);
                return;
            }
            // The session type comes from the first DRM info entry, so an empty or null list has
            // to be rejected first (400276).
            if (getDrmInfoList(MediaPlayerCore.this) == null || getDrmInfoList(MediaPlayerCore.this).size() <= 0) {
                notifyError(400802, 400276);
                return;
            }
            IDrmManager.SessionConfig sessionConfig = new IDrmManager.SessionConfig(
                    null,
                    null,
                    ((MgtvDrmParams.DrmInfo) getDrmInfoList(MediaPlayerCore.this).get(0)).drmType, getDrmInfoList(MediaPlayerCore.this));
            // Listeners and bind are attached before realProvision so that a success or error
            // raised during provisioning is delivered. Success continues with the license step.
            setDrmSession(MediaPlayerCore.this, MaskDrmManager.getInstance().genDrmSession(sessionConfig));
            getDrmSession(MediaPlayerCore.this).setIsInnerSession(true);
            getDrmSession(MediaPlayerCore.this).addOnProvisionSuccessListener(new IDrmSession.OnProvisionSuccessListener() {
                @Override
                public void onSuccess(IDrmSession mgtvDrmSession) {
                    prepareDrmLicense();
                }
            });
            getDrmSession(MediaPlayerCore.this).addOnProvisionErrorListener(new IDrmSession.OnProvisionErrorListener() {
                @Override
                public void onError(IDrmSession mgtvDrmSession, int err, String errMsg) {
                    // When the session is null the error falls back to what 400802.
                    int what = 400802;
                    if (mgtvDrmSession != null) {
                        what = mgtvDrmSession.getErrorWhat();
                    }
                    notifyError(what, err);
                }
            });
            getDrmSession(MediaPlayerCore.this).bind(MediaPlayerCore.this);
            ((MaskDrmSession) getDrmSession(MediaPlayerCore.this)).realProvision(keyId);
        }
    };

    public PlayerBackend.MediaEventListener mediaEventListener = new PlayerBackend.MediaEventListener() {
        @Override
        public void onMediaEvent(PlayerBackend mp, int what, Bundle bundle) {
            // Only event 131152 with a bundle is forwarded, unpacked into event_type and
            // event_arg1.
            if (what == 131152 && bundle != null && getEventInfoListener(MediaPlayerCore.this) != null) {
                getEventInfoListener(MediaPlayerCore.this).onInfo(bundle.getInt("event_type"), bundle.getInt("event_arg1"));
            }
        }
    };

    public String cachedUrl = "NONE";

    public PlayerBackend.MediaInfoListener mediaInfoListener = new PlayerBackend.MediaInfoListener() {
        @Override
        public void onMediaInfo(PlayerBackend mp, int what, Bundle extra) {
            switch (what) {
                case 32:
                    if (extra == null)
                        return;
                    setVideoDecoderName(MediaPlayerCore.this, extra.getString("codec_name"));
                    DebugLog.i(getLogTag(MediaPlayerCore.this), "update mCurrentVideoDecoderName :" + getVideoDecoderName(MediaPlayerCore.this));
                    break;
                case 33:
                    if (extra == null)
                        return;
                    setAudioDecoderName(MediaPlayerCore.this, extra.getString("codec_name"));
                    DebugLog.i(getLogTag(MediaPlayerCore.this), "update mCurrentAudioDecoderName :" + getAudioDecoderName(MediaPlayerCore.this));
                    break;
                case 41:
                    if (extra == null)
                        return;
                    setDrmMethodName(MediaPlayerCore.this, extra.getString("drm_method"));
                    DebugLog.i(getLogTag(MediaPlayerCore.this), "update mCurrentDrmMetodName :" + getDrmMethodName(MediaPlayerCore.this));
                    break;
                case 64:
                    // Warning 800105 is sent once per player while report mode is 1. The flag set
                    // after it blocks repeats.
                    if (getReportMode(MediaPlayerCore.this) == 1 && !isProcessCountReported(MediaPlayerCore.this)
                            && getWarningListener(MediaPlayerCore.this) != null) {
                        String playUUID = getSessionHelper(MediaPlayerCore.this) != null
                                ? getSessionHelper(MediaPlayerCore.this).getSessionUuid() : "00";
                        getWarningListener(MediaPlayerCore.this).onWarning(800105, playUUID, "", null);
                        setProcessCountReported(MediaPlayerCore.this, true);
                    }
                    break;
                case 74244:
                    if (getInfoStringListener(MediaPlayerCore.this) != null && extra != null) {
                        getInfoStringListener(MediaPlayerCore.this).onInfo(8,
                                extra.getInt("update_dl_bytes") + "-" + extra.getInt("av_cached_time_ms"));
                    }
                    break;
                case 48: {
                    if (extra == null)
                        return;
                    setHlsSegSizeInfo(MediaPlayerCore.this, extra.getString("seg_size_info"));
                    DebugLog.i(getLogTag(MediaPlayerCore.this), "update mCurrentHLSSegSizeInfo :" + getHlsSegSizeInfo(MediaPlayerCore.this));
                    if (getHlsSegSizeInfo(MediaPlayerCore.this) == null)
                        return;
                    // The info is a "/"-separated list. Only a first field of "4"
                    // (case-insensitive) with at least 5 fields flags a segment error, and the
                    // fifth field is kept as the failing file name.
                    String[] parts = getHlsSegSizeInfo(MediaPlayerCore.this).split("/");
                    if (parts == null || parts.length < 5 || !"4".equalsIgnoreCase(parts[0]))
                        return;
                    setSegInfoError(MediaPlayerCore.this, true);
                    setLastSegInfoErrFileName(MediaPlayerCore.this, parts[4]);
                    DebugLog.i(getLogTag(MediaPlayerCore.this), "update mCurrentHLSSegSizeInfo error mLastSegInfoErrFileName:" + getLastSegInfoErrFileName(MediaPlayerCore.this));
                    break;
                }
                case 49: {
                    if (extra == null)
                        return;
                    setDnsAbortTime(MediaPlayerCore.this, extra.getString("dns_abort_time"));
                    // report the abort time in 5 second steps, capped at 30 seconds
                    int level = -1;
                    try {
                        int seconds = Integer.parseInt(getDnsAbortTime(MediaPlayerCore.this)) / 1000;
                        level = (seconds > 30 ? 30 : seconds) / 5;
                    } catch (Exception ignored) {
                    }
                    if (getWarningListener(MediaPlayerCore.this) != null) {
                        getWarningListener(MediaPlayerCore.this).onWarning(800102, "" + level,
                                "cost:" + getDnsAbortTime(MediaPlayerCore.this) + ",url:" + getCurrentUrl(MediaPlayerCore.this), null);
                    }
                    DebugLog.i(getLogTag(MediaPlayerCore.this), "update mCurrentDnsAbortTime(ms):" + getDnsAbortTime(MediaPlayerCore.this));
                    break;
                }
                case 80:
                case 81: {
                    String str;
                    // Unlike the other cases, extra is not null-checked here, so a null bundle for
                    // 80 or 81 would throw. Audio (81) and video (80) frame info share one parse.
                    if (what == 81) {
                        str = extra.getString("afame_coming_info");
                    } else {
                        str = extra.getString("vfame_coming_info");
                        extra.getString("vfame_coming_info");
                    }
                    if (getMediaPlayer(MediaPlayerCore.this) != null) {
                        MgtvPlayerListener.OnFrameListener onFrameListener = getMediaPlayer(MediaPlayerCore.this).getInnerFrameListener();
                        if (onFrameListener == null || StringUtil.isEmpty(str))
                            return;
                        String[] sspt = str.split("-");
                        // The string needs at least 4 "-"-separated fields even for clock types
                        // that read only two. Fields that do not parse become -1, and the frame
                        // clock is forwarded only if it passes checkValid for its type.
                        if (sspt == null || sspt.length < 4)
                            return;
                        MgtvPlayerListener.FrameClock frameClock = new MgtvPlayerListener.FrameClock();
                        frameClock.clock_type = NumericUtil.parseInt(sspt[0], -1);
                        if (frameClock.clock_type == 1) {
                            frameClock.tTimeMs = NumericUtil.parseLong(sspt[1], -1L);
                            frameClock.ptsMs = NumericUtil.parseLong(sspt[2], -1L);
                            frameClock.cTimeMs = NumericUtil.parseLong(sspt[3], -1L);
                        } else if (frameClock.clock_type == 0) {
                            frameClock.pkt_pts = NumericUtil.parseLong(sspt[1], -1L);
                            frameClock.vframe_time = NumericUtil.parseLong(sspt[2], -1L);
                        } else if (frameClock.clock_type == 2 || frameClock.clock_type == 4 || frameClock.clock_type == 5) {
                            frameClock.pkt_pts = NumericUtil.parseLong(sspt[1], -1L);
                            frameClock.startPts = NumericUtil.parseLong(sspt[2], -1L);
                            frameClock.endPts = NumericUtil.parseLong(sspt[3], -1L);
                        } else if (frameClock.clock_type == 3) {
                            frameClock.pkt_pts = NumericUtil.parseLong(sspt[1], -1L);
                            frameClock.vframe_time = NumericUtil.parseLong(sspt[2], -1L);
                            frameClock.seekSerial = NumericUtil.parseLong(sspt[3], -1L);
                        } else if (frameClock.clock_type == 6) {
                            frameClock.pkt_pts = NumericUtil.parseLong(sspt[1], -1L);
                            frameClock.vframe_time = NumericUtil.parseLong(sspt[2], -1L);
                        }
                        if (frameClock.checkValid(frameClock.clock_type)) {
                            onFrameListener.onVFrameClockCome(frameClock);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public PlayerBackend.SourceNetListener sourceNetListener = new PlayerBackend.SourceNetListener() {
        @Override
        public void onSourceNetEvent(PlayerBackend mp, int what, Bundle bundle) {
            DebugLog.dfmt(getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener.onSourceNetEvent 0x%5x", what);
            switch (what) {
                case 22: {
                    // For event 22 the "time_consume" value is read as a pause flag: exactly 1
                    // means paused and anything else means playing.
                    long paused = bundle.getLong("time_consume");
                    DebugLog.ifmt(getLogTag(MediaPlayerCore.this), "devuser paused status is_paused:%d ", paused);
                    if (getMediaPlayer(MediaPlayerCore.this) != null) {
                        MgtvPlayerListener.OnAVPlayListener onAVPlayListener = getMediaPlayer(MediaPlayerCore.this).getOnAVPlayListener();
                        if (onAVPlayListener != null) {
                            onAVPlayListener.onAVPauseOrPlay(paused == 1L);
                        }
                    }
                    break;
                }
                case 78337: {
                    int error = bundle.getInt("host_error");
                    int family = bundle.getInt("host_family");
                    String hostname = bundle.getString("host_hostname");
                    String ip = bundle.getString("host_ip");
                    int port = bundle.getInt("host_port");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent tcp will host address name: hostname:%s, family:%d, error:%d, ip:%s, port:%d",
                            hostname, family, error, ip, port);
                    break;
                }
                case 78338: {
                    int error = bundle.getInt("host_error");
                    int family = bundle.getInt("host_family");
                    String hostname = bundle.getString("host_hostname");
                    String ip = bundle.getString("host_ip");
                    int port = bundle.getInt("host_port");
                    int dnsType = bundle.getInt("host_dns_type");
                    int dnsTime = bundle.getInt("host_dns_time");
                    long dnsTimeMs = dnsTime;
                    // keep the slowest dns lookup
                    if (dnsTimeMs > getMaxDnsTime(MediaPlayerCore.this)) {
                        setMaxDnsTime(MediaPlayerCore.this, dnsTimeMs);
                        setDnsType(MediaPlayerCore.this, dnsType);
                    }
                    DebugLog.i(getLogTag(MediaPlayerCore.this), "loading video data(dns) " + dnsTime + " ms");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent tcp did host address name: hostname:%s, family:%d, error:%d, ip:%s, port:%d, dns_type:%d, dns_time:%d ms",
                            hostname, family, error, ip, port, dnsType, dnsTime);
                    break;
                }
                case 1: {
                    long offset = bundle.getLong("http_offset");
                    int error = bundle.getInt("http_error");
                    String url = bundle.getString("http_url");
                    bundle.getString("player_hash");
                    bundle.getString("user_msg");
                    bundle.getInt("retry_counter");
                    long switchKey = bundle.getLong("switch_key");
                    setHttpUrl(MediaPlayerCore.this, url);
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent http will open: url:%s, offset:%d, error:%d, switch_key:%d",
                            url, offset, error, switchKey);
                    break;
                }
                case 2: {
                    long offset = bundle.getLong("http_offset");
                    int error = bundle.getInt("http_error");
                    int httpCode = bundle.getInt("http_code");
                    String url = bundle.getString("http_url");
                    long fileSize = bundle.getLong("http_filesize");
                    long switchKey = bundle.getLong("switch_key");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent http did open: url:%s, offset:%d, error:%d, http_code:%d, http_filesize:%d, switch_key:%d",
                            url, offset, error, httpCode, fileSize, switchKey);
                    break;
                }
                case 3: {
                    long offset = bundle.getLong("http_offset");
                    int error = bundle.getInt("http_error");
                    String url = bundle.getString("http_url");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent http will seek: url:%s, offset:%d, error:%d", url, offset, error);
                    break;
                }
                case 4: {
                    long offset = bundle.getLong("http_offset");
                    int error = bundle.getInt("http_error");
                    int httpCode = bundle.getInt("http_code");
                    String url = bundle.getString("http_url");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent http did seek: url:%s, offset:%d, error:%d, http_code:%d",
                            url, offset, error, httpCode);
                    break;
                }
                case 5: {
                    long offset = bundle.getLong("http_offset");
                    int error = bundle.getInt("http_error");
                    String url = bundle.getString("http_url");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent http will close: url:%s, offset:%d, error:%d", url, offset, error);
                    break;
                }
                case 6: {
                    long offset = bundle.getLong("http_offset");
                    int error = bundle.getInt("http_error");
                    int httpCode = bundle.getInt("http_code");
                    String url = bundle.getString("http_url");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent http did close: url:%s, offset:%d, error:%d, http_code:%d",
                            url, offset, error, httpCode);
                    break;
                }
                // The costs for 17 to 20 arrive in microseconds and are stored raw. They are
                // converted to ms only for the log.
                case 17: {
                    long cost = bundle.getLong("time_consume");
                    setTcpConnectCost(MediaPlayerCore.this, cost);
                    DebugLog.ifmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent loading video data(tcp connect):%d ms", TimeUtil.us2ms(cost));
                    break;
                }
                case 18: {
                    long cost = bundle.getLong("time_consume");
                    setHttpResponseCost(MediaPlayerCore.this, cost);
                    DebugLog.ifmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent loading video data(http response):%d ms", TimeUtil.us2ms(cost));
                    break;
                }
                case 19: {
                    long cost = bundle.getLong("time_consume");
                    setFindStreamInfoCost(MediaPlayerCore.this, cost);
                    DebugLog.ifmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent loading video data(find stream info):%d ms", TimeUtil.us2ms(cost));
                    break;
                }
                case 20: {
                    long cost = bundle.getLong("time_consume");
                    setFirstBufferCost(MediaPlayerCore.this, cost);
                    DebugLog.ifmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent loading video data(fist buffer):%d ms", TimeUtil.us2ms(cost));
                    break;
                }
                default:
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this), "onSourceNetEvent %5x", what);
                    break;
            }
            // Every net event, including unknown ones, is forwarded after local handling.
            if (getSourceNetListener(MediaPlayerCore.this) != null) {
                getSourceNetListener(MediaPlayerCore.this).onSourceNetEvent(what, bundle);
            }
        }

        @Override
        public boolean onSourceNetCtrl(PlayerBackend mp, int what, Bundle bundle) {
            // An external listener fully replaces the default control logic below, including the
            // retry decision.
            if (getSourceNetListener(MediaPlayerCore.this) != null) {
                return getSourceNetListener(MediaPlayerCore.this).onSourceNetCtrl(what, bundle);
            }
            DebugLog.dfmt(getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener.onSourceNetCtrl 0x%5x", what);
            switch (what) {
                case 131073: {
                    String ip = bundle.getString("ip");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener will tcp connect ip:%s", ip);
                    break;
                }
                case 131074: {
                    int port = bundle.getInt("error");
                    int family = bundle.getInt("family");
                    int error = bundle.getInt("error");
                    String ip = bundle.getString("ip");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "OnSourceNetHandledListener did tcp connect: ip:%s, port:%d, family:%d, error_code:%d",
                            ip, port, family, error);
                    break;
                }
                case 131075: {
                    int errorCode = bundle.getInt("error_code");
                    // Only a failed open (nonzero error_code) takes part in retry control. Error 0
                    // falls through and returns false.
                    if (errorCode != 0) {
                        setRetryUrl(MediaPlayerCore.this, normalizeUrl(MediaPlayerCore.this, bundle.getString("url")));
                        setLastErrorCode(MediaPlayerCore.this, errorCode);
                        setRetryCount(MediaPlayerCore.this, bundle.getInt("retry_counter"));
                        setIoType(MediaPlayerCore.this, bundle.getInt("io_type"));
                        // Error 300005, and 300600 when P2P is enabled, skip the retry logic and
                        // return true straight away.
                        if (errorCode != 300005 && (!isP2pEnabled(MediaPlayerCore.this) || errorCode != 300600)) {
                            // setting the retry count to its maximum stops further retries
                            if (!isLive(MediaPlayerCore.this)) {
                                if (isFullRetryEnabled(MediaPlayerCore.this) || !isP2pEnabled(MediaPlayerCore.this)) {
                                    setRetryCount(MediaPlayerCore.this, getMaxRetryCount(MediaPlayerCore.this));
                                }
                            } else if ((!isFullRetryEnabled(MediaPlayerCore.this) || !isSegmentRetryEnabled()
                                    || !UrlUtil.isSegment(getRetryUrl(MediaPlayerCore.this))) && isP2pEnabled(MediaPlayerCore.this)) {
                                UrlUtil.isM3u8(getRetryUrl(MediaPlayerCore.this));
                            } else {
                                setRetryCount(MediaPlayerCore.this, getMaxRetryCount(MediaPlayerCore.this));
                            }
                            DebugLog.ifmt(getLogTag(MediaPlayerCore.this),
                                    "OnSourceNetHandledListener (CTRL_WILL_HTTP_OPEN)  url:%s,iotype:%d, RetryCount:%d,error_code:%d",
                                    getRetryUrl(MediaPlayerCore.this), getIoType(MediaPlayerCore.this), getRetryCount(MediaPlayerCore.this), errorCode);
                            // Returns true (retry) only while retries remain and the code is
                            // outside 300400–300499 and 300500–300599. Codes in those ranges are
                            // never retried.
                            if (getMaxRetryCount(MediaPlayerCore.this) > getRetryCount(MediaPlayerCore.this)
                                    && (errorCode < 300400 || errorCode > 300499)
                                    && (errorCode < 300500 || errorCode > 300599)) {
                                return true;
                            }
                            DebugLog.efmt(getLogTag(MediaPlayerCore.this),
                                    "OnSourceNetHandledListener (CTRL_WILL_HTTP_OPEN) skip,RetryCount:%d,error_code:%d",
                                    getRetryCount(MediaPlayerCore.this), errorCode);
                            return false;
                        }
                        DebugLog.efmt(getLogTag(MediaPlayerCore.this),
                                "OnSourceNetHandledListener (CTRL_WILL_HTTP_OPEN) network broken,RetryCount:%d,error_code:%d",
                                getRetryCount(MediaPlayerCore.this), errorCode);
                        return true;
                    }
                    break;
                }
                case 131076:
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener did tcp close");
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    public PlayerBackend.SourceFlowListener sourceFlowListener = new PlayerBackend.SourceFlowListener() {
        @Override
        public void onSourceFlowInfoEvent(PlayerBackend mp, int what, Bundle bundle) {
            if (getSourceFlowListener(MediaPlayerCore.this) != null)
                getSourceFlowListener(MediaPlayerCore.this).onSourceFlowInfoEvent(what, bundle);
        }
    };

    public float mPlaybackSpeed = 1.0F;
    public boolean mIsDrmEnabled = false;
    public List<MgtvDrmParams.DrmInfo> drmInfoList = null;
    @Nullable
    public Bundle extras;

    /**
     * Stores the context, type and extras before prepareEngine, which may depend on them. Native
     * loading can fail with UnsatisfiedLinkError.
     */
    public MediaPlayerCore(int playerType, Context context, Bundle extras) throws UnsatisfiedLinkError, SecurityException, NullPointerException {
        mContext = context;
        mPlayerType = playerType;
        this.extras = extras;
        prepareEngine(context, false);
    }
}
