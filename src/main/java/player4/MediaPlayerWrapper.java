/*
 * Wraps exactly one media player behind one API. The constructor picks the platform MediaPlayer
 * when ComponentUtils.isOreoOrLater() is true, and an alternate MediaPlayer class otherwise. The
 * player methods then forward to whichever of the two fields is non-null; setPlaybackParams is the
 * exception and only reaches the platform player. Callers follow the usual player sequence through
 * this class: set a data source, register listeners, prepare or prepareAsync, then start, pause
 * and seek, and finally release. Each listener setter stores the caller's listener and installs an
 * adapter that re-sends the event with this wrapper as its source. After release both player
 * fields are null, so later calls only log, and getters return 0, -1, false or null.
 */
package player4;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.heytap.yoli.component.utils.ComponentUtils;
import com.oplus.video.utils.VideoLogger;

import java.io.IOException;
import java.util.Map;

/**
 * Every forwarding method uses the same two-step test. It tries the platform player only if
 * mOreoOrLater is set and mMediaPlayer is non-null. Otherwise it tries mOplusMediaPlayer, and
 * failing that it logs an error and does nothing else.
 */
public class MediaPlayerWrapper {

    /**
     * Each callback interface here has the shape of a platform MediaPlayer listener, but passes
     * this wrapper instead of the backing player. Callers therefore never need a reference to
     * either concrete player.
     */
    public interface OnCompletionListener {
        void onCompletion(MediaPlayerWrapper mp);
    }

