/*
 * Supplies the header row for short-video search results: it inflates the title item layout, shows
 * a fixed title string and sends a tap on the title area to the search result callback.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.heytap.video.unified.biz.entity.UnifiedEmptyEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.utils.ClickUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.adapter.SearchResultCallBack
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchResultTitleItemBinding
import adapteritem.AdapterItem
import adapteritem.InflatedView

class SearchResultShortTitleHolderBuilder(val callback: SearchResultCallBack?) :
    AdapterItem<UnifiedEmptyEntity, AbsMultiItemTypeAdapter.ViewHolder>() {

    override fun getItemViewHolderClass(): Class<out AbsMultiItemTypeAdapter.ViewHolder> {
        return AbsMultiItemTypeAdapter.ViewHolder::class.java
    }



    override fun inflate(parent: ViewGroup): InflatedView {
        // attachToRoot is false because the list attaches the row itself; the parent is passed
        // only so the layout parameters resolve against it.
        val binding = YoliSearchResultTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: AbsMultiItemTypeAdapter.ViewHolder, position: Int) {


        (holder.binding as YoliSearchResultTitleItemBinding).tvTitle.setText(R.string.yoli_search_short_video_title)
        // Registered through ClickUtils rather than directly. With a null callback the tap does
        // nothing, and the entity at this position is never read, so every such row looks the
        // same.
        ClickUtils.setThrottledClickListener(View.OnClickListener {
            callback?.onShortTitleClick()
        }, (holder.binding as YoliSearchResultTitleItemBinding).titleAll)
    }
}
