/*
 * Intercepts web navigation to non-special URLs by parsing each one as a deep link and starting it
 * from the fragment's activity. It returns true only when the start succeeds. Special URLs, and
 * any exception during parsing or starting, give false; an exception is also logged with its URL.
 */
package web.bridge

import android.net.Uri
import app.log3.Logs
import com.heytap.webpro.tbl.jsapi.FragmentBridge
import netutils.NetworkUtils2
import webview.DeepLink

/**
 * DeepLink处理
 */

class DeepLinkInterceptor : UrlInterceptor {
    override fun shouldInterceptUrl(
        fragment: FragmentBridge,
        oldUri: Uri,
        newUri: Uri
    ): Boolean {
        // 非特殊协议时按DeepLink处理
        if (!NetworkUtils2.isSpecialUrl(newUri)) {
            try {
                val deepLink = DeepLink().parse(newUri)
                deepLink.start(fragment.activity)
                return true
            } catch (e: Exception) {
                Logs.error(
                    DeepLinkInterceptor::class.java.simpleName,
                    "intercept startDeepLink failed! url=$newUri",
                    e
                )
            }
        }
        return false
    }

}
