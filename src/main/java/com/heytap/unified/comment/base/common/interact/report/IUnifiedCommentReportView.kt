package com.heytap.unified.comment.base.common.interact.report

import android.view.View
import android.view.ViewGroup

/**
 * The report page's views: the page itself, the list header and footer, and one reason item.
 * The controller is set first, then createContentView, then initView.
 */
interface IUnifiedCommentReportView {

    fun setCommentReportController(commentReportController: IUnifiedCommentReportController)

    fun createContentView(): View?

    fun createHeaderView(parent: ViewGroup): View

    fun createFooterView(parent: ViewGroup): View

    fun createReportItemView(parent: ViewGroup): View

    fun initView()
}
