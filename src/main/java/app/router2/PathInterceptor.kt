/*
 * Maps an old route path to its new one by exact lookup in RouteTable; unmapped paths come back
 * unchanged, and rewritten URIs keep their scheme, host and query.
 */
package app.router2

import android.net.Uri
import app.route4.UriInterceptor

/**
 * 路由URI拦截器，将老路由地址转变为新地址
 */
class PathInterceptor : UriInterceptor {
    override fun interceptPath(path: String): String {
        val newPath = RouteTable.getRouteMap()[path]
        return if (newPath == null) path else newPath
    }

    override fun interceptUri(uri: Uri): Uri {
        val newPath = RouteTable.getRouteMap()[uri.path]
        return if (newPath == null) uri else uri.buildUpon().path(newPath).build()
    }
}
