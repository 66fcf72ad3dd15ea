/*
 * Counts Choreographer frame callbacks on the main thread and, once per second, turns that count
 * into an FPS value, a fluency score averaged over five samples and, optionally, a list of
 * long-frame drop counts. The inner task is both the per-frame callback, which re-posts itself on
 * each vsync, and the one-second Runnable, which re-posts itself through a main-looper Handler.
 * Start posts both, and stop removes both and resets the task's counters. Results are kept in the
 * outer fields lastSampleFrameCount, lastFluency and lastDropFrames and read through the getters.
 * An optional callback runs right after each sample is published.
 */
package com.heytap.common.perfmonitor.framerate

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.round

class PerfDataManager {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val fpsCountTask: FrameRateCountTask = FrameRateCountTask()
    /**
     * Starts at 60, so getLastFPS reports 60 and fluency adds a full second if they are read
     * before the first sample completes.
     */
    private var lastSampleFrameCount = STANDARD_MAX_FRAME_PER_SECOND
    private var lastFluency = MAX_FLUENCY

    private var fpsCountTaskCallback: Runnable? = null

    var isMonitorTaskRunning = false

    var isCalcDropFrames = false
    /**
     * Refilled each second by run when drop counting is on; getLastDropFrames hands out this same
     * list, so its contents change on the next sample.
     */
    private val lastDropFrames = mutableListOf<Long>()

    inner class FrameRateCountTask : Runnable, Choreographer.FrameCallback {
        private var sampleFrameCount: Long = 0
        private var currentFrameTimeNano: Long = 0
        private var frameRateSampleCount: Long = 0
        private var totalFrameCount: Long = 0
        private val dropFrames = mutableListOf<Long>()

        private fun calcFluency() {
            // Adds each second's weighted frame count, and after five samples sets fluency to
            // total/300: five seconds at 60 give 1.0, and five at 45 give 0.75.
            totalFrameCount += lastSampleFrameCount
            frameRateSampleCount++
            if (frameRateSampleCount >= FLUENCY_SAMPLE_INTERVAL_COUNT) {
                lastFluency = totalFrameCount * sUnitFluency
                totalFrameCount = 0
                frameRateSampleCount = 0
            }
        }

        // Only ever lowers the shared device frame duration, so it keeps the shortest interval
        // seen between two vsyncs.
        private fun regulateFrameDuration(frameDurationInNanos: Long) {
            if (sDeviceFrameDurationInNanos > frameDurationInNanos) {
                sDeviceFrameDurationInNanos = min(
                    frameDurationInNanos,
                    sDeviceFrameDurationInNanos
                )
            }
        }

        // Only intervals over about 50 ms count; they are rounded to 16.67 ms slots, so 100 ms
        // gives 6 slots and records 5 dropped frames, 60 ms gives 4 and records 3, and 55 ms gives
        // 3, which is not over the threshold and records nothing.
        private fun statisticsDropFrame(frameDurationInNanos: Long) {
            if (frameDurationInNanos > INTOLERABLE_FRAME_DROP_SLOT_THRESHOLD_IN_NANOS) {
                val dropSlotCount =
                    round(
                        frameDurationInNanos * 1.0 / STANDARD_FRAME_DURATION_IN_NANOS
                    ).toLong()
                if (dropSlotCount > INTOLERABLE_FRAME_DROP_THRESHOLD) {
                    dropFrames.add(dropSlotCount - 1)
                }
            }
        }

        private fun updateLastDropFrame() {
            lastDropFrames.clear()
            if (dropFrames.isNotEmpty()) {
                lastDropFrames.addAll(dropFrames)
                dropFrames.clear()
            }
        }

        /*
         * 当Choreographer收到VSync信号的时候触发
         */
        override fun doFrame(frameTimeNanos: Long) {

            sampleFrameCount++

            if (currentFrameTimeNano != 0L) {
                val frameTimeNano = frameTimeNanos - currentFrameTimeNano
                regulateFrameDuration(frameTimeNano)
                if (isCalcDropFrames) {
                    statisticsDropFrame(frameTimeNano)
                }
            }

            currentFrameTimeNano = frameTimeNanos

            // Frame callbacks fire once per post, so this re-post keeps counting every frame until
            // stop removes it.
            Choreographer.getInstance().postFrameCallback(this)
        }

        fun reset() {
            sampleFrameCount = 0
            currentFrameTimeNano = 0
            totalFrameCount = 0
            frameRateSampleCount = 0

            dropFrames.clear()
        }

        override fun run() {
            // Capped at 60, so displays that refresh faster still report at most 60.
            lastSampleFrameCount = min(sampleFrameCount, STANDARD_MAX_FRAME_PER_SECOND)

            //试用加权处理
            if (lastSampleFrameCount == STANDARD_MAX_FRAME_PER_SECOND) {
                //只有在帧率没有超过60的时候才处理加权，放在这里，可能因为卡顿，把帧率拉低了超了60
                val dropFrameIterator = dropFrames.iterator()
                // Weighting applies only when the window reached the cap: 60 frames with recorded
                // drops of 5 and 3 become 52.
                while (dropFrameIterator.hasNext()) {
                    val frameCount = dropFrameIterator.next()
                    lastSampleFrameCount -= frameCount
                }
            }

            // Runs after the weighting, so fluency reflects the reduced count.
            calcFluency()

            if (isCalcDropFrames) {
                updateLastDropFrame()
            }

            // Only the window count is cleared; currentFrameTimeNano is kept, so the interval
            // across the sample boundary is still measured.
            sampleFrameCount = 0
            if (fpsCountTaskCallback != null) {
                fpsCountTaskCallback!!.run()
            }
            mainHandler.postDelayed(this, FRAME_COUNT_SAMPLE_INTERVAL_IN_MILLIS)

        }
    }

