package h5helper

/**
 * Query parameters of H5 page URLs; parsing is done by [app.webview2.UrlParams].
 */
object UrlParams {

    /** The query parameter [name] of [url], or "" when absent or the URL cannot be parsed. */
    @JvmStatic
    fun getQueryParam(url: String?, name: String): String {
        return app.webview2.UrlParams.getQueryParameter(url, name)
    }

    /** True when the page asks to be told of back presses (hideTopbar=1 or backResponse=1). */
    @JvmStatic
    fun shouldNotifyBack(url: String?): Boolean {
        return app.webview2.UrlParams.hasHideTopbarOrBackResponse(url)
    }
}
