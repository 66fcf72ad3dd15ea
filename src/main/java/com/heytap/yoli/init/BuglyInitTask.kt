/*
 * Makes sure SpManager is initialized and then calls LaunchInitializer.initCrashReportStatic, but
 * only in builds that AppUtils reports as beta, alpha or monkey. shouldRun narrows the base
 * InitTask check, and run performs the two steps in that order. Each step uses the usual pair of
 * branches: traced timing or a timestamp-only log.
 */
package com.heytap.yoli.init

import android.app.Application
import android.os.SystemClock
import android.util.Log
import app.valdanix.LaunchTracer
import app.log4.YoliLog
import com.heytap.browser.tools.util.AppUtils
import com.heytap.yoli.commoninterface.app.init.InitTask
import com.heytap.yoli.commoninterface.app.init.TaskStrategy
import com.heytap.yoli.component.sp.SpManager

/**
 * bugly 初始化
 */
class BuglyInitTask(
    strategy: TaskStrategy,
    private val application: Application
) : InitTask("task_bugly", strategy) {

    /**
     * Both conditions must hold. Because of &&, the AppUtils checks are not evaluated when
     * super.shouldRun() is false, and a build that is none of beta, alpha or monkey gets false.
     */
    override fun shouldRun(): Boolean {
        return super.shouldRun() &&
                (AppUtils.isBetaOrAlphaVersion(application) || AppUtils.isMonkeyVersion(application))
    }

    override fun run() {
        // When SpManager is already initialized, this whole step is skipped, logging included, so
        // this task does not initialize it again. Either way, SpManager is initialized before
        // initCrashReportStatic runs.
        if (!SpManager.isInitialized()) {
            if (LaunchTracer.isEnabled) {
                val startTime = System.currentTimeMillis()
                SpManager.initialize(application)
                val durationTime = System.currentTimeMillis() - startTime
                val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
                Log.v(
                    "DEBUG_BOOT",
                    "${LaunchTracer.logPrefix}LaunchInit.MMKV duration: $durationTime, absTime: $absTime"
                )
            } else {
                YoliLog.info(
                    "DEBUG_BOOT",
                    LaunchTracer.logPrefix + "LaunchInit.MMKV currentTime: ${SystemClock.elapsedRealtime()}"
                )
                SpManager.initialize(application)
            }
        }
        // Runs whether or not the SpManager step above was skipped.
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            LaunchInitializer.initCrashReportStatic(application)
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.Bugly duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.Bugly currentTime: ${SystemClock.elapsedRealtime()}"
            )
            LaunchInitializer.initCrashReportStatic(application)
        }
    }
}
