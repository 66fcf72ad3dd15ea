/*
 * Reads query parameters from URL strings without throwing, and uses them to check two display
 * flags.
 */
package app.webview2

import android.net.Uri
import app.log4.YoliLog

/**
 * URL 工具类
 */
object UrlParams {

    private const val TAG = "UrlUtils"

    // 安全地从 URL 取查询参数，失败返回空串
    @JvmStatic
    fun getQueryParameter(url: String?, name: String): String {
        return try {
            val uri = Uri.parse(url)
            // Opaque URIs, missing parameters and parse failures all give an empty string, so
            // callers cannot tell these cases apart.
            if (uri.isHierarchical) {
                uri.getQueryParameter(name) ?: ""
            } else {
                ""
            }
        } catch (e: Exception) {
            YoliLog.error(TAG, "Url illegal url:%s", url)
            ""
        }
    }

    // URL 参数 hideTopbar 或 backResponse 为 1 时返回 true
    fun hasHideTopbarOrBackResponse(url: String?): Boolean {
        if (url != null) {
            val hideTopbar = getQueryParameter(url, "hideTopbar")
            val backResponse = getQueryParameter(url, "backResponse")
            // Only the exact value "1" counts, so "true" or "01" returns false.
            if ("1" == hideTopbar || "1" == backResponse) {
                return true
            }
        }
        return false
    }
}
