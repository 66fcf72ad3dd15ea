/*
 * Debug page style that inflates a web view with a URL field and a confirm button, and hands the
 * root, web view and status layer to the ViewReceiver. Pressing confirm loads the typed text into
 * the fragment's web view and ignores an empty field.
 */
package com.heytap.webview.extension.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import com.garberex.appcompat.button.COUIButton
import com.heytap.webview.extension.R
import com.heytap.webview.extension.fragment.ViewReceiver

@Style("debug")
class DebugStyleFragment : BaseStyleFragment() {
    private var editText: EditText? = null
    private var confirmBtn: COUIButton? = null
    override fun onCreateView(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        receiver: ViewReceiver
    ) {
        val inflater = LayoutInflater.from(activity)
        val rootView = inflater.inflate(R.layout.web_debug, null)
        val webView = rootView.findViewById<WebView>(R.id.web_view)
        val statusView = rootView.findViewById<ViewGroup>(R.id.status_view)
        editText = rootView.findViewById(R.id.edit_view)
        confirmBtn = rootView.findViewById(R.id.confirm)
        val webViewReceiver = receiver.receiveRoot(rootView).receiveWebView(webView)
        webViewReceiver.receiveStatusLayer(statusView)
        setStatusBarModel(true)
        init()
    }

    private fun init() {
        // The listener is attached only if the confirm button was found, and nothing loads when
        // getWebView returns null.
        confirmBtn?.setOnClickListener {
            val url = editText?.text.toString()
            if (TextUtils.isEmpty(url)) {
                return@setOnClickListener
            }
            val webView = getWebView(WebView::class.java)
            webView?.loadUrl(url)
        }
    }
}
