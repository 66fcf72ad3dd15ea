/*
 * Builds a feed row that shows a horizontal strip of lantern entries in a nested RecyclerView. The
 * outer FeedAdapter inflates the group layout and, on bind, hands the entity's innerList to the
 * holder. The holder sends that list to a FilmListAdapter that it creates once at construction. On
 * every bind it installs a horizontal layout manager and a spacing decoration, and it reports a
 * non-content exposure event for each exposed child. The holder registers itself as a lifecycle
 * observer when constructed and removes itself on recycle, and it pauses the inner adapter when
 * detached from the window or when its fragment is hidden.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedAdapter
import adapteritem.InflatedView
import adapteritem.WindowAttachListener
import com.heytap.longvideo.framework.utils.DimenUtils
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLanternEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListLanternGroupBinding
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter
import com.heytap.yoli.longvideo.datalist.utils.RecyclerViewUtils
import app.statreport.FilmEventReportUtil

class LanternGroupHolderBuilder : FeedAdapter<UnifiedLanternEntity, LanternGroupHolderBuilder.ViewHolder>() {

    override fun getItemViewHolderClass(): Class<out ViewHolder> = ViewHolder::class.java

    override fun inflate(parent: ViewGroup): InflatedView {
        val binding =
            FilmHomeListLanternGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry skips binding, so the strip keeps whatever list it was last given.
        val entity = getInfo(position) ?: return
        holder.bindEntity(entity)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    class ViewHolder(root: InflatedView, listAdapter: AbsMultiItemTypeAdapter<UnifiedLanternEntity, ViewHolder>) :
        AbsHomeStaggeredViewHolder(root, listAdapter), DefaultLifecycleObserver, WindowAttachListener {

        /**
         * Built once per holder in init, then passed to RecyclerViewUtils.replaceItemDecoration on
         * each bind, so every bind hands over the same decoration instance.
         */
        private val decoration: RecyclerView.ItemDecoration
        private val lanternBinding: FilmHomeListLanternGroupBinding =
            binding as FilmHomeListLanternGroupBinding

        var recyclerView: RecyclerView = lanternBinding.lanternGroupRv

        override fun shouldApplyMargins(): Boolean = true

        init {
            // Paired with removeObserver in onViewRecycled.
            itemContext.lifecycleOwner.lifecycle.addObserver(this)
            initAdapter()
            decoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                ) {
                    // Worked example with 5 items: position 0 gets left 16dp and right 8dp,
                    // positions 1–3 get left 0 and right 8dp, and position 4 gets left 0 and right
                    // 16dp. This gives 8dp gaps between tiles and 16dp at both strip edges. With a
                    // single item, position 0 matches the first branch, so its right edge is 8dp.
                    val spaceSmall = DimenUtils.dpToPx(view.context, 8f)
                    val spaceLeftRightBig = DimenUtils.dpToPx(view.context, 16f)
                    // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view
                    // without an adapter position, and that value falls to the else branch while
                    // the adapter has items.
                    val position = parent.getChildAdapterPosition(view)
                    when (position) {
                        0 -> {
                            outRect.left = spaceLeftRightBig
                            outRect.right = spaceSmall
                        }
                        parent.adapter!!.itemCount - 1 -> {
                            outRect.left = 0
                            outRect.right = spaceLeftRightBig
                        }
                        else -> {
                            outRect.left = 0
                            outRect.right = spaceSmall
                        }
                    }
                }
            }
        }

        private fun initAdapter() {
            // The inner adapter receives itemContext.clone() rather than the holder's own
            // itemContext.
            val adapter = FilmListAdapter(itemContext.clone())
            setupAdapter(adapter)
            recyclerView.adapter = adapter
        }

        /**
         * Accepts every exposure item, so setExposureFunc applies no extra filtering.
         */
        class ExposeAllPredicate : AbsExposedAdapter.ExposureFilter<DrareVanContentEntity> {
            override fun predicate(item: AbsExposedAdapter.ExposureItem<DrareVanContentEntity>): Boolean = true
        }

        private fun setupAdapter(adapter: FilmListAdapter) {
            adapter.addOutPercent(52, 0.01f)
            adapter.setExposureFunc(object : AbsExposedAdapter.ExposureListener<DrareVanContentEntity> {
                override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<DrareVanContentEntity>>) {
                    // Exposed items whose payload is not a UnifiedLongVideoCommonEntity are
                    // dropped by the safe cast and produce no report.
                    items.forEach { item -> (item.item as? UnifiedLongVideoCommonEntity)
                        ?.let { reportEntityExposure(it, item.startTimeMillis) } }
                }
            }, ExposeAllPredicate())
        }

        private fun reportEntityExposure(entity: UnifiedLongVideoCommonEntity, startTimeMillis: Long) {
            val helper = entity.reportContext
            // Module fields are written into the object returned by SourcePageInfoEntity.copy. The
            // lantern item holder's click report does the opposite and writes into
            // sourcePageInfoEntity directly.
            val pageInfoEntity = SourcePageInfoEntity.copy(helper.sourcePageInfoEntity).apply {
                modulePos = helper.modulePosition.toString()
                moduleType = helper.moduleType
                moduleID = helper.moduleId
            }
            // When content is null, buttonText, deepUrl and sid become empty strings, while
            // buttonName still comes from the entity's own title.
            val params = UnifiedCommonHelper.buildReportParams(entity).apply {
                this["buttonName"] = entity.title
                this["buttonText"] = entity.content?.title ?: ""
                this["positionType"] = "button_option"
                this["deepUrl"] = entity.content?.deepLink ?: ""
                this["sid"] = entity.content?.linkValue ?: ""
            }
            // The exposure start time from the adapter is passed through unchanged, so the report
            // carries when the item first became visible.
            FilmEventReportUtil.reportNonContentExposureWithTime(startTimeMillis, pageInfoEntity, params)
        }

        fun getLanternBinding(): FilmHomeListLanternGroupBinding = lanternBinding

        fun bindEntity(entity: UnifiedLanternEntity) {
            bindLanterns(entity.innerList)
        }

        /**
         * A null innerList binds an empty list, which clears the strip instead of leaving stale
         * tiles.
         */
        private fun bindLanterns(entities: List<UnifiedLanternEntity>?) {
            val adapter = recyclerView.adapter as FilmListAdapter
            // A fresh LinearLayoutManager is set on every bind, so a reused holder lays out the
            // new list from its first item.
            recyclerView.layoutManager =
                RecyclerViewLayoutManagers.orientedLinearFactory(RecyclerView.HORIZONTAL, false).create(recyclerView)
            RecyclerViewUtils.replaceItemDecoration(recyclerView, decoration)
            adapter.setDataList(entities ?: emptyList())
        }

        fun onViewRecycled() {
            itemContext.lifecycleOwner.lifecycle.removeObserver(this)
        }

        override fun onAttachedToWindow() {
            // Calls WindowAttachListener's onAttachedToWindow explicitly through the qualified
            // super.
            super<WindowAttachListener>.onAttachedToWindow()
        }

        override fun onDetachedFromWindow() {
            pauseAdapter()
        }

        /**
         * Only hiding pauses the inner adapter; becoming visible again does nothing here.
         */
        override fun onFragmentHiddenChanged(hidden: Boolean) {
            if (hidden) {
                pauseAdapter()
            }
        }

        private fun pauseAdapter() {
            // The nullable cast means a RecyclerView without an adapter simply skips the pause.
            val adapter = recyclerView.adapter as FilmListAdapter?
            adapter?.onPause(itemContext.lifecycleOwner)
        }
    }
}
