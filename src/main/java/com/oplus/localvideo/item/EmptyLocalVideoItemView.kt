/*
 * Supplies an empty-state list row. `inflate` builds the view from `empty_local_video_layout`, and
 * the adapter creates `EmptyLocalVideoViewHolder` from the class returned by
 * `getItemViewHolderClass`. The holder looks up the status view once and switches it to its
 * no-data state on each bind.
 */
package com.oplus.localvideo.item

import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.InflatedView
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.view.STPageStatusView
import com.oplus.localvideo.R
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter.AbsSysViewHolder
import com.oplus.localvideo.bean.SysAdapterItemInfo

class EmptyLocalVideoItemView : SimpleCalneTroListAdapter.AbsSysItemView<EmptyLocalVideoItemView.EmptyLocalVideoViewHolder>() {
    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            LayoutInflater.from(parent.context).inflate(R.layout.empty_local_video_layout,
                parent,
                false))
    }

    override fun getItemViewHolderClass(): Class<out EmptyLocalVideoViewHolder> {
        return EmptyLocalVideoViewHolder::class.java
    }

    class EmptyLocalVideoViewHolder(
            inflatedView: InflatedView,
            adapter: AbsMultiItemTypeAdapter<SysAdapterItemInfo,
                    out AbsSysViewHolder>
    ) : AbsSysViewHolder(inflatedView, adapter) {
        private val pageStatusView: STPageStatusView
        override fun onBindView(
            sysAdapter: SimpleCalneTroListAdapter,
            sysAdapterItemInfo: SysAdapterItemInfo,
            position: Int,
            payloads: List<Any>?
        ) {
            // The item info, position and payloads are ignored, so every bind of this row only
            // calls `noData` on the same status view.
            pageStatusView.noData()
        }

        init {
            // This runs at construction, so `pageStatusView` is assigned before the adapter can
            // call `onBindView`.
            pageStatusView = itemView.findViewById<STPageStatusView>(R.id.statusView_page)
        }
    }
}
