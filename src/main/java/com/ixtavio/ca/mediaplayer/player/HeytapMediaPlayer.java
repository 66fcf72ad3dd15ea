/*
 * Adapts an ExoPlayer-style HeytapPlayer to the AbsMediaPlayer API, with this instance serving as
 * the player's event and video listener. prepareSource releases any previous player, creates a
 * remote or local one, applies audio attributes, mute and surface settings, stores the content for
 * later replay, moves to state 2 and prepares a media source. Callbacks from the player then set
 * the integer states: ready maps to 4, then 8 when playing or 16 after a pause, ended maps to 64,
 * and errors map to 0. pause() sets playWhenReadyPending so that a later ready callback reports a
 * pause rather than just "prepared"; play() and prepareSource clear it. Audio focus is left to the
 * player through the handleAudioFocus flag.
 */
package com.ixtavio.ca.mediaplayer.player;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;
import com.heytap.heytapplayer.HeytapPlayer;
import com.heytap.heytapplayer.HeytapPlayerManager;
import com.heytap.heytapplayer.source.SingleUriMediaSource;
import com.ixtavio.ca.mediaplayer.api.player.AbsMediaPlayer;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;

import java.util.Map;

public class HeytapMediaPlayer extends AbsMediaPlayer implements Player.EventListener, VideoListener {
    private final Context appContext;
    private HeytapPlayer heytapPlayer;
    private int playState = 1;
    private boolean handleAudioFocus = true;
    private Surface surface;
    private SurfaceHolder surfaceHolder;
    private Boolean muted;
    private PlayerContent content;
    /**
     * Set only by pause() and cleared by play() and prepareSource, so a ready callback with
     * playWhenReady false reports 16 only after an explicit pause.
     */
    private boolean playWhenReadyPending;
    private final boolean remote;
    private final boolean useMediaSourceFactory;

    public HeytapMediaPlayer(Context context, boolean remote, boolean useMediaSourceFactory) {
        super(context);
        this.appContext = context.getApplicationContext();
        this.remote = remote;
        this.useMediaSourceFactory = useMediaSourceFactory;
    }

    public void setUp(String mediaSource, Map<String, String> headers) {
        this.prepareSource(mediaSource, headers, false);
    }

    /**
     * Unlike setUp, this can start playback once prepared; play() uses it with true to rebuild
     * after stop().
     */
    public void prepareSource(String mediaSource, Map<String, String> headers, boolean playWhenReady) {
        this.logDebug("setUp: source = " + mediaSource + ", headers = " + headers);
        this.playWhenReadyPending = false;
        this.cleanUpPlayer();
        HeytapPlayer player = this.createPlayer();
        if (playWhenReady) {
            player.setPlayWhenReady(true);
        }

        // The attributes are first applied with focus handling on, then set again with the stored
        // flag on the next lines via setHandleAudioFocus.
        AudioAttributes playerAudioAttributes = (new AudioAttributes.Builder()).setUsage(1).setContentType(3).build();
        player.setAudioAttributes(playerAudioAttributes, true);
        this.heytapPlayer = player;
        this.pushOnPlayerCreate();
        this.setHandleAudioFocus(this.handleAudioFocus);
        // Kept here so that play() can rebuild the player after stop() has released it.
        this.content = new AbsMediaPlayer.PlayerContent(mediaSource, headers);
        player.addListener(this);
        player.addVideoListener(this);
        if (this.muted != null) {
            player.setVolume(this.muted ? 0.0F : 1.0F);
        }

        try {
            if (this.surface != null) {
                player.setVideoSurface(this.surface);
            } else if (this.surfaceHolder != null) {
                player.setVideoSurfaceHolder(this.surfaceHolder);
            }
        } catch (Exception e) {
            this.logWarn("setUp", e);
        }

        this.setState(2);
        MediaSource mediaSource1;
        // The factory path is used only for local players with the factory enabled; a remote
        // player always gets a SingleUriMediaSource.
        if (!this.remote && this.useMediaSourceFactory) {
            mediaSource1 = ExoMediaPlayer.createMediaSource2(this.appContext, mediaSource);
        } else {
            mediaSource1 = new SingleUriMediaSource(mediaSource);
        }

        LogTool.d("HtMediaPlayer", "setUp: mediaSource = " + mediaSource1);
        player.prepare(mediaSource1);
    }

    public HeytapPlayer createPlayer() {
        if (this.remote) {
            return HeytapPlayerManager.createRemotePlayer(this.appContext);
        } else {
            HeytapPlayer player = HeytapPlayerManager.createPlayer(this.appContext);
            return player;
        }
    }

    /**
     * Repeats are ignored, and state 0 is stored without notifying listeners, since errors go
     * through pushOnError.
     */
    private void setState(int state) {
        if (state != this.playState) {
            this.logDebug("Entering state " + stateToString(state) + " from state " + stateToString(this.playState));
            this.playState = state;
            if (state != 0) {
                this.pushOnStateChanged(state);
            }
        }
    }

    public boolean isMuted() {
        return this.muted != null && this.muted;
    }

    /**
     * Only the volume changes here; focus is handled by the player according to handleAudioFocus.
     */
    public void mute(boolean mute) {
        this.muted = mute;
        if (this.heytapPlayer != null) {
            this.heytapPlayer.setVolume(mute ? 0.0F : 1.0F);
        }

    }

    public int getVideoWidth() {
        int width = 0;
        if (this.heytapPlayer != null) {
            Format format = this.heytapPlayer.getVideoFormat();
            if (format != null) {
                width = format.width;
            }
        }

        return width;
    }

