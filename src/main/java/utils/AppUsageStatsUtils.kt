package utils

import android.content.Context
import android.content.pm.PackageManager
import com.platform.usercenter.account.ams.AcAccountManager

/**
 * Facts about the device's account app that decide how login may proceed.
 */
class AppUsageStatsUtils {
    companion object {
        /**
         * Whether the account app on this device is the newer kind that hands out tokens to other
         * apps silently. Without any account token source (no old token from the account SDK) it
         * is not.
         */
        @JvmStatic
        fun isNewAccountApp(context: Context): Boolean {
            return try {
                !AcAccountManager.getOldToken(context).isNullOrEmpty()
            } catch (e: Exception) {
                false
            }
        }
    }
}
