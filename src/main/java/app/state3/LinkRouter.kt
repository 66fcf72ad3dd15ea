package app.state3

import android.content.Context
import app.route.PageNavigationUtils
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.jump.jumper.JumpHelper
import longvideo.deeplink.RouteTable

/**
 * Opens the page that a popup or notice config links to: [openLink] takes the config's link type
 * and value as [PageNavigationUtils] reads them (a route of the long-video route table, type
 * 10000 the value itself as the route). When the type has no route, or there is no value, the
 * config's backup link (a deep link) is opened instead.
 */
object LinkRouter {

    @JvmStatic
    fun openLink(context: Context?, linkType: Int, linkValue: String?, backupLinkValue: String?) {
        if (context == null) {
            return
        }
        val routed = linkValue.hasText() && (linkType == 10000 || RouteTable.getRouteMap().containsKey(linkType))
        if (!routed && backupLinkValue.hasText()) {
            JumpHelper.jump(backupLinkValue, context)
            return
        }
        PageNavigationUtils.jumpWithTitle(context, linkType, linkValue, null, null, null)
    }

    /**
     * Opens an activity dialog's link: its deep link when it has one, else its page link (a web
     * address opens in the app's H5 page). [linkSource] names where the link came from; it does
     * not change how the link opens.
     */
    @JvmStatic
    fun openLink(context: Context?, link: String?, deeplink: String?, linkSource: String?) {
        if (context == null) {
            return
        }
        when {
            deeplink.hasText() -> JumpHelper.jump(deeplink, context)
            link.hasText() -> JumpHelper.jump(link, context)
        }
    }

    /** Opens [deeplink] (nothing when it is empty). */
    @JvmStatic
    fun openDeeplink(context: Context?, deeplink: String?) {
        if (context != null && deeplink.hasText()) {
            JumpHelper.jump(deeplink, context)
        }
    }

    /** [openLink] under the name the weak notice calls it by. */
    @JvmStatic
    fun open(context: Context?, linkType: Int, linkValue: String?, backupLinkValue: String?) =
        openLink(context, linkType, linkValue, backupLinkValue)
}
