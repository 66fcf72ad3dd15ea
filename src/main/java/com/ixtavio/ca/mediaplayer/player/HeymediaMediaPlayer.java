/*
 * Wraps a HeymediaPlayer behind the AudioFocusMediaPlayer API, turning the engine's messages into
 * the integer play states and listener callbacks used by the base class. setUpContent releases any
 * previous engine, builds a new one (remote or local, chosen by manifest meta-data or the
 * constructor flag), applies the stored mute and surface settings, moves to state 2 and calls
 * prepare. The inner PlayerMessageReceiver then drives state changes: Prepared maps to 4, Playing
 * to 8, Paused to 16, Completed to 64 and Error to 0. play(), pause() and stop() read and update
 * the same playState, and play() sets the resume-on-focus flag when preparation is still running
 * so that the Prepared message starts playback. Times cross the engine boundary in microseconds
 * and are converted to milliseconds here.
 */
package com.ixtavio.ca.mediaplayer.player;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.heymedia.player.HeymediaPlayer;
import com.heytap.heymedia.player.HeymediaPlayerFactory;
import com.heytap.heymedia.player.Message;
import com.heytap.heymedia.player.MessageReceiver;
import com.heytap.heymedia.player.PlaybackResult;
import com.heytap.heymedia.player.PlaybackStatus;
import com.heytap.heymedia.player.mediainfo.MediaInfo;
import com.heytap.heymedia.player.mediainfo.MediaStreamInfo;
import com.heytap.heymedia.player.mediainfo.MediaType;
import com.heytap.heymedia.player.mediainfo.VideoStreamInfo;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.Map;

public class HeymediaMediaPlayer extends AudioFocusMediaPlayer {
    private final Context appContext;
    private HeymediaPlayer heymediaPlayer;
    /**
     * Starts at 1, which isReadyOrPaused counts as idle; it becomes 2 once setUpContent calls
     * prepare.
     */
    private int playState = 1;
    private Surface surface;
    private SurfaceHolder surfaceHolder;
    /**
     * Null means mute() was never called, so a new engine keeps its default volume instead of
     * being forced to 0 or 1.
     */
    private Boolean muted;
    private int bufferPercent;
    /**
     * Null until readRemoteConfig runs; after that it holds the meta-data text, or an empty string
     * when the key is absent, so the lookup runs once per instance.
     */
    private String remoteConfig = null;
    private final boolean playWithRemote;
    private final PlayerMessageReceiver messageReceiver = new PlayerMessageReceiver();

    /**
     * These static helpers are how PlayerMessageReceiver reaches the outer instance's state and
     * push methods; setBufferPercent returns the value it stored.
     */
    public static void notifyRenderingStart(HeymediaMediaPlayer player) {
        player.pushOnRenderingStart();
    }

    public static HeymediaPlayer getPlayer(HeymediaMediaPlayer player) {
        return player.heymediaPlayer;
    }

    public static int setBufferPercent(HeymediaMediaPlayer player, int percent) {
        player.bufferPercent = percent;
        return percent;
    }

    public static void setPlayState(HeymediaMediaPlayer player, int state) {
        player.setState(state);
    }

    public static void notifyError(HeymediaMediaPlayer player, int what, int extra, Bundle extraData, Throwable throwable) {
        player.pushOnError(what, extra, extraData, throwable);
    }

    public static void notifyVideoSizeChanged(HeymediaMediaPlayer player, int width, int height) {
        player.pushOnVideoSizeChanged(width, height);
    }

    public HeymediaMediaPlayer(Context context, boolean playWithRemote) {
        super(context);
        this.appContext = context.getApplicationContext();
        this.playWithRemote = playWithRemote;
    }

    @Override
    public void setUp(String mediaSource, Map<String, String> headers) {
        setUpContent(mediaSource, headers, false);
    }

