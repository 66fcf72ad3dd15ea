/*
 * Builds the adapter for a full-screen list of content entities by installing a factory that maps
 * view types to item views and by setting up exposure tracking. Exposure thresholds are set once
 * in init. Each batch of exposed items is handed to the listener, which reports every non-ad,
 * non-transparent entry as a "content_list" event with its adapter position and exposure start
 * time. The filter passes all items, so the style-type check in the listener is the only
 * screening.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.adapter

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.datalist.videolist.adapter.AbstractImmersedAdapter
import com.heytap.yoli.datalist.videolist.item.EmptyViewItem
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.item.AdVideoViewFullscreenItem
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.item.SdkAdFullScreenItem
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.item.VideoViewFullscreenItem
import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import adapteritem.ItemContext
import app.common3.isAdOrTransparent
import feeds.stat.FeedsStatisticsHelper

class PlaybackImmersedVideoListAdapter(itemContext: ItemContext) :
        AbstractImmersedAdapter<DrareVanContentEntity>(itemContext) {

    init {
        // Installed in init so that view creation already goes through the view-type mapping below
        // before any item is bound.
        adapterItemFactory = PlaybackImmersedItemFactory(this)

        // 设置View的曝光参数
        setDefaultOutPercent(0.01f)
        setDefaultExposureTime(1_000)

        // 设置View的曝光数据和事件监听
        setExposureFunc(object : AbsExposedAdapter.ExposureListener<DrareVanContentEntity> {
            override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<DrareVanContentEntity>>) {
                val listIterator = items.iterator()
                while (listIterator.hasNext()) {
                    val item: AbsExposedAdapter.ExposureItem<DrareVanContentEntity> = listIterator.next()
                    // Ad and transparent style types are skipped, so only regular content produces
                    // a report; skipped items are simply dropped from the batch.
                    if (!isAdOrTransparent(item.item.styleType)) {
                        FeedsStatisticsHelper.reportEvent(
                            item.item,
                            item.adapterPosition,
                            "content_list",
                            null,
                            itemContext,
                            null,
                            item.startTimeMillis
                        )
                    }
                }

            }
        }, object : AbsExposedAdapter.ExposureFilter<DrareVanContentEntity> {
            // Accepts every exposure item unconditionally; screening happens in exposureItems
            // instead.
            override fun predicate(item: AbsExposedAdapter.ExposureItem<DrareVanContentEntity>): Boolean {
                return true
            }
        })
    }

    /**
     * Creates the item view that draws each row, chosen by the adapter's view type.
     */
    class PlaybackImmersedItemFactory(adapter: PlaybackImmersedVideoListAdapter) : AdapterItemFactory<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>(adapter) {
        override fun instanceItemView(viewType: Int): AdapterItem<out DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder> {
            val item: AdapterItem<out DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder>
            // For example, viewType 1105 gives VideoViewFullscreenItem and 1000 gives
            // SdkAdFullScreenItem. An unmapped type such as 7 falls to else and gets
            // EmptyViewItem, the same as -1, so an unknown type shows an empty item instead of
            // failing.
            when (viewType) {
                -1 -> {
                    item = EmptyViewItem()
                }
                1,
                100,
                1105 -> {
                    item = VideoViewFullscreenItem()
                }
                5 -> {
                    item = AdVideoViewFullscreenItem()
                }
                1000 -> {
                    item = SdkAdFullScreenItem()
                }
                else -> {
                    item = EmptyViewItem()
                }
            }
            return item
        }
    }
}
