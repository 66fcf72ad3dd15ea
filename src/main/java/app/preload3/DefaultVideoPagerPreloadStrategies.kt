/*
 * Picks at most one playable item after the anchor and at most one before it, adding the forward
 * pick first. The position argument is unused.
 */
package app.preload3

import app.feed4.Preloadable

/**
 * 通用视频Pager预加载策略。以焦点为锚点，向上、向下加载一个有视频资源的对象
 */
class DefaultVideoPagerPreloadStrategies {

    companion object {
        private const val TAG = "DefaultVideoPagerPreloadStrategy"
        private const val PAGER_LIMIT = 1 //从锚点上下各加载一个对象
    }

    class PagerPreloadStrategy<Y : Preloadable>(preloadAnchor: () -> Y?) :
        PreloadStrategy<Y>(preloadAnchor) {

        override fun getArticlesForPreload(
            listArticles: List<Y>,
            position: Int
        ): List<Y> {
            val anchor = preloadAnchor()
            val preloadList = mutableListOf<Y>()
            // A null or absent anchor yields -1. The forward scan then starts at 0, and the
            // backward range from -1 down to 0 is empty, so only a forward pick is made.
            val index = anchor?.let { listArticles.indexOf(anchor) } ?: -1
            var countForward = 0
            var startIndex = if (index >= 0) (index + 1) else 0
            for (i in startIndex until listArticles.size) {
                if (countForward >= PAGER_LIMIT) break

                val item = listArticles[i]
                if (item.hasPlayable()) {
                    preloadList.add(item)
                    countForward++
                }
            }

            var countBackward = 0
            // With the anchor at 3 this scans 2, 1, 0; with the anchor at 0 it starts at -1 and
            // adds nothing.
            startIndex = if (index >= 0) (index - 1) else -1
            for (i in startIndex downTo 0) {
                if (countBackward >= PAGER_LIMIT) break

                val item = listArticles[i]
                if (item.hasPlayable()) {
                    preloadList.add(item)
                    countBackward++
                }
            }
            return preloadList
        }
    }

}
