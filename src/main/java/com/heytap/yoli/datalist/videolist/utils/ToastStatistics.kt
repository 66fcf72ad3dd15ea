/*
 * Reports a ModelStat event tagged with toastType, built on the application context with fixed
 * module and event ids.
 */
package com.heytap.yoli.datalist.videolist.utils

import app.AppContextHolder
import com.heytap.yoli.component.statistic_api.stat.ModelStat

fun reportToastShown(toastType: String) {
    ModelStat.createModule(AppContextHolder.getInstance().getAppContext(), "10002", "")
        .setEventId("20210026")
        .put("toastType", toastType)
        .report()
}
