/*
 * Drives an ExoPlayer SimpleExoPlayer behind the AbsMediaPlayer interface and mirrors its progress
 * in an int state. setUp and setUpAndPlay release any previous player, create a new one and
 * reapply stored settings (audio focus, mute, surface). They then prepare a media source: either a
 * SingleUriMediaSource, or a cached extractor source backed by one LRU cache shared by all
 * instances. ExoPlayer callbacks become state values through setState, which notifies listeners.
 * stop releases the player in the background but keeps the content, so a later play rebuilds the
 * player from it.
 */
package com.ixtavio.ca.mediaplayer.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.heytap.heytapplayer.source.SingleUriMediaSource;
import com.ixtavio.ca.mediaplayer.api.player.AbsMediaPlayer;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;

import java.io.File;
import java.util.Map;

public class ExoMediaPlayer extends AbsMediaPlayer implements Player.EventListener, VideoListener {

    private static final String LOG_TAG = "ExoMediaPlayer";
    /**
     * Shared by every instance and created lazily by getCache; it stays null if creation fails.
     */
    private static Cache cache;
    private final boolean cacheEnabled;
    private SimpleExoPlayer player;
    private PlayerContent content;
    /**
     * Null means mute was never called, so a new player keeps its default volume; isMuted reads
     * null as false.
     */
    private Boolean muted;
    private Context context;
    /**
     * 判断当前播放器是否是被用户暂停的
     */
    private boolean pausedByUser;
    /**
     * 当前播放状态
     */
    private int state = 1;
    /**
     * Remembered so that each new player created in setUpAndPlay gets the same focus setting.
     */
    private boolean handleAudioFocus = true;

    /**
     * At most one of surface and surfaceHolder is set, because each setter clears the other;
     * setUpAndPlay attaches whichever is set to each new player.
     */
    private Surface surface;
    private SurfaceHolder surfaceHolder;

    public ExoMediaPlayer(Context context, boolean cacheEnabled) {
        super(context);
        this.context = context.getApplicationContext();
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Synchronized on the class, so concurrent callers build at most one SimpleCache. The cap is
     * 100 * 1024 * 1024 = 104,857,600 bytes, evicted least recently used, in a feed folder under
     * the external cache directory. A failure is logged and leaves cache null, so the next call
     * tries again.
     */
    private synchronized static Cache getCache(Context context) {
        if (cache == null)
            try {
                cache = new SimpleCache(new File(context.getExternalCacheDir(), "feed"), new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024));
            } catch (Throwable e) {
                LogTool.w(LOG_TAG, "FeedWarn getCache: ", e);
            }

        return cache;
    }

