/*
 * Adapts a SofaMediaPlayer engine to the MediaPlayer2 interface, so callers drive playback through
 * one object and get events back on MediaPlayer2 listeners. The usual order is initPlayer (attach
 * the view, register callbacks, init the engine), then setConfig, then setLooping for preload,
 * then setDataSource4, prepare and start. A Handler loop started by start or resume polls
 * position, buffered duration and byte count every bufferDelay ms. Engine callbacks reach the
 * inner PlayerListener2, which forwards them to the stored listeners. stop runs at most once at a
 * time and finishes in onStopped, which detaches everything and hands the instance back to
 * PlayerSelector.
 */
package player2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.sohu.sofa.sofaplayer_java.IMediaPlayer;
import com.sohu.sofa.sofaplayer_java.SofaDataSource;
import com.sohu.sofa.sofaplayer_java.SofaMediaPlayer;
import com.sohu.sofa.sofaplayer_java.SofaMediaPlayerMonitor;
import com.sohu.sofa.sofaplayer_java.SofaMediaPlayerOptions;
import com.sohu.sohuvideo.sdk.config.Constants;
import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.valsaro.sdk.util.CacheUtil;
import com.sohu.valsaro.sdk.util.LogManager;
import com.valsaro.media.core.DecoderType;
import com.valsaro.media.core.PlayerType;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cache.SohuCacheEngine;
import app.event5.EventCodes;
import player5.MediaPlayer2;
import playerdata.DataSource2;
import playerdata.PlayerOptions;
import app.util10.StringUtils2;

/**
 * The instance is reused after a stop: onStopped returns it to PlayerSelector, and initPlayer must
 * run again before the next playback, because onStopped removes every engine callback.
 */
public class SofaPlayer implements MediaPlayer2 {
    public static final String TAG = "SofaPlayer";

    /**
     * Poll period used when options.getUpdateInterval() is zero or negative.
     */
    public static final int DEFAULT_DELAY_MS = 500;
    public static final int MSG_UPDATE_PROGRESS = 100;
    /**
     * Null only after destroy2 releases the engine; most methods dereference it without a check.
     */
    public SofaMediaPlayer player;
    public PlayerOptions options;
    /**
     * Set only by setDataSource4 and stays 0 before that, so a progress loop started earlier posts
     * its first tick with no delay.
     */
    public int bufferDelay;
    public MediaPlayer2.PositionListener positionListener;
    /**
     * Each listener field is filled by the setter that takes its type and fired from
     * PlayerListener2. For example, completionListener holds the PreparedListener and receives
     * onPrepared, and preparedListener holds the CompletionListener and receives onCompletion.
     */
    public MediaPlayer2.PreparedListener completionListener;
    public MediaPlayer2.CompletionListener preparedListener;
    public MediaPlayer2.BufferingListener cachingListener;
    public MediaPlayer2.StateListener bufferingListener;
    public MediaPlayer2.SeekListener networkListener;
    public MediaPlayer2.ErrorListener errorListener;
    public MediaPlayer2.InfoListener videoSizeListener;
    public MediaPlayer2.DetailListener videoCodecListener;
    public MediaPlayer2.PercentListener firstFrameListener;
    public MediaPlayer2.SeekCompleteListener seekCompleteListener;

    /**
     * True puts setDataSource4 into blind mode without auto-start, and makes start() do nothing.
     */
    public boolean isPreload = false;

    /**
     * Guards against two self-rescheduling progress chains; only startProgressUpdates sets it
     * true, through compareAndSet.
     */
    public final AtomicBoolean progressUpdating = new AtomicBoolean(false);

