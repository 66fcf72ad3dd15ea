package com.oplus.video.view.coordinator

import adapteritem.ItemContext
import android.content.res.Configuration
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.mid_kit.common.hover.HoverModeBean
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.sysvideoplayer.R
import com.oplus.sysvideoplayer.databinding.CalneTroPlayEndVerticalBinding
import com.oplus.video.ControlClickListener
import com.oplus.video.ControlViewHelper
import com.oplus.video.PlayChangeCallback
import com.oplus.video.SysRecommendAdapter

/**
 * The play-end screen of the controller: the row of control buttons ([ControlViewHelper]) and the
 * recommend list below it, both inside the controller's play-end layout.
 */
class SysPlayEndCoordinator(controllerView: View, private val itemContextProvider: ItemContextProvider) {

    fun interface ItemContextProvider {
        fun provide(): ItemContext?
    }

    private val binding = CalneTroPlayEndVerticalBinding.bind(controllerView.findViewById<View>(R.id.sys_video_play_end))
    private val controlViewHelper = ControlViewHelper()
    private val recommendAdapter = SysRecommendAdapter(
        controllerView.context as FragmentActivity, SysRecommendAdapter.RecommendType.VERTICAL
    )
    private var lastConfig: ResponsiveUIConfig? = null
    private var lastHoverMode: HoverModeBean? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recommendAdapter.callUnifiedRecycleViewIdle()
            }
        }
    }

    init {
        controlViewHelper.initControlButtons(binding.calneTroPlayControlRv, object : PlayChangeCallback {
            override fun onPlayChanged() {
                // Playback leaves the end screen: the list's window exposure starts over next time.
                recommendAdapter.callUnifiedRecycleViewPause()
            }
        })
        binding.sysRecommendListRv.layoutManager = GridLayoutManager(controllerView.context, SPAN_COUNT)
        binding.sysRecommendListRv.adapter = recommendAdapter
        binding.sysRecommendListRv.addOnScrollListener(scrollListener)
        binding.sysRecommendListRv.visibility = View.GONE
    }

    fun setClickListener(listener: ControlClickListener?) {
        controlViewHelper.setListener(listener)
    }

    fun setItems(items: List<SysAdapterItemInfo>) {
        recommendAdapter.itemContext = itemContextProvider.provide()
        if (items.isEmpty()) {
            recommendAdapter.clearAll()
            binding.sysRecommendListRv.visibility = View.GONE
        } else {
            recommendAdapter.setData(items)
            binding.sysRecommendListRv.visibility = View.VISIBLE
        }
        lastConfig?.let { updateConfig(it, lastHoverMode) }
    }

    /** The second control item plays the next video of the list, or else opens the video list. */
    fun updateFromList(hasNext: Boolean, isFromList: Boolean) {
        controlViewHelper.updateControlItems(hasNext, isFromList)
    }

    fun updateConfig(config: ResponsiveUIConfig, hoverMode: HoverModeBean?) {
        lastConfig = config
        lastHoverMode = hoverMode
        controlViewHelper.updateLayoutMargins(
            binding.calneTroPlayControlRv, null, recommendAdapter.itemCount > 0, config, hoverMode
        )
    }

    fun onConfigurationChanged(newConfig: Configuration?) {
        lastConfig?.let { updateConfig(it, lastHoverMode) }
        recommendAdapter.notifyItemRangeChanged(0, recommendAdapter.itemCount)
    }

    fun release() {
        binding.sysRecommendListRv.removeOnScrollListener(scrollListener)
        recommendAdapter.clearAll()
        controlViewHelper.setListener(null)
    }

    private companion object {
        const val SPAN_COUNT = 2
    }
}
