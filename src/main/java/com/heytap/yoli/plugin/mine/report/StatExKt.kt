/*
 * Reports a pursuit-entrance event by setting positionType on the caller's builder, which is
 * changed in place, and choosing the event id from isAddClick.
 */
package com.heytap.yoli.plugin.mine.report

import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.stat.StatReporter2

fun reportZhui(statisticsPage: ContentStatBuilder, isAddClick: Boolean) {
    statisticsPage.put("positionType", "pursuit_entrance")
    StatReporter2.reportEvent(
        statisticsPage,
        "10001",
        if (isAddClick) "20180006" else "20180007"
    )
}
