/*
 * Runs four process-wide startup steps in a fixed order: HeytapIDSDK init with the Application,
 * LaunchInitializer.setAppKeys, LaunchInitializer.registerLoginCallbacks and CrashHandler2 init.
 * Each step sits in a pair of branches keyed on LaunchTracer.isEnabled that make the same call.
 * The traced branch measures the step and logs through Log.v; the other branch writes a start
 * timestamp through YoliLog before calling.
 */
package com.heytap.yoli.init

import android.app.Application
import android.os.SystemClock
import android.util.Log
import app.valdanix.LaunchTracer
import app.log4.YoliLog
import com.heytap.openid.sdk.HeytapIDSDK
import com.heytap.yoli.commoninterface.app.init.InitTask
import com.heytap.yoli.commoninterface.app.init.TaskStrategy
import com.heytap.yoli.component.utils.CrashHandler2

/**
 * 所有进程
 */
class AllProcess2Task(strategy: TaskStrategy,  private val application: Application) :
    InitTask("task_all_process_2", strategy) {
    /**
     * The steps run one after another on the calling thread with no exception handling, so a throw
     * from any step stops all later steps, including the CrashHandler2 setup.
     */
    override fun run() {
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            HeytapIDSDK.init(application)
            val durationTime = System.currentTimeMillis() - startTime
            // absTime is the gap from LaunchTracer.startElapsed to now on the monotonic clock; for
            // example, 1200 and 1850 give 650. durationTime uses currentTimeMillis instead.
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.HeytapIDSDK duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.HeytapIDSDK currentTime: ${SystemClock.elapsedRealtime()}"
            )
            HeytapIDSDK.init(application)
        }
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            // In both branches, setAppKeys runs only after HeytapIDSDK.init has returned.
            LaunchInitializer.setAppKeys()
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.SDKKeys duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.SDKKeys currentTime: ${SystemClock.elapsedRealtime()}"
            )
            LaunchInitializer.setAppKeys()
        }
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            LaunchInitializer.registerLoginCallbacks()
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.LoginStatisitc duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.LoginStatisitc currentTime: ${SystemClock.elapsedRealtime()}"
            )
            LaunchInitializer.registerLoginCallbacks()
        }
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            // CrashHandler2 is initialized last, so it has not been set up yet while the three
            // earlier steps run.
            CrashHandler2.getInstance().init(application)
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.UncaughtException duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.UncaughtException currentTime: ${SystemClock.elapsedRealtime()}"
            )
            CrashHandler2.getInstance().init(application)
        }
    }
}
