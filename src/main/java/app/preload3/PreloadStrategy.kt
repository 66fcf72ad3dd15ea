package app.preload3

import app.feed4.Preloadable

/**
 * 预加载策略
 *
 * @param Y 业务数据源对象
 */
abstract class PreloadStrategy<Y : Preloadable>(
    val preloadAnchor: () -> Y?
) {

    companion object {
        /**
         * Direction constants are not read by the shown strategies.
         */
        const val DIRECTION_UP = 0
        const val DIRECTION_DOWN = 1
    }

    /**
     * 获取所有需要预加载的对象
     *
     * @param listArticles 数据列表
     * @param position 指定位置
     */
    abstract fun getArticlesForPreload(
        listArticles: List<Y>,
        position: Int
    ): List<Y>?
}
