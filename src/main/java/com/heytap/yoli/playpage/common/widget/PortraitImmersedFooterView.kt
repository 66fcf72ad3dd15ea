/*
 * List footer that inflates its own layout and switches between a loading-more message with a
 * visible progress spinner and a plain tip with the spinner hidden.
 */
package com.heytap.yoli.playpage.common.widget

import com.heytap.yoli.R
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar
import kotlin.jvm.JvmOverloads

/**
 * 个性化播放页-列表fooderview
 */
class PortraitImmersedFooterView@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Nullable because findViewById returns null if the layout lacks the id, which turns the calls
     * below into no-ops.
     */
    private val tipText:TextView?
    private val progressBar:YoliCircleProgressBar?

    init {
        inflate(context,R.layout.portrait_immersed_footer_view,this)
        tipText = findViewById(R.id.tv_tip)
        progressBar = findViewById(R.id.loading_bar)
    }

    fun showLoadingTip() {
        tipText?.apply {
            text = this@PortraitImmersedFooterView.resources.getString(R.string.pip_loading_more)
            // The spinner is shown only when tipText exists, whereas showTip hides it regardless.
            progressBar?.visibility = VISIBLE
        }
    }

    fun showTip(tip: String) {
        tipText?.apply {
            text = tip
        }
        progressBar?.visibility = GONE
    }
}
