package web.bridge

import android.content.Context
import webview.ActivityRouter

/**
 * 路由处理
 */
interface ActivityRouteHandler {
    /**
     * Return true when the route is handled.
     */
    fun handleRoute(context: Context, router: ActivityRouter): Boolean
}
