/*
 * Process-wide map from product.method names to executor classes. JsApiInvoker checks it after the
 * annotated methods and creates a new instance for each cache miss.
 */
package com.heytap.webpro.tbl.jsapi

import android.util.Log
import androidx.annotation.Keep

/**
 * @see JsApiExecutor
 */
@Keep
object JsApiRegister {

    private val executorMap = mutableMapOf<String, Class<out JsApiExecutor>>()

    internal fun getJsApiExecutor(fullMethodName: String): Class<out JsApiExecutor>? {
        Log.e("Pim", "getJsApiExecutor -> ${executorMap[fullMethodName]}")
        return executorMap[fullMethodName]
    }

    /**
     * Registering an existing name replaces the earlier class.
     */
    @Keep
    fun registerJsApiExecutor(fullMethodName: String, clazz: Class<out JsApiExecutor>) {
        Log.e("Pim", "fullMethodName -> $fullMethodName")
        Log.e("Pim", "clazz -> $clazz")
        executorMap[fullMethodName] = clazz
    }
}
