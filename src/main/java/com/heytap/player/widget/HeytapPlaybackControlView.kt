/*
 * Inline player controls with a fullscreen button. Clicks on the button go to
 * btnFullscreenClickListener, and the button's selected state serves as the fullscreen flag.
 * initExtraView finds the button and its container in the base's extra view, and updatePadding
 * later offsets that container using resource dimensions. Until initExtraView has found them,
 * isFullscreen returns false and the other calls do nothing.
 */
package com.heytap.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.heytap.browser.player.ui.PlaybackControlView
import com.heytap.common.utils.getDp
import com.heytap.player.R

class HeytapPlaybackControlView : PlaybackControlView {

    var btnFullscreenClickListener: OnClickListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private var fullscreenContainer: View? = null
    private var btnFullscreen: ImageView? = null

    override fun initExtraView(): View? {
        val extraView = super.initExtraView()

        // Returning early leaves both fullscreenContainer and btnFullscreen null, so later calls
        // on them are skipped.
        if (null == extraView) {
            return null
        }

        fullscreenContainer = extraView.findViewById(R.id.fl_btn_fullscreen)
        btnFullscreen = extraView.findViewById(R.id.btn_fullscreen)
        btnFullscreen?.setOnClickListener { v -> dispatchFullscreenClick(v) }
        return extraView
    }

    override fun initControlView(): View? {
        return super.initControlView()
    }

    fun updatePadding(){
        val defaultBtnSize = context
                .resources
                .getDimensionPixelSize(com.heytap.player.R.dimen.explore_video_control_button_size_original)
        // The progress bar's start/end margin minus its bottom margin, which can be negative if
        // the bottom margin is larger.
        val bottomProgressMarginPadding = context
                .resources
                .getDimensionPixelSize(com.heytap.player.R.dimen.explore_video_control_progress_start_end_margin)             - context
                .resources
                .getDimensionPixelSize(com.heytap.player.R.dimen.explore_video_control_progress_bottom_margin)

        fullscreenContainer?.let {
            // For example, a 40px button size and an 8px margin difference give 48px of left
            // padding. The bottom padding is 7 passed through getDp.
            val padding = (defaultBtnSize + bottomProgressMarginPadding)
            it.setPadding(padding, 0, 0, 7.getDp())
        }
    }

    private fun dispatchFullscreenClick(v: View){
        btnFullscreenClickListener?.onClick(v)
    }

    fun onReset(){
    }

    fun isFullscreen(): Boolean {
        // Whatever sets the button's selected state changes this result, not only setFullscreen.
        return btnFullscreen?.isSelected ?: false
    }

    fun setFullscreen(fullscreen: Boolean) {
        btnFullscreen?.isSelected = fullscreen
    }
}
