/*
 * Maps a product.method name to an executor and runs it on the thread its ExecutorInfo asks for.
 * Lookup tries @JsApi methods on the fragment, then classes in JsApiRegister, then a fallback
 * executor. Found results are cached per invoker, but the fallback is not cached.
 */
package com.heytap.webpro.tbl.jsapi

import androidx.annotation.UiThread
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.utils.ThreadPoolHelper
import org.json.JSONObject

class JsApiInvoker(private val fragment: FragmentBridge) {

    /**
     * 侧重于使用 @JsApi 注解进行适配
     */
    private val executorFactory = AnnotationExecutorFactory(fragment)

    /**
     * 为每个 js api 产生的 executor 创建缓存，从而减少对象创建
     * 同时也可以为一个js产生的 executor 进行复用。
     */
    private val executorInfoCache = mutableMapOf<String?, ExecutorInfo>()

    /**
     * The cache is read with the raw name but written under orEmpty(), and because the fallback is
     * never stored, an unknown name is resolved again on each call.
     */
    private fun findExecutorInfo(fullMethodName: String?): ExecutorInfo {
        val methodName = fullMethodName.orEmpty()
        return executorInfoCache[fullMethodName] ?: run {
            executorFactory.findExecutor(methodName)?.also { executorInfoCache[methodName] = it }
                ?: createExecutorInfoFromRegistry(methodName)?.also { info ->
                    executorInfoCache[methodName] = info
                }
                ?: ExecutorInfo(FallbackExecutor(), true)
        }
    }

    private fun createExecutorInfoFromRegistry(methodName: String): ExecutorInfo? {
        return JsApiRegister.getJsApiExecutor(methodName)?.let { clazz ->
            try {
                val annotation = clazz.getAnnotation(JsApi::class.java)
                return clazz.newInstance()?.let {
                    ExecutorInfo(it, annotation?.uiThread ?: true)
                }
            } catch (e: InstantiationException) {
                null
            } catch (e: IllegalAccessException) {
                null
            }
        }
    }

    @UiThread
    fun invoke(fullMethodName: String?, params: String?, callback: JsApiCallback) {

        // Without an activity, nothing runs and the callback is never called.
        fragment.activity ?: return

        val findExecutorInfo = findExecutorInfo(fullMethodName)
        // Null params become empty arguments. Parsing happens inside the dispatched task, not on
        // the calling thread.
        ThreadPoolHelper.dispatch(findExecutorInfo.uiThread, Runnable {
            findExecutorInfo.executor.execute(
                fragment,
                params?.let { JsApiArguments.parse(it) } ?: JsApiArguments(),
                callback
            )
        })
    }

    /**
     * Unlike invoke, this skips the activity check, takes an already-built JSON object and
     * dispatches through dispatchDirect.
     */
    fun invokeWithArgs(method: String?, args: JSONObject?, callback: JsApiCallback) {
        val findExecutorInfo = findExecutorInfo(method)
        ThreadPoolHelper.dispatchDirect(findExecutorInfo.uiThread, Runnable {
            findExecutorInfo.executor.execute(fragment,
                if (args != null) JsApiArguments(args) else JsApiArguments(), callback)
        })
    }
}
