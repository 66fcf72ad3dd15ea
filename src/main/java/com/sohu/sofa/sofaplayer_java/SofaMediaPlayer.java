/*
 * Wraps a native media player library behind the AbstractMediaPlayer API, with static entry points
 * for loading that library, global setup, preload tasks, cache cleanup and decoder capability
 * checks. Each instance hands native code a weak reference to itself in initPlayer. Native code
 * calls back through the static methods onNativeInvoke, onSelectCodec and postEventFromNative,
 * which resolve that reference and either answer on the calling thread or post a Message to the
 * instance's EventHandler. EventHandler runs on the creating thread's looper, or the main looper,
 * and turns message codes into notify callbacks, updating the cached video size, sample aspect and
 * rotation on the way. Playback commands mostly forward straight to native methods, while the
 * size, aspect and rotation getters swap the cached values when the codec auto-rotates by 90 or
 * 270 degrees.
 */
package com.sohu.sofa.sofaplayer_java;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.net.CronetEngine;

public class SofaMediaPlayer extends AbstractMediaPlayer {
    private static final String TAG = "SofaMediaPlayer";
    public static final int SOFA_LOG_UNKNOWN = 0;
    public static final int SOFA_LOG_DEFAULT = 1;
    public static final int SOFA_LOG_VERBOSE = 2;
    public static final int SOFA_LOG_DEBUG = 3;
    public static final int SOFA_LOG_INFO = 4;
    public static final int SOFA_LOG_WARN = 5;
    public static final int SOFA_LOG_ERROR = 6;
    public static final int SOFA_LOG_FATAL = 7;
    public static final int SOFA_LOG_SILENT = 8;
    /**
     * Last level accepted by setLogLevel; -1 means no level has been accepted yet. Volatile so
     * reads on other threads see the latest write.
     */
    public static volatile int sLogLevel = -1;
    /**
     * Process-wide log sink. postEventFromNative hands native log lines to it directly on the
     * native thread, without any player instance or handler.
     */
    private static OnLogListener mOnLogListener = null;

    /**
     * Cached answers from isSupportFastSmoothChangeResolution, keyed by "video/hevc" or
     * "video/avc". Only the background probe thread adds entries and nothing here removes them, so
     * once a key is present its value is the final answer for that type.
     */
    private static final ConcurrentHashMap<String, Boolean> mSurportFastChangeRe = new ConcurrentHashMap<String, Boolean>();

    /**
     * Forwards straight to native code without the library-loaded check used by the initialization
     * helpers below, so calling it before the library is loaded can end in an
     * UnsatisfiedLinkError.
     */
    public static void checkAndRemoveCache(String path, long expired, float limitRate) {
        _checkAndRemoveCache(path, expired, limitRate);
    }

    /**
     * These preload calls are static and take no player, so they act outside any single instance;
     * each simply delegates to native code.
     */
    public static void startPreloadTask(int platform, int isdrm) {
    	_startPreloadTask(platform, isdrm);
    }

    public static void flushPreloadTask() {
    	_flushPreloadTask();
    }

    public static void stopPreloadTask() {
    	_stopPreloadTask();
    }

    /**
     * The no-argument form passes 3 for both platform and isdrm.
     */
    public static void startPreloadTask() {
    	startPreloadTask(3, 3);
    }

    public static void cancelPreloadTask(String path) {
    	_cancelPreloadTask(path);
    }

    public static void pushPreloadTask(SofaPreloadItem item) {
    	_pushPreloadTask(item);
    }

    /**
     * Lets a caller choose the decoder name for a MIME type, profile and level. onSelectCodec asks
     * the player's listener and falls back to DefaultMediaCodecSelector when none is set.
     */
    public static abstract interface OnMediaCodecSelectListener {
        public abstract String onMediaCodecSelect(SofaMediaPlayer mp, String mimeType, int profile, int level);
    }

