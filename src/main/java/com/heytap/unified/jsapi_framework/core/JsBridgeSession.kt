/*
 * Collects objects to inject for one JsWebView and passes them to its JsBridgeInjector on
 * dispatch; unregister removes the view through UnifiedJsBridgeManager.
 */
package com.heytap.unified.jsapi_framework.core

/**
 * JSBridge注入相关参数
 */
class JsBridgeSession(
    val webView: JsWebView,
) {
    /**
     * 存放注入对象的列表
     */
    private val registeredObjects = ArrayList<Any>()


    val dispatcher=JsBridgeInjector()
    fun addObjects(vararg objects: Any) {
        // Objects already in the list, compared by equals, are skipped, so repeated calls add each
        // object once.
        objects.forEach { o ->
            if (!registeredObjects.contains(o)) {
                registeredObjects.add(o)
            }
        }
    }

    /**
     * 注销(移除) web 容器
     */
    fun unregister() {
        UnifiedJsBridgeManager.instance.removeWebView(webView)
    }

    /**
     * 调度执行，将注册的对象注入到web容器中
     */
    fun dispatch() {
        dispatcher.injectJsObjects(webView, registeredObjects)
    }
}
