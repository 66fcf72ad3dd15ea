package adplayer

import ad.Player
import app.media3.AdBundle

/**
 * A player that plays ads: the player core's controls plus the ad slot's calls, each for the ad
 * that its [AdBundle] names (preload, show, count-down, mute, stop, release).
 */
interface AdPlayer : Player {
    fun preloadAds(businessId: String?, adBundle: AdBundle?): Boolean

    fun showAd(businessId: String?, adBundle: AdBundle?): Boolean

    fun allowRequestAd(adBundle: AdBundle?): Boolean

    fun isAdReady(adBundle: AdBundle?): Boolean

    fun pauseAd(adBundle: AdBundle?, autoPaused: Boolean)

    fun pauseAdCountDown(adBundle: AdBundle?)

    fun continueAdCountDown(adBundle: AdBundle?)

    fun setAdMute(adBundle: AdBundle?, mute: Boolean)

    fun getAdCurrentPosition(adBundle: AdBundle?): Long

    fun getAdVideoDuration(adBundle: AdBundle?): Long

    fun clearAdListener(adBundle: AdBundle?)

    fun stopAdPlayback(adBundle: AdBundle?)

    fun releaseAd(adBundle: AdBundle?)
}
