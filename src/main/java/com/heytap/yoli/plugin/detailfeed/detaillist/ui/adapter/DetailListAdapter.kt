/*
 * Detail-list adapter that reuses VideoListAdapter and installs DetailListItemViewFactory, so its
 * rows are rendered by the detail-list item types.
 */
package com.heytap.yoli.plugin.detailfeed.detaillist.ui.adapter

import adapteritem.AdapterItem
import adapteritem.ItemContext
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.datalist.videolist.adapter.VideoListAdapter
import com.heytap.yoli.plugin.detailfeed.detaillist.ui.factory.DetailListItemViewFactory

class DetailListAdapter(itemContext: ItemContext, pageID: String) : VideoListAdapter(itemContext, pageID) {
    init {
        setAdapterItemFactory(DetailListItemViewFactory(this))
    }

    /**
     * Finds the item for a row by asking the factory for that row's view type, so callers reach
     * the same kind of item that renders the position.
     */
    fun getAdapterItem(position: Int): AdapterItem<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder> {
        return adapterItemFactory.getAdapterItem(getItemViewType(position))
    }
}
