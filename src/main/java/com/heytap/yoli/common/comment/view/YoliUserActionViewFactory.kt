/*
 * Builds the app's views for the comment module: the bottom bar, the list action view and the
 * report view. Only the bottom bar depends on the optional colorRes. When colorRes is set and the
 * component has a Context, the bar also gets a background update. The gradient background call
 * then runs in every case. The list action view gets its flags set before it is returned, so the
 * caller receives it fully set up.
 */
package com.heytap.yoli.common.comment.view

import androidx.lifecycle.LifecycleOwner
import com.heytap.common.utils.getPx
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionViewFactory
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarView
import com.heytap.unified.comment.base.common.interact.list_action.IUnifiedCommentListActionView
import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportView
import com.heytap.unified.comment.base.common.ui.IUnifiedCommentUi
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.unified.comment.interaction.view.DefaultUnifiedCommentListActionView
import com.heytap.yoli.component.utils.ResourceUtils

class YoliUserActionViewFactory(var colorRes: Int? = null) : IUnifiedUserActionViewFactory {

    override fun createCommentBottomBarView(context: UnifiedComponent, lifecycleOwner: LifecycleOwner): IUnifiedCommentBottomBarView {
        return CommentBottomBarStyle(context, lifecycleOwner).apply {
            // The update needs both a color and a non-null Context. If either is missing, only the
            // gradient call below affects the bar's background.
            if (colorRes != null) {
                context.context?.let {
                    updateBackground(
                        it,
                        getPx(0.67f),
                        ResourceUtils.getColor(R.color.white_alpha_10_color),
                        ResourceUtils.getColor(colorRes!!)
                    )
                }
            }
            // This runs for every bar, after the optional background update, so both calls apply
            // in that order.
            setGradientBackground(null, 4f)
        }
    }

    override fun createCommentListActionView(context: UnifiedComponent, iUnifiedCommentUi: IUnifiedCommentUi): IUnifiedCommentListActionView {
        val view: DefaultUnifiedCommentListActionView = YoliCommentListActionView(context)
        return view.apply {
            // Flags are added and then toggled inside apply, so the returned view already carries
            // them.
            addFlags(4369)
            toggleFlags(1)
        }
    }

    override fun createCommentReportView(): IUnifiedCommentReportView {
        return YoliCommentReportView()
    }

}
