/*
 * Adapts user-center statistics callbacks into ModelStat.report calls.
 */
package com.heytap.yoli.init

import com.heytap.usercenter.accountsdk.UCIStatisticsDispatcher
import com.heytap.yoli.component.statistic_api.stat.ModelStat

/**
 * 个人中心统计转发器：将UC SDK的统计事件转发到ModelStat进行上报
 */
class UcStatisticsForwarder : UCIStatisticsDispatcher {
    override fun onStatistics(
        systemId: String,
        eventGroup: String?,
        eventId: String?,
        params: MutableMap<String, String>?
    ) {
        // systemId must parse as a decimal Long. "1001" becomes 1001L, while a non-numeric value
        // throws NumberFormatException out of the callback.
        ModelStat.report(systemId.toLong(), eventGroup, eventId, params)
    }
}
