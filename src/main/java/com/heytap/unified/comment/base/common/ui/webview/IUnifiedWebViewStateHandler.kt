/*
 * Receives WebView progress, page start and finish, load errors and scroll changes; the two
 * onReceivedError overloads match the request-based and the code-based error callbacks of
 * WebViewClient.
 */
package com.heytap.unified.comment.base.common.ui.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * WebView状态监听
 */
interface IUnifiedWebViewStateHandler {

    fun onProgressChanged(view: WebView?, progress: Int)

    fun onPageFinished(view: WebView?, url: String?)

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    )

    fun onReceivedError(
        webview: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    )

    fun onReceivedSslError(
        view: WebView?,
        callback: SslErrorHandler?,
        error: SslError?
    ) {
        // By default an SSL error cancels the load instead of proceeding; implementations must
        // override this to change that.
        callback?.cancel()
    }

    fun onScrollChange(v: View?, x: Int, y: Int, oldX: Int, oldY: Int)
}
