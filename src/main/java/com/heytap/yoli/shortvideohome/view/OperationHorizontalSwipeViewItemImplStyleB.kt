/*
 * Style B of the horizontal-swipe operation row. It inflates the style B binding, and its
 * ViewHolder maps that binding's list, title row, "more" text and title views onto the lookups the
 * base item needs. The inner adapter and the title colour come from the base class unchanged.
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
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabOperationHorizontalSwipeStyleBBinding

class OperationHorizontalSwipeViewItemImplStyleB: OperationHorizontalSwipeViewBaseItem<OperationHorizontalSwipeViewItemImplStyleB.ViewHolder>() {

    /**
     * The layout is inflated without attaching, leaving the list to add the view.
     */
    override fun inflate(parent: ViewGroup): InflatedView = InflatedView(YoliMaintabOperationHorizontalSwipeStyleBBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The holder class returned here must accept the binding from inflate, which binding() relies
     * on.
     */
    override fun getItemViewHolderClass(): Class<out OperationHorizontalSwipeViewItemImplStyleB.ViewHolder> =
        OperationHorizontalSwipeViewItemImplStyleB.ViewHolder::class.java

    class ViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<UnifiedSlideTopicEntity, ViewHolder>): OperationHorizontalSwipeViewBaseItem.ViewHolder(root, adapter) {
        /**
         * The cast holds only because inflate above produces this binding type; a different layout
         * would throw ClassCastException at first use.
         */
        fun binding(): YoliMaintabOperationHorizontalSwipeStyleBBinding = binding as YoliMaintabOperationHorizontalSwipeStyleBBinding
        override fun getItemRecyclerView(): RecyclerView = binding().mainTabVideoList

        /**
         * The "more" container is the whole title row (llTitle), not only the "more" label.
         */
        override fun getMoreContainer(): LinearLayout = binding().llTitle

        override fun getMoreText(): TextView = binding().tvMore

        /**
         * This view is the one the base class recolours in bindContent.
         */
        override fun getTitleText(): TextView = binding().tvTitle
    }
}
