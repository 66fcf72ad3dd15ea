package app.player.core;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.rallerel.media.player.libnative.IMGTVMediaDataSource;
import com.rallerel.media.player.libnative.IMediaDataSource;
import com.rallerel.media.player.pragma.DebugLog;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Backend built on the platform MediaPlayer. Features that MediaPlayer lacks, such as source
 * switching, speed and buffered position, are stubs that return 0 or do nothing.
 */
public class AndroidMediaPlayer extends MediaPlayerBase {
    public PlayerEventHandler eventHandler;
    public final Object lock = new Object();
    public MediaPlayer player;
    public String dataSource;
    public int bufferedPercent;
    public boolean released;

    public AndroidMediaPlayer() {
        createPlayer();
    }

    public AndroidMediaPlayer(Bundle bundle) {
        super(bundle);
        createPlayer();
    }

    /**
     * Static setter used by the inner event handler; it returns the stored value.
     */
    public static int setBufferedPercent(AndroidMediaPlayer player2, int i) {
        player2.bufferedPercent = i;
        return i;
    }

    /**
     * All seven platform callbacks go to the single eventHandler, which forwards them through the
     * notify methods of MediaPlayerBase.
     */
    public final void attachListeners() {
        player.setOnPreparedListener(eventHandler);
        player.setOnBufferingUpdateListener(eventHandler);
        player.setOnCompletionListener(eventHandler);
        player.setOnSeekCompleteListener(eventHandler);
        player.setOnVideoSizeChangedListener(eventHandler);
        player.setOnErrorListener(eventHandler);
        player.setOnInfoListener(eventHandler);
    }

    /**
     * The player reference is published under lock because setDisplay reads it under the same
     * lock. The stream type is set before any data source, which MediaPlayer requires.
     */
    public final void createPlayer() {
        MediaPlayer mediaPlayer;
        synchronized (lock) {
            mediaPlayer = player = new MediaPlayer();
        }
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        eventHandler = new PlayerEventHandler(this);
        attachListeners();
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercent;
    }

    @Override
    public long getBufferedPositionMs() {
        return 0;
    }

    @Override
    public int getBufferingPercent() {
        return 0;
    }

    /**
     * MediaPlayer throws IllegalStateException when queried in an invalid state, for example
     * before prepare or after release. Here that case is reported as 0 instead of propagating.
     */
    @Override
    public long getCurrentPosition() {
        try {
            return player.getCurrentPosition();
        } catch (IllegalStateException e) {
            DebugLog.printStackTrace(e);
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            return player.getDuration();
        } catch (IllegalStateException e) {
            DebugLog.printStackTrace(e);
            return 0;
        }
    }

    @Override
    public float getPlaybackSpeed() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    /**
     * MediaPlayer exposes no sample aspect ratio, so square pixels (1:1) are reported. The same
     * holds for getVideoSarNum and onVideoSizeChanged.
     */
    @Override
    public int getVideoSarDen() {
        return 1;
    }


