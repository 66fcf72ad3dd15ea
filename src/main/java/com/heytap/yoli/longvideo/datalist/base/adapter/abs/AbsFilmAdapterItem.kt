/*
 * Lets an item type reach its adapter and item context once setAdapter has bound them.
 */
package com.heytap.yoli.longvideo.datalist.base.adapter.abs

import adapteritem.ItemContext
import app.ad2.DataItem

open class AbsFilmAdapterItem<T : DataItem, H : AbsFilmListAdapter.AbsFilmViewHolder> {
    private var boundAdapter: AbsFilmListAdapter<T, H>? = null
    /**
     * Reading adapter before setAdapter throws; the first read is cached, so later setAdapter
     * calls have no effect.
     */
    private val adapterLazy = lazy { boundAdapter!! }
    val adapter: AbsFilmListAdapter<T, H> by adapterLazy

    private val itemContextLazy = lazy { adapter.itemContext }
    val itemContext: ItemContext by itemContextLazy

    fun setAdapter(adapter: AbsFilmListAdapter<T, H>) {
        this.boundAdapter = adapter
    }
}
