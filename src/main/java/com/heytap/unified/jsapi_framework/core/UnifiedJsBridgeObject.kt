/*
 * Routes calls from a WebView page to Kotlin or Java methods found by reflection. Construction
 * registers the default objects. registerJsObject and registerJsObjects then add the annotated
 * methods of other objects to apiMethodMap under "category.name". A JS call goes through callApi
 * or invokeApi into invoke2, which looks up the name, checks permission, converts the JSON
 * parameters and counts calls. It then invokes the method, either synchronously or through a
 * ScriptCallback kept in callbackMap. Results, broadcasts and events reach the page only after
 * setWebView. Broadcasts and events are stored by name with the page's callback id and pushed by
 * dispatchBroadcast and dispatchEvent.
 */
package com.heytap.unified.jsapi_framework.core

import android.webkit.JavascriptInterface
import app.auth2.AuthResult
import app.json.types.PrimitiveTypes
import util.TimeFormatter
import logger.LogUtil
import defaults.DefaultJsObjects
import strategy.PermissionStrategy as IUnifiedPermissionStrategy
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import reflection.MethodInvoker

class UnifiedJsBridgeObject {

    companion object {
        const val TIMEOUT_MS = 60 * 1000L

        const val TAG = "UnifiedJsBridgeObject"
    }

    private var webView: JsWebView? = null

    /**
     * Maps "category.name" to the method, its owning object, its sync flag and its permission
     * strategy. registerMethods fills it, and invoke2, hasApi and queryApi read it.
     */
    private val apiMethodMap = HashMap<String, JsApiMethodInfo>()
    /**
     * Each name maps to the single JS callback registered for it; a second registration under the
     * same name is ignored until the first is removed.
     */
    private val broadcastMap = HashMap<String, JsCallback2>()
    private val eventMap = HashMap<String, JsCallback2>()
    /**
     * Holds pending callbacks by callback id. A callback removes its own entry when it fires, and
     * invokeAndAwait also removes its entry in a finally block.
     */
    private val callbackMap = HashMap<String, ScriptCallback>()

    /**
     * Keeps one strategy instance per strategy class, shared by every API that names that class.
     */
    private val permissionStrategies = HashMap<Class<*>, IUnifiedPermissionStrategy>()

    /**
     * Key  jsApiName
     * Value  <调用起始时间, 调用次数>
     */
    private val invokeCounts = HashMap<String, Pair<Long, Int>>()

    /**
     * Default objects are registered at construction, so their APIs exist before any
     * registerJsObject call; a later object that uses the same api name replaces them.
     */
    init {
        registerDefaultObjects()
    }

    /**
     * 解析注解参数
     */
    private fun parseAnnotation(method: Method): JsApiAnnotationBean? {
        // Returns null for methods without UnifiedJsApi, so registerMethods skips them; a failure
        // while reading the annotation is logged and treated the same way.
        return try {
            method.getAnnotation(UnifiedJsApi::class.java)?.let {
                JsApiAnnotationBean(
                    it.category, it.name, it.permissionStrategy, it.isSyncMethod
                )
            }
        } catch (e: Exception) {
            JsApiLog.error(TAG, "getAnnotation error: ${e.message}")
            null
        }
    }

    /**
     * Overload with a callback id: when the id is non-null and a WebView is set, the result is
     * pushed to the page and the return value is "async_invoke".
     */
    @JavascriptInterface
    fun callApi(apiName: String, jsonParams: String, callbackId: String?): String {
        return invoke2(apiName, jsonParams, callbackId)
    }

    /**
     * Behaves the same as callApi; both names reach invoke2.
     */
    @JavascriptInterface
    fun invokeApi(apiName: String, jsonParams: String, callbackId: String?): String {
        return invoke2(apiName, jsonParams, callbackId)
    }

