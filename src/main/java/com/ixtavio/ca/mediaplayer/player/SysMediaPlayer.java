/*
 * Plays media through android.media.MediaPlayer behind the playback API inherited via
 * AudioFocusMediaPlayer, tracking progress in one state int and reporting changes through the push
 * callbacks. setUpContent tears down any previous player, builds a new one, attaches the data
 * source and display, and then calls prepare, which registers this object as every listener and
 * starts asynchronous preparation. Each listener callback first drops events from any player other
 * than the current one; onPrepared then applies the stored mute, any pending seek and any deferred
 * start. play, pause, seekTo and stop read the state bits to decide whether to act now, defer or
 * refuse, and old players are reset and released on a computation pool thread.
 */
package com.ixtavio.ca.mediaplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.player.AbsMediaPlayer;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;

import java.util.Map;

public class SysMediaPlayer extends AudioFocusMediaPlayer implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {

    // 状态位：1 初始，2 准备中，4 已准备，8 播放中，16 已暂停，32 已停止，64 已完成，0 出错
    private int state = 1;

    /**
     * Null from cleanUpPlayer (stop or error) until the next setUpContent, which is why each
     * method copies it into a local before the null check and the call.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Null until mute() is first called; isMuted reads null as not muted, and onPrepared only
     * forces a volume when this is non-null.
     */
    private Boolean muted;

    /**
     * Position asked for by seekTo while in state 1 or 2, or -1 for none; onPrepared applies it
     * once and resets it to -1.
     */
    private int seekOnReady;

    private Context context;

    /**
     * surface and surfaceHolder are kept mutually exclusive: each setter clears the other, and
     * setUpContent attaches the surface first and falls back to the holder.
     */
    private Surface surface;

    private SurfaceHolder surfaceHolder;

    /**
     * Last percent from onBufferingUpdate; reset to 0 on every setUpContent.
     */
    private int bufferedPercentage;

    public SysMediaPlayer(Context context) {
        super(context);
        // Keeps the application context rather than the passed one; it is needed for the
        // setDataSource overload that takes headers.
        this.context = context.getApplicationContext();
    }

