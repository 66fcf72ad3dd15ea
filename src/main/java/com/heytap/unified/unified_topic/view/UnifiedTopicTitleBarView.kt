package com.heytap.unified.unified_topic.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.heytap.unified.comment.base.common.widget.title_bar.IUnifiedCommentTitleBarView
import com.heytap.unified.comment.inner.web_impl.R

/**
 * The title bar of a topic page: back at the start, the title in the middle, the share action at
 * the end. It sits under the status bar (its top padding is the status bar's height) unless
 * removeTopPadding is called, and is either opaque (white) or transparent over the page's header.
 */
class UnifiedTopicTitleBarView(context: Context) : FrameLayout(context), IUnifiedCommentTitleBarView {

    private val backView = ImageView(context).apply { setImageResource(R.drawable.comment_ic_back) }
    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(Color.BLACK)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER
    }
    private val actionView = ImageView(context).apply { setImageResource(R.drawable.video_share_view) }

    override val contentView: View
        get() = this

    init {
        val size = dp(44)
        addView(backView, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            marginStart = size
            marginEnd = size
        })
        addView(actionView, LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBar = if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else 0
        setPadding(0, statusBar, 0, 0)
        minimumHeight = size
        setTransparent(false)
    }

    fun setOnBackClickListener(listener: View.OnClickListener) {
        backView.setOnClickListener(listener)
    }

    fun setOnActionClickListener(listener: View.OnClickListener) {
        actionView.setOnClickListener(listener)
    }

    fun setTransparent(transparent: Boolean) {
        setBackgroundColor(if (transparent) Color.TRANSPARENT else Color.WHITE)
    }

    fun removeTopPadding() {
        setPadding(paddingLeft, 0, paddingRight, paddingBottom)
    }

    fun getTitleView(): TextView = titleView

    fun setTitleString(title: String) {
        titleView.text = title
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
