/*
 * Builds the more tile at the end of the horizontal recommendation list. It inflates its own
 * layout, uses the base ViewHolder class, and forwards taps to the MoreIconClickListener given at
 * construction.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.AdapterItem
import adapteritem.InflatedView
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchResultRecommendLoadMoreBinding

class SearchResultRelatedRecommendationIconBuilder(val listener: MoreIconClickListener): AdapterItem<LongVideoBean, AbsMultiItemTypeAdapter.ViewHolder>() {

    companion object{

        private const val TAG = "SearchResultRelatedRecommendationIconBuilder"

    }
    override fun inflate(parent: ViewGroup): InflatedView {
        val inflated = YoliSearchResultRecommendLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InflatedView(inflated)
    }

    /**
     * The click listener is set again on every bind, replacing any listener left on the recycled
     * view.
     */
    override fun onBindViewHolder(holder: AbsMultiItemTypeAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            listener.moreIconClick()
        }
    }

    override fun getItemViewHolderClass(): Class<out AbsMultiItemTypeAdapter.ViewHolder> {
        return AbsMultiItemTypeAdapter.ViewHolder::class.java
    }


    /**
     * Implemented by the related-recommendation card builder, which sends taps to its holder's
     * handleMoreClick.
     */
    interface MoreIconClickListener{

        fun moreIconClick()
    }

}
