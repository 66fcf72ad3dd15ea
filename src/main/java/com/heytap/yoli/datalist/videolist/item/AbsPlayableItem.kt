/*
 * Base for adapter items that support auto-play. Each instance gets its own player strategy. View
 * holder creation is timed and logged in debug builds, and a helper checks the view type at the
 * adapter's last focused position.
 */
package com.heytap.yoli.datalist.videolist.item

import android.view.ViewGroup
import app.common3.BuildFlags
import app.feed4.FeedItem
import app.log4.YoliLog
import adapteritem.AdapterItem
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.datalist.videolist.adapter.AbstractImmersedAdapter
import playback.callback.AutoPlayCallback

/**
 * @Desc A wrapper class of [AdapterItem], it supports auto-play.
 */
abstract class AbsPlayableItem<T : FeedItem, H : AbsMultiItemTypeAdapter.ViewHolder> :
    AdapterItem<T, H>(), AutoPlayCallback<H> {

    /**
     * Built per item instance from the factory with the key bus_short_video; subclasses may
     * override it.
     */
    open var playerStrategy: PlayerStrategy = PlayerStrategyFactoryHolder.createStrategy("bus_short_video")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        // 统计创建ViewHolder的耗时，Debug下输出
        val blockName = "onCreateViewHolder(${javaClass.simpleName})"
        // Only the super call is timed; the timing also runs in release builds, where the log is
        // skipped.
        val startTime = System.currentTimeMillis()
        val holder = super.onCreateViewHolder(parent, viewType)
        val costTime = System.currentTimeMillis() - startTime
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                "TraceBlock",
                "Method ${if (blockName.isNotEmpty()) "$blockName " else blockName}cost time ${costTime}ms"
            )
        }
        return holder
    }

    /**
     * Reads the shared static lastFocusedItemPosition and compares that row's view type with 1000.
     */
    fun isLastFocusItemAsSdkAd() =
        adapter.getItemViewType(AbstractImmersedAdapter.lastFocusedItemPosition) == 1000

    companion object {
        const val TAG = "AbsPlayableItem"
    }
}
