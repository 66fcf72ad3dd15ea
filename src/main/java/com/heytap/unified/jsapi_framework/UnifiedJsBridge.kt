/*
 * Lets WebView JavaScript call native API objects by "object.method" names that
 * UnifiedJSAPIManager resolves. hasApi and both call paths use findMethod, which finds methods by
 * reflection. invokeMethod turns the JSON-array parameters into call arguments and wraps the
 * outcome in a JsResponse. callApi blocks until a coroutine on the shared scope finishes and then
 * returns the JSON. invokeApi returns at once and later hands the JSON to jsApiManager.onCallBack
 * with the callback string.
 */
package com.heytap.unified.jsapi_framework

import android.webkit.JavascriptInterface
import app.config9.LogDispatcher
import com.google.gson.Gson
import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSInterface
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray

/**
 * 提供了JS访问原生API的接口
 *
 * 在接口类的方法上，需要添加 @JavaScriptInterface 注解
 */
class UnifiedJsBridge(private val jsApiManager: UnifiedJSAPIManager) {

    private val tag = "UnifiedJsBridge"
    private val gson = Gson()

    /**
     * Created on first use and shared by callApi and invokeApi; the work runs on
     * Dispatchers.Default, not on the thread JavaScript called from.
     */
    val coroutineScope by lazy {
        CoroutineScope(Dispatchers.Default)
    }

    // 空实现
    @JavascriptInterface
    fun onBroadcast(event: String) {
    }

    // 空实现
    @JavascriptInterface
    fun broadcast(event: String, JsCallback: String) {
    }

    // 空实现
    @JavascriptInterface
    fun on(eventName: String, JsCallback: String) {
    }

    // 空实现
    @JavascriptInterface
    fun removeOn(eventName: String) {

    }

    //判断是否有某个api
    @JavascriptInterface
    fun hasApi(apiName: String): String {
        LogDispatcher.instance.logVerbose(tag, "hasApi: $apiName")
        // A name without a dot yields an empty method name, which no method matches, so the reply
        // is API_NOT_FOUND rather than an exception; parts after the second are ignored.
        val methodInfo = apiName.split(".")
        val apiObjName = methodInfo[0]
        val methodName = methodInfo.getOrElse(1) { "" }
        var result = JsResponse(JSResultCode.ERROR_OTHER.code, null, null)
        val resultMethod = findMethod(apiObjName, methodName)
        if (resultMethod == null) {
            result.code = JSResultCode.API_NOT_FOUND.code
            result.message = JSResultCode.API_NOT_FOUND.message
            result.data = false
        }else {
            result.code = JSResultCode.SUCCESS.code
            result.data = true
        }
        // Gson skips null fields by default, so a found API serializes with code SUCCESS, data
        // true and no message key.
        val resultJSON = Gson().toJson(result)
        LogDispatcher.instance.logVerbose(tag, "resultJSON:$resultJSON")
        return resultJSON
    }

    //同步调用api
    @Throws(InterruptedException::class)
    @JavascriptInterface
    fun callApi(apiName: String, params: String): String {
        // runBlocking holds the caller's thread until the job completes; join does not rethrow, so
        // a failed invokeMethod leaves result null and the ERROR_OTHER fallback is returned.
        return runBlocking {
            var result: JsResponse? = null
            LogDispatcher.instance.logVerbose(tag, "callApi: $apiName,params:$params")
            //这里使用协程框架来处理异步调用的情况，对于异步调用，需要处理业务逻辑中调用JS的异常情况
            //通过协程的异常处理类，来处理协程抛出的异常
            val job = coroutineScope.launch(CallApiErrorHandler(tag, apiName)) {
                result = invokeMethod(apiName, params)
            }
            job.join()
            val resultJSON = Gson().toJson(result ?: JsResponse(JSResultCode.ERROR_OTHER.code, null, null))
            LogDispatcher.instance.logVerbose(tag, "resultJSON:$resultJSON")
            resultJSON
        }
    }

