/*
 * Web view operations the bridge relies on: exposing objects to scripts, running scripts with an
 * optional result callback, and loading and reading URLs.
 */
package com.heytap.unified.jsapi_framework.core

import android.webkit.ValueCallback

interface JsWebView {
    @android.annotation.SuppressLint(value = ["JavascriptInterface"])
    fun addJavascriptInterface(obj: Any, interfaceName: String)

    fun evaluateJavascript(script: String, callback: ValueCallback<String>?)

    fun evaluateJavascript(script: String)

    fun loadUrl(url: String)

    fun getUrl(): String
}
