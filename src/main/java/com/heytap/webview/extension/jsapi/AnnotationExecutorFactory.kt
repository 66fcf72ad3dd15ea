package com.heytap.webview.extension.jsapi

import com.heytap.webpro.jsapi.JsApiResponse
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Makes executors from the page's own methods marked [JsApi]: a call to a method name runs the
 * page's method of that name with the call's arguments and callback.
 */
class AnnotationExecutorFactory(private val fragment: IJsApiFragmentInterface) {

    private val methods: Map<String, Method> by lazy {
        fragment.javaClass.methods.mapNotNull { method ->
            method.getAnnotation(JsApi::class.java)?.let { it.method to method }
        }.toMap()
    }

    fun createJsApiExecutor(methodName: String): ExecutorInfo? {
        val method = methods[methodName] ?: return null
        val executor = object : IJsApiExecutor {
            override fun execute(fragment: IJsApiFragmentInterface, apiObject: JsApiObject, callback: IJsApiCallback) {
                try {
                    method.invoke(fragment, apiObject, callback)
                } catch (e: InvocationTargetException) {
                    JsApiResponse.invokeFailed(callback, (e.cause ?: e).message.toString())
                } catch (e: IllegalAccessException) {
                    JsApiResponse.invokeFailed(callback, e.message.toString())
                } catch (e: IllegalArgumentException) {
                    JsApiResponse.invokeFailed(callback, e.message.toString())
                }
            }
        }
        return ExecutorInfo(executor, method.getAnnotation(JsApi::class.java)!!.uiThread)
    }
}
