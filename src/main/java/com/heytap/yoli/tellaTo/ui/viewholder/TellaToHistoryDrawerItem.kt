/*
 * Renders a history drawer row that holds its own horizontal RecyclerView of history cards. Each
 * ViewHolder builds one TellaToListAdapter from itemContext.clone() and wires exposure reporting
 * into it. It also registers itself as a lifecycle observer until the outer adapter recycles it.
 * On bind, the inner list goes to that adapter, and exposure is tried once layout completes. When
 * the row leaves the window, the inner adapter is paused with the same lifecycle owner.
 */
package com.heytap.yoli.tellaTo.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapteritem.InflatedView
import adapteritem.WindowAttachListener
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToHistoryDrawerEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToHistoryEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.extendskt.doOnGlobalLayout
import com.heytap.yoli.playlet.databinding.TellaToHomeHistoryGroupBinding
import com.heytap.yoli.tellaTo.ui.adapter.TellaToListAdapter
import com.heytap.yoli.tellaTo.utils.TellaToStatReporter
import com.heytap.yoli.tellaTo.utils.getDeepUrl
import feeds.UnifiedFeedAdapterItem

class TellaToHistoryDrawerItem :
    UnifiedFeedAdapterItem<UnifiedTellaToHistoryDrawerEntity, TellaToHistoryDrawerItem.ViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            TellaToHomeHistoryGroupBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = getInfo(position)
        // A missing entity at this position leaves the holder showing whatever it last bound.
        entity?.let { holder.bindEntity(it) }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    class ViewHolder(
        root: InflatedView,
        listAdapter: AbsMultiItemTypeAdapter<UnifiedTellaToHistoryDrawerEntity, ViewHolder>
    ) : AbsMultiItemTypeAdapter.ViewHolder(root, listAdapter), DefaultLifecycleObserver,
        WindowAttachListener {

        val drawerBinding: TellaToHomeHistoryGroupBinding =
            binding as TellaToHomeHistoryGroupBinding

        var recyclerView: RecyclerView

        init {
            recyclerView = drawerBinding.horizontalGroupRv
            // The observer is added once per holder here and removed only in onViewRecycled, so a
            // holder that is never recycled stays registered.
            itemContext.lifecycleOwner.lifecycle.addObserver(this)
            initAdapter()
        }

        private fun initAdapter() {
            // The inner adapter is created once per holder and reused across binds; only its data
            // changes.
            val imnerAdapter = TellaToListAdapter(itemContext.clone())
            setupExposure(imnerAdapter)
            recyclerView.adapter = imnerAdapter
        }

        private fun setupExposure(adapter: TellaToListAdapter) {
            adapter.addOutPercent(52, 0.01F)
            adapter.setExposureFunc(object : AbsExposedAdapter.ExposureListener<DrareVanContentEntity> {
                override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<DrareVanContentEntity>>) {
                    // Every exposed item reaches this loop because the filter accepts all of them.
                    // Only history cards are reported, with their adapter position; other types
                    // are skipped.
                    for (exposureItem in items) {
                        val content = exposureItem.item2
                        if (content is UnifiedTellaToHistoryEntity) {
                            reportItemExposure(content, exposureItem.adapterPosition)
                        }
                    }
                }
            }, ExposureAlwaysPredicate())
        }

        /**
         * Accepts every item, so the only selection is the type check in the listener above.
         */
        private class ExposureAlwaysPredicate :
            AbsExposedAdapter.ExposureFilter<DrareVanContentEntity> {
            override fun predicate(item: AbsExposedAdapter.ExposureItem<DrareVanContentEntity>): Boolean {
                return true
            }
        }

        private fun reportItemExposure(
            entity: UnifiedTellaToHistoryEntity, position: Int
        ) {
            TellaToStatReporter.reportDramaShow(
                entity.dramaHistoryInfo.tellaToInfo,
                modelType = "short_drama_history",
                position = position,
                deepUrl = itemContext.getDeepUrl(),
            )
        }

        /**
         * Pausing passes the outer lifecycle owner to the inner adapter's onPause.
         */
        override fun onDetachedFromWindow() {
            pauseAdapter()
        }

        private fun pauseAdapter() {
            // The cast is nullable, so if no adapter is set the pause is skipped.
            val adapter = recyclerView.adapter as TellaToListAdapter?
            adapter?.onPause(itemContext.lifecycleOwner)
        }

        private fun bindItems(list: List<UnifiedTellaToHistoryEntity>) {
            val adapter = recyclerView.adapter as TellaToListAdapter
            // A new horizontal LinearLayoutManager replaces the previous one on every bind.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter.setDataList(list)

            // Exposure is tried only after the RecyclerView has laid out, so the new items have
            // views on screen before they are checked.
            recyclerView.doOnGlobalLayout {
                adapter.fillAndTryExposureItem()
            }
        }

        fun bindEntity(entity: UnifiedTellaToHistoryDrawerEntity) {
            // A null inner list binds nothing and leaves the previous cards in place.
            entity.innerList?.let { bindItems(it) }
        }

        fun onViewRecycled() {
            // Pairs with the addObserver call in init.
            itemContext.lifecycleOwner.lifecycle.removeObserver(this)
        }
    }

}
