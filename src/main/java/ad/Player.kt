package ad

import android.view.ViewGroup
import adinfo.AdInfo
import adinfo.AdView
import app.media3.AdBundle
import app.media3.DlnaPreparedBean
import com.heytap.browser.player.common.IPlayTracer
import com.heytap.browser.player.common.ad.IAdPlayerListener
import listener.CacheManager
import player.api.DefinitionListener
import player.api.MediaPlayer2
import player.api.PlayQueue
import player.api.Playable
import player.api.PlaybackFactory
import player.api.PlayerContainer
import player.api.TrackerCallback
import player.api.ViewBinder

/**
 * A player of the player core (BasePlayer2 holds its common defaults): a [MediaPlayer2] whose
 * players (AdPlayerImpl, the app's ad player, and AdPlayerManagerImpl) name several of its calls
 * differently; each such MediaPlayer2 call hands on to the name here. It adds the ad hooks of an ad
 * slot handed over as an [AdBundle], which default to a player that has no ad: nothing loaded or
 * playing, no view, no length.
 */
interface Player : MediaPlayer2 {
    /** Players that are ready once built need nothing here. */
    fun initialize() {}

    fun play(businessId: String, playable: Playable, positionMs: Long, autoStart: Boolean)

    override fun playItem(playerId: String, playable: Playable, bookmark: Long, startPlay: Boolean) =
        play(playerId, playable, bookmark, startPlay)

    fun playInView(businessId: String, playable: Playable, positionMs: Long, autoStart: Boolean, view: PlayerContainer)

    override fun playWithView(playerId: String, playable: Playable, bookmark: Long, startPlay: Boolean, container: PlayerContainer) =
        playInView(playerId, playable, bookmark, startPlay, container)

    /** A player that does not play by itself (the ad player manager) ignores these. */
    override fun startPlayback(autoPlay: Boolean, playerId: String) {}

    override fun cancelPlayback() {}

    override fun setRepeatModeFor(playerId: String?, repeatMode: Int) {}

    /** Gives the view back. */
    override fun resetPlayer() = setPlayerView(null)

    fun isSeeking(): Boolean = false

    /** The last position the player reported. */
    fun getCurrentPosition2(): Long

    override val lastPosition: Long get() = getCurrentPosition2()

    fun setVolume(businessId: String?, volume: Float)

    override fun setVolumeFor(playerId: String?, volume: Float) = setVolume(playerId, volume)

    /** Players without scale modes ignore it. */
    fun setScaleMode(businessId: String?, index: Int) {}

    override fun setScaleModeFor(playerId: String?, scaleMode: Int) = setScaleMode(playerId, scaleMode)

    /** Players that are always enabled ignore it. */
    fun setPlayerEnabled(enabled: Boolean, playerId: String) {}

    fun getPlaySpeedOf(key: String?): Float

    override fun getPlaySpeedFor(playerId: String?): Float = getPlaySpeedOf(playerId)

    fun setPlaySpeedOf(key: String?, speed: Float)

    override fun setPlaySpeedFor(playerId: String?, speed: Float) = setPlaySpeedOf(playerId, speed)

    fun addDefinitionListener(listener: DefinitionListener) {}

    override fun setDefinitionListener(listener: DefinitionListener) = addDefinitionListener(listener)

    fun setTrack(key: String?, index: Int)

    override fun setDefinitionFor(playerId: String?, index: Int) = setTrack(playerId, index)

    fun setPlayAudioTrack(key: String?, index: Int)

    fun getPlayerInfo(): PlayQueue

    override val playQueue: PlayQueue get() = getPlayerInfo()

    fun getCacheManager(): CacheManager?

    override fun getStats(): CacheManager? = getCacheManager()

    fun getViewBinder(): ViewBinder?

    override val renderer: ViewBinder? get() = getViewBinder()

    fun setPolicy(policy: PlaybackFactory)

    override fun setPlayerCallback(callback: PlaybackFactory) = setPolicy(callback)

    fun attachTo(container: ViewGroup?)

    override fun bindContainer(viewGroup: ViewGroup?) = attachTo(viewGroup)

    fun detachView(container: ViewGroup?)

    override fun unbindContainer(viewGroup: ViewGroup?) = detachView(viewGroup)

    fun setTrackerCallback(callback: TrackerCallback?)

    override fun setPlayerListener(videoPlayerListener: TrackerCallback?) = setTrackerCallback(videoPlayerListener)

    fun getTrackerCallback(playable: Playable?): TrackerCallback? = null

    override fun getControllerFor(playable: Playable?): TrackerCallback? = getTrackerCallback(playable)

    fun setTracer(tracer: IPlayTracer?) {}

    override fun setPlayTracer(videoPlayerVisitor: IPlayTracer?) = setTracer(videoPlayerVisitor)

    fun castTo(bean: DlnaPreparedBean) {}

    override fun onDlnaPrepared(dlnaPreparedBean: DlnaPreparedBean) = castTo(dlnaPreparedBean)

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
