/*
 * Sets up theming at startup: COUIManager.init with the Theme_COUI_Red style, followed by a fresh
 * CreditThemeHelper initialized with the Application. The traced branch times both calls together,
 * so the logged duration covers both. The untraced branch logs a timestamp first and then makes
 * the same two calls.
 */
package com.heytap.yoli.init

import android.app.Application
import android.os.SystemClock
import android.util.Log
import app.valdanix.LaunchTracer
import app.log4.YoliLog
import com.garberex.appcompat.theme.COUIManager
import com.heytap.yoli.commoninterface.app.init.InitTask
import com.heytap.yoli.commoninterface.app.init.TaskStrategy
import com.heytap.yoli.utils.CreditThemeHelper
import com.support.appcompat.R

/**
 * NearX(COUI) 主题初始化
 */
class NearXThemeTask(strategy: TaskStrategy, private val application: Application) : InitTask("task_main0", strategy) {
    override fun run() {
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            // In both branches, COUIManager is set up before CreditThemeHelper.
            COUIManager.init(application, R.style.Theme_COUI_Red)
            CreditThemeHelper().init(application)
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.NearX duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.NearX currentTime: ${SystemClock.elapsedRealtime()}"
            )
            COUIManager.init(application, R.style.Theme_COUI_Red)
            CreditThemeHelper().init(application)
        }
    }
}
