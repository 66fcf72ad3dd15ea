/*
 * Combines router interceptors into one by asking each in turn and stopping at the first that
 * returns true, which makes intercept itself return true.
 */
package com.heytap.webview.extension

import android.content.Context
import com.heytap.webview.extension.activity.RouterData
import com.heytap.webview.extension.config.IRouterInterceptor

internal class RouterInterceptorGroup : IRouterInterceptor {
    private val routerInterceptors = mutableListOf<IRouterInterceptor>()
    override fun intercept(context: Context, router: RouterData): Boolean {
        for (interceptor in routerInterceptors) {
            if (interceptor.intercept(context, router)) {
                return true
            }
        }
        return false
    }

    fun add(routerInterceptor: IRouterInterceptor) {
        // Inserting at index 0 means the most recently added interceptor is asked first.
        routerInterceptors.add(0, routerInterceptor)
    }
}
