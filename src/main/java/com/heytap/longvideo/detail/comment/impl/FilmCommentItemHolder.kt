/*
 * Binds a comment row for the film page. After the base binding it hides a like count of "0". When
 * a design theme is present, it recolours the time, name, content and count texts and swaps the
 * like icon.
 */
package com.heytap.longvideo.detail.comment.impl

import com.heytap.longvideo.detail.R

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.inner.android_impl.UnifiedCommentItemHolder
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes

class FilmCommentItemHolder(
    itemView: View,
    private val designThemeRes: DesignThemeRes?
) : UnifiedCommentItemHolder(itemView) {

    companion object {
        private const val ZERO_COUNT_TEXT = "0"
    }

    override fun bindItem(position: Int, bean: FlatCommentBean<CommentBean>?) {
        super.bindItem(position, bean)

        // This compares the text the base binding wrote. For example, "0" becomes INVISIBLE, while
        // "12" stays VISIBLE. INVISIBLE keeps the view's space so the row layout does not shift.
        thumbUpCountView?.visibility =
            if (thumbUpCountView?.text.toString() == ZERO_COUNT_TEXT) View.INVISIBLE else View.VISIBLE

        // None of the theme's fields are read. Its presence alone switches to these fixed colour
        // and icon resources.
        designThemeRes?.let {
            expandTimeView?.setTextColor(R.color.color_yl_31.resolveColor())
            userNameView?.setTextColor(R.color.detail_comment_user_name.resolveColor())
            contentView?.setTextColor(R.color.color_yl_bg_000000.resolveColor())
            thumbUpCountView?.setTextColor(R.color.color_yl_32.resolveColor())

            thumbUpIcon?.setImageResource(R.drawable.comment_ic_like)
        }
    }

    /**
     * Looks up the colour resource against the item view's context, so the value matches that
     * context's current configuration.
     */
    @ColorInt
    private fun @receiver:ColorRes Int.resolveColor(): Int =
        ContextCompat.getColor(itemView.context, this)
}
