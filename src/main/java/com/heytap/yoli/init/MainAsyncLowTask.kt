/*
 * Runs the lower-priority startup work: HeytapPushManager init, then
 * LaunchInitializer.registerOPushStatic, then a FileSizeMonitor idle task and a history sync
 * through the ITormeFenService that ServiceRouter returns. The two push steps use the pair of
 * traced or timestamp-logging branches. The last two calls are made without any timing or logging.
 */
package com.heytap.yoli.init

import android.app.Application
import android.os.SystemClock
import android.util.Log
import app.valdanix.LaunchTracer
import app.common3.BuildFlags
import app.log4.YoliLog
import app.monitor.FileSizeMonitor
import app.service.ServiceRouter
import com.heytap.longvideo.protocols.history.ITormeFenService
import com.heytap.msp.push.HeytapPushManager
import com.heytap.yoli.commoninterface.app.init.InitTask
import com.heytap.yoli.commoninterface.app.init.TaskStrategy

/**
 * 低优先级异步任务：推送、历史同步等
 */
class MainAsyncLowTask(strategy: TaskStrategy,  private val application: Application) : InitTask("task_main_async_low", strategy) {
    override fun run() {
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            // In both branches, HeytapPushManager.init gets BuildFlags.isDebug as its second
            // argument and runs before registerOPushStatic.
            HeytapPushManager.init(application, BuildFlags.isDebug)
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.OPush duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.OPush currentTime: ${SystemClock.elapsedRealtime()}"
            )
            HeytapPushManager.init(application, BuildFlags.isDebug)
        }
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            LaunchInitializer.registerOPushStatic(application)
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.async_low_OPush duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.async_low_OPush currentTime: ${SystemClock.elapsedRealtime()}"
            )
            LaunchInitializer.registerOPushStatic(application)
        }
        // Neither call is wrapped in the tracing branches, so they add nothing to DEBUG_BOOT
        // output. An exception from getService or syncHistory propagates out of run.
        FileSizeMonitor.registerIdleTask()
        ServiceRouter.getService(ITormeFenService::class.java).syncHistory()
    }
}
