package h5util

/**
 * Query parameters of H5 page URLs; parsing is done by [app.webview2.UrlParams].
 */
object UrlParams {

    /** The query parameter [name] of [url], or "" when absent or the URL cannot be parsed. */
    @JvmStatic
    fun getParam(url: String?, name: String): String = app.webview2.UrlParams.getQueryParameter(url, name)

    /**
     * True when the page is an H5 page that handles back presses itself (hideTopbar=1 or
     * backResponse=1).
     */
    @JvmStatic
    fun isH5Url(url: String?): Boolean = app.webview2.UrlParams.hasHideTopbarOrBackResponse(url)
}
