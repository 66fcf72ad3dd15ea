// Stand-in for the vendor TBL player SDK (com.oplus.tblplayer), which no registry serves: the
// members this project calls. There is no media engine behind it: a player accepts its source,
// reports itself prepared with an unknown (zero) duration, and reports the first frame on its surface
// as soon as it plays (and on a new surface while it plays), as a device's player does; it draws nothing.
package com.oplus.tblplayer;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.oplus.tblplayer.misc.MediaUrl;
import com.oplus.tblplayer.monitor.Report;

import java.util.Map;

/** The player handed out by {@link TBLPlayerManager}: keeps its state, plays nothing. */
final class AbsentMediaPlayer implements IMediaPlayer {
    /** The info code of the first rendered frame (what the player's callers read as render start). */
    static final int INFO_FIRST_FRAME = 20003;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private boolean prepared;
    private boolean started;
    private boolean playing;
    private boolean paused;
    private boolean looping;
    private float volume = 1f;
    private float speed = 1f;
    private long position;
    private int playbackState = STATE_IDLE;
    private OnPreparedListener preparedListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnPlayerEventListener playerEventListener;
    private OnInfoListener infoListener;

    @Override
    public void setDataSource(MediaUrl mediaUrl) {
        url = mediaUrl == null || mediaUrl.getUri() == null ? null : mediaUrl.getUri().toString();
    }

    @Override
    public void setDataSource(String url, Map<String, String> headers) {
        this.url = url;
    }

    @Override
    public void prepareAsync() {
        started = false;
        changeState(STATE_BUFFERING);
        handler.post(() -> {
            if (playbackState != STATE_BUFFERING) {
                return;
            }
            prepared = true;
            changeState(STATE_READY);
            if (preparedListener != null) {
                preparedListener.onPrepared(this);
            }
        });
    }

    @Override
    public void start() {
        if (!prepared) {
            return;
        }
        paused = false;
        boolean resumed = !playing;
        setPlaying(true);
        started = true;
        if (resumed) {
            // a frame shows as soon as it plays (after a pause too), even when it is paused again at once
            firstFrame();
        }
    }

    /** The first frame on its surface, reported as a device's player reports it once it shows. */
    private void firstFrame() {
        handler.post(() -> {
            if (infoListener != null) {
                infoListener.onInfo(this, INFO_FIRST_FRAME);
            }
        });
    }

    /** A new surface gets its own first frame once the player has played. */
    private void newSurface() {
        if (started) {
            firstFrame();
        }
    }

    @Override
    public void pause() {
        paused = true;
        // its listener hears of the pause, as of any change of whether it plays when ready
        if (playerEventListener != null) {
            playerEventListener.onPlayerStateChanged(this, playbackState);
        }
        setPlaying(false);
    }

    @Override
    public void stop() {
        paused = false;
        setPlaying(false);
        changeState(STATE_IDLE);
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        url = null;
        prepared = false;
        started = false;
        paused = false;
        playing = false;
        position = 0;
        playbackState = STATE_IDLE;
    }

    @Override
    public void release() {
        reset();
        preparedListener = null;
        seekCompleteListener = null;
        playerEventListener = null;
        infoListener = null;
    }

    @Override
    public void seekTo(long positionMs) {
        position = Math.max(0, positionMs);
        if (seekCompleteListener != null) {
            handler.post(() -> {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete(this);
                }
            });
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isPause() {
        return paused;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getContentBufferedPosition() {
        return 0;
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setPlaybackRate(float speed) {
        this.speed = speed;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void enableDropFramePolicy(boolean enable) {
    }

    @Override
    public Report getCurrentReport() {
        Report report = new Report();
        report.mediaUrl = url;
        report.currentPlaybackState = playbackState;
        report.currentPlaybackPositionMs = position;
        return report;
    }

    @Override
    public void setSurface(Surface surface) {
        newSurface();
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        newSurface();
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        newSurface();
    }

    @Override
    public void setVideoTextureView(TextureView textureView) {
        newSurface();
    }

    @Override
    public void clearVideoSurface() {
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
    }

    @Override
    public void clearVideoTextureView(TextureView textureView) {
    }

    @Override
    public void setMaxBufferDurationMillis(long maxBufferDurationMillis) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnPlaybackResultListener(OnPlaybackResultListener listener) {
    }

    @Override
    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        playerEventListener = listener;
    }

    private void setPlaying(boolean value) {
        if (playing == value) {
            return;
        }
        playing = value;
        if (playerEventListener != null) {
            playerEventListener.onIsPlayingChanged(this, value);
        }
    }

    private void changeState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        if (playerEventListener != null) {
            playerEventListener.onPlayerStateChanged(this, state);
        }
    }
}
