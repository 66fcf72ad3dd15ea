/*
 * Adjusts the shared comment row after the base binding. A zero like count is hidden, and long
 * nicknames are cut to fit a fixed width and given an ellipsis. The time text is replaced by a
 * relative time computed from the comment's post timestamp.
 */
package com.heytap.yoli.common.comment.view

import android.text.TextPaint
import android.view.View
import com.heytap.common.utils.getPx
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.inner.android_impl.UnifiedCommentItemHolder
import com.heytap.yoli.component.utils.NumberFormatUtils
import java.util.Date

/**
 * @description：Comment item holder
 */
class YoliCommentItemHolder(itemView: View) : UnifiedCommentItemHolder(itemView) {

    override fun bindItem(position: Int, commentItem: FlatCommentBean<CommentBean>?) {
        super.bindItem(position, commentItem)
        // INVISIBLE rather than GONE keeps the count's space, so the row layout does not shift.
        if (thumbUpCountView?.text.toString() == "0") {
            thumbUpCountView?.visibility = View.INVISIBLE
        } else {
            thumbUpCountView?.visibility = View.VISIBLE
        }
        comment?.let { comment ->
            var nickName = comment.owner.nickname
            val userNameViewPaint: TextPaint? = userNameView?.paint
            userNameViewPaint?.textSize = getPx(13.0f).toFloat()
            val usernameWidth: Float = userNameViewPaint?.measureText(nickName) ?: 0f
            // Characters are removed from the end until the text fits 244, measured at the 13 size
            // set above; the loop stops at one character, and the ellipsis is added after
            // measuring. A null paint gives width 0, so the forced paint access below is reached
            // only with a paint.
            if (usernameWidth > getPx(244.0f)) {
                for (index in nickName.length downTo 1) {
                    nickName = nickName.substring(0, index)
                    val width = userNameViewPaint!!.measureText(nickName)
                    if (width <= getPx(244.0f)) {
                        break
                    }
                }
                nickName += "..."

            }

            userNameView?.text = nickName
        }
    }

    override fun bindTimeContent(time: String?, isReplyComment: Int, content: String) {
        super.bindTimeContent(time, isReplyComment, content)
        val timeStr = comment?.let { comment ->
            val createTime = Date(comment.postAt * 1000L)
            NumberFormatUtils.formatRelativeTime(context, createTime)
        }
        timeStr?.let {
            this.time = it
        }

        expandTimeView?.text = this.time
    }
}
