/*
 * Adapter for the entries inside a series card: its factory, installed in init, ignores the view
 * type and returns a new SearchResultSeriesCardItemBuilder for every type, so each LongVideoBean
 * in the list is shown the same way.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import adapteritem.ItemContext
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultSeriesCardItemBuilder

class SearchSeriesCardItemAdapter(itemContext: ItemContext) : AbsMultiItemTypeAdapter<LongVideoBean, AbsMultiItemTypeAdapter.ViewHolder>(itemContext) {

    init {
        adapterItemFactory = object: AdapterItemFactory<LongVideoBean, ViewHolder>(this) {
            override fun instanceItemView(itemType: Int): AdapterItem<out LongVideoBean, out ViewHolder> {
                return SearchResultSeriesCardItemBuilder()
            }
        }
    }
}
