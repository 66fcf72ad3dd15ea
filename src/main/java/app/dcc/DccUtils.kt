/*
 * Initializes the DCC SDK at most once, passing the build's app id, current region and
 * personalized switch status; errors, including a non-numeric app id, are logged instead of
 * thrown.
 */
package app.dcc

import android.app.Application
import app.common3.BuildFlags
import app.dccsdk.DccSdk
import app.log4.YoliLog
import app.pref.PrefsHelper
import com.heytap.yoli.component.extendskt.hasText
import com.platform.usercenter.tools.device.UCDeviceInfoUtil

object DccUtils {
    private const val TAG = "DCCUtils"
    private var initialized = false

    fun init(app: Application) {
        if (initialized) {
            return
        }
        try {
            val appId = BuildFlags.appId
            if (appId.hasText()) {
                YoliLog.info(TAG, "initDcc:$appId")
                DccSdk.getInstance().init(
                    app,
                    DccSdk.DccSdkBuilder.DccConfigBuilder(
                        appId.toLong(),
                        UCDeviceInfoUtil.getCurRegion(),
                        PrefsHelper.getPersonalizedSwitchStatus(),
                        false,
                        null
                    ).setDebug(BuildFlags.isDebug).build()
                )
                // Set only after init returns normally, so a failed or skipped attempt is retried
                // on the next call.
                initialized = true
            }
        } catch (e: Throwable) {
            YoliLog.error(TAG, "initDcc ${e.message}")
        }
    }
}