    /**
     * The field is nulled before release, so callbacks still fired by the old player fail
     * isCurrentPlayer and are ignored. Reset and release then run on a computation pool thread,
     * and any throwable there is only logged.
     */
    private void cleanUpPlayer() {
        // 释放资源的动作放到子线程
        logMessage("cleanUpPlayer:");
        abandonAudioFocus();
        final MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            ThreadPoolTool.computation().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        player.reset();
                        player.release();
                    } catch (Throwable throwable) {
                        LogTool.w("SysMediaPlayer", "cleanUpPlayer: ", throwable);
                    }
                }
            });
        }
    }

    /**
     * A repeated state is ignored, so the second setState(2) made by prepare pushes nothing.
     * Entering error state 0 is recorded without a state push, because reportError sends
     * pushOnError instead.
     */
    private void setState(int state) {
        if (state == this.state) {
            return;
        }
        logMessage("Entering state " + stateToString(state) + " from state " + stateToString(this.state));
        this.state = state;
        if (0 != state) {
            pushOnStateChanged(state);
        }

    }

    @Override
    public void setUp(String url, Map<String, String> headers) {
        setUpContent(url, headers, false);
    }

    /**
     * Order matters: the old player is cleaned up before the new one is created, and the new one
     * is assigned before setDataSource, so a source failure reaches reportError, which then
     * releases this new player. With headers the url is parsed to a Uri and passed with the
     * context; with null headers the raw string is used.
     */
    @Override
    public void setUpContent(String url, Map<String, String> headers, boolean prepareAndStart) {
        super.setUpContent(url, headers, prepareAndStart);
        logMessage("setUp: source = " + url + ", headers = " + headers + ", playOnReady = " + prepareAndStart + ", mPlayer = " + mediaPlayer);
        cleanUpPlayer();
        setState(2);
        seekOnReady = -1;
        final MediaPlayer player = new MediaPlayer();
        // Focus is requested up front only when playback is to start by itself and sound is on.
        if (prepareAndStart && !isMuted()) {
            requestAudioFocus();
        }
        mediaPlayer = player;
        pushOnPlayerCreate();

        bufferedPercentage = 0;
        try {
            if (headers != null) {
                Uri uri = Uri.parse(url);
                player.setDataSource(context, uri, headers);
            } else {
                player.setDataSource(url);
            }
        } catch (Exception e) {
            reportError(1770, 0, null, e);
            return;
        }
        // A display failure is only logged, so preparation still goes ahead without video output.
        try {
            Surface surfaceTmp = this.surface;
            if (surfaceTmp != null) {
                player.setSurface(surfaceTmp);
            } else {
                SurfaceHolder surfaceHolderTmp = this.surfaceHolder;
                if (surfaceHolderTmp != null) {
                    player.setDisplay(surfaceHolderTmp);
                }
            }
        } catch (Exception ex) {
            logWarning("setUp", ex);
        }

        prepare(player, true);
    }

    /**
     * Both dimension getters return 0 when no player exists, for example after stop or an error.
     */
    @Override
    public int getVideoHeight() {
        MediaPlayer tempPlayer = this.mediaPlayer;
        if (tempPlayer != null) {
            return tempPlayer.getVideoHeight();
        }
        return 0;
    }

    @Override
    public int getVideoWidth() {
        MediaPlayer tempPlayer = this.mediaPlayer;
        if (tempPlayer != null) {
            return tempPlayer.getVideoWidth();
        }
        return 0;
    }

    @Override
    public boolean isMuted() {
        Boolean mutedTmp = this.muted;
        return mutedTmp != null && mutedTmp;
    }

    /**
     * Audio focus changes only when the value actually flips while in state 8. The volume is
     * applied at once to an existing player and is also kept in muted for the next onPrepared.
     */
    @Override
    public void mute(boolean mute) {
        if (isMuted() != mute) {
            if (isPlaying()) {
                if (mute) {
                    abandonAudioFocus();
                } else {
                    requestAudioFocus();
                }
            }
        }
        this.muted = mute;
        MediaPlayer tempPlayer = this.mediaPlayer;
        if (tempPlayer != null) {
            float volume = mute ? 0 : 1;
            tempPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public int getBufferedPercentage() {
        return this.bufferedPercentage;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (!isCurrentPlayer(mp)) {
            return;
        }
        this.bufferedPercentage = percent;
    }

    /**
     * Releases focus but keeps the player, so seekTo and play can still act from state 64.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!isCurrentPlayer(mp)) {
            return;
        }
        logMessage("onCompletion: ");
        abandonAudioFocus();
        setState(64);
    }

    /**
     * Returning true tells MediaPlayer the error was handled; an error from a stale player returns
     * false and changes nothing here.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (!isCurrentPlayer(mp)) {
            return false;
        }
        logMessage("onError: what = " + what + ", extra = " + extra);
        reportError(what, extra, null, null);
        return true;
    }

    /**
     * Always returns false; only the rendering-start code leads to pushOnRenderingStart.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (!isCurrentPlayer(mp)) {
            return false;
        }
        logMessage("onInfo: what = " + what + ", extra = " + extra);
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            pushOnRenderingStart();
        }
        return false;
    }

    /**
     * State 4 is entered first so the pending seekTo takes its direct branch (4 is inside 0x5c)
     * instead of storing the position again. Playback starts here only if play() ran during
     * preparation and set resumeOnFocus.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (!isCurrentPlayer(mp)) {
            return;
        }
        setState(4);
        logMessage("onPrepared: mSeekOnReady = " + this.seekOnReady);
        // 在准备完成后设置一下音量
        float volume;
        if (muted != null) {
            volume = muted ? 0 : 1;
            mp.setVolume(volume, volume);
        }

        int pos = this.seekOnReady;
        if (pos >= 0) {
            seekTo(pos);
            seekOnReady = -1;
        }
        if (isResumeOnFocus()) {
            mp.start();
            setState(8);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (!isCurrentPlayer(mp)) {
            return;
        }
        pushOnVideoSizeChanged(width, height);
    }

    /**
     * Clearing resumeOnFocus stops a preparation still in flight from starting playback. Only
     * state 8 is paused; in state 16 the call still returns true through isStatePlaying, and in
     * every other state it returns false.
     */
    @Override
    public boolean pause() {
        MediaPlayer tempPlayer = this.mediaPlayer;
        logMessage("pause: player = " + tempPlayer + ", mState = " + state);
        setResumeOnFocus(false);
        if (tempPlayer != null && (state & 8) != 0) {
            tempPlayer.pause();
            setState(16);
        } else {
            if (!isStatePlaying()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks in order: already playing returns true; stopped with no player rebuilds from
     * getContent() with prepareAndStart true; otherwise focus is requested if missing and sound is
     * on. Then a player in 4, 16 or 64 starts, state 1 or 2 gets resumeOnFocus so onPrepared
     * starts it, and anything else, such as error 0, returns false.
     */
    @Override
    public boolean play() {
        boolean hasAudioFocus = isAudioFocusGranted();
        final MediaPlayer tempPlayer = this.mediaPlayer;
        logMessage("play: hasAudioFocus = " + hasAudioFocus);
        if (tempPlayer != null && state == 8) {
            return true;
        }
        if (tempPlayer == null && isStopped()) {
            // 重新播放
            AbsMediaPlayer.PlayerContent content = getContent();
            if (content != null) {
                setUpContent(content.source, content.headers, true);
                return true;
            }
            return false;
        }
        if (!hasAudioFocus && !isMuted()) {
            requestAudioFocus();
        }
        if (tempPlayer != null && canStart()) {
            tempPlayer.start();
            setState(8);
        } else if (canPrepare()) {
            setResumeOnFocus(true);
        } else {
            if (!isPlaying()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Example: with duration 60000, pos 60000 returns false because pos must be below the
     * duration, and pos 1000 in state 4 seeks at once. The same pos in state 2 is kept in
     * seekOnReady and returns true; in state 32 or 0 the call returns false.
     */
    @Override
    public boolean seekTo(int pos) {
        logMessage("seekTo: position = " + pos);
        final MediaPlayer tempPlayer = this.mediaPlayer;
        // 已准备、播放中、已暂停或已完成时可直接seek
        if (tempPlayer != null && (state & 0x5c) != 0) {
            if (pos < 0 || pos >= tempPlayer.getDuration()) {
                return false;
            }
            // start followed by pause moves a completed player to paused and the state to 16, so
            // getDuration and getSeekPosition, which accept only 0x1c, report values again.
            if (state == 64) {
                tempPlayer.start();
                tempPlayer.pause();
                setState(16);
            }
            tempPlayer.seekTo(pos);
        } else {
            // 初始或准备中时记下位置，准备完成后再seek
            if ((this.state & 3) == 0) {
                return false;
            }
            this.seekOnReady = pos;
        }
        return true;
    }

    /**
     * Takes effect on the current player at once and is attached again by every later
     * setUpContent.
     */
    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        this.surfaceHolder = null;
        MediaPlayer tempPlayer = this.mediaPlayer;
        if (tempPlayer != null) {
            tempPlayer.setSurface(surface);
        }
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        this.surface = null;
        MediaPlayer tempPlayer = this.mediaPlayer;
        if (tempPlayer != null) {
            tempPlayer.setDisplay(surfaceHolder);
        }
    }

    /**
     * Does nothing; the player is released only by stop, reportError or the next setUpContent.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void setMaxBufferDurationMillis(long maxBufferDurationMillis) {

    }

    /**
     * State 32 is the only state from which play() rebuilds the player from the stored content.
     */
    @Override
    public boolean stop() {
        logMessage("stop: ");
        cleanUpPlayer();
        setState(32);
        return true;
    }

    /**
     * Listeners are registered before prepareAsync so no callback is missed. asyncMode decides
     * whether state 2 is set and a failure is reported; setUpContent, the only caller, passes
     * true.
     */
    private boolean prepare(MediaPlayer mediaPlayer, boolean asyncMode) {
        // 设置完成各项监听后调用prepare
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        try {
            mediaPlayer.prepareAsync();
            if (asyncMode) {
                setState(2);
            }
            return true;
        } catch (Exception e) {
            if (asyncMode) {
                reportError(1771, 0, null, e);
            }
            return false;
        }
    }

    /**
     * State 0 is set before pushOnError, so a listener reading getPlayState sees the error; the
     * player is then released. Afterwards play() returns false until setUpContent runs again.
     */
    private void reportError(int type, int extra, Bundle extras, Exception e) {
        logWarning("setError: type = " + type + ", extras = " + extras, e);
        setState(0);
        pushOnError(type, extra, extras, e);
        cleanUpPlayer();
    }

    /**
     * False once mediaPlayer is null, so late callbacks after stop or an error are dropped.
     */
    private boolean isCurrentPlayer(MediaPlayer player) {
        return player.equals(mediaPlayer);
    }

    // 已准备、已暂停或已完成
    private boolean canStart() {
        return (this.state & 0x54) != 0;
    }

    /**
     * Also true for 4, 16 and 64, but play() tries canStart first, so with a player present only
     * states 1 and 2 reach this branch.
     */
    private boolean canPrepare() {
        return (state & 0x54) != 0 || (state & 3) != 0;
    }

    @Override
    @Nullable
    public Object getPlayer() {
        return this.mediaPlayer;
    }

    @Override
    @NonNull
    public String getLogTag() {
        return "SysMediaPlayer";
    }

    @Override
    public long getDuration() {
        MediaPlayer tempPlayer = this.mediaPlayer;
        // 0x1c is 4|8|16. In other states the result is -1, and that includes completed. seekTo
        // reads the duration from the player itself, so the completed state is handled there.
        return tempPlayer != null && (state & 0x1c) != 0 ? tempPlayer.getDuration() : -1;
    }

    @Override
    public int getPlayState() {
        return this.state;
    }

    @Override
    public int getPlayType() {
        return 1;
    }

    /**
     * Returns -1 without a player or outside 4, 8 and 16, which includes state 64 until seekTo
     * moves it to 16.
     */
    @Override
    public long getSeekPosition() {
        MediaPlayer tempPlayer = this.mediaPlayer;
        return tempPlayer != null && (state & 0x1c) != 0 ? tempPlayer.getCurrentPosition() : -1;
    }

    /**
     * True only in state 16; pause() uses it to report success when already paused.
     */
    public boolean isStatePlaying() {
        return state == 16;
    }

    public boolean isPlaying() {
        return state == 8;
    }

    /**
     * play() rebuilds from stored content only when this is true and no player exists.
     */
    public boolean isStopped() {
        return this.state == 32;
    }
}
