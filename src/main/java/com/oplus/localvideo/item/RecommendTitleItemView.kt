/*
 * Renders the header row above recommended content. The holder binds a title, falling back to a
 * string resource, and makes the whole row a tappable link. A tap opens a fixed deep link in the
 * adapter's activity and then reports a click event through the holder's statistics tracker.
 */
package com.oplus.localvideo.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import adapteritem.InflatedView
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.oplus.localvideo.R
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter.AbsSysItemView
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter.AbsSysViewHolder
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.utils.ViewRippleHelper
import com.oplus.video.LocalVideoStatistics

class RecommendTitleItemView : AbsSysItemView<RecommendTitleItemView.RecommendTitleViewHolder>() {
    override fun inflate(parent: ViewGroup): InflatedView {
        val viewHolder = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recommend_title_layout, parent, false)
        return InflatedView(viewHolder)
    }

    override fun getItemViewHolderClass(): Class<out RecommendTitleViewHolder> {
        return RecommendTitleViewHolder::class.java
    }

    class RecommendTitleViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<SysAdapterItemInfo, out AbsSysViewHolder>,
    ) :
        AbsSysViewHolder(root, adapter) {

        private val titleRootView: LinearLayout = itemView.findViewById(R.id.title_root_view)
        private val titleView: TextView = itemView.findViewById(R.id.tv_recommend_title)
        /**
         * Each holder owns its own tracker instance, and reports go through getStat on it with the
         * LocalVideoStatistics class.
         */
        private var tracker: LocalVideoStatistics = LocalVideoStatistics()

        override fun onBindView(
            sysAdapter: SimpleCalneTroListAdapter,
            sysAdapterItemInfo: SysAdapterItemInfo,
            position: Int,
            payloads: List<Any>?,
        ) {
            val viewRippleHelper = ViewRippleHelper()
            // The ripple radius is the medium radius dimension truncated to whole pixels.
            viewRippleHelper.applyPressRipple(
                titleRootView,
                ResourceUtils.getDimensionFloat(R.dimen.radius_medium).toInt(),
            )
            titleRootView.setOnClickListener {
                // The deep link is opened first, and the click report is sent once this call
                // returns.
                JumpHelper.openDeeplink(
                    "vapp://vapp.example/vapp/main/longvideo",
                    sysAdapter.itemContext.activity,
                )
                // The report carries the page and section labels, the item's template ID and the
                // adapter position captured at bind time.
                tracker.getStat(LocalVideoStatistics::class.java).reportClickLink(
                    "local_video_list",
                    sysAdapterItemInfo.templateID,
                    "content_list",
                    position,
                )
            }
            val recommendTitle = sysAdapterItemInfo.recommendTitle
            val defaultTitle = ResourceUtils.getString4(R.string.home_recommend_tag)
            // Both null and empty titles fall back to the default tag string; any other title is
            // shown as it is.
            titleView.text = if (recommendTitle.isNullOrEmpty()) defaultTitle else recommendTitle
        }
    }
}
