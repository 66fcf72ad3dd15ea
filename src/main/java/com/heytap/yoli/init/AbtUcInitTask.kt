/*
 * Brings up the ABT utilities and then the user-center stack: credit agent, statistics forwarding
 * and the visit manager's ignore list. Each half sits in a pair of branches chosen by
 * LaunchTracer.isEnabled. Both branches make the same calls in the same order and differ only in
 * how they log. AbtUtils.init always runs before any user-center call.
 */
package com.heytap.yoli.init

import android.os.SystemClock
import android.util.Log
import app.valdanix.LaunchTracer
import app.log4.YoliLog
import app.AppContextHolder
import com.heytap.mid_kit.common.uccredit.UCCreditAgentWrapper
import com.heytap.usercenter.accountsdk.UCDispatcherManager
import com.heytap.yoli.cookie.abt.AbtUtils
import com.platform.usercenter.tech_support.visit.UcVisitManager
import app.task3.NamedTask

/**
 * ABT 与用户中心初始化
 */
class AbtUcInitTask : NamedTask("ABT_UC") {

    override fun execute() {
        // Tracing on: time the call and log a verbose line afterwards. durationTime is a
        // wall-clock difference, while absTime is milliseconds since LaunchTracer.startElapsed on
        // the elapsed clock; for example, a startElapsed of 1000 and an elapsedRealtime of 3400
        // give 2400.
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            AbtUtils.init()
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.ABTInstance duration: $durationTime, absTime: $absTime"
            )
        } else {
            // Tracing off: only a timestamp is logged, and it is logged before the call, so the
            // line marks when the step started rather than how long it took.
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.ABTInstance currentTime: ${SystemClock.elapsedRealtime()}"
            )
            AbtUtils.init()
        }
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            val context = AppContextHolder.getInstance().appContext
            UCCreditAgentWrapper.initIfNeed(context)
            // Registers a new UcStatisticsForwarder on every execute, so the dispatcher's
            // statistics callbacks are handed to ModelStat.report.
            UCDispatcherManager.getInstance().register(null, UcStatisticsForwarder())
            // 配置忽略页面列表为空
            val ignoreActivities = arrayListOf<String>()
            UcVisitManager.getInstance().mParam.setIgnoreActivityList(ignoreActivities)
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.UCDispatcherManager duration: $durationTime, absTime: $absTime"
            )
        } else {
            // This branch repeats the traced branch's three user-center calls; a step added to one
            // branch has to be added to the other or the two modes will diverge.
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.UCDispatcherManager currentTime: ${SystemClock.elapsedRealtime()}"
            )
            val context = AppContextHolder.getInstance().appContext
            UCCreditAgentWrapper.initIfNeed(context)
            UCDispatcherManager.getInstance().register(null, UcStatisticsForwarder())
            // 配置忽略页面列表为空
            val ignoreActivities = arrayListOf<String>()
            UcVisitManager.getInstance().mParam.setIgnoreActivityList(ignoreActivities)
        }
    }
}
