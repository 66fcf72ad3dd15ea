/*
 * Runs the DraneMex warm-up, then the DraneMex card init when it is supported, and finally
 * DccUtils init for one exact package name. Only the card init is wrapped in the tracing branches.
 */
package com.heytap.yoli.init

import android.app.Application
import android.os.SystemClock
import android.util.Log
import app.valdanix.LaunchTracer
import app.dcc.DccUtils
import app.log4.YoliLog
import com.heytap.yoli.commoninterface.app.init.InitTask
import com.heytap.yoli.commoninterface.app.init.TaskStrategy
import dranemex.DraneMexUtil

/**
 * 隐私协议后
 */
class PrivacyTask(strategy: TaskStrategy, private val application: Application) : InitTask("task_main_after_privacy", strategy) {
    override fun run() {
        // The warm-up runs unconditionally and before the support check, so
        // isDraneMexCardSupported is always queried after warm-up.
        DraneMexUtil.warmUpDraneMex(application)
        if (DraneMexUtil.isDraneMexCardSupported()) {
            if (LaunchTracer.isEnabled) {
                val startTime = System.currentTimeMillis()
                DraneMexUtil.initDraneMexCard(application, true)
                val durationTime = System.currentTimeMillis() - startTime
                val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
                Log.v(
                    "DEBUG_BOOT",
                    "${LaunchTracer.logPrefix}LaunchInit.DraneMexCardSDK duration: $durationTime, absTime: $absTime"
                )
            } else {
                YoliLog.info(
                    "DEBUG_BOOT",
                    LaunchTracer.logPrefix + "LaunchInit.DraneMexCardSDK currentTime: ${SystemClock.elapsedRealtime()}"
                )
                DraneMexUtil.initDraneMexCard(application, true)
            }
        }

        // The runtime package name is compared with this exact string, so any other applicationId,
        // such as one with a suffix, skips DccUtils.init.
        if(application.packageName == "com.heytap.yoli") {
            DccUtils.init(application)
        }
    }
}
