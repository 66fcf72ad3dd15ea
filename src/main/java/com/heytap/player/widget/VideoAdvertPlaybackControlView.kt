/*
 * Player controls for video adverts. It finds an ad view and a fullscreen button in the base's
 * extra view, forwards fullscreen clicks to an outside listener, and lets callers hide the ad
 * view. As in the inline controls, the button's selected state is the fullscreen flag, and it
 * reads false before the button is found.
 */
package com.heytap.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.heytap.browser.player.ui.PlaybackControlView
import com.heytap.player.R

class VideoAdvertPlaybackControlView : PlaybackControlView {

    var btnFullscreenClickListener: OnClickListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private var adView: View? = null
    private var btnFullscreen: ImageView? = null

    override fun initExtraView(): View? {
        val extraView = super.initExtraView()

        if (null == extraView) {
            return null
        }

        // Either lookup may yield null if the layout lacks that id. Every later use goes through a
        // safe call, so a missing view turns its method into a no-op.
        adView = extraView.findViewById(R.id.btn_ad)
        btnFullscreen = extraView.findViewById(R.id.btn_fullscreen)
        btnFullscreen?.setOnClickListener { v -> dispatchFullscreenClick(v) }
        return extraView
    }

    private fun dispatchFullscreenClick(v: View){
        btnFullscreenClickListener?.onClick(v)
    }

    override fun initControlView(): View? {
        return super.initControlView()
    }

    fun hideAdView(){
        // GONE drops the ad view from layout, while makeAdViewInvisible keeps its space.
        adView?.visibility = View.GONE
    }

    fun makeAdViewInvisible(){
        adView?.visibility = View.INVISIBLE
    }

    fun isFullscreen(): Boolean {
        return btnFullscreen?.isSelected ?: false
    }

    fun setFullscreen(fullscreen: Boolean) {
        btnFullscreen?.isSelected = fullscreen
    }
}
