package com.heytap.webpro.jsapi

/**
 * The bridge executors registered by their full method name ("product.method"), which
 * [JsApiDispatcher] finds when no annotated method of its host answers the call.
 */
object JsApiRegister {

    private val executorMap = mutableMapOf<String, Class<out JsApiExecutor>>()

    fun getJsApiExecutor(fullMethodName: String?): Class<out JsApiExecutor>? {
        return executorMap[fullMethodName]
    }

    fun registerJsApiExecutor(fullMethodName: String, clazz: Class<out JsApiExecutor>) {
        executorMap[fullMethodName] = clazz
    }
}
