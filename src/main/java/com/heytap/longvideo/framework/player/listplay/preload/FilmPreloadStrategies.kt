/*
 * Holds the count-limited strategy that picks which list items to preload after the current
 * anchor. It scans a window whose size comes from remote config and returns at most 3 playable
 * items from it.
 */
package com.heytap.longvideo.framework.player.listplay.preload

import com.heytap.config.utils.ConfigFacade
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable
import app.preload3.PreloadStrategy

internal class FilmPreloadStrategies {
    companion object {
        private const val TAG = "FilmPreloadStrategy"
        private const val MAX_PRELOAD_COUNT = 3
        private const val DEFAULT_PRELOAD_COUNT = 6
    }

    /**
     * 有最大个数预加载内容限制的 预加载策略
     *
     */
    class CountLimitedPreloadStrategy<T : IFilmPreloadable>(preloadAnchor: () -> T?) :
        PreloadStrategy<T>(preloadAnchor) {

        /**
         * If the config value is not a number, toInt throws, and the window falls back to 6.
         */
        private val preloadCount = try {
            ConfigFacade.getConfigValueOrDefault(
                "listPreloadModuleCount",
                DEFAULT_PRELOAD_COUNT.toString()
            ).toInt()
        } catch (ex: Exception) {
            ex.printStackTrace()
            DEFAULT_PRELOAD_COUNT
        }

        override fun getArticlesForPreload(listArticles: List<T>, index: Int): List<T> {
            val videoInfo = preloadAnchor()
            val result: MutableList<T> = ArrayList()
            var preloadCount = 0
            // 从锚点的下一项开始；没有锚点时从第一项开始
            val startIndex = videoInfo?.let {
                // indexOf gives -1 when the anchor is absent, so the scan then also starts at 0.
                listArticles.indexOf(it) + 1
            } ?: 0

            var curIndex = startIndex
            while (curIndex < listArticles.size) {
                // Example: with the anchor at index 2 of 10 items and a window of 6, the scan
                // covers indices 3 to 8 and stops once 3 playable items are taken. Items without a
                // playable use up window slots but not the cap.
                if (curIndex < this.preloadCount + startIndex) {
                    if (preloadCount < MAX_PRELOAD_COUNT) {
                        val info: T = listArticles[curIndex]
                        if (info.hasPlayable()) {
                            result.add(info)
                            preloadCount++
                        }
                    } else {
                        break
                    }
                } else {
                    break
                }
                curIndex++
            }
            return result
        }
    }
}
