/*
 * Holds the mutable per-session state of a player facade and forwards calls to the backend a
 * subclass supplies. Feature calls such as recording, audio effect, DRM license, smooth seek and
 * the network-broken flag go through getBackend() and act only when it returns an
 * ImgoMediaPlayerLib; otherwise they do nothing or return a fallback value. Basic transport calls
 * such as pause, position, duration, prepare and release go straight to the player field, so it
 * must be assigned first. resetState clears session flags and an inner DRM session, then calls
 * resetAll to drop P2P and data-source references; resetPlayer, release and finalize all run this
 * reset.
 */
package app.player.core;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.rallerel.media.drm.IDrmSession;
import com.rallerel.media.drm.MgtvDrmParams;
import com.rallerel.media.drm2.mask.MaskDrmSession;
import com.rallerel.media.global.MgtvPlayerGlobalConfig;
import com.rallerel.media.p2p.IP2pTask;
import com.rallerel.media.player.IMgtvRenderView;
import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.player.MgtvPlayerDataSource;
import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.player.libnative.IMGTVMediaDataSource;
import com.rallerel.media.player.libnative.ImgoMediaPlayerLib;
import com.rallerel.media.player.loader.ImgoLibLoader;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.utils.SurfaceViewUtil;
import com.rallerel.media.report.ReportParams;

import java.io.IOException;
import java.util.List;

import app.crypto.BteaCipher;
import app.player.core.render.SurfaceRenderView;
import app.player.core.render.TextureRenderView;
import app.util.DeviceInfo2;
import app.util.HashUtil;

/**
 * Subclasses implement getBackend, resetPlaybackState and mapPlayerType; everything else here
 * reads or writes the public fields directly.
 */
public abstract class LoginStateHolder {
    public ReportParams reportParams;
    public MgtvPlayerDataSource dataSource;
    public MgtvMediaPlayer mediaPlayer;
    public int videoWidth;
    public int videoHeight;
    public int bufferPercent;
    public String dataSourceUrl;
    public MgtvPlayerListener.OnErrorListener errorListener;
    public int fallbackDownloadSpeed;
    public String videoId;
    /**
     * Stays "NONE" until assigned; getCookie returns it as is.
     */
    public String cookie = "NONE";
    public String streamKey;
    public String cachedSource;
    public IMGTVMediaDataSource mediaDataSource;
    public boolean hardwarePlayback;
    public boolean prepared;
    public IDrmSession drmSession;
    public String version = "ImgoMediaPlayer for Android 5.8.7 20241106";
    public long bufferMode = 2L;
    public long bufferTimeMs = 0L;
    public long bufferedPositionMs = 0L;
    public long maxBufferSize = 0L;
    public ImgoMediaPlayerLib nativePlayer = null;
    /**
     * Dereferenced without a null check by getBufferedPercent, isPlaying, pausePlayback,
     * getDuration, release and similar calls, so it must be set before any of them runs.
     */
    public PlayerBackend player = null;
    /**
     * Starts at 1 and is the value getState returns.
     */
    public int playerType = 1;
    public int audioSessionId = 0;
    public int errorCode = 0;
    public boolean isInitialized = false;
    public boolean isReleased = false;
    public boolean reserved = false;
    public boolean completedSeekTo = false;
    public int bufferedTime = 0;
    public boolean autoPlay = true;
    public boolean isBuffering = false;
    public boolean autoSwitchDecoder = true;
    public boolean autoRotate = false;
    public boolean flowReport = false;
    public boolean isNative = false;
    public int accurateSeekKeyFrameInterval = 1000;
    public boolean bufferingEnabled = false;
    public int bitrateKbps = 0;
    /**
     * resetState puts this back to -1.
     */
    public float playbackRate = -1.0F;
    public int decoderType = 0;
    public IMgtvRenderView.ISurfaceHolder renderSurface = null;
    public Context context = null;
    public long lastReportTime = 0L;
    public int retryCount = 0;
    public boolean errorSend = false;
    public String debugTag = "devuser";
    public boolean forceHwDecoder = false;
    public String flowTsFlag = "";
    public boolean isHttpsEnabled = false;
    public boolean hlsSkipTsErrorCompleted = false;
    /**
     * isSystemPlayerFallback sets this to 0 once mediaPlayer reports a system player; any positive
     * value makes that method return true.
     */
    public int amcKeyframeBackup = 1;
    public boolean audioOnly = false;
    public boolean mediacodecEnabled = false;
    public int blockedAppIndex = 0;
    public boolean hdjMode = false;
    public boolean audioTimestampPending = false;
    public boolean checkKeyTsDisabled = false;
    public boolean finished = false;
    public boolean codecFlushRecreate = false;
    public boolean customProtocol = false;
    public boolean noPlayingDelay = false;
    public boolean appHardDecode = false;
    public boolean cdnBackupUsed = false;
    public boolean disableBufferingTimeout = false;
    public boolean firstFrameRendered = false;
    public boolean contextModifyError = false;
    /**
     * getStartPositionMs returns this unchanged; -1 is its initial value.
     */
    public long lastSeekMs = -1L;
    /**
     * True while data loading is not paused; pauseLoadData clears it after pausing the native
     * engine, and resetAll sets it back to true.
     */
    public boolean autoLoad = true;
    public boolean acode = false;
    public boolean drmEnabled = false;
    public int errNum = 0;
    @Nullable
    public String logPrefix = "";
    public int p2psLevel = 0;
    /**
     * -1 when no task is bound; resetAll restores it.
     */
    public int p2pTaskId = -1;
    public IP2pTask p2pTask = null;
    public String p2pUrl = null;
    public String currentUrl = null;
    public int p2pRetry = 0;
    public IP2pTask backupP2pTask = null;
    public boolean isCompleted = false;
    public boolean isPlayingAd = false;
    public PlayerBackend.ErrorListener errorCallback;
    /**
     * Volatile so isStopped sees writes made on other threads.
     */
    public volatile boolean stopped;
    public String sessionId;
    public float playbackSpeed = 1.0f;
    public boolean isMultiThread;
    /**
     * prepareWithDrmCheck inspects only the first entry's drmType.
     */
    public List<MgtvDrmParams.DrmInfo> drmInfoList;
    @Nullable
    public Bundle options;

