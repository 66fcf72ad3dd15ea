package com.heytap.webview.extension.config

import android.net.Uri
import com.heytap.webview.extension.jsapi.IJsApiFragmentInterface

/** May take over a page's move from one address to another; true means it handled it. */
interface IUrlInterceptor {
    fun intercept(fragment: IJsApiFragmentInterface, oldUri: Uri, newUri: Uri): Boolean
}
