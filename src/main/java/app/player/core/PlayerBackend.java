/*
 * Declares the contract a media player backend offers: setting a data source, asynchronous
 * preparation, transport control, surface and audio output, position and buffering queries,
 * switching to another source mid-playback, and registering callbacks. Callers hand in a source,
 * call prepareAsync, then drive playback, while results and events come back through the nested
 * listener interfaces. Every listener except DrmListener receives the backend as its first
 * argument, so one listener object can serve several players and tell them apart. PlaybackState
 * lists lifecycle states from idle to end, though no method here takes or returns it.
 */
package app.player.core;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.rallerel.media.drm.utils.MgtvDrmUtils;
import com.rallerel.media.player.libnative.IMGTVMediaDataSource;
import com.rallerel.media.player.libnative.IMediaDataSource;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

public interface PlayerBackend {

    /**
     * Only IOException is checked, so callers must catch or declare it; the other three are
     * unchecked exceptions listed to document the failure cases.
     */
    public void setDataSource(String path) throws IOException, IllegalArgumentException,
            SecurityException, IllegalStateException;

    /**
     * Unlike the String overload, this one declares no exceptions at all, so callers need no try
     * block.
     */
    public void setDataSource(IMediaDataSource mediaDataSource);

    /**
     * Returns nothing, so readiness cannot come from the call itself; onPrepared on the listener
     * set through setOnPreparedListener is the callback that carries it.
     */
    public void prepareAsync() throws IllegalStateException;

    public void start() throws IllegalStateException;

    public void stop() throws IllegalStateException;

    public void pause() throws IllegalStateException;

    public void setScreenOnWhilePlaying(boolean screenOn);

    public int getVideoWidth();

    public int getVideoHeight();

    public boolean isPlaying();

    /**
     * Takes a long, while the switch methods below take an int fromPosition, so a long position
     * passed to them needs an explicit narrowing cast.
     */
    public void seekTo(long msec) throws IllegalStateException;

    public long getCurrentPosition();

    public long getDuration();

    /**
     * Gives a position as a long with an Ms suffix, unlike the two int percentage getters below.
     */
    public long getBufferedPositionMs();

    public void release();

    public void reset();

    public void setAudioStreamType(int streamtype);

    public void setPlaybackSpeed(float speed);

    public float getPlaybackSpeed();

    public void setDisplay(SurfaceHolder sh);

    /**
     * Same as the single-argument overload plus an int background colour.
     */
    public void setDisplay(SurfaceHolder sh, int bgColor);

    public void setSurface(Surface surface);

    /**
     * Adds an int format to the plain Surface overload.
     */
    public void setSurface(Surface surface, int format);

    public void setVolume(float leftVolume, float rightVolume);

    /**
     * Returns the same kind of value as the sarNum argument of VideoSizeCallback, paired with
     * getVideoSarDen.
     */
    public int getVideoSarNum();

    public int getVideoSarDen();

    public int getBufferingPercent();

    public int getBufferedPercentage();

    public void setOnPreparedListener(PreparedCallback listener);

    public void setOnCompletionListener(CompletionCallback listener);

    public void setOnBufferingUpdateListener(BufferingUpdateCallback listener);

    public void setOnErrorListener(ErrorListener listener);

    public void setOnInfoListener(InfoListener listener);

    public void setOnInfoStringListener(InfoStringListener listener);

    public void setOnBufferingTimeoutListener(BufferingTimeoutCallback listener);

    public void setOnSeekCompleteListener(SeekCompleteCallback listener);

    public void setOnVideoSizeChangedListener(VideoSizeCallback listener);

    public void setOnDrmListener(DrmListener listener);

    public void setOnPlayerEventListener(PlayerEventListener listener);

    public void setOnSourceNetHandledListener(SourceNetListener listener);

    public void setOnSourceFlowHandledListener(SourceFlowListener listener);

    public void setOnRecordVideoListener(RecordVideoCallback listener);

    public void setOnGetFrameImageListener(FrameImageListener listener);

    public void setOnSwitchSourceListener(SwitchSourceCallback listener);

    public void setOnLoopSwitchSourceListener(LoopSwitchListener listener);

    public void setOnSmoothSwitchSourceListener(SmoothSwitchListener listener);

    public void setOnStreamInfoListener(MediaInfoListener listener);

    /**
     * Returns void and may throw the checked IOException, whereas the loop and smooth variants
     * return an int and do not declare IOException.
     */
    public void switchVideoSource(String url, int episodeIndex, int fromPosition,
            int flag) throws IOException, IllegalArgumentException, IllegalStateException;

    /**
     * OutOfMemoryError is an Error, so listing it forces nothing on callers.
     */
    public int loopSwitchVideoSource(String url, int switchFlag, int episodeIndex, int fromPosition)
            throws IllegalStateException, OutOfMemoryError;

    public int smoothSwitchVideoSource(String url, int fromPosition, int episodeId,
            int hdId, int directFlag, String dataSourceInfo)
            throws IllegalStateException, OutOfMemoryError;

