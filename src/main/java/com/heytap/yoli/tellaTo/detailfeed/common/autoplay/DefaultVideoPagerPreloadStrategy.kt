/*
 * Chooses what to preload next in a video pager by starting just after the anchor item from
 * preloadAnchor and returning the first PRELOAD_COUNT (one) following items that have playable
 * content.
 */
package com.heytap.yoli.tellaTo.detailfeed.common.autoplay

import app.feed4.Preloadable
import app.preload3.PreloadStrategy

/**
 * 默认预加载策略
 */
class DefaultVideoPagerPreloadStrategy<T : Preloadable>(
    preloadAnchor: () -> T?
) : PreloadStrategy<T>(preloadAnchor) {
    companion object {
        private const val TAG = "DefaultVideoPagerPreloadStrategy"
        private const val PRELOAD_COUNT = 1
    }

    override fun getArticlesForPreload(listArticles: List<T>, index: Int): List<T>? {
        // A null anchor or one missing from the list starts the scan at 0; an anchor at index 3
        // starts it at 4.
        val startIndex = preloadAnchor.invoke()?.let {
            val indexOfAnchor = listArticles.indexOf(it)
            if (indexOfAnchor >= 0) {
                indexOfAnchor + 1
            } else {
                0
            }
        } ?: 0

        val size = listArticles.size
        val articlesForPreload = mutableListOf<T>()
        var count = 0
        // Non-playable items are skipped; for [anchor, B without playable, C] the result is [C],
        // and an empty list or a last-position anchor gives an empty list.
        for (i in startIndex until size) {
            if (count >= PRELOAD_COUNT) {
                break
            }
            val item = listArticles[i]
            if (item.hasPlayable()) {
                articlesForPreload.add(item)
                count++
            }
        }
        return articlesForPreload
    }
}