    /**
     * Among all platform decoders whose supported types include the MIME type, picks the one with
     * the highest SofaMediaCodecInfo rank, but only if that rank is at least 600. Shared through
     * sInstance, which serves both the native callback path and the static capability checks.
     */
    public static class DefaultMediaCodecSelector implements OnMediaCodecSelectListener {
        public static final DefaultMediaCodecSelector sInstance = new DefaultMediaCodecSelector();

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public String onMediaCodecSelect(SofaMediaPlayer mp, String mimeType, int profile, int level) {
            // Profile and level are ignored; the choice depends only on the MIME type. A null
            // result reaches the native caller as a null decoder name.
            MediaCodecInfo mediaCodecInfo = onMediaCodecSelect(mp, mimeType);
            if (mediaCodecInfo == null) {
                return null;
            }
            return mediaCodecInfo.getName();
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public MediaCodecInfo onMediaCodecSelect(SofaMediaPlayer mp, String mimeType) {
            // A null or empty MIME type never matches any decoder.
            if (TextUtils.isEmpty(mimeType)) {
                return null;
            }

            // Enumerates decoders through getCodecCount and getCodecInfoAt, skipping encoders and
            // any entry whose type list or type string is null or empty.
            ArrayList<SofaMediaCodecInfo> candidate_codec_list = new ArrayList<SofaMediaCodecInfo>();

            int numCodecs = MediaCodecList.getCodecCount();
            for (int i = 0; i < numCodecs; i++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                if (codecInfo.isEncoder())
                    continue;
                String[] types = codecInfo.getSupportedTypes();
                if (types == null) {
                    continue;
                }
                for (String type : types) {
                    if (TextUtils.isEmpty(type))
                        continue;
                    if (type.equalsIgnoreCase(mimeType)) {
                        // The type match ignores case. setupCandidate may still reject the decoder
                        // by returning null, in which case it is neither kept nor dumped.
                        SofaMediaCodecInfo candidate = SofaMediaCodecInfo.setupCandidate(codecInfo, mimeType);
                        if (candidate != null) {
                            candidate_codec_list.add(candidate);
                            candidate.dumpProfileLevels(mimeType);
                        }
                    }
                }
            }
            if (candidate_codec_list.isEmpty()) {
                return null;
            }
            // Keeps the first candidate with the strictly highest rank, so ties go to the earlier
            // decoder in platform order. Example: ranks A=600, B=800, C=800 select B, and the
            // names string becomes "A,600;B,800;C,800;".
            SofaMediaCodecInfo mccSelected = candidate_codec_list.get(0);
            String mediacodec_names = new String();
            for (SofaMediaCodecInfo mcc : candidate_codec_list) {
                mediacodec_names = String.format(Locale.US, "%s%s,%d;", mediacodec_names,
                        mcc.mCodecInfo.getName(), mcc.mRank);
                if (mcc.mRank > mccSelected.mRank) {
                    mccSelected = mcc;
                }
            }
            String msg = String.format(Locale.US, "select_mcc mime_type=%s names=%s", mimeType, mediacodec_names);
            // The full candidate list is recorded on the player even when no candidate passes the
            // rank threshold; syncMonitor later copies it into the monitor.
            if (mp != null) {
                mp.mediacodecNames = mediacodec_names;
            }
            // candidates ranked below 600 are rejected
            if (mccSelected.mRank < 600) {
            } else {
                return mccSelected.mCodecInfo;
            }

            return null;
        }
    }

    public static abstract interface OnLogListener {
        public void onLog(int logLevel, String tag, String info);
    }

    /**
     * Default loader that uses System.loadLibrary; used whenever a caller passes no loader.
     */
    private static final SofaLibLoader sLocalLibLoader = new SofaLibLoader() {
        @Override
        public void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException {
            System.loadLibrary(libName);
        }
    };
    /**
     * Set only after loadLibrary returns, so a failed load leaves it false and the error reaches
     * the caller. Volatile so the checks in the static helpers on other threads see the update.
     */
    private static volatile boolean mIsLibLoaded = false;
    /**
     * Loads "sofaplayer" through the given loader, or sLocalLibLoader when it is null; once the
     * flag is set, later calls do nothing.
     */
    private static void loadLibrariesOnce(SofaLibLoader libLoader) {
        if (!mIsLibLoaded) {
            if (libLoader == null)
                libLoader = sLocalLibLoader;
            libLoader.loadLibrary("sofaplayer");
            mIsLibLoaded = true;
        }
    }

    /**
     * Probe threads started by isSupportFastSmoothChangeResolution, keyed by MIME type. A present
     * entry tells that method a probe was already started, so later calls rely on the cached
     * result instead of starting another thread.
     */
    public static ConcurrentHashMap<String, Thread> fetchCodecInfo = new ConcurrentHashMap<String, Thread>();

    public static String getVersion() {
        return _getVersion();
    }

    /**
     * This helper and the next two return false without calling native code until a
     * globalInitialize variant has set mIsLibLoaded. A true result only means the native call was
     * made, not that it succeeded.
     */
    public static boolean kugouVipereffectsInitialize(String path) {
        if (!mIsLibLoaded) {
            return false;
        }
        _kugouVipereffectsInitialize(path);
        return true;
    }

    public static boolean setKugouSurroundParams(float speakerAngles, int mode, float hallOrder, float hallReverb, float headRoomGain) {
        if (!mIsLibLoaded) {
            return false;
        }
        _setKugouSurroundParams(speakerAngles, mode, hallOrder, hallReverb, headRoomGain);
        return true;
    }

    public static boolean drmInitialize(String dir, int drmlevel) {
        if (!mIsLibLoaded) {
            return false;
        }
        _drmInitialize(dir, drmlevel);
        return true;
    }

    /**
     * A CronetEngine is built from the context and shut down at once. This runs before the library
     * check, so it happens even when the method then returns false; only the two directories are
     * passed on to native code.
     */
    public static boolean cronetInitialize(Context context, String cacheDir, String backupCacheDir) {
        CronetEngine localCah = new CronetEngine.Builder(context).build();
        if (localCah != null) {
            localCah.shutdown();
        }
        if (!mIsLibLoaded) {
            return false;
        }
        _cronetInitialize(cacheDir, backupCacheDir);
        return true;
    }

    public static String getOfflineDrmUrl(SofaDataSource offlineSource) {
        return _getOfflineDrmUrl(offlineSource);
    }

    public static boolean globalInitialize(Context context) {
        return globalInitialize(context, sLocalLibLoader);
    }

