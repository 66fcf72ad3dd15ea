/*
 * Keeps each web view's bridge object and sends broadcasts and events out to all of them, while
 * exposing settings from a configuration that must be set before the singleton is first read. The
 * companion stores the global configuration and accepts only the first non-null value. It builds
 * the single manager lazily under a lock, first initializing JsApiInitializer if that has not
 * happened yet. Web views are weak keys, so an entry disappears once its view is no longer
 * reachable elsewhere, and listeners are told after each removal whether any view remains.
 */
package com.heytap.unified.jsapi_framework.core

import app.AppContextHolder
import app.auth2.DebugInfo
import app.json.types.BridgeListener
import com.heytap.yoli.jsapi.JsApiInitializer
import java.util.WeakHashMap

/**
 * UnifiedJsBridge管理类
 * 单例模式管理UnifiedJsBridge的生命周期和WebView关联
 */
class UnifiedJsBridgeManager(private val config: UnifiedJsBridgeConfig) {

    companion object {
        private const val TAG = "UnifiedJsBridgeManager"

        @Volatile
        private var globalConfig: UnifiedJsBridgeConfig? = null

        /**
         * 线程安全的单例实现
         */
        private val instanceLazy: Lazy<UnifiedJsBridgeManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                // 确保 JsApiInitializer 已初始化
                if (!JsApiInitializer.initialized) {
                    val context = AppContextHolder.getInstance().appContext
                    JsApiInitializer.initialize(context)
                }

                // This reads the companion's config property, so instance throws
                // IllegalStateException until setConfig has stored a non-null value, and a failed
                // access is retried on the next read.
                UnifiedJsBridgeManager(
                    config ?: throw IllegalStateException("config not set.")
                )
            }

        /**
         * 获取单例实例
         */
        @JvmStatic
        val instance: UnifiedJsBridgeManager
            get() = instanceLazy.value

        /**
         * config
         */
        @JvmStatic
        val config: UnifiedJsBridgeConfig?
            get() = globalConfig

        /**
         * UnifiedJsBridgeConfig仅设置一次，后面的设置无效
         */
        @JvmStatic
        fun setConfig(config: UnifiedJsBridgeConfig?) {
            // A null argument leaves the slot empty, so a later call can still set it, and the
            // context holder is synced only for a non-null config.
            if (globalConfig == null) {
                globalConfig = config

                // 同步配置到 BridgeContextHolder
                config?.let { cfg ->
                    BridgeContextHolder.context = cfg.appContext
                    BridgeContextHolder.browserType = cfg.appId
                    BridgeContextHolder.initCode = cfg.env
                }
            } else {
                // Later calls are only logged, at verbose level, through the stored config's
                // logger.
                globalConfig?.apiLogConfig?.v(
                    TAG,
                    "the UnifiedJsBridgeConfig already set."
                )
            }
        }
    }

    private val jsBridgeObjects: WeakHashMap<JsWebView, UnifiedJsBridgeObject> = WeakHashMap()

    /**
     * Registry
     */
    val registry: DebugInfo
        get() = config.debugInfo

    /**
     * apiLogConfig
     */
    val logger: Logger2?
        get() = config.apiLogConfig

    /**
     * [debug]
     */
    val isEnabled: Boolean
        get() = config.debug

    /**
     * 广播
     */
    fun broadcast(broadcastName: String, broadcastParam: String) {
        // Every registered bridge object gets the broadcast, and null values are skipped.
        jsBridgeObjects.forEach { entry ->
            entry.value?.dispatchBroadcast(broadcastName, broadcastParam)
        }
    }

    /**
     * 事件
     */
    fun dispatchEvent(eventName: String, eventParam: String) {
        jsBridgeObjects.forEach { entry ->
            entry.value?.dispatchEvent(eventName, eventParam)
        }
    }

    /**
     * handleEvent
     */
    fun handleEvent(webView: JsWebView, eventName: String): Boolean {
        // A web view that was never registered yields false.
        return if (jsBridgeObjects.containsKey(webView)) {
            val bridgeObject = jsBridgeObjects[webView]
            bridgeObject!!.hasEventListener(eventName)
        } else {
            false
        }
    }

    /**
     * 移除WebView
     */
    fun removeWebView(webView: JsWebView) {
        // Listeners are notified even if the view was not registered, with true once no view
        // remains.
        jsBridgeObjects.remove(webView)
        val isEmpty = jsBridgeObjects.isEmpty()
        listeners.forEach { listener ->
            listener.onWebViewEmptyChanged(isEmpty) // 通过接口通知
        }
    }

    /**
     * 注册JSB对象
     */
    fun registerJsBridgeObject(webView: JsWebView, jsBridgeObject: UnifiedJsBridgeObject) {
        // Each web view holds one bridge object, so registering again replaces the earlier one.
        jsBridgeObjects[webView] = jsBridgeObject
    }

    /**
     * 监听器列表
     */
    private val listeners = java.util.ArrayList<BridgeListener>()

    /**
     * 添加监听器
     */
    fun addListener(listener: BridgeListener) {
        // The contains check keeps each listener at most once, so adding it twice has no effect.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * 移除监听器
     */
    fun removeListener(listener: BridgeListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }
}
