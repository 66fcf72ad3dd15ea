/*
 * Style C of the horizontal-swipe operation row, the same shape as style B but built on the style
 * C binding. Its ViewHolder exposes the list, title row, "more" text and title from that binding.
 * Adapter creation and title colouring come from the base class.
 */
package com.heytap.yoli.shortvideohome.view

import adapteritem.InflatedView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabOperationHorizontalSwipeStyleCBinding

class OperationHorizontalSwipeViewItemImplStyleC: OperationHorizontalSwipeViewBaseItem<OperationHorizontalSwipeViewItemImplStyleC.ViewHolder>() {

    /**
     * Inflated without attaching; the list adds the row view.
     */
    override fun inflate(parent: ViewGroup): InflatedView = InflatedView(YoliMaintabOperationHorizontalSwipeStyleCBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The ViewHolder named here is this file's nested class, which expects the style C binding.
     */
    override fun getItemViewHolderClass(): Class<out ViewHolder> =
        ViewHolder::class.java

    class ViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<UnifiedSlideTopicEntity, ViewHolder>): OperationHorizontalSwipeViewBaseItem.ViewHolder(root, adapter) {
        /**
         * The cast depends on inflate producing the style C binding; any other binding fails with
         * ClassCastException.
         */
        fun binding(): YoliMaintabOperationHorizontalSwipeStyleCBinding = binding as YoliMaintabOperationHorizontalSwipeStyleCBinding
        override fun getItemRecyclerView(): RecyclerView = binding().mainTabVideoList

        /**
         * The title row serves as the "more" container.
         */
        override fun getMoreContainer(): LinearLayout = binding().llTitle

        override fun getMoreText(): TextView = binding().tvMore

        /**
         * This title view is recoloured by the base class on each bind.
         */
        override fun getTitleText(): TextView = binding().tvTitle
    }
}
