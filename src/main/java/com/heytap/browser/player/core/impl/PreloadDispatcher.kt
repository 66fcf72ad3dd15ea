/*
 * Adapts the PlayQueue interface onto the static PreloadManager, turning each Playable into a
 * PreloadItem built from its id, source site and play URL; the single shared instance is reached
 * through instance.
 */
package com.heytap.browser.player.core.impl

import com.sohu.valsaro.api.PreloadItem
import com.sohu.valsaro.api.PreloadManager
import player.api.PlayQueue
import player.api.Playable

class PreloadDispatcher private constructor(): PlayQueue {
    private fun toPreloadItem(preloadItem: Playable): PreloadItem {
        // The id is converted to Long and the source site to Int before the item is built.
        val item = PreloadItem(preloadItem.id.toLong(), preloadItem.sourceSite.toInt())
        item.url = preloadItem.playUrl
        return item
    }

    override fun setItems(iPlayableList: List<Playable>) {
        val items = ArrayList<PreloadItem>()
        for (playable in iPlayableList) {
            items.add(toPreloadItem(playable))
        }
        PreloadManager.addPreloadItems(items.toList())
    }

    override fun addItem(iPlayable: Playable) {
        PreloadManager.addPreloadItem(toPreloadItem(iPlayable))
    }

    override fun next() {
    }

    /**
     * Maps previous onto flushing the preload task and clear onto starting it.
     */
    override fun previous() {
        PreloadManager.flushPreloadTask()
    }

    override fun clear() {
        PreloadManager.startPreloadTask()
    }

    object Holder {
        /**
         * The nested object is initialised on first access, so the instance is created the first
         * time instance is read.
         */
        val instance = PreloadDispatcher()
    }

    companion object {
        val instance: PreloadDispatcher
            get() = Holder.instance
    }
}
