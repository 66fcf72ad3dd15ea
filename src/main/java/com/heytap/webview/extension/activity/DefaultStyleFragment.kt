/*
 * Default page style that inflates a layout with a web view, status layer and toolbar, and
 * registers them with the ViewReceiver. The toolbar shows the title from the DefaultStyle.title
 * argument and a back arrow whose click pops this fragment from the host.
 */
package com.heytap.webview.extension.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.webview.extension.R
import com.heytap.webview.extension.fragment.ViewReceiver

@Style(name = "default")
class DefaultStyleFragment : BaseStyleFragment() {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The navigation icon is reloaded from the theme attribute after each configuration
        // change.
        showHomeAsUpIndicator(true)
    }

    override fun onCreateView(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        receiver: ViewReceiver
    ) {
        val inflater = LayoutInflater.from(activity)
        val rootView = inflater.inflate(R.layout.web_default, null)
        val webView = rootView.findViewById<WebView>(R.id.web_view)
        val statusView = rootView.findViewById<ViewGroup>(R.id.status_view)
        val webViewReceiver = receiver.receiveRoot(rootView).receiveWebView(webView)
        webViewReceiver.receiveStatusLayer(statusView)
        initView(rootView)
        setStatusBarModel(true)
    }

    private fun initView(rootView: View) {
        val toolBar = rootView.findViewById<COUIToolbar>(R.id.web_tool_bar)
        toolBar.setNavigationOnClickListener {
            fragmentHost.pop(this)
        }
        val arguments = arguments
        toolBar.title = arguments?.getString("DefaultStyle.title")
        // Storing the toolbar in the base class field lets onReceivedTitle and
        // showHomeAsUpIndicator update it.
        toolbar = toolBar
        showHomeAsUpIndicator(true)
    }

}
