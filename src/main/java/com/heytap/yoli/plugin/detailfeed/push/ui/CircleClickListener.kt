/*
 * Click listener that builds the common feed statistics with the "integral_time_icon" tag in two
 * slots and the clicked value, which may be null, then reports it.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import com.heytap.mid_kit.common.taskcenter.awards.OnCircleClickListener
import com.heytap.yoli.component.stat.report
import feeds.stat.FeedsStatisticsHelper

class CircleClickListener : OnCircleClickListener {
    override fun onCircleClick(value: String?) {
        val contentStatBuild = FeedsStatisticsHelper.fillCommonStatistics(
            null, "integral_time_icon", null, null, null, -1, null,
            "integral_time_icon", null, null, null, value, null
        )

        contentStatBuild.report()
    }
}
