/*
 * A single view serves as both the pull-down header and the pull-up footer of a SmartRefresh
 * layout. It inflates a clickable group that holds a text and a Lottie loading animation.
 * updateStyle picks the animation asset and text color for forced-dark, dark or light display.
 * onStateChanged starts, resumes and pauses the animation over a pull cycle. onFinish returns at
 * once on success; on failure it swaps the animation for a network message. Clicks on the group go
 * to a listener stored by the overridden setOnClickListener.
 */
package com.heytap.longvideo.detail.ui.recycler

import com.heytap.longvideo.detail.R

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.component.utils.DarkModeUtils
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract

/**
 * Because it implements both RefreshHeader and RefreshFooter, the same class can be mounted at
 * either end of the refresh layout, and it turns horizontal drag off.
 */
class EpisodeLoadingBoundary @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : InternalAbstract(context, attrs, defStyleAttr), RefreshHeader, RefreshFooter, View.OnClickListener {

    private var headerView: View? = null

    var mNoMoreData = false

    var mRefreshText: TextView? = null

    var loading: LottieAnimationView? = null

    private var noMoreDataText: String? = null

    private var clickListener: OnClickListener? = null

    // loading进度开始角度
    private val loadingRotation = 270f

    private var context:Context?=null

    init {
        this.context = context
        initialize(context)
    }

    private fun initialize(context: Context) {
        // The layout is inflated into this view itself, so the findViewById lookups below resolve
        // its children; if an id is absent the field stays null, and updateStyle returns early in
        // that case.
        inflate(context, R.layout.rv_episode_select_loading_header_layout, this)
        headerView = findViewById(R.id.surround_group)
        headerView?.setOnClickListener(this)
        mRefreshText = findViewById(R.id.select_refresh_text)
        loading = findViewById(R.id.rv_episode_loading_img)
        loading?.rotation = loadingRotation
        mRefreshText?.setText(R.string.rv_episode_refresh_string)
        loading?.visibility = View.VISIBLE
        // The theme is first applied with both multi-window flags false.
        updateStyle(false, false)
    }

    private var forceDark = false

    fun setForceDark(forceDark: Boolean) {
        this.forceDark = forceDark
        // The style is reapplied at once, so toggling forced dark takes effect without waiting for
        // a theme change.
        updateStyle(false, false)
    }

    /**
     * Forced dark takes precedence and returns early; otherwise DarkModeUtils decides from the
     * multi-window flags, and the same decision picks both the Lottie asset and the text color.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateStyle(isInMultiWindowMode: Boolean, isInMultiWindowModeStateChanged: Boolean) {
        if (loading == null || mRefreshText == null) {
            return
        }
        if (forceDark) {
            loading?.setAnimation(R.raw.rv_episode_loading_dark_json)
            mRefreshText?.setTextColor(resources.getColor(R.color.color_fff2f2f2))
            return
        }
        val isDarkMode = DarkModeUtils.isDarkMode(getContext(), isInMultiWindowMode, isInMultiWindowModeStateChanged)
        val color: Int
        if (isDarkMode) {
            color = resources.getColor(R.color.color_fff2f2f2)

        } else {
            color = resources.getColor(R.color.rv_episode_select_text_color)
        }

        loading?.setAnimation(if (isDarkMode) R.raw.rv_episode_loading_dark_json else R.raw.rv_episode_loading_light_json)
        mRefreshText?.setTextColor(color)
    }

    /**
     * Clicks arrive from the inner group, not from this view, and are dropped while no listener
     * has been stored.
     */
    override fun onClick(v: View?) {
        clickListener?.let {
            if (clickListener != null) clickListener?.onClick(v)
        }
    }

    /**
     * The returned value is the number of milliseconds the layout waits before collapsing: 0 on
     * success, 500 on failure. For example, when offline the no-connection text shows; when online
     * but the load failed, the poor-network text shows.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        super.onFinish(layout, success)
        if (success) {
            return 0
        }
        val strId = if (!NetworkUtils.isNetworkAvailable()) R.string.net_no_connection_title_string else R.string.network_not_good_title_string
        // The animation is hidden so that only the error text remains; the next pull makes it
        // visible again.
        loading?.visibility = View.GONE

        mRefreshText?.setText(strId)
        return 500
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.RefreshReleased,
            RefreshState.LoadReleased -> {
                loading?.let {
                    if (!it.isAnimating) {
                        it.resumeAnimation()
                    }
                }
            }
            // The text is reset here because onFinish may have replaced it with an error message.
            RefreshState.PullDownToRefresh, RefreshState.PullUpToLoad -> {
                headerView?.visibility = View.VISIBLE
                loading?.let {
                    it.visibility = View.VISIBLE
                    if (!it.isAnimating) {
                        // The animation is started from the beginning only when it is not already
                        // running.
                        it.playAnimation()
                        it.resumeAnimation()
                    }
                }
                mRefreshText?.setText(R.string.rv_episode_refresh_string)
            }
            // Pausing instead of cancelling lets a later release resume from the current frame.
            RefreshState.RefreshFinish, RefreshState.LoadFinish -> {
                loading?.let {
                    if (it.isAnimating) {
                        it.pauseAnimation()
                    }

                }
            }
            else -> {}
        }

    }

    /**
     * isEnabled is written only when the requested value differs from the current one.
     */
    fun setHeaderViewEnable(enable: Boolean) {
        headerView?.let {
            if (it.isEnabled) {
                if (!enable) {
                    it.isEnabled = false
                }
            } else {
                if (enable) {
                    it.isEnabled = true
                }
            }
        }

    }

    private fun setForceBg(resId: Int) {
        headerView?.setBackgroundResource(resId)
    }

    fun setNoMoreDataText(text: String?) {
        noMoreDataText = text
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * The listener is only stored for the inner group, so this view itself never gets a click
     * listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }
}
