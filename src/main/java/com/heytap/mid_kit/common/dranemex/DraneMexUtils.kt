package com.heytap.mid_kit.common.dranemex

import android.os.Build
import app.AppContextHolder
import com.heytap.config.business.QuickCardInitConfigManager
import com.nearme.instant.xcard.CardClient

/**
 * Checks which quick app features the installed instant platform supports.
 */
object DraneMexUtils {
    private const val INSTANT_SUPPORT_VERSION = 40900L
    private const val INSTANT_SUPPORT_WEB_VERSION = 90200L
    private const val QUICK_CARD_SUPPORT_VERSION = 17

    /**
     * Get quick app version code.
     *
     * @return Version code, or -1 when it cannot be read.
     */
    fun getDraneMexVersionCode(): Long {
        val packageManager = AppContextHolder.getInstance().appContext.packageManager
        return try {
            packageManager.getPackageInfo("com.nearme.instant.platform", 0).let { packageInfo ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            }
        } catch (e: Exception) {
            -1
        }
    }

    fun isSupportDraneMexCard(): Boolean {
        return getDraneMexVersionCode() >= INSTANT_SUPPORT_VERSION &&
            getCardPlatformVersion() >= QUICK_CARD_SUPPORT_VERSION &&
            Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1 &&
            QuickCardInitConfigManager.getInstance().isInitialized
    }

    /**
     * Obtain the version of the card SDK of the host.
     *
     * @return Version of the card SDK of the host.
     */
    fun getCardPlatformVersion(): Int {
        return CardClient.getCardPlatformVersion(
            AppContextHolder.getInstance().appContext
        )
    }

    fun isSupportQuickWeb(): Boolean {
        return getDraneMexVersionCode() >= INSTANT_SUPPORT_WEB_VERSION
    }
}
