/*
 * Plays one video inside a FrameLayout that hosts a SurfaceView, driving a MediaPlayer2 through a
 * small state machine and forwarding its events to a PlayerCallback. play() resets the per-session
 * flags and stores the URL and start position. It then opens at once if the surface is valid;
 * otherwise it attaches the surface view and lets surfaceCreated call setVideoURI, which leads
 * through openVideo to setupPlayer. setupPlayer builds and configures a player, registers the
 * listener fields and calls prepare(). The prepared handler moves to STATE_PREPARED, applies any
 * deferred seek and reports size and duration; the completion and error handlers stop the player
 * and report the end. currentState and targetState are shared by every method, and
 * endProgress/endProgressWithCode send onPlayProgressEnded at most once between calls to play().
 */
package com.valsaro.media.view;

import player2.PlayerSelector;
import player2.SofaPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import playerdata.DataSource2;
import playerdata.PlayerOptions;
import app.player.listener.PlayerCallback;
import app.util10.LogUtils2;
import app.util10.StringUtils2;
import app.util10.ViewUtils;

import com.valsaro.media.core.DecoderType;
import com.valsaro.media.core.PlayerType;
import com.valsaro.media.player.PlayerCloseType;

import player5.MediaPlayer2;

public class MidAdVideoView extends FrameLayout {

    public String logTag = "MidAdVideoView";
    public String videoPath;
    public SurfaceView surfaceView;
    public View videoView;
    public Context context;
    public PlayerCallback playerCallback;
    public int videoWidth;
    public int videoHeight;
    /**
     * Cached length from the player; setupPlayer sets it to -1 so getDuration queries the new
     * player once it is in a playback state.
     */
    public int duration = 0;
    public PlayerType playerType;
    public DecoderType decoderType;
    /**
     * Pending start or seek offset, kept until the player can accept it: handed to the data source
     * in setupPlayer and applied by the prepared handler when above zero.
     */
    public int seekPosition;
    public boolean blind;
    /**
     * Only compared in the prepared handler for SYSTEM_TYPE players: playback starts there only
     * when the decoded size equals these values.
     */
    public int expectedWidth;
    public int expectedHeight;
    // all possible internal states
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public int currentState = STATE_IDLE; // current state
    public int targetState = STATE_IDLE; // final state
    public String sourceUri;
    public MediaPlayer2 mediaPlayer = null;
    /**
     * -1 means no volume was chosen yet, so start() leaves the player's volume untouched;
     * setSoundOff stores 0 or 1.
     */
    public float volume = -1;
    /**
     * Target width/height ratio used by onMeasure; 0 means the view simply takes its measured
     * size.
     */
    public double viewRatio = 0;

    /**
     * True until the first successful start() of a session, which decides between onPlayStart and
     * onPlayResumed.
     */
    public boolean firstPlay = true;
    /**
     * True from play() until the end of the first prepared callback; it splits preparing from
     * re-buffering in both the prepared and buffering handlers.
     */
    public boolean preparing = true;
    /**
     * Set by openVideo before the player is built, so a failure during setup still reports the end
     * of the session.
     */
    public boolean opened = false;
    /**
     * Guards endProgress and endProgressWithCode so only the first end reason is reported.
     */
    public boolean progressEnded = false;
    /**
     * Milliseconds played before the last pause; playStartTime marks when the current playing
     * stretch began, 0 when none has.
     */
    public int playedMillis = 0;
    public long playStartTime = 0;

    /**
     * Passed unchanged into PlayerOptions by setupPlayer; init resets the first three.
     */
    public int bufferDelay = 0;
    public int threadCount = 1;
    public int retryCount = 1;
    public int cacheSize = 0;
    public int cacheMode = 0;

