/*
 * Builds the end-of-list tip item for DrareVanContentEntity entries by inflating the
 * YoliSearchItemNoMoreData layout; no bind step is overridden here, so the row shows the layout as
 * inflated.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.AdapterItem
import adapteritem.InflatedView
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter.ViewHolder
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchItemNoMoreDataBinding

class SearchResultEndHolderBuilder :
    AdapterItem<DrareVanContentEntity, ViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        // Passing parent with attachToParent false lets the root take its layout parameters from
        // parent without being added to it here.
        val endTipBinding = YoliSearchItemNoMoreDataBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InflatedView(endTipBinding)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }
}
