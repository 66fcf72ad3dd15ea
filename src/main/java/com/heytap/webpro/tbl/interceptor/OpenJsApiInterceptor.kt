package com.heytap.webpro.tbl.interceptor

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import util.NetworkUtils
import com.heytap.webpro.tbl.jsapi.FragmentBridge
import com.heytap.webpro.tbl.jsapi.JsApiArguments
import com.heytap.webpro.tbl.jsapi.JsApiCallback
import com.heytap.webpro.tbl.jsapi.JsApiResponse
import org.json.JSONObject
import webview.WebLauncher
import jsbridge.BaseJsApiInterceptor

class OpenJsApiInterceptor : BaseJsApiInterceptor(PRODUCT, METHOD) {

    override fun intercept(fragment: FragmentBridge, apiArguments: JsApiArguments, callback: JsApiCallback): Boolean {
        InnerOpenExecutor(fragment, apiArguments, callback).execute()
        return true
    }

    class InnerOpenExecutor(
        private val fragmentInterface: FragmentBridge,
        private val apiArguments: JsApiArguments,
        private val callback: JsApiCallback
    ) {
        private var networkUriCall: (uri: Uri, style: String, bundle: Bundle) -> Unit = { uri, style, bundle ->
            WebLauncher()
                .setUri(uri)
                .setStyle(style)
                .setBundle(bundle)
                .start(fragmentInterface.getActivity())
            callback.success()
        }

        fun setNetworkUriCall(networkUriCall: (uri: Uri, style: String, bundle: Bundle) -> Unit): InnerOpenExecutor {
            this.networkUriCall = networkUriCall
            return this
        }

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
            if (TextUtils.isEmpty(apiArguments.getString(KEY_URL))) {
                JsApiResponse.invokeIllegal(callback, "url is empty")
                return
            }
            val uri = Uri.parse(apiArguments.getString(KEY_URL))
            val style: String = apiArguments.getString(KEY_STYLE, "default")
            if (NetworkUtils.isNetworkUri(uri) && BROWSER != style) {
                val bundle: Bundle = toBundle(apiArguments.toJson())
                networkUriCall(uri, style, bundle)
            } else {
                val launcher = WebLauncher().setUri(uri)
                val isSupport = launcher.launchIfSupported(fragmentInterface.getActivity())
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
