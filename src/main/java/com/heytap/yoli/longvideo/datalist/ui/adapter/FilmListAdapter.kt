/*
 * Multi-type film list adapter that registers a FilmHolderBuilderFactory when it is constructed,
 * so that factory supplies the item views for every instance and every subclass.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter

import adapteritem.ItemContext
import longvideo.holder.FilmHolderBuilderFactory

open class FilmListAdapter(itemContext: ItemContext) :
    AbsMultiItemTypeAdapter<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>(itemContext) {

    init {
        setAdapterItemFactory(FilmHolderBuilderFactory(this))
    }
}
