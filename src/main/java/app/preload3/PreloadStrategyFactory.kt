package app.preload3

import app.feed4.Preloadable

/**
 * 策略工厂类，接入方通过实现该抽象类，拓展自定义的策略逻辑
 *
 * @param Y 业务数据源对象
 */
abstract class PreloadStrategyFactory<Y : Preloadable> {

    /**
     * @param preloadAnchor 预加载锚点对象
     * @param preloadType 预加载类型
     * 0：焦点预加载（PRELOAD_TYPE_FOCUS）
     * 1：临屏预加载（PRELOAD_TYPE_OFFSCREEN）
     */
    abstract fun getPreloadStrategy(
        preloadAnchor: () -> Y?,
        preloadType: Int
    ): PreloadStrategy<Y>
}
