/*
 * Adapter for ticket stub list beans. The factory set in init maps view types to item binders, and
 * exposure tracking is set up once so that exposed items pass AcceptAllExposureFilter and go to
 * ExposureReporter. TicketStubBinder looks up the bean at the bound position and hands it to the
 * holder's bindItem together with this adapter. Holders can then reach the click listener, which
 * callers set after construction, through getItemClickListener.
 */
package com.heytap.yoli.ui.adapter

import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import adapteritem.InflatedView
import adapteritem.ItemContext
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.data.entity.TicketStubListBean
import com.heytap.yoli.ui.holder.TicketStubGoMovieItem
import com.heytap.yoli.ui.holder.TicketStubGuideItem
import com.heytap.yoli.ui.holder.TicketStubViewItem
import com.heytap.yoli.utils.process.TicketStubItemClickListener

class TicketStubListAdapter(itemContext: ItemContext) :
    AbsMultiItemTypeAdapter<TicketStubListBean, AbsMultiItemTypeAdapter.ViewHolder>(itemContext) {

    init {
        this.adapterItemFactory = object : AdapterItemFactory<TicketStubListBean, ViewHolder>(this) {
            override fun instanceItemView(viewType: Int): AdapterItem<out TicketStubListBean, out ViewHolder> {
                // 1: go-to-movie entry, 2: ticket stub, 3: guide; any other type falls back to a ticket stub
                return when (viewType) {
                    1 -> TicketStubGoMovieItem()

                    2 -> TicketStubViewItem()

                    3 -> TicketStubGuideItem()

                    else -> TicketStubViewItem()
                }
            }
        }
        setDefaultExposureTime(1000L)
        setDefaultOutPercent(0.01f)
        // A single listener and filter instance is created here and shared by every item of this
        // adapter.
        setExposureFunc(ExposureReporter(), AcceptAllExposureFilter())
    }

    /**
     * Both bind paths fetch the bean by position and skip the bind when getItem returns null,
     * which leaves the holder showing its previous content.
     */
    abstract class TicketStubBinder<V : AbsSysViewHolder> :
        AdapterItem<TicketStubListBean, AbsSysViewHolder>() {
        override fun onBindViewHolder(holder: AbsSysViewHolder, positionInList: Int) {
            val order = adapter.getItem(positionInList)
            order ?: return
            // The safe cast yields null when the binder sits in another adapter type, so bindItem
            // has to accept a null adapter.
            holder.bindItem(adapter as? TicketStubListAdapter, order, positionInList, null)
        }

        override fun onBindViewHolder(
            holder: AbsSysViewHolder,
            positionInList: Int,
            payloads: List<Any>
        ) {
            val order = adapter.getItem(positionInList)
            order ?: return
            // Payloads are forwarded unchanged, so holders can tell this partial update from the
            // full bind above, which passes null.
            holder.bindItem(adapter as? TicketStubListAdapter, order, positionInList, payloads)
        }
    }

    /**
     * Row holders bind through bindItem; payloads stays null on a full bind.
     */
    abstract class AbsSysViewHolder(
        root: InflatedView, adapter: AbsMultiItemTypeAdapter<TicketStubListBean, out AbsSysViewHolder>
    ) : AbsMultiItemTypeAdapter.ViewHolder(root, adapter) {
        abstract fun bindItem(
            adapter: TicketStubListAdapter?,
            bean: TicketStubListBean,
            positionInList: Int,
            payloads: List<Any>? = null
        )
    }

    /**
     * This is null until a setter runs, and getItemClickListener then returns whichever listener
     * was set last.
     */
    private var itemClickListener: TicketStubItemClickListener? = null


    /**
     * This has the same effect as setItemClickListener, but the non-null parameter means callers
     * cannot clear the listener through it.
     */
    fun setNonNullItemClickListener(listener: TicketStubItemClickListener) {
        itemClickListener = listener
    }

    fun getItemClickListener(): TicketStubItemClickListener? {
        return itemClickListener
    }

    fun setItemClickListener(listener: TicketStubItemClickListener?) {
        itemClickListener = listener
    }
}
