package com.heytap.webview.extension.cache

import android.util.Log

/** The web cache's log. */
internal object LogUtil {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
