/*
 * Records page statistics for plain activities: onCreate takes the last tracked page or a default
 * one, trims its parent chain and reports a resume to StatisticsPageTracker, and onDestroy reports
 * destruction.
 */
package com.heytap.yoli.component.app

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.stat.StatisticsPageTracker
import com.heytap.yoli.component.stat.DebugTrackManager

/**
 *Description: 一些临时用于统计页面打点信息的Activity
 *
 */
open class TempPageStatisticsActivity : FragmentActivity() {

    private var trackPage: StatisticsPageTracker.TrackPage? = null

    fun getTrackPage(): StatisticsPageTracker.TrackPage? {
        // Hands out the result of copy() rather than the stored instance.
        return trackPage?.copy()
    }

    private fun initPageStatistics() {
        trackPage = StatisticsPageTracker.getLastTrackPage()
            ?: StatisticsPageTracker.TrackPage(null, "8002", "-1", "-1", "-1")
        // Clears the great-grandparent link, so the kept chain stops at the grandparent.
        trackPage?.parent?.parent?.parent = null
        // The resume is reported from onCreate, so it happens once per creation.
        StatisticsPageTracker.onActivityResumed(this)
        DebugTrackManager.printIfDebugEnabled("TempPageStatisticsActivity create")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPageStatistics()
    }

    public override fun onDestroy() {
        // Reported before super.onDestroy runs.
        StatisticsPageTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

}