    @Override
    public int getVideoSarNum() {
        return 1;
    }


    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public boolean isMediaCodecSWRender() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch (IllegalStateException e) {
            DebugLog.printStackTrace(e);
            return false;
        }
    }

    @Override
    public int loopSwitchVideoSource(String url, int videotype, int highrate, int streamtype) throws IllegalStateException, OutOfMemoryError {
        return 0;
    }

    @Override
    public void pause() throws IllegalStateException {
        player.pause();
        // info 2830 carries the new playback state
        notifyOnInfo(2830, PlaybackState.MP_STATE_PAUSED.ordinal());
    }


    @Override
    public void prepareAsync() throws IllegalStateException {
        player.prepareAsync();
    }

    /**
     * released is set before player.release() so that setDisplay, which checks it under lock,
     * stops touching the player. After resetListeners, attachListeners points the platform
     * callbacks back at eventHandler, whose forwards now reach no listener.
     */
    @Override
    public void release() {
        synchronized (lock) {
            released = true;
            player.release();
        }
        bufferedPercent = 0;
        resetListeners();
        attachListeners();
    }

    @Override
    public void reset() {
        player.reset();
        bufferedPercent = 0;
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        player.seekTo((int) msec);
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        player.setAudioStreamType(streamtype);
    }

    @Override
    public void setDataSource(IMediaDataSource imediadatasource) {
    }

    @Override
    public void setDataSource(String url) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        dataSource = url;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!TextUtils.isEmpty(scheme) && scheme.equalsIgnoreCase(ContentResolver.SCHEME_FILE)) {
            player.setDataSource(uri.getPath());
        } else {
            player.setDataSource(url);
        }
        bufferedPercent = 0;
    }

    /**
     * Guarded by lock and the released flag so a surface callback arriving after release() does
     * not call into a released MediaPlayer.
     */
    @Override
    public void setDisplay(SurfaceHolder sh) {
        synchronized (lock) {
            if (!released) {
                player.setDisplay(sh);
            }
        }
    }

    /**
     * The seek argument is ignored; this backend only sets the display.
     */
    @Override
    public void setDisplay(SurfaceHolder sh, int seek) {
        setDisplay(sh);
    }

    @Override
    public void setPlaybackSpeed(float speed) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        player.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setSurface(Surface surface, int flags) {
        setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public int smoothSwitchVideoSource(IMGTVMediaDataSource mgtvMediaDataSource, String url, int runId, int highrate, int startPos, int streamtype, String loopcnt) throws IllegalStateException, OutOfMemoryError {
        return 0;
    }

    @Override
    public int smoothSwitchVideoSource(String url, int runId, int highrate, int startPos, int streamtype, String loopcnt) throws IllegalStateException, OutOfMemoryError {
        return 0;
    }

    @Override
    public void start() throws IllegalStateException {
        player.start();
        // info 2830 carries the new playback state
        notifyOnInfo(2830, PlaybackState.MP_STATE_STARTED.ordinal());
    }

    @Override
    public void stop() throws IllegalStateException {
        player.stop();
        bufferedPercent = 0;
    }

    @Override
    public void switchVideoSource(String path, int switchBegin, int dnsOpt, int retry) throws IOException, IllegalArgumentException, IllegalStateException {
    }

    /**
     * Holds only a weak reference to the owning player, and every callback drops the event once
     * that reference is cleared. Events are forwarded through the outer instance.
     */
    public class PlayerEventHandler implements MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
        public final WeakReference<AndroidMediaPlayer> playerRef;

        public PlayerEventHandler(AndroidMediaPlayer player) {
            this.playerRef = new WeakReference<>(player);
        }

        /**
         * Listeners are notified before the stored percentage changes, so during the callback
         * getBufferedPercentage still returns the previous value.
         */
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (this.playerRef.get() == null) {
                return;
            }
            notifyOnBufferingUpdate(percent);
            AndroidMediaPlayer.setBufferedPercent(AndroidMediaPlayer.this, percent);
        }


        @Override
        public void onCompletion(MediaPlayer mp) {
            if (this.playerRef.get() == null) {
                return;
            }
            notifyOnCompletion(0, 0);
        }

        /**
         * Returns false when the owner is gone, which leaves MediaPlayer to treat the error as
         * unhandled.
         */
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            return this.playerRef.get() != null && notifyOnError(what, extra);
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            return this.playerRef.get() != null && notifyOnInfo(what, extra);
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            if (this.playerRef.get() == null) {
                return;
            }
            notifyOnPrepared();
        }


        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (this.playerRef.get() == null) {
                return;
            }
            notifyOnSeekComplete(0, 0);
        }


        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if (this.playerRef.get() == null) {
                return;
            }
            notifyOnVideoSizeChanged(width, height, 1, 1);
        }
    }
}
