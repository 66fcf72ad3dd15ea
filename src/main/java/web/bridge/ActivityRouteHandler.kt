/*
 * Contract for opening a routed page; it returns whether the route was handled.
 */
package web.bridge

import android.content.Context
import com.heytap.webview.extension.activity.RouterData

/**
 * 路由处理
 */
interface ActivityRouteHandler {
    fun handleRoute(context: Context, router: RouterData): Boolean
}
