package com.oplus.nearx.cloudconfig.device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.oplus.common.Logger

/** Builds a controller's match conditions from the app's params and the device. */
object DeviceConnectHelper {

    @JvmStatic
    fun toMatchConditions(params: DeviceParams, context: Context, logger: Logger): MatchConditions {
        val packageName = context.packageName ?: ""
        val version = try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        } catch (e: RuntimeException) {
            0
        }
        return MatchConditions(
            processName = params.processName,
            regionCode = params.regionCode,
            packageName = packageName,
            version = version,
            buildNo = params.buildNo,
            channelId = params.channelId,
            brand = Build.BRAND ?: "",
            romVersion = Build.DISPLAY ?: "",
            customParams = params.customParams
        ).also { logger.verbose("DeviceConnectHelper", "match conditions $it") }
    }
}
