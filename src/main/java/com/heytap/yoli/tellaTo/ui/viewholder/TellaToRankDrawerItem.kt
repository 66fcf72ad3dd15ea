/*
 * Shows a horizontal strip of drama rank cards inside one feed row and reports when the cards are
 * shown and when the strip is dragged. The outer adapter item inflates the group layout, passes
 * each position's drawer entity to its ViewHolder and forwards recycling to it. The ViewHolder
 * builds its inner TellaToListAdapter once, in the constructor, and wires the exposure listener to
 * it there. Each bind then sets a horizontal layout manager, replaces the data list and attaches
 * the drag listener. Detaching from the window pauses the inner adapter, and recycling removes the
 * lifecycle observer that was registered at construction.
 */
package com.heytap.yoli.tellaTo.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToRankDrawerEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToRankEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.extendskt.doOnGlobalLayout
import com.heytap.yoli.ellatia.databinding.TellaToHomeRankGroupBinding
import com.heytap.yoli.tellaTo.ui.adapter.TellaToListAdapter
import com.heytap.yoli.tellaTo.utils.TellaToStatReporter
import com.heytap.yoli.tellaTo.utils.getDeepUrl
import adapteritem.InflatedView
import adapteritem.WindowAttachListener
import feeds.UnifiedFeedAdapterItem

class TellaToRankDrawerItem :
    UnifiedFeedAdapterItem<UnifiedTellaToRankDrawerEntity, TellaToRankDrawerItem.ViewHolder>() {
    override fun inflate(parent: ViewGroup): InflatedView =
        InflatedView(TellaToHomeRankGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getInfo(position)
        // A position with no entity leaves the holder showing whatever it last bound.
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> = ViewHolder::class.java

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    class ViewHolder: AbsMultiItemTypeAdapter.ViewHolder, DefaultLifecycleObserver, WindowAttachListener {

        val groupBinding: TellaToHomeRankGroupBinding = getBinding() as TellaToHomeRankGroupBinding

        var recyclerView: RecyclerView = groupBinding.horizontalGroupRv

        /**
         * Accepts every exposure item, so the listener receives all of them and itself keeps only
         * rank entities.
         */
        private class AlwaysExposeFilter : AbsExposedAdapter.ExposureFilter<DrareVanContentEntity> {
            override fun predicate(exposureItem: AbsExposedAdapter.ExposureItem<DrareVanContentEntity>): Boolean {
                return true
            }
        }

        constructor(
            root: InflatedView,
            listAdapter: AbsMultiItemTypeAdapter<UnifiedTellaToRankDrawerEntity, ViewHolder>
        ) : super(root, listAdapter) {
            // Registered once per holder, and onViewRecycled is the only place that removes it.
            itemContext.lifecycleOwner.lifecycle.addObserver(this)
            setupAdapter()
        }

        private fun setupExposure(adapter: TellaToListAdapter) {
            adapter.addOutPercent(52, 0.01f)
            adapter.setExposureFunc(object : AbsExposedAdapter.ExposureListener<DrareVanContentEntity> {

                // Each exposed item whose payload is a UnifiedTellaToRankEntity is reported with
                // its adapter position, and items of other types are skipped silently.
                override fun exposureItems(drareVan: List<AbsExposedAdapter.ExposureItem<DrareVanContentEntity>>) {
                    for (item in drareVan) {
                        val entity = item.item
                        if (entity is UnifiedTellaToRankEntity) {
                            reportSlideCardExposure(entity, item.adapterPosition)
                        }
                    }
                }
            }, AlwaysExposeFilter())
        }

        private fun setupAdapter() {
            // The inner adapter receives itemContext.clone() rather than the row's own
            // itemContext.
            val adapter = TellaToListAdapter(itemContext.clone())
            // Exposure is wired before the adapter is attached to the RecyclerView.
            setupExposure(adapter)
            recyclerView.adapter = adapter
        }

        private fun reportSlideCardExposure(
            tellaToEntity: UnifiedTellaToRankEntity,
            position: Int
        ) {
            // The exposure report uses the same module name as the drag report and the card click,
            // and it reads the deep URL from itemContext at report time.
            TellaToStatReporter.reportDramaShow(
                tellaToEntity.dramaRank.tellaToInfo,
                "horizontal_slide_card",
                position,
                getDeepUrl(itemContext)
            )
        }

        private fun pauseAdapter() {
            // The cast is nullable, so if no adapter is attached the pause is skipped.
            val adapter = recyclerView.adapter as TellaToListAdapter?
            adapter?.onPause(itemContext.lifecycleOwner)
        }

        private fun bindDramaList(dramaList: List<UnifiedTellaToRankEntity>) {
            // This non-null cast relies on setupAdapter having run in the constructor.
            val adapter = recyclerView.adapter as TellaToListAdapter
            // A fresh horizontal LinearLayoutManager replaces the previous one on every bind.
            val layoutManager = LinearLayoutManager(recyclerView.context)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            recyclerView.layoutManager = layoutManager
            adapter.setDataList(dramaList)
            // The exposure check waits for the next global layout, after the new cards have been
            // laid out.
            recyclerView.doOnGlobalLayout {
                adapter.fillAndTryExposureItem()
            }
        }

        private val slideScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only the change into DRAGGING reports, so one drag gesture gives one report,
                    // and the settling and idle states are ignored.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        TellaToStatReporter.buildPageReport("horizontal_slide_card").apply {
                            val deepUrl = getDeepUrl(itemContext)
                            // The deepUrl key is left out when itemContext has no deep URL.
                            if (deepUrl != null) {
                                put("deepUrl", deepUrl)
                            }
                            put("positionType", "slide_card")
                        }.report()
                    }
                }
            }

        fun bind(item: UnifiedTellaToRankDrawerEntity) {
            bindDramaList(item.dramaList)
            // The single listener is removed before being added, so a rebound holder reports a
            // drag once.
            recyclerView.removeOnScrollListener(slideScrollListener)
            recyclerView.addOnScrollListener(slideScrollListener)
        }

        override fun onAttachedToWindow() {
            // Delegates only to WindowAttachListener's default implementation.
            super<WindowAttachListener>.onAttachedToWindow()
        }

        override fun onDetachedFromWindow() {
            // Leaving the window pauses the inner adapter against the shared lifecycle owner.
            pauseAdapter()
        }

        fun onViewRecycled() {
            // Undoes the addObserver call made in the constructor.
            itemContext.lifecycleOwner.lifecycle.removeObserver(this)
        }
    }
}
