package com.heytap.webpro.interceptor

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import cd.NetworkUtils2
import com.heytap.webpro.jsapi.AdActionCallback
import com.heytap.webpro.jsapi.CpuArchUtils
import com.heytap.webpro.jsapi.DeviceConnectListener
import com.heytap.webpro.jsapi.JsApiResponse
import hr.CommentLocalStore
import or.BaseInterceptor
import org.json.JSONObject

/**
 * 按 url 打开页面的 jsapi 拦截器
 */
class OpenJsApiInterceptor : BaseInterceptor("common", "open") {

    override fun intercept(fragment: AdActionCallback, apiArguments: CpuArchUtils, callback: DeviceConnectListener): Boolean {
        InnerOpenExecutor(fragment, apiArguments, callback).execute()
        return true
    }

    class InnerOpenExecutor(private val fragmentInterface: AdActionCallback, private val apiArguments: CpuArchUtils, private val callback: DeviceConnectListener) {

        private var networkUriCall: (uri: Uri, style: String, extras: Bundle) -> Unit = { uri, style, bundle ->
            CommentLocalStore().setUri(uri).setStyle(style).setExtras(bundle).open(fragmentInterface.activity)
            callback.success()
        }

        private fun buildBundle(jsonObject: JSONObject): Bundle {
            val bundle = Bundle()
            jsonObject.keys().forEach {
                bundle.putString(it, jsonObject.optString(it))
            }
            return bundle
        }

        fun execute() {
            if (TextUtils.isEmpty(apiArguments.getString(URL_KEY))) {
                JsApiResponse.invokeIllegal(callback, "url is empty")
                return
            }
            val uri = Uri.parse(apiArguments.getString(URL_KEY))
            val style = apiArguments.getStringOrDefault(STYLE_KEY, "default")
            if (NetworkUtils2.isSupportedUri(uri) && "browser" != style) {
                val extras = buildBundle(apiArguments.json)
                networkUriCall(uri, style, extras)
            } else {
                if (CommentLocalStore().setUri(uri).canOpen(fragmentInterface.activity)) {
                    callback.success()
                } else {
                    JsApiResponse.invokeUnsupported(callback)
                }
            }
        }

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
