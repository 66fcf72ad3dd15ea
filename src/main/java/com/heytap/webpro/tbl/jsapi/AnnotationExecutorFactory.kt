/*
 * Finds public @JsApi methods on a host object by reflection and wraps a match as an executor.
 * Maps keyed "product.method" are built once per host class and kept in a companion cache shared
 * by all instances.
 */
package com.heytap.webpro.tbl.jsapi

import com.heytap.webpro.annotation.JsApi
import java.lang.reflect.Method

/**
 * 运行时使用反射替代注解处理器的能力
 *
 * @see JsApiExecutor
 */
internal class AnnotationExecutorFactory(private val hostObject: Any) {

    /**
     * Built on the first findExecutor call, using the shared cache if this class was already
     * scanned.
     */
    private val methods by lazy {
        methodCache[hostObject.javaClass] ?: scanMethods(hostObject.javaClass)
    }

    private fun scanMethods(clazz: Class<*>): Map<String, Method> {
        val map = mutableMapOf<String, Method>()
        // Public methods include inherited ones, and if two share a product.method key, the later
        // one in iteration order wins.
        clazz.methods.forEach {
            val jsApi = it.getAnnotation(JsApi::class.java)
            jsApi?.let { api ->
                val fullMethodName = "${api.product}.${api.method}"
                map[fullMethodName] = it
            }
        }
        methodCache[hostObject.javaClass] = map
        return map
    }

    /**
     * @param methodName product.method
     */
    fun findExecutor(methodName: String): ExecutorInfo? {
        val method = methods[methodName] ?: return null
        // The uiThread flag comes from the method's own @JsApi annotation.
        return ExecutorInfo(MethodExecutor(hostObject, method), method.getAnnotation(JsApi::class.java).uiThread)
    }

    companion object {
        //类 - 方法名与方法-@JsApi映射MAP的缓存
        private val methodCache = mutableMapOf<Class<*>, Map<String, Method>>()
    }
}
