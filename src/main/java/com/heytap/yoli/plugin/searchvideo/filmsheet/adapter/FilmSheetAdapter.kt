/*
 * Shows a list of FilmSheetBean items in a RecyclerView. Each item's itemType becomes its view
 * type, HolderBuilderMappings turns that type into a factory that inflates the holder, and binding
 * passes the bean and position to holders that are ViewHolderBinder. The listener's lifecycle
 * owner goes to the base adapter, and the same listener goes to every factory.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import adapter.ViewHolderBinder

import com.heytap.longvideo.framework.view.FilmExposedAdapter
import com.heytap.yoli.plugin.searchvideo.filmsheet.adapter.holder.HolderBuilderMappings
import com.heytap.yoli.plugin.searchvideo.filmsheet.adapter.holder.IViewHolderListener
import com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.bean.FilmSheetBean

class FilmSheetAdapter(
    private val viewHolderListener: IViewHolderListener
) : FilmExposedAdapter<FilmSheetBean, RecyclerView.ViewHolder>(viewHolderListener.getLifecycleOwner()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = getDataList()[position]
        // A holder that is not a ViewHolderBinder makes the safe cast give null, so nothing is
        // bound for that row.
        val viewHolder = holder as? ViewHolderBinder<FilmSheetBean>
        viewHolder?.onBindViewHolder(bean, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HolderBuilderMappings.getHolder(viewType, viewHolderListener)
            .onCreateViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return getDataList().size
    }

    override fun getItemViewType(position: Int): Int {
        val itemType = getDataList()[position].itemType
        return itemType
    }

}