    // 视频大小改变监听
    //OnInfoListener
    public MediaPlayer2.InfoListener sizeChangedListener = new MediaPlayer2.InfoListener() {
        @Override
        public void onInfo(MediaPlayer2 mp, int what, int extra) {

            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            LogUtils2.d(logTag, "dbg-----------------MidAdVideoView OnVideoSizeChangedListener(), mVideoWidth = " + videoWidth + ", mVideoHeight = " + videoHeight);
            // A zero width or height means the size is not known yet, so the surface is left as it
            // is.
            if (videoWidth != 0 && videoHeight != 0) {
                if (playerType == PlayerType.SYSTEM_TYPE && videoView != null
                        && videoView instanceof SurfaceView
                        && ((SurfaceView) videoView).getHolder() != null) {
                    ((SurfaceView) videoView).getHolder().setFixedSize(videoWidth, videoHeight);
                }
            }
        }
    };
    //OnPreparedListener
    public MediaPlayer2.CompletionListener prepareListener = new MediaPlayer2.CompletionListener() {
        @Override
        public void onCompletion(MediaPlayer2 mp) {

            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            LogUtils2.print("dbg-------------onPrepared(), mVideoWidth = " + videoWidth + ", mVideoHeight = " + videoHeight);

            // The first callback after play() is the real prepare; any later one, with preparing
            // already false, is reported as buffering finished.
            if (preparing) {
                currentState = STATE_PREPARED;
                // A seek requested before preparation was only stored; it is applied now that
                // isInPlaybackState is true.
                if (seekPosition > 0) {
                    seekTo(seekPosition);
                }
                if (playerCallback != null) {
                    playerCallback.onPrepareCompleted();
                }
                int duration = getDuration();
                if (playerCallback != null) {
                    playerCallback.onVideoInfoReady(videoWidth, videoHeight, duration);
                }
            } else {
                if (playerCallback != null) {
                    playerCallback.onBufferCompleted();
                }
            }

            // targetState becomes STATE_PLAYING only through a successful start(), so playback
            // resumes here only if the caller had already started it.
            if (videoWidth != 0 && videoHeight != 0 && playerType == PlayerType.SYSTEM_TYPE) {
                if (videoView != null && videoView instanceof SurfaceView
                        && ((SurfaceView) videoView).getHolder() != null) {
                    ((SurfaceView) videoView).getHolder().setFixedSize(videoWidth, videoHeight);
                }
                if (expectedWidth == videoWidth && expectedHeight == videoHeight && targetState == STATE_PLAYING) {
                    start();
                }
            } else {
                // On the first callback preparing is still true at this point, so this branch
                // starts playback only on later callbacks.
                if (targetState == STATE_PLAYING && !preparing) {
                    start();
                }
            }
            // Cleared last so that both checks above still see the first-callback value.
            preparing = false;
        }
    };
    //OnCompletionListener
    public MediaPlayer2.PreparedListener completionListener = new MediaPlayer2.PreparedListener() {
        @Override
        public void onPrepared(MediaPlayer2 mp) {

            LogUtils2.d(logTag, "onCompletion");

            LogUtils2.print("dbg-----------------OnCompletionListener()调用stopSelf");
            // Handles the end of playback: stop, return both states to idle so isInPlaybackState
            // is false, then report completion and the end of the session.
            stopPlayer();

            currentState = STATE_IDLE;
            targetState = STATE_IDLE;

            if (playerCallback != null) {
                playerCallback.onCompleted();
            }

            endProgress(PlayerCloseType.TYPE_COMPLETE);
        }
    };

    // Position Listener
    public MediaPlayer2.PositionListener positionListener = new MediaPlayer2.PositionListener() {
        @Override
        public void onUpdatePosition(int position) {

            if (playerCallback != null) {
                playerCallback.onUpdatePosition(position);
            }

            // Total played time is playedMillis plus the current stretch while playing; for
            // example, 4000 ms before a pause and a resume 1500 ms ago give 5500.
            long playedTime = 0L;
            if (playStartTime > 0) {
                playedTime = (currentState == STATE_PLAYING ? Math.abs(System.currentTimeMillis() - playStartTime) : 0) + playedMillis;
            }
            if (playerCallback != null) {
                playerCallback.onUpdatePlayedTime(playedTime);
            }
        }
    };

