/*
 * Null-safe helpers: prepareUrl runs non-empty URLs through ForcePreviewUrl, and loadUrlIfValid
 * reports whether it loaded.
 */
package app.webview2

import android.webkit.WebView

fun String?.prepareUrl(): String? {
    val url = this
    return if (!url.isNullOrEmpty()) ForcePreviewUrl.appendForcePreview(url) else url
}

fun WebView?.loadUrlIfValid(url: String?): Boolean {
    if (this == null || url == null) {
        return false
    }
    loadUrl(url)
    return true
}
