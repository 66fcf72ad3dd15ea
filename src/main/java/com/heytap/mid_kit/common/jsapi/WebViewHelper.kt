/*
 * Reads a WebView's URL from any thread: directly on the main thread, or by posting the read there
 * and blocking the caller until it finishes.
 */
package com.heytap.mid_kit.common.jsapi

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.log4.YoliLog

/**
 * WebView 辅助工具
 */
object WebViewHelper {
    private val TAG = "WebViewHelper"

    private var lock = Object()

    private var mUiHandler = Handler(Looper.getMainLooper())

    class WebViewResult {
        var url: String? = null
    }

    // WebView需要在UiThread进行操作，而JavascriptInterface接口是在其他线程
    // 因此如果不在UI线程中执行的话，需要切换到UI线程获取并等待结果
    // 非UI线程获取不到时返回空字符串

    fun getUrlSync(webView: WebView): String? {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return webView.url
        }

        val result = WebViewResult()
        var done = false
        // The lock is held while posting and released only by wait, so the posted block cannot set
        // done before the caller waits. The while loop guards against waking without done set.
        synchronized(lock) {
            mUiHandler.post {
                result.url = webView.url
                synchronized(lock) {
                    done = true
                    lock.notifyAll()
                }
            }
            try {
                while (!done) {
                    lock.wait()
                }
                // Off the main thread a null URL comes back as an empty string, while the
                // main-thread branch can return null.
                return result.url ?: ""
            } catch (e: InterruptedException) {
                YoliLog.errorThrown(TAG, e, "getUrl failed")
                // After an interrupt, the flag is restored and the method falls through to return
                // an empty string.
                Thread.currentThread().interrupt()
            }
        }

        return ""
    }
}
