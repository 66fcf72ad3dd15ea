package com.heytap.webview.extension.jsapi

/** The JS API executor classes registered by method name, which JsApiManager makes on first use. */
object JsApiRegister {

    private val executors = mutableMapOf<String, Class<out IJsApiExecutor>>()

    fun getJsApiExecutor(method: String?): Class<out IJsApiExecutor>? = executors[method]

    fun registerJsApiExecutor(method: String, clazz: Class<out IJsApiExecutor>) {
        executors[method] = clazz
    }
}