    /**
     * Loads the library if needed, then runs native global setup with the context. If loading
     * throws, the error propagates and _globalInitialize is not reached; otherwise the method
     * returns true.
     */
    public static boolean globalInitialize(Context context, SofaLibLoader libLoader) {
        if (!mIsLibLoaded) {
            loadLibrariesOnce(libLoader);
        }
        _globalInitialize(context);
        return mIsLibLoaded;
    }

    public static boolean globalInitializeFromApkLoad() {
        return globalInitializeFromApkLoad(sLocalLibLoader);
    }

    /**
     * Same flow as globalInitialize, but native setup receives this class's ClassLoader instead of
     * a Context.
     */
    public static boolean globalInitializeFromApkLoad(SofaLibLoader libLoader) {
        if (!mIsLibLoaded) {
            loadLibrariesOnce(libLoader);
        }
        _globalInitializeWithJarClassLoader(SofaMediaPlayer.class.getClassLoader());
        return mIsLibLoaded;
    }

    /**
     * Called from the constructor. Native events are delivered on the looper of the creating
     * thread, or the main looper when that thread has none; with no looper at all mEventHandler
     * stays null and postEventFromNative drops every event other than log lines.
     */
    private void initPlayer(Context context) {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            this.mEventHandler = new EventHandler(this, looper);
        } else {
            looper = Looper.getMainLooper();
            if (looper != null)
                this.mEventHandler = new EventHandler(this, looper);
            else {
                this.mEventHandler = null;
            }
        }

        // The static callbacks expect weakThiz to be a WeakReference like this one. Holding the
        // player only weakly lets it be collected, after which those callbacks find null and
        // return early.
        _setup(new WeakReference<>(this));
        _initialize_native((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * True when the default selector finds an HEVC decoder ranked 600 or higher, except on one
     * hardware string that is always reported as unsupported. The full decoder list is enumerated
     * on the calling thread on every call.
     */
    public static boolean isHasH265Codec() {
        CPUInfo info = CPUInfo.getInstance();
        if ("Spreadtrum SC9853".equals(info.getHardware())) {
            return false;
        }
        return !TextUtils.isEmpty(DefaultMediaCodecSelector.sInstance.onMediaCodecSelect(null, "video/hevc", 0, 0));
    }

    /**
     * Asynchronous cached check. The first call for a MIME type starts a background probe and
     * returns false, calls while that probe runs also return false, and later calls return the
     * stored answer. Example: call one for HEVC starts the thread and returns false; once the
     * thread stores true, call two returns true.
     */
    public static boolean isSupportFastSmoothChangeResolution(boolean isHevc) {
        String mimeType = isHevc ? "video/hevc" : "video/avc";
        if (mSurportFastChangeRe.containsKey(mimeType)) {
            boolean isSupport = mSurportFastChangeRe.get(mimeType);
            return isSupport;
        } else {
            // A probe that was started but has not stored its result yet still reports false.
            if (fetchCodecInfo.get(mimeType) != null) {
                return false;
            }
            final String mimeTypeTemp = mimeType;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // A MIME type with no decoder ranked 600 or more is stored as unsupported.
                    MediaCodecInfo mediaCodecInfo = DefaultMediaCodecSelector.sInstance.onMediaCodecSelect(null, mimeTypeTemp);
                    if (mediaCodecInfo == null) {
                        mSurportFastChangeRe.put(mimeTypeTemp, false);
                    } else {
                        // Instance count and performance points are read only on Android 10 (API
                        // 29) and above; older releases always store false.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            try {
                                int maxInstances = mediaCodecInfo.getCapabilitiesForType(mimeTypeTemp).getMaxSupportedInstances();
                                boolean mIs4kSupport = false;
                                List<MediaCodecInfo.VideoCapabilities.PerformancePoint> ppList = mediaCodecInfo.getCapabilitiesForType(mimeTypeTemp).getVideoCapabilities().getSupportedPerformancePoints();
                                // A null or empty performance point list is treated as 4K-capable;
                                // otherwise at least one point must cover UHD at 24 frames per
                                // second.
                                if (ppList == null || ppList.size() <= 0) {
                                    mIs4kSupport = true;
                                } else {
                                    for (MediaCodecInfo.VideoCapabilities.PerformancePoint pp : ppList) {
                                        if (pp.covers(MediaCodecInfo.VideoCapabilities.PerformancePoint.UHD_24)) {
                                            mIs4kSupport = true;
                                            break;
                                        }
                                    }
                                }
                                // Both conditions are required: at least 16 concurrent codec
                                // instances and 4K support. Example: 32 instances with a covering
                                // point stores true, while 8 instances stores false whatever the
                                // 4K answer. Any exception from the capability queries also stores
                                // false.
                                if (maxInstances >= 16 && mIs4kSupport) {
                                    mSurportFastChangeRe.put(mimeTypeTemp, true);
                                } else {
                                    mSurportFastChangeRe.put(mimeTypeTemp, false);
                                }
                            } catch (Exception e) {
                                mSurportFastChangeRe.put(mimeTypeTemp, false);
                            }
                        } else {
                            mSurportFastChangeRe.put(mimeTypeTemp, false);
                        }
                    }
                    Objects.toString(mSurportFastChangeRe.get(mimeTypeTemp));
                }
            }, "SofaMediaPlayer.GetMediaCodecInfo");