    //异步调用api
    @JavascriptInterface
    fun invokeApi(apiName: String, params: String, callback: String) {
        LogDispatcher.instance.logVerbose(tag, "invokeApi: $apiName,params:$params")
        //这里使用协程框架来处理异步调用的情况，对于异步调用，需要处理业务逻辑中调用JS的异常情况
        //通过协程的异常处理类，来处理协程抛出的异常
        coroutineScope.launch(InvokeErrorHandler(tag, apiName)) {
            // A failed call still answers the callback with ERROR_OTHER, including when onCallBack
            // itself throws; only non-Exception throwables or a failure inside the catch block
            // reach InvokeErrorHandler.
            try {
                LogDispatcher.instance.logDebug(tag, "start invokeMethod: apiName = $apiName")
                val res = invokeMethod(apiName, params)
                LogDispatcher.instance.logDebug(tag, "invokeMethod result = ${gson.toJson(res)}")
                jsApiManager.onCallBack(callback, gson.toJson(res))
            } catch(e: Exception) {
                LogDispatcher.instance.error(tag, "invoke exception: ${e.message}")
                jsApiManager.onCallBack(callback, gson.toJson(JsResponse(JSResultCode.ERROR_OTHER.code, null, null)))
            }
        }
    }

    /**
     * 权限验证
     */
    private fun checkPermission(apiName: String): Boolean {
        return true
    }

    private suspend fun invokeMethod(apiName: String, params: String): JsResponse {
        val methodInfo = apiName.split(".")
        val apiObjName = methodInfo[0]
        val apiObj = jsApiManager.getJsApi(methodInfo[0])
        // Throws IndexOutOfBoundsException when apiName has no dot; it is not caught here, so both
        // callApi and invokeApi end up replying ERROR_OTHER.
        val methodName = methodInfo[1]
        //定义的api是否符合编码规范
        val isStandardMethod = apiObj is IUnifiedJSInterface

        var code = JSResultCode.ERROR_OTHER.code
        var data: Any? = null
        var response = JsResponse(code, null, data)

        if (!checkPermission(apiObjName)) {
            code = JSResultCode.NO_PERMISSION.code
            val message = JSResultCode.NO_PERMISSION.message
            response.code = code
            response.message = message
            return response
        }

        val resultMethod = findMethod(apiObjName, methodName)

        // Only IllegalArgumentException is mapped here; an exception thrown by the target method
        // arrives wrapped in InvocationTargetException and propagates to the caller.
        try {
            if (resultMethod != null) {
                LogDispatcher.instance.logDebug(tag,"invokeMethod: find target method($methodName)")
                // Non-empty params must parse as a JSON array, otherwise JSONException escapes the
                // catch below.
                val methodParam = if (params != "") {
                    JSONArray(params)
                }else {
                    JSONArray()
                }
                // Example: params "[1,\"a\"]" calls method(params) on an IUnifiedJSInterface
                // object but method(1, "a") on any other object; an empty array calls the
                // no-argument form.
                if (methodParam.length() > 0 && isStandardMethod) {
                    data = resultMethod.invoke(apiObj, params)
                }else if (methodParam.length() > 0 && !isStandardMethod) {
                    val methodParams = mutableListOf<Any?>()
                    for (i in 0 until methodParam.length()) {
                        val paramItem = methodParam[i]
                        methodParams.add(paramItem)
                    }
                    // Method.invoke throws IllegalArgumentException when these elements don't fit
                    // the signature in count or type, which becomes ERROR_PARAM.
                    data = resultMethod.invoke(apiObj, *methodParams.toTypedArray())
                }else {
                    data = resultMethod.invoke(apiObj)
                }
                // On success the message stays null and data is the method's return value,
                // serialized later by Gson.
                response.data = data
                code = JSResultCode.SUCCESS.code
                response.code = code
                return response
            }else {
                LogDispatcher.instance.logDebug(tag,"invokeMethod: method($methodName) not found")
                code = JSResultCode.API_NOT_FOUND.code
                val message = JSResultCode.API_NOT_FOUND.message
                response.code = code
                response.message = message
            }
        } catch (e: IllegalArgumentException) {
            code = JSResultCode.ERROR_PARAM.code
            val message = JSResultCode.ERROR_PARAM.message
            response.code = code
            response.message = message
        }
        return response
    }

    private fun findMethod(apiObjName: String, methodName: String): Method? {
        val apiObj = jsApiManager.getJsApi(apiObjName)
        // Takes the first public method, inherited ones included, with this name and the
        // annotation; with overloads, the pick follows the order of getMethods. Null when the
        // manager has no such object.
        return apiObj?.javaClass?.methods?.find {
            it.name == methodName && it.isAnnotationPresent(JavascriptInterface::class.java)
        }
    }
}
