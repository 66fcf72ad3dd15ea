package com.heytap.yoli.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapteritem.InflatedView
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.data.entity.TicketStubListBean
import com.heytap.yoli.ui.adapter.TicketStubListAdapter
import com.heytap.yoli.ui.widget.TicketStubView

/**
 * Ticket stub card item binder/holder: render ticket card and bind click callback.
 */
class TicketStubViewItem : TicketStubListAdapter.TicketStubBinder<TicketStubViewItem.TicketStubViewItemViewHolder>() {
    /**
     * Inflate ticket stub card layout.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        // Inflated with attachToRoot false so the list attaches the row itself; the parent is only
        // used for layout params.
        return InflatedView(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_stub_card, parent, false)
        )
    }

    /**
     * Return holder class bound to this item type.
     */
    override fun getItemViewHolderClass(): Class<out TicketStubViewItemViewHolder> =
        TicketStubViewItemViewHolder::class.java

    /**
     * Ticket stub card holder and click delegation.
     */
    class TicketStubViewItemViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<TicketStubListBean, out TicketStubListAdapter.AbsSysViewHolder>
    ) : TicketStubListAdapter.AbsSysViewHolder(root, adapter) {
        /**
         * Resolved once per holder and reused for every item bound to it.
         */
        private val ticketView : TicketStubView = itemView.findViewById(R.id.tsv_ticket_stub)

        /**
         * Bind ticket entity and route item click to the adapter's click listener.
         */
        override fun bindItem(
            adapter: TicketStubListAdapter?,
            itemInfo: TicketStubListBean,
            position: Int,
            list: List<Any>?
        ) {
            // Runs on every bind, so recycled holders get the scale touch listeners attached
            // again.
            StViewScaleUtils.attachScaleTouchListeners(arrayOf<View?>(ticketView), false)

            // The entity is set on every bind so a recycled card never shows the previous item's
            // ticket.
            ticketView.ticketEntity = itemInfo.ticketStubEntity
            // Reset on each bind so the click reports the current position and item.
            ticketView.setOnClickListener {
                // No-op when the adapter or its click listener is null.
                adapter?.getItemClickListener()?.goDetail(position, itemInfo)
            }
        }
    }
}
