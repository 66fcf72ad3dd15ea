package com.heytap.yoli.plugin.detailfeed.userprofile.bean

import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.ReportInfo
import java.io.Serializable

/**
 * The rows of the report page in order: the title row first, then the reasons to choose from, and
 * the description row last. Stays null until the page has built its rows.
 */
class ReportInfoListWrap : Serializable {
    var list: List<ReportInfo>? = null
}
