/*
 * Builds a feed row that shows a horizontal strip of icon entries inside a nested RecyclerView.
 * The outer FeedAdapter inflates the group layout and, on bind, passes the entity's innerList to
 * the ViewHolder, which fills a FilmListAdapter created once in the holder's constructor. The
 * holder adds itself as a lifecycle observer when constructed and removes itself when recycled, so
 * those two calls must stay paired. Inner items are reported through the nested adapter's exposure
 * callback, and the nested adapter is paused when the host fragment is hidden or the row leaves
 * the window.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedAdapter
import app.statreport.FilmEventReportUtil
import adapteritem.InflatedView
import adapteritem.WindowAttachListener
import com.heytap.longvideo.framework.utils.DimenUtils
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedIconEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListIconGroupBinding
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter
import com.heytap.yoli.longvideo.datalist.utils.RecyclerViewUtils

class IconGroupHolderBuilder : FeedAdapter<UnifiedIconEntity, IconGroupHolderBuilder.ViewHolder>() {
    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = FilmHomeListIconGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InflatedView(binding)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> = ViewHolder::class.java

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When getInfo yields null for this position nothing is bound, and the holder keeps
        // whatever list it showed before.
        getInfo(position)?.let { holder.bind(it) }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Undoes the addObserver call made in the holder's init block, so the lifecycle no longer
        // calls back into a holder that has been recycled.
        holder.onViewRecycled()
    }

    class ViewHolder(
        root: InflatedView,
        listAdapter: AbsMultiItemTypeAdapter<UnifiedIconEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(root, listAdapter), DefaultLifecycleObserver, WindowAttachListener {
        var filmBinding: FilmHomeListIconGroupBinding =
            binding as FilmHomeListIconGroupBinding
        var recyclerView: RecyclerView = filmBinding.iconGroupRv
        var designThemeRes: DesignThemeRes? = null
        /**
         * Spacing for the horizontal strip: the first item gets 16dp left and 6dp right, middle
         * items 6dp right only, and the last item 16dp right. Example with three items: positions
         * 0, 1 and 2 get (16, 6), (0, 6) and (0, 16) dp.
         */
        private val itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val smallMargin = DimenUtils.dpToPx(view.context, 6f)
                val edgeMargin = DimenUtils.dpToPx(view.context, 16f)
                val itemPosition = parent.getChildAdapterPosition(view)
                when (itemPosition) {
                    0 -> {
                        outRect.left = edgeMargin
                        outRect.right = smallMargin
                    }

                    // Matches the last adapter position. With a single item, position 0 is caught
                    // by the first branch instead, so that item gets 16dp left and 6dp right.
                    parent.adapter?.itemCount!! - 1 -> {
                        outRect.left = 0
                        outRect.right = edgeMargin
                    }

                    else -> {
                        outRect.left = 0
                        outRect.right = smallMargin
                    }
                }
            }
        }

        /**
         * The observer is registered before the nested adapter is built. The adapter is attached
         * once per holder, and later binds only replace its data.
         */
        init {
            itemContext.lifecycleOwner.lifecycle.addObserver(this)
            setupAdapter()
        }

        private fun setupAdapter() {
            val adapter = FilmListAdapter(itemContext.clone())
            setupExposure(adapter)
            recyclerView.adapter = adapter
        }

        private fun setupExposure(adapter: AbsExposedAdapter<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>) {
            adapter.addOutPercent(36, 0.01f)
            // every item is accepted for exposure
            adapter.setExposureFunc({
                // The callback receives a batch of exposed entries. Only items that are
                // UnifiedLongVideoCommonEntity are reported, each with the time it started being
                // visible, and other items are skipped.
                for (exposureItem in it) {
                    val exposureItemEntity = exposureItem.item
                    if (exposureItemEntity is UnifiedLongVideoCommonEntity) {
                        dispatchExposure(exposureItemEntity, exposureItem.startTimeMillis)
                    }
                }
            }, { true })
        }

        /**
         * Module position, type and id are written onto the object returned by
         * SourcePageInfoEntity.copy rather than onto reportContext.sourcePageInfoEntity itself.
         * The item title is then sent as buttonName together with the start-of-exposure time.
         */
        private fun dispatchExposure(contentEntity: UnifiedLongVideoCommonEntity, playTime: Long) {
            contentEntity.reportContext.apply {
                val sourcePageInfoEntity =
                    SourcePageInfoEntity.copy(sourcePageInfoEntity)
                sourcePageInfoEntity.modulePos = modulePosition.toString()
                sourcePageInfoEntity.moduleType = moduleType
                sourcePageInfoEntity.moduleID = moduleId
                val reportParams = UnifiedCommonHelper.buildReportParams(contentEntity)
                reportParams["buttonName"] = contentEntity.title
                FilmEventReportUtil.reportNonContentExposureWithTime(
                    playTime,
                    sourcePageInfoEntity,
                    reportParams
                )
            }
        }

        private fun pauseAdapter() {
            // The nullable cast lets a holder with no adapter skip pausing, but a non-null adapter
            // of another type would throw here.
            val adapter = recyclerView.adapter as FilmListAdapter?
            adapter?.onPause(itemContext.lifecycleOwner)
        }

        /**
         * Each bind installs a fresh horizontal, non-reversed LayoutManager and passes the same
         * itemDecoration instance to replaceItemDecoration before handing the list to the nested
         * adapter.
         */
        private fun setAdapterItems(list: List<UnifiedIconEntity>) {
            val adapter = recyclerView.adapter as FilmListAdapter
            recyclerView.layoutManager =
                RecyclerViewLayoutManagers.orientedLinearFactory(
                    LinearLayoutManager.HORIZONTAL,
                    false
                ).create(recyclerView)
            RecyclerViewUtils.replaceItemDecoration(recyclerView, itemDecoration)
            adapter.setDataList(list)
        }

        fun bind(itemEntity: UnifiedIconEntity) {
            designThemeRes = itemEntity.designThemeRes
            setAdapterItems(itemEntity.innerList)
        }

        override fun shouldApplyMargins(): Boolean = true

        override fun onAttachedToWindow() {
            // The qualified super call selects WindowAttachListener's implementation of this
            // method.
            super<WindowAttachListener>.onAttachedToWindow()
        }

        /**
         * Only hiding pauses the nested adapter; becoming visible again triggers nothing here.
         */
        override fun onFragmentHiddenChanged(hidden: Boolean) {
            if (hidden) {
                pauseAdapter()
            }
        }

        /**
         * Leaving the window pauses the nested adapter, the same as when the fragment is hidden.
         */
        override fun onDetachedFromWindow() {
            pauseAdapter()
        }

        fun onViewRecycled() {
            itemContext.lifecycleOwner.lifecycle.removeObserver(this)
        }
    }
}
