/*
 * Turns touches on a video feed overlay into single-tap, double-tap like, long-press and
 * hold-to-long-click events. A touch listener passes every event to a GestureDetector subclass.
 * That subclass first does its own long-click tracking on down, move, cancel and up, then hands
 * off to the platform detector, which calls onDown, onSingleTapConfirmed and onLongPress here.
 * onDown counts taps by the time between downs. The second and later quick downs add a Lottie like
 * animation as a child view, and only the second fires the double-click listener. Downs on the
 * registered full-screen button or bottom hot spot are left to other views.
 */
package com.heytap.player.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import app.player.callback.LongClickListener
import com.airbnb.lottie.LottieAnimationView
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.player.R
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import app.common3.BuildFlags
import longvideo.home.gesture.LongClickGesture
import app.log4.YoliLog

import java.util.Random

@SuppressLint("ClickableViewAccessibility")
class DetailFeedGestureControllerView : FrameLayout, GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener {
    companion object {
        const val TAG = "DetailFeedGestureControllerView"
        const val DEBUG = false
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface DoubleClickListener {
        fun onDoubleClick(v: View)
    }

    /**
     * The detector is created in a property initializer with this view as both gesture and
     * double-tap listener. Its onTouchEvent return value becomes the touch listener's return, so
     * it decides whether this view consumes each event.
     */
    private val gestureDetector = object : GestureDetector(context, this) {
        override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
             when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    log("onTouchEvent#ACTION_DOWN")
                    downX = motionEvent.x
                    downY = motionEvent.y
                    if (isInHotSpot(motionEvent)) {
                        // Returning false on a hot-spot down skips the platform detector and
                        // leaves the gesture unconsumed, so no later events of that gesture are
                        // tracked here.
                        return false
                    }
                    if (gestureCallback != null) {
                        // A fresh checker is built on every down, but only when a long-click
                        // callback exists; without one, longPressChecker keeps its last value, or
                        // stays null so the move check is false.
                        inLongClick = false
                        checkForLongClick(downX, downY, System.currentTimeMillis())
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Finger movement beyond the touch slop resets the tap count, so a
                    // drag never turns into a double-tap like.
                    val slop = ViewConfiguration.get(context).scaledTouchSlop
                    if (Math.abs(motionEvent.x - downX) > slop || Math.abs(motionEvent.y - downY) > slop) {
                        clickCount = 0
                    }
                    if (inLongClick) {
                        // Once a long click is active, the parent is stopped from intercepting, so
                        // a scrolling container cannot steal the hold.
                        parent.requestDisallowInterceptTouchEvent(true)
                        YoliLog.info(TAG, "handleActionMove in long click, ignore")
                        return true
                    }
                    val checker = longPressChecker
                    val checkResult = checker?.checkLongGesture(motionEvent) ?: false
                    if (checkResult) {
                        gestureCallback?.let {
                            YoliLog.info(TAG, "handleActionMove  in long click")
                            handleLongClick()
                            return true
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    clickCount = 0
                    if (inLongClick) {
                        gestureCallback?.let {
                            YoliLog.info(TAG, "handleActionCancel  in long click")
                            // A cancelled gesture still gets onLongClickEnd, so the callback's
                            // start and end stay paired.
                            it.onLongClickEnd()
                            return true
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (inLongClick) {
                        gestureCallback?.let {
                            YoliLog.info(TAG, " in long click")
                            // endLongClick clears inLongClick before notifying, so the next
                            // gesture starts outside long-click mode.
                            endLongClick()
                            return true
                        }
                    }
                    YoliLog.info(TAG, " in single click")
                    // When long click is allowed, the up event is still passed to the detector
                    // and then reported as consumed here.
                    if (isLongPressEnabled()) {
                        super.onTouchEvent(motionEvent)
                        return true
                    }
                }
            }
            return super.onTouchEvent(motionEvent)
        }
    }

    /**
     * Number of downs in the current quick burst; 1 is a single tap, 2 is a double tap. It is
     * reset to 0 by moves past slop, cancel and hot-spot downs.
     */
    private var clickCount = 0
    private var fullScreenViewBtn: View? = null
    private var bottomHotSpot: View? = null

    init {
        gestureDetector.setOnDoubleTapListener(this)
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
    }

    private fun log(msg: String) {
        if (DEBUG) YoliLog.debug(TAG, msg)
    }

    private var sourcePageInfo: SourcePageInfo? = null
    fun setSourcePageInfo(sourcePageInfo: SourcePageInfo?) {
        this.sourcePageInfo = sourcePageInfo
    }

    /**
     * 功能描述: 视频播放时。全屏按钮和底部进度条不需要拦截手势，需要将坐标点讲话手势区域,对应的view传入，这样view范围内，手势就不生效
     */
    fun setFullScreenViewBtn(view: View?) {
        if (fullScreenViewBtn != view) {
            fullScreenViewBtn = view
        }
    }

    fun setBottomHotSpot(view: View?) {
        if (bottomHotSpot != view) {
            bottomHotSpot = view
        }
    }

    /**
     * 功能描述: 是否点击点 在 fullScreenViewBtn 和 bottomHotSpot 内
     * true 在范围内
     *
     */
    private fun isInHotSpot(motionEvent: MotionEvent?): Boolean {
        // getGlobalVisibleRect gives screen coordinates, so it is compared with rawX and rawY
        // rather than x and y. Only ACTION_DOWN events can match, so any other action returns
        // false.
        fullScreenViewBtn?.let {
            if (motionEvent != null && motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                val rect = Rect()
                fullScreenViewBtn?.getGlobalVisibleRect(rect)
                val gloableVisibleReact = RectF(rect)
                if (gloableVisibleReact.contains(motionEvent.rawX, motionEvent.rawY)) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "handleOnTouchListener...")
                    }
                    return true
                }
            }
        }
        bottomHotSpot?.let {
            if (motionEvent != null && motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                val rect = Rect()
                bottomHotSpot?.getGlobalVisibleRect(rect)
                val gloableVisibleReact = RectF(rect)
                if (gloableVisibleReact.contains(motionEvent.rawX, motionEvent.rawY)) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "handleOnTouchListener...")
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        log("onDoubleTap...")
        // Returning true only for hot-spot taps; the like itself is handled by counting in onDown,
        // not here.
        if (isInHotSpot(e)) {
            return true
        }
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        if (isInHotSpot(e)) {
            return true
        }
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        log("onDown...")
        if (isInHotSpot(e)) {
            clickCount = 0
            return false
        }

        val newClickTime = System.currentTimeMillis()
        // Taps are chained when downs are less than 500 ms apart. Example: downs at 0, 300 and 700
        // ms give counts 1, 2 and 3; a down at 1300 ms restarts at 1.
        if (newClickTime - lastClickTime < 500) {
            clickCount++
        } else {
            clickCount = 1
        }
        lastClickTime = newClickTime

        // Every tap from the second on shows another animation, so rapid tapping stacks several
        // hearts.
        if (clickCount >= 2) {
            showLikeAnimation(e.x, e.y)
        }

        if (clickCount == 2) {
            doubleClickListener?.run {
                // The double-click listener runs only when the cached network state says
                // connected; otherwise a no-network toast is shown instead.
                if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    ToastUtils.showToast(context, R.string.common_no_net, false)
                } else {
                    onDoubleClick(this@DetailFeedGestureControllerView)
                }
            }
        }
        // Returning true from onDown keeps the platform detector tracking the gesture so tap,
        // double-tap and long-press callbacks can follow.
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        log("onInterceptTouchEvent....")
        // Letting hot-spot downs through unintercepted keeps them reaching the child views under
        // them.
        if (isInHotSpot(ev)) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing all children drops any like animation still playing when the view leaves the
        // window.
        removeAllViews()
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        log("onLongPress....")
        if (isInHotSpot(e)) {
            return
        }
        longClickListener?.onLongClick(this)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // The platform calls this only after the double-tap timeout passes with no second tap. The
        // count check also blocks a click when movement past slop has reset the count to 0.
        if (clickCount == 1) {
            if (isInHotSpot(e)) {
                log("onSingleTapConfirmed...")
                return false
            }
            clickListener?.onClick(this)
        }
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        log("onSingleTapUp....")
        return false
    }

