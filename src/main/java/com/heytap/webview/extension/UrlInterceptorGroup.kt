/*
 * Combines URL interceptors into one by asking each about the change from oldUri to newUri and
 * stopping at the first that returns true.
 */
package com.heytap.webview.extension

import android.net.Uri
import com.heytap.webview.extension.config.IUrlInterceptor
import com.heytap.webview.extension.jsapi.IJsApiFragmentInterface

internal class UrlInterceptorGroup : IUrlInterceptor {
    private val urlInterceptors = mutableListOf<IUrlInterceptor>()
    override fun intercept(fragment: IJsApiFragmentInterface, oldUri: Uri, newUri: Uri): Boolean {
        for (interceptor in urlInterceptors) {
            if (interceptor.intercept(fragment, oldUri, newUri)) {
                return true
            }
        }
        return false
    }

    fun add(urlInterceptor: IUrlInterceptor) {
        // Inserting at index 0 means the most recently added interceptor is asked first.
        urlInterceptors.add(0, urlInterceptor)
    }
}
