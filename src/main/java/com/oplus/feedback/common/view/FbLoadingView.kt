/*
 * Inflates a loading layout into this relative layout, keeps its background view and progress bar,
 * and applies the style once at construction. updateStyle can be called again later to refresh the
 * background colour and the spinner drawable.
 */
package com.oplus.feedback.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

class FbLoadingView(
    context: Context?, attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    private var backgroundView: View? = null
    private var progressBar: ProgressBar? = null

    init {
        inflate(context, R.layout.fb_loading_view_layout, this)
        backgroundView = findViewById(R.id.background_view)
        progressBar = findViewById(R.id.progress_bar)
        val lodingTv = findViewById<TextView>(R.id.loding_tv)
        // Runs after both views are looked up, so updateStyle works on the inflated children.
        updateStyle()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateStyle() {
        val newDrawble: Drawable? = context.getDrawable(R.drawable.fb_loading_anim)
        val oldBounds = progressBar?.indeterminateDrawable?.bounds;
        backgroundView?.setBackgroundColor(context.getColor(R.color.news_background_color))
        progressBar?.indeterminateDrawable = newDrawble
        // Copies the old drawable's bounds onto the new one so the spinner keeps its drawn size.
        // With no previous drawable, an empty Rect is used instead.
        progressBar?.indeterminateDrawable?.bounds = oldBounds ?: Rect()
    }
}
