/*
 * A loading footer built from an inflated layout with a description text and a circular progress
 * bar. updateTheme recolors the text and the progress background circle for day or night, and
 * leaves the view itself transparent.
 */
package com.heytap.unified.comment.base.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garberex.appcompat.progressbar.COUICircleProgressBar

class UnifiedCommentLoadingView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var tvDesc: TextView
    private var progressBar: COUICircleProgressBar

    init {
        // attachToRoot true adds the layout's children to this view, so the lookups below find
        // them. Both IDs must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.unified_comment_list_footer_loading, this, true)
        tvDesc = findViewById(R.id.tv_desc)
        progressBar = findViewById(R.id.loadingView)
    }

    fun updateTheme(isDarkMode: Boolean) {
        // Transparent in both modes, so the list behind shows through.
        setBackgroundColor(Color.TRANSPARENT)

        tvDesc.setTextColor(when {
            isDarkMode -> ContextCompat.getColor(context, R.color.unified_comment_color_desc_dark)
            else -> ContextCompat.getColor(context, R.color.unified_comment_color_desc)
        })

        val progressBgColor = when {
            isDarkMode -> ContextCompat.getColor(context, R.color.unified_comment_color_footer_loading_progress_bg_dark)
            else -> ContextCompat.getColor(context, R.color.unified_comment_color_footer_loading_progress_bg)
        }

        // Changes only the background circle; the progress arc color is not touched here.
        progressBar.setProgressBarBgCircleColor(progressBgColor)
    }
}
