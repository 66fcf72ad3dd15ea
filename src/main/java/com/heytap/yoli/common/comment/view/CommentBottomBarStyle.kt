/*
 * Customizes the comment bottom bar: a fixed list bottom padding of getPx(52f) and resource ids
 * for its layout and background. updateBackground loads the bg_comment_input_bar_for_shorts layer
 * list and recolors or insets its two layers. Each argument of updateBackground is optional, and a
 * null one leaves its part of the drawable untouched.
 */
package com.heytap.yoli.common.comment.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.heytap.common.utils.getPx
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import comment.report.BaseCommentBottomBar

class CommentBottomBarStyle(component: UnifiedComponent, mLifecycleOwner: LifecycleOwner) :
        BaseCommentBottomBar(component, mLifecycleOwner) {

    override fun onInitListBottomPadding(context: Context): Int {
        return getPx(52f)
    }

    override fun getLayoutResId(): Int {
        return R.drawable.bg_comment_input_bar_for_shorts
    }

    override fun getBackgroundResId(): Int {
        return R.drawable.bg_comment_list_action_bar
    }

    fun updateBackground(
        context: Context?,
        inputCommentPaddingHorizontal: Int?,
        inputCommentBackgroundColor: Int?,
        canCommentPublishBackground: Int?,
    ) {
        // A null context returns before any drawable is loaded.
        if (context == null) {
            return
        }
        // The cast assumes the resource is a layer list whose layers 0 and 1 are
        // GradientDrawables.
        val layerDrawable =
                ContextCompat.getDrawable(context, R.drawable.bg_comment_input_bar_for_shorts)
                        as LayerDrawable
        if (inputCommentBackgroundColor != null) {
            (layerDrawable.getDrawable(0) as GradientDrawable).setColor(inputCommentBackgroundColor)
        }
        if (inputCommentPaddingHorizontal != null) {
            // setLayerInset takes left, top, right and bottom, so inputCommentPaddingHorizontal
            // becomes the top inset of layer 1. canCommentPublishBackground is applied only in
            // this branch and falls back to white when null.
            layerDrawable.setLayerInset(1, 0, inputCommentPaddingHorizontal, 0, 0)
            (layerDrawable.getDrawable(1) as GradientDrawable).setColor(canCommentPublishBackground ?: Color.WHITE)
        }

    }
}
