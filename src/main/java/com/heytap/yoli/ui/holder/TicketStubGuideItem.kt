package com.heytap.yoli.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapteritem.InflatedView
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.data.entity.TicketStubListBean
import com.heytap.yoli.ui.adapter.TicketStubListAdapter

/**
 * Ticket stub guide item: guide card rendering and navigation click handling.
 */
class TicketStubGuideItem : TicketStubListAdapter.TicketStubBinder<TicketStubGoMovieItem.TicketStubViewItemViewHolder>() {
    /**
     * Inflate guide-card layout.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        // Inflated with attachToRoot false so the list attaches the row itself; the parent is
        // passed only to resolve layout params.
        return InflatedView(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_stub_guide, parent, false)
        )
    }

    /**
     * Return holder class bound to this item type.
     */
    override fun getItemViewHolderClass(): Class<out TicketStubViewItemViewHolder> =
        TicketStubViewItemViewHolder::class.java

    /**
     * Guide card holder with go-guide click.
     */
    class TicketStubViewItemViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<TicketStubListBean, out TicketStubListAdapter.AbsSysViewHolder>
    ) : TicketStubListAdapter.AbsSysViewHolder(root, adapter) {
        /**
         * Looked up once per holder, so every rebind reuses the same view.
         */
        private val guideView : DrawableView = itemView.findViewById(R.id.iv_ticket_stub_go_guide)

        /**
         * Attach click handler to guide view and route it to the adapter's click listener.
         */
        override fun bindItem(
            adapter: TicketStubListAdapter?,
            itemInfo: TicketStubListBean,
            position: Int,
            list: List<Any>?
        ) {
            // Called on every bind, so a recycled holder gets the scale touch listeners attached
            // again for each item.
            StViewScaleUtils.attachScaleTouchListeners(arrayOf<View?>(guideView),false)

            // Replaced on each bind, so a recycled holder reports the latest position and item,
            // not the ones captured earlier.
            guideView.setOnClickListener {
                // Does nothing when the adapter or its click listener is null.
                adapter?.getItemClickListener()?.goGuide(position, itemInfo)
            }
        }
    }
}
