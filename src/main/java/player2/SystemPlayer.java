/*
 * Adapts android.media.MediaPlayer to the MediaPlayer2 interface, and PlayerSelector creates it
 * for every type except SOFA_TYPE. The constructor records the SurfaceView or TextureView to
 * render into, and setView or setSurface later binds the matching one to the player. Listener
 * setters translate platform callbacks into MediaPlayer2 callbacks, and several interface methods
 * do nothing here. While playback runs, a Handler re-posts a message every 500 ms to push the
 * current position to the PositionListener. start begins that chain, and pause, stop, reset and
 * release end it.
 */
package player2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import app.event5.EventCodes;
import app.util10.LogUtils2;
import com.valsaro.media.core.DecoderType;
import com.valsaro.media.core.PlayerType;
import app.cache.SohuCacheEngine;
import player5.MediaPlayer2;
import playerdata.DataSource2;
import playerdata.PlayerOptions;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class SystemPlayer implements MediaPlayer2 {

    public static final String TAG = "NewSystemPlayer";
    public static final int PROGRESS_INTERVAL_MS = 500;
    public MediaPlayer mediaPlayer;
    public MediaPlayer2.PositionListener positionListener;
    /**
     * Set while a position-update message chain is pending, so a second chain cannot start.
     */
    public final AtomicBoolean progressTimerActive;
    public Context context;
    /**
     * At most one of surfaceView and textureView is set, by attachPlayView2; the other stays null.
     */
    public SurfaceView surfaceView;
    public TextureView textureView;

    public SystemPlayer(Context context, View surfaceView) {
        this.context = context;

        LogUtils2.i(TAG, "qmx---------NewSystemPlayer()");
        // attachPlayView2 runs before mediaPlayer exists and only stores the view. The handler
        // field is already initialized at this point, because field initializers run before the
        // constructor body wherever they appear in the class.
        attachPlayView2(surfaceView);
        mediaPlayer = new MediaPlayer();
        progressTimerActive = new AtomicBoolean(false);

    }

    @Override
    public void setView(View playView) {
        // The argument is not used. The display comes from the SurfaceView given to the
        // constructor, so a TextureView-backed player gets nothing here and relies on setSurface.
        if (mediaPlayer != null && surfaceView != null) {
            mediaPlayer.setDisplay(surfaceView.getHolder());
        }

    }

    @Override
    public void setPositionListener(MediaPlayer2.PositionListener listener) {
        this.positionListener = listener;
    }

    @Override
    public DecoderType getDecoderType() {
        return DecoderType.DECODER_TYPE_SYSTEM;
    }


    @Override
    public void setDataSource4(Context context, DataSource2 dataSource) throws IOException, IllegalArgumentException, IllegalStateException {
        String url = dataSource.getUrl();
        // An empty URL returns without setting a source and leaves the player as it was.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.setDataSource(context, Uri.parse(url));
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        // The timer stops first, so no position tick runs against the paused player.
        stopPositionUpdates();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

    }

    public final void attachPlayView2(View playView) {
        if (playView != null) {
            if (playView instanceof SurfaceView) {
                LogUtils2.i(TAG, "qmx---------NewSystemPlayer, attachPlayView(), SurfaceView");
                this.surfaceView = (SurfaceView) playView;
            }
            if (playView instanceof TextureView) {
                LogUtils2.i(TAG, "qmx---------NewSystemPlayer, attachPlayView(), TextureView");
                this.textureView = (TextureView) playView;
            }
        } else {
            LogUtils2.w(TAG, "SystemPlayer attachPlayView, playView is null");
        }
    }


    @Override
    public void release() throws IllegalStateException {
        // Updates stop before release because a released MediaPlayer throws IllegalStateException
        // from getCurrentPosition, which a pending tick would call.
        stopPositionUpdates();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

    }

    @Override
    public void reset() throws IllegalStateException {
        stopPositionUpdates();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    @Override
    public void open() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() throws IllegalStateException {
        stopPositionUpdates();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void seekTo(int msec) throws IllegalStateException {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.seekTo(msec);
        }

    }


    @Override
    public void setErrorListener(MediaPlayer2.ErrorListener listener) {
        // A null listener clears the platform callback.
        if (listener == null) {
            mediaPlayer.setOnErrorListener(null);
            return;
        }
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Only extra reaches the listener, and what is dropped. The listener's return
                // value goes back to MediaPlayer, where false makes it call the
                // OnCompletionListener as well.
                return listener.onError(SystemPlayer.this, extra);
            }
        });

    }

    @Override
    public void setDisplay(SurfaceHolder holder) {

    }

    @Override
    public void setDetailListener(MediaPlayer2.DetailListener listener) {

    }

    @Override
    public void setConfig(PlayerOptions playerOptions) {

    }

    @Override
    public void setInfoListener(MediaPlayer2.InfoListener infoListener) {
        if (infoListener == null) {
            mediaPlayer.setOnVideoSizeChangedListener(null);
            return;
        }
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // Video size changes are the only info reported, as width and height.
                infoListener.onInfo(SystemPlayer.this, width, height);
            }
        });

    }

    @Override
    public void setLooping(boolean isLoop) {

    }

    @Override
    public void setProgressListener(MediaPlayer2.SeekListener listener) {

    }

    @Override
    public void setAudioListener(EventCodes eventCodes) {

    }

    @Override
    public void setTrackListener(SohuCacheEngine.PlayerEvent playerEvent) {

    }

    @Override
    public void setMuted(boolean mute) {
        mediaPlayer.setScreenOnWhilePlaying(mute);

    }

    @Override
    public void setPreparedListener(PreparedListener listener) {
        if (listener == null) {
            mediaPlayer.setOnCompletionListener(null);
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Playback has ended, so the position timer stops before the listener runs.
                stopPositionUpdates();
                listener.onPrepared(SystemPlayer.this);
            }
        });

    }

    @Override
    public void setPrepareListener(MediaPlayer2.CompletionListener listener) {
        if (listener == null) {
            mediaPlayer.setOnPreparedListener(null);
            return;
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onCompletion(SystemPlayer.this);
            }
        });

    }

    @Override
    public void setBufferingListener(MediaPlayer2.BufferingListener listener) {
        if (listener == null) {
            mediaPlayer.setOnBufferingUpdateListener(null);
            return;
        }
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // percent is the platform's buffered share of the content, from 0 to 100.
                listener.onBuffering(SystemPlayer.this, percent);
            }
        });


    }

    @Override
    public void setSurfaceCallback(SurfaceHolder.Callback callback) {

    }

    @Override
    public PlayerType getPlayerType() {
        return PlayerType.SYSTEM_TYPE;
    }

    @Override
    public boolean isPlaying() {
        // A released or uninitialised player throws IllegalStateException here, and that is
        // reported as not playing.
        try {
            return this.mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        try {
            return mediaPlayer.getVideoWidth();
        }catch (IllegalStateException e){
            LogUtils2.w(TAG, "qmx-------getVideoWidth() call with: IllegalStateException" + e.getMessage());
        }catch (Exception e){
            LogUtils2.w(TAG, "qmx-------getVideoWidth() call with: Exception" + e.getMessage());
        }
        // Any exception yields width 0; getVideoHeight follows the same rule.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        try {
            return mediaPlayer.getVideoHeight();
        }catch (IllegalStateException e){
            LogUtils2.w(TAG, "qmx-------getVideoHeight() call with: IllegalStateException" + e.getMessage());
        }catch (Exception e){
            LogUtils2.w(TAG, "qmx-------getVideoHeight() call with: Exception" + e.getMessage());
        }
        return 0;
    }

    @Override
    public int getCurrentPosition() {

        // Unlike the size getters, exceptions here reach the caller, including notifyPosition on
        // the handler.
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public void setSurface(Surface surface) {
        LogUtils2.i(TAG, "qmx---------SystemPlayer, setSurface()");
        // Only a TextureView-backed player accepts a surface, and a null surface is ignored rather
        // than detaching the current one.
        if (mediaPlayer != null && textureView != null) {
            if (surface != null) {
                LogUtils2.i(TAG, "qmx---------SystemPlayer, setSurface()");
                mediaPlayer.setSurface(surface);
            }
        }

    }


    @Override
    public void start() throws IllegalStateException {
        // The timer begins before playback, so the first position arrives 500 ms after start.
        startPositionUpdates();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void prepare() throws IllegalStateException {
        // prepareAsync returns at once; readiness arrives through the OnPreparedListener that
        // setPrepareListener installs.
        mediaPlayer.prepareAsync();
    }

    public final void startPositionUpdates() {
        // compareAndSet keeps repeated start calls to a single message chain, so the listener
        // still gets one update per 500 ms.
        if (progressTimerActive.compareAndSet(false, true)) {
            handler.sendMessageDelayed(
                    handler.obtainMessage(MSG_UPDATE_POSITION), PROGRESS_INTERVAL_MS);
        }
    }

    public final void stopPositionUpdates() {
        // Both steps matter. handleMessage re-posts only while the flag is set, so clearing it
        // also ends a chain whose message is being handled at that moment.
        if (progressTimerActive.get()) {
            handler.removeMessages(MSG_UPDATE_POSITION);
        }
        progressTimerActive.set(false);
    }

    public final void notifyPosition() {
        if (positionListener != null) {
            int currentPosition = getCurrentPosition();
            // Negative positions are skipped.
            if (currentPosition >= 0) {
                positionListener.onUpdatePosition(currentPosition);
            }
        }
    }

    @Override
    public void setStateListener(MediaPlayer2.StateListener listener) {
    }

    @Override
    public void setStartPosition(int startPosition) {
        mediaPlayer.setAudioStreamType(startPosition);
    }


    public static final int MSG_UPDATE_POSITION = 100;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this player, so
     * ticks and listener calls run on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_POSITION) {
                notifyPosition();
                if (progressTimerActive.get()) {
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_UPDATE_POSITION),
                            PROGRESS_INTERVAL_MS);
                }
            }

        }


    };


    /**
     * 设置音量，大于0时音量为1，否则静音
     *
     * @param percent 音频百分比
     */
    @Override
    public void setVolume2(float percent) {
        // Both channels get the same value, so 0.3 plays at 1.0, while 0 or any negative percent
        // mutes.
        float volume = percent > 0 ? 1 : 0;
        mediaPlayer.setVolume(volume, volume);
    }

    /**
     * 系统播放器不处理倍速
     * @param plsYSpeed 播放倍速
     */
    @Override
    public void setPlaySpeed(float plsYSpeed) {

    }

}
