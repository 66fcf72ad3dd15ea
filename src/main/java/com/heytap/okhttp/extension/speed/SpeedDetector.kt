/*
 * Counts bytes uploaded and downloaded and, while a listener is registered, turns the counters
 * into rates on a fixed schedule. Writers add bytes through addUpBytes and addDownBytes. Every
 * sampleRatio milliseconds the task drains each counter, stores the derived speeds, seeds any
 * unset limit from the first measured speed, and reports to the listener along with SpeedManager's
 * current limits. stop cancels the task but keeps the executor, so start can be called again.
 */
package com.heytap.okhttp.extension.speed

import com.heytap.common.iinterface.SpeedListener
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * This class include the details in http traffic speed detector
 */
class SpeedDetector internal constructor(
        @Volatile
        private var listener: SpeedListener?,
        @Volatile
        private var sampleRatio: Long,
        private val speedManager: SpeedManager
) {

    companion object {
        const val TAG = "SpeedDetector"
    }

    @Volatile
    private var downSpeedLimit = 0L

    @Volatile
    private var upSpeedLimit = 0L

    @Volatile
    private var currentDownSpeed = 0L

    @Volatile
    private var currentUpSpeed = 0L

    @Volatile
    private var scheduledTask: ScheduledFuture<*>? = null

    private val downFlowCounter by lazy { AtomicLong(0L) }

    private val upFlowCounter by lazy { AtomicLong(0L) }

    private val callbackExecutor: ScheduledExecutorService by lazy { Executors.newScheduledThreadPool(2) }

    private val speedTask: Runnable by lazy {
        Runnable {
            // Example: 2048 bytes over a 1000 ms sample gives 2048 / 1000 * 0.9765625 = 2.0, which
            // is stored as 2.0 * 1024 = 2048.
            val currentUp = upFlowCounter.getAndSet(0L) / sampleRatio.toDouble() * 0.9765625
            val currentDown = downFlowCounter.getAndSet(0L) / sampleRatio.toDouble() * 0.9765625
            currentUpSpeed = (currentUp * 1024).toLong()
            currentDownSpeed = (currentDown * 1024).toLong()

            // A limit of zero or below counts as unset, so it takes the speed just measured.
            if (downSpeedLimit <= 0) {
                downSpeedLimit = currentDownSpeed
            }
            if (upSpeedLimit <= 0) {
                upSpeedLimit = currentUpSpeed
            }
            listener?.upSpeedCallback(currentUp, speedManager.currentUpLimit())
            listener?.downSpeedCallback(currentDown, speedManager.currentDownLimit())
        }
    }

    @Synchronized
    fun start(listener: SpeedListener, sampleRatio: Long): Boolean {
        // A second start while a listener is set returns false and leaves the running interval
        // unchanged.
        if (this.listener != null || callbackExecutor.isShutdown) {
            return false
        }
        try {
            this.listener = listener
            this.sampleRatio = sampleRatio
            scheduledTask = callbackExecutor.scheduleAtFixedRate(speedTask,
                    sampleRatio, sampleRatio, TimeUnit.MILLISECONDS)
        } catch (e: RejectedExecutionException) {
            this.listener = null
            return false
        }
        return true
    }

    @Synchronized
    fun stop() {
        // cancel(false) lets a sample that is already running finish. The counters are not
        // cleared, so bytes added meanwhile show up in the first sample after a restart.
        scheduledTask?.cancel(false)
        listener = null
    }

    fun resetDownSpeedLimit() {
        downSpeedLimit = currentDownSpeed
    }

    fun setDownSpeedLimit(fullDownSpeed: Long) {
        downSpeedLimit = fullDownSpeed
    }

    fun resetUpSpeedLimit() {
        upSpeedLimit = currentUpSpeed
    }

    fun setUpSpeedLimit(fullUpSpeed: Long) {
        upSpeedLimit = fullUpSpeed
    }

    fun getDownSpeedLimit(): Long {
        return downSpeedLimit
    }

    fun getUpSpeedLimit(): Long {
        return upSpeedLimit
    }

    fun addDownBytes(bytes: Long) {
        downFlowCounter.getAndAdd(bytes)

    }

    fun addUpBytes(bytes: Long) {
        upFlowCounter.getAndAdd(bytes)
    }

    fun hasListener(): Boolean {
        return listener != null
    }

}
