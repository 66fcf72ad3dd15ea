/*
 * Extends the library reply row. After the base binding, it hides a zero like count, shortens long
 * nicknames to a fixed width and shows or hides a "more" line from the bean. It also replaces the
 * time text with a relative time built from the reply's post time in seconds.
 */
package com.heytap.yoli.common.comment.view

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.heytap.common.utils.getPx
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.inner.android_impl.UnifiedCommentReplyItemHolder
import com.heytap.yoli.component.utils.FormatUtils
import java.util.Date

class YoliReplyItemHolder(itemView: View) :
    UnifiedCommentReplyItemHolder(itemView) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(position: Int, bean: FlatCommentBean<CommentBean.Reply>?) {
        super.bindItem(position, bean)
        // Compares the rendered text, so only an exact "0" hides the count; INVISIBLE keeps its
        // space in the row.
        if (thumbUpCountView?.text.toString() == "0") {
            thumbUpCountView?.setVisibility(View.INVISIBLE)
        } else {
            thumbUpCountView?.setVisibility(View.VISIBLE)
        }

        val itemBean = replyBean

        // 处理超长用户昵称展示
        if (itemBean != null) {
            var fullNickname = itemBean.owner.nickname

            // Measures with the name view's paint set to getPx(13f); without a paint the width
            // falls back to 0 and no truncation happens.
            var textPaint = userNameView?.paint
            textPaint?.textSize = getPx(13f).toFloat()
            var measureWidth = textPaint?.measureText(fullNickname) ?: 0f

            val maxWidth = getPx(216f)

            // 用户昵称超过最大长度才执行逐个字遍历截取
            if (measureWidth > maxWidth) {
                // Drops one character at a time from the end until the prefix fits within
                // maxWidth, then appends "...". For example, if maxWidth is 600 and a 20-character
                // name measures 700, it keeps the longest prefix measuring at most 600.
                for (i in fullNickname.length downTo 1) {
                    val truncatedText = fullNickname.substring(0, i)
                    fullNickname = truncatedText
                    val truncatedWidth = textPaint?.measureText(truncatedText)!!
                    if (truncatedWidth <= maxWidth) {
                        break
                    }
                }
                fullNickname = "$fullNickname..."
            }
            userNameView?.text = fullNickname
        }

        // Shown only when the bean reports more replies; a null bean hides it.
        itemView.findViewWithTag<View>("iv_show_more_line")
            ?.setVisibility(
                if (bean != null && bean.hasMoreReply) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
    }

    override fun bindTimeContent(like: String?, time: Int, content: String) {
        super.bindTimeContent(like, time, content)
        val itemBean = replyBean
        // postAt is in seconds and is multiplied by 1000 for Date's milliseconds; with no reply
        // bean, the time from the base class is kept.
        itemBean?.let {
            this.time =
                FormatUtils.formatRelativeTime(
                    context,
                    Date(it.postAt * 1000L)
                )

        }

        expandTimeView?.text = this.time
    }


    @ColorInt
    private fun resolveColor(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(itemView.context, resId)
    }
}