    public void setSmoothAccSeek(boolean enable) {
        PlayerBackend b = getBackend();
        // The log line is written before the type check, so it appears even when the backend
        // ignores the request.
        DebugLog.i(getLogTag(), "enableSmoothAccSeek :" + enable);

        if (b instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) b).enableSmoothAccSeek(enable);
        }

    }

    public boolean isStopped() {
        return stopped;
    }

    public long getBitRate() {
        PlayerBackend b = getBackend();
        // Non-native backends report 0.
        return (b instanceof ImgoMediaPlayerLib) ? ((ImgoMediaPlayerLib) b).getBitRate() : 0L;
    }

    public void setDrmPrepared(int arg2) {
        PlayerBackend b = getBackend();
        if (b instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) b).setDrmLicensePrepared(arg2);
        }
    }

    /**
     * On a non-native backend this returns without recording; the declared exceptions can come
     * only from the native call.
     */
    public void startRecording(String path)
            throws IOException, IllegalArgumentException, IllegalStateException {
        PlayerBackend b = getBackend();
        if (b instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) b).startRecordVideo(path);
        }
    }

    // Intentionally does nothing.
    public void setHiddenlySuspend(boolean value) {
    }

    public final boolean isMaskDrm() {
        // False when drmSession is null or is any other session type.
        return drmSession instanceof MaskDrmSession;
    }

    @Override
    public void finalize() throws Throwable {
        // Running resetState here means a holder collected without release() still closes its
        // inner DRM session and data source.
        super.finalize();
        resetState();
    }

    public int getBufferedPercent() {
        // Reads from the backend, not from the bufferPercent field.
        return player.getBufferedPercentage();
    }

    public void setDecoderType(int decoderType) {
        this.decoderType = decoderType;
    }

    public void setNetBroken(boolean value) {
        PlayerBackend b = getBackend();
        if (b instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) b).setNETIsBroken(value);
        }
    }

    public boolean isMediaCodecSwRender() {
        return player.isMediaCodecSWRender();
    }

    public long getBufferedPositionMs() {
        return player.getBufferedPositionMs();
    }

    public void setPlaybackStep(int step) {
        DebugLog.i(getLogTag(), "setPlaybackStep:" + step);
        PlayerBackend b = getBackend();
        if (b instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) b).setPlaybackStep(step);
        }
    }

    public void setScreenOnWhilePlaying(boolean isScreenOn) {
        player.setScreenOnWhilePlaying(isScreenOn);
    }

    public boolean isNativePlayer() {
        return isImgoPlayer(getBackend());
    }

    public int getBufferingPercent() {
        return player.getBufferingPercent();
    }

    public void setP2psLevel(int level) {
        // The level is stored first; if reportParams is null, only the field changes.
        this.p2psLevel = level;
        ReportParams params = reportParams;
        if (params != null) {
            params.setP2ps(mapPlayerType(level));
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public int getTcpDownloadSpeed() {
        PlayerBackend b = getBackend();
        // The native speed is narrowed to int; other backends report fallbackDownloadSpeed.
        return (b instanceof ImgoMediaPlayerLib) ? ((int) ((ImgoMediaPlayerLib) b).getTcpDownloadSpeed()) : fallbackDownloadSpeed;
    }

    public void setFrameClockInterval(int interval) {
        PlayerBackend b = getBackend();
        // An interval of 0 or less is ignored.
        if (b instanceof ImgoMediaPlayerLib && 0 < interval) {
            ((ImgoMediaPlayerLib) b).setVideoFrameTimeMsClockNotify(interval);
        }
    }

    public boolean isHardwarePlayback() {
        return hardwarePlayback;
    }

    public PlayerBackend getCurrentBackend() {
        return player;
    }

    public void setAudioEffect(int effect) {
        PlayerBackend b = getBackend();
        if (b instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) b).setWanosAudioEffectChoice(effect);
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public String getCookie() {
        return cookie;
    }

    public boolean isDrmEnabled() {
        return drmEnabled;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isSystemPlayerFallback() {
        // Once mediaPlayer is a system player, the backup value is forced to 0, so this and every
        // later call return false until it is reassigned. Example: value 1 with a non-system
        // player returns true. mediaPlayer must be non-null.
        if (mediaPlayer.isSystemPlayer()) {
            amcKeyframeBackup = 0;
        }
        return amcKeyframeBackup > 0;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public boolean isSnapshotSupported() {
        boolean isSupportedSnapshot = false;
        // A snapshot needs a known positive video size; with a width or height of 0 the answer is
        // false without further checks.
        if (videoWidth > 0 && videoHeight > 0) {
            PlayerBackend b = player;
            // The native capability is the starting answer, which the render view may override
            // below.
            if (b instanceof ImgoMediaPlayerLib) {
                isSupportedSnapshot = ((ImgoMediaPlayerLib) b).isSupportedSnapshot();
            }
            IMgtvRenderView.ISurfaceHolder surfaceHolder = renderSurface;
            if (surfaceHolder != null) {
                IMgtvRenderView renderView = surfaceHolder.getRenderView();
                // A TextureRenderView always allows a snapshot and a SurfaceRenderView defers to
                // SurfaceViewUtil. Any other view, or no surface, keeps the native answer.
                // Example: native reports false but the view is a TextureRenderView, so the result
                // is true.
                if (renderView instanceof TextureRenderView) {
                    isSupportedSnapshot = true;
                }
                if (renderView instanceof SurfaceRenderView) {
                    isSupportedSnapshot = SurfaceViewUtil.isSnapshotSupport();
                }
            }
        }
        return isSupportedSnapshot;
    }

    public int getCurrentPosition() {
        return (int) player.getCurrentPosition();
    }

    // Decrypts the configured package data with a key derived from token A and checks that it
    // names this app's package.
    public final boolean isPackageAuthorized() {
        // Any failure, such as bad cipher input, malformed JSON or a null parsed object, is caught
        // and yields false.
        try {
            // Both the encrypted data and token A must be present, or the method returns false.
            if (MgtvPlayerGlobalConfig.getEncryptData() != null && MgtvPlayerGlobalConfig.getTokenA() != null) {
                // The key is the lowercase hash of token A joined with a fixed suffix and
                // lowercased.
                String key = HashUtil.hash((MgtvPlayerGlobalConfig.getTokenA() + "SALT_PLACEHOLDER").toLowerCase())
                        .toLowerCase();
                String json = new String(BteaCipher.decrypt(MgtvPlayerGlobalConfig.getEncryptData(), key), "UTF-8");
                MgtvPlayerGlobalConfig.PkgData data = new Gson().fromJson(json, MgtvPlayerGlobalConfig.PkgData.class);
                // The package name must match exactly; any difference returns false.
                if (DeviceInfo2.getPackageName(context).equals(data.pkg)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isVideoRecording() {
        PlayerBackend b = getBackend();
        // Non-native backends report false.
        return (b instanceof ImgoMediaPlayerLib) ? ((ImgoMediaPlayerLib) b).isVideoRecording() : false;
    }

    public void maybeUpdateAudioTimestamp() {
        PlayerBackend b = getBackend();
        if (b instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) b).maybeUpdateAudioTimestamp();
        }
    }

    public IDrmSession getDrmSession() {
        return drmSession;
    }

    public void pausePlayback() throws IllegalStateException {
        player.pause();
    }

    public int getDuration() {
        return (int) player.getDuration();
    }

    public void pauseLoadData() {
        // Acting only while autoLoad is true means repeated calls reach the native engine once.
        // The flag is cleared only for a native backend, so on other backends it stays true.
        if (!autoLoad) {
            return;
        }
        PlayerBackend b = getBackend();
        if (b instanceof ImgoMediaPlayerLib) {
            DebugLog.i(getLogTag(), "call native pauseLoadData");
            ((ImgoMediaPlayerLib) b).pauseLoadData(true);
            autoLoad = false;
        }
    }

    public float getFileStartTime() {
        PlayerBackend b = getBackend();
        if (b instanceof ImgoMediaPlayerLib) {
            return ((ImgoMediaPlayerLib) b).getFileStartTime();
        }
        // -1 is returned when the backend is not native.
        return -1f;
    }

    public void prepareWithDrmCheck() throws IllegalStateException {
        // DRM type 20 needs the MGTV DRM library; report an error instead of preparing without it.
        if (drmInfoList != null && drmInfoList.size() > 0) {
            // The type is compared as the string "20". When the error path is taken, prepareAsync
            // is not called at all. If there is also no callback, nothing happens.
            if (String.valueOf(20).equals(drmInfoList.get(0).drmType)
                    && !ImgoLibLoader.getInstance().isMgtvDrmLibLoaded()) {
                if (errorCallback != null) {
                    // The player field, not the unwrapped backend, is passed as the source of the
                    // error.
                    errorCallback.onError(player, 400802, 400299);
                }
            } else {
                player.prepareAsync();
            }
        } else {
            player.prepareAsync();
        }
    }

    public int getState() {
        return playerType;
    }

    public void release() {
        // State is reset before the backend is released, so the inner DRM session and data source
        // are closed first.
        resetState();
        player.release();
    }

    public String getDataSourceUrl() {
        return dataSourceUrl;
    }

    public final void releaseDataSource() {
        if (mediaDataSource != null) {
            mediaDataSource.release();
            // Nulling the reference after release makes a second call do nothing.
            mediaDataSource = null;
        }
    }

    public final String getLogTag() {
        // Example: logPrefix "a" gives "[a][LoginStateHolder]"; a null prefix appears as "null"
        // through string concatenation.
        return "[" + logPrefix + "][" + LoginStateHolder.class.getSimpleName() + "]";
    }

    public final void resetP2pTask() {
        p2pRetry = 0;
        backupP2pTask = null;
    }

    public IMGTVMediaDataSource getMediaDataSource() {
        return mediaDataSource;
    }

    public boolean resetPlayer() {
        // errNum and the session state are cleared before the subclass reset runs.
        errNum = 0;
        resetState();
        try {
            resetPlaybackState();
            // Returns true on success, and also when a throwable occurs but no errorListener is
            // set. With a listener, it reports 7000006 with 11 for OutOfMemoryError or 12 for any
            // other throwable, then returns false.
            return true;
        } catch (OutOfMemoryError e) {
            if (errorListener == null) {
                return true;
            }
            errorListener.onError(7000006, 11);
        } catch (Throwable throwable) {
            if (errorListener == null) {
                return true;
            }
            errorListener.onError(7000006, 12);
        }
        return false;
    }

    public IP2pTask getP2pTask() {
        return p2pTask;
    }

    public final void resetState() {
        acode = false;
        isMultiThread = false;
        drmEnabled = false;
        bufferPercent = 0;
        isCompleted = false;
        bitrateKbps = 0;
        lastReportTime = 0L;
        playbackRate = -1;
        isPlayingAd = false;
        dataSourceUrl = null;
        // Only sessions reporting isInnerSession are closed and dropped; other sessions stay
        // referenced after the reset.
        if (drmSession != null && drmSession.isInnerSession()) {
            drmSession.close();
            drmSession = null;
        }
        // resetAll runs last, so the P2P and data-source cleanup follows the flag reset on every
        // path that calls resetState.
        resetAll();
    }

    public long getStartPositionMs() {
        return lastSeekMs;
    }

    public final void resetAll() {
        p2pTaskId = -1;
        p2pTask = null;
        currentUrl = null;
        cachedSource = null;
        p2pUrl = null;
        backupP2pTask = null;
        autoLoad = true;
        // Only the reference to dataSource is dropped here; mediaDataSource is released through
        // releaseDataSource below.
        dataSource = null;
        // resetP2pTask also zeroes p2pRetry, which this method does not touch itself.
        resetP2pTask();
        releaseDataSource();
        bufferingEnabled = false;
    }

    /** The backend in use, a proxy unwrapped to its delegate (the player core decides). */
    public abstract PlayerBackend getBackend();

    /** Clears the playback state of the current source (the player core decides what). */
    public abstract void resetPlaybackState();

    /** The P2P report level for a player type. */
    public abstract int mapPlayerType(int playerType);

    /** Whether the backend is the native engine's player. */
    public static boolean isImgoPlayer(PlayerBackend backend) {
        // Static so a caller can test any backend, not only the one this holder returns.
        return backend instanceof ImgoMediaPlayerLib;
    }

}
