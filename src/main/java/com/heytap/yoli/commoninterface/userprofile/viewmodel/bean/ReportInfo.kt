package com.heytap.yoli.commoninterface.userprofile.viewmodel.bean

import java.io.Serializable

/**
 * One reason of a report: the text shown, the id sent to the server (reportId for content
 * reports, statId for ad feedback) and whether the user ticked it.
 */
class ReportInfo(var reportText: String?) : Serializable {
    var reportId: Int = 0
    var statId: String? = null
    var isChecked: Boolean = false

    constructor(reportText: String?, reportId: Int) : this(reportText) {
        this.reportId = reportId
    }

    constructor(reportText: String?, statId: String?) : this(reportText) {
        this.statId = statId
    }
}
