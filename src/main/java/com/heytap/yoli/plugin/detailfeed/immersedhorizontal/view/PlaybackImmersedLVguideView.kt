package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.heytap.yoli.plugin.detailfeed.R

/**
 * One-time guide over the immersed player: the left half of the screen adjusts the brightness,
 * the right half the volume, by sliding up and down. It dims the page, fades in, and goes away on
 * a tap or by itself after a few seconds, removing itself from [parentContainer].
 */
class PlaybackImmersedLVguideView(
    context: Context,
    private val parentContainer: ViewGroup
) : FrameLayout(context) {

    private var dismissed = false
    private val autoDismiss = Runnable { dismiss() }

    init {
        setBackgroundColor(MASK_COLOR)
        isClickable = true
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
        }
        row.addView(hint(R.string.yoli_immersed_lv_guide_brightness), half())
        row.addView(hint(R.string.yoli_immersed_lv_guide_volume), half())
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener { dismiss() }
        alpha = 0f
        animate().alpha(1f).setDuration(FADE_MS).start()
        postDelayed(autoDismiss, SHOW_MS)
    }

    private fun hint(textRes: Int) = TextView(context).apply {
        setText(textRes)
        setTextColor(Color.WHITE)
        textSize = 14f
        gravity = Gravity.CENTER
    }

    private fun half() = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)

    fun dismiss() {
        if (dismissed) {
            return
        }
        dismissed = true
        removeCallbacks(autoDismiss)
        animate().alpha(0f).setDuration(FADE_MS).withEndAction { parentContainer.removeView(this) }.start()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoDismiss)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val MASK_COLOR = 0x99000000.toInt()
        const val FADE_MS = 300L
        const val SHOW_MS = 3000L
    }
}