    fun getLastDropFrames(): List<Long> {
        return lastDropFrames
    }

    fun getLastFluency(): Double {
        return lastFluency
    }

    fun getLastFPS(): Long {
        // With a 1000 ms interval this equals the weighted frame count, for example 52 frames give
        // 52.
        return lastSampleFrameCount * 1000 / FRAME_COUNT_SAMPLE_INTERVAL_IN_MILLIS
    }

    fun startFrameRateMonitorTask(calcDropFrames: Boolean) {
        // A repeated start is ignored, and the drop flag from the first call stays in effect.
        if (isMonitorTaskRunning) {
            return
        }

        isMonitorTaskRunning = true
        isCalcDropFrames = calcDropFrames
        mainHandler.postDelayed(fpsCountTask, FRAME_COUNT_SAMPLE_INTERVAL_IN_MILLIS)
        Choreographer.getInstance().postFrameCallback(fpsCountTask)
    }

    fun stopFrameRateMonitorTask() {
        if (!isMonitorTaskRunning) {
            return
        }
        isMonitorTaskRunning = false

        val choreographer: Choreographer = Choreographer.getInstance()
        choreographer.removeFrameCallback(fpsCountTask)

        mainHandler.removeCallbacks(fpsCountTask)
        // The counters are reset only after both callbacks are removed; the last published FPS,
        // fluency and drops are kept.
        fpsCountTask.reset()
    }

    fun setFpsCountTaskCallback(callback: Runnable) {
        this.fpsCountTaskCallback = callback
    }

    companion object {
        private const val TAG = "PerfDataManager"

        //默认设备刷新刷新率为60
        private const val STANDARD_FRAME_DURATION_IN_NANOS = 16666667L

        private var sDeviceFrameDurationInNanos: Long =
            STANDARD_FRAME_DURATION_IN_NANOS * 1L

        //卡顿度样本频率
        private const val FLUENCY_SAMPLE_INTERVAL_IN_MILLIS: Long = 5000
        const val STANDARD_MAX_FRAME_PER_SECOND: Long = 60
        private const val MAX_FLUENCY = 1.0 //最大的流畅度
        /**
         * One frame's share of the 300 frames expected over five one-second samples at 60.
         */
        private const val sUnitFluency = 1.0 / 300 //每帧的流畅度

        //每隔一定周期检测否则掉帧，如果发现掉帧，则计算掉帧数
        //严重掉帧最低阀值，默认掉3帧以上
        const val INTOLERABLE_FRAME_DROP_THRESHOLD = 3
        /**
         * Just over three standard 16.67 ms frames.
         */
        private const val INTOLERABLE_FRAME_DROP_SLOT_THRESHOLD_IN_NANOS =
            50000001L

        //FPS统计周期
        private val FRAME_COUNT_SAMPLE_INTERVAL_IN_NANOS: Long =
            TimeUnit.MILLISECONDS.toNanos(1000)
        const val FRAME_COUNT_SAMPLE_INTERVAL_IN_MILLIS: Long = 1000
        const val FLUENCY_SAMPLE_INTERVAL_COUNT: Int = 5


    }
}
