package com.heytap.webview.extension.adapter

import android.content.Context

/** The web view calls the theme helper needs, so that any web view kind can be wrapped. */
interface WebViewInterface {

    fun setForceDarkAllowed(allowed: Boolean)

    fun addJavascriptInterface(obj: Any, interfaceName: String)

    fun evaluateJavascript(script: String?, resultCallback: () -> Unit)

    fun getContext(): Context

    fun setBackgroundColor(color: Int)
}
