/*
 * Preloads short videos through PlayControlPanel. It handles only playables that are DataItem
 * instances, takes the business channel from the feed item's view type, and asks
 * PlayerConfigManager for the preload byte size. List preloads go item by item through
 * preloadItem, after the base limit of one item.
 */
package com.heytap.longvideo.framework.player.listplay.preload

import app.ad2.DataItem
import app.common3.BuildFlags
import app.feed4.FeedItem
import app.log4.YoliLog
import app.playback.SpanConfig
import com.heytap.config.business.PlayerConfigManager
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable
import operation.BusSourceMapper

class ShortVideoPreloadStrategy<T: IFilmPreloadable> : BasePreloadStrategy<T>() {

    override fun preloadItem(preloadItem: T)  {
        val item = preloadItem.getIFilmPlayable()
        // Playables of any other type are ignored without a log entry.
        if (item is DataItem) {
            val businessType = BusSourceMapper.getShortVideoBusChannel((item as FeedItem).viewType)
            // A view type with no mapped channel yields null or empty, and the item is skipped.
            if (businessType.isNullOrEmpty()) {
                return
            }
            val bytes = PlayerConfigManager.getInstance().getPreloadSize("", SpanConfig.spanCount)
            PlayControlPanel.getInstance().preload(businessType, item, bytes)
            if (BuildFlags.isDebug) {
                YoliLog.d(
                    TAG,
                    "in longVideo Preload short video url=${preloadItem.getCanPreloadPlayUrl()}, id=${item.itemID}"
                )
            }
        }
    }

    override fun doPreloadList(preloadItem: List<T>) {
        if (BuildFlags.isDebug) {
            YoliLog.d(TAG, "shortVideo doPreloadList")
        }
        // The base preloadList passes at most one item here, because getPreloadLimit is not
        // overridden.
        preloadItem.forEach {
            preloadItem(it)
        }
    }

    override fun isPreloadEnabled(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "FilmChannelShortVideoPreload"

    }
}
