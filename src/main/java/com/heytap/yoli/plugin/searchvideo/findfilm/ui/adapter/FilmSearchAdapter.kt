/*
 * Feeds search-result items from the inherited mDataList into a RecyclerView. Each item's itemType
 * selects a holder factory through HolderBuilderMappings, which also receives the click listener.
 * Binding writes the current position into the item before the holder binds it. Detach and recycle
 * events are forwarded to holders that implement AdapterCallbacks.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.heytap.longvideo.framework.view.FilmExposedAdapter
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.holder.HolderBuilderMappings
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryResultItemEntity

import adapter.AdapterCallbacks
import adapter.ViewHolderBinder

import app.common3.BuildFlags
import app.log4.YoliLog

class FilmSearchAdapter(
        private val mViewHolderListener: IViewHolderListener, lifecycleOwner: LifecycleOwner
) : FilmExposedAdapter<CategoryResultItemEntity, RecyclerView.ViewHolder>(lifecycleOwner) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = HolderBuilderMappings.getHolder(viewType, mViewHolderListener)
        return holder.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mDataList[position] as CategoryResultItemEntity
        // Rewritten on every bind, so itemPosition follows the item's latest adapter position.
        item.itemPosition = position
        (holder as? ViewHolderBinder<CategoryResultItemEntity>)?.onBindViewHolder(item, position)
    }

    override fun getItemViewType(position: Int): Int {
        return (mDataList[position] as CategoryResultItemEntity).itemType
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, ":onDetachedFromRecyclerView()")
        }
        super.onDetachedFromRecyclerView(recyclerView)
        // findViewHolderForAdapterPosition returns null for positions with no laid-out holder; the
        // type check skips those, so only live holders get the detach call.
        val count = itemCount
        for (i in 0 until count) {
            val holder = recyclerView.findViewHolderForAdapterPosition(i)
            if (holder is AdapterCallbacks<*>) {
                (holder as AdapterCallbacks<*>).onDetachedFromRecyclerView()
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, ":onViewRecycled()")
        }
        super.onViewRecycled(holder)
        if (holder is AdapterCallbacks<*>) {
            (holder as AdapterCallbacks<*>).onViewRecycled()
        }
    }

    companion object {
        private const val TAG = "FilmSearchAdapter"
    }
}
