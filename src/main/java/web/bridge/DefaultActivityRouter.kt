/*
 * Opens the routed activity through an explicit intent that carries the route's URI, fragment
 * class and extra bundle under fixed extra keys, plus the route's flags. It returns true once the
 * activity has been started.
 */
package web.bridge

import android.content.Context
import android.content.Intent
import com.heytap.webview.extension.activity.RouterData

/**
 * 路由跳转Activity
 */
class DefaultActivityRouter : ActivityRouteHandler {
    override fun handleRoute(context: Context, router: RouterData): Boolean {
        val intent = Intent(context, router.activityClass)
            .putExtra("\$melvomex_uri", router.uri)
            .putExtra("\$melvomex_fragment", router.fragmentClass)
            .putExtra("\$melvomex_ext_bundle", router.extBundle)
            .addFlags(router.flag)
        context.startActivity(intent)
        return true
    }
}
