package com.heytap.okhttp.extension.speed

import com.heytap.common.iinterface.SpeedListener
import java.util.concurrent.TimeUnit

/**
 * This class include the details in http speed limit in each call
 */
public class SpeedDispatcher internal constructor(internal val speedManager: SpeedManager) {

    /**
     * Built with no listener and a ratio of 1 ms; start replaces both values.
     */
    val speedDetector: SpeedDetector = SpeedDetector(null, 1L, speedManager)

    private var enableSpeedLimit = false

    /**
     * Gets whether speed limit is enabled.
     *
     * @return [enableSpeedLimit]
     */
    public fun enableSpeedLimit(): Boolean {
        return enableSpeedLimit
    }

    /**
     * Enables the speed limit feature in the speed dispatcher of http.
     *
     * @param enableSpeedLimit [Boolean] true to enable speed limit, and false to disable.
     */
    public fun enableSpeedLimit(enableSpeedLimit: Boolean) {
        this.enableSpeedLimit = enableSpeedLimit
    }

    /**
     * Registers the speed listener of http.
     *
     * @param listener [SpeedListener] The speed listener to register.
     * @param sampleRatio [Int] Sampling interval used to compute the transfer rate.
     * @param timeUnit [TimeUnit] Unit of [sampleRatio].
     *
     * @return [Boolean] false if the [SpeedListener] has already been registered. true otherwise.
     *
     */
    @Throws(IllegalArgumentException::class)
    public fun registerSpeedListener(
        listener: SpeedListener,
        sampleRatio: Int,
        timeUnit: TimeUnit
    ): Boolean {
        // The interval is converted to milliseconds, so anything under 1 ms becomes 0 and is
        // refused here, like a non-positive ratio, before it reaches scheduleAtFixedRate.
        val sampleMillis = TimeUnit.MILLISECONDS.convert(sampleRatio.toLong(), timeUnit)
        if (sampleRatio <= 0 || sampleMillis <= 0) {
            throw IllegalArgumentException("sample ratio must larger than 0")
        }
        return speedDetector.start(
            listener,
            sampleMillis
        )
    }

    /**
     * Sets the http download speed limit.
     *
     * @param percent [Double] Percentage of host bandwidth used by call.
     */
    @Throws(IllegalArgumentException::class)
    public fun setDownSpeedLimit(percent: Double) {
        // Percent must be in (0, 1]. The max speed is cleared so the percent applies, and the base
        // is reset to the current measured download speed.
        if (percent <= 0 || percent > 1) {
            throw IllegalArgumentException("Percentage must be between 0~1")
        }
        speedManager.setDownSpeedPercent(percent)
        speedManager.setDownMaxSpeed(0)
        speedDetector.resetDownSpeedLimit()
    }

    /**
     * Set http download lower bound speed limit.
     *
     * @param speed [Long] speed is bytes/sec.
     */
    @Throws(IllegalArgumentException::class)
    public fun setDownSpeedLowerBound(speed: Long) {
        // The lower bound must be positive, while the upper bounds accept 0.
        if (speed <= 0) {
            throw IllegalArgumentException("speed must be lager than 0")
        }
        speedManager.setDownMinSpeed(speed)
    }

    /**
     * Sets an absolute http download speed limit.
     *
     * @param speed [Long] Absolute value of normal download speed, speed is bytes/sec.
     */
    @Throws(IllegalArgumentException::class)
    public fun setDownSpeedUpperBound(speed: Long) {
        // An absolute cap replaces the percent mode, so the percent is reset to 1.0.
        if (speed < 0) {
            throw IllegalArgumentException("speed must be lager than 0")
        }
        speedManager.setDownMaxSpeed(speed)
        speedManager.setDownSpeedPercent(1.0)
    }

    /**
     * Sets the http upload speed limit.
     *
     * @param percent [Double] Percentage of host bandwidth used by call.
     */
    @Throws(IllegalArgumentException::class)
    public fun setUpSpeedLimit(percent: Double) {
        // Upload counterpart of setDownSpeedLimit: percent must be in (0, 1], and the base is
        // reset to the current measured upload speed.
        if (percent <= 0 || percent > 1) {
            throw IllegalArgumentException("Percentage must be between 0~1")
        }
        speedManager.setUpSpeedPercent(percent)
        speedManager.setUpMaxSpeed(0)
        speedDetector.resetUpSpeedLimit()
    }

    /**
     * Set http upload lower bound speed limit.
     *
     * @param speed [Long] speed is bytes/sec.
     */
    @Throws(IllegalArgumentException::class)
    public fun setUpSpeedLowerBound(speed: Long) {
        if (speed <= 0) {
            throw IllegalArgumentException("speed must be lager than 0")
        }
        speedManager.setUpMinSpeed(speed)
    }

    /**
     * Sets an absolute http upload speed limit.
     *
     * @param speed [Long] Absolute value of normal upload speed, speed is bytes/sec.
     */
    @Throws(IllegalArgumentException::class)
    public fun setUpSpeedUpperBound(speed: Long) {
        // Upload counterpart of setDownSpeedUpperBound: 0 is allowed and the percent returns to
        // 1.0.
        if (speed < 0) {
            throw IllegalArgumentException("speed must be lager than 0")
        }
        speedManager.setUpMaxSpeed(speed)
        speedManager.setUpSpeedPercent(1.0)
    }

    /**
     * Sets the http download speed limit.
     *
     * @param percent [Double] Percentage of host bandwidth used by speed limit.
     * @param baseFullDownSpeed [Long] specify the full network bandwidth.
     */
    @Throws(IllegalArgumentException::class)
    public fun setDownSpeedLimit(percent: Double, baseFullDownSpeed: Long) {
        // Same as setDownSpeedLimit, but the caller supplies the full bandwidth base instead of
        // using the measured speed.
        if (percent <= 0 || percent > 1) {
            throw IllegalArgumentException("Percentage must be between 0~1")
        }
        speedManager.setDownSpeedPercent(percent)
        speedManager.setDownMaxSpeed(0)
        speedDetector.setDownSpeedLimit(baseFullDownSpeed)
    }

    /**
     * Sets the http upload speed limit.
     *
     * @param percent [Double] Percentage of host bandwidth used by speed limit.
     * @param baseFullUpSpeed [Long] specify the full network bandwidth.
     */
    @Throws(IllegalArgumentException::class)
    public fun setUpSpeedLimit(percent: Double, baseFullUpSpeed: Long) {
        // Same as setUpSpeedLimit, but with a caller-supplied full upload bandwidth base.
        if (percent <= 0 || percent > 1) {
            throw IllegalArgumentException("Percentage must be between 0~1")
        }
        speedManager.setUpSpeedPercent(percent)
        speedManager.setUpMaxSpeed(0)
        speedDetector.setUpSpeedLimit(baseFullUpSpeed)
    }

    public fun unregisterSpeedListener() {
        speedDetector.stop()
    }

}
