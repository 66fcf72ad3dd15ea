/*
 * Turns raw touch events on a view into single tap, double tap, horizontal or vertical drag, and
 * long press callbacks on a GestureCallback. onTouch sends each action to a down, move, up or
 * cancel handler, and these share mutable state: the last touch point, the down time, and flags
 * for waiting, moving, double click and long click. A main-thread Handler delays a single tap by
 * the double-tap timeout, so a second down inside that window and slop becomes a double tap
 * instead. A long press fires from a delayed runnable or from a move event that has not left the
 * down point. Every down first removes both pending runnables.
 */
package ui.gesture

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.log2.LogHelper
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class SimpleGestureDetector(mView: ViewGroup, private val gestureCallback: GestureCallback) : View.OnTouchListener {
    companion object {
        const val TAG: String = "SimpleGesture"
        /**
         * Kept in the companion, so all instances share them; each construction overwrites them
         * from its own view's ViewConfiguration, which is what makes the later !! reads non-null.
         */
        private var scaledDoubleTapSlop: Int? = null
        private var scaledTouchSlop: Int? = null
        private val TAP_TIMEOUT = ViewConfiguration.getTapTimeout()
        private val DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout()
        private const val LONG_CLICK_TIMEOUT = 200;//长按响应时间

        /**
         * Euclidean distance between two points, e.g. (0,0) to (3,4) gives 5.
         */
        private fun computeDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            return sqrt((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0)).toFloat()
        }
    }

    init {
        val vc = ViewConfiguration.get(mView.context)
        scaledDoubleTapSlop = vc.scaledDoubleTapSlop
        scaledTouchSlop = vc.scaledTouchSlop
        LogHelper.info("PlayerUI", TAG, "tap:%d, doubletap:%d, maxdis:%d. slop:%d",
                TAP_TIMEOUT, DOUBLE_TAP_TIMEOUT, scaledDoubleTapSlop, scaledTouchSlop)
    }

    private val view = mView

    /**
     * Set only on a fresh down and cleared to 0 by resetState; the next down subtracts it to test
     * the double-tap window, so that window is measured from the first down, not from the up.
     */
    private var downTime: Long = 0//按下的时间
    /**
     * Start point of a drag, copied from lastX/lastY on the first accepted move and passed
     * unchanged to every move callback.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Reference point for the touch slop test; each accepted move updates it, so move deltas are
     * per step.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var isWaitingDoubleTap = false //是否等待双击
    private var isMoving = false
    private var isHorizontal = false
    private var isFirstMove = true
    private var isDoubleClick = false
    private var isLongClick = false
    private val handler = Handler(Looper.getMainLooper())
    private val clickRunnable = Runnable { handleClick() }
    /**
     * The flags are checked again when the runnable fires, because a drag, a double tap or a
     * move-based long press may have happened during the delay.
     */
    private val longClickRunnable = Runnable {
        if (!isMoving && !isLongClick && !isDoubleClick) handleLongClick()
    }

    //长按tracker
    private var longPressTracker: LongPressTracker? = null

    /**
     * 开始long click检测
     */
    private fun startLongClickCheck(x: Float, y: Float, time: Long) {
        // The delayed runnable fires unless a later down, up, cancel or the first move past the
        // slop removes it.
        longPressTracker = LongPressTracker(x, y, time)
        handler.postDelayed(longClickRunnable, LONG_CLICK_TIMEOUT.toLong())
        LogHelper.info("PlayerUI", TAG, "checkForLongClick x %f y %f time %d", x, y, time);
    }


    private fun handleActionCancel(): Boolean {
        handler.removeCallbacks(longClickRunnable)
        if (isDoubleClick) {
            LogHelper.info("PlayerUI", TAG, "handleActionCancel in double click, ignore")
            return false
        }

        // isLongClick is not cleared here; only handleLongClickEnd or the next fresh down clears
        // it.
        if (isLongClick) {
            LogHelper.info("PlayerUI", TAG, "handleActionCancel in long click")
            gestureCallback.onLongClickEnd()
            return true
        }

        if (isMoving) {
            gestureCallback.onMoveEnd(isHorizontal)
            return true
        }
        return false
    }


    private fun handleActionDown(e: MotionEvent): Boolean {
        val now = System.currentTimeMillis()
        val x = e.x
        val y = e.y
        LogHelper.info("PlayerUI", TAG, "handleActionDown wait:%b, timeout:%d, dis:%.2f",
                isWaitingDoubleTap, (now - downTime), computeDistance(x, y, lastX, lastY))

        // Removing the pending single tap first means it never fires once a second down arrives,
        // whichever branch follows.
        handler.removeCallbacks(clickRunnable)
        handler.removeCallbacks(longClickRunnable)

        //满足双击条件是，等待双击，且时间小于最大双击时间，且距离小于最大双击距离
        if (isWaitingDoubleTap && (now - downTime) <= DOUBLE_TAP_TIMEOUT &&
                (computeDistance(x, y, lastX, lastY) <= scaledDoubleTapSlop!!)) {

            handleDoubleClick()
        } else {
            // Any other down starts a new gesture and clears every flag, including the
            // double-click and long-click ones that resetState leaves alone.
            isWaitingDoubleTap = false
            isLongClick = false
            isDoubleClick = false
            isFirstMove = true
            isMoving = false
            downTime = now
            lastX = x
            lastY = y
            if (gestureCallback.openLongClickListener()) {
                //按下时开始长按检测
                startLongClickCheck(x, y, now)
            }

            gestureCallback.onDown(x, y)
        }
        return true
    }

    private fun handleActionMove(e: MotionEvent): Boolean {
        if (!gestureCallback.enableMove()) {
            return false
        }

        if (isDoubleClick) {
            LogHelper.info("PlayerUI", TAG, "handleActionMove in double click, ignore")
            return false
        }

        // Once a long click is active, moves are consumed and the parent is kept from
        // intercepting, but no drag callbacks fire.
        if (isLongClick) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            LogHelper.info("PlayerUI", TAG, "handleActionMove in long click, ignore")
            return true
        }

        //是否长按
        if (!isMoving && gestureCallback.openLongClickListener() &&
                longPressTracker?.isStationaryAt(e.x, e.y, System.currentTimeMillis()) == true) {
            handleLongClick()
            return true
        }

        val x = e.x
        val y = e.y
        LogHelper.info("PlayerUI", TAG, "handleActionMove last[%.0f, %.0f] this[%.0f, %.0f]", lastX, lastY, x, y)

        //移动距离小于最小距离，忽略
        if (computeDistance(x, y, lastX, lastY) <= scaledTouchSlop!!) {
            LogHelper.info("PlayerUI", TAG, "handleActionMove ignore")
            return false
        }

        val deltaX = x - lastX
        val deltaY = y - lastY
        // The direction is locked on the first move past the slop. The larger axis wins, and a tie
        // counts as vertical: a delta of (10,-4) is horizontal.
        if (isFirstMove) {
            downX = lastX
            downY = lastY
            isHorizontal = abs(deltaY) < abs(deltaX)
            isFirstMove = false
            handler.removeCallbacks(longClickRunnable)
            if (isHorizontal && gestureCallback.enableHorizontalMove()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                gestureCallback.onMoveStart(true, x, y)
            } else if (!isHorizontal && gestureCallback.enableVerticalMove()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                //开启允许竖直方向拖动时才回调
                gestureCallback.onMoveStart(false, x, y)
            } else {
                // A disabled direction returns false, yet isFirstMove is already false, so the
                // later up is not treated as a tap.
                return false
            }
        }

        lastX = x
        lastY = y

        if (isHorizontal) {
            if (!gestureCallback.enableHorizontalMove()) {
                return false
            }

            // isMoving is set only on this path, which is what makes up and cancel send onMoveEnd.
            isMoving = true
            view.parent.requestDisallowInterceptTouchEvent(true)
            gestureCallback.onHorizontalMove(downX, downY, x, y, deltaX)
            return true
        } else {
            if (!gestureCallback.enableVerticalMove()) {
                return false
            }

            isMoving = true
            view.parent.requestDisallowInterceptTouchEvent(true)
            gestureCallback.onVerticalMove(downX, downY, x, y, deltaY)
            return true
        }
    }

    private fun handleActionUp(): Boolean {
        handler.removeCallbacks(longClickRunnable)
        if (isDoubleClick) {
            LogHelper.info("PlayerUI", TAG, "handleActionUp in double click, ignore")
            return false
        }

        if (isLongClick) {
            LogHelper.info("PlayerUI", TAG, "handleActionUp in long click")
            handleLongClickEnd()
            return true
        }

        if (isMoving) {
            LogHelper.info("PlayerUI", TAG, "handleActionUp in move, invoke onMoveEnd, hor:%b", isHorizontal)
            gestureCallback.onMoveEnd(isHorizontal)
            return true
        }
        // The finger moved past the slop but no drag began, so this gesture produces neither a tap
        // nor a move end.
        if (!isFirstMove) {
            return false
        }
        LogHelper.info("PlayerUI", TAG, "handleActionUp tap time: %d, max time:%d, enable double click:%b",
                (System.currentTimeMillis() - downTime), TAP_TIMEOUT, gestureCallback.enableDoubleClick())

        if (gestureCallback.enableDoubleClick()) {
            //允许双击时，延迟到双击超时后再响应单击
            isWaitingDoubleTap = true
            // The single tap fires DOUBLE_TAP_TIMEOUT after this up unless the next down removes
            // it.
            handler.postDelayed(clickRunnable, DOUBLE_TAP_TIMEOUT.toLong())
        } else {
            isWaitingDoubleTap = false
            handleClick()
        }
        return true
    }

    private fun handleClick() {
        LogHelper.info("PlayerUI", TAG, "handleClick")
        gestureCallback.onSingleTap()
        resetState()
    }

    private fun handleDoubleClick() {
        LogHelper.info("PlayerUI", TAG, "handleDoubleClick")
        // isDoubleClick outlives resetState, so the second tap's moves and up are ignored until
        // the next fresh down.
        isDoubleClick = true
        gestureCallback.onDoubleTap()
        resetState()
    }

    /**
     * 响应长按
     */
    private fun handleLongClick() {
        LogHelper.info("PlayerUI", TAG, "handleLongClick")
        isLongClick = true
        gestureCallback.onLongClick()
        resetState()
    }

    private fun handleLongClickEnd() {
        LogHelper.info("PlayerUI", TAG, "handleLongClickEnd")
        isLongClick = false
        gestureCallback.onLongClickEnd()
    }

    /**
     * Clears only the tap and move tracking; isDoubleClick, isLongClick and isFirstMove stay as
     * they are.
     */
    private fun resetState() {
        isWaitingDoubleTap = false
        isMoving = false
        downTime = 0
        lastX = 0f
        lastY = 0f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!gestureCallback.enable()) return false
        // actionMasked drops the pointer index bits; pointer-down and pointer-up actions fall to
        // the else branch and return false.
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> handleActionDown(event)
            MotionEvent.ACTION_MOVE -> handleActionMove(event)
            MotionEvent.ACTION_UP -> handleActionUp()
            MotionEvent.ACTION_CANCEL -> handleActionCancel()
            else -> false
        }
    }

    /**
     * Records the down point and time of a possible long press.
     */
    class LongPressTracker(private var startX: Float, private var startY: Float, private var time: Long) {
        fun isStationaryAt(x: Float, y: Float, l: Long): Boolean {
            LogHelper.info("PlayerUI", TAG,
                "checkLongGesture last[%.0f, %.0f] this[%.0f, %.0f]time %d mTime %d ",
                startX, startY, x, y, l, time);
            // Uses exact float equality, so any sub-pixel movement fails. A down at (50,50) and a
            // move at (50,50) 250 ms later returns true.
            return startX == x && startY == y &&
                    l - time >= LONG_CLICK_TIMEOUT;
        }
    }
}
