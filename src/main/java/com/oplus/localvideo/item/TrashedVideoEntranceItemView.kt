/*
 * Shows the entry row to the recently deleted videos. On bind, the holder gives the entry a
 * small-radius press ripple and shows the adapter's selectedCount. Only when the item carries a
 * videoCategoryBean does the entry open VideoCategoryDetailsActivity with the recently deleted
 * title. The adapter's windowType, when present, then binds the whole row.
 */
package com.oplus.localvideo.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import adapteritem.InflatedView
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.utils.ResourceUtils
import com.oplus.localvideo.R
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter.AbsSysItemView
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter.AbsSysViewHolder
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.ui.VideoCategoryDetailsActivity
import com.oplus.localvideo.utils.ViewRippleHelper

/**
 * 回收站入口的ItemView
 */
class TrashedVideoEntranceItemView : AbsSysItemView<TrashedVideoEntranceItemView.TrashedVideoViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.trashed_video_entrance_layout, parent, false)
        return InflatedView(view)
    }

    override fun getItemViewHolderClass(): Class<out TrashedVideoViewHolder> = TrashedVideoViewHolder::class.java

    class TrashedVideoViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<SysAdapterItemInfo, out AbsSysViewHolder>)
        : AbsSysViewHolder(root, adapter) {

        private val trashedRootView: LinearLayout = itemView.findViewById(R.id.trashed_root_view)
        private val recentlyDeleteView: ConstraintLayout = itemView.findViewById(R.id.recently_delete)
        private val countView: TextView = itemView.findViewById(R.id.count)

        override fun onBindView(sysAdapter: SimpleCalneTroListAdapter, sysAdapterItemInfo: SysAdapterItemInfo, position: Int, payloads: List<Any>?) {
            val viewRippleHelper = ViewRippleHelper()
            viewRippleHelper.applyPressRipple(
                recentlyDeleteView,
                ResourceUtils.getDimensionFloat(R.dimen.radius_small).toInt(),
            )

            val videoCategoryBean = sysAdapterItemInfo.videoCategoryBean
            if (null != videoCategoryBean) {
                // The number shown comes from the adapter's selectedCount, not from the category
                // bean. The bean only decides whether the count and the click handler are set.
                val count = sysAdapter.selectedCount
                countView.text = count.toString()

                recentlyDeleteView.setOnClickListener {
                    // The activity is started with the localized recently deleted title and a true
                    // flag.
                    VideoCategoryDetailsActivity.start(itemContext.activity,
                        ResourceUtils.getString4(R.string.recently_deleted),
                        true)
                }
            }

            // This runs whether or not a category bean exists, and is skipped when the adapter has
            // no windowType.
            sysAdapter.windowType?.bindView(trashedRootView)
        }
    }
}
