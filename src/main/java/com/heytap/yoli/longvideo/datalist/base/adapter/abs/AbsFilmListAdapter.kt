/*
 * Film list adapter base that keeps the item context, passes its lifecycle owner to
 * FilmExposedAdapter, and defines the holder base that the film and episode holders extend.
 */
package com.heytap.yoli.longvideo.datalist.base.adapter.abs

import adapteritem.ItemContext
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.framework.view.FilmExposedAdapter
import app.ad2.DataItem

abstract class AbsFilmListAdapter<T : DataItem,H : AbsFilmListAdapter.AbsFilmViewHolder>(
        val itemContext: ItemContext
) : FilmExposedAdapter<T, H>(itemContext.lifecycleOwner) {

    open class AbsFilmViewHolder(view: View, adapter: AbsFilmListAdapter<out DataItem, out AbsFilmViewHolder>) :
            RecyclerView.ViewHolder(view) {

        val adapter: AbsFilmListAdapter<out DataItem, out AbsFilmViewHolder> = adapter
        /**
         * The item context is read on first use and then cached for the holder's lifetime.
         */
        private val itemContextLazy = lazy { this.adapter.itemContext }
        val itemContext: ItemContext by itemContextLazy
    }
}