    /**
     * Identical to the previous overload except for the leading IMGTVMediaDataSource, which
     * supplies the data alongside the URL.
     */
    public int smoothSwitchVideoSource(IMGTVMediaDataSource mgtvMediaDataSource, String url,
            int fromPosition, int episodeId, int hdId, int directFlag, String dataSourceInfo)
            throws IllegalStateException, OutOfMemoryError;

    public boolean isMediaCodecSWRender();

    public String getLogTag();

    /**
     * Nested interfaces are implicitly static, so the static keyword here and its absence on
     * InfoStringListener make no difference.
     */
    public static interface PreparedCallback {
        void onPrepared(PlayerBackend player);
    }

    public static interface CompletionCallback {
        void onCompletion(PlayerBackend player, int param1, int param2);
    }

    public static interface BufferingUpdateCallback {
        void onBufferingUpdate(PlayerBackend player, int percent);
    }

    public static interface SeekCompleteCallback {
        void onSeekComplete(PlayerBackend player, int param1, int param2);
    }

    public static interface VideoSizeCallback {
        void onVideoSizeChanged(PlayerBackend player, int width, int height, int sarNum, int sarDen);
    }

    public static interface ErrorListener {
        boolean onError(PlayerBackend player, int what, int extra);
    }

    public static interface InfoListener {
        boolean onInfo(PlayerBackend player, int what, int extra);
    }

    public interface InfoStringListener {
        /**
         * Same shape as InfoListener except that extra is a String rather than an int.
         */
        boolean onInfoString(PlayerBackend player, int what, String extra);
    }

    public interface BufferingTimeoutCallback {
        boolean onBufferingTimeout(PlayerBackend player, int what, int extra);
    }

    /**
     * The only listener that is not given the backend instance.
     */
    public static interface DrmListener {
        /**
         * Receives a map keyed by UUID whose values are MgtvDrmUtils.PSSH entries.
         */
        void onDrmPsshMap(Map<UUID, MgtvDrmUtils.PSSH> psshMap);

        void onMaskDrmInit(byte[] drmToken);
    }

    public static interface PlayerEventListener {
        void onPlayerEvent(PlayerBackend player, int eventType, Bundle extra);
    }

    public static interface SourceNetListener {
        /**
         * Returns a boolean, while the event method beside it returns void.
         */
        boolean onSourceNetCtrl(PlayerBackend player, int eventType, Bundle data);

        void onSourceNetEvent(PlayerBackend player, int eventType, Bundle data);
    }

    public static interface SourceFlowListener {
        void onSourceFlowInfoEvent(PlayerBackend player, int eventType, Bundle data);
    }

    public static interface RecordVideoCallback {
        void onRecordVideoInfo(PlayerBackend player, int what, int range);
        void onRecordVideoErr(PlayerBackend player, int result, int param2);
    }

    public static interface FrameImageListener {
        void onFrameImageStatus(PlayerBackend player, int position, int ret);
        void onFrameImageInfo(PlayerBackend player, int position, int ret, String path);
    }

    public static interface SwitchSourceCallback {
        /**
         * Here and in LoopSwitchListener the source string comes second; SmoothSwitchListener puts
         * it last, so the argument order must be checked when adapting one listener to another.
         */
        void onSwitchSourceInfo(PlayerBackend player, String src, int param1, int param2);
        void onSwitchSourceComplete(PlayerBackend player, String src, int param1, int param2);
        void onSwitchSourceFailed(PlayerBackend player, String src, int param1, int param2);
    }

    public static interface LoopSwitchListener {

        void onLoopSwitchSourceInfo(PlayerBackend player, String src, int index, int code);

        void onLoopSwitchSourceComplete(PlayerBackend player, String src, int index, int flag);

        void onLoopSwitchSourceFail(PlayerBackend player, String src, int index, int code);

    }

    public static interface SmoothSwitchListener {

        /**
         * The order here (what, code, src) differs from the other switch listeners, and the
         * methods are declared complete, failed, info.
         */
        void onSmoothSwitchSourceComplete(PlayerBackend player, int what, int code, String src);

        void onSmoothSwitchSourceFailed(PlayerBackend player, int what, int code, String src);

        void onSmoothSwitchSourceInfo(PlayerBackend player, int what, int code, String src);
    }

    public static interface MediaInfoListener {

        void onStreamInfoEvent(PlayerBackend player, int what, Bundle bundle);
    }

    /**
     * Constants have ordinals 0 to 9, from MP_STATE_IDLE at 0 to MP_STATE_END at 9. Reordering
     * them changes ordinal() and compareTo results for any code that relies on them.
     */
    public enum PlaybackState {
        MP_STATE_IDLE,
        MP_STATE_INITIALIZED,
        MP_STATE_ASYNC_PREPARING,
        MP_STATE_PREPARED,
        MP_STATE_STARTED,
        MP_STATE_PAUSED,
        MP_STATE_COMPLETED,
        MP_STATE_STOPPED,
        MP_STATE_ERROR,
        MP_STATE_END,
    }

}
