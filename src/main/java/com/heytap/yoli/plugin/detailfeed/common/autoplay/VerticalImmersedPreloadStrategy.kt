/*
 * Chooses which items to preload. It starts just after the anchor item, or from the start of the
 * list when the anchor is null or not in the list, and collects up to PRELOAD_COUNT items that
 * have a playable.
 */
package com.heytap.yoli.plugin.detailfeed.common.autoplay

import app.feed4.Preloadable
import app.preload3.PreloadStrategy

/**
 * 基于“当前播放的视频”的数据预加载策略，能播放才能预加载
 */
class VerticalImmersedPreloadStrategy<T : Preloadable> (
    preloadAnchor: () -> T?
) : PreloadStrategy<T>(
    preloadAnchor
) {
    /**
     * Never returns null. Example: list [A, B (no playable), C] with anchor A gives start 1, B is
     * skipped and [C] is returned; if the anchor is the last item, the result is empty.
     */
    override fun getArticlesForPreload(listArticles: List<T>, position: Int): List<T>? {
        preloadAnchor.invoke()?.let {
            var start = if (listArticles.indexOf(it) >= 0) {
                listArticles.indexOf(it) + 1
            } else {
                0
            }
            val end = listArticles.size
            val result = ArrayList<T>()
            var count = 0
            while (start < end && count < PRELOAD_COUNT) {
                val article = listArticles[start]
                if (article.hasPlayable()) {
                    result.add(article)
                    count++
                }
                start++
            }
            return result
        } ?: kotlin.run {
            var start = 0
            val end = listArticles.size
            val result = ArrayList<T>()
            var count = 0
            while (start < end && count < PRELOAD_COUNT) {
                val article = listArticles[start]
                if (article.hasPlayable()) {
                    result.add(article)
                    count++
                }
                start++
            }
            return result
        }
    }

    companion object{
        private const val TAG = "DefaultVideoPagerPreloadStrategy"
        /**
         * Caps the result at one item; non-playable items do not count toward it.
         */
        private const val PRELOAD_COUNT = 1
    }
}
