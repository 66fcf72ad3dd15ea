/*
 * Maps a business channel key to its preload strategy and caches it, so each key gets one instance
 * for the factory's lifetime. Unrecognised keys, including the empty key, get a
 * DefaultPreloadStrategy. destroyAll calls onDestroy on every strategy cached so far.
 */
package com.heytap.longvideo.framework.player.listplay.preload

import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable
import app.common3.BuildFlags
import app.log4.YoliLog

internal class FilmPreloadSourceStrategyFactory<T : IFilmPreloadable> : PreloadStrategyFactory<T>() {

    private val strategyCache: MutableMap<String, FilmPreloader<T>> = HashMap()

    override fun createStrategy(businessType: String): FilmPreloader<T> {
        // The first call for a key builds and stores the strategy; later calls return the stored
        // one.
        return strategyCache[businessType] ?: createPreloadStrategy(businessType).also { strategy ->
            strategyCache[businessType] = strategy
        }
    }

    private fun createPreloadStrategy(businessType: String): BasePreloadStrategy<T> {
        return when (businessType) {
            "bus_channel_fs" -> FilmChannelObrilorPreloadStrategy()
            "bus_channel_mg" -> MgTvPreloadStrategy()
            "bus_channel_yst" -> FilmChannelYSTPreloadStrategy()
            "bus_channel_sh" -> SohuPreloadStrategy()
            "bus_channel_short_video" -> ShortVideoPreloadStrategy()
            else -> {
                if (BuildFlags.isDebug) {
                    YoliLog.debug("FilmPreloadSourceStrategyFactory", " not match the business: $businessType ")
                }
                DefaultPreloadStrategy()
            }
        }
    }

    /**
     * Entries stay in the cache after onDestroy, so later createStrategy calls return these same
     * instances.
     */
    fun destroyAll() {
        strategyCache.values.forEach { preLoader ->
            preLoader.onDestroy()
        }
    }
}
