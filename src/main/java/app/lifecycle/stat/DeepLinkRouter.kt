/*
 * Tracks how the app was opened as a source string kept in LaunchParamsUtil. recordBootFrom writes
 * the current source, and getBootFrom maps the previous one back to an OpenFrom. As an app state
 * listener, it resets the source to home on every move to the background, along with the badge
 * cache flag and the message id.
 */
package app.lifecycle.stat

import android.app.Activity
import android.net.Uri
import app.lifecycle3.AppStateListener
import com.heytap.common.utils.StringUtils
import com.heytap.yoli.component.launch.OpenFrom
import com.heytap.yoli.push.strategy.PushConfigManager
import app.launch.LaunchParamsUtil

object DeepLinkRouter : AppStateListener {

    override fun onAppForeground(lastFocusedActivity: Activity, first: Boolean) {
    }

    override fun onAppBackground(lastFocusedActivity: Activity) {
        PushConfigManager.resetBadgeCacheFlag()
        DeepLinkRouter.recordBootFrom(OpenFrom.BOOT_FROM_HOME)
        LaunchParamsUtil.setMsgId("")
    }

    private const val DEEP_LINK_TAG = "deepLink_from"

    @JvmStatic
    fun getBootFrom(): OpenFrom {
        var openFrom: OpenFrom = OpenFrom.BOOT_FROM_HOME
        val previousFrom = LaunchParamsUtil.getPreviousFrom()
        if (previousFrom.isEmpty()) {
            openFrom = OpenFrom.BOOT_FROM_HOME
        } else if (OpenFrom.BOOT_FROM_PUSH.from == previousFrom) {
            openFrom = OpenFrom.BOOT_FROM_PUSH
        } else if (OpenFrom.BOOT_FROM_HOME.from == previousFrom) {
            openFrom = OpenFrom.BOOT_FROM_HOME
        } else if (OpenFrom.BOOT_FROM_DEEPLINK.from == previousFrom ||
            previousFrom.startsWith(DEEP_LINK_TAG)
        ) {
            openFrom = OpenFrom.BOOT_FROM_DEEPLINK
        }
        // Any value that matches none of the branches, such as an unknown source string, keeps the
        // home default.
        return openFrom
    }

    @JvmStatic
    fun recordBootFrom(bootFrom: OpenFrom, uri: Uri? = null) {
        // A deep link source is stored with its openFrom query value, so ?openFrom=abc gives
        // deepLink_from='abc'. A null uri, a missing parameter or an empty value gives
        // deepLink_from='', which is why getBootFrom also accepts the prefix.
        if (OpenFrom.BOOT_FROM_DEEPLINK.from == bootFrom.from) {
            LaunchParamsUtil.setCurrentFrom(
                "$DEEP_LINK_TAG='${StringUtils.emptyToNull(
                    uri?.getQueryParameter("openFrom"))
                ?: ""}'"
            )
        } else {
            LaunchParamsUtil.setCurrentFrom(bootFrom.from)
        }
    }

}
