/*
 * Fullscreen player controls that link a speed label in the base's extra view to an outside click
 * listener. Each time the controls are shown, the label is refreshed from the current player's
 * speed. Locking the screen hides the controls, and unlocking shows them again.
 */
package com.heytap.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.heytap.browser.player.ui.PlaybackControlView
import com.heytap.player.R
import app.playback.PlaybackSpeed

class FullscreenPlaybackControlView : PlaybackControlView {

    /**
     * Each click reads this afresh, so it can be set or replaced at any time.
     */
    var tvSpeedClickListener: OnClickListener? = null

    private var speedTextView: TextView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun initExtraView(): View? {
        val extraView = super.initExtraView()
        // If the base returns no extra view, speedTextView stays null and setSpeed does nothing.
        if (extraView != null) {
            speedTextView = extraView.findViewById(R.id.btn_speed)
            speedTextView?.setOnClickListener { v -> dispatchSpeedClick(v) }
        }
        return extraView
    }

    override fun initControlView(): View? {
        disableShowPlayButton()
        return super.initControlView()
    }

    override fun show() {
        super.show()
        // With no player attached, the label keeps whatever text it last had.
        player?.let {
            setSpeed(it.playSpeed)
        }
    }

    private fun dispatchSpeedClick(v: View){
        tvSpeedClickListener?.onClick(v)
    }

    /** The screen lock takes the controls away; taps then only show the lock icon. */
    fun onScreenLocked() {
        hide()
    }

    /** Unlocking brings the controls back at once. */
    fun onScreenUnlocked() {
        show()
    }

    fun setSpeed(speed: Float){
        // PlaybackSpeed picks the string resource for the given speed, and this shows that text.
        speedTextView?.text = context.getString(PlaybackSpeed.getLabelRes(speed))
    }
}
