/*
 * Fixes AbsFilmListAdapter's holder type to BaseFilmViewHolder, while subclasses choose the data
 * item type.
 */
package com.heytap.yoli.longvideo.datalist.base.adapter

import adapteritem.ItemContext
import com.heytap.yoli.longvideo.datalist.base.adapter.abs.AbsFilmListAdapter
import app.ad2.DataItem

abstract class BaseFilmListAdapter<T : DataItem>(itemContext: ItemContext) :
        AbsFilmListAdapter<T, BaseFilmViewHolder>(itemContext) {
}
