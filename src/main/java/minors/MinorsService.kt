/*
 * Answers minors-mode queries. An activity counts as restricted only when it is a
 * MinorsModeFilmActivity, and it needs verification when restricted or flagged by the search
 * service. Saving a mode only reports the switch to statistics.
 */
package minors

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.minors.player.statistic.LongVideoStatistic
import com.heytap.minors.player.ui.MinorsModeFilmActivity
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService
import com.heytap.yoli.component.utils.ResourceUtils
import minors.MinorsModeStore
import com.heytap.yoli.minors_mode.R

@Route(path = "/Minors/mode")
class MinorsService : IMinorsService {
    init {
        YoliLog.debug("MinorsServiceImp", "init")
    }

    override fun init(context: Context) {
        super.init(context)
    }

    override fun isMinorsRestricted(activity: Activity): Boolean {
        return activity is MinorsModeFilmActivity
    }

    override fun needsMinorsVerify(activity: Activity): Boolean {
        // The || short-circuits, so the search service is looked up only for activities that are
        // not already restricted.
        return isMinorsRestricted(activity) || ServiceRouter.getService(ISearchService::class.java).isMinorsFilterActivity(activity)
    }

    override fun saveMinorsMode(mode: String) {
        LongVideoStatistic().reportModeSwitch(mode)
    }

    override fun getMinorsStatus(): Int {
        // A null or unlisted age matches nothing and yields 0. For a repeated entry, indexOfLast
        // takes the later one, so matches at positions 0 and 2 give 3.
        val age: String? = MinorsModeStore.age
        // 1-based position of the stored age in the age array, 0 if absent
        return ResourceUtils.getStringArray2(R.array.age_in).indexOfLast {
            it == age
        } + 1
    }

}
