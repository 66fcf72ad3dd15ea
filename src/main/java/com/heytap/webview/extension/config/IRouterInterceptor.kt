package com.heytap.webview.extension.config

import android.content.Context
import com.heytap.webview.extension.activity.RouterData

/** May take over a web page launch; true means it handled the launch itself. */
interface IRouterInterceptor {
    fun intercept(context: Context, router: RouterData): Boolean
}
