/*
 * Registered with ARouter as its path replace service, it lets registered listeners rewrite a path
 * or URI before the RouteTable mapping is applied.
 */
package app.router2

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.heytap.yoli.component.jump.jumper.YoliRouterCallbackRegister

@Route(path = "/global/changePath")
class PathReplacer : PathReplaceService {


    override fun forString(path: String): String {
        var new = path
        for (callBack in YoliRouterCallbackRegister.listeners) {
            // Once a listener has changed the value, the next pass returns it at once, so later
            // listeners and the table lookup are skipped.
            if (new != path) {
                return new
            }
            new = callBack.replacePath(new)
        }
        return PathInterceptor().interceptPath(new)
    }

    override fun forUri(uri: Uri): Uri {
        // Splash and main links are rewritten first; if that changes the URI, the first loop pass
        // returns it whenever any listener exists.
        var newUri = Uri.parse(RouteTable.rewritePath(uri.toString()))
        for (callBack in YoliRouterCallbackRegister.listeners) {
            if (newUri != uri) {
                return newUri
            }
            newUri = callBack.replaceUri(newUri)
        }
        val interceptor = PathInterceptor()
        val u = interceptor.interceptUri(newUri)
        return u
    }

    override fun init(context: Context?) {

    }
}
