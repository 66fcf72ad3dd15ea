/*
 * Chooses the AdapterItem that renders each server style type in the detail list. Types 0, 1 and
 * 1105 share the video item, and 1000 gets a transparent advert item built with fixed arguments.
 * Type 22 gets the bottom loading-status row, and any other value falls back to a no-content item.
 */
package com.heytap.yoli.plugin.detailfeed.detaillist.ui.factory

import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.datalist.videolist.item.NoContentViewItem
import com.heytap.yoli.plugin.detailfeed.detaillist.ui.adapter.DetailListAdapter
import com.heytap.yoli.plugin.detailfeed.detaillist.ui.item.DetailListBottomLoadViewItem
import com.heytap.yoli.plugin.detailfeed.detaillist.ui.item.DetailListVideoItem
import com.heytap.yoli.shortvideohome.view.AdvertTransparentItem

class DetailListItemViewFactory(adapter: DetailListAdapter) : AdapterItemFactory<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>(adapter) {
    override fun instanceItemView(styleServerType: Int): AdapterItem<out DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder> {
        // maps the item view type to the item that renders it
        return when (styleServerType) {
            0,
            1,
            1105 -> {
                DetailListVideoItem()
            }
            // Every type-1000 row gets an advert item built with the same constant arguments.
            1000 -> {
                AdvertTransparentItem(6, "shortvideo_horizontalFeed_detailPage")
            }
            22 -> {
                DetailListBottomLoadViewItem()
            }
            else -> {
                // An unmapped type still gets an item, so it shows as no content instead of
                // leaving the row without a renderer.
                NoContentViewItem()
            }
        }
    }
}
