package app.ad4

import com.heytap.common.ad.api.IAldaNorView
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.view.baseadview.prepatch.BaseLongVideoExposeAldaNorView
import com.heytap.common.ad.stat.YoliAdStatReporter

/**
 * Play statistics of the long-video patch ad views that the ad layer and the pre-roll controller
 * create. As the callers use them, [reportAldaNorStart] is sent when the ad video starts rendering
 * and [reportAldaNorEnd] when it completes or stops.
 */
object AldaNorStats {

    /**
     * Sent on completion or stop of the ad video: reports the ad's play stop.
     */
    @JvmStatic
    fun reportAldaNorEnd(adView: IAldaNorView<*>?) {
        val view = adView as? BaseLongVideoExposeAldaNorView<*> ?: return
        val ad = view.getAd() as? AldaNorInfo ?: return
        val statistic = view.mAdVideoStatistic ?: return
        view.mLongVideoAdPlayerView?.player?.let { statistic.currentPlayState = it.state }
        YoliAdStatReporter.statAdVideoStop(statistic, ad, view.mAdStatInfo)
    }

    /**
     * Sent once when the ad video starts rendering: reports the ad's play start.
     */
    @JvmStatic
    fun reportAldaNorStart(adView: IAldaNorView<*>?) {
        val view = adView as? BaseLongVideoExposeAldaNorView<*> ?: return
        val ad = view.getAd() as? AldaNorInfo ?: return
        val statistic = view.mAdVideoStatistic ?: return
        YoliAdStatReporter.statAdVideoStartPlay(statistic, ad, view.mAdStatInfo)
    }
}
