/*
 * Sends a statistics report when the timer circle is clicked. The integral_time_icon tag fills two
 * fields and the click duration is passed along. Every other field is null, except the -1.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import com.heytap.mid_kit.common.taskcenter.awards.OnCircleClickListener
import com.heytap.yoli.component.stat.ContentStatBuilder

import feeds.stat.FeedsStatisticsHelper

class IntegralCircleClickHandler : OnCircleClickListener {
    override fun onCircleClick(duration: String?) {
        FeedsStatisticsHelper.fillCommonStatistics(null, "integral_time_icon", null, null, null, -1, null, "integral_time_icon", null, null, null, duration, null).report()
    }
}
