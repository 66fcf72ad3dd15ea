package com.heytap.yoli.log.utils

import android.content.Context
import com.oplus.instant.router.Instant

/**
 * Whether the instant-app platform is on the device, and its version, for the log upload page's
 * device info.
 */
object InstantAppHelper {

    @JvmStatic
    fun isInstantAppAvailable(context: Context): Boolean = Instant.isInstantPlatformInstalled(context)

    @JvmStatic
    fun getInstantAppVersion(context: Context): String? = Instant.getVersion(context)
}
