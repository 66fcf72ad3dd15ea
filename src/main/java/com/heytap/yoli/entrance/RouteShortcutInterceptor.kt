/*
 * Rewrites routing URIs that are widget URIs into the deeplink target configured for them, and
 * passes paths and every other URI through unchanged.
 */
package com.heytap.yoli.entrance

import android.net.Uri
import com.heytap.config.business.ShortcutDeeplinkConfigManager
import com.heytap.yoli.component.extendskt.isWidgetUri
import app.common3.BuildFlags
import app.log4.YoliLog
import app.route4.UriInterceptor

class RouteShortcutInterceptor : UriInterceptor {

    companion object {
        const val TAG = "RouteShortcutInterceptor"
    }

    override fun interceptUri(uri: Uri): Uri {
        return transformShortcutUri(uri)
    }

    override fun interceptPath(path: String): String {
        return path
    }

    private fun transformShortcutUri(uri: Uri): Uri {
        if (!uri.isWidgetUri()) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "uri is not shortcut, skip transform")
            }
            return uri
        }

        // A missing entity or a null target leaves targetUri null, so the final elvis returns the
        // original URI.
        val entity = ShortcutDeeplinkConfigManager.findTransformEntity(uri)
        val targetUri = try {
            entity?.target?.let { Uri.parse(it) }
        } catch (e: Exception) {
            YoliLog.info(TAG, "RouteShortcutInterceptor, target uri parse exception: $e")
            return uri
        }

        return targetUri ?: uri
    }
}
