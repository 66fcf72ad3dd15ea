/*
 * Two strategies scan forward from the item just after the anchor and collect at most a fixed
 * number of items. One keeps items whose hasPlayable is true; the other keeps items whose hasImage
 * is true. Both ignore the position argument.
 */
package app.preload3

import app.feed4.Preloadable

/**
 * 通用视频列表预加载策略。以焦点为锚点，向下查找可播放或带图片的对象
 */
class DefaultVideoListPreloadStrategies {

    companion object {
        private const val TAG = "DefaultVideoListPreloadStrategy"
        private const val IMAGE_LIMIT = 3 //图片预加载
        private const val PLAYABLE_LIMIT = 2 //视频数据预加载
    }

    class PlayableListPreloadStrategy<Y : Preloadable>(preloadAnchor: () -> Y?) :
        PreloadStrategy<Y>(preloadAnchor) {

        override fun getArticlesForPreload(
            listArticles: List<Y>,
            position: Int
        ): List<Y> {
            val anchor = preloadAnchor()
            val preloadList = mutableListOf<Y>()
            // A null anchor starts the scan at 0. An anchor missing from the list gives indexOf
            // -1, so the scan also starts at 0. With the anchor at index 4 in ten items, indices 5
            // to 9 are scanned.
            val index = anchor?.let { listArticles.indexOf(anchor) + 1 } ?: 0
            var count = 0
            for (i in index until listArticles.size) {
                // The loop stops after PLAYABLE_LIMIT matches, so at most two items come back even
                // when more are playable.
                if (count >= PLAYABLE_LIMIT) break

                val item = listArticles[i]
                if (item.hasPlayable()) {
                    preloadList.add(item)
                    count++
                }
            }
            return preloadList
        }
    }

    class ImageListPreloadStrategy<Y : Preloadable>(preloadAnchor: () -> Y?) :
        PreloadStrategy<Y>(preloadAnchor) {

        override fun getArticlesForPreload(
            listArticles: List<Y>,
            position: Int
        ): List<Y> {
            val anchor = preloadAnchor()
            val preloadList = mutableListOf<Y>()
            val index = anchor?.let { listArticles.indexOf(anchor) + 1 } ?: 0
            var count = 0
            for (i in index until listArticles.size) {
                if (count >= IMAGE_LIMIT) break

                val item = listArticles[i]
                if (item.hasImage()) {
                    preloadList.add(item)
                    count++
                }
            }
            return preloadList
        }
    }

}
