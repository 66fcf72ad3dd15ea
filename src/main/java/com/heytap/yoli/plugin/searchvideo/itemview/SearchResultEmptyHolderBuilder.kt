/*
 * Supplies a placeholder item view for UnifiedEmptyEntity entries: inflate returns a bare View,
 * and the holder class is the adapter's plain ViewHolder.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import android.view.View
import android.view.ViewGroup
import adapteritem.AdapterItem
import adapteritem.InflatedView
import com.heytap.video.unified.biz.entity.UnifiedEmptyEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter.ViewHolder

class SearchResultEmptyHolderBuilder : AdapterItem<UnifiedEmptyEntity, ViewHolder>() {

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        // The View gets no content and no layout parameters here, so it renders nothing of its
        // own.
        val emptyView = View(parent.context)
        return InflatedView(emptyView)
    }
}
