/*
 * Runs a fixed-length countdown that follows a LifecycleOwner, pausing on onPause, resuming on
 * onResume and cancelling on onDestroy. Progress reaches playCallback as elapsed and total
 * milliseconds, then onComplete at the end. An Android CountDownTimer cannot pause, so pause
 * cancels it and resume builds a new one from timeLeftMillis, the remaining time saved by each
 * tick.
 */
package com.heytap.yoli.utils

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log4.YoliLog

class PlaybillCountDownTimer(
    owner: LifecycleOwner, private val millisInFuture: Long, private val countDownInterval: Long
) {

    private var countDownTimer: CountDownTimer? = null
    private var isPaused = false
    private var _millisInFuture = millisInFuture
    private var _countDownInterval = countDownInterval
    /**
     * Remaining milliseconds, refreshed on every tick and set to 0 on finish. Both start and
     * resume count down from this value.
     */
    private var timeLeftMillis: Long = 0
    var playCallback: TimerCallback? = null

    init {
        timeLeftMillis = millisInFuture
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cancel()
            }

            override fun onPause(owner: LifecycleOwner) {
                pause()
            }

            override fun onResume(owner: LifecycleOwner) {
                resume()
            }
        })
    }

    /**
     * Cancels any running timer and restores the full length before starting, unlike start, which
     * counts from whatever time is left.
     */
    fun reStart() {
        cancel()
        _countDownInterval = countDownInterval
        timeLeftMillis = millisInFuture
        start()
    }

    fun start() {
        countDownTimer = object : CountDownTimer(timeLeftMillis, _countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeftMillis = millisUntilFinished
                // Example: with millisInFuture 10000 and 7000 left, current is 3000.
                val current = _millisInFuture - timeLeftMillis
                playCallback?.onPositionUpdateInternal(current, _millisInFuture)
            }

            override fun onFinish() {
                timeLeftMillis = 0
                // Clearing the timer makes a later pause a no-op, so the next onResume does not
                // restart a finished countdown.
                countDownTimer = null
                playCallback?.onComplete()
            }
        }
        countDownTimer?.start()
    }

    fun pause() {
        countDownTimer?.run {
            cancel()
            isPaused = true
        }
    }

    fun resume() {
        // Only a timer stopped by pause is rebuilt, and isPaused is cleared once it has started.
        if (isPaused) {
            countDownTimer = object : CountDownTimer(timeLeftMillis, _countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    timeLeftMillis = millisUntilFinished
                    val current = _millisInFuture - timeLeftMillis
                    playCallback?.onPositionUpdateInternal(current, _millisInFuture)
                    YoliLog.debug(
                        TAG, "onTick:  current = $current, millisInFuture= $_millisInFuture"
                    )
                }

                override fun onFinish() {
                    timeLeftMillis = 0
                    countDownTimer = null
                    playCallback?.onComplete()
                    YoliLog.debug(TAG, "onFinish: $isPaused")
                }
            }
            countDownTimer?.start()
            isPaused = false
        }
    }

    fun cancel() {
        YoliLog.debug(TAG, "cancel: $isPaused")
        countDownTimer?.run {
            cancel()
            // Clearing isPaused keeps the next onResume from restarting a cancelled countdown.
            isPaused = false
        }
    }

    companion object {
        const val TAG = "PlaybillCountDownTimer"
    }

    interface TimerCallback {
        fun onPositionUpdateInternal(current: Long, total: Long)
        fun onComplete()
    }
}
