/*
 * Keeps the data for reporting a comment in process-wide fields of ReportPage: saveReportPageData
 * overwrites all three at once and clearReportPageData resets them to null, so readers see only
 * what the last save left until a clear.
 */
package com.heytap.unified.comment.base.common.utils

import com.heytap.unified.comment.base.common.BaseParam

/**
 * 转码页面状态清理帮助类
 *
 */
object ActivityStateHelper {
    fun clearReportPageData() {
        ReportPage.targetCommentInfo = null
        ReportPage.otherInfo = null
        ReportPage.baseParam = null
    }

    fun saveReportPageData(
        targetCommentInfo: MutableMap<String, String>?,
        otherInfo: Any?,
        baseParam: BaseParam?
    ) {
        ReportPage.targetCommentInfo = targetCommentInfo
        ReportPage.otherInfo = otherInfo
        ReportPage.baseParam = baseParam
    }

    /**
     * 评论举报所需信息
     *
     */
    object ReportPage {
        /**
         * 评论举报需要的Map
         */
        var targetCommentInfo: MutableMap<String, String>? = null

        /**
         * 评论举报所需的额外信息
         */
        var otherInfo: Any? = null

        /**
         * 评论举报所需的基础参数
         */
        var baseParam: BaseParam? = null
    }
}
