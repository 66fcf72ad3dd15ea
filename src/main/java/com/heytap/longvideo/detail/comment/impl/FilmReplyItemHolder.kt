package com.heytap.longvideo.detail.comment.impl

import com.heytap.longvideo.detail.R

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.inner.android_impl.UnifiedCommentReplyItemHolder
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes

/**
 * A reply row of the film comment list: like [FilmCommentItemHolder], a "0" like count is hidden
 * (keeping its space) and a themed page gets the same fixed colors and like icon.
 */
class FilmReplyItemHolder(
    itemView: View,
    private val designThemeRes: DesignThemeRes?
) : UnifiedCommentReplyItemHolder(itemView) {

    override fun bindItem(position: Int, itemData: FlatCommentBean<CommentBean.Reply>?) {
        super.bindItem(position, itemData)
        thumbUpCountView?.visibility =
            if (thumbUpCountView?.text.toString() == "0") View.INVISIBLE else View.VISIBLE
        designThemeRes?.let {
            expandTimeView?.setTextColor(R.color.color_yl_31.resolveColor())
            userNameView?.setTextColor(R.color.detail_comment_user_name.resolveColor())
            contentView?.setTextColor(R.color.color_yl_bg_000000.resolveColor())
            thumbUpCountView?.setTextColor(R.color.color_yl_32.resolveColor())
            thumbUpView?.setImageResource(R.drawable.comment_ic_like)
        }
    }

    @ColorInt
    private fun @receiver:ColorRes Int.resolveColor(): Int =
        ContextCompat.getColor(itemView.context, this)
}