    @Override
    public void setUpContent(String mediaSource, Map<String, String> headers, boolean playOnReady) {
        super.setUpContent(mediaSource, headers, playOnReady);
        logMessage("setUp: source = " + mediaSource + ", headers = " + headers + ", playOnReady = " + playOnReady);

        // Releases the old engine, detaches its receiver and abandons focus before a new engine
        // replaces it, so messages from the old one cannot change this instance's state.
        cleanUpPlayer();
        HeymediaPlayer player = createPlayer();
        this.bufferPercent = 0;
        this.heymediaPlayer = player;
        pushOnPlayerCreate();
        // Focus is only requested up front when playback is meant to start on its own and sound is
        // on; a muted start plays without holding focus.
        if (playOnReady && !isMuted()) {
            requestAudioFocus();
        }

        player.addMessageReceiver(this.messageReceiver);
        // The engine is given a handler bound to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        player.setHandler(handler);
        if (this.muted != null) {
            player.setVolume(this.muted ? 0.0f : 1.0f);
        }
        try {
            if (this.surface != null) {
                player.setVideoSurface(this.surface);
            } else if (this.surfaceHolder != null) {
                player.setVideoView(this.surfaceHolder);
            }
        } catch (Exception e) {
            logWarning("setUp", e);
        }

        // State 2 is set before prepare so that a play() call during preparation matches
        // isReadyOrPaused and is deferred until the Prepared message.
        setState(2);
        player.prepare(mediaSource);
    }

    // prepared, paused or completed
    private boolean isPlaybackActive() {
        // 0x54 is 4 | 16 | 64, so only states 4, 16 and 64 pass the mask; 8 (playing), 32
        // (stopped), 0, 1 and 2 do not.
        return (this.playState & 0x54) != 0;
    }

    // prepared, paused, completed, or still idle/preparing
    private boolean isReadyOrPaused() {
        // The extra mask 3 admits states 1 and 2, so this is true for 1, 2, 4, 16 and 64 and false
        // for 0, 8 and 32.
        return (this.playState & 0x54) != 0 || (this.playState & 3) != 0;
    }

    private boolean isPlaying() {
        return this.playState == 8;
    }

    private boolean isStopped() {
        return this.playState == 32;
    }

    /**
     * A repeated state is ignored, and state 0 is stored without notifying listeners; the error
     * path reports through pushOnError instead.
     */
    private void setState(int state) {
        if (state != this.playState) {
            logMessage("Entering state " + stateToString(state) + " from state " + stateToString(this.playState));
            this.playState = state;
            if (state != 0) {
                pushOnStateChanged(state);
            }
        }
    }

    @Override
    @Nullable
    public Object getPlayer() {
        return this.heymediaPlayer;
    }

    @Override
    @NonNull
    public String getLogTag() {
        return "HeyMediaPlayer";
    }

    @Override
    public boolean isMuted() {
        return this.muted != null && this.muted;
    }

    @Override
    public void mute(boolean mute) {
        boolean playing = isPlaying();
        // Focus only changes while playing: muting drops focus, and unmuting asks for it again.
        // When not playing, only the volume is stored and applied.
        if (this.isMuted() != mute && playing) {
            if (mute) {
                abandonAudioFocus();
            } else {
                requestAudioFocus();
            }
        }

        this.muted = mute;
        if (this.heymediaPlayer != null) {
            this.heymediaPlayer.setVolume(mute ? 0.0f : 1.0f);
        }
    }

    @Override
    public long getDuration() {
        // Stays -1 when there is no engine or no media info; otherwise microseconds become
        // milliseconds, for example 90,000,000 us gives 90,000 ms.
        long duration = -1L;
        if (this.heymediaPlayer != null) {
            MediaInfo mediaInfo = this.heymediaPlayer.getMediaInfo();
            if (mediaInfo != null) {
                duration = mediaInfo.getDurationUs() / 1000L;
            }
        }

        return duration;
    }

    public int getVideoWidth() {
        int width = 0;
        if (this.heymediaPlayer != null) {
            MediaInfo mediaInfo = this.heymediaPlayer.getMediaInfo();
            MediaStreamInfo[] streams;
            // Only the first video stream is read, and only when it is a VideoStreamInfo;
            // audio-only media, or no info, gives 0. getVideoHeight uses the same rule.
            if (mediaInfo != null && (streams = mediaInfo.getStreams(MediaType.VIDEO)).length > 0 && streams[0] instanceof VideoStreamInfo) {
                width = ((VideoStreamInfo) streams[0]).getWidth();
            }
        }

        return width;
    }

    public int getVideoHeight() {
        int height = 0;
        if (this.heymediaPlayer != null) {
            MediaInfo mediaInfo = this.heymediaPlayer.getMediaInfo();
            MediaStreamInfo[] streams;
            if (mediaInfo != null && (streams = mediaInfo.getStreams(MediaType.VIDEO)).length > 0 && streams[0] instanceof VideoStreamInfo) {
                height = ((VideoStreamInfo) streams[0]).getHeight();
            }
        }

        return height;
    }

