package ad

import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.ViewGroup
import adinfo.AdInfo
import adinfo.AdView
import app.media3.AdBundle
import app.media3.DlnaPreparedBean
import com.heytap.browser.player.common.IPlayTracer
import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import listener.CacheManager
import player.api.DefinitionListener
import player.api.PlayQueue
import player.api.Playable
import player.api.PlaybackFactory
import player.api.PlayerContainer
import player.api.PlayerListener2
import player.api.TrackerCallback
import player.api.ViewBinder

/**
 * A player of the player core (BasePlayer2 holds its common defaults): playback by business id,
 * its views and surfaces, listeners, and the ad hooks of an ad slot handed over as an [AdBundle].
 * The ad hooks default to a player that has no ad: nothing loaded or playing, no view, no length.
 */
interface Player {
    fun initialize()

    fun getPlayerId(): String?

    fun getState(): Int

    fun play(businessId: String, playable: Playable, positionMs: Long, autoStart: Boolean)

    fun playInView(businessId: String, playable: Playable, positionMs: Long, autoStart: Boolean, view: PlayerContainer)

    fun resume()

    fun pause(autoPaused: Boolean)

    fun stop()

    fun replay()

    fun release()

    fun seekTo(position: Long)

    fun isSeeking(): Boolean = false

    fun getPlayable(): Playable?

    fun getDuration(): Long

    fun getCurrentPosition(): Long

    /** The last position the player reported. */
    fun getCurrentPosition2(): Long

    fun getBufferedPosition(): Long

    fun getBufferPercent(): Int

    fun getVolume(): Float

    fun setVolume(businessId: String?, volume: Float)

    fun setScaleMode(businessId: String?, index: Int)

    fun setPlayerEnabled(enabled: Boolean, playerId: String)

    fun getPlayerType(): Int

    fun getRepeatMode(): Int

    fun getPlaySpeed(): Float

    fun getPlaySpeedList(): FloatArray?

    fun getPlaySpeedOf(key: String?): Float

    fun setPlaySpeedOf(key: String?, speed: Float)

    fun getDefinitionList(): MutableList<PlayerDefinitionEntity>?

    fun addDefinitionListener(listener: DefinitionListener) {}

    fun setTrack(key: String?, index: Int)

    fun setPlayAudioTrack(key: String?, index: Int)

    fun getPlayerInfo(): PlayQueue

    fun getCacheManager(): CacheManager?

    fun getViewBinder(): ViewBinder?

    fun setPolicy(policy: PlaybackFactory)

    fun getPlayerView(): PlayerContainer?

    fun setPlayerView(playerView: PlayerContainer?)

    fun attachTo(container: ViewGroup?)

    fun detachView(container: ViewGroup?)

    fun setVideoSurface(surface: Surface?)

    fun setVideoSurfaceView(surfaceView: SurfaceView?)

    fun clearVideoSurfaceView(surfaceView: SurfaceView?)

    fun setVideoTextureView(textureView: TextureView?)

    fun clearVideoTextureView(textureView: TextureView?)

    fun clearVideoSurface()

    fun addPlayerListener(listener: PlayerListener2)

    fun removePlayerListener(listener: PlayerListener2)

    fun addAdPlayerListener(listener: IAdPlayerListener)

    fun removeAdPlayerListener(listener: IAdPlayerListener)

    fun setTrackerCallback(callback: TrackerCallback?)

    fun getTrackerCallback(playable: Playable?): TrackerCallback? = null

    fun setTracer(tracer: IPlayTracer?) {}

    fun castTo(bean: DlnaPreparedBean) {}

    fun onContainerSizeChange() {}

    fun onActivityStart(restarted: Boolean) {}

    fun onActivityStop() {}

    fun loadAd(adBundle: AdBundle?) {}

    fun prepareAd(adBundle: AdBundle?) {}

    fun startAd(adBundle: AdBundle?, listener: IAdPlayerListener) {}

    fun playAdAt(adBundle: AdBundle?, index: Int, autoPlay: Boolean, positionMs: Long?) {}

    fun pauseAd(adBundle: AdBundle?) {}

    fun resumeAd(adBundle: AdBundle?) {}

    fun setAdPaused(adBundle: AdBundle?, paused: Boolean) {
        if (paused) pauseAd(adBundle) else resumeAd(adBundle)
    }

    fun stopAd(adBundle: AdBundle?) {}

    fun clearAd(adBundle: AdBundle?) {}

    fun seekAdTo(adBundle: AdBundle?, position: Long) {}

    fun setAdMuted(adBundle: AdBundle?, muted: Boolean) {}

    fun isAdLoaded(adBundle: AdBundle?): Boolean = false

    fun isAdPrepared(adBundle: AdBundle?): Boolean = false

    fun isAdPlaying(adBundle: AdBundle?): Boolean = false

    fun isAdEnabled(key: String?, adBundle: AdBundle?): Boolean = false

    fun canSwitchAd(key: String?, adBundle: AdBundle?): Boolean = false

    fun isInAd(): Boolean = false

    fun isAdCompleted(): Boolean = false

    /** The index of the ad that is playing, -1 when none. */
    fun getAdIndex(): Int = -1

    fun getAdView(adBundle: AdBundle?): AdView? = null

    fun getAdInfo(adBundle: AdBundle?): AdInfo? = null

    fun getAdDuration(adBundle: AdBundle?): Long = 0

    fun getAdLength(adBundle: AdBundle?): Long = getAdDuration(adBundle)

    fun getAdPosition(adBundle: AdBundle?): Long = 0
}
