package webhelper

/** The H5 page wraps its WebView with the same adapter as [app.webview2.H5WebViewWrapper]. */
typealias H5WebViewWrapper = app.webview2.H5WebViewWrapper