    /**
     * 长摁手势 检测
     */
    private var longPressChecker: LongClickGesture? = null
    /**
     * Long-click support is decided by the callback on each call and is false when no callback is
     * set.
     */
    private fun isLongPressEnabled(): Boolean {
        return gestureCallback?.canLongClick() ?: false
    }

    private var inLongClick: Boolean = false
    private var gestureCallback: LongClickListener? = null

    /**
     * Setting this callback enables the down-time checker and the long-click start and end
     * notifications.
     */
    fun setGestureCallback(tellaToGesture: LongClickListener) {
        gestureCallback = tellaToGesture
    }

    private var lastClickTime: Long = 0
    private var clickListener: OnClickListener? = null
    private var doubleClickListener: DoubleClickListener? = null
    private var longClickListener: OnLongClickListener? = null

    private var downX: Float = 0f
    private var downY: Float = 0f

    private fun checkForLongClick(x: Float, y: Float, time: Long) {
        // The checker records where and when the finger went down; ACTION_MOVE later asks it
        // whether the gesture has become a long click.
        longPressChecker = LongClickGesture(x, y, time)
        YoliLog.info(
            "PlayerUI",
            "DetailFeedGestureControllerView",
            "checkForLongClick x %f y %f time %d",
            x,
            y,
            time
        )
    }

