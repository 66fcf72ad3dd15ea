/*
 * Reports xlog-related statistics events through the StatReporter2 base class. Each public method
 * first stores the position type as the pageID parameter, adds any custom fields, and then fires
 * its own fixed event ID pair.
 */
package com.heytap.yoli.log.utils

import app.stat.StatisticsPageTracker
import com.heytap.yoli.component.stat.StatReporter2

class XlogStatReporter : StatReporter2(), StatisticsPageTracker.PageMarker {
    fun reportResult(positionType: String, result: String, failReason: String? = null) {
        setPageId(positionType);
        setCustomField("result", result)
        // failReason is sent only when it is given, so success reports leave the field out.
        if (failReason != null) {
            setCustomField("failReason", failReason)
        }
        reportEvent("10011", "24071101")
    }

    fun reportPosition(positionType: String) {
        setPageId(positionType)
        reportEvent("10001", "20180006")
    }

    private fun setPageId(pageId: String) {
        putParam("pageID", pageId)
    }

    private fun setCustomField(key: String, value: String) {
        putParam(key, value)
    }
}
