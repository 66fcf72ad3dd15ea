/*
 * Exposes a subclass object to page script through the proxy under the name from getJsName(), and
 * tracks whether it is bound. bindWebView registers it both as a JavaScript interface and through
 * addApi, while unbindWebView removes only the interface. onDestroy and onPause do nothing unless
 * overridden.
 */
package com.heytap.yoli.h5.jsinterface

import android.annotation.SuppressLint
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy

abstract class BaseJsInterface(@JvmField val mJsApiProxy: BaseJsApiProxy) :
    JsBindable {
    private var hasBindWebView: Boolean = false

    @SuppressLint("JavascriptInterface")
    override fun bindWebView() {
        mJsApiProxy.addJavascriptInterface(this, getJsName())
        mJsApiProxy.addApi(arrayOf<Any>(this))
        hasBindWebView = true
    }

    override fun unbindWebView() {
        mJsApiProxy.removeJavascriptInterface(getJsName())
        hasBindWebView = false
    }

    fun hasBindWebView(): Boolean {
        return hasBindWebView
    }

    open fun onDestroy() {
        // for subclass
    }

    open fun onPause() {
        // for subclass
    }
}
