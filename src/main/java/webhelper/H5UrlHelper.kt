package webhelper

import android.webkit.WebView

/**
 * URL loading of the developer H5 page; same rules as [h5helper.H5UrlHelper].
 */
object H5UrlHelper {

    /** Loads [url] into [webView]; false when either is missing or the URL is blank. */
    @JvmStatic
    fun loadUrl(webView: WebView?, url: String?): Boolean = h5helper.H5UrlHelper.loadUrl(webView, url)
}
