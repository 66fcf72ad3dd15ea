package h5util

import android.webkit.WebView

/**
 * URL handling of the H5 pages; same rules as [h5helper.H5UrlHelper].
 */
object H5UrlHelper {

    /** The trimmed URL (null when empty), with the debug force-preview parameter when enabled. */
    @JvmStatic
    fun formatUrl(url: String?): String? = h5helper.H5UrlHelper.normalizeUrl(url)

    /** Loads [url] into [webView]; false when either is missing or the URL is blank. */
    @JvmStatic
    fun loadUrl(webView: WebView?, url: String?): Boolean = h5helper.H5UrlHelper.loadUrl(webView, url)
}
