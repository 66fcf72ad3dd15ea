/*
 * Builds the list of report reasons shown to the user from a string array resource. The resource
 * is read once on first use and then reused, and each call returns a new list that wraps every
 * string in a DanMuReportReason.
 */
package com.heytap.yoli.danmu.utils

import app.AppContextHolder
import com.heytap.yoli.danmu.R
import com.heytap.yoli.danmu.bean.DanMuReportReason

object DanMuReportHelper {
    private val reasonArrayLazy = lazy {
        AppContextHolder.getInstance().getContext().resources.getStringArray(R.array.arr_dan_mu_report)
    }

    fun getReportReasons(): MutableList<DanMuReportReason?> {
        val dataList: MutableList<DanMuReportReason?> = ArrayList()
        for (reason in reasonArray) {
            dataList.add(DanMuReportReason(reason))
        }
        return dataList
    }

    private val reasonArray: Array<String>
        get() = reasonArrayLazy.value
}
