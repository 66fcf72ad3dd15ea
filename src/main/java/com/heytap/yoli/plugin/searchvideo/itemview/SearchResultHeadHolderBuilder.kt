/*
 * Builds the search result header item, whose search-internet text sends clicks to a JumpCallback.
 * The click listener is set once when the view is inflated. At click time,
 * SearchConfigManager.getJumpType() picks between the browser and H5 callbacks, so a changed
 * config takes effect on the next click without rebinding.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.AdapterItem
import adapteritem.InflatedView
import com.heytap.browser.video.common.databinding.YoliVideocomItemHeadTipBinding
import com.heytap.config.business.SearchConfigManager
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter.ViewHolder

class SearchResultHeadHolderBuilder(private val call: JumpCallback?) :
    AdapterItem<DrareVanContentEntity, ViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        val headerBinding: YoliVideocomItemHeadTipBinding =
            YoliVideocomItemHeadTipBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        // Wiring the listener in inflate rather than per bind means each created header view gets
        // it exactly once.
        initView(headerBinding)
        return InflatedView(headerBinding)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    fun initView(binding: YoliVideocomItemHeadTipBinding) {
        binding.searchInternetText.setOnClickListener {
            val moduleName = "web_search_guide_module_text"
            // Jump type 1 goes to H5, while 0 and any other value fall back to the browser; for
            // example, 2 calls searchJumpToBrowser. With a null call the click does nothing.
            when (SearchConfigManager.getJumpType()) {
                0 -> call?.searchJumpToBrowser(moduleName)
                1 -> {
                    call?.searchJumpToH5(moduleName)
                }
                else -> {
                    call?.searchJumpToBrowser(moduleName)
                }
            }
        }
    }

    /**
     * Both methods receive the same module name string from the header click.
     */
    interface JumpCallback {
        fun searchJumpToBrowser(module: String)
        fun searchJumpToH5(module: String)
    }
}
