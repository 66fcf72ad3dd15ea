/*
 * Coordinates one preload request. requestPreload stops early when isPreloadEnabled is false or
 * the list is empty. Otherwise it asks the factory for a strategy keyed by the anchor and the
 * preload type, lets that strategy pick the items, and hands a non-empty pick to doPreload.
 * Subclasses supply the enable check and the actual loading.
 */
package app.preload3

import android.content.Context
import app.feed4.Preloadable
import logging.AppLog

/**
 * 预加载模块的总协调器
 *
 * @param Y 业务数据源对象
 */
abstract class AbsPreloadController<Y : Preloadable>(
    val context: Context,
    val factory: PreloadStrategyFactory<Y>
) {

    companion object {
        private const val TAG = "AbsPreloadController"
        /**
         * Preload type codes passed through unchanged to the factory and to doPreload.
         */
        const val PRELOAD_TYPE_FOCUS = 0
        const val PRELOAD_TYPE_OFFSCREEN = 1
    }

    /**
     * 请求预加载所有的入口函数
     *
     * @param listArticles 数据列表
     * @param preloadType 预加载类型，默认为PRELOAD_TYPE_FOCUS
     * @param position 指定位置。可选，默认为-1
     * @param preloadAnchor 预加载锚点对象。指定以该对象为锚点判断哪些对象可加载
     */
    @JvmOverloads
    fun requestPreload(
        listArticles: List<Y>,
        preloadType: Int = PRELOAD_TYPE_FOCUS,
        position: Int = -1,
        preloadAnchor: () -> Y?
    ) {
        if (!isPreloadEnabled()) {
            AppLog.info(TAG, "Preload not enable")
            return
        }

        if (listArticles.isEmpty()) {
            AppLog.info(TAG, "Preload list is empty")
            return
        }

        // A null or empty selection from the strategy ends the request without calling doPreload.
        factory.getPreloadStrategy(
            preloadAnchor,
            preloadType
        ).getArticlesForPreload(listArticles, position)?.let { preloadList ->
            if (preloadList.isNotEmpty()) {
                doPreload(preloadList, preloadType)
            }
        }
    }

    /**
     * 具体执行预加载的工作
     *
     * @param preloadList 明确需要被预加载的对象
     * @param preloadType 预加载类型
     */
    abstract fun doPreload(preloadList: List<Y>, preloadType: Int)

    /**
     * 判断配置功能是否打开，如果未开启功能将不会执行预加载
     *
     * @return 是否开启功能
     */
    abstract fun isPreloadEnabled(): Boolean

    open fun destroyController() {
    }
}
