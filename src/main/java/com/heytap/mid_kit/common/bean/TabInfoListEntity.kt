/*
 * Adds a nullable tab info list, null until assigned, to AppUsageStatsUtils.
 */
package com.heytap.mid_kit.common.bean

import base.AppUsageStatsUtils

import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo

class TabInfoListEntity : AppUsageStatsUtils() {
    var tabInfoList: List<TabInfo>? = null
}