            // Registering the thread marks this type as probed for the check above.
            fetchCodecInfo.put(mimeType, thread);
            thread.start();
        }
        // Reached only on the path that starts a probe; cached answers return earlier.
        return false;
    }
    
    /**
     * Answers from a fixed set of codec ids rather than by querying decoders. Id 265 is accepted
     * only on Android 9 (API 28) and above, and the excluded hardware string always gets false.
     */
    public static boolean isSupportH265(int codecId) {
        CPUInfo info = CPUInfo.getInstance();
        if ("Spreadtrum SC9853".equals(info.getHardware())) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return codecId == 263 || codecId == 261 || codecId == 265;
        } else {
            return codecId == 263 || codecId == 261;
        }
    }

    /**
     * Native request handled synchronously on the calling thread, not through EventHandler; it is
     * dropped once the player has been collected.
     */
    @CalledByNative
    private static void onNativeInvoke(Object weakThiz, int what, Bundle bundle) {
        SofaMediaPlayer mp = (SofaMediaPlayer) ((WeakReference) weakThiz).get();
        if (mp == null) {
            return;
        }

        mp.notifyOnUrlWillOpen(what, bundle);
    }

    /**
     * Native code asks which decoder to use. Runs on the native caller's thread and returns null
     * when weakThiz is not a WeakReference or the player is gone; otherwise the player's listener
     * or the default selector decides.
     */
    @SuppressWarnings("unused")
    private static String onSelectCodec(Object weakThiz, String mimeType, int profile, int level) {
        if (weakThiz == null || !(weakThiz instanceof WeakReference))
            return null;

        SofaMediaPlayer mp = (SofaMediaPlayer) ((WeakReference) weakThiz).get();
        if (mp == null) {
            return null;
        }

        // Passing mp lets the default selector record its candidate list in mediacodecNames.
        OnMediaCodecSelectListener listener = mp.mOnMediaCodecSelectListener;
        if (listener == null) {
            listener = DefaultMediaCodecSelector.sInstance;
        }

        return listener.onMediaCodecSelect(mp, mimeType, profile, level);
    }

    /**
     * Entry point for native events. Code 2001 with a non-null obj goes straight to the static log
     * listener and needs no player. Every other event is packed into a Message with arg1, arg2 and
     * obj and queued to the player's EventHandler, so notify callbacks run on that handler's
     * looper. With no log listener set, a 2001 event falls through and is queued, and EventHandler
     * ignores it because it has no case for that code.
     */
    @SuppressWarnings("unused")
    private static void postEventFromNative(Object weakThiz, int what, int arg1, int arg2, Object obj) {
        // 2001 carries a native log line
        if (2001 == what && obj != null && mOnLogListener != null) {
            mOnLogListener.onLog(arg1, TAG, (String) obj);
            return;
        }

        if (weakThiz == null)
            return;

        SofaMediaPlayer mp = (SofaMediaPlayer) ((WeakReference) weakThiz).get();
        if (mp == null) {
            return;
        }

        // Events are dropped silently when initPlayer found no looper.
        if (mp.mEventHandler != null) {
            Message m = mp.mEventHandler.obtainMessage(what, arg1, arg2, obj);
            mp.mEventHandler.sendMessage(m);
        }
    }

    /**
     * Dispatches queued native events to notify callbacks on its looper. It holds the player only
     * weakly, so queued messages do not keep the player reachable.
     */
    public static class EventHandler extends Handler {
        @SuppressWarnings("unused")
        private final WeakReference<SofaMediaPlayer> mWeakPlayer;

        public EventHandler(SofaMediaPlayer mp, Looper looper) {
            super(looper);
            this.mWeakPlayer = new WeakReference<SofaMediaPlayer>(mp);
        }

        @Override
        public void handleMessage(Message msg) {
            SofaMediaPlayer mp = mWeakPlayer.get();
            // Messages that arrive after the player was collected, or while the native handle
            // field is zero, are discarded; codes with no case below are ignored.
            if (mp == null || mp.mNativeMediaPlayer == 0) {
                return;
            }

            // message codes posted by the native player
            switch (msg.what) {
                case 500: {
                    mp.notifyOnBufferingStart(msg.arg1, msg.arg2);
                    return;
                }
                case 502: {
                    // A negative buffering percent or play time is clamped to 0 before listeners
                    // see it.
                    int buffingPercent = msg.arg1 < 0 ? 0 : msg.arg1;
                    long playTime = msg.arg2 >= 0 ? msg.arg2 : 0;

                    mp.notifyOnBufferingUpdate(buffingPercent, playTime);
                    return;
                }
                case 501: {
                    mp.notifyOnBufferingEnd();
                    return;
                }
                case 100: {
                    mp.notifyOnPrepared();

                    return;
                }
                case 1000: {
                    mp.notifyOnError(msg.arg1, msg.arg2);
                    return;
                }
                case 103: {
                    mp.notifyOnCompletion();
                    return;
                }
                case 130: {
                    mp.notifyOnLoopOnceCompletion();
                    return;
                }

                // The play summary is taken from a freshly synced monitor before reset clears the
                // cached size and rotation, so by the time notifyOnStoped runs the size getters
                // return 0.
                case 102: {
                    mp.notifyOnPlaySummaryReport(mp.syncMonitor().getPlaySummary(getVersion()));
                    mp.reset();
                    mp.notifyOnStoped();
                    return;
                }

                case 101: {
                    mp.notifyOnSeekComplete();
                    return;
                }

                case 120: {
                    mp.notifyOnScreenshotStart();
                    return;
                }
                case 121: {
                    String snapPath = null;
                    if (msg.obj != null) {
                        snapPath = (String) msg.obj;
                    }
                    mp.notifyOnScreenshotComplete(snapPath, msg.arg1);
                    return;
                }
                case 1001: {
                    mp.notifyOnRecordError(msg.arg1);
                    return;
                }
                case 110: {
                    mp.notifyOnRecordComplete();
                    return;
                }
                case 109: {
                    mp.notifyOnRecordCancel();
                    return;
                }
                case 108: {
                    mp.notifyOnRecordStart();
                    return;
                }
                case 403: {
                    mp.notifyOnFirstVideoFrameRendered();
                    return;
                }
                case 404: {
                    mp.notifyOnFirstAudioFrameRendered();
                    return;
                }
                case 405: {
                    mp.notifyOnSeekRealComplete();
                    return;
                }
                case 406: {
                    // Completes the seek only for streams without video; when video is present
                    // this code does nothing.
                    if (!mp.isFindVideo()) {
                        mp.notifyOnSeekRealComplete();
                    }
                    return;
                }
                case 407: {
                    mp.notifyOnVideoCodecCreated();
                    return;
                }
                case 408: {
                    mp.notifyOnAudioCodecCreated();
                    return;
                }
                // Video size update. For render type 200 the reported width is halved first, so
                // 3840x1080 becomes 1920x1080. When both SAR parts are positive the ratio is
                // width/height times SAR: 1920x1080 with SAR 4:3 gives 1.778 * 1.333 = 2.370.
                case 400: {
                    int render_type = mp.curOptions.getRenderType();
                    if (render_type == 200) {
                        msg.arg1 = msg.arg1 / 2;
                    }
                    mp.mVideoWidth = msg.arg1;
                    mp.mVideoHeight = msg.arg2;
                    if (mp.mVideoWidth > 0 && mp.mVideoHeight > 0) {
                        mp.mDisplayAspectRatio = (float) mp.mVideoWidth / mp.mVideoHeight;
                    }
                    if (mp.mVideoSarNum > 0 && mp.mVideoSarDen > 0) {
                        mp.mDisplayAspectRatio = mp.mDisplayAspectRatio * (float) mp.mVideoSarNum / mp.mVideoSarDen;
                    }
                    mp.sendSizeChangeNotify();
                    return;
                }
                // SAR update using the same formula with the stored size. For render type 200 the
                // SAR numerator is halved, as the width is for code 400, so SAR 2:1 becomes 1:1.
                case 401: {
                    int render_type = mp.curOptions.getRenderType();
                    if (render_type == 200) {
                        msg.arg1 = msg.arg1 / 2;
                    }
                    mp.mVideoSarNum = msg.arg1;
                    mp.mVideoSarDen = msg.arg2;
                    if (mp.mVideoWidth > 0 && mp.mVideoHeight > 0) {
                        mp.mDisplayAspectRatio = (float) mp.mVideoWidth / mp.mVideoHeight;
                    }
                    if (mp.mVideoSarNum > 0 && mp.mVideoSarDen > 0) {
                        mp.mDisplayAspectRatio = mp.mDisplayAspectRatio * (float) mp.mVideoSarNum
                                / mp.mVideoSarDen;
                    }
                    mp.sendSizeChangeNotify();
                    return;
                }
                case 402: {
                    int rotateDegrees = msg.arg1;
                    mp.mVideoRotate = rotateDegrees;
                    // Rotation is always stored, but listeners hear about it only for non-zero
                    // angles; a change back to 0 sends no size notification.
                    if (rotateDegrees != 0) {
                        mp.sendSizeChangeNotify();
                    }
                    return;
                }
                case 506: {
                    // arg1 is widened from int to long, and a negative value is clamped to 0.
                    long playableDuration = msg.arg1;
                    if (playableDuration < 0) {
                        playableDuration = 0;
                    }
                    mp.notifyPlayableDurationUpdate(playableDuration);
                    return;
                }
                case 140: {
                    mp.notifyOnChangeResolutionStart(msg.arg1);
                    return;
                }
                case 141: {
                    mp.notifyOnChangeResolutionCompletion(msg.arg1, msg.arg2);
                    return;
                }
                case 2000: {
                    mp.notifyOnInfo(msg.arg1, msg.arg2, msg.obj != null ? (String) msg.obj : null);
                    return;
                }
                case 200: {
                    mp.notifyOnPlayerStateChanged(msg.arg1, msg.arg2);
                    return;
                }
                case 600: {
                    if (msg.obj != null) {
                        mp.notifyOnDidNetwork((SofaMediaPlayerMonitor) msg.obj);
                    }
                    return;
                }
                case 601: {
                    if (msg.obj != null) {
                        mp.notifyOnDidCornetNetwork((String) msg.obj);
                    }
                    return;
                }
                case 450: {
                    mp.notifyOnMediaRecoveryStart(msg.arg1);
                    return;
                }
                case 451: {
                    mp.notifyOnMediaRecoveryEnd();
                    return;
                }
                case 411: {
                    if (msg.obj != null) {
                        mp.notifyOnVideoDropFrame((String) msg.obj);
                    }
                    return;
                }
                case 13001: {
                    mp.notifyOnAdaptiveBitrateCanChange(msg.arg1);
                    return;
                }
                case 142: {
                    mp.notifyonChangeResolutionVideoFlushFromKeyFrame(msg.arg1);
                    return;
                }
            }
        }
    }

    @SuppressWarnings("unused")
    private long mNativeMediaPlayer;
    /**
     * Null when initPlayer found no looper.
     */
    private EventHandler mEventHandler;
    /**
     * Raw values from native events in decoder orientation; the public getters swap them whenever
     * isWHReverse holds.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private int mVideoSarNum;
    private int mVideoSarDen;
    /**
     * Derived in codes 400 and 401 from size and SAR; 0 until a positive size arrives and again
     * after reset.
     */
    private float mDisplayAspectRatio;
    /**
     * Degrees from code 402; getVideoRotationDegrees reports 0 instead when the codec
     * auto-rotates.
     */
    private int mVideoRotate;
    private SurfaceHolder mSurfaceHolder;
    private OnMediaCodecSelectListener mOnMediaCodecSelectListener;
    /**
     * Set by every setDataSource variant. changeResolution and the size events read curOptions, so
     * a data source must be set before those run.
     */
    private SofaDataSource curDataSource;
    private SofaMediaPlayerOptions curOptions;
    /**
     * Decoder candidate list written by the default selector when it is called with this player;
     * null until then, and copied into the monitor by syncMonitor.
     */
    private String mediacodecNames = null;

    /**
     * Sets up the event handler and the native player straight away, so create the player on the
     * thread whose looper should receive callbacks.
     */
    @SuppressWarnings("unused")
    public SofaMediaPlayer(Context context) {
        initPlayer(context);
    }

    public void init() {
        _init();
    }

    @Override
    public void prepare() throws IllegalStateException {
        _prepare();
    }

    @Override
    public void setBlind(boolean flag) {
        _setBlind(flag);
    }

    @Override
    public boolean isAvailable() {
        int state = _getCurrentState();
        return state == -1
                || state == 0
                || state == 6;
    }

    @Override
    public int getCurrentMediaPlayerStatus() {
        return _getCurrentState();
    }

    /**
     * Clears only the cached size, SAR, aspect and rotation held in Java. It makes no native call,
     * so playback state is untouched; EventHandler calls it on code 102.
     */
    public void reset() {
        mVideoWidth = 0;
        mVideoHeight = 0;
        mVideoSarNum = 0;
        mVideoSarDen = 0;
        mDisplayAspectRatio = 0;
        mVideoRotate = 0;
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException,
            IllegalStateException {
        // A plain path plays with disk caching switched off and default options, replacing any
        // options supplied earlier.
        curDataSource = new SofaDataSource().setPath(path)
                .setOpenDiskCache(false)
                .setUseDiskCache(false);
        curOptions = SofaMediaPlayerOptions.defaultOptions();
        _setDataSourceWithOptions(curDataSource, curOptions);
    }

    @Override
    public void setDataSource(SofaDataSource sofaSource) throws IOException, IllegalArgumentException,
            SecurityException, IllegalStateException {
        // Options go back to defaults even when an earlier call supplied custom ones.
        curOptions = SofaMediaPlayerOptions.defaultOptions();
        curDataSource = sofaSource;
        _setDataSourceWithOptions(curDataSource, curOptions);
    }

    @Override
    public void setDataSourceWithOptions(SofaDataSource sofaSource, SofaMediaPlayerOptions option) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        curDataSource = sofaSource;
        curOptions = option;
        _setDataSourceWithOptions(sofaSource, option);
    }

    @Override
    public void start() throws IllegalStateException {
        _start();
    }

    @Override
    public void stop() throws IllegalStateException {
        _stop();
    }

    @Override
    public void pause() throws IllegalStateException {
        _pause();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        _seekTo(msec);
    }

    @Override
    public void release() {
        _release();
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        mSurfaceHolder = sh;
        Surface surface;
        // A null holder passes a null Surface to native code.
        if (sh != null) {
            surface = sh.getSurface();
        } else {
            surface = null;
        }
        _setVideoSurface(surface);
    }

    @Override
    public void setSurface(Surface surface) {
        // Drops any holder stored by setDisplay so that only the raw surface is kept.
        mSurfaceHolder = null;
        _setVideoSurface(surface);
    }

    @Override
    public void setEnableAdaptiveBitrate(boolean enable) {
        _setEnableAdaptiveBitrate(enable);
    }

    @Override
    public void setFsr(boolean enable) {
        _setFsr(enable);
    }

    @Override
    public void setPlayRate(float rate) {
        _setPlayRate(rate);
    }

    @Override
    public void setVolumeFactor(float factor) {
        _setVolumeFactor(factor);
    }

    @Override
    public void setMute(boolean isMute) {
        _setMute(isMute);
    }

    public void setRenderRatio(float renderRatio) {
        _setRenderRatio(renderRatio);
    }

    public void setRenderFov(float renderFov) {
        _setRenderFov(renderFov);
    }

    public void setPoseRotate(float rollX, float rollY, float rollZ, float rotateXRadian, float rotateYRadian, float rotateZRadian, float angle) {
        _setPoseRotate(rollX, rollY, rollZ, rotateXRadian, rotateYRadian, rotateZRadian, angle);
    }

    @Override
    public void setSegments(long[] startTimes, int preloadIndex, int maxPreloadSegments) {
        _setSegments(startTimes, preloadIndex, maxPreloadSegments);
    }

    @Override
    public int changeResolution(int newResolution, String openUrl) {
        // Uses the Cronet flag from the options stored with the current data source.
        return _changeResolutionWithEnableCronet(newResolution, openUrl, curOptions.isEnableCronet());
    }

    @Override
    public int changeResolutionWithEnableCronet(int newResolution, String openUrl, boolean cronetEnable) {
        return _changeResolutionWithEnableCronet(newResolution, openUrl, cronetEnable);
    }

    @Override
    public void setEnableKugouSurround(boolean isEnable) {
        _setEnableKugouSurround(isEnable);
    }

    @Override
    public void setCurrentResolutionType(int resolution) {
        _setCurrentResolutionType(resolution);
    }

    @Override
    public int getCurrentResolutionType() {
        return _getCurrentResolutionType();
    }

    @Override
    public void startScreenshot(String path) {
        _startScreenshot(path);
    }

    @Override
    public void startScreenshotWithFixedScale(String path, int scale) {
        _startScreenshotWithFixedScale(path, scale);
    }

    @Override
    public void startRecord(SofaRecordParams recordParams) {
        _startRecord(recordParams);
    }

    @Override
    public void stopRecord() {
        _stopRecord();
    }

    @Override
    public void cancelRecord() {
        _cancelRecord();
    }

    @Override
    public boolean isPlaying() {
        return _isPlaying();
    }

    @Override
    public boolean isFindAudio() {
        return _isFindAudio();
    }

    @Override
    public boolean isFindVideo() {
        return _isFindVideo();
    }

    @Override
    public boolean isBuffering() {
        return _isBuffering();
    }

    @Override
    public boolean isRecording() {
        return _isRecording();
    }

    @Override
    public boolean isSeeking() {
        return _isSeeking();
    }

    @Override
    public boolean isAutoRotate() {
        // False until a data source has set options.
        return curOptions != null && curOptions.isMediacodecAutoRotate();
    }

    /**
     * Width and height are swapped at 90 and 270 degrees only when the codec auto-rotates. A
     * rotation of 180 never swaps.
     */
    private boolean isWHReverse() {
        return isAutoRotate() && (mVideoRotate == 90 || mVideoRotate == 270);
    }

    @Override
    public long getCurrentPosition() {
        return _getCurrentPosition();
    }

    @Override
    public double getCurrentVideoFrameTimestamp() {
        return _getCurrentVideoFrameTimestamp();
    }

    @Override
    public long getPlayableDuration() {
        return _getPlayableDuration();
    }

    @Override
    public long getDuration() {
        return _getDuration();
    }

    @Override
    public void setLoop(int isLoop) {
        _setLoop(isLoop);
    }

    @Override
    public void forceRender() {
        _forceRender();
    }

    /**
     * Returns the monitor without refreshing it; null until syncMonitor has run once.
     */
    public SofaMediaPlayerMonitor getMonitor() {
        return monitor;
    }

    private SofaMediaPlayerMonitor monitor;

    /**
     * Creates the monitor lazily and then reuses it, so every caller gets the same object. Native
     * data is copied in first, then the duration and decoder candidate list are set from Java, and
     * sub-items are initialized last.
     */
    @Override
    public SofaMediaPlayerMonitor syncMonitor() {
        if (null == monitor) {
            monitor = new SofaMediaPlayerMonitor();
        }
        _syncMonitor(monitor);
        monitor.setDuration(getDuration());
        monitor.setMediacodecNames(mediacodecNames);
        monitor.initSofaMediaPlayerMonitorSubItem();
        return monitor;
    }

    /**
     * Example: the decoder reports 1080x1920 with rotation 90 and auto-rotate on; this returns
     * 1920 and getVideoHeight returns 1080.
     */
    @Override
    public int getVideoWidth() {
        return isWHReverse() ? mVideoHeight : mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return isWHReverse() ? mVideoWidth : mVideoHeight;
    }

    /**
     * SAR parts swap along with width and height, so they stay consistent with the rotated frame.
     */
    @Override
    public int getVideoSarNum() {
        return isWHReverse() ? mVideoSarDen : mVideoSarNum;
    }

    @Override
    public int getVideoSarDen() {
        return isWHReverse() ? mVideoSarNum : mVideoSarDen;
    }

    @Override
    public float getDisplayAspectRatio() {
        // The ratio is inverted when reversed, so 1.778 becomes 0.5625.
        return isWHReverse() ? 1 / mDisplayAspectRatio : mDisplayAspectRatio;
    }

    @Override
    public int getVideoRotationDegrees() {
        // With auto-rotate the codec applies the rotation itself, so callers are told that no
        // further rotation is needed.
        if (isAutoRotate()) {
            return 0;
        }

        return mVideoRotate;
    }

    private void sendSizeChangeNotify() {
        // Reports the orientation-adjusted values from the public getters, not the raw fields.
        notifyOnVideoSizeChanged(getVideoWidth(), getVideoHeight(), getVideoSarNum(), getVideoSarDen(), getDisplayAspectRatio(), getVideoRotationDegrees());
    }

    @Override
    public String getDataSourceAndOptionsDescription() {
        return _getDataSourceAndOptionsDescription();
    }

    private native boolean _initialize_native(ConnectivityManager connectivityManager);

    private native void _setup(Object obj);

    private static native String _getVersion();

    private static native void _globalInitialize(Context context);

    private static native void _globalInitializeWithJarClassLoader(ClassLoader appClassLoader);

    private native void _init();

    private native void _prepare();

    private native void _setBlind(boolean flag);

    private native void _setDataSourceWithOptions(SofaDataSource mDataSource, SofaMediaPlayerOptions curOptions);

    private native void _start();

    private static native void _cronetInitialize(String cacheDir, String backupCacheDir);

    private static native void _drmInitialize(String path, int drmlevel);

    private static native String _getOfflineDrmUrl(SofaDataSource offlineSource);

    private static native void _startPreloadTask(int platform, int isdrm);

    private static native void _flushPreloadTask();

    private static native void _stopPreloadTask();

    private static native void _pushPreloadTask(SofaPreloadItem item);

    private static native void _cancelPreloadTask(String drmUrl);

    private static native void _checkAndRemoveCache(String path, long expire, float limit);

    private native void _stop();

    private native void _pause();

    private static native void _kugouVipereffectsInitialize(String path);

    private static native void _setKugouSurroundParams(float speakerAngles, int mode, float hallOrder, float hallReverb, float headRoomGain);

    @SuppressWarnings("unused")
    private native void _release();

    private native void _setVideoSurface(Surface surface);

    private native void _setEnableAdaptiveBitrate(boolean enable);

    private native void _setFsr(boolean enable);

    private native void _setPlayRate(float rate);

    private native void _setVolumeFactor(float factor);

    private native void _setMute(boolean isMute);

    private native void _setRenderRatio(float renderRatio);

    private native void _setRenderFov(float renderFov);

    private native void _setPoseRotate(float rollX, float rollY, float rollZ, float rotateXRadian, float rotateYRadian, float rotateZRadian, float angle);

    private native void _setSegments(long[] startTimes, int maxPreloadTasks, int maxPreloadSegments);

    private native void _setCurrentResolutionType(int resolution);

    private native int _getCurrentResolutionType();

    private native void _setEnableKugouSurround(boolean isEnable);

    private native int _changeResolutionWithEnableCronet(int newResolution, String openUrl, boolean cronetEnable);

    private native void _startScreenshot(String path);

    private native void _startScreenshotWithFixedScale(String path, int scale);

    private native void _startRecord(SofaRecordParams recordParams);

    private native void _stopRecord();

    private native void _cancelRecord();

    private native void _seekTo(long msec);

    @SuppressWarnings("unused")
    private native long _getCurrentPosition();

    @SuppressWarnings("unused")
    private native long _getPlayableDuration();

    @SuppressWarnings("unused")
    private native long _getDuration();

    @SuppressWarnings("unused")
    private native boolean _isPlaying();

    @SuppressWarnings("unused")
    private native boolean _isFindAudio();

    @SuppressWarnings("unused")
    private native boolean _isFindVideo();

    @SuppressWarnings("unused")
    private native boolean _isBuffering();

    @SuppressWarnings("unused")
    private native boolean _isRecording();

    @SuppressWarnings("unused")
    private native boolean _isSeeking();

    private static native void _setLogLevel(int logLevel);

    private native void _setLoop(int isLoop);

    private static native void _toggleLog(int profile, int category);

    private native void _forceRender();

    public static void setLogLevel(int level) {
        // Levels outside 0 to 8 are ignored; they are neither stored nor sent to native code.
        if (level < SOFA_LOG_UNKNOWN || level > SOFA_LOG_SILENT)
            return;
        sLogLevel = level;
        _setLogLevel(sLogLevel);
    }

    public static int getLogLevel() {
        return sLogLevel;
    }

    @SuppressWarnings("unused")
    private native String _getDataSourceAndOptionsDescription();

    private native double _getCurrentVideoFrameTimestamp();

    @SuppressWarnings("unused")
    private native int _getCurrentState();

    @SuppressWarnings("unused")
    private native void _syncMonitor(SofaMediaPlayerMonitor mMonitor);

    /**
     * Static, so a single listener receives native log lines for every player; passing null stops
     * forwarding.
     */
    public static void setOnLogListener(OnLogListener listener) {
        mOnLogListener = listener;
    }

    public static void toggleLog(int profile, int configuration) {
        // Forwards straight to native code without the library-loaded check.
        _toggleLog(profile, configuration);
    }
}
