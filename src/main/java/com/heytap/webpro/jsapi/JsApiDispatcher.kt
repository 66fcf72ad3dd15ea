/*
 * Routes JS API calls from a fragment to executors and runs them through ThreadPoolHelper on the
 * thread each one asks for. Lookup tries this dispatcher's cache, then annotated methods on the
 * fragment, then JsApiRegister, and caches whatever it finds. An unknown key gets a fresh,
 * uncached UnsupportedExecutor.
 */
package com.heytap.webpro.jsapi

import androidx.annotation.UiThread
import com.heytap.webpro.utils.ThreadPoolHelper
import com.heytap.webpro.annotation.JsApi
import org.json.JSONObject

class JsApiDispatcher(private val fragment: JsApiFragment) {

    private val annotationFactory = AnnotationExecutorFactory(fragment)

    // key -> executor
    private val executorCache = LinkedHashMap<String, ExecutorInfo>()

    private fun resolveExecutor(key: String?): ExecutorInfo {
        // A null key skips the cache read but is searched and stored under the empty string.
        val method = key ?: ""
        val executorInfo = key?.let { executorCache[it] }
                ?: annotationFactory.findExecutor(method)?.also { executorCache[method] = it }
                ?: findRegisteredExecutor(method)?.also { executorCache[method] = it }
                ?: ExecutorInfo(UnsupportedExecutor(), true)
        return executorInfo
    }

    private fun findRegisteredExecutor(key: String?): ExecutorInfo? {
        return JsApiRegister.getJsApiExecutor(key)?.let { executor ->
            executor.getAnnotation(JsApi::class.java).run {
                try {
                    var result: JsApiExecutor? = null
                    executor.newInstance()?.let { e ->
                        result = e
                    }
                    result
                } catch (e: InstantiationException) {
                    null
                } catch (e: IllegalAccessException) {
                    null
                }?.let { JsApiExecutor ->
                    ExecutorInfo(JsApiExecutor, this?.uiThread ?: true)
                }
            }
        }
    }

    @UiThread
    fun dispatch(key: String?, arguments: String?, callback: JsApiCallback) {
        // Nothing runs when the fragment has no activity.
        fragment.activity?.run {
            val (executor, uiThread) = resolveExecutor(key)
            ThreadPoolHelper.execute(uiThread) { executor.execute(fragment, arguments?.let { JsApiArguments.fromJson(it) } ?: JsApiArguments(), callback) }
        }
    }

    /**
     * Unlike dispatch, this skips the activity check and takes already parsed JSON.
     */
    fun dispatchNow(key: String?, arguments: JSONObject?, callback: JsApiCallback) {
        val (executor, uiThread) = resolveExecutor(key)
        ThreadPoolHelper.post(uiThread, object : Runnable {
            override fun run() {
                executor.execute(fragment, arguments?.run { JsApiArguments(this) } ?: JsApiArguments(), callback)
            }
        })
    }
}