    private fun invoke2(name: String, jsonParam: String, callbackId: String?): String {
        // An unknown name is answered with code -100 before permission or parameters are looked
        // at.
        val javaMethodInfo = apiMethodMap[name]
        val javaMethodByTarget = javaMethodInfo?.method
        if (javaMethodByTarget == null) {
            @Suppress("LogNotTimber")
            LogUtil.info(
                TAG, "no such jsapi method : url = ${webView?.getUrl() ?: ""}, name = $name"
            )
            return sendResult(callbackId, BridgeUtils.buildResult(-100, "no such jsapi method"))
        }

        // Permission is checked only when the holder flag is on. The page URL (empty without a
        // WebView) and the api name go to the method's strategy, and any result other than success
        // yields -101.
        if (BridgeContextHolder.enabled) {
            val authResult = javaMethodInfo.permission?.checkPermission(
                webView?.getUrl() ?: "", javaMethodInfo.name
            )
            if (AuthResult.constants.success != authResult) {
                @Suppress("LogNotTimber")
                LogUtil.info(
                    TAG, "auth fail : url = ${webView?.getUrl() ?: ""}, name = ${javaMethodInfo.name}"
                )
                return sendResult(
                    callbackId, BridgeUtils.buildResult(
                        -101, "check permission failed, reason:${authResult?.description}"
                    )
                )
            }
        }

        try {
            // jsonParam must be a JSON array; a parse failure lands in the catch below as -103.
            val paramsJson = JSONArray(jsonParam)
            val paramsLen = paramsJson.length()
            val javaMethodParamsTypes = javaMethodByTarget.genericParameterTypes
            val functionParams = arrayOfNulls<Any>(javaMethodParamsTypes.size)
            // Each element is read as a string and converted to the declared type at the same
            // position. Parameters past paramsLen stay null. More elements than parameters throws
            // and is answered with -103.
            for (i in 0 until paramsLen) {
                // Generic types such as List<String>, or generic arrays, are refused with -102
                // because the conversion only gets a plain type to convert to.
                if (javaMethodParamsTypes[i] is ParameterizedType || javaMethodParamsTypes[i] is GenericArrayType) {
                    @Suppress("LogNotTimber") LogUtil.info(TAG, "params error")
                    return sendResult(
                        callbackId,
                        BridgeUtils.buildResult(-102, "invoke api param list error")
                    )
                }
                val oneParam = paramsJson.optString(i, "")
                functionParams[i] =
                    PrimitiveTypes.parseValue(oneParam, javaMethodParamsTypes[i])
            }

            // Frequency statistics run only when the manager is enabled, and a failure in them
            // does not stop the API call.
            if (UnifiedJsBridgeManager.instance.isEnabled) {
                try {
                    statInvokeCount(name)
                }catch (e: Exception){
                    JsApiLog.error(TAG, "statMethodInvokeCount error: ${e.message}")
                }
            }

            // A synchronous method's return value is sent back at once; with no JSON parameters
            // the method is invoked with no arguments.
            return if (javaMethodInfo.isSync) {
                if (paramsLen <= 0) {
                    // 无参数
                    val result = javaMethodByTarget.invoke(javaMethodInfo.obj)
                    sendResult(callbackId, BridgeUtils.buildResult(0, data = result))
                } else {
                    val result = MethodInvoker.invokeWithArgs(
                        javaMethodInfo.obj, javaMethodByTarget, functionParams
                    )
                    sendResult(callbackId, BridgeUtils.buildResult(0, data = result))
                }
            } else {
                // 异步调用的接口此处保存回调，为了接口调用结束立即返回，回调在其它地方触发。
                if (callbackId != null) {
                    // The callback stays in callbackMap until the method calls it. It then sends
                    // the result under the page's callbackId and removes itself, while this call
                    // has already returned "async_invoke".
                    val scriptCallback = object : ScriptCallback {
                        override fun callback(resultJson: String) {
                            sendResult(callbackId, BridgeUtils.buildResult(0, data = resultJson))
                            callbackMap.remove(callbackId)
                        }
                    }
                    callbackMap[callbackId] = scriptCallback
                    // Without JSON parameters the callback is the only argument; otherwise it is
                    // passed along with the converted parameters.
                    if (paramsLen <= 0) {
                        // 无参数
                        javaMethodByTarget.invoke(javaMethodInfo.obj, scriptCallback)
                    } else {
                        MethodInvoker.invokeWithArgs(
                            javaMethodInfo.obj, javaMethodByTarget, functionParams, scriptCallback
                        )
                    }
                    "async_invoke"
                } else {
                    // There is no callback id to answer later, so the caller blocks until the
                    // method reports back.
                    invokeAndAwait(paramsLen, javaMethodInfo, functionParams)
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing, conversion or invocation becomes -103 with its message.
            JsApiLog.error(TAG, "unknown error: ${e.message}")
            return sendResult(
                callbackId, BridgeUtils.buildResult(-103, "unknown error:${e.message}")
            )
        }
    }

    /**
     * Runs an asynchronous API for a caller that gave no callback id. It blocks on a latch for up
     * to 10 seconds while the method's callback stores its JSON and releases the latch.
     */
    private fun invokeAndAwait(
        paramsLen: Int,
        javaMethodInfo: JsApiMethodInfo,
        functionParams: Array<Any?>
    ): String {
        val countDownLatch = CountDownLatch(1)
        val resultRef = Ref.ObjectRef<String>().apply {
            this.element = "init status"
        }
        // A random id keeps this temporary callback apart from the ids the page supplies.
        val callbackId = UUID.randomUUID().toString()
        val scriptCallback = object : ScriptCallback {
            override fun callback(resultJson: String) {
                resultRef.element = resultJson
                callbackMap.remove(callbackId)
                countDownLatch.countDown()
            }
        }
        callbackMap[callbackId] = scriptCallback
        try {
            if (paramsLen <= 0) {
                // 无参数
                javaMethodInfo.method?.invoke(javaMethodInfo.obj, scriptCallback)
            } else {
                // 最后一个参数替换为回调
                val newParams = functionParams.apply {
                    // The callback takes the last parameter slot; functionParams is sized to the
                    // method's parameter count, so for (String, ScriptCallback) it lands at index
                    // 1.
                    this[this.lastIndex] = scriptCallback
                }
                MethodInvoker.invokeWithArgs(
                    javaMethodInfo.obj, javaMethodInfo.method, newParams
                )
            }
            return try {
                // true means the callback ran within 10 seconds; otherwise the result is -103
                // timeout. An interrupted wait returns -103 with whatever resultRef holds, "init
                // status" if nothing arrived.
                if (countDownLatch.await(10, TimeUnit.SECONDS)) {
                    BridgeUtils.buildResult(0, resultRef.element)
                } else {
                    BridgeUtils.buildResult(-103, "invoke api timeout")
                }
            } catch (e: Exception) {
                BridgeUtils.buildResult(-103, resultRef.element)
            }
        } finally {
            // Removes the entry even after a timeout or an exception, so a callback that never
            // fires does not stay in callbackMap.
            callbackMap.remove(callbackId)
        }
    }

    /**
     * With both a callback id and a WebView, the JSON goes to the page and the caller gets
     * "async_invoke"; if either is missing, the JSON itself is returned.
     */
    private fun sendResult(callbackId: String?, resultJson: String): String {
        return if (callbackId != null) {
            webView?.let {
                JsCallback2(callbackId).sendResult(it, resultJson)
                "async_invoke"
            } ?: resultJson
        } else {
            resultJson
        }
    }

    /**
     * Overloads without a callback id always return the result JSON directly, and an async API
     * then blocks in invokeAndAwait.
     */
    @JavascriptInterface
    fun callApi(apiName: String, jsonParams: String): String {
        return invoke2(apiName, jsonParams, null)
    }

    @JavascriptInterface
    fun invokeApi(apiName: String, jsonParams: String): String {
        return invoke2(apiName, jsonParams, null)
    }

    @JavascriptInterface
    fun hasApi(apiName: String): String {
        val javaMethodInfo = apiMethodMap[apiName]
        // valid is true only for a registered name that has a method, and it is wrapped in a
        // code-0 result.
        val data = JSONObject().apply {
            put("valid", javaMethodInfo?.method != null)
        }
        return BridgeUtils.buildResult(0, data = data)
    }

    @JavascriptInterface
    fun registerBroadcast(broadcastName: String, callbackId: String) {
        // The first callback id for a name is kept; re-registering only logs.
        if (!broadcastMap.containsKey(broadcastName)) {
            broadcastMap[broadcastName] = JsCallback2(callbackId)
        } else {
            JsApiLog.info(TAG, "already registerBroadcast: $broadcastName")
        }
    }

    @JavascriptInterface
    fun sendBroadcast(broadcastName: String, broadcastParam: String) {
        // Hands the broadcast to the manager instead of dispatching it here.
        UnifiedJsBridgeManager.instance.broadcast(broadcastName, broadcastParam)
    }

    @JavascriptInterface
    fun removeBroadcast(broadcastName: String) {
        broadcastMap.remove(broadcastName)
    }

    @JavascriptInterface
    fun registerEvent(eventName: String, callbackId: String) {
        if (!eventMap.containsKey(eventName)) {
            eventMap[eventName] = JsCallback2(callbackId)
        } else {
            JsApiLog.info(TAG, "already registerEvent: $eventName")
        }
    }

    @JavascriptInterface
    fun removeEvent(eventName: String) {
        eventMap.remove(eventName)
    }

    @JavascriptInterface
    fun queryApi(): String {
        // Lists the registered names as "[a.b, c.d]" in HashMap order, which is not sorted.
        return apiMethodMap.keys.toTypedArray().contentToString()
    }

    fun dispatchBroadcast(broadcastName: String, broadcastParam: String) {
        // Without a WebView or a registration for the name, nothing is sent.
        webView?.let {
            broadcastMap[broadcastName]?.sendResult(it, broadcastParam)
        }
    }

    fun dispatchEvent(eventName: String, eventParam: String) {
        webView?.let {
            eventMap[eventName]?.sendResult(it, eventParam)
        }
    }

    /**
     * True only while registerEvent's entry for the name exists.
     */
    fun hasEventListener(eventName: String): Boolean {
        return eventMap.containsKey(eventName)
    }

    fun registerJsObjects(jsObjects: List<Any>) {
        jsObjects.forEach {
            registerMethods(it)
        }
    }

    private fun registerDefaultObjects() {
        val objects = DefaultJsObjects().defaultObjects()
        registerJsObjects(objects)
    }

    private fun registerMethods(any: Any) {
        // Scans public methods, inherited ones included, and registers each annotated one as
        // "category.name"; registering a name again replaces the earlier method and object.
        any.javaClass.methods.forEach { method ->
            parseAnnotation(method)?.let { notation ->
                val apiName = notation.categoryValue + "." + notation.nameValue

                // permission
                val permissionStrategy: IUnifiedPermissionStrategy? = notation.permissionClass?.let {
                    // A strategy class needs a public no-arg constructor; each class is
                    // instantiated once and then reused.
                    if (permissionStrategies.containsKey(it)) {
                        permissionStrategies[it]
                    } else {
                        val ps = it.getConstructor().newInstance() as IUnifiedPermissionStrategy
                        permissionStrategies[it] = ps
                        return@let ps
                    }
                }

                apiMethodMap[apiName] =
                    JsApiMethodInfo(apiName, method, any, notation.isSyncValue, permissionStrategy)
            }
        }
    }

    fun registerJsObject(jsObject: Any) {
        registerMethods(jsObject)
    }

    /**
     * Must be set before results with a callback id, broadcasts or events can reach the page.
     */
    fun setWebView(webView: JsWebView) {
        this.webView = webView
    }

    /**
     * Counts calls per api in windows of methodInvokeDebugInterval ms, and logs a count that
     * reaches minInvokeCnt when its window ends.
     */
    private fun statInvokeCount(methodName: String) {
        val config = UnifiedJsBridgeManager.instance.registry
        synchronized(invokeCounts) {
            var exist = false
            // Every entry is checked, not only methodName. With an interval of 1000 and a minimum
            // of 3, entry (t, 4) seen at t+1500 logs 4. It restarts as (now, 1) for the called api
            // or (now, 0) for any other. At t+500 the called api becomes (t, 5).
            for ((key, value) in invokeCounts) {
                if (methodName == key) {
                    exist = true
                }
                val startTime = value.first
                val now = System.currentTimeMillis()

                if (now - startTime > config.methodInvokeDebugInterval) {
                    if (value.second >= config.minInvokeCnt) {
                        JsApiLog.info(TAG, "stat api frequency:[$key] invoke count :${value.second}, " +
                                "form ${TimeFormatter.format(startTime)} to ${TimeFormatter.format(now)}")
                    }

                    invokeCounts[key] = Pair(now, if (methodName == key) 1 else 0)
                    continue
                }

                if (methodName == key) {
                    invokeCounts[key] = Pair(startTime, value.second + 1)
                }
            }
            // The first call for a name starts its window with a count of 1.
            if (!exist) {
                invokeCounts[methodName] = Pair(System.currentTimeMillis(), 1)
            }
        }
    }
}
