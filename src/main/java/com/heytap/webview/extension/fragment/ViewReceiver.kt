package com.heytap.webview.extension.fragment

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/**
 * What a [MelvoMexFragment] page hands back from its onCreateView(container, state, receiver):
 * the page's root view, the web view the fragment drives, and the layer that shows the page's
 * status. Each receive call returns the receiver, so the calls chain.
 */
class ViewReceiver {

    var root: View? = null
        private set

    var webView: WebView? = null
        private set

    var statusLayer: ViewGroup? = null
        private set

    fun receiveRoot(root: View): ViewReceiver {
        this.root = root
        return this
    }

    fun receiveWebView(webView: WebView): ViewReceiver {
        this.webView = webView
        return this
    }

    fun receiveStatusLayer(statusLayer: ViewGroup): ViewReceiver {
        this.statusLayer = statusLayer
        return this
    }
}
