/*
 * Decides whether a touch counts as a long press by comparing a later event with the down position
 * and time captured when the object was built.
 */
package longvideo.home.gesture

import android.view.MotionEvent
import app.log4.YoliLog

/**
 *
 * 返回true 视为长按
 */
class LongClickGesture(private val lastX: Float, private val lastY: Float, private val downTime:  Long){

    companion object{
        const val TAG = "LongClickGesture"
        private const val LONG_PRESS_MS = 200L
    }

    fun checkLongGesture(event:MotionEvent): Boolean{

        val selfTime = System.currentTimeMillis()
        YoliLog.info(TAG, "checkLongGesture " +
                "last[%.0f, %.0f] this[%.0f, %.0f]" +
                "time %d mTime %d ",
            lastX, lastY, event.x,
            event.y, selfTime, downTime)

        // The position must match exactly and at least 200 ms must have passed. For example, a
        // down at 1000 checked at 1150 returns false. downTime must come from the
        // System.currentTimeMillis clock for this subtraction to make sense.
        return lastX == event.x && lastY == event.y &&
                System.currentTimeMillis() - downTime >= LONG_PRESS_MS
    }

}