    // OnErrorListener
    public MediaPlayer2.ErrorListener errorListener = new MediaPlayer2.ErrorListener() {
        @Override
        public boolean onError(MediaPlayer2 mp, int framework_err) {

            LogUtils2.d(logTag, "onError : " + framework_err);

            LogUtils2.print("dbg-----------------OnErrorListener()调用stopSelf");
            // Also invoked directly with a possibly null player by play() and handleOpenError; it
            // never reads mp, so that is harmless.
            stopPlayer();

            currentState = STATE_ERROR;
            targetState = STATE_ERROR;

            if (playerCallback != null) {
                playerCallback.onError(framework_err);
            }

            // If openVideo was never reached, opened is still false and only onError is delivered,
            // with no onPlayProgressEnded.
            endProgressWithCode(PlayerCloseType.TYPE_ERROR, framework_err);
            // Returning true marks the error as handled by this view.
            return true;
        }
    };

    /**
     * Every constructor runs init, so the surface view and its callback exist before play() can be
     * called.
     */
    public MidAdVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MidAdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MidAdVideoView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Stores the path, opens the player, then asks for a new layout and redraw.
     */
    private void setVideoURI(String videoPath) {
        this.videoPath = videoPath;
        LogUtils2.d(logTag, "call setVideoURI->openVideo()");
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Reflects only the tracked state; with no player the view never counts as paused.
     */
    public boolean isPaused() {
        if (mediaPlayer == null) {
            return false;
        }
        return currentState == STATE_PAUSED;
    }

    public boolean isPlaying() {
        if (mediaPlayer == null) {
            LogUtils2.print(logTag + "dbg----------------isPlaying()---1");
            return false;
        }
        boolean result1 = isInPlaybackState();
        boolean result2 = mediaPlayer.isPlaying();
        boolean result3 = currentState != STATE_PAUSED;
        LogUtils2.print(logTag + "dbg----------------isPlaying()----result1 = " + result1 + ", result2 = " + result2 + ", result3 = " + result3 + ", mCurrentState = " + currentState);
        // Requires a prepared, playing or paused tracked state, the player reporting that it is
        // playing, and no tracked pause.
        return isInPlaybackState() && mediaPlayer.isPlaying() && currentState != STATE_PAUSED;
    }

    /**
     * Returns quietly on a blank path; otherwise sets the surface type for the player kind and
     * builds the player, sending any failure to handleOpenError.
     */
    public final void openVideo() {
        if (StringUtils2.isBlank(videoPath)) {
            LogUtils2.w(logTag, "TESTER---MidAdVideoView.openVideo isBlank(mVideoPath) ");
            return;
        }
        // SYSTEM_TYPE and hardware decoding use push buffers; only the software decoder with a
        // non-system player gets a normal surface.
        if (videoView != null && videoView instanceof SurfaceView && ((SurfaceView) videoView).getHolder() != null) {
            // 使用系统播放器的时候，需要设置surface type为push buffers
            if (playerType == PlayerType.SYSTEM_TYPE) {
                ((SurfaceView) videoView).getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            } else if (decoderType == DecoderType.DECODER_TYPE_SOFTWARE) {
                ((SurfaceView) videoView).getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
            } else {
                ((SurfaceView) videoView).getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
        }
        opened = true;

        // Both Exception and Error are caught so a failure from the native or player layer becomes
        // a normal error report rather than a crash.
        try {
            setupPlayer();
        } catch (Exception ex) {
            handleOpenError(ex);
        } catch (Error err) {
            handleOpenError(err);
        }
    }

    /**
     * Pausing only acts on a player that is prepared and actually playing; an
     * IllegalStateException is logged and the view still counts as paused.
     */
    public void pause() {
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                try {
                    mediaPlayer.pause();
                } catch (IllegalStateException e) {
                    LogUtils2.w(logTag, e.toString());
                }
                currentState = STATE_PAUSED;
                if (playerCallback != null) {
                    playerCallback.onPlayPaused();
                }

                // Adds the stretch played since the last start; for example, starting at 10000 ms
                // and pausing at 13000 ms adds 3000 to playedMillis.
                long tb = playStartTime > 0 ? Math.abs(System.currentTimeMillis() - playStartTime) : 0;
                playedMillis += tb;
            }
        }
        // Set even when nothing was playing, so a later prepared callback will not start playback
        // on its own.
        targetState = STATE_PAUSED;
    }