    @Override
    public void setMaxBufferDurationMillis(long maxBufferDurationMillis) {
        if (this.heymediaPlayer != null) {
            // For example, 5,000 ms becomes 5,000,000 us. The cast to int keeps only the low 32
            // bits, so the value is kept unchanged only for inputs up to 2,147,483 ms.
            long durationUs = 1000L * maxBufferDurationMillis;
            int maxBufferDurationUs = (int) durationUs;
            logMessage("setMaxBufferDurationMillis: maxBufferDurationUs = " + maxBufferDurationUs);
            this.heymediaPlayer.setMaxBufferDurationUs(maxBufferDurationUs);
        }

    }

    /**
     * Returns false only when nothing can be started: stopped with no stored content, or a state
     * (such as 0) that is neither active, preparing nor already playing.
     */
    public boolean play() {
        boolean focusAcquired = this.isAudioFocusGranted();
        logMessage("play: mHasAudioFocus = " + focusAcquired);
        HeymediaPlayer player = this.heymediaPlayer;
        // After stop() the engine is gone, so playing again rebuilds it from the content kept by
        // the base class, with playOnReady set so that it starts once prepared.
        if (player == null && this.isStopped()) {
            PlayerContent content = getContent();
            if (content != null) {
                setUpContent(content.source, content.headers, true);
                return true;
            } else {
                return false;
            }
        } else {
            if (!focusAcquired && !this.isMuted()) {
                requestAudioFocus();
            }

            // Here player.play() does not set state 8 itself; the Playing status message does.
            if (player != null && this.isPlaybackActive()) {
                player.play();
                logMessage("play: player.play()");
            } else if (this.isReadyOrPaused()) {
                // During preparation (state 1 or 2) the request is remembered, and
                // handlePlaybackStatus plays once Prepared arrives.
                setResumeOnFocus(true);
                logMessage("play: mPlayOnReady");
            } else if (!this.isPlaying()) {
                return false;
            }

            return true;
        }
    }

    public boolean pause() {
        logMessage("pause: ");
        HeymediaPlayer player = this.heymediaPlayer;
        // Clearing the flag first stops a Prepared message that arrives later from starting
        // playback after the caller paused.
        setResumeOnFocus(false);
        if (player != null) {
            player.pause();
            // State 16 is set right away rather than waiting for the Paused message, and the later
            // message is then a repeat that setState ignores.
            setState(16);
        }

        return true;
    }

    public boolean stop() {
        logMessage("stop: ");
        cleanUpPlayer();
        setState(32);
        return true;
    }

    public boolean seekTo(int msec) {
        HeymediaPlayer player = this.heymediaPlayer;
        if (player != null) {
            // The player takes microseconds, for example 1,500 ms becomes 1,500,000 us. The
            // product is computed as a long.
            player.seekTo(1000L * msec);
        }

        return true;
    }

    public long getSeekPosition() {
        long playbackPosition = -1L;
        if (this.heymediaPlayer != null) {
            // Microseconds to milliseconds, -1 without an engine.
            playbackPosition = this.heymediaPlayer.getCurrentTimestampUs() / 1000L;
        }
        return playbackPosition;
    }

    @Override
    public int getBufferedPercentage() {
        return this.bufferPercent;
    }

    @Override
    public int getPlayState() {
        return this.playState;
    }

    @Override
    public int getPlayType() {
        return 5;
    }

    @Override
    public void setSurface(Surface surface) {
        // A surface and a surface holder are mutually exclusive: setting one clears the other, so
        // setUpContent attaches only the most recent choice to a new engine.
        this.surfaceHolder = null;
        this.surface = surface;
        if (this.heymediaPlayer != null) {
            this.heymediaPlayer.setVideoSurface(surface);
        }

    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        this.surface = null;
        if (this.heymediaPlayer != null) {
            this.heymediaPlayer.setVideoView(surfaceHolder);
        }

    }

