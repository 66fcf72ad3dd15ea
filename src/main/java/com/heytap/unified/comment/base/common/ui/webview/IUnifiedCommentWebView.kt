/*
 * Abstracts the WebView that hosts the comment page, so callers load URLs, run JavaScript, attach
 * clients and forward lifecycle calls without depending on the concrete view.
 */
package com.heytap.unified.comment.base.common.ui.webview

import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 评论WebView的接入层抽象接口
 */
interface IUnifiedCommentWebView {

    val realView: View
    /**
     * realView is non-null while realWebView may be null, so code needing the WebView itself must
     * check before use.
     */
    val realWebView: WebView?
    val url: String?
    val viewScrollY: Int

    fun loadUrl(url: String)

    fun setWebViewClient(webViewClient: WebViewClient)

    fun setWebChromeClient(webChromeClient: WebChromeClient?)

    fun addJavascriptInterface(`object`: Any, name: String)

    fun evaluateJavascript(script: String?, resultCallback: ValueCallback<String>?)

    fun reLoadUrl()

    fun onResume()

    fun onPause()

    fun destroy()

    fun setOverScrollMode(mode: Int)

    fun setViewHeight(miniHeight: Int)

    fun isWebViewNeedConfig(): Boolean
}
