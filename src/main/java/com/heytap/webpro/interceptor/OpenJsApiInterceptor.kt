/*
 * Handles the common.open JS API by opening the uri given in the call's arguments. intercept
 * passes each call to a new InnerOpenExecutor and returns true whether or not the open succeeds,
 * since results go back through the callback. The executor rejects an empty url. A network uri
 * whose style is not "browser" goes to the replaceable networkUriCall with an extras bundle;
 * anything else tries a deep link and answers success or unsupported.
 */
package com.heytap.webpro.interceptor

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.heytap.webview.extension.utils.UriUtil as NetworkUtils2
import com.heytap.webpro.jsapi.JsApiResponse
import com.heytap.webpro.jsapi.c_2
import com.heytap.webpro.jsapi.e_2
import com.heytap.webpro.jsapi.i_2
import com.heytap.webview.extension.activity.MelvoMexRouter as CommentLocalStore
import interceptor.BaseJsApiInterceptor as BaseInterceptor
import org.json.JSONObject

/**
 * 按 url 打开页面的 jsapi 拦截器
 */
class OpenJsApiInterceptor : BaseInterceptor("common", "open") {

    override fun intercept(fragment: e_2, apiArguments: i_2, callback: c_2): Boolean {
        InnerOpenExecutor(fragment, apiArguments, callback).execute()
        return true
    }

    class InnerOpenExecutor(private val fragmentInterface: e_2, private val apiArguments: i_2, private val callback: c_2) {

        /**
         * Default handling for network uris: starts the router with uri, style and extras, then
         * reports success; setNetworkUriCall can swap it out before execute runs.
         */
        private var networkUriCall: (uri: Uri, style: String, extras: Bundle) -> Unit = { uri, style, bundle ->
            CommentLocalStore().setUri(uri).setStyle(style).addExt(bundle).start(fragmentInterface.activity)
            callback.success()
        }

        private fun buildBundle(jsonObject: JSONObject): Bundle {
            val bundle = Bundle()
            // Every value is stored with optString, so numbers or nested JSON reach the bundle as
            // their string form.
            jsonObject.keys().forEach {
                bundle.putString(it, jsonObject.optString(it))
            }
            return bundle
        }

        fun execute() {
            if (TextUtils.isEmpty(apiArguments.f(URL_KEY))) {
                JsApiResponse.invokeIllegal(callback, "url is empty")
                return
            }
            val uri = Uri.parse(apiArguments.f(URL_KEY))
            val style = apiArguments.g(STYLE_KEY, "default")
            // A style of "browser" sends even a network uri down the deep-link branch.
            if (NetworkUtils2.isNetworkUri(uri) && "browser" != style) {
                val extras = buildBundle(apiArguments.a())
                networkUriCall(uri, style, extras)
            } else {
                if (CommentLocalStore().setUri(uri).startDeepLink(fragmentInterface.activity)) {
                    callback.success()
                } else {
                    JsApiResponse.invokeUnsupported(callback)
                }
            }
        }

        /**
         * Returns this so the call can be chained before execute.
         */
        fun setNetworkUriCall(networkUriCall: (uri: Uri, style: String, extras: Bundle) -> Unit): InnerOpenExecutor {
            this.networkUriCall = networkUriCall
            return this
        }

        companion object {
            private const val STYLE_KEY = "style"
            private const val URL_KEY = "url"
            private const val TITLE_KEY = "title"
        }
    }

}
