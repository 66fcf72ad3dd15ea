/*
 * Renders a category row: an app icon, the category name, a video count and a horizontal strip of
 * that category's videos, plus a clickable header that opens the category details screen. The data
 * views are bound only when the item carries both a category bean and a non-empty video list;
 * otherwise they keep whatever an earlier bind left. Each full bind builds a new horizontal layout
 * manager and `FileCategoryVideoAdapter` for the nested list, loads the videos, and lets the
 * adapter's `windowType`, when present, adjust the root container.
 */
package com.oplus.localvideo.item

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.COUIRecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapteritem.InflatedView
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.oplus.localvideo.R
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter.AbsSysViewHolder
import com.oplus.localvideo.adapter.file.FileCategoryVideoAdapter
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.ui.VideoCategoryDetailsActivity
import com.oplus.localvideo.utils.ViewRippleHelper
import com.oplus.video.mycenter.view.VideoRoundImageView

class LocalVideoByCategoryScrollItemView : SimpleCalneTroListAdapter.AbsSysItemView<LocalVideoByCategoryScrollItemView.LocalVideoByCategoryViewHolder>() {
    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            LayoutInflater.from(parent.context).inflate(
            R.layout.local_video_by_category_scroll_item,
            parent,
            false)
        )
    }

    override fun getItemViewHolderClass(): Class<out AbsSysViewHolder> = LocalVideoByCategoryViewHolder::class.java

    class LocalVideoByCategoryViewHolder(
        inflatedView: InflatedView,
        adapter: AbsMultiItemTypeAdapter<SysAdapterItemInfo, out AbsSysViewHolder>
    ) : AbsSysViewHolder(inflatedView, adapter) {

        private val iconView: VideoRoundImageView = itemView.findViewById<VideoRoundImageView>(R.id.item_icon)
        private val nameView: TextView = itemView.findViewById<TextView>(R.id.item_name)
        private val countView: TextView = itemView.findViewById<TextView>(R.id.item_count)
        private val recyclerView: COUIRecyclerView = itemView.findViewById<COUIRecyclerView>(R.id.recycler_view)
        private val clickLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.category_click_layout)
        private val rootView: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.category_container)

        override fun onBindView(
            sysAdapter: SimpleCalneTroListAdapter,
            sysAdapterItemInfo: SysAdapterItemInfo,
            position: Int,
            payloads: List<Any>?
        ) {
            val viewRippleHelper = ViewRippleHelper()
            // The press ripple is applied before the data check, so even a row with missing data
            // gets it.
            viewRippleHelper.applyPressRipple(clickLayout, 0)

            val videoInfoBeans = sysAdapterItemInfo.localVideoInfoBeans
            val categoryBean = sysAdapterItemInfo.videoCategoryBean
            // All three checks must pass. A null bean, a null list or an empty list skips the rest
            // of the bind, including the click listener.
            if (categoryBean != null && videoInfoBeans != null && videoInfoBeans.isNotEmpty()) {
                // A fresh manager and adapter replace the nested list's previous ones on each
                // bind, built from this item's lifecycle owner and activity.
                val linearLayoutManager = LinearLayoutManager(itemContext.context)
                linearLayoutManager.orientation = RecyclerView.HORIZONTAL
                val fileCategoryVideoAdapter = FileCategoryVideoAdapter(
                    itemContext.lifecycleOwner,
                    itemContext.fragmentActivity
                )

                recyclerView.layoutManager = linearLayoutManager
                recyclerView.adapter = fileCategoryVideoAdapter
                fileCategoryVideoAdapter.setData(videoInfoBeans)
                nameView.setText(categoryBean.name)
                // A category whose name equals the fixed literal, or one with no package name,
                // gets `ic_other_category`. Otherwise the icon comes from the package manager, and
                // an unknown package throws `NameNotFoundException`, which falls back to the same
                // drawable.
                try {
                    if (categoryBean.name == "其他") {
                        iconView.setImageResource(R.drawable.ic_other_category)
                    } else if (categoryBean.attributeAppPackageName.isNullOrEmpty()) {
                        iconView.setImageResource(R.drawable.ic_other_category)
                    } else {
                        var drawable: Drawable? =
                            itemContext.context.packageManager.getApplicationIcon(categoryBean.attributeAppPackageName)
                        iconView.setImageDrawable(drawable)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    iconView.setImageResource(R.drawable.ic_other_category)
                }
                // The count is the number of videos in this item's list; 5 videos fill the
                // `click_load_more` placeholder with 5.
                countView.text = itemContext.context.resources.getString(
                        R.string.click_load_more,
                        videoInfoBeans.size
                )

                // When `windowType` is null this step is skipped and the root container is left as
                // it is.
                sysAdapter.windowType?.bindView(rootView)
                // The details screen is started with the category name captured at this bind.
                clickLayout.setOnClickListener {
                    VideoCategoryDetailsActivity.start(
                        itemContext.context,
                        categoryBean.name
                    )
                }
            }
        }
    }
}
