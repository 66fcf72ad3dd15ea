package com.heytap.webview.extension.jsapi

/**
 * Marks a JS API: a page fragment's method taking (JsApiObject, IJsApiCallback), found by
 * [method], or a registered [IJsApiExecutor] class. [uiThread] says where the call runs.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsApi(val method: String = "", val uiThread: Boolean = true)
