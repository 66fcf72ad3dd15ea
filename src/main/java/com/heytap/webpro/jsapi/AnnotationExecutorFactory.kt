/*
 * Maps public methods carrying JsApi on a host object to executors keyed "product.method". Each
 * host class is scanned once, and the map is shared across instances through methodCache.
 */
package com.heytap.webpro.jsapi

import com.heytap.webpro.annotation.JsApi
import java.lang.reflect.Method

class AnnotationExecutorFactory(private val hostObject: Any) {

    /**
     * Lazy, so the cache check or scan runs on the first lookup only.
     */
    private val methods: Map<String, Method> by lazy { methodCache[hostObject.javaClass] ?: scanMethods(hostObject.javaClass) }

    private fun scanMethods(clazz: Class<*>): Map<String, Method> {
        val map = LinkedHashMap<String, Method>()
        clazz.methods.forEach { method ->
            method.getAnnotation(JsApi::class.java)?.let {
                val key = it.product + "." + it.method
                map[key] = method
            }
        }
        methodCache[hostObject.javaClass] = map
        return map
    }

    fun findExecutor(methodName: String): ExecutorInfo? {
        return methods[methodName]?.let {
            // Each lookup builds a new MethodExecutor, and the thread choice is read from the
            // method's annotation.
            ExecutorInfo(MethodExecutor(hostObject, it), it.getAnnotation(JsApi::class.java).uiThread)
        }
    }

    companion object {
        private val methodCache = LinkedHashMap<Class<*>, Map<String, Method>>()
    }
}
