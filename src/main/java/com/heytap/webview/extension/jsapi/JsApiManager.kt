/*
 * Maps a JS API method name to an executor and runs it on the fragment with the arguments and
 * callback. Both entry points resolve through a name-keyed cache, then the annotation factory,
 * then a registered class built by reflection, and cache whichever succeeds. The uiThread flag of
 * the resulting ExecutorInfo steers ThreadUtil.
 */
package com.heytap.webview.extension.jsapi

import androidx.annotation.UiThread
import com.heytap.webview.extension.utils.ThreadUtil
import org.json.JSONObject

class JsApiManager(private val fragment: IJsApiFragmentInterface) {
    /**
     * Entries are never removed, so one executor instance serves every later call of that name.
     */
    private val jsApiExecutors: MutableMap<String, ExecutorInfo> = mutableMapOf()
    private val annotationFactory: AnnotationExecutorFactory = AnnotationExecutorFactory(fragment)

    /**
     * Returns null when no class is registered or instantiation throws, so the caller falls back;
     * an unannotated class defaults to the UI thread.
     */
    private fun newInstance(jsApiName: String): ExecutorInfo? {
        val clz = JsApiRegister.getJsApiExecutor(jsApiName) ?: return null
        val jsApiAnno = clz.getAnnotation(JsApi::class.java)
        return try {
            clz.newInstance()?.let { ExecutorInfo(it, jsApiAnno?.uiThread ?: true) }
        } catch (e: InstantiationException) {
            null
        } catch (e: IllegalAccessException) {
            null
        }
    }

    @UiThread
    fun execute(
        methodName: String?,
        arguments: String?,
        callback: IJsApiCallback
    ) {
        // Calls made with no attached activity are dropped without invoking the callback.
        if (fragment.activity == null) return

        // Lookup order: cache, annotated executors, registered executor classes, unsupported fallback
        val methodNameTemp = methodName.orEmpty()
        val executorInfo = jsApiExecutors[methodName] ?: run {
            annotationFactory.createJsApiExecutor(methodNameTemp)?.also {
                jsApiExecutors[methodNameTemp] = it
            } ?: run {
                newInstance(methodNameTemp)?.also {
                    jsApiExecutors[methodNameTemp] = it
                }
            } ?: run {
                // Not cached, so an unknown name retries both creation paths on every call.
                ExecutorInfo(UnsupportedOperationExecutor(), uiThread = true)
            }
        }

        ThreadUtil.execute(executorInfo.uiThread) {
            // A null argument string yields an empty JsApiObject instead of a parse.
            executorInfo.executor.execute(
                fragment,
                arguments?.run { JsApiObject.parse(this) } ?: JsApiObject(),
                callback
            )
        }
    }

    /**
     * Resolves like execute, but takes parsed JSON, skips the activity check and schedules through
     * ThreadUtil.post.
     */
    fun post(
        methodName: String?,
        arguments: JSONObject?,
        callback: IJsApiCallback
    ) {

        val methodNameTemp = methodName.orEmpty()
        val executorInfo = jsApiExecutors[methodName] ?: run {
            annotationFactory.createJsApiExecutor(methodNameTemp)?.also {
                jsApiExecutors[methodNameTemp] = it
            } ?: run {
                newInstance(methodNameTemp)?.also {
                    jsApiExecutors[methodNameTemp] = it
                }
            } ?: run {
                ExecutorInfo(UnsupportedOperationExecutor(), uiThread = true)
            }
        }
        ThreadUtil.post(executorInfo.uiThread) {
            executorInfo.executor.execute(fragment, arguments?.run { JsApiObject(this) }
                ?: JsApiObject(), callback)
        }
    }
}
