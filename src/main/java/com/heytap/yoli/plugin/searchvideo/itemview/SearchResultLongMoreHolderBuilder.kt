/*
 * Builds the more-long-videos entry for UnifiedEmptyEntity items. Inflate creates the view
 * binding, and onBindViewHolder reads it back from the holder to attach the click handler that
 * calls SearchResultCallBack.onMoreLongVideoClick.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.AdapterItem
import adapteritem.InflatedView
import com.heytap.video.unified.biz.entity.UnifiedEmptyEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter.ViewHolder
import com.heytap.yoli.component.utils.ClickUtils
import com.heytap.yoli.plugin.searchvideo.adapter.SearchResultCallBack
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoItemMoreLongVideoBinding

class SearchResultLongMoreHolderBuilder constructor(val callback: SearchResultCallBack?) :
    AdapterItem<UnifiedEmptyEntity, ViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = YoliSearchvideoItemMoreLongVideoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast only succeeds when the holder's binding is a
        // YoliSearchvideoItemMoreLongVideoBinding, as produced by inflate above.
        val binding = holder.binding as YoliSearchvideoItemMoreLongVideoBinding
        // The handler is attached again on every bind rather than once at inflate. With a null
        // callback the click does nothing.
        ClickUtils.setThrottledClickListener({ callback?.onMoreLongVideoClick() }, binding.root)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

}
