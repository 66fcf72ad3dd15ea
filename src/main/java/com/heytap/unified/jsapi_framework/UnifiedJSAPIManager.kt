/*
 * Connects a comment WebView with native JavaScript APIs. onStartRegisterJSAPI stores the WebView
 * and installs a UnifiedJsBridge under the JavaScript name HeytapApi. After that, other objects
 * are registered either as unified interfaces looked up by id, or as raw JavaScript interfaces
 * added to the WebView by name. Results return to the page through onCallBack, which loads a
 * javascript: URL calling HeytapApi._callback on the main thread. When a lifecycle owner is set,
 * its destruction cancels the bridge's coroutine scope if that scope has a Job, then drops the
 * WebView, both maps, the bridge and any pending main-thread posts.
 */
package com.heytap.unified.jsapi_framework

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSAPIEntry
import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSInterface
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedCommentWebView

import app.config9.LogDispatcher

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class UnifiedJSAPIManager() : IUnifiedJSAPIEntry {

    private var webView: IUnifiedCommentWebView? = null
    private var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
        }

    private val tag: String = "UnifiedJSAPIManager"

    /**
     * Unified JS interfaces keyed by their interface id.
     */
    private val interfaceMap: HashMap<String, IUnifiedJSInterface> = HashMap()

    /**
     * Raw JavaScript interface objects, keyed by the name they were added to the WebView under;
     * getJsApi checks this map only after interfaceMap.
     */
    private val apiMap: HashMap<String, Any> = HashMap()

    private var jsBridge: UnifiedJsBridge? = null
    /**
     * Main-thread handler, so loadUrl runs on the UI thread whatever thread onCallBack is called
     * from.
     */
    private var handler = Handler(Looper.getMainLooper())

    private fun initJsBridge() {
        val bridge = UnifiedJsBridge(this)
        jsBridge = bridge
        bridge.apply {
            LogDispatcher.instance.v("init", "webView=${webView}")
            // If no WebView is set yet, the bridge is created but not exposed to the page.
            webView?.addJavascriptInterface(this, "HeytapApi")
        }
        // Without a lifecycle owner no observer is added, so nothing here is cleared
        // automatically.
        lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                val coroutineScope = bridge.coroutineScope
                // Cleanup runs only when the scope has a Job, because cancel() throws on a scope
                // without one.
                if (coroutineScope.coroutineContext.get(Job) != null ) {
                    LogDispatcher.instance.debug(tag ,"Cancel jobs with coroutineScope onActivityDestroyed.")
                    coroutineScope.cancel()
                    lifecycleOwner = null
                    webView = null
                    interfaceMap.clear()
                    apiMap.clear()
                    jsBridge = null
                    handler.removeCallbacksAndMessages(null)
                } else {
                    LogDispatcher.instance.debug(tag ,"CoroutineScope no need to be cancelled because it does not have a job onActivityDestroyed.")
                }
            }
        })
    }

    /**
     * Unified interfaces are keyed by their own id and never added to the WebView. Other objects
     * are added under apiName, which defaults to otherApi, so a second default registration
     * replaces the first in apiMap.
     */
    @JvmOverloads
    fun addJsApi(api: Any, apiName: String = "otherApi") {

        if (api is IUnifiedJSInterface) {
            interfaceMap[api.getInterfaceId()] = api
        } else {
            webView?.addJavascriptInterface(api, apiName)
            apiMap[apiName] = api
        }

    }

    override fun onCallBack(callbackId: String, jsonParam: String) {
        LogDispatcher.instance.v(
            "UnifiedJSAPIManager",
            "javascript:HeytapApi._callback(\'${callbackId}\'," + jsonParam + ")"
        )
        // The id is escaped because it goes inside a single-quoted JavaScript string. jsonParam is
        // inserted as is and must already be a valid JavaScript expression.
        val escapedCallbackId = escapeJsString(callbackId)
        handler.post {
            webView?.loadUrl("javascript:HeytapApi._callback(\'${escapedCallbackId}\',${jsonParam})")
        }
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '_' || c == '-' || c == '.') {
                sb.append(c)
            } else {
                sb.append(String.format("\\u%04x", c.code))
            }
        }
        return sb.toString()
    }

    override fun onRegisterJSAPI(api: Any, apiName: String) {
        // Unlike addJsApi, this always takes the raw path, even for IUnifiedJSInterface objects.
        webView?.addJavascriptInterface(api, apiName)
        apiMap[apiName] = api
    }

    override fun onStartRegisterJSAPI(webView: IUnifiedCommentWebView) {
        // Must come before raw APIs are registered: addJsApi and onRegisterJSAPI add to the
        // WebView only once one is set, though apiMap still records them.
        this.webView = webView
        initJsBridge()
    }

    fun getJsApi(name: String): Any? {
        // Unified interfaces win when an id and a raw API name are the same.
        return interfaceMap[name] ?: run { apiMap[name] }
    }

    override fun onRegisterUnifiedJSAPI(jsInterface: IUnifiedJSInterface) {
        interfaceMap[jsInterface.getInterfaceId()] = jsInterface
    }
}
