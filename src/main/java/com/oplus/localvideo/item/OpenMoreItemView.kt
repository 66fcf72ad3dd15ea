/*
 * Renders a single "open more" row in the local video list. inflate supplies the row layout and
 * getItemViewHolderClass names the holder type. The holder's onBindView makes the container
 * visible, gives it a rounded press ripple and forwards taps to the adapter's item listener.
 */
package com.oplus.localvideo.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import adapteritem.InflatedView
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.utils.ResourceUtils
import com.oplus.localvideo.R
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter.AbsSysItemView
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter.AbsSysViewHolder
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.utils.ViewRippleHelper

class OpenMoreItemView : AbsSysItemView<OpenMoreItemView.OpenMoreViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_open_more_layout, parent, false)
        return InflatedView(view)
    }

    override fun getItemViewHolderClass(): Class<out OpenMoreViewHolder> {
        return OpenMoreViewHolder::class.java
    }

    class OpenMoreViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<SysAdapterItemInfo, out AbsSysViewHolder>
    ) : AbsSysViewHolder(root, adapter) {

        private val moreView: LinearLayout = itemView.findViewById(R.id.more_container)
        override fun onBindView(
            sysAdapter: SimpleCalneTroListAdapter,
            sysAdapterItemInfo: SysAdapterItemInfo,
            position: Int,
            payloads: List<Any>?
        ) {
            // Visibility is set on every bind, so a recycled row always shows the container.
            moreView.visibility = View.VISIBLE
            val viewRippleHelper = ViewRippleHelper()
            // The corner radius is the medium radius dimension truncated to whole pixels.
            viewRippleHelper.applyPressRipple(moreView,ResourceUtils.getDimensionFloat(R.dimen.radius_medium).toInt())
            // The listener passes the tapped view and the position captured at bind time. Nothing
            // happens when the adapter has no item listener.
            moreView.setOnClickListener {
                sysAdapter.itemListener?.onItemClick(it,position)
            }
        }
    }
}
