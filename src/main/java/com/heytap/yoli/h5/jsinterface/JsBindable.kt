/*
 * Contract for objects exposed to page script by name, bound and unbound explicitly.
 */
package com.heytap.yoli.h5.jsinterface

interface JsBindable {
    fun getJsName(): String

    // 绑定webview
    fun bindWebView()

    // 解绑webview
    fun unbindWebView()
}
