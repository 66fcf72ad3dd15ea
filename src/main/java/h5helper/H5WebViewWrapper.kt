package h5helper

/** The H5 detail page wraps its WebView with the same adapter as [app.webview2.H5WebViewWrapper]. */
typealias H5WebViewWrapper = app.webview2.H5WebViewWrapper
