package h5helper

import android.webkit.WebView
import app.log4.YoliLog
import app.webview2.loadUrlIfValid
import app.webview2.prepareUrl

/**
 * URL handling for the H5 detail page: the URL a page keeps and the way it is loaded into the
 * page's WebView.
 */
object H5UrlHelper {

    private const val TAG = "H5UrlHelper"

    /**
     * Trims the given URL; an empty one becomes null. In debug builds with the preview switch on,
     * http(s) URLs get the force-preview parameter (see [app.webview2.ForcePreviewUrl]).
     */
    @JvmStatic
    fun normalizeUrl(url: String?): String? {
        val trimmed = url?.trim()
        if (trimmed.isNullOrEmpty()) {
            return null
        }
        return trimmed.prepareUrl()
    }

    /**
     * Loads [url] into [webView]; returns false (and loads nothing) when either is missing or the
     * URL is blank.
     */
    @JvmStatic
    fun loadUrl(webView: WebView?, url: String?): Boolean {
        if (url.isNullOrBlank()) {
            YoliLog.info(TAG, "loadUrl, empty url")
            return false
        }
        return webView.loadUrlIfValid(url)
    }
}
