/*
 * Adapts a plain WebView to WebViewInterface by passing each call to the wrapped view.
 */
package app.webview2

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import com.heytap.webview.extension.adapter.WebViewInterface
import com.heytap.yoli.component.utils.ComponentUtils

class H5WebViewWrapper(private val webView: WebView) : WebViewInterface {

    override fun setForceDarkAllowed(allowed: Boolean) {
        // isForceDarkAllowed exists only from Android 10 (Q), so older versions ignore the
        // request.
        if (ComponentUtils.isAtLeastQ()) {
            webView.isForceDarkAllowed = allowed
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(obj: Any, interfaceName: String) {
        webView.addJavascriptInterface(obj, interfaceName)
    }

    override fun evaluateJavascript(script: String?, resultCallback: () -> Unit) {
        // A null script returns without running resultCallback. The JavaScript result value is
        // dropped before the callback runs.
        script ?: return
        webView.evaluateJavascript(script) {
            resultCallback()
        }
    }

    override fun getContext(): Context = webView.context

    override fun setBackgroundColor(color: Int) {
        webView.setBackgroundColor(color)
    }
}
