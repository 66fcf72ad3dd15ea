package com.heytap.webview.extension.jsapi.common.executor

import android.net.Uri
import android.os.Bundle
import com.heytap.webpro.jsapi.JsApiResponse
import com.heytap.webview.extension.activity.MelvoMexRouter
import com.heytap.webview.extension.jsapi.IJsApiCallback
import com.heytap.webview.extension.jsapi.IJsApiFragmentInterface
import com.heytap.webview.extension.jsapi.JsApiObject
import com.heytap.webview.extension.utils.UriUtil
import melvomex.MelvoMexStyles

/**
 * The "open" JS API: "url" (required), "style" (the page style, "default" when absent) and the
 * rest of the arguments as the new page's extras. A web address in any style but "browser" goes
 * to the [onNetworkUri] action; anything else opens in an app that handles it, if one does.
 */
class InnerOpenExecutor(
    private val fragment: IJsApiFragmentInterface,
    private val apiObject: JsApiObject,
    private val callback: IJsApiCallback
) {
    private var networkUriCall: ((uri: Uri, style: String, bundle: Bundle) -> Unit)? = null

    fun onNetworkUri(call: (uri: Uri, style: String, bundle: Bundle) -> Unit): InnerOpenExecutor {
        networkUriCall = call
        return this
    }

    fun execute() {
        val url = apiObject.getString(KEY_URL)
        if (url.isNullOrEmpty()) {
            JsApiResponse.invokeIllegal(callback, "url is empty")
            return
        }
        val uri = Uri.parse(url)
        val style = apiObject.getString(KEY_STYLE) ?: MelvoMexStyles.STYLE_DEFAULT
        val call = networkUriCall
        if (UriUtil.isNetworkUri(uri) && MelvoMexStyles.STYLE_BROWSER != style && call != null) {
            call(uri, style, toBundle())
            callback.success()
            return
        }
        val activity = fragment.activity
        if (activity != null && MelvoMexRouter().setUri(uri).startDeepLink(activity)) {
            callback.success()
        } else {
            JsApiResponse.invokeUnsupported(callback)
        }
    }

    private fun toBundle(): Bundle {
        val bundle = Bundle()
        val json = apiObject.json
        json.keys().forEach { bundle.putString(it, json.optString(it)) }
        return bundle
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_STYLE = "style"
    }
}
