/*
 * Plays media through an IMediaPlayer from TBLPlayerManager behind the same playback API, with one
 * state int, push callbacks and audio focus handling from AudioFocusMediaPlayer. setUpContent
 * releases any previous player, gets a new one from createPlayer, attaches the source and display,
 * and then prepare registers this object as listener and calls prepareAsync. Callbacks are
 * filtered to the current player before they change state, and onPrepared applies the stored
 * volume, any pending seek and any deferred start. Release happens on the caller's thread, and an
 * error leaves the player assigned until stop or the next setUp.
 */
package com.ixtavio.ca.mediaplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.tblplayer.IMediaPlayer;
import com.oplus.tblplayer.TBLPlayerManager;
import com.oplus.tblplayer.config.PlayerConfiguration;
import com.ixtavio.ca.mediaplayer.api.player.AbsMediaPlayer;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.Map;

public class TblMediaPlayer extends AudioFocusMediaPlayer implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {

    // 状态位：1 初始，2 准备中，4 已准备，8 播放中，16 已暂停，32 已停止，64 已完成，0 出错
    private int state = 1;

    /**
     * Null after stop until the next setUpContent; reportError does not clear it.
     */
    private IMediaPlayer mediaPlayer;
    /**
     * Set once by the constructor; createPlayer reads it to decide whether to try a configured
     * player first.
     */
    private boolean useExoExtractor = false;
    /**
     * Null until mute() is first called; onPrepared only sets a volume when this is non-null.
     */
    private Boolean muted;
    /**
     * Pending seek position for states 1 and 2, or -1 for none.
     */
    private int seekOnReady;
    private Context context;
    private Surface surface;
    private SurfaceHolder surfaceHolder;
    /**
     * Reset to 0 by both cleanUpPlayer and setUpContent.
     */
    private int bufferedPercentage;

    public TblMediaPlayer(Context context, boolean useExo) {
        super(context);
        this.context = context.getApplicationContext();
        this.useExoExtractor = useExo;
    }

