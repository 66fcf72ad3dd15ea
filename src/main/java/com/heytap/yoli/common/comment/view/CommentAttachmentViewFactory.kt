/*
 * Supplies the comment list's state views (comment-disabled tip, no network, error, empty,
 * loading), each inflated from its own layout, and colors the top bar. A type of 1 switches the
 * empty view to a different layout. A non-null themeRes makes the empty and loading views use
 * fixed color resources. Only whether themeRes is null is read here, never its contents.
 * createTopBarView paints the given bar with backgroundColor and then returns whatever the
 * superclass builds from that bar.
 */
package com.heytap.yoli.common.comment.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garberex.appcompat.emptyview.COUIEmptyStateView
import com.heytap.unified.comment.inner.android_impl.ui.AttachmentViewFactory
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar

/**
 * backgroundColor is resolved once, when the factory is constructed. The default type of 0 selects
 * the yoli_no_comment_view empty layout.
 */
open class CommentAttachmentViewFactory(
        val type: Int = 0,
        @ColorInt private var backgroundColor: Int =
                ResourceUtils.getColor(R.color.common_default_background_color),
        private var themeRes: DesignThemeRes? = null
) : AttachmentViewFactory() {
    /**
     * Inflating with a null root and attachToRoot false returns the layout's root unattached, so
     * the caller decides where it goes.
     */
    override fun createCommentDisableTipView(context: Context): View? =
            LayoutInflater.from(context).inflate(R.layout.comment_disable_tip_view, null, false)

    override fun createListNoNetworkView(context: Context): View? =
            LayoutInflater.from(context).inflate(R.layout.comment_nonetwork_view, null, false)

    override fun createListErrorView(context: Context): View? =
            LayoutInflater.from(context).inflate(R.layout.comment_error_view, null, false)

    /**
     * Only type 1 gets no_comment_view and the optional theming. Every other type, including the
     * default 0, gets yoli_no_comment_view unchanged.
     */
    override fun createListEmptyView(context: Context): View? =
            if (type == 1) LayoutInflater.from(context).inflate(R.layout.no_comment_view, null, false)
                .apply {
                    if (themeRes != null) {
                        // Both lookups are null-safe, so a layout without the empty-state view or
                        // its text simply skips the animation and the recolor.
                        findViewById<COUIEmptyStateView>(R.id.coui_empty_state_view)?.let { emptyView ->
                            emptyView.setAnimRes(R.raw.yoli_lottie_empty_comment)
                            emptyView.findViewById<TextView>(R.id.tv_empty_text)?.apply {
                                setTextColor(emptyView.resolveColor(R.color.common_textColor6))
                            }
                        }
                    }
                }
            else
                LayoutInflater.from(context).inflate(R.layout.yoli_no_comment_view, null, false)

    /**
     * When themeRes is set, the progress circle and the loading text are recolored. Views missing
     * from the layout are skipped.
     */
    override fun createListLoadingView(context: Context): View? =
            LayoutInflater.from(context).inflate(R.layout.comment_loading_view, null, false).apply {
                if (themeRes != null) {
                    findViewById<YoliCircleProgressBar>(R.id.loadingView)?.let {
                        it.setCircleColor(it.resolveColor(R.color.common_guide_tips_light_orange))
                    }
                    findViewById<TextView>(R.id.loadingText)?.let {
                        it.setTextColor(it.resolveColor(R.color.common_emptyview_text_color))
                    }
                }
            }

    /**
     * A null topBarView skips the color and is passed to the superclass as null.
     */
    override fun createTopBarView(fragment: Fragment, topBarView: View?): View? {
        topBarView?.setBackgroundColor(backgroundColor)
        return super.createTopBarView(fragment, topBarView)
    }

    /**
     * Resolves the color through the view's own context.
     */
    @ColorInt
    private fun View.resolveColor(@ColorRes id: Int) = ContextCompat.getColor(context, id)
}