    /**
     * Clears the field and resets the buffer percentage before closing. Errors from close or
     * destroy are logged and swallowed, so setup and stop continue.
     */
    private void cleanUpPlayer() {
        logMessage("cleanUpPlayer:");
        HeymediaPlayer player = this.heymediaPlayer;
        abandonAudioFocus();
        this.bufferPercent = 0;
        this.heymediaPlayer = null;
        if (player != null) {
            player.removeMessageReceiver(this.messageReceiver);

            try {
                player.close();
                player.destroy();
            } catch (Throwable e) {
                LogTool.w("HeyMediaPlayer", "cleanUpPlayer: ", e);
            }

        }
    }

    /**
     * Only "true" or "false", in any letter case, count. For example, "TRUE" selects the remote
     * engine, while "yes" or an empty string falls back to the playWithRemote flag.
     */
    private boolean isRemoteConfigValid() {
        return !TextUtils.isEmpty(this.remoteConfig) && (this.remoteConfig.equalsIgnoreCase("true") || this.remoteConfig.equalsIgnoreCase("false"));
    }

    private void readRemoteConfig() {
        if (this.remoteConfig == null) {
            long cur = System.currentTimeMillis();
            this.remoteConfig = this.readMetaString(this.appContext, "OPOS_CA_HEY_PLAYER_WHIT_REMOTE");
            LogTool.i("HeyMediaPlayer", "readPlayWithRemoteFromConfig:" + this.remoteConfig + " costTime:" + (System.currentTimeMillis() - cur));
            if (this.remoteConfig == null) {
                this.remoteConfig = "";
            }
        }

    }

    /**
     * Meta-data, when valid, takes priority over the constructor flag; the config is read on the
     * first call and reused after that.
     */
    public HeymediaPlayer createPlayer() {
        this.readRemoteConfig();
        if (this.isRemoteConfigValid()) {
            // manifest meta-data decides
            if (this.remoteConfig.equalsIgnoreCase("true")) {
                return HeymediaPlayerFactory.createRemotePlayer(this.appContext);
            } else {
                return HeymediaPlayerFactory.createLocalPlayer(this.appContext);
            }
        } else {
            // no valid meta-data: use the constructor flag
            if (this.playWithRemote) {
                return HeymediaPlayerFactory.createRemotePlayer(this.appContext);
            } else {
                return HeymediaPlayerFactory.createLocalPlayer(this.appContext);
            }
        }
    }

    @Nullable
    private String readMetaString(Context context, @NonNull String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai == null) {
                return null;
            }

            if (!ai.metaData.containsKey(key)) {
                return null;
            }

