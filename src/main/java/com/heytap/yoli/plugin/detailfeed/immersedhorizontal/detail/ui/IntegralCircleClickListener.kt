/*
 * Reports a statistics event when a circle is clicked, built with
 * FeedsStatisticsHelper.fillCommonStatistics and sent through report.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui

import com.heytap.mid_kit.common.taskcenter.awards.OnCircleClickListener
import com.heytap.yoli.component.stat.report
import feeds.stat.FeedsStatisticsHelper

internal class IntegralCircleClickListener : OnCircleClickListener {
    override fun onCircleClick(appId: String?) {

        // The same label string fills two argument slots, and appId is passed through unchanged,
        // even when it is null.
        FeedsStatisticsHelper.fillCommonStatistics(
            null,
            "integral_time_icon",
            null,
            null,
            null,
            -1,
            null,
            "integral_time_icon",
            null,
            null,
            null,
            appId,
            null
        ).report()
    }
}