    // 是否处于 stopping 的过程中
    public AtomicBoolean isStopping = new AtomicBoolean(false);

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so the
     * listeners polled by updatePlayStatus2 run on that thread.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_PROGRESS) {
                updatePlayStatus2();
                // Rescheduling depends on the flag, so stopProgressUpdates ends the chain even if
                // a message is already being handled.
                if (progressUpdating.get()) {
                    progressHandler.sendMessageDelayed(Message.obtain(progressHandler, MSG_UPDATE_PROGRESS), bufferDelay);
                }
            }
        }
    };

    /**
     * The engine is created here and lives until destroy2. Listener wiring and init happen later,
     * in initPlayer.
     */
    public SofaPlayer(Context context) {
        player = new SofaMediaPlayer(context);

        LogManager.i(TAG, "xyz-------createNewSofaPlayer() call with: @" + hashCode() + ", sofaMediaPlayer @" + player.hashCode());
    }

    public SurfaceView surfaceView;

    public TextureView textureView;

    /**
     * Only a TextureView or a SurfaceView is kept, and storing one clears the other. Any other
     * View type leaves both fields as they were.
     */
    public final void attachPlayView(View playView) {
        LogManager.i(TAG, "SohuPlayer attachPlayView playView ? " + playView);
        if (playView != null) {
            if (playView instanceof TextureView) {
                textureView = (TextureView) playView;
                surfaceView = null;
            } else if (playView instanceof SurfaceView) {
                surfaceView = (SurfaceView) playView;
                textureView = null;
            }
        } else {
            LogManager.e(TAG, "SohuPlayer attachPlayView, playView is null");
        }
    }

    @Override
    public void setConfig(PlayerOptions options) {
        this.options = options;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public void setAudioListener(EventCodes listener) {

    }

    @Override
    public void setTrackListener(SohuCacheEngine.PlayerEvent listener) {

    }

    @Override
    public void open() {

    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * Only stops the progress loop and leaves the engine alive. destroy2 is what frees it.
     */
    @Override
    public void release() throws IllegalStateException {
        stopProgressUpdates();
    }

    /**
     * Frees the engine, and after that this object cannot play again, since player stays null.
     */
    public void destroy2() {
        if (player != null) {
            // The release runs only when the engine status equals 6. Any other status just logs
            // and keeps the engine.
            if(player.getCurrentMediaPlayerStatus() == 6){
                LogManager.i("SofaPlayer多实例问题", "xyz-------destroy() call with: this@" + hashCode());
                try {
                    player.release();
                } catch (Exception e) {
                    LogManager.e(TAG, "xyz-------destroy() call with: mPlayer.release() error!!" + e);
                }
                // Cleared even if release threw, so a second destroy2 takes the null branch
                // instead of releasing twice.
                player = null;
            }else {
                LogManager.e("SofaPlayer多实例问题", "xyz-------destroy() call with: 非法调用release!! currentMediaPlayerStatus = " + player.getCurrentMediaPlayerStatus());
            }
        } else {
            LogManager.e("SofaPlayer多实例问题", "xyz-------destroy() call with: 非法调用release!! mPlayer == null");
        }
    }

    @Override
    public int getCurrentPosition() {
        return (int) player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return (int) player.getDuration();
    }

    /**
     * Must run before setDataSource4, prepare or start on each use, because onStopped removes
     * every callback this method registers.
     */
    public void initPlayer(View view) {
        attachPlayView(view);
        progressUpdating.set(false);
        // One PlayerListener2 instance receives all thirteen engine callbacks, and every one of
        // them reads this object's current listener fields.
        SofaPlayer.PlayerListener2 playerListener = new SofaPlayer.PlayerListener2();
        player.setOnStoppedListener(playerListener);
        player.setOnPreparedListener(playerListener);
        player.setOnCompletionListener(playerListener);
        player.setOnBufferingUpdateListener(playerListener);
        player.setOnSeekCompleteListener(playerListener);
        player.setOnVideoSizeChangedListener(playerListener);
        player.setOnErrorListener(playerListener);
        player.setOnInfoListener(playerListener);
        player.setOnPlayerStateChangedListener(playerListener);
        player.setOnFirstVideoFrameRenderedListener(playerListener);
        player.setOnDidNetworkListener(playerListener);
        player.setOnVideoCodecCreatedListener(playerListener);
        player.setOnAudioCodecCreatedListener(playerListener);

        // Callbacks are registered before init, so no early engine event can happen while no
        // receiver is set.
        player.init();
        // Clears a stop flag that onStopped would otherwise reset, so isAvailable can report true
        // again.
        isStopping.set(false);
    }

    public void setBlind(boolean blind) {
        if (player != null) {
            player.setBlind(blind);
        }
    }

    /**
     * Uses the view stored by attachPlayView rather than playView. Only a SurfaceView gets bound
     * here, through its holder. A TextureView must get its surface through setSurface.
     */
    @Override
    public void setView(View playView) {
        if (textureView != null) {
            LogManager.i(TAG, "SohuPlayer, setPlayView() mTextureView != null");
        } else if (surfaceView != null) {
            if (player != null) {
                LogManager.i(TAG, "xyz-------setPlayView() call with: isAttachedToWindow = " + surfaceView.isAttachedToWindow());
                player.setDisplay(surfaceView.getHolder());
            }
        } else {
            LogManager.e(TAG, "SohuPlayer, setPlayView() mTextureView is null");
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {

    }

    /**
     * This is how a TextureView-backed Surface reaches the engine. Passing null detaches it, as
     * onStopped does.
     */
    @Override
    public void setSurface(Surface holder) {
        LogManager.i(TAG, "xyz-------setSurface() call with: ");
        player.setSurface(holder);
    }

    /**
     * Unbinds the display only for the SurfaceView path. A TextureView surface stays attached
     * until setSurface(null).
     */
    @Override
    public void reset() {
        if (surfaceView != null && player != null) {

            LogManager.i(TAG, "xyz-------clearPlayView() call with: sofaMediaPlayer@" + player.hashCode());

            player.setDisplay(null);

        }
    }

    /**
     * Looping is stored as the preload flag. Real looping comes from options.isLoop() in
     * setDataSource4, so this must be called before setDataSource4 to have any effect there.
     */
    @Override
    public void setLooping(boolean looping) {
        isPreload = looping;
    }

    @Override
    public void setVolume2(float volume) {
        LogManager.i("SofaPlayer多实例问题", "xyz-------setVolume() call with: @ " + this.hashCode() + ", volume = " + volume);

        // Volume maps only to mute: 0.0 or below mutes, and any positive value such as 0.3 unmutes
        // at full engine volume.
        boolean ismute = volume <= 0;
        LogManager.i(TAG, "setVolume mPlayer.setMute ismute ? " + ismute);
        player.setMute(ismute);
    }

    /**
     * The poll loop stops before the engine pauses, so no tick reports positions from a paused
     * engine.
     */
    @Override
    public void pause() throws IllegalStateException {

        stopProgressUpdates();

        player.pause();
    }

    @Override
    public void seekTo(int seekto) throws IllegalStateException {

        player.seekTo(seekto);
    }

    /**
     * The engine stop finishes asynchronously, in onStopped.
     */
    @Override
    public void stop() throws IllegalStateException {

        LogManager.i(TAG, "xyz-------stop() call with: sofaMediaPlayer@" + player.hashCode());

        // Only the first caller gets through until onStopped resets the flag. Later calls only
        // log, so the engine is never told to stop twice.
        if (isStopping.compareAndSet(false, true)) {
            stopProgressUpdates();

            player.stop();
        } else {
            LogManager.e(TAG, "xyz-------stop() call with:正在stop过程中!!");
        }
    }

    @Override
    public void setStartPosition(int startPos) {

    }

    /**
     * Reads the video decoder type from the engine monitor at call time: 1 maps to software, 2 to
     * hardware, and any other value to unknown.
     */
    @Override
    public DecoderType getDecoderType() {

        DecoderType returnValue = DecoderType.DECODER_TYPE_UNKNOW;

        int sofaMediaPlayerVdecType = player.syncMonitor().getVdecType();
        if (sofaMediaPlayerVdecType == 1) {
            returnValue = DecoderType.DECODER_TYPE_SOFTWARE;
        } else if (sofaMediaPlayerVdecType == 2) {
            returnValue = DecoderType.DECODER_TYPE_HARDWARE;
        }

        return returnValue;
    }

    @Override
    public void prepare() throws IllegalStateException {
        LogManager.i(TAG, "prepareAsync");
        player.prepare();
    }

    @Override
    public PlayerType getPlayerType() {
        return PlayerType.SOFA_TYPE;
    }

    @Override
    public void resume() throws IllegalStateException {
        // Resuming restarts the progress loop and the engine after a pause.
        startProgressUpdates();
        player.start();
    }

    /**
     * setConfig must have supplied options first, since they are read without a null check. This
     * method also sets bufferDelay, which the progress loop uses.
     */
    @Override
    public void setDataSource4(Context context, DataSource2 dataSource) throws IOException, IllegalArgumentException, IllegalStateException {
        SofaDataSource sofaDataSource = new SofaDataSource();
        String path = dataSource.getPath();
        LogManager.i("SofaPlayer多实例问题", "setDataSource() call with:  sofaMediaPlayer @ " + player.hashCode() + ", path = " + path + ", options = " + options);
        // DRM is on when getDrmType() is 1. Offline DRM also needs getDrmOffline() to be 1, so
        // drmType 1 with drmOffline 0 gives online DRM.
        sofaDataSource.setPath(path).setDRM(options.getDrmType() == 1).setDRMOffline(options.getDrmType() == 1 && options.getDrmOffline() == 1)
                .setHlsMnoFreeDataOpType(options.getFreeDataOpType()).setHlsMnoFreeDataDataType(0)
                .setHlsMnoFreeDataParams(options.getFreeDataParams());
        LogManager.d(TAG, "dataSource.getStartPos() ? " + dataSource.getStartPos());
        // A start position of zero or below is not passed on, so the engine keeps its own default.
        if (dataSource.getStartPos() > 0) {
            sofaDataSource.setStartPos(dataSource.getStartPos());
        }
        // 磁盘缓存：需开启且路径可缓存
        if (MediaCache.enabled && MediaCache.isMp4Path(path) && StringUtils2.isNotEmpty(path)) {
            LogManager.d(TAG, "dataSource.getVid() ? " + dataSource.getVid());
            LogManager.d(TAG, "dataSource.getsite() ? " + dataSource.getSite());
            String cachePathPrefix;
            // A cache prefix is built only when both vid and site are positive. Otherwise the
            // prefix stays empty and the disk-cache settings below are skipped.
            if (dataSource.getVid() > 0L && dataSource.getSite() > 0) {
                cachePathPrefix = MediaCache.buildTimedCachePath(context, dataSource.getVid(), dataSource.getSite());
            } else {
                cachePathPrefix = "";
            }
            LogManager.d(TAG, "cachePathPrefix ? " + cachePathPrefix);
            if (StringUtils2.isNotEmpty(cachePathPrefix)) {
                // Caps are in bytes: 16777216 is 16 MiB of forward cache per file and 104857600 is
                // 100 MiB in total.
                sofaDataSource.setUseDiskCache(true).setOpenDiskCache(true).setCacheFileForwardsCapacity(16777216L)
                        .setCacheMaxCapacity(104857600L).setCachePathPrefix(cachePathPrefix);
            }
        }
        // Starts from the engine defaults. The max buffer of 31457280 bytes is 30 MiB, and decode
        // type 1 turns on MediaCodec for all videos.
        SofaMediaPlayerOptions sofaOptions = SofaMediaPlayerOptions.defaultOptions();
        sofaOptions.setMaxBufferSize(31457280);
        sofaOptions.setMediacodecAllVideos(options.getDecodeType() == 1);
        LogManager.i(TAG, "setDataSource()options.getDecodeType() ? " + options.getDecodeType());
        sofaOptions.setLoop(options.isLoop() ? 1 : 0);
        sofaOptions.setEnableAccurateSeek(false);
        sofaOptions.setAllowStartTimeOptimizer(false);
        sofaOptions.setKeepLastVideoGop(true);
        LogManager.i(TAG, "setDataSource() mIsPreloadStatus ? " + isPreload);
        // Preload keeps the video hidden and unstarted after prepare. Otherwise the caller's blind
        // flag applies and playback starts as soon as it is prepared.
        if (isPreload) {
            sofaOptions.setBlind(true);
            sofaOptions.setStartOnPrepared(false);
        } else {
            sofaOptions.setBlind(options.isBlind());
            sofaOptions.setStartOnPrepared(true);
        }
        sofaOptions.setMute(options.isMute());
        sofaOptions.setAutoTryRecoverPlayError(true);
        LogManager.i(TAG, "options.isMute() ismute ?" + options.isMute());
        LogManager.i(TAG, "sofaOptions.isEnableAccurateSeek() ? " + sofaOptions.isEnableAccurateSeek());
        int delay = options.getUpdateInterval();
        // Example: an update interval of 0 gives 500 ms and an interval of 250 gives 250 ms.
        bufferDelay = delay <= 0 ? DEFAULT_DELAY_MS : delay;
        LogManager.i(TAG, "sofaDataSource.getStartPos()? " + sofaDataSource.getStartPos());
        // The data source and options go to the engine together, so every setting above must be in
        // place before this call.
        player.setDataSourceWithOptions(sofaDataSource, sofaOptions);
    }

    @Override
    public void setMuted(boolean isMuted) {

    }

    /**
     * Does nothing while isPreload is set, so a preloaded player needs setLooping(false) before
     * start has an effect.
     */
    @Override
    public void start() throws IllegalStateException {
        LogManager.i(TAG, "start() mIsPreloadStatus ? " + isPreload);
        if (!isPreload) {
            startProgressUpdates();
            // Clears blind mode, whether it was set by preload or by options.isBlind(), so the
            // started playback is shown.
            player.setBlind(false);
            player.start();
        }

    }

    @Override
    public void setPositionListener(MediaPlayer2.PositionListener linstener) {
        this.positionListener = linstener;
    }

    @Override
    public void setErrorListener(MediaPlayer2.ErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setStateListener(MediaPlayer2.StateListener listener) {
        this.bufferingListener = listener;
    }

    @Override
    public void setInfoListener(MediaPlayer2.InfoListener listener) {
        this.videoSizeListener = listener;
    }

    @Override
    public void setDetailListener(MediaPlayer2.DetailListener listener) {
        this.videoCodecListener = listener;
    }

    @Override
    public void setProgressListener(MediaPlayer2.SeekListener listener) {
        this.networkListener = listener;
    }

    @Override
    public void setPreparedListener(MediaPlayer2.PreparedListener listener) {
        this.completionListener = listener;
    }

    @Override
    public void setPrepareListener(MediaPlayer2.CompletionListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setBufferingListener(MediaPlayer2.BufferingListener listener) {
        this.cachingListener = listener;
    }

    @Override
    public void setSurfaceCallback(SurfaceHolder.Callback callback) {

    }

    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
    }

    public void setFirstFrameListener(MediaPlayer2.PercentListener listener) {
        this.firstFrameListener = listener;
    }

    public void setSeekCompleteListener(MediaPlayer2.SeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }

    @Override
    public void setPlaySpeed(float speed) {
        if (player != null) {
            player.setPlayRate(speed);
        }
    }

    /**
     * Reports false while a stop is still pending, even if the engine itself says it is available.
     */
    public boolean isAvailable() {
        if (player == null || !player.isAvailable() || isStopping.get()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 初始调用时启动进度回调
     */
    public final void startProgressUpdates() {
        // If a chain is already running, this call adds nothing. The first tick comes after
        // bufferDelay, not right away.
        if (progressUpdating.compareAndSet(false, true)) {
            progressHandler.sendMessageDelayed(Message.obtain(progressHandler, MSG_UPDATE_PROGRESS), bufferDelay);
        }
    }

    /**
     * 停止进度回调
     */
    public final void stopProgressUpdates() {
        // Removes queued ticks and then clears the flag. A tick that is running at that moment
        // sees false and does not reschedule.
        if (progressUpdating.get()) {
            progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        }
        progressUpdating.set(false);
    }

    /**
     * Runs on each tick and reports, in order: position, buffered duration and percent, then
     * downloaded byte count. Each step happens only if its listener is set.
     */
    public final void updatePlayStatus2() {
        if(Constants.showLog){
            LogManager.i(TAG, "xyz-------updatePlayStatus() call with sofaMediaPlayer@" + player.hashCode());
        }

        //1. 实时进度的更新
        if (null != this.positionListener) {
            int currentPos = (int) player.getCurrentPosition();
            if(Constants.showLog){
                LogManager.i(TAG, "xyz-------updatePlayStatus() call with: position = " + currentPos + ", mPlayer.getCurrentPosition() = " + player.getCurrentPosition());
            }

            positionListener.onUpdatePosition(currentPos);
        }

        //2. 缓存的更新
        if (null != this.cachingListener) {
            int playableDuration = (int) player.getPlayableDuration();
            // A buffered duration of zero or less is not reported as a caching update, but it is
            // still used for the percent below.
            if (playableDuration > 0) {
                //播放视频已缓存库
                cachingListener.onCachingUpdate(playableDuration);
            }

            int duration = (int) player.getDuration();
            if(Constants.showLog){
                LogManager.i(TAG, "xyz-------updatePlayStatus() call with: cachePosition = " + playableDuration + ", duration = " + duration + ", sofaMediaPlayer@" + player.hashCode());
            }
            //当duration 为0 的时候, 不在设置
            if (0 != duration) {
                // Example: 30000 ms buffered of 120000 ms total gives 3000000 / 120000 = 25. A
                // negative result is not reported.
                int percent = (playableDuration * 100) / duration;
                if (percent >= 0) {
                    cachingListener.onBuffering(this, percent);
                }
            }

        }

        //3. 下载的更新
        if (null != this.networkListener) {

            // The engine's running byte count is reported through onSeek on every tick, whether or
            // not it changed.
            long byteCount = player.syncMonitor().getByteCount();

            networkListener.onSeek(this, byteCount);
        }
    }

    //---------------------------------------------------------------------------
    // 收集播放器监听
    //---------------------------------------------------------------------------

    public class PlayerListener2 implements IMediaPlayer.OnStoppedListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
            IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnErrorListener,
            IMediaPlayer.OnInfoListener, IMediaPlayer.OnDidNetworkListener,
            IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnPlayerStateChangedListener, IMediaPlayer.OnFirstVideoFrameRenderedListener,
            IMediaPlayer.OnVideoCodecCreatedListener, IMediaPlayer.OnAudioCodecCreatedListener {


        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            LogManager.i(TAG, "xyz-------onCompletion() call with: ");
            // Engine completion is forwarded to the CompletionListener, which is stored in
            // preparedListener.
            if (null != preparedListener) {
                preparedListener.onCompletion(SofaPlayer.this);
            }
        }

        @Override
        public void onSeekRealComplete(IMediaPlayer iMediaPlayer) {
            LogManager.i(TAG, "onSeekRealComplete");
            if (null != seekCompleteListener) {
                seekCompleteListener.onSeekRealComplete();
            }
        }

        @Override
        public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent, long bufferCount) {
            LogManager.i(TAG, "xyz-------onBufferingUpdate() call with: percent = " + percent + ", bytesPerSec = " + bufferCount);
            // The long rate is narrowed to int before it reaches the StateListener's onInfo.
            int bytesPerSec = (int) bufferCount;
            if (null != bufferingListener) {
                bufferingListener.onInfo(SofaPlayer.this, percent, bytesPerSec);
            }
        }

        @Override
        public void onStopped(IMediaPlayer iMediaPlayer) {

            LogManager.i("SofaPlayer多实例问题", "xyz-------onStopped() call with: sofaPlayer@" + SofaPlayer.this.hashCode() + ", sofaMediaPlayer@" + iMediaPlayer.hashCode());
            // Cleanup runs only if the engine still exists. In both cases the views and the stop
            // flag are reset afterwards.
            if (player != null) {

                // Detaching the engine callbacks first means no late engine event can reach this
                // object while it goes back to the pool.
                player.setOnStoppedListener(null);
                player.setOnPreparedListener(null);
                player.setOnCompletionListener(null);
                player.setOnBufferingUpdateListener(null);
                player.setOnSeekCompleteListener(null);
                player.setOnVideoSizeChangedListener(null);
                player.setOnErrorListener(null);
                player.setOnInfoListener(null);
                player.setOnPlayerStateChangedListener(null);
                player.setOnFirstVideoFrameRenderedListener(null);
                player.setOnDidNetworkListener(null);
                player.setOnVideoCodecCreatedListener(null);
                player.setOnAudioCodecCreatedListener(null);

                // Dropping the caller's listeners keeps a reused instance from firing callbacks
                // for an earlier playback.
                networkListener = null;
                videoSizeListener = null;
                completionListener = null;
                videoCodecListener = null;
                bufferingListener = null;
                positionListener = null;
                errorListener = null;
                cachingListener = null;
                preparedListener = null;
                firstFrameListener = null;
                seekCompleteListener = null;

                // Both the SurfaceView display and any TextureView Surface are unbound from the
                // engine.
                player.setDisplay(null);
                player.setSurface(null);

                // Returns this adapter to PlayerSelector, and only after all callbacks and
                // listeners above are cleared.
                PlayerSelector.getInstance().releasePlayer(SofaPlayer.this);
            } else {
                LogManager.e(TAG, "xyz-------onStopped(), mPlayer == null!");
            }
            surfaceView = null;
            textureView = null;

            // Reset last, so stop() and isAvailable treat the instance as free only once all
            // cleanup has finished.
            isStopping.set(false);
        }

        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            // Reads the engine monitor through player, which assumes destroy2 has not run yet.
            LogManager.i(TAG, "xyz-------onPrepared() call with: isHitDiskCache = " + player.syncMonitor().getIsHitDiskCache());

            if (null != completionListener) {
                completionListener.onPrepared(SofaPlayer.this);
            }
        }

        @Override
        public void onError(IMediaPlayer iMediaPlayer, int what, int extra) {
            LogManager.i(TAG, "xyz-------onError() call with: what = " + what + ", extra = " + extra + ", sofaMediaPlayer@" + iMediaPlayer.hashCode());
            // A what code of -10 stores true under IS_ERROR_DECODER_H265 in the app cache before
            // the error is forwarded.
            if(what == -10){
                CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(), "IS_ERROR_DECODER_H265", true);
            }

            if (null != errorListener) {
                // Only what is forwarded, and extra is dropped.
                errorListener.onError(SofaPlayer.this, what);
            }
        }

        @Override
        public void onInfo(IMediaPlayer iMediaPlayer, int extra1, int extra2, String obj) {
            // onInfo, onDidNetwork and onPlayerStateChanged only log. Byte counts reach callers
            // through the progress poll instead.
            LogManager.i(TAG, "xyz-------onInfo() call with: " + "extra1: " + extra1 + ", extra2: " + extra2 + ", info: " + (obj == null ? "null" : obj));
        }

        @Override
        public void onDidNetwork(IMediaPlayer iMediaPlayer, SofaMediaPlayerMonitor monitor) {
            LogManager.i(TAG, "xyz-------onDidNetwork() call with: byteCount = " + monitor.getByteCount() + ", networkInfo = " + monitor.getNetworkInfo());
        }

        @Override
        public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sar_num, int sar_den, float rotation, int sid) {
            // Only width and height are forwarded. Aspect ratio, rotation and sid are not used.
            if (null != videoSizeListener) {
                videoSizeListener.onInfo(SofaPlayer.this, width, height);
            }
        }

        @Override
        public void onPlayerStateChanged(IMediaPlayer iMediaPlayer, int old_state, int new_state) {
            LogManager.i(TAG, "xyz-------onPlayerStateChanged() call with: old_state = " + old_state + ", new_state = " + new_state);
        }


        @Override
        public void onFirstVideoFrameRendered(IMediaPlayer iMediaPlayer) {
            LogManager.i(TAG, "xyz-------onFirstVideoFrameRendered(), monitor: " + iMediaPlayer.syncMonitor().toString());

            if (null != firstFrameListener) {
                // The first-frame callback reports the decoder type that is actually in use.
                firstFrameListener.onUpdate(SofaPlayer.this, getDecoderType().getValue());
            }
        }


        @Override
        public void onBufferingStart(IMediaPlayer iMediaPlayer, int i, long delay) {
            LogManager.i(TAG, "xyz-------onBufferingStart() call with: ");
            // Buffering start calls the StateListener's onStop, and buffering end calls onStart,
            // so callers see playback as stopped while the engine buffers.
            if (null != bufferingListener) {
                bufferingListener.onStop(SofaPlayer.this);
            }
        }

        @Override
        public void onBufferingEnd(IMediaPlayer iMediaPlayer) {

            LogManager.i(TAG, "xyz-------onBufferingEnd() call with: ");

            if (null != bufferingListener) {
                bufferingListener.onStart(SofaPlayer.this);
            }
        }

        @Override
        public void onSeekComplete(IMediaPlayer iMediaPlayer) {

            // Only the real-completion callback above notifies seekCompleteListener, so this one
            // only logs.
            LogManager.i(TAG, "xyz-------onSeekComplete() call with: ");
        }

        @Override
        public void onVideoCodecCreated(IMediaPlayer iMediaPlayer) {
            SofaMediaPlayerMonitor monitor = iMediaPlayer.syncMonitor();
            LogManager.i(TAG, "xyz-------onVideoCodecCreated() call with: getVideoCodecInfo = " + monitor.getVideoCodecInfo() + ", getVideoCodecInfoAsTea = " + monitor
                    .getVideoCodecInfoAsTea());
            int vdecType = monitor.getVdecType();

            // Unlike getDecoderType, this maps only 2 to hardware and every other value, including
            // unknown ones, to software.
            DecoderType returnValue = vdecType == 2 ? DecoderType.DECODER_TYPE_HARDWARE : DecoderType.DECODER_TYPE_SOFTWARE;
            int decoderTypeValue = returnValue.getValue();
            if (null != videoCodecListener) {
                videoCodecListener.onDetail(SofaPlayer.this, decoderTypeValue, monitor.getVideoCodecInfo(), monitor.getVideoCodecInfoAsTea());
            }
        }

        @Override
        public void onAudioCodecCreated(IMediaPlayer iMediaPlayer) {
            // Audio codec creation is logged and forwarded to no listener.
            LogManager.i(TAG, "xyz-------onAudioCodecCreated() call with: ");
        }
    }

}
