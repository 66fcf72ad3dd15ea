/*
 * Preloads list items for the bus_channel_yst business by handing each item of the batch, one at a
 * time, to the shared PlayControlPanel with a preload size taken from player config. Debug builds
 * also log the batch and each item's play URL, and preloading is reported as always enabled.
 */
package com.heytap.longvideo.framework.player.listplay.preload

import com.heytap.config.business.PlayerConfigManager
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable
import app.common3.BuildFlags
import app.log4.YoliLog
import app.playback.SpanConfig

internal class FilmChannelYSTPreloadStrategy<T : IFilmPreloadable> : BasePreloadStrategy<T>() {

    companion object {
        private const val TAG = "FilmChannelYSTPreloadStrategy"
    }

    override fun isPreloadEnabled() = true

    override fun doPreloadList(preloadList: List<T>) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "yst doPreloadList")
        }
        preloadList.forEach { item ->
            preloadItem(item)
        }
    }

    override fun preloadItem(preloadItem: T) {
        val filmPlayable = preloadItem.getIFilmPlayable()
        val filmSource = ""
        // The source argument is fixed, so the only input that varies per call is the current span
        // count; the item itself does not affect the size.
        val preloadSize = PlayerConfigManager.getInstance().getPreloadSize(
            filmSource, SpanConfig.getSpanCount()
        )
        PlayControlPanel.getInstance().preload("bus_channel_yst", filmPlayable, preloadSize)
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG, "in longVideo Preload yst video " +
                        "url=${filmPlayable?.playUrl}"
            )
        }
    }
}
