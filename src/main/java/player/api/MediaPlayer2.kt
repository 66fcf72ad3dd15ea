/*
 * Describes a player shared by several businesses. Many setters take a nullable player id
 * alongside the value they set. Playback starts through playItem, playWithView or startPlayback.
 * play and resume both end in startPlayback with autoPlay false, and pause() forwards to
 * pause(autoPaused = false). Listeners, video surfaces, containers, a renderer and a play queue
 * all attach to this same player.
 */
package player.api

import android.view.SurfaceView
import android.view.TextureView
import android.view.ViewGroup
import android.view.Surface
import com.heytap.browser.player.common.IPlayTracer
import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import app.media3.DlnaPreparedBean
import listener.CacheManager

interface MediaPlayer2 {
    val bufferedPosition: Long
    fun playItem(playerId: String, playable: Playable, bookmark: Long, startPlay: Boolean = false)
    val currentPosition: Long
    val definitionList: List<PlayerDefinitionEntity>?
    val duration: Long
    fun addAdPlayerListener(listener: IAdPlayerListener)
    fun addPlayerListener(listener: PlayerListener2)
    fun removeAdPlayerListener(listener: IAdPlayerListener)
    fun getPlaySpeedFor(playerId: String?): Float
    fun setPlaySpeedFor(playerId: String?, speed: Float)
    val playSpeedList: FloatArray?
    fun getControllerFor(playable: Playable?): TrackerCallback? = null
    fun setDefinitionFor(playerId: String?, index: Int)
    fun setScaleModeFor(playerId: String?, scaleMode: Int)
    val lastPosition: Long
    fun seekTo(position: Long)
    fun setPlayerView(playerView: PlayerContainer?)
    /**
     * Passes autoPlay = false, marking a start that was not automatic; the empty default id is
     * forwarded unchanged.
     */
    fun play(playerId: String = "") = startPlayback(autoPlay = false, playerId)
    /** Resumes a paused player as a user's play does. */
    fun resume() = play(playerId.orEmpty())
    fun setRepeatModeFor(playerId: String?, repeatMode: Int)
    val state: Int
    fun getBufferPercent(): Int
    fun getStats(): CacheManager?
    fun setVideoSurface(surface: Surface?)
    fun setVideoSurfaceView(videoSurfaceView: SurfaceView?)
    fun clearVideoSurfaceView(videoSurfaceView: SurfaceView?)
    fun setVideoTextureView(videoTextureView: TextureView?)
    fun clearVideoTextureView(videoTextureView: TextureView?)
    fun clearVideoSurface()
    val playerId: String?
    /** The business id the player now plays for. */
    fun getPlayerId2(): String? = playerId
    /** The business id the player now plays for, as the minors film screen reads it ("bus_fs" for the film player). */
    val playType: String? get() = playerId
    /** Sets the repeat mode kept for business id busId; the live player follows when it plays for busId. */
    fun setPlayDefinition(busId: String?, mode: Int) = setRepeatModeFor(busId, mode)
    val playable: Playable?
    val playerType: Int
    fun getPlayerView(): PlayerContainer?
    fun setDefinitionListener(listener: DefinitionListener) {}
    val repeatMode: Int
    val volume: Float
    fun setVolumeFor(playerId: String?, volume: Float)
    /**
     * Unless overridden, a player reports itself not paused, ready and not in the background.
     */
    fun isPaused(): Boolean = false
    /** Prepared (1), playing (2) or paused (3), as the player manager reports its state. */
    fun isActive(): Boolean = state == 1 || state == 2 || state == 3

    /**
     * 暂停播放。
     */
    fun pause(autoPaused: Boolean)
    /**
     * A plain pause counts as not automatic, the same as calling pause(autoPaused = false).
     */
    fun pause() {
        pause(autoPaused = false)
    }

    fun isReady(): Boolean = true
    fun startPlayback(autoPlay: Boolean, playerId: String = "")

    fun isBackground(): Boolean = false
    fun release()
    fun setPlayTracer(videoPlayerVisitor: IPlayTracer?) {}
    fun removePlayerListener(playerListener: PlayerListener2)

    fun cancelPlayback()
    fun resetPlayer()
    fun replay()
    fun setPlayerListener(videoPlayerListener: TrackerCallback?)
    fun setPlayerCallback(callback: PlaybackFactory)
    fun stop()

    fun bindContainer(viewGroup: ViewGroup?)
    fun unbindContainer(viewGroup: ViewGroup?)
    fun onDlnaPrepared(dlnaPreparedBean: DlnaPreparedBean) {}
    /**
     * Works like playItem but also takes the container to render into. Because container follows
     * the defaulted startPlay, a caller that leaves out startPlay must pass container by name.
     */
    fun playWithView(
        playerId: String,
        playable: Playable,
        bookmark: Long,
        startPlay: Boolean = false,
        container: PlayerContainer
    )

    /**
     * Defaults to 0 for a player that keeps no index.
     */
    val playingIndex: Int
        get() = 0
    val renderer: ViewBinder?
    val playQueue: PlayQueue
    val playSpeed: Float

    fun onContainerSizeChange() {}

    fun onActivityStop() {}

    fun onActivityStart(auto: Boolean) {}
}