            Object metaValue = ai.metaData.get(key);
            return String.valueOf(metaValue);
        } catch (Throwable e) {
            LogTool.d("HeyMediaPlayer", "getApplicationMetaString: ", e);
            return null;
        }
    }

    /**
     * Receives engine messages and dispatches them by id to the outer instance; ids not listed in
     * receive are ignored.
     */
    public class PlayerMessageReceiver implements MessageReceiver {
        private PlayerMessageReceiver() {
        }

        public String getName() {
            return "MediaMessageReceiver";
        }

        public void receive(Message message) {
            Message.Id id = message.getId();
            if (id == Message.Id.PlaybackStatusChanged) {
                this.handlePlaybackStatus(message);
            } else if (id == Message.Id.BufferStarted) {
                this.onBufferStarted(message);
            } else if (id == Message.Id.BufferPercentChanged) {
                this.onBufferPercentChanged(message);
            } else if (id == Message.Id.BufferFinished) {
                this.onBufferFinished(message);
            } else if (id == Message.Id.SeekFinished) {
                this.onSeekFinished(message);
            } else if (id == Message.Id.FirstSampleRendered) {
                HeymediaMediaPlayer.this.logMessage("onRenderedFirstFrame: ");
                HeymediaMediaPlayer.notifyRenderingStart(HeymediaMediaPlayer.this);
            } else if (id == Message.Id.OutOfSync) {
                this.onOutOfSync(message);
            } else if (id == Message.Id.VideoSizeChanged) {
                this.onVideoSizeChanged(message);
            }

        }

        private void handlePlaybackStatus(Message message) {
            Message.PlaybackStatusChangedData changedData = (Message.PlaybackStatusChangedData) message.getData();
            PlaybackStatus status = changedData.getPlaybackStatus();
            int playerId = changedData.getPlayerId();
            HeymediaMediaPlayer.this.logMessage("handlePlaybackStatusMessage: playbackStatus = " + status + ", playerId = " + playerId);
            // Idle and Preparing change nothing, because setUpContent already set state 2.
            if (status != PlaybackStatus.Idle && status != PlaybackStatus.Preparing) {
                if (status == PlaybackStatus.Prepared) {
                    HeymediaMediaPlayer.setPlayState(HeymediaMediaPlayer.this, 4);
                    HeymediaPlayer player = HeymediaMediaPlayer.getPlayer(HeymediaMediaPlayer.this);
                    // This branch carries out a play() deferred during preparation: it plays and
                    // marks state 8 at once, after passing through 4.
                    if (HeymediaMediaPlayer.this.isResumeOnFocus() && player != null) {
                        player.play();
                        HeymediaMediaPlayer.setPlayState(HeymediaMediaPlayer.this, 8);
                    }
                } else if (status == PlaybackStatus.Playing) {
                    HeymediaMediaPlayer.setPlayState(HeymediaMediaPlayer.this, 8);
                } else if (status == PlaybackStatus.Paused) {
                    HeymediaMediaPlayer.setPlayState(HeymediaMediaPlayer.this, 16);
                } else if (status != PlaybackStatus.Completed) {
                    // Stopped and End leave the state unchanged; only Error is acted on in this
                    // branch.
                    if (status != PlaybackStatus.Stopped && status != PlaybackStatus.End) {
                        if (status == PlaybackStatus.Error) {
                            HeymediaMediaPlayer.this.abandonAudioFocus();
                            HeymediaMediaPlayer.setPlayState(HeymediaMediaPlayer.this, 0);
                            PlaybackResult playbackResult = null;

                            // The error result is read from the message first, then from the
                            // engine; if both throw, or no result is found, the code reported is
                            // -1.
                            try {
                                playbackResult = changedData.getPlaybackResult();
                            } catch (Throwable e) {
                                try {
                                    HeymediaPlayer player = HeymediaMediaPlayer.getPlayer(HeymediaMediaPlayer.this);
                                    playbackResult = player.getPlaybackResult();
                                } catch (Throwable e1) {
                                    playbackResult = null;
                                }
                            }

                            int errorCode = playbackResult != null ? playbackResult.getErrorCode() : -1;
                            HeymediaMediaPlayer.this.logMessage("onPlayerError errorCode = " + errorCode);
                            // The player id from the message is passed as the extra argument of
                            // the error callback.
                            HeymediaMediaPlayer.notifyError(HeymediaMediaPlayer.this, errorCode, playerId, null, null);
                        }
                    }
                } else {
                    // Completed releases focus and moves to 64, which play() treats as active so
                    // that player.play() is called directly.
                    HeymediaMediaPlayer.this.abandonAudioFocus();
                    HeymediaMediaPlayer.setPlayState(HeymediaMediaPlayer.this, 64);
                }
            }
        }

        private void onBufferStarted(Message message) {
        }

        private void onBufferPercentChanged(Message message) {
            Message.BufferPercentChangedData changedData = (Message.BufferPercentChangedData) message.getData();
            int playerId = changedData.getPlayerId();
            int percent = changedData.getBufferPercent();
            HeymediaMediaPlayer.setBufferPercent(HeymediaMediaPlayer.this, percent);
        }

        private void onBufferFinished(Message message) {
            // The end of buffering forces 100 percent, whatever the last percent message said.
            HeymediaMediaPlayer.setBufferPercent(HeymediaMediaPlayer.this, 100);
        }

        private void onSeekFinished(Message message) {
        }

        private void onOutOfSync(Message message) {
            Message.OutOfSyncData changedData = (Message.OutOfSyncData) message.getData();
            int playerId = changedData.getPlayerId();
            long videoTime = changedData.getVideoTimestampUs();
            long audioTime = changedData.getAudioTimestampUs();
        }

        private void onVideoSizeChanged(Message message) {
            Message.Data data = message.getData();
            // Messages with other data types are dropped without a callback.
            if (data instanceof Message.VideoSizeChangedData) {
                int width = ((Message.VideoSizeChangedData) data).getWidth();
                int height = ((Message.VideoSizeChangedData) data).getHeight();
                HeymediaMediaPlayer.this.logMessage("onVideoSizeChanged: width = " + width + ", height = " + height);
                HeymediaMediaPlayer.notifyVideoSizeChanged(HeymediaMediaPlayer.this, width, height);
            }

        }
    }
}
