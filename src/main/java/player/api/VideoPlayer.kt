/*
 * Describes a single video player whose calls take no business id, unlike MediaPlayer2. A source
 * is given through setPlayInfo or setDataSource, or loaded through the inherited VideoLoader
 * calls. play and pause() forward to startPlayback(false) and pause(false). The surface, view,
 * container, background and lifecycle hooks all default to doing nothing, so an implementation
 * overrides only what it supports.
 */
package player.api

import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.ViewGroup
import app.media3.PlayInfo2
import com.heytap.browser.player.common.IPlayTracer
import com.heytap.browser.player.common.PlayerConfig
import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.browser.player.common.model.PlayerDefinitionEntity

interface VideoPlayer : VideoLoader {
    /**
     * Does nothing by default; switchResolution below has the same no-op default.
     */
    fun setDefinitionIndex(index: Int) {}

    fun setDataSource(res: PlayInfo2, fallbackHost: String?) {}

    fun setPlayInfo(info: PlayInfo2?, config: PlayerConfig?)
    /**
     * 视频链接相关信息
     */
    val videoInfo: VideoInfo2?
        get() = null
    val videoSize: Long
        get() = 0L

    /**
     * 播放器状态
     */
    fun getState(): Int

    fun prepare() {}

    fun refresh() {}

    /**
     * 播放的是指定的 info 对象？
     *
     * @param info
     * @return
     */
    fun isCurrentSource(info: PlayInfo2?): Boolean = false

    // Default speed choices offered to the user.
    val playSpeedList: FloatArray
        get() = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

    /**
     * 暂停播放。
     */
    fun pause() {
        pause(false)
    }

    fun pause(autoPaused: Boolean)

    fun isPlaying(): Boolean = false

    fun onActivityStop() {}
    fun onActivityStart(auto: Boolean) {}
    fun onContainerSizeChange() {}

    /**
     * Starts with autoPlay false, marking the start as a non-automatic one.
     */
    fun play(){
        startPlayback(false)
    }

    fun startPlayback(autoPlay: Boolean)

    fun setBackground(background: Boolean) {}

    /**
     * 释放 VideoPlayer。
     */
    fun release()

    fun setPlayStateListener(listener: PlayIdListener?)

    fun stop()

    /**
     * 跳到某个位置进行播放。
     *
     * @param position
     */
    fun seekTo(position: Long)

    fun setVideoSurface(surface: Surface?) {}
    fun setVideoSurfaceView(videoSurfaceView: SurfaceView?) {}
    fun clearVideoSurfaceView(videoSurfaceView: SurfaceView?) {}

    fun setVideoTextureView(videoTextureView: TextureView?) {}
    fun clearVideoTextureView(videoTextureView: TextureView?) {}

    fun clearVideoSurface() {}

    fun bindContainer(viewGroup: ViewGroup?) {}
    fun unbindContainer(viewGroup: ViewGroup?) {}

    /**
     * Reports no ad playing unless an implementation overrides it.
     */
    fun isAdPlaying(): Boolean = false
    fun getCurrentPosition(): Long
    fun setPlayerListener(tracker: TrackerCallback?)
    fun setPlayTracer(videoPlayerVisitor: IPlayTracer?) {}
    fun setAdPlayerListener(listener: IAdPlayerListener?) {}
    fun getDuration(): Long
    fun getBufferPercent(): Int = 0
    fun getBufferedPosition(): Long
    fun getRepeatMode(): Int = 0

    fun setRepeatMode(repeatMode: Int)

    fun setVolume(volume: Float)
    fun getVolume(): Float
    fun getPlaySpeed(): Float
    fun setPlaySpeed(speed: Float)
    /**
     * The return type is a non-null list; by default it is empty, so a player without definitions
     * offers none.
     */
    fun getDefinitionList(): List<PlayerDefinitionEntity> = emptyList()


    /**
     * @return The currently selected resolution level.
     */
    fun getCurrentDefinition(): Int
    /**
     * The default does nothing, so the listener is never called unless an implementation overrides
     * this.
     */
    fun setDefinitionListener(listener: DefinitionListener) {}
    val renderer: ViewBinder?
        get() = null
    val playingIndex: Int
        get() = 0
    fun switchResolution(index: Int) {}
}
