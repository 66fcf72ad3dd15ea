/*
 * Counts taps inside a 400 ms window that opens at the first press, and reports an odd count as a
 * single click and an even count as a double click. onTouchEvent counts releases and posts
 * TouchEventCountThread, whose run closes the window. It then hands the count to
 * TouchEventHandler, which runs on the looper of the thread that built the view.
 */
package com.heytap.common.ad.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.common3.BuildFlags
import app.log4.YoliLog

open class MultiClickView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    interface OnMultiClickListener {
        fun onOneClickListener()
        fun onDoubleClickListener()
    }


    /**
     * Length of the counting window in milliseconds.
     */
    private val mCLickTime: Long = 400
    private var mOnMultiClickListener: OnMultiClickListener? = null
    private val TAG = "MultiClickView"
    private var mInTouchEventCount = TouchEventCountThread()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only the first press opens a window; later presses inside it add their releases
                // to the same count.
                if (mInTouchEventCount.touchCount == 0) {
                    mInTouchEventCount.isPending = true
                    this.postDelayed(mInTouchEventCount, mCLickTime)
                }
            }

            MotionEvent.ACTION_UP -> {
                mInTouchEventCount.touchCount++
                //如果是长按，清除计数状态，并不响应到事件中
                if (mInTouchEventCount.isLongClick || !mInTouchEventCount.isPending) {
                    // The release ending a long press, or a press held past the window, is dropped,
                    // and the next press starts a fresh window.
                    mInTouchEventCount.touchCount = 0
                    mInTouchEventCount.isLongClick = false
                }
            }
        }
        // Returning true for every event keeps ACTION_UP arriving here for each press.
        return true
    }

    private var mTouchEventHandler = TouchEventHandler()
    internal inner class TouchEventCountThread : Runnable {
        //是否是长按
        var isLongClick = false

        //点击次数
        var touchCount = 0

        // True from the first press until the window closes; a release seen while it is false ends
        // a press held past the window.
        var isPending = false

        override fun run() {
            isPending = false
            val message = Message()
            //如果点击次数为0，标记为长按
            if (touchCount == 0) {
                isLongClick = true
            } else {
                // A nonzero count is delivered and then reset, so the next press opens a fresh
                // window.
                message.arg1 = touchCount
                mTouchEventHandler.sendMessage(message)
                touchCount = 0
            }
        }
    }

    @SuppressLint("HandlerLeak")
    internal inner class TouchEventHandler : Handler() {
        override fun handleMessage(msg: Message) {
            val clickCount = msg.arg1
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "handleMessage, clickCount=%s", clickCount)
            }
            // Parity picks the callback: three releases in one window give 3 % 2 = 1, a single
            // click, while two or four give a double click.
            when (clickCount % 2) {
                1 -> mOnMultiClickListener?.onOneClickListener()
                0 -> mOnMultiClickListener?.onDoubleClickListener()
            }
        }
    }


    fun setOnMultiClickListener(onMultiClickListener: OnMultiClickListener) {
        mOnMultiClickListener = onMultiClickListener
    }


}
