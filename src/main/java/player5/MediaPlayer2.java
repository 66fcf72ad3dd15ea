package player5;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import app.event5.EventCodes;

import com.valsaro.media.core.DecoderType;
import com.valsaro.media.core.PlayerType;

import app.cache.SohuCacheEngine;

import playerdata.DataSource2;
import playerdata.PlayerOptions;

import java.io.IOException;

/**
 * @Description: MediaPlayer的抽象类
 */
public interface MediaPlayer2 {

    // 播放器状态值
    int STATE_0 = 0;
    int STATE_1 = 1;
    int STATE_2 = 2;
    int STATE_3 = 3;
    int STATE_4 = 4;
    int STATE_5 = 5;
    int STATE_6 = 6;
    int STATE_7 = 7;
    int STATE_8 = 8;
    int STATE_9 = 9;

    /**
     * 设置media
     *
     * @param context    context
     * @param dataSource2 DataSource
     */
    void setDataSource4(Context context, DataSource2 dataSource2) throws IOException, IllegalArgumentException, IllegalStateException;

    /**
     * 设置Surface
     *
     * @param surface Surface
     */
    void setSurface(Surface surface);

    /**
     * Set the SurfaceHolder callback
     *
     * @param callback Callback
     */
    void setSurfaceCallback(SurfaceHolder.Callback callback);

    /**
     * Set Configuration Options
     *
     * @param options The configuration object
     */
    void setConfig(PlayerOptions options);

    /**
     * Set Control Display
     *
     * @param display The display view object
     */
    void setDisplay(SurfaceHolder display);

    /**
     * Set Player is prepare
     */
    void prepare() throws IllegalStateException;

    /**
     * Set Player Start
     */
    void start() throws IllegalStateException;

    /**
     * Set Player Stop
     */
    void stop() throws IllegalStateException;

    /**
     * Set Player Pause
     */
    void pause() throws IllegalStateException;

    /**
     * Set Player Video Volume
     *
     * @param volume The volume size
     */
    void setVolume2(float volume);

    /**
     * Get Player Status
     *
     * @return the player status
     */
    int getStatus();

    /**
     * Playback completion monitor
     *
     * @param listener The monitor
     */
    void setPrepareListener(CompletionListener listener);

    /**
     * Prepared monitor
     *
     * @param listener The monitor
     */
    void setPreparedListener(PreparedListener listener);

    /**
     * Buffering monitor
     *
     * @param listener The monitor
     */
    void setBufferingListener(BufferingListener listener);

    /**
     * Player seek monitor
     *
     * @param listener The monitor
     */
    void setProgressListener(SeekListener listener);

    /**
     * Watch the Player error
     *
     * @param listener The monitor
     */
    void setErrorListener(ErrorListener listener);

    /**
     * Watch the Player Status
     *
     * @param listener The monitor
     */
    void setInfoListener(InfoListener listener);

    /**
     * Watch the Player Position
     *
     * @param listener The monitor
     */
    void setPositionListener(PositionListener listener);

    /**
     * Watch the Player the status of the switching
     *
     * @param listener The Monitor
     */
    void setStateListener(StateListener listener);

    /**
     * Set details monitoring
     *
     * @param listener the details
     */
    void setDetailListener(DetailListener listener);

    /**
     * Gets whether the current video is playing or stopping
     */
    boolean isPlaying();

    /**
     * Player caching
     *
     * @param listener Listening to the results
     */
    void setTrackListener(SohuCacheEngine.PlayerEvent listener);

    /**
     * Set whether the loop starts from the first
     *
     * @param isLooping boolean
     */
    void setLooping(boolean isLooping);

    /**
     * Get the current video playing horizontal pixels
     */
    int getVideoWidth();

    /**
     * Get the current video playing vertical pixels
     */
    int getVideoHeight();

    /**
     * Jump to the specified playing location
     *
     * @param msec 毫秒
     */
    void seekTo(int msec) throws IllegalStateException;

    /**
     * Pattern gets the current playing video
     */
    PlayerType getPlayerType();

    /**
     * Decoding type obtained
     */
    DecoderType getDecoderType();

    /**
     * Get the total length of the current playing video
     */
    int getDuration();

    /**
     * Get the length of the current playing location
     */
    int getCurrentPosition();

    /**
     * Returns the player to an idle state so a new data source can be set.
     */
    void reset();

    void open();

    void resume() throws IllegalStateException;

    /**
     * After release the instance should not be used again; may throw in an invalid state.
     */
    void release() throws IllegalStateException;

    /**
     * Takes an EventCodes object as the audio listener.
     */
    void setAudioListener(EventCodes listener);

    void setMuted(boolean isMute);

    /**
     * A speed of 1.0 is normal playback.
     */
    void setPlaySpeed(float speed);

    /**
     * Set Start Position
     *
     * @param position Start Position
     */
    void setStartPosition(int position) ;

    /**
     * Set the player's view
     *
     * @param view the view
     */
    void setView(View view);

    /**
     * Complete Broadcast Listening
     */
    interface CompletionListener {
        void onCompletion(MediaPlayer2 mp);
    }

    interface PreparedListener {
        void onPrepared(MediaPlayer2 mp);
    }

    /**
     * onBuffering reports the player's buffering percent, and onCachingUpdate reports cache
     * progress with no player argument.
     */
    interface BufferingListener {
        void onBuffering(MediaPlayer2 mp, int percent);

        void onCachingUpdate(int percent);
    }

    /**
     * Player: seek监听
     */
    interface SeekListener {
        void onSeek(MediaPlayer2 mp, long seekedPosition);
    }

    /**
     * Player: seek到真正播放位置完成的通知
     */
    interface SeekCompleteListener {
        void onSeekRealComplete();
    }

    /**
     * Player: 缓冲进度监听
     */
    interface PercentListener {
        void onUpdate(MediaPlayer2 mp, int percent);
    }

    /**
     * Error monitor
     */
    interface ErrorListener {
        /**
         * The boolean result tells the player whether the error was handled.
         */
        boolean onError(MediaPlayer2 mp, int what);
    }

    interface InfoListener {
        void onInfo(MediaPlayer2 mp, int operate, int contentId);
    }

    /**
     * 播放位置监听
     */
    interface PositionListener {
        /**
         * The position is given in seconds here, unlike the millisecond values used elsewhere in
         * the player.
         */
        void onUpdatePosition(int second);
    }

    interface StateListener {
        void onStart(MediaPlayer2 mp);

        void onStop(MediaPlayer2 mp);

        void onInfo(MediaPlayer2 mp, int info, int video);
    }

    interface DetailListener {
        void onDetail(MediaPlayer2 mp, int detail, String col, String value);
    }

}
