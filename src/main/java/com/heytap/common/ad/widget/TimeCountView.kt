/*
 * Shows an 8-second on-screen countdown and tells a listener when it reaches zero.
 * updateCountState drives a single Runnable posted on the text view. START resets and shows the
 * count, PAUSE removes the pending tick, RESUME reposts the tick only after a PAUSE, and STOP
 * hides the view and resets the count. The Runnable shows the current value, decrements it and
 * reposts itself each second; at zero it calls countFinish and switches to STOP itself.
 */
package com.heytap.common.ad.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.heytap.common.ad.widget.TimeCountView.Companion.CountState
import com.heytap.common.ad.widget.TimeCountView.Companion.ICountListener
import app.log4.YoliLog

/**
 * @Desc 倒计时View
 */
class TimeCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
        companion object {
            const val TAG = "TimeCountView"
            const val COUNT_TIME = 8

            enum class CountState {
                START,
                PAUSE,
                RESUME,
                STOP
            }

            interface ICountListener {
                fun countFinish()
            }
        }
    private val countNum: TextView
    private val countView: View
    /**
     * Holds the seconds still to show; the runnable displays this value and then decrements it.
     */
    private var currentTime: Int = COUNT_TIME

    /**
     * Only PAUSE and RESUME read this, to ignore calls after a STOP and to repost only when
     * resuming from a pause.
     */
    private var lastState  = CountState.START

    var countListener: ICountListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.stencil_screen_count_down_view, this)
        countView = findViewById(R.id.count_down_view)
        countNum = findViewById(R.id.count_down_text)
    }

    @SuppressLint("SetTextI18n")
    fun updateCountState(state : CountState) {
        YoliLog.debug(TAG,"updateCountState, lastState: $lastState, currentState: $state")
        when(state) {
            CountState.START -> {
                countView.visibility = View.VISIBLE
                currentTime = COUNT_TIME
                countNum.text = "$currentTime s"
                // Removing any pending tick first keeps a repeated START from running two tick
                // chains at once.
                countNum.removeCallbacks(countDownRunnable)
                countNum.postDelayed(countDownRunnable, 300)
            }

            CountState.STOP -> {
                countView.visibility = View.GONE
                countNum.removeCallbacks(countDownRunnable)
                currentTime = COUNT_TIME
            }

            CountState.PAUSE -> {
                // A stopped timer keeps STOP as its last state, so a later RESUME cannot restart it.
                if (lastState == CountState.STOP) return
                countNum.removeCallbacks(countDownRunnable)
            }

            CountState.RESUME -> {
                if (lastState == CountState.STOP) return
                // RESUME after START or after another RESUME changes nothing but lastState,
                // because the tick chain is still running.
                if (lastState == CountState.PAUSE) {
                    countNum.removeCallbacks(countDownRunnable)
                    // The count resumes one second later from the value the last tick had already
                    // decremented to.
                    countNum.postDelayed(countDownRunnable, 1000)
                }
            }
        }
        lastState = state
    }

    @SuppressLint("SetTextI18n")
    private val countDownRunnable: Runnable = object : Runnable{
        override fun run() {
            // As a worked timing, START shows 8 s and the first tick comes after 300 ms. Ticks
            // then show 8 down to 1 a second apart, and the tick after 1 s finds 0, so countFinish
            // fires about 8.3 s after START.
            if (currentTime <= 0) {
                countListener?.countFinish()
                updateCountState(CountState.STOP)
                return
            }
            countNum.text = "$currentTime" + " s"
            currentTime--
            countNum.postDelayed(this, 1000)
        }
    }


}
