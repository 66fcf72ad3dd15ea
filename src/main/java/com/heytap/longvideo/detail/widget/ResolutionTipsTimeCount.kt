/*
 * Runs a one-shot five-second timer that calls a FinishListener, and stops it when the observed
 * lifecycle pauses or is destroyed. start posts a delayed message and points the handler back at
 * this object. stop removes the message and clears that link, so a message delivered afterwards
 * notifies nobody.
 */
package com.heytap.longvideo.detail.widget

import android.os.Handler
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log4.YoliLog
import java.util.concurrent.TimeUnit

class ResolutionTipsTimeCount : DefaultLifecycleObserver {
    /**
     * Stays true after the timer fires, and only stop clears it. A second start without a stop in
     * between is ignored.
     */
    private var started = false
    /**
     * Uses the no-argument Handler constructor, so it is bound to the looper of the thread that
     * constructs this object.
     */
    private val handler: TimeCountHandler = TimeCountHandler()
    private var listener: FinishListener? = null
    private var timeoutMillis = TimeUnit.SECONDS.toMillis(5)

    fun start(listener: FinishListener?) {
        YoliLog.debug(TAG, "onStart isStart:$started")
        if (started) {
            return
        }
        started = true
        this.listener = listener
        handler.setOwner(this)
        handler.sendEmptyMessageDelayed(TimeCountHandler.MSG_FINISH, timeoutMillis)
    }

    fun stop() {
        YoliLog.debug(TAG, "onStop isStart:$started")
        if (!started) {
            return
        }
        started = false
        handler.removeMessages(TimeCountHandler.MSG_FINISH)
        handler.setOwner(null)
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stop();
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        stop();
    }


    class TimeCountHandler : Handler() {
        private var owner: ResolutionTipsTimeCount? = null
        fun setOwner(tip: ResolutionTipsTimeCount?) {
            owner = tip;
        }

        /**
         * Notifies the listener for any message, not only MSG_FINISH, after super has handled it.
         */
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            YoliLog.debug(TAG, "timeCount finish dispatchMessage")
            owner?.let {
                val listener = it.listener
                listener?.onFinish()
            };
        }

        companion object {
            const val MSG_FINISH = 1000
        }
    }

    companion object {
        private const val TAG = "ResolutionTipsTimeCount"
    }

    interface FinishListener {
        fun onFinish()
    }
}
