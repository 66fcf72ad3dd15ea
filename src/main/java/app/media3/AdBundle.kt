package app.media3

import adinfo.AdRequestInfo
import adinfo.AdStatInfo
import player.api.AdUnit
import java.lang.ref.WeakReference

/**
 * What a player ad (a patch shown around the video) is requested and shown with: the page and
 * the view the ad goes into (held weakly, so a cached bundle does not keep the page alive), the ad
 * site, the video, the ad request and its statistics.
 *
 * @param adPatchLevel the patch type, handed to the ad view as its ad type
 * @param playTime the play time the ad belongs to (-1 when none)
 * @param intervalMillis the minimum period between two requests; -1 turns the period check off
 */
class AdBundle @JvmOverloads constructor(
    val context: WeakReference<*>,
    rootView: WeakReference<*>,
    adPatchShortSite: AdUnit?,
    val videoDetailBean: Any? = null,
    adPatchLevel: Long = 0L,
    playTime: Long = -1L,
    val containerLayoutId: Int = 0,
    aldaNorStatInfo: AdStatInfo? = null,
    backAldaNorRequestBean: AdRequestInfo? = null,
    val intervalMillis: Long = -1L
) {
    /** The view the ad is added to. */
    val container: WeakReference<*> = rootView

    /** The ad site (which slot of which page). */
    @get:JvmName("adUnitValue")
    val adUnit: AdUnit? = adPatchShortSite

    val statInfo: AdStatInfo? = aldaNorStatInfo

    val requestInfo: AdRequestInfo? = backAldaNorRequestBean

    val adType: Int = adPatchLevel.toInt()

    val timestamp: Long = playTime

    fun getAdUnit(): AdUnit? = adUnit

    /** The request the player turns into the ad to show. */
    fun getAdData(): AdRequestInfo? = requestInfo
}