    public int getVideoHeight() {
        int height = 0;
        if (this.heytapPlayer != null) {
            Format format = this.heytapPlayer.getVideoFormat();
            if (format != null) {
                height = format.height;
            }
        }

        return height;
    }

    public long getDuration() {
        return this.heytapPlayer != null ? this.heytapPlayer.getDuration() : -1L;
    }

    public int getBufferedPercentage() {
        // Delegates to the player, and reports 0 without one.
        return this.heytapPlayer != null ? this.heytapPlayer.getBufferedPercentage() : 0;
    }

    public void setMaxBufferDurationMillis(long maxBufferDurationMillis) {
    }

    public boolean play() {
        this.logDebug("play: ");
        HeytapPlayer player = this.heytapPlayer;
        this.playWhenReadyPending = false;
        // After stop() the player is null, so playback restarts from the stored content, with
        // play-when-ready set.
        if (player == null && this.isStopped()) {
            PlayerContent content = this.content;
            if (content != null) {
                this.prepareSource(content.source, content.headers, true);
                return true;
            } else {
                return false;
            }
        } else {
            if (player != null) {
                player.setPlayWhenReady(true);
            }

            return true;
        }
    }

    public boolean pause() {
        this.logDebug("pause: ");
        HeytapPlayer player = this.heytapPlayer;
        if (player != null) {
            player.setPlayWhenReady(false);
            this.setState(16);
            this.playWhenReadyPending = true;
        }

        return true;
    }

    public boolean stop() {
        this.logDebug("stop: ");
        this.cleanUpPlayer();
        this.setState(32);
        return true;
    }

    /**
     * Milliseconds are passed as they are, since this player's positions are in milliseconds.
     */
    public boolean seekTo(int msec) {
        HeytapPlayer player = this.heytapPlayer;
        if (player != null) {
            player.seekTo(msec);
        }

        return true;
    }

    public long getSeekPosition() {
        return this.heytapPlayer != null ? this.heytapPlayer.getCurrentPosition() : -1L;
    }

    public void setSurface(Surface surface) {
        this.surfaceHolder = null;
        this.surface = surface;
        if (this.heytapPlayer != null) {
            this.heytapPlayer.setVideoSurface(surface);
        }

    }

    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        this.surface = null;
        if (this.heytapPlayer != null) {
            this.heytapPlayer.setVideoSurfaceHolder(surfaceHolder);
        }

    }

    public int getPlayType() {
        return 3;
    }

    public int getPlayState() {
        return this.playState;
    }

    /**
     * The flag is stored even without a player, and prepareSource reapplies it to each new one.
     */
    public void setHandleAudioFocus(boolean handleAudioFocus) {
        this.logDebug("setHandleAudioFocus: " + handleAudioFocus);
        this.handleAudioFocus = handleAudioFocus;
        if (this.heytapPlayer != null) {
            AudioAttributes playerAudioAttributes = (new AudioAttributes.Builder()).setUsage(1).setContentType(3).build();
            this.heytapPlayer.setAudioAttributes(playerAudioAttributes, this.handleAudioFocus);
        }

    }

    public void onPlayerError(ExoPlaybackException error) {
        this.logWarn("onPlayerError error = ", error);
        this.setState(0);
        // The error type is reported as what, and the renderer index as extra.
        this.pushOnError(error.type, error.rendererIndex, null, error);
    }

    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        this.logDebug("onPlayerStateChanged: playWhenReady = " + playWhenReady + ", playbackState = " + playbackState);

        if (playbackState == Player.STATE_ENDED) {
            this.setState(64);
        }

        // One ready callback can push two changes: 4, then 8 when playWhenReady is true, or 16
        // after a pause. Buffering and idle states are not mapped.
        if (playbackState == Player.STATE_READY) {
            this.setState(4);
        }

        if (playbackState == Player.STATE_READY) {
            if (playWhenReady) {
                this.setState(8);
            } else if (this.playWhenReadyPending) {
                this.setState(16);
            }
        }

    }

    private boolean isStopped() {
        return this.playState == 32;
    }

    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.logDebug("onVideoSizeChanged: width = " + width + ", height = " + height);
        this.pushOnVideoSizeChanged(width, height);
    }

    public void onRenderedFirstFrame() {
        logDebug("onRenderedFirstFrame: ");
        pushOnRenderingStart();
    }

    private void cleanUpPlayer() {
        this.logDebug("cleanUpPlayer:");
        HeytapPlayer player = this.heytapPlayer;
        // The field is cleared and the listeners removed at once, so no callbacks reach this
        // instance. Release runs on the computation pool, off the caller's thread, and its errors
        // are only logged.
        this.heytapPlayer = null;
        if (player != null) {
            player.removeListener(this);
            player.removeVideoListener(this);
            ThreadPoolTool.computation().execute(new Runnable() {
                public void run() {
                    try {
                        player.release();
                    } catch (Throwable e) {
                        LogTool.w("HtMediaPlayer", "cleanUpPlayer: ", e);
                    }

                }
            });
        }

    }

    /**
     * Each debug line also records the current state, the player and the content.
     */
    private void logDebug(String msg) {
        LogTool.d("HtMediaPlayer", msg + ", " + "mState" + " = " + stateToString(this.playState) + ", " + "mPlayer" + " = " + this.heytapPlayer + ", " + "mContent" + " = " + this.content);
    }

    private void logWarn(String msg, Throwable throwable) {
        String warnMsg = msg + ", " + "mState" + " = " + stateToString(this.playState) + ", " + "mPlayer" + " = " + this.heytapPlayer + ", " + "mContent" + " = " + this.content;
        LogTool.w("HtMediaPlayer", "FeedWarn " + warnMsg, throwable);
    }
}
