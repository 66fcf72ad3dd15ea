/*
 * An error placeholder inflated from a layout with a root container, an image and a message text.
 * updateTheme switches all three between the day and night resources. The view holds no mode
 * state, so callers must call updateTheme again whenever the mode changes.
 */
package com.heytap.unified.comment.base.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmOverloads

class UnifiedCommentNetErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
) : FrameLayout(context, attrs, def) {
    private val root: View
    private val noNetImg: ImageView
    private val noNetTv: TextView

    init {
        // Inflating into this FrameLayout makes the child lookups below work. They fail if the
        // layout lacks those IDs.
        LayoutInflater.from(context).inflate(R.layout.unified_comment_net_error_view, this, true)
        root = findViewById(R.id.root_net_error)
        noNetImg = findViewById(R.id.img_net_error)
        noNetTv = findViewById(R.id.tv_net_error)
    }

    fun updateTheme(isDarkMode: Boolean) {
        // Each branch sets background, text color and image together, so switching modes leaves no
        // value from the other mode behind.
        when {
            !isDarkMode -> {
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.unified_comment_color_no_net_view_bg))
                noNetTv.setTextColor(ContextCompat.getColor(context, R.color.unified_comment_color_desc))
                noNetImg.setImageResource(R.drawable.unified_comment_ic_no_net)
            }
            else -> {
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.unified_comment_color_no_net_view_bg_dark))
                noNetTv.setTextColor(ContextCompat.getColor(context, R.color.unified_comment_color_desc_dark))
                noNetImg.setImageResource(R.drawable.unified_comment_ic_no_net_dark)
            }
        }
    }
}