    /**
     * 释放播放器资源
     */
    private void cleanUpPlayer() {
        logMessage("cleanUpPlayer:");
        final SimpleExoPlayer oldPlayer = this.player;
        // The field is cleared before the release is scheduled, so later calls on this object see
        // no player.
        player = null;
        if (oldPlayer == null) return;
        // Listeners are detached on the calling thread, so callbacks from the old player stop
        // reaching this object before it is released.
        oldPlayer.removeListener(this);
        oldPlayer.removeVideoListener(this);
        // release runs on the computation pool, off the calling thread, and any exception it
        // throws is logged.
        ThreadPoolTool.computation().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    oldPlayer.release();
                } catch (Throwable e) {
                    LogTool.w(LOG_TAG, "cleanUpPlayer: ", e);
                }
            }
        });
    }

    /**
     * 设置播放状态，替换 {@link #state}，状态改变后通知监听者（状态 0 除外）
     *
     * @param state the new playback state
     */
    private void setState(int state) {
        // A repeated state is dropped, so listeners hear each change once. State 0, set on error,
        // is stored but not pushed; onPlayerError reports the failure through pushOnError instead.
        if (state == this.state) return;
        logMessage("Entering state " + AbsMediaPlayer.stateToString(state) + " from state " + AbsMediaPlayer.stateToString(this.state));
        this.state = state;
        if (state == 0) return;
        pushOnStateChanged(state);
    }

    @Override
    public void setMaxBufferDurationMillis(long maxBufferDurationMillis) {

    }

    @Override
    public int getBufferedPercentage() {
        // This getter and the ones below return a fixed fallback (0 or -1) while there is no
        // player, as before setUp or after stop.
        return player != null ? player.getBufferedPercentage() : 0;
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : -1;
    }

    @Override
    public int getPlayState() {
        return state;
    }

    @Override
    public long getSeekPosition() {
        return player != null ? player.getCurrentPosition() : -1;
    }

    @Override
    public int getVideoHeight() {
        if (player != null) {
            Format videoFormat = player.getVideoFormat();
            if (videoFormat != null) return videoFormat.height;
        }
        return 0;
    }

    @Override
    public int getVideoWidth() {
        if (player != null) {
            Format videoFormat = player.getVideoFormat();
            if (videoFormat != null) return videoFormat.width;
        }
        return 0;
    }

    @Override
    public boolean isMuted() {
        return muted != null && muted;
    }

    @Override
    public void mute(boolean mute) {
        muted = mute;
        if (player != null) {
            // Volume 0 mutes and 1 restores full volume; muted keeps the choice for players
            // created later.
            player.setVolume(mute ? 0 : 1);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        logWarning("onPlayerError error = ", error);
        setState(0);
        pushOnError(error.type, error.rendererIndex, null, error);
    }


    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        logMessage("onPlayerStateChanged: playWhenReady = " + playWhenReady + ", playbackState = " + playbackState);
        // BUFFERING and IDLE leave the state as it is; only ENDED (64) and READY change it here.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                break;
            case Player.STATE_ENDED:
                setState(64);
                break;
            case Player.STATE_IDLE:
                break;
            case Player.STATE_READY:
                setState(4);
                break;
            default:
                break;
        }
        // READY first sets 4, then refines it: 8, the playing state, with playWhenReady, or 16 if
        // pause was called. A READY callback while already at 8 goes to 4 and back to 8, so
        // listeners receive both changes.
        if (playbackState == Player.STATE_READY) {
            if (playWhenReady) {
                setState(8);
            } else if (pausedByUser) {
                setState(16);
            }
        }
    }

    @Override
    public boolean pause() {
        logMessage("pause: ");
        if (player != null) {
            // The state moves to 16 at once, without waiting for a callback; with no player
            // nothing changes, but true is still returned.
            player.setPlayWhenReady(false);
            setState(16);
            pausedByUser = true;
        }
        return true;
    }

    @Override
    public boolean play() {
        logMessage("play: ");
        SimpleExoPlayer player = this.player;
        pausedByUser = false;
        // After stop the player is null and the state is 32, so the player is rebuilt from the
        // saved content; with no content false is returned. With no player in any other state,
        // true is returned and nothing happens.
        if (player == null && isStopped()) {
            final PlayerContent content = this.content;
            if (content != null) {
                setUpAndPlay(content.source, content.headers, true);
                return true;
            } else return false;
        }
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        return true;
    }

    @Override
    public void onRenderedFirstFrame() {
        logMessage("onRenderedFirstFrame: ");
        pushOnRenderingStart();
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        logMessage("onVideoSizeChanged: width = " + videoWidth + ", height = " + videoHeight);
        pushOnVideoSizeChanged(videoWidth, videoHeight);
    }

    @Override
    public boolean seekTo(int position) {
        if (player != null) {
            // The int position is widened to the long milliseconds ExoPlayer takes.
            player.seekTo(position);
        }
        return true;
    }

    @Override
    public void setHandleAudioFocus(boolean handle) {
        logMessage("setHandleAudioFocus: " + handle);
        handleAudioFocus = handle;
        if (player != null) {
            final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MOVIE).build();
            // A true flag makes ExoPlayer request and abandon audio focus itself; with no player
            // the flag is only stored for setUpAndPlay.
            player.setAudioAttributes(audioAttributes, handleAudioFocus);
        }
    }


    @Override
    public int getPlayType() {
        return 2;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        surfaceHolder = null;
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        surface = null;
        if (player != null) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public boolean stop() {
        logMessage("stop: ");
        // The content is kept and the state becomes 32, which lets play rebuild the player.
        cleanUpPlayer();
        setState(32);
        return true;
    }


    public static MediaSource createMediaSource2(Context context, String url) {
        // The user agent is built from the package name. When getCache yields a cache, reads go
        // through it in front of the default factory; otherwise, or if that step throws, the
        // uncached factory is used.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(
                context, Util.getUserAgent(context, context.getPackageName()));
        try {
            final Cache cache = getCache(context);
            if (cache != null) {
                dataSourceFactory = new CacheDataSourceFactory(cache, dataSourceFactory);
            }
        } catch (Throwable e) {
            LogTool.w(LOG_TAG, "FeedWarn createMediaSource: ", e);
        }
        return new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(url));
    }


    @Override
    public void setUp(String source, Map<String, String> headers) {
        setUpAndPlay(source, headers, false);
    }

    public void setUpAndPlay(String source, Map<String, String> headers, boolean play) {
        logMessage("setUp: source = " + source + ", headers = " + headers);
        pausedByUser = false;
        // The old player is released first; playWhenReady and the listeners are set before
        // prepare, so no early callback is missed.
        cleanUpPlayer();
        final SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(context);
        // With play false, as called from setUp, the player prepares but waits for play to start.
        if (play) player.setPlayWhenReady(true);
        this.player = player;
        pushOnPlayerCreate();
        setHandleAudioFocus(handleAudioFocus);
        content = new PlayerContent(source, headers);
        player.addListener(this);
        player.addVideoListener(this);
        if (muted != null) {
            player.setVolume(muted ? 0 : 1);
        }
        try {
            // A failure to attach the surface or holder is logged, and setup continues without it.
            if (surface != null) {
                player.setVideoSurface(surface);
            } else if (surfaceHolder != null) {
                player.setVideoSurfaceHolder(surfaceHolder);
            }
        } catch (Exception e) {
            logWarning("setUp", e);
        }
        // State 2 is entered before prepare, so the READY callback that follows moves it on to 4.
        setState(2);
        Object mediaSource;
        // cacheEnabled, fixed at construction, chooses between a plain SingleUriMediaSource and
        // the cached source from createMediaSource2.
        if (!cacheEnabled) {
            mediaSource = new SingleUriMediaSource(source);
        } else {
            mediaSource = createMediaSource2(context, source);
        }
        LogTool.d(LOG_TAG, "setUp: mediaSource = " + mediaSource);
        this.player.prepare((MediaSource) mediaSource);
    }

    private boolean isStopped() {
        return state == 32;
    }

    private void logMessage(String msg) {
        msg += ", mState = " + AbsMediaPlayer.stateToString(state) + ", mPlayer = " + player + ", mContent = " + content;
        LogTool.d(LOG_TAG, msg);
    }

    private void logWarning(String msg, Throwable throwable) {
        msg += ", mState = " + AbsMediaPlayer.stateToString(state) + ", mPlayer = " + player + ", mContent = " + content;
        LogTool.w(LOG_TAG, "FeedWarn " + msg, throwable);
    }
}
