/*
 * Wraps one process-wide PerfDataManager and passes each one-second sample to the registered
 * listeners as an FPS plus a drop ratio clamped to 0..1. A single fluency listener gets a value
 * every fifth sample. FPSMonitorTask is set as the manager's per-sample callback, so it runs on
 * the main thread after the manager has updated its values.
 */
package com.heytap.common.perfmonitor.framerate

import app.log4.YoliLog
import kotlin.math.max
import kotlin.math.min

object PerfFrameRateMonitor {

    private const val TAG = "PerfFrameRateMonitor"

    private val perfDataManager = PerfDataManager()
    private val fpsMonitorTask = FPSMonitorTask()
    fun startFrameRateMonitor(calcDropFrames: Boolean) {
        if (perfDataManager.isMonitorTaskRunning) {
            YoliLog.info(TAG, "PerfFrameRateMonitor is running.")
            return
        }
        perfDataManager.startFrameRateMonitorTask(calcDropFrames)
        // Set after start; the first sample fires one second later, so the callback is in place by
        // then.
        perfDataManager.setFpsCountTaskCallback(fpsMonitorTask)
    }

    fun stopFrameRateMonitor() {
        if (perfDataManager.isMonitorTaskRunning) {
            perfDataManager.stopFrameRateMonitorTask()
        }
    }

    val monitorFrameRates = mutableListOf<(long: Long, double: Double) -> Unit>()
    fun addFrameRateCallback(callback: (Long, Double) -> Unit) {
        // contains compares by equality, so the same lambda instance is registered once.
        if (!monitorFrameRates.contains(callback)) {
            monitorFrameRates.add(callback)
        }
    }

    fun isCalcDropFrames(): Boolean {
        return perfDataManager.isCalcDropFrames
    }

    fun isMonitorTaskRunning(): Boolean {
        return perfDataManager.isMonitorTaskRunning
    }

    fun removeFrameRateCallback(callback: (Long, Double) -> Unit) {
        monitorFrameRates.remove(callback)
    }

    var monitorFluency: ((double: Double) -> Unit)? = null

    class FPSMonitorTask : Runnable {
        private var frameRateSampleCount = 0
        override fun run() {
            if (monitorFrameRates.isNotEmpty()) {
                val dropFrames = perfDataManager.getLastDropFrames()
                var dropper: Double = 0.0
                if (dropFrames.isNotEmpty()) {
                    var drop = 0
                    dropFrames.forEach {
                        // A run of n dropped frames weighs (7+n)*n/10 in integer division: n=3
                        // gives 3, n=5 gives 6.
                        drop += ((7 + it) * it / 10).toInt()
                    }
                    // The sum is divided by 60 with two decimals kept by truncation: a sum of 9
                    // gives 900/60 = 15, so 0.15.
                    dropper = drop * 100 / PerfDataManager.STANDARD_MAX_FRAME_PER_SECOND / 100.0
                }
                val fps = perfDataManager.getLastFPS()
                monitorFrameRates.forEach {
                    it.invoke(
                        fps,
                        max(min(dropper, 1.0), 0.0)
                    )
                }
            }
            if (monitorFluency != null) {
                // This counter advances only while a fluency listener is set, so its five-sample
                // cycle need not line up with the manager's fluency window.
                frameRateSampleCount++
                if (frameRateSampleCount >= PerfDataManager.FLUENCY_SAMPLE_INTERVAL_COUNT) {
                    monitorFluency?.invoke(perfDataManager.getLastFluency())
                    frameRateSampleCount = 0
                }
            }
        }
    }


}