    public interface OnErrorListener {
        /**
         * The returned boolean reaches the backing player only on the alternate path. On the
         * platform path setOnErrorListener ignores it and always reports the error as handled.
         */
        boolean onError(MediaPlayerWrapper mp, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayerWrapper mp);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(MediaPlayerWrapper mp, int width, int height);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayerWrapper mp, int percent);
    }

    public interface OnInfoListener {
        /**
         * The returned boolean is passed back to the backing player on both paths.
         */
        boolean onInfo(MediaPlayerWrapper mp, int what, int extra);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayerWrapper mp);
    }

    /**
     * Gives both players' track descriptions one common type. Type and language are copied once at
     * construction, so a wrapper is a snapshot and does not follow later changes in the source
     * track info.
     */
    public static class TrackInfoWrapper {
        public final int trackType;
        public final String language;

        /**
         * Builds the snapshot from the alternate player's track info. Only trackType and language
         * are kept.
         */
        public TrackInfoWrapper(com.oplus.media.MediaPlayer.TrackInfo trackInfo) {
            trackType = trackInfo.getTrackType();
            language = trackInfo.getLanguage();
        }

        /**
         * Builds the snapshot from the platform player's track info. Only trackType and language
         * are kept.
         */
        public TrackInfoWrapper(MediaPlayer.TrackInfo trackInfo) {
            trackType = trackInfo.getTrackType();
            language = trackInfo.getLanguage();
        }

        public String getLanguage() {
            return language;
        }

        public int getTrackType() {
            return trackType;
        }
    }

    private static final String TAG = "OplusPlayer";
    /**
     * Set only in the constructor and never changed, so the platform-first branch stays chosen for
     * the object's lifetime. After release it stays true while mMediaPlayer becomes null, and
     * calls then fall through to the error branch.
     */
    private boolean mOreoOrLater = false;
    /**
     * Non-null only when mOreoOrLater is true and release has not run. In that case
     * mOplusMediaPlayer stays null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Non-null only when mOreoOrLater is false and release has not run.
     */
    private com.oplus.media.MediaPlayer mOplusMediaPlayer;

    /**
     * These are the caller's current listeners. The adapters installed on the backing player read
     * these fields when each event fires. A null field therefore means the event is logged, if at
     * all, and then dropped.
     */
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnPreparedListener preparedListener;
    private OnVideoSizeChangedListener videoSizeChangedListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnInfoListener infoListener;
    private OnBufferingUpdateListener bufferingUpdateListener;

    /**
     * The choice depends solely on ComponentUtils.isOreoOrLater() at construction. A wrapper never
     * switches to the other player afterwards.
     */
    public MediaPlayerWrapper() {
        // Only one backing player is created: the platform one or the Oplus one
        if (ComponentUtils.isOreoOrLater()) {
            mOreoOrLater = true;
            mMediaPlayer = new MediaPlayer();
        } else {
            mOreoOrLater = false;
            mOplusMediaPlayer = new com.oplus.media.MediaPlayer();
        }
        VideoLogger.verbose(TAG, "OplusPlayer mOreoOrLater = " + mOreoOrLater);
    }

    /**
     * Hands the surface holder to the active player. Once released, it only logs.
     */
    public void setDisplay(SurfaceHolder sh) {
        VideoLogger.verbose(TAG, "setDisplay");
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setDisplay(sh);
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setDisplay(sh);
        } else {
            VideoLogger.error(TAG, "setDisplay error state ");
        }
    }

    /**
     * On the alternate player the params are dropped with only a verbose log, so speed or pitch
     * changes work only on the platform player. With no player left, nothing happens and nothing
     * is logged.
     */
    public void setPlaybackParams(PlaybackParams params) throws IllegalStateException {
        VideoLogger.verbose(TAG, "setPlaybackParams() params:" + params);
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setPlaybackParams(params);
        } else if (mOplusMediaPlayer != null) {
            VideoLogger.verbose(TAG, "setPlaybackParams() nor support");
        }
    }

    /**
     * Forwarded unchanged; whether the screen actually stays on is up to the backing player.
     */
    public void setScreenOnWhilePlaying(boolean screenOn) {
        VideoLogger.verbose(TAG, "setScreenOnWhilePlaying screenOn = " + screenOn);
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setScreenOnWhilePlaying(screenOn);
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setScreenOnWhilePlaying(screenOn);
        } else {
            VideoLogger.error(TAG, "setScreenOnWhilePlaying error state ");
        }
    }

    /**
     * Both channel volumes go straight to the backing player, with no clamping or checking here.
     */
    public void setVolume(float leftVolume, float rightVolume) {
        VideoLogger.verbose(TAG, "setVolume leftVolume = " +
                leftVolume + " rightVolume = " + rightVolume);

        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setVolume(leftVolume, rightVolume);
        } else {
            VideoLogger.error(TAG, "setVolume error");
        }
    }

    /**
     * The context and wake mode are passed through unchanged.
     */
    public void setWakeMode(Context context, int mode) {
        VideoLogger.verbose(TAG, "setWakeMode mode = " + mode);
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setWakeMode(context, mode);
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setWakeMode(context, mode);
        } else {
            VideoLogger.error(TAG, "setWakeMode error");
        }
    }

    /**
     * Exceptions the platform player throws for an illegal state, such as starting before prepare,
     * reach the caller unchanged.
     */
    public void start() {
        VideoLogger.verbose(TAG, "start");
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.start();
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.start();
        } else {
            VideoLogger.error(TAG, "start error");
        }
    }

    /**
     * The two players stop differently. The platform player is reset, which returns it to the idle
     * state and clears its data source, so it needs setDataSource and prepare again before start.
     * The alternate player gets a plain stop.
     */
    public void stop() {
        VideoLogger.verbose(TAG, "stop");
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.reset();
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.stop();
        } else {
            VideoLogger.error(TAG, "stop error state ");
        }
    }

    /**
     * Reads the session id from the active player. The id can be handed to setAudioSessionId on
     * another player.
     */
    public int getAudioSessionId() {
        int sessionId;
        if (mOreoOrLater && mMediaPlayer != null) {
            sessionId = mMediaPlayer.getAudioSessionId();
        } else if (mOplusMediaPlayer != null) {
            sessionId = mOplusMediaPlayer.getAudioSessionId();
        } else {
            // -1 marks "no player". Callers should check for it before using the value as a
            // session id.
            sessionId = -1;
            VideoLogger.error(TAG, "setAudioSessionId error");
        }
        VideoLogger.verbose(TAG, "getAudioSessionId sessionId = " + sessionId);
        return sessionId;
    }

    /**
     * Position in milliseconds from the backing player. It is 0 when no player exists, so 0 alone
     * cannot tell the start of playback from a released wrapper.
     */
    public int getCurrentPosition() {
        int pos;
        if (mOreoOrLater && mMediaPlayer != null) {
            pos = mMediaPlayer.getCurrentPosition();
        } else if (mOplusMediaPlayer != null) {
            pos = mOplusMediaPlayer.getCurrentPosition();
        } else {
            pos = 0;
            VideoLogger.error(TAG, "getCurrentPosition error");
        }
        VideoLogger.verbose(TAG, "getCurrentPosition pos = " + pos);
        return pos;
    }

    /**
     * Duration in milliseconds from the backing player, or 0 when no player exists.
     */
    public int getDuration() {
        int duration;
        if (mOreoOrLater && mMediaPlayer != null) {
            duration = mMediaPlayer.getDuration();
        } else if (mOplusMediaPlayer != null) {
            duration = mOplusMediaPlayer.getDuration();
        } else {
            duration = 0;
            VideoLogger.error(TAG, "getCurrentPosition error");
        }
        VideoLogger.verbose(TAG, "getDuration duration = " + duration);
        return duration;
    }

    /**
     * Converts the active player's track list into TrackInfoWrapper entries, one per index, so
     * indexes match selectTrack. For example, a three-track source whose second entry is null
     * gives a length-3 array with null at index 1.
     */
    public TrackInfoWrapper[] getTrackInfo() throws IllegalStateException {
        VideoLogger.verbose(TAG, "getTrackInfo");
        TrackInfoWrapper[] mTrackInfo = null;
        if (mOreoOrLater && mMediaPlayer != null) {
            MediaPlayer.TrackInfo[] trackInfo = mMediaPlayer.getTrackInfo();
            // A null result and an empty array both end in a null return, never an empty array, so
            // callers must null-check.
            if (trackInfo != null && trackInfo.length > 0) {
                mTrackInfo = new TrackInfoWrapper[trackInfo.length];
                for (int i = 0; i < trackInfo.length; i++) {
                    // Null source entries stay null rather than being removed, which keeps each
                    // index matching the player's own track index.
                    if (trackInfo[i] != null) {
                        mTrackInfo[i] = new TrackInfoWrapper(trackInfo[i]);
                    }
                }
                return mTrackInfo;
            }
            VideoLogger.error(TAG, "getTrackInfo1 is null");
            // Returns here so the platform path never falls through to the alternate-player block
            // below.
            return null;
        }
        // Reached when the platform player is not in use, including after release, when this field
        // may also be null.
        if (mOplusMediaPlayer != null) {
            com.oplus.media.MediaPlayer.TrackInfo[] trackInfo = mOplusMediaPlayer.getTrackInfo();
            if (trackInfo != null && trackInfo.length > 0) {
                mTrackInfo = new TrackInfoWrapper[trackInfo.length];
                for (int i = 0; i < trackInfo.length; i++) {
                    if (trackInfo[i] != null) {
                        mTrackInfo[i] = new TrackInfoWrapper(trackInfo[i]);
                    }
                }
            } else {
                VideoLogger.error(TAG, "getTrackInfo2 is null");
            }
        }
        // Null if no player exists or the alternate player reported no tracks.
        return mTrackInfo;
    }

    /**
     * 0 when no player exists, which also covers a release that has already run.
     */
    public int getVideoHeight() {
        int height;
        if (mOreoOrLater && mMediaPlayer != null) {
            height = mMediaPlayer.getVideoHeight();
        } else if (mOplusMediaPlayer != null) {
            height = mOplusMediaPlayer.getVideoHeight();
        } else {
            height = 0;
            VideoLogger.error(TAG, "getVideoHeight error");
        }
        VideoLogger.verbose(TAG, "getVideoHeight");
        return height;
    }

    /**
     * 0 when no player exists, the same fallback as getVideoHeight.
     */
    public int getVideoWidth() {
        int width;
        if (mOreoOrLater && mMediaPlayer != null) {
            width = mMediaPlayer.getVideoWidth();
        } else if (mOplusMediaPlayer != null) {
            width = mOplusMediaPlayer.getVideoWidth();
        } else {
            width = 0;
            VideoLogger.error(TAG, "getVideoWidth error");
        }
        VideoLogger.verbose(TAG, "getVideoWidth width = " + width);
        return width;
    }

    /**
     * Stays false when no player exists, so a released wrapper reads as not playing.
     */
    public boolean isPlaying() {
        boolean playing = false;
        if (mOreoOrLater && mMediaPlayer != null) {
            playing = mMediaPlayer.isPlaying();
        } else if (mOplusMediaPlayer != null) {
            playing = mOplusMediaPlayer.isPlaying();
        } else {
            VideoLogger.error(TAG, "setVolume error");
        }
        VideoLogger.verbose(TAG, "isPlaying playing = " + playing);
        return playing;
    }

    /**
     * Forwarded unchanged; pausing before prepare is left to the backing player to handle.
     */
    public void pause() {
        VideoLogger.verbose(TAG, "pause");
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.pause();
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.pause();
        } else {
            VideoLogger.error(TAG, "pause error");
        }
    }

    /**
     * Blocks until the backing player is prepared. With no player it returns normally without
     * throwing, so a successful return does not prove anything was prepared.
     */
    public void prepare() throws IOException, IllegalStateException {
        VideoLogger.verbose(TAG, "prepare");
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.prepare();
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.prepare();
        } else {
            VideoLogger.error(TAG, "prepare error state ");
        }
    }

    /**
     * Returns at once. Readiness arrives later through the adapter set by setOnPreparedListener,
     * so register that listener before calling this.
     */
    public void prepareAsync() throws IllegalStateException {
        VideoLogger.verbose(TAG, "prepareAsync");
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.prepareAsync();
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.prepareAsync();
        } else {
            VideoLogger.error(TAG, "prepareAsync error state ");
        }
    }

    /**
     * Nulls the released player's field, so every later call takes the logging branch. A second
     * release only logs an error.
     */
    public void release() {
        VideoLogger.verbose(TAG, "release");
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.release();
            // Clearing the field is what makes the wrapper inert after release; otherwise later
            // calls would reach a released player.
            mMediaPlayer = null;
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.release();
            mOplusMediaPlayer = null;
        } else {
            VideoLogger.error(TAG, "release error state ");
        }
    }

    /**
     * Both players are reset here, which differs from stop, where only the platform player is
     * reset.
     */
    public void reset() {
        VideoLogger.verbose(TAG, "reset");
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.reset();
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.reset();
        } else {
            VideoLogger.error(TAG, "reset error state ");
        }
    }

    /**
     * The listener field is set before the player check. Calling this after release therefore
     * stores the listener but installs no adapter, and it will never fire. Calling it again
     * replaces the stored listener and installs a fresh adapter.
     */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        VideoLogger.verbose(TAG, "setOnBufferingUpdateListener");
        bufferingUpdateListener = listener;
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    VideoLogger.verbose(TAG, "mMediaPlayer onBufferingUpdate percent = " + percent);
                    // The field is read at event time, so the listener stored by the most recent
                    // setter call is the one that receives the percent.
                    if (MediaPlayerWrapper.this.bufferingUpdateListener != null) {
                        MediaPlayerWrapper.this.bufferingUpdateListener.onBufferingUpdate(MediaPlayerWrapper.this, percent);
                    }
                }
            });
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setOnBufferingUpdateListener(new com.oplus.media.MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(com.oplus.media.MediaPlayer mp, int percent) {
                    VideoLogger.verbose(TAG, "mOplusMediaPlayer onBufferingUpdate percent = " + percent);
                    if (MediaPlayerWrapper.this.bufferingUpdateListener != null) {
                        MediaPlayerWrapper.this.bufferingUpdateListener.onBufferingUpdate(MediaPlayerWrapper.this, percent);
                    }
                }
            });
        } else {
            VideoLogger.error(TAG, "setOnBufferingUpdateListener error");
        }
    }

    /**
     * Install this before playback ends. Completion is only re-sent while completionListener is
     * non-null.
     */
    public void setOnCompletionListener(OnCompletionListener listener) {
        VideoLogger.verbose(TAG, "setOnCompletionListener");
        completionListener = listener;
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (MediaPlayerWrapper.this.completionListener != null) {
                        MediaPlayerWrapper.this.completionListener.onCompletion(MediaPlayerWrapper.this);
                    }
                }
            });
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setOnCompletionListener(new com.oplus.media.MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(com.oplus.media.MediaPlayer mp) {
                    if (MediaPlayerWrapper.this.completionListener != null) {
                        MediaPlayerWrapper.this.completionListener.onCompletion(MediaPlayerWrapper.this);
                    }
                }
            });
        } else {
            VideoLogger.error(TAG, "setOnCompletionListener error");
        }
    }

    /**
     * The two paths return different results. The platform adapter returns true whenever a
     * listener is stored and ignores that listener's own result; the alternate adapter returns the
     * listener's result. On the platform player, true stops an error from being followed by a
     * completion callback.
     */
    public void setOnErrorListener(OnErrorListener listener) {
        VideoLogger.verbose(TAG, "setOnErrorListener");
        errorListener = listener;
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    VideoLogger.error(TAG, "mMediaPlayer onError, what = " + what + ", extra = " + extra);
                    if (MediaPlayerWrapper.this.errorListener != null) {
                        MediaPlayerWrapper.this.errorListener.onError(MediaPlayerWrapper.this, what, extra);
                        return true;
                    } else {
                        // With no listener, false is returned, leaving the error unhandled for the
                        // platform player.
                        return false;
                    }
                }
            });
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setOnErrorListener(new com.oplus.media.MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(com.oplus.media.MediaPlayer mp, int what, int extra) {
                    VideoLogger.error(TAG, "mOplusMediaPlayer onError, what = " + what + ", extra = " + extra);
                    if (MediaPlayerWrapper.this.errorListener != null) {
                        // Here the caller decides whether the error counts as handled.
                        return MediaPlayerWrapper.this.errorListener.onError(MediaPlayerWrapper.this, what, extra);
                    }
                    return false;
                }
            });
        } else {
            VideoLogger.error(TAG, "setOnErrorListener error");
        }
    }

    /**
     * Both adapters return the caller's result, or false when no listener is stored.
     */
    public void setOnInfoListener(OnInfoListener listener) {
        VideoLogger.verbose(TAG, "setOnInfoListener");
        infoListener = listener;
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    VideoLogger.verbose(TAG, "mMediaPlayer onInfo what = " + what + ", extra = " + extra);
                    if (MediaPlayerWrapper.this.infoListener != null) {
                        return MediaPlayerWrapper.this.infoListener.onInfo(MediaPlayerWrapper.this, what, extra);
                    } else {
                        return false;
                    }
                }
            });
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setOnInfoListener(new com.oplus.media.MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(com.oplus.media.MediaPlayer mp, int what, int extra) {
                    VideoLogger.verbose(TAG, "mOplusMediaPlayer onInfo what = " + what + ", extra = " + extra);
                    if (MediaPlayerWrapper.this.infoListener != null) {
                        return MediaPlayerWrapper.this.infoListener.onInfo(MediaPlayerWrapper.this, what, extra);
                    } else {
                        return false;
                    }
                }
            });
        } else {
            VideoLogger.error(TAG, "setOnInfoListener error");
        }
    }

    /**
     * Pair this with prepareAsync, and register it before that call so the callback is not missed.
     */
    public void setOnPreparedListener(OnPreparedListener listener) {
        VideoLogger.verbose(TAG, "setOnPreparedListener");
        preparedListener = listener;
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    VideoLogger.error(TAG, "mMediaPlayer onPrepared.");
                    if (MediaPlayerWrapper.this.preparedListener != null) {
                        MediaPlayerWrapper.this.preparedListener.onPrepared(MediaPlayerWrapper.this);
                    }
                }
            });
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setOnPreparedListener(new com.oplus.media.MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(com.oplus.media.MediaPlayer mp) {
                    VideoLogger.error(TAG, "mOplusMediaPlayer onPrepared.");
                    if (MediaPlayerWrapper.this.preparedListener != null) {
                        MediaPlayerWrapper.this.preparedListener.onPrepared(MediaPlayerWrapper.this);
                    }
                }
            });
        } else {
            VideoLogger.error(TAG, "setOnPreparedListener error");
        }
    }

    /**
     * Fires after a seekTo has finished on the backing player, re-sent with this wrapper as the
     * source.
     */
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        VideoLogger.verbose(TAG, "setOnSeekCompleteListener");
        seekCompleteListener = listener;
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    VideoLogger.verbose(TAG, "mMediaPlayer onSeekComplete");
                    if (MediaPlayerWrapper.this.seekCompleteListener != null) {
                        MediaPlayerWrapper.this.seekCompleteListener.onSeekComplete(MediaPlayerWrapper.this);
                    }
                }
            });
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setOnSeekCompleteListener(new com.oplus.media.MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(com.oplus.media.MediaPlayer mp) {
                    VideoLogger.verbose(TAG, "mOplusMediaPlayer onSeekComplete");
                    if (MediaPlayerWrapper.this.seekCompleteListener != null) {
                        MediaPlayerWrapper.this.seekCompleteListener.onSeekComplete(MediaPlayerWrapper.this);
                    }
                }
            });
        } else {
            VideoLogger.error(TAG, "setOnBufferingUpdateListener error");
        }
    }

    /**
     * The adapter reads the field rather than the final parameter, so a later setter call with a
     * different listener redirects these callbacks.
     */
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        VideoLogger.verbose(TAG, "setOnVideoSizeChangedListener");
        videoSizeChangedListener = listener;
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    VideoLogger.verbose(TAG, "mMediaPlayer onVideoSizeChanged width = " +
                            width + ", height = " + height);
                    if (MediaPlayerWrapper.this.videoSizeChangedListener != null) {
                        MediaPlayerWrapper.this.videoSizeChangedListener.onVideoSizeChanged(MediaPlayerWrapper.this, width, height);
                    }
                }
            });
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setOnVideoSizeChangedListener(new com.oplus.media.MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(com.oplus.media.MediaPlayer mp, int width, int height) {
                    VideoLogger.verbose(TAG, "mOplusMediaPlayer onVideoSizeChanged width = " +
                            width + ", height = " + height);
                    if (MediaPlayerWrapper.this.videoSizeChangedListener != null) {
                        MediaPlayerWrapper.this.videoSizeChangedListener.onVideoSizeChanged(MediaPlayerWrapper.this, width, height);
                    }

                }
            });
        } else {
            VideoLogger.error(TAG, "setOnVideoSizeChangedListener error");
        }
    }

    /**
     * The position in milliseconds goes unchanged to the backing player. Completion is reported
     * through setOnSeekCompleteListener.
     */
    public void seekTo(int mSec) {
        VideoLogger.verbose(TAG, "seekTo mSec = " + mSec);
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.seekTo(mSec);
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.seekTo(mSec);
        } else {
            VideoLogger.error(TAG, "seekTo error");
        }
    }

    /**
     * The index refers to the array from getTrackInfo, whose indexes match the player's own
     * tracks.
     */
    public void selectTrack(int index) throws IllegalStateException {
        VideoLogger.verbose(TAG, "selectTrack index = " + index);
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.selectTrack(index);
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.selectTrack(index);
        } else {
            VideoLogger.error(TAG, "selectTrack error");
        }
    }

    /**
     * A -1 from getAudioSessionId on a released wrapper would be passed through unchanged to the
     * player.
     */
    public void setAudioSessionId(int sessionId) {
        VideoLogger.verbose(TAG, "setAudioSessionId sessionId = " + sessionId);
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setAudioSessionId(sessionId);
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setAudioSessionId(sessionId);
        } else {
            VideoLogger.error(TAG, "setAudioSessionId error");
        }
    }

    /**
     * Forwarded before preparing; the stream type goes unchanged to the active player.
     */
    public void setAudioStreamType(int streamType) {
        VideoLogger.verbose(TAG, "setDisplay streamType = " + streamType);
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setAudioStreamType(streamType);
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setAudioStreamType(streamType);
        } else {
            VideoLogger.error(TAG, "setAudioStreamType error state ");
        }
    }

    /**
     * Exceptions from the backing player reach the caller unchanged. With no player, the call only
     * logs and returns normally.
     */
    public void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, IllegalStateException {
        VideoLogger.verbose(TAG, "setDataSource3 uri = " + uri);
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setDataSource(context, uri);
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setDataSource(context, uri);
        } else {
            VideoLogger.error(TAG, "setDataSource error state ");
        }
    }

    /**
     * The request headers are passed through unchanged with the URI to the active player.
     */
    public void setDataSourceWithHeaders(Context context, Uri uri, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        VideoLogger.verbose(TAG, "setDataSource1 uri = " + uri);
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setDataSource(context, uri, headers);
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setDataSource(context, uri, headers);
        } else {
            VideoLogger.error(TAG, "setDataSource error state ");
        }
    }

    /**
     * The path string goes unchanged to the backing player. With no player, the call only logs.
     */
    public void setDataSourcePath(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        VideoLogger.verbose(TAG, "setDataSource2 path = " + path);
        if (mOreoOrLater && mMediaPlayer != null) {
            mMediaPlayer.setDataSource(path);
        } else if (mOplusMediaPlayer != null) {
            mOplusMediaPlayer.setDataSource(path);
        } else {
            VideoLogger.error(TAG, "setDataSource error state ");
        }
    }
}
