/*
 * Binder for the go-movie row of the ticket stub list. inflate builds the row view, and
 * getItemViewHolderClass gives the adapter the holder type to create for it. The holder adds a
 * press-scale effect to the title and sends row clicks to the adapter's click listener.
 */
package com.heytap.yoli.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import adapteritem.InflatedView
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.data.entity.TicketStubListBean
import com.heytap.yoli.ui.adapter.TicketStubListAdapter

/**
 * 去看电影条目
 */
open class TicketStubGoMovieItem :
    TicketStubListAdapter.TicketStubBinder<TicketStubGoMovieItem.TicketStubViewItemViewHolder>() {
    /**
     * attachToRoot is false, so the list adds the view itself, and the parent only supplies the
     * layout params.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            LayoutInflater.from(parent.context).inflate(
                2131559215,
                parent,
                false
            )
        )
    }

    /**
     * Returns a class rather than an instance, which leaves creating the holder to the adapter.
     */
    override fun getItemViewHolderClass(): Class<out TicketStubViewItemViewHolder> {
        return TicketStubViewItemViewHolder::class.java
    }

    class TicketStubViewItemViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<TicketStubListBean, out TicketStubListAdapter.AbsSysViewHolder>
    ) : TicketStubListAdapter.AbsSysViewHolder(root, adapter) {
        /**
         * 标题
         */
        private val titleView: TextView = itemView.findViewById(R.id.tvGoMovieText)

        /**
         * Every bind repeats the full setup, whether or not prsLoad carries payloads.
         */
        override fun bindItem(
            adapter: TicketStubListAdapter?, itemInfo: TicketStubListBean,
            position: Int, prsLoad: List<Any>?
        ) {
            //点击缩放
            StViewScaleUtils.attachScaleTouchListeners(arrayOf(titleView), false)

            // The click captures this bind's position and itemInfo. A null adapter or listener
            // turns the click into a no-op. The scale listeners above are attached again on every
            // bind.
            itemView.setOnClickListener {
                adapter?.getItemClickListener()?.goMovie(position, itemInfo)
            }
        }
    }
}
