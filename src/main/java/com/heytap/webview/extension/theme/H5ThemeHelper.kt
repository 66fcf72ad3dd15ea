package com.heytap.webview.extension.theme

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.heytap.webview.extension.adapter.WebViewInterface
import java.util.WeakHashMap

/**
 * Lets web pages follow the app's day/night theme: a page that supports dark mode gets no forced
 * darkening and a dark background while the app is dark; the pages of an activity are told when
 * the theme or font scale changes (a "themechange" event on window, with isDarkMode and fontScale).
 */
object H5ThemeHelper {

    /** The plain web views set up here, with whether their page supports dark mode. */
    private val webViews = WeakHashMap<WebView, Boolean>()

    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun initTheme(webView: WebView, supportDark: Boolean) {
        initCustomTheme(PlainWebView(webView), supportDark)
        synchronized(webViews) {
            webViews[webView] = supportDark
        }
    }

    @JvmStatic
    fun initCustomTheme(webView: WebViewInterface, supportDark: Boolean) {
        if (supportDark) {
            webView.setForceDarkAllowed(false)
            if (isDarkMode(webView.getContext())) {
                webView.setBackgroundColor(Color.BLACK)
            }
        }
    }

    /** Tells the pages shown in activity's web views that the theme or the font scale changed. */
    @JvmStatic
    fun notifyThemeChanged(activity: Activity, newConfig: Configuration) {
        val dark = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val found = mutableListOf<WebView>()
        activity.window?.decorView?.let { collectWebViews(it, found) }
        found.forEach { webView ->
            val supportDark = synchronized(webViews) { webViews[webView] } ?: false
            if (supportDark) {
                webView.setBackgroundColor(if (dark) Color.BLACK else Color.WHITE)
            }
            val script = "window.dispatchEvent(new CustomEvent('themechange', {detail: " +
                "{isDarkMode: $dark, fontScale: ${newConfig.fontScale}}}));"
            webView.evaluateJavascript(script, null)
        }
    }

    private fun collectWebViews(view: View, out: MutableList<WebView>) {
        if (view is WebView) {
            out.add(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectWebViews(view.getChildAt(i), out)
            }
        }
    }

    private class PlainWebView(private val webView: WebView) : WebViewInterface {

        override fun setForceDarkAllowed(allowed: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                webView.isForceDarkAllowed = allowed
            }
        }

        @SuppressLint("JavascriptInterface")
        override fun addJavascriptInterface(obj: Any, interfaceName: String) {
            webView.addJavascriptInterface(obj, interfaceName)
        }

        override fun evaluateJavascript(script: String?, resultCallback: () -> Unit) {
            script ?: return
            webView.evaluateJavascript(script) { resultCallback() }
        }

        override fun getContext(): Context = webView.context

        override fun setBackgroundColor(color: Int) {
            webView.setBackgroundColor(color)
        }

    }
}
