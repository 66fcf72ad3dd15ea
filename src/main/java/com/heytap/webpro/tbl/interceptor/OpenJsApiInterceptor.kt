/*
 * Handles the common.open JS call by opening the url argument with an optional style. Network URIs
 * whose style is not "browser" go to networkUriCall, which by default starts the router with the
 * style and all arguments as extras and then reports success. Every other URI, including a network
 * URI with style "browser", is tried as a deep link, and its result picks success or unsupported.
 * intercept returns true even when the url turns out empty.
 */
package com.heytap.webpro.tbl.interceptor

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.heytap.webview.extension.utils.UriUtil as NetworkUtils
import com.heytap.webpro.tbl.jsapi.JsApiResponse
import com.heytap.webpro.tbl.jsapi.c_2
import com.heytap.webpro.tbl.jsapi.e_2
import com.heytap.webpro.tbl.jsapi.i_2
import org.json.JSONObject
import com.heytap.webview.extension.activity.MelvoMexRouter as WebLauncher
import jsapi.BaseJsApiHandler as BaseJsApiInterceptor

class OpenJsApiInterceptor : BaseJsApiInterceptor(PRODUCT, METHOD) {

    override fun intercept(fragment: e_2, apiArguments: i_2, callback: c_2): Boolean {
        InnerOpenExecutor(fragment, apiArguments, callback).execute()
        return true
    }

    class InnerOpenExecutor(
        private val fragmentInterface: e_2,
        private val apiArguments: i_2,
        private val callback: c_2
    ) {
        /**
         * Default handler; callback.success() runs right after start() returns, so success means
         * the launch was requested, not that the page loaded.
         */
        private var networkUriCall: (uri: Uri, style: String, bundle: Bundle) -> Unit = { uri, style, bundle ->
            WebLauncher()
                .setUri(uri)
                .setStyle(style)
                .addExt(bundle)
                .start(fragmentInterface.getActivity())
            callback.success()
        }

        /**
         * Replaces the default handler and returns this for chaining, so it must be called before
         * execute() to take effect.
         */
        fun setNetworkUriCall(networkUriCall: (uri: Uri, style: String, bundle: Bundle) -> Unit): InnerOpenExecutor {
            this.networkUriCall = networkUriCall
            return this
        }

        /**
         * Each top-level key is stored as a string through optString, so {"a":1,"b":{"c":2}} gives
         * "1" and "{"c":2}".
         */
        private fun toBundle(jsonObject: JSONObject): Bundle {
            val bundle = Bundle()
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val next = iterator.next()
                bundle.putString(next, jsonObject.optString(next))
            }
            return bundle
        }

        fun execute() {
            // A missing or empty url stops here with an illegal-argument response, before any
            // parsing.
            if (TextUtils.isEmpty(apiArguments.f(KEY_URL))) {
                JsApiResponse.invokeIllegal(callback, "url is empty")
                return
            }
            val uri = Uri.parse(apiArguments.f(KEY_URL))
            val style: String = apiArguments.g(KEY_STYLE, "default")
            // A network URI with style "browser" skips the handler and goes to the deep-link
            // branch.
            if (NetworkUtils.isNetworkUri(uri) && BROWSER != style) {
                val bundle: Bundle = toBundle(apiArguments.a())
                networkUriCall(uri, style, bundle)
            } else {
                val launcher = WebLauncher().setUri(uri)
                val isSupport = launcher.startDeepLink(fragmentInterface.getActivity())
                if (isSupport) {
                    callback.success()
                } else {
                    JsApiResponse.invokeUnsupported(callback)
                }
            }
        }

        companion object {
            private const val KEY_URL = "url"
            private const val KEY_STYLE = "style"
            private const val KEY_TITLE = "title"
            private const val BROWSER = "browser"
        }
    }

    companion object {
        private const val PRODUCT = "common"
        private const val METHOD = "open"
    }
}
