/*
 * Forwards the BaseJsApiProxy bridge calls to a WebView held only through a weak reference, so the
 * proxy does not keep the view alive. Once the view is collected, every call becomes a no-op and
 * getUrl returns an empty string.
 */
package com.heytap.mid_kit.common.jsapi

import android.annotation.SuppressLint
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import java.lang.ref.WeakReference

/**
 * JsApi 代理实现， 采用"弱引用"持有WebView对象
 */
class JsApiProxy(webView: WebView) : BaseJsApiProxy() {
    companion object {
        const val TAG = "JsApiProxy"
    }

    private var mWebViewRef: WeakReference<WebView> = WeakReference(webView)

    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(o: Any, interfaceName: String) {
            getWebView()?.addJavascriptInterface(o, interfaceName);
    }

    override fun evaluateJavascript(s: String) {
        getWebView()?.run {
            // Script runs directly on the main thread. From other threads it is posted to the
            // view's queue, and the reference is read again inside the posted block so that a view
            // collected meanwhile is skipped.
            if(Looper.myLooper() == Looper.getMainLooper()) {
                getWebView()?.evaluateJavascript(s, null)
            } else {
                post {
                    getWebView()?.evaluateJavascript(s, null)
                }
            }
        }
    }

    override fun evaluateJavascript(s: String, callback: ValueCallback<String>?) {
        getWebView()?.run {
            if(Looper.myLooper() == Looper.getMainLooper()) {
                getWebView()?.evaluateJavascript(s, callback)
            } else {
                post {
                    getWebView()?.evaluateJavascript(s, callback)
                }
            }
        }
    }

    private fun getWebView(): WebView? {
        return mWebViewRef.get()
    }

    override val containerView: View? get() = mWebViewRef.get()

    override fun getUrl(): String {
        // WebViewHelper.getUrlSync may block a background caller until the main thread answers; a
        // null result becomes an empty string.
        return getWebView()?.let { WebViewHelper.getUrlSync(it) } ?: ""
    }

    override fun loadUrl(url: String) {
            getWebView()?.loadUrl(url)
    }

    override fun reload() {
           getWebView()?.reload()
    }

    override fun removeJavascriptInterface(obj: String) {
            getWebView()?.removeJavascriptInterface(obj)
    }
}