    private fun handleLongClick() {
        YoliLog.info("PlayerUI", "DetailFeedGestureControllerView", "handleLongClick")
        // The flag is set before notifying the callback, so later moves are swallowed and the up
        // or cancel ends the long click.
        inLongClick = true
        gestureCallback?.onLongClickStart()
    }

    private fun endLongClick() {
        YoliLog.info("PlayerUI", "DetailFeedGestureControllerView", "LongClickEnd")
        inLongClick = false
        gestureCallback?.onLongClickEnd()
    }

    /**
     * The listener is stored here rather than on View, and is called only from
     * onSingleTapConfirmed, because the touch listener handles all events.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        this.clickListener = listener
    }

    fun setOnDoubleClickListener(listener: DoubleClickListener?) {
        this.doubleClickListener = listener
    }

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        this.longClickListener = listener
    }

    private var likeAnimationDisabled = false
    private fun showLikeAnimation(x: Float, y: Float) {
        if (likeAnimationDisabled) return
        val scale = resources.displayMetrics.density
        val lottie = LottieAnimationView(context)
        // The offsets are in dp, scaled by density. At density 3, a tap at x=500 places the view
        // at 500 - 108*3 = 176 px, so the artwork lines up with the finger.
        lottie.x = x - 108 * scale
        lottie.y = y - 330 * scale
        lottie.imageAssetsFolder = "double_click_like/"
        // nextInt(4) % 2 is 0 for 0 and 2, so the left and right variants each play about half the
        // time.
        lottie.setAnimation(
            if (Random().nextInt(4) % 2 == 0) "double_click_like/double_click_like_left.json"
            else "double_click_like/double_click_like_right.json"
        )
        lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // When the animation ends, the view removes its own listener and itself, so
                // finished hearts do not build up as children.
                lottie.removeAnimatorListener(this)
                removeView(lottie)
            }
        })
        addView(lottie, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        lottie.playAnimation()
    }

    fun disableLikeAnimation() {
        // Once disabled there is no call here that turns the animation back on; taps still count
        // and double-click still fires.
        likeAnimationDisabled = true
    }
}