    /**
     * Drops the context, view and player references without stopping or releasing the player; call
     * release or stopPlayback first if it is still running.
     */
    public void clearReferences() {
        context = null;
        videoView = null;
        mediaPlayer = null;
    }

    /**
     * Returns false and changes nothing until the player is prepared; once it is, it shows the
     * view, applies the chosen volume and starts.
     */
    public boolean start() {
        LogUtils2.print(logTag + "dbg-----------------start(), mCurrentState =  " + currentState);
        if (isInPlaybackState()) {
            ViewUtils.setVisibilitySafe(this, View.VISIBLE);
            if (volume != -1) {
                mediaPlayer.setVolume2(volume);
            }
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                LogUtils2.w(logTag, e.toString());
            }

            // Only a change into playing resets the stretch timer, so calling start() while
            // already playing does not lose elapsed time.
            if (currentState != STATE_PLAYING) {
                playStartTime = System.currentTimeMillis();
            }
            currentState = STATE_PLAYING;

            // onPlayStart is sent once per play() session; every later start is reported as a
            // resume.
            if (firstPlay) {
                if (playerCallback != null) {
                    playerCallback.onPlayStart();
                }
                firstPlay = false;
            } else {
                //第一次播放不用回调这个
                if (playerCallback != null) {
                    playerCallback.onPlayResumed();
                }
            }
            targetState = STATE_PLAYING;
            return true;
        }
        return false;
    }

    /**
     * Stops the player but leaves currentState and targetState alone; each caller sets them
     * itself. Exceptions from stop() are logged only.
     */
    public final void stopPlayer() {
        if (mediaPlayer != null) {
            try {
                LogUtils2.print(logTag + "dbg-----------------mMediaPlayer.stop()");
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                LogUtils2.w(logTag, e.toString());
            } catch (IllegalArgumentException e) {
                LogUtils2.w(logTag, e.toString());
            }
        }
    }

    public void openPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.open();
        }
    }

    /**
     * Before the player is prepared the position is only stored in seekPosition; calling this then
     * with 0 cancels a pending seek.
     */
    public void seekTo(int position) {
        // 如果没有准备好播放，就不seek
        if (isInPlaybackState()) {
            try {
                mediaPlayer.seekTo(position);
            } catch (IllegalStateException e) {
                LogUtils2.w(logTag, e.toString());
            }
            // Cleared so the prepared handler does not seek a second time.
            seekPosition = 0;
        } else {
            seekPosition = position;
        }
    }

    /**
     * Resets sizes, states and tuning values, takes focus, and creates the single SurfaceView on
     * the first call only.
     */
    public final void init(Context context) {
        this.context = context;
        videoWidth = 0;
        videoHeight = 0;

        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocus();

        currentState = STATE_IDLE;
        targetState = STATE_IDLE;

        bufferDelay = 0;
        threadCount = 1;
        retryCount = 1;

        if (surfaceView == null) {
            surfaceView = new SurfaceView(getContext());
            videoView = surfaceView;
            surfaceView.getHolder().addCallback(surfaceCallback);
        }
    }

    /**
     * Starts a new session: resets the flags, announces it, and either opens now or waits for
     * surfaceCreated to open.
     */
    public void play(PlayerType playerType, String playUrl, int startPosition, int mode) {
        resetFlags();
        if (playerCallback != null) {
            playerCallback.onPlayProgressBegins();
        }

        // A blank URL ends at once with error code 1 and never builds a player.
        if (StringUtils2.isBlank(playUrl)) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            errorListener.onError(mediaPlayer, 1);
            return;
        }

        this.playerType = PlayerType.SOFA_TYPE;
        this.seekPosition = startPosition;
        this.decoderType = DecoderType.DECODER_TYPE_SOFTWARE;

        videoView = surfaceView;
        sourceUri = playUrl;

        // With a valid surface the player can attach now; otherwise the surface view is attached
        // again (release removes it) and surfaceCreated continues the work.
        if (isSurfaceReady()) {
            setVideoURI(sourceUri);
        } else {
            surfaceView.getHolder().addCallback(surfaceCallback);
            removeView(videoView);
            addView(videoView);
        }
    }

    /**
     * Builds a fresh player on every call, stopping the previous one before replacing mediaPlayer.
     * Needs videoView, decoderType and context to be non-null.
     */
    public final void setupPlayer() throws Exception, Error {

        LogUtils2.print(logTag + "dbg-------------------------create new player");

        // A player that completed, failed or was released is already stopped and may be back in
        // the pool, so only a live one is stopped here.
        if (currentState != STATE_IDLE && currentState != STATE_ERROR) {
            stopPlayer();
        }
        // The returned player is cast to SofaPlayer right away, so createPlayer must give that
        // type here.
        mediaPlayer = this.createPlayer(playerType);
        ((SofaPlayer) mediaPlayer).initPlayer(videoView);

        // Preload, looping, hardware decoding and debug are off; the cache directory is the
        // application's data directory.
        PlayerOptions options = (new PlayerOptions())
                .setDecoderType(decoderType.getValue())
                .setBufferDelay(bufferDelay)
                .setThreadCount(threadCount)
                .setRetryCount(retryCount)
                .setCacheSize(cacheSize)
                .setPreloadEnabled(false)
                .setCacheMode(cacheMode)
                .setHeaders(null)
                .setCachePath(context.getApplicationInfo().dataDir + "/")
                .setLoop(false)
                .setHardwareDecodeEnabled(false)
                .setDebug(false);
        mediaPlayer.setConfig(options);

        // The stored seekPosition goes into the data source as well, so the player can begin at
        // that offset.
        DataSource2 source = new DataSource2(videoPath, 0L, 0, seekPosition, 0, null);
        mediaPlayer.setDataSource4(context, source);

        mediaPlayer.setPrepareListener(prepareListener);
        mediaPlayer.setInfoListener(sizeChangedListener);
        duration = -1;
        mediaPlayer.setPreparedListener(completionListener);

        mediaPlayer.setPositionListener(positionListener);

        mediaPlayer.setErrorListener(errorListener);
        mediaPlayer.setStateListener(bufferingListener);

        mediaPlayer.setBufferingListener(emptyBufferListener);
        mediaPlayer.setDetailListener(detailListener);

        // Only SOFA_TYPE players receive the view's surface callback.
        if (playerType == PlayerType.SOFA_TYPE) {
            mediaPlayer.setSurfaceCallback(surfaceCallback);
        }
        mediaPlayer.setView(this);

        mediaPlayer.setStartPosition(3);
        mediaPlayer.setMuted(true);
        mediaPlayer.prepare();
        currentState = STATE_PREPARING;
    }

    /**
     * Returns 0 when the player is not prepared or when the query throws.
     */
    public int getCurrentPosition() {
        LogUtils2.print(logTag + "dbg----------------getCurrentPosition()----1");
        int position = 0;
        if (isInPlaybackState()) {
            try {
                position = mediaPlayer.getCurrentPosition();
                LogUtils2.print(logTag + "dbg----------------getCurrentPosition()----2");
            } catch (Exception e) {
                LogUtils2.w(logTag, e.toString());
            }
        }

        return position;
    }

    /**
     * -1 when no player exists.
     */
    public int getDecodeType() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDecoderType().getValue();
        }
        return -1;
    }

    /**
     * A positive cached value is returned without asking the player; before preparation it returns
     * the cached -1, or 0 if no player was ever built.
     */
    public int getDuration() {
        if (isInPlaybackState()) {
            if (duration > 0) {
                return duration;
            }
            duration = mediaPlayer.getDuration();
        }

        return duration;
    }

    public PlayerType getPlayerType() {
        if (mediaPlayer != null) {
            return mediaPlayer.getPlayerType();
        }
        return null;
    }

    /**
     * Sends onPlayProgressEnded with code 0, only when a player was opened in this session and no
     * end was reported yet.
     */
    public final void endProgress(PlayerCloseType closeType) {
        if (opened && !progressEnded) {
            progressEnded = true;
            if (playerCallback != null) {
                playerCallback.onPlayProgressEnded(closeType, 0);
            }
        }
    }

    /**
     * Same guard as endProgress, but carries the given code, as the error handler does.
     */
    public final void endProgressWithCode(PlayerCloseType closeType, int code) {
        if (opened && !progressEnded) {
            progressEnded = true;
            if (playerCallback != null) {
                playerCallback.onPlayProgressEnded(closeType, code);
            }
        }
    }

    /**
     * True only in STATE_PREPARED, STATE_PLAYING or STATE_PAUSED with a player present.
     */
    public final boolean isInPlaybackState() {
        return (mediaPlayer != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING);
    }

    //OnBufferUpdateListener
    public MediaPlayer2.StateListener bufferingListener = new MediaPlayer2.StateListener() {
        // onStart reports that buffering is over.
        @Override
        public void onStart(MediaPlayer2 mp) {
            LogUtils2.d(logTag, "onBufferingEnd");

            if (playerCallback != null) {
                playerCallback.onBufferCompleted();
            }
        }

        @Override
        public void onInfo(MediaPlayer2 mp, int percent, int bufferSpeed) {

            LogUtils2.d(logTag, "onBufferingUpdate, percent = " + percent);
            // While preparing is true, progress goes to onUpdatePreparing; after the first
            // prepare, to onUpdateBuffering.
            if (preparing) {
                if (playerCallback != null) {
                    playerCallback.onUpdatePreparing(percent, bufferSpeed);
                }
            } else {
                if (playerCallback != null) {
                    playerCallback.onUpdateBuffering(percent, bufferSpeed);
                }
            }
        }

        @Override
        public void onStop(MediaPlayer2 mp) {
            LogUtils2.d(logTag, "onBufferingStart");

            // onStop reports buffering restarting from 0 percent and speed 0.
            if (playerCallback != null) {
                playerCallback.onUpdateBuffering(0, 0);
            }
        }
    };

    public MediaPlayer2.BufferingListener emptyBufferListener = new MediaPlayer2.BufferingListener() {

        @Override
        public void onCachingUpdate(int percent) {

        }

        @Override
        public void onBuffering(MediaPlayer2 arg0, int arg1) {

        }
    };

    //OnDetailListener
    public MediaPlayer2.DetailListener detailListener = new MediaPlayer2.DetailListener() {
        @Override
        public void onDetail(MediaPlayer2 iMediaPlayer, int i, String s, String s1) {

            // Decoder status reports are passed on unchanged.
            if (playerCallback != null) {
                playerCallback.onDecoderStatusReportInfo(i, s, s1);
            }
        }
    };

    /**
     * Logs the path and cause, marks both states as errors and routes through errorListener with
     * code 1, so callers see the same reporting as a player error.
     */
    public final void handleOpenError(Throwable exception) {

        LogUtils2.w(logTag, "Unable to open content: " + videoPath);
        LogUtils2.e(logTag, exception);
        currentState = STATE_ERROR;
        targetState = STATE_ERROR;
        errorListener.onError(mediaPlayer, 1);
    }

    /**
     * Detaches the player's listeners and view, stops it and removes the surface view; it does
     * nothing when no player exists.
     */
    public synchronized void release(boolean cleartargetstate, PlayerCloseType closeType, boolean isInternalTriggered) {

        if (mediaPlayer != null) {
            LogUtils2.print(logTag + "dbg-----------------release()调用stopSelf");
            stopPlayer();
            mediaPlayer.setSurfaceCallback(null);
            mediaPlayer.setView((View) null);
            mediaPlayer.setStateListener(null);
            mediaPlayer.setPreparedListener(null);
            mediaPlayer.setErrorListener(null);
            mediaPlayer.setPrepareListener(null);
            mediaPlayer.setInfoListener(null);
            currentState = STATE_IDLE;

            // Keeping targetState lets the caller's wish to play or pause survive the release.
            if (cleartargetstate) {
                targetState = STATE_IDLE;
            }

            // The end of the session is reported only when the release came from inside and a
            // close type is given.
            if (isInternalTriggered) {
                if (closeType != null) {
                    endProgress(closeType);
                }
            }

            // Removing the callback and the view means no later surfaceCreated reopens the video
            // until play() attaches them again.
            if (surfaceView != null) {
                surfaceView.getHolder().removeCallback(surfaceCallback);
                this.removeView(surfaceView);
            }

            // videoView stays null until play() sets it back to the surface view; setupPlayer
            // depends on it.
            videoView = null;
        }
        LogUtils2.d(logTag, "release call end");
    }

    //SURFACE Listener
    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            LogUtils2.d(logTag, "dbg-----------------MidAdVideoView surfaceCreated()");
            // Once the surface exists, the stored URI is opened; a blank one is ignored by
            // openVideo.
            setVideoURI(sourceUri);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            LogUtils2.d(logTag, "dbg-----------------MidAdVideoView surfaceChanged(), mSurfaceWidth = " + w + ", mSurfaceHeight = " + h);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            LogUtils2.d(logTag, "dbg-----------------MidAdVideoView surfaceDestroyed()");
        }
    };

    /**
     * True only when the holder's surface exists and is valid, which is the point at which the
     * player can draw.
     */
    public final boolean isSurfaceReady() {
        return surfaceView != null
                && surfaceView.getHolder() != null
                && surfaceView.getHolder().getSurface() != null
                && surfaceView.getHolder().getSurface().isValid();
    }

    public final MediaPlayer2 createPlayer(PlayerType playerType) {
        return PlayerSelector.getInstance().createPlayer(this.getContext(), this.playerType, videoView);
    }

    /**
     * Measures to the parent's size, then shrinks one side to keep viewRatio.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();

        // A view wider than the ratio loses width, otherwise it loses height; for 1080x1920 and
        // 16/9, 0.5625 is less than 1.78, so the height becomes 607.
        if (viewRatio != 0 && viewWidth != 0 && viewHeight != 0) {
            if (viewWidth * 1.0 / viewHeight > viewRatio) {
                viewWidth = (int) (viewHeight * viewRatio);
            } else {
                viewHeight = (int) (viewWidth / viewRatio);
            }
            // Rounding could give 0 for a tiny side; 1 keeps the size positive.
            viewWidth = viewWidth == 0 ? 1 : viewWidth;
            viewHeight = viewHeight == 0 ? 1 : viewHeight;
        }
        // The children are measured with the exact adjusted size, so the surface fills the shrunk
        // area.
        int widthSpec = MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Called only by play(), so each session starts with a first play, preparing mode and no end
     * reported.
     */
    public final void resetFlags() {
        firstPlay = true;
        preparing = true;
        opened = false;
        progressEnded = false;
        playedMillis = 0;
        playStartTime = 0L;
    }

    /**
     * The stop and state change happen under the view's lock; the end report happens after the
     * lock is released.
     */
    public void stopPlayback(PlayerCloseType closeType) {
        synchronized (this) {
            LogUtils2.print(logTag + "dbg-----------------stopPlayback()调用stopSelf, closeType = " + closeType);
            stopPlayer();
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }

        endProgress(closeType);
    }

    /**
     * The volume is stored as well, so start() applies it again to a player built later.
     */
    public void setSoundOff(boolean soundOff) {
        volume = soundOff ? 0.0f : 1.0f;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume2(volume);
        }
    }

    /**
     * True only after setSoundOff(true); the initial -1 counts as not muted.
     */
    public boolean isMuted() {
        return volume == 0f;
    }

    /**
     * Requests a new layout only when the ratio really changes.
     */
    public void setViewRatio(double viewRatio) {
        if (this.viewRatio == viewRatio) {
            return;
        }
        this.viewRatio = viewRatio;
        requestLayout();
    }

    /**
     * Resets to 0, which onMeasure treats as no ratio, and requests a layout only if a ratio was
     * set.
     */
    public void clearViewRatio() {
        if (viewRatio == 0) {
            return;
        }
        this.viewRatio = 0;
        requestLayout();
    }

    public Context getContextRef() {
        return context;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * Installs the callback that every listener field, start, pause and the end reports forward
     * to; null disables all reports.
     */
    public void setOnVideoProgressListener(PlayerCallback listener) {
        playerCallback = listener;
    }
}