    /**
     * The field is nulled before reset and release so callbacks from the old player fail
     * isCurrentPlayer. Both calls run on the calling thread before this returns.
     */
    private void cleanUpPlayer() {
        logMessage("cleanUpPlayer:");
        abandonAudioFocus();
        this.bufferedPercentage = 0;
        final IMediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.reset();
            player.release();
        }
    }

    /**
     * A repeated state pushes nothing, and error 0 is recorded without a push because reportError
     * sends pushOnError.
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
     * cleanUpPlayer runs before createPlayer, so at most one player is alive. The new player is
     * assigned and announced through pushOnPlayerCreate before setDataSource, so a source failure
     * is reported while that player stays assigned.
     */
    @Override
    public void setUpContent(String url, Map<String, String> headers, boolean prepareAndStart) {
        super.setUpContent(url, headers, prepareAndStart);
        logMessage("setUp: source = " + url + ", headers = " + headers);
        cleanUpPlayer();
        setState(2);
        seekOnReady = -1;
        final IMediaPlayer localPlayer = createPlayer();
        mediaPlayer = localPlayer;
        pushOnPlayerCreate();
        this.bufferedPercentage = 0;
        if (prepareAndStart && !isMuted()) {
            requestAudioFocus();
        }
        try {
            if (headers != null) {
                localPlayer.setDataSource(Uri.parse(url), headers);
            } else {
                localPlayer.setDataSource(url);
            }
        } catch (Exception e) {
            reportError(1770, 0, null, e);
            return;
        }
        // A display failure is only logged and preparation continues.
        try {
            Surface surfaceTmp = this.surface;
            if (surfaceTmp != null) {
                localPlayer.setSurface(surfaceTmp);
            } else {
                SurfaceHolder surfaceHolderTmp = this.surfaceHolder;
                if (surfaceHolderTmp != null) {
                    localPlayer.setDisplay(surfaceHolderTmp);
                }
            }
        } catch (Exception ex) {
            logWarning("setUp", ex);
        }
        prepare(localPlayer, true);
    }

    /**
     * Detaches video only from the current player; the stored surface or holder is kept and
     * attached again by the next setUpContent.
     */
    @Override
    public void clearVideoSurface() {
        IMediaPlayer tempPlayer = this.mediaPlayer;
        if (tempPlayer != null) {
            tempPlayer.clearVideoSurface();
        }
    }

    /**
     * Both dimension getters return 0 when no player exists.
     */
    @Override
    public int getVideoHeight() {
        IMediaPlayer tempPlayer = this.mediaPlayer;
        if (tempPlayer != null) {
            return tempPlayer.getVideoHeight();
        }
        return 0;
    }

    @Override
    public int getVideoWidth() {
        IMediaPlayer tempPlayer = this.mediaPlayer;
        if (tempPlayer != null) {
            return tempPlayer.getVideoWidth();
        }
        return 0;
    }

    /**
     * With useExoExtractor set, builds a PlayerConfiguration and asks for a configured player; any
     * Throwable there is logged and the default createPlayer call is used instead, the same call
     * made when the flag is off.
     */
    public IMediaPlayer createPlayer()
    {
        LogTool.i("TBLMediaPlayer", "createPlayer mUseExoExtractor:" + useExoExtractor);
        if (useExoExtractor) {
            try {
                PlayerConfiguration configuration = new PlayerConfiguration.Builder().setExtractorMode(1).build();
                return TBLPlayerManager.createPlayer(context, configuration);
            } catch (Throwable e) {
                LogTool.w("TBLMediaPlayer", "createPlayer" ,e);
            }
        }
        return TBLPlayerManager.createPlayer(context);
    }

    @Override
    public boolean isMuted() {
        return muted != null && muted;
    }

    /**
     * Focus changes only when the value flips while in state 8; the volume goes to an existing
     * player at once and is kept for onPrepared.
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
        IMediaPlayer tempPlayer = this.mediaPlayer;
        if (tempPlayer != null) {
            tempPlayer.setVolume(mute ? 0.0F : 1.0F);
        }
    }

    /**
     * Leaves bufferedPercentage unchanged; only onBufferingUpdate records progress.
     */
    @Override
    public void onBufferedUpdate(IMediaPlayer mp, int percent) {

    }

    @Override
    public int getBufferedPercentage() {
        return this.bufferedPercentage;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (!isCurrentPlayer(mp)) {
            return;
        }
        this.bufferedPercentage = percent;
    }

    /**
     * Releases focus but keeps the player, so seekTo and play still work from state 64.
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (!isCurrentPlayer(mp)) {
            return;
        }
        logMessage("onCompletion");
        abandonAudioFocus();
        setState(64);
    }

    /**
     * The message is only logged; true marks the error handled, while a stale player's error
     * returns false.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra, String msg) {
        if (!isCurrentPlayer(mp)) {
            return false;
        }
        logMessage("onError: what = " + what + ", extra = " + extra + ", msg = " + msg);
        reportError(what, extra, null, null);
        return true;
    }

    /**
     * Either code leads to the same push; the method always returns false.
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, Object... extras) {
        if (!isCurrentPlayer(mp)) {
            return false;
        }
        logMessage("onInfo: what = " + what + ", extra = " + extras);
        // 开始渲染
        if (what == 20003 || what == 3) {
            pushOnRenderingStart();
        }
        return false;
    }

    /**
     * State 4 comes first so the pending seekTo seeks directly rather than storing the position
     * again; playback starts only if play() set resumeOnFocus during preparation.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (!isCurrentPlayer(mp)) {
            return;
        }
        setState(4);
        logMessage("onPrepared: mSeekOnReady = " + this.seekOnReady);
        // 在准备完成后设置一下音量
        if (muted != null) {
            mp.setVolume(muted ? 0.0F : 1.0F);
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

    /**
     * Clears resumeOnFocus so an in-flight preparation won't start playback. Returns true after
     * pausing from 8 or when already in 16, and false otherwise.
     */
    @Override
    public boolean pause() {
        IMediaPlayer tempPlayer = this.mediaPlayer;
        logMessage("pause: player = " + tempPlayer + ", mState = " + state);
        setResumeOnFocus(false);
        if (tempPlayer != null && (state & 8) != 0) {
            tempPlayer.pause();
            setState(16);
        } else {
            if (!isPaused()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Already playing returns true, and stopped with no player rebuilds from getContent().
     * Otherwise a player in 4, 16 or 64 starts, state 1 or 2 defers the start to onPrepared, and
     * error 0 returns false even though the player still exists.
     */
    @Override
    public boolean play() {
        boolean hasAudioFocus = isAudioFocusGranted();
        final IMediaPlayer tempPlayer = this.mediaPlayer;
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
     * Example: duration 30000 and pos 45000 return false; pos 2000 in state 1 or 2 is stored and
     * returns true, and states 32 and 0 refuse.
     */
    @Override
    public boolean seekTo(int pos) {
        logMessage("seekTo: position = " + pos);
        final IMediaPlayer tempPlayer = this.mediaPlayer;
        // 已准备、播放中、已暂停或已完成时可直接seek
        if (tempPlayer != null && (state & 0x5c) != 0) {
            if (pos < 0 || pos >= tempPlayer.getDuration()) {
                return false;
            }
            // start then pause leaves a completed player paused, so the state becomes 16 and the
            // 0x1c getters answer again.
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
     * Applied to the current player immediately and reattached by later setUps.
     */
    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        this.surfaceHolder = null;
        IMediaPlayer tempPlayer = this.mediaPlayer;
        if (tempPlayer != null) {
            tempPlayer.setSurface(surface);
        }
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        this.surface = null;
        IMediaPlayer tempPlayer = this.mediaPlayer;
        if (tempPlayer != null) {
            tempPlayer.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void setMaxBufferDurationMillis(long maxBufferDurationMillis) {

    }

    /**
     * Only stop sets state 32, which lets play() rebuild from stored content.
     */
    @Override
    public boolean stop() {
        logMessage("stop: ");
        cleanUpPlayer();
        setState(32);
        return true;
    }

    /**
     * Listeners go on before prepareAsync so no callback is missed; the only caller passes
     * asyncMode true.
     */
    private boolean prepare(IMediaPlayer mediaPlayer, boolean asyncMode) {
        // 设置完成各项监听后调用prepare
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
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
     * Unlike cleanUpPlayer, this keeps mediaPlayer, so getPlayer still returns it. State 0 then
     * makes play, pause and seekTo return false until stop or setUpContent.
     */
    private void reportError(int type, int extra, Bundle extras, Exception e) {
        logWarning("setError: type = " + type + ", extras = " + extras, e);
        abandonAudioFocus();
        setState(0);
        pushOnError(type, extra, extras, e);
    }

    /**
     * False once mediaPlayer is null after stop.
     */
    private boolean isCurrentPlayer(IMediaPlayer player) {
        return player.equals(mediaPlayer);
    }

    // 已准备、已暂停或已完成
    private boolean canStart() {
        return (this.state & 0x54) != 0;
    }

    /**
     * play() tries canStart first, so with a player present only 1 and 2 reach here.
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
        return "TBLMediaPlayer";
    }

    /**
     * -1 without a player or outside 4, 8 and 16; seekTo asks the player directly instead.
     */
    @Override
    public long getDuration() {
        IMediaPlayer tempPlayer = this.mediaPlayer;
        return tempPlayer != null && (state & 0x1c) != 0 ? tempPlayer.getDuration() : -1;
    }

    @Override
    public int getPlayState() {
        return this.state;
    }

    @Override
    public int getPlayType() {
        return 4;
    }

    /**
     * -1 under the same conditions as getDuration, including state 64.
     */
    @Override
    public long getSeekPosition() {
        IMediaPlayer tempPlayer = this.mediaPlayer;
        return tempPlayer != null && (state & 0x1c) != 0 ? tempPlayer.getCurrentPosition() : -1;
    }

    public boolean isPaused() {
        return state == 16;
    }

    public boolean isPlaying() {
        return state == 8;
    }

    /**
     * play() rebuilds only when this is true and no player exists.
     */
    public boolean isStopped() {
        return this.state == 32;
    }
}
