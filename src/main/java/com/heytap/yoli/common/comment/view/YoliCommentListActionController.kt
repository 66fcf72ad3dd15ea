/*
 * Holds the report extra in its own private field: setReportExtra stores any value and
 * getReportExtra returns it. setEntity routes a content entity through setReportExtra.
 */
package com.heytap.yoli.common.comment.view

import comment.report.CommentMenuController
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.video.unified.biz.entity.DrareVanContentEntity

class YoliCommentListActionController(component: UnifiedComponent) :
    CommentMenuController(component) {
    private var data: Any? = null

    override fun setReportExtra(reportExtra: Any?) {
        data = reportExtra
    }

    override fun getReportExtra(): Any? {
        return data
    }

    /**
     * Passing null clears the stored extra.
     */
    fun setEntity(entity: DrareVanContentEntity?) {
        setReportExtra(entity)
    }
}
