package com.heytap.unified.unified_topic.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.heytap.unified.comment.base.common.widget.IUnifiedTopicActivityBottomBarView
import com.heytap.unified.comment.inner.web_impl.R

/**
 * The bottom bar of a topic page: the comment input bar's container (comment_bottom_bar_container,
 * filled by the comment module through UnifiedTopicViewContainerFactory), then the comment and
 * share buttons.
 */
class UnifiedTopicActivityBottomBarView(context: Context) : LinearLayout(context), IUnifiedTopicActivityBottomBarView {

    private val commentButton = ImageView(context).apply { setImageResource(R.drawable.comment_ic_like) }
    private val shareButton = ImageView(context).apply { setImageResource(R.drawable.video_share_view) }

    override val contentView: View
        get() = this

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
        val commentBarContainer = FrameLayout(context).apply { id = R.id.comment_bottom_bar_container }
        addView(commentBarContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val size = dp(44)
        addView(commentButton, LayoutParams(size, size))
        addView(shareButton, LayoutParams(size, size))
    }

    fun setCommentBtnClick(listener: View.OnClickListener) {
        commentButton.setOnClickListener(listener)
    }

    fun setShareBtnClick(listener: View.OnClickListener) {
        shareButton.setOnClickListener(listener)
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
