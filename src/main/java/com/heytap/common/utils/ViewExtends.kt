/*
 * Extension helpers for a View's size, margins and padding, click throttling, finding the hosting
 * activity, measuring without a parent, and enlarging touch areas. The single-side and paired
 * margin setters read the current margins and pass through setMargins, which writes only when a
 * value differs. Click throttling keeps the last trigger time and the interval in the view's tags,
 * so clickWithTrigger and runWithTrigger on one view share the same window. expand installs a
 * MultiTouchDelegate on the parent once, then fills its map with enlarged rectangles after layout,
 * and the delegate sends each touch gesture to the view hit by the down event.
 */
package com.heytap.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.ViewGroupUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import logging.Logger
import java.util.LinkedHashMap
import kotlin.math.abs

/**
 * @describe：View 拓展方法
 */
private const val CLICK_INTERVAL_LAST_TIME_KEY = 2017400101
/**
 * Keys for View.setTag/getTag that hold the throttle state per view.
 */
private const val CLICK_INTERVAL_DELAY_KEY = 2017400102
private const val TAG = "ViewExtends"

/**
 * Reassigning layoutParams makes the view request layout; nothing happens while the view has no
 * layout params.
 */
fun View.updateLayoutParams(width: Int, height: Int) {
    this.layoutParams?.let {
        it.width = width
        it.height = height
        this.layoutParams = it
    }
}

fun View.setMargins(leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int) {
    if (layoutParams !is ViewGroup.MarginLayoutParams) return
    // All four margins are compared first, so a call with unchanged values skips reassigning
    // layoutParams and the layout request that follows it.
    val isChanged =
        (layoutParams as ViewGroup.MarginLayoutParams).run {
            this.leftMargin != leftMargin || this.topMargin != topMargin || this.rightMargin != rightMargin || this.bottomMargin != bottomMargin
        }
    if (isChanged) {
        (layoutParams as ViewGroup.MarginLayoutParams).run {
            this.leftMargin = leftMargin
            this.topMargin = topMargin
            this.rightMargin = rightMargin
            this.bottomMargin = bottomMargin
            layoutParams = this
        }
    }
}

/**
 * Each single-side setter keeps the other three current margins and changes one; non-margin layout
 * params are ignored.
 */
fun View.setMarginTop(top: Int) {
    if (layoutParams !is ViewGroup.MarginLayoutParams) return
    val ml = layoutParams as ViewGroup.MarginLayoutParams
    setMargins(ml.leftMargin, top, ml.rightMargin, ml.bottomMargin)
}

fun View.setMarginBottom(bottom: Int) {
    if (layoutParams !is ViewGroup.MarginLayoutParams) return
    val ml = layoutParams as ViewGroup.MarginLayoutParams
    setMargins(ml.leftMargin, ml.topMargin, ml.rightMargin, bottom)
}

fun View.setMarginLeft(left: Int) {
    if (layoutParams !is ViewGroup.MarginLayoutParams) return
    val ml = layoutParams as ViewGroup.MarginLayoutParams
    setMargins(left, ml.topMargin, ml.rightMargin, ml.bottomMargin)
}

fun View.setMarginRight(right: Int) {
    if (layoutParams !is ViewGroup.MarginLayoutParams) return
    val ml = layoutParams as ViewGroup.MarginLayoutParams
    setMargins(ml.leftMargin, ml.topMargin, right, ml.bottomMargin)
}

/**
 * right defaults to left, so setHorizontalMargin(16) sets 16 on both sides and keeps top and
 * bottom.
 */
fun View.setHorizontalMargin(left: Int, right: Int = left) {
    if (layoutParams !is ViewGroup.MarginLayoutParams) return
    val ml = layoutParams as ViewGroup.MarginLayoutParams
    setMargins(left, ml.topMargin, right, ml.bottomMargin)
}

fun View.setVerticalMargin(top: Int, bottom: Int = top) {
    if (layoutParams !is ViewGroup.MarginLayoutParams) return
    val ml = layoutParams as ViewGroup.MarginLayoutParams
    setMargins(ml.leftMargin, top, ml.rightMargin, bottom)
}

fun View.setVerticalPadding(top: Int, bottom: Int = top) {
    setPadding(this.paddingLeft, top, this.paddingRight, bottom)
}

fun View.setHorizontalPadding(left: Int, right: Int = left) {
    setPadding(left, this.paddingTop, right, this.paddingBottom)
}

/**
 * Offsets are added to the current padding, not set, so two calls with top = 10 raise top padding
 * by 20.
 */
fun View.setPaddingOffset(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    val pl = this.paddingLeft + left
    val pt = this.paddingTop + top
    val pr = this.paddingRight + right
    val pb = this.paddingBottom + bottom

    setPadding(pl, pt, pr, pb)
}

fun View.setWidth(width: Int) {
    this.layoutParams?.let {
        it.width = width
        this.layoutParams = it
    }
}

fun View.setHeight(height: Int) {
    this.layoutParams?.let {
        it.height = height
        this.layoutParams = it
    }
}

/**
 * A null argument leaves that side untouched; start and end follow layout direction, unlike the
 * left/right setters, and layoutParams is reassigned even when every argument is null.
 */
fun View.updateMargin(
    start: Int? = null, top: Int? = null,
    end: Int? = null, bottom: Int? = null, ){
    val lp = this.layoutParams as? ViewGroup.MarginLayoutParams

    lp?.let {
        start?.let {
            lp.marginStart = start
        }
        end?.let {
            lp.marginEnd = end
        }
        top?.let {
            lp.topMargin = top
        }
        bottom?.let {
            lp.bottomMargin = bottom
        }
        this.layoutParams = it
    }
}

/**
 * View.setOnApplyWindowInsetsListener()的封装方法
 * @param left Int     在系统栏左侧 inset 之上额外增加的边距
 * @param right Int    在系统栏右侧 inset 之上额外增加的边距
 * @param bottom Int   在系统栏底部 inset 之上额外增加的边距
 */
fun View.setOnApplyWindowInset(
    left: Int = 0, right: Int = 0,
    bottom: Int = 0
) {
    // Margins are rebuilt from the fresh insets on every dispatch, so the extra values are added
    // once per pass and never accumulate; the top margin is left as is.
    ViewCompat.setOnApplyWindowInsetsListener(
        this
    ) { view: View, windowInsets: WindowInsetsCompat ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Apply the insets as a margin to the view. This solution sets only the
        // bottom, left, and right dimensions.
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = insets.left + left
            bottomMargin = insets.bottom + bottom
            rightMargin = insets.right + right
            view.layoutParams = this
        }

        // Return CONSUMED so the window insets don't keep passing
        // down to descendant views.
        WindowInsetsCompat.CONSUMED
    }
}

// 上次触发时间，记录在 View 的 tag 中
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(CLICK_INTERVAL_LAST_TIME_KEY) != null) getTag(CLICK_INTERVAL_LAST_TIME_KEY) as Long else -601
    set(value) {
        // The getter's fallback of -601 lets the first trigger through: with no stored time, now
        // minus -601 far exceeds the 600 default.
        setTag(CLICK_INTERVAL_LAST_TIME_KEY, value)
    }

// 两次触发之间的最小间隔，记录在 View 的 tag 中
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(CLICK_INTERVAL_DELAY_KEY) != null) getTag(CLICK_INTERVAL_DELAY_KEY) as Long else 600
    set(value) {
        // One stored interval per view; the latest clickWithTrigger or runWithTrigger call sets it
        // for both.
        setTag(CLICK_INTERVAL_DELAY_KEY, value)
    }

// 距上次触发已超过 triggerDelay 时才允许执行，并更新触发时间
private fun <T : View> T.clickEnable(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    // Example with delay 600 and last time 1000: a click at 1500 gives 500, is rejected and leaves
    // the time unchanged; a click at 1700 passes and stores 1700. With abs, a clock that jumps
    // back by 600 or more also passes.
    if (abs(currentClickTime - triggerLastTime) >= triggerDelay) {
        flag = true
        triggerLastTime = currentClickTime
    }
    return flag
}

/**
 * Replaces any existing click listener; the interval is stored once here and each click is checked
 * against the tags. Returns the view for chaining.
 */
@JvmOverloads
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit): T {
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()) {
            block(this)
        }
    }
    return this
}

/**
 * implement click callback non-repetition
 * */
@JvmOverloads
fun <T : View> T.runWithTrigger(delay: Long = 600, block: (T) -> Unit): T {
    // Runs the block at once if the shared window allows it, so a recent click on the same view
    // can block it and vice versa.
    triggerDelay = delay
    if (clickEnable()) {
        block(this)
    }
    return this
}

val View.activity: FragmentActivity?
    get() = this.context.findActivity()

/**
 * Unwraps ContextWrapper layers via baseContext and returns the first FragmentActivity; yields
 * null once a context that is not a wrapper is reached.
 */
fun Context.findActivity(): FragmentActivity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * UNSPECIFIED on both axes lets the view take its wanted size, then lays it out at the origin with
 * exactly that size.
 */
fun View.measureAndLayoutContent() {
    measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val width = measuredWidth
    val height = measuredHeight
    Logger.log("PrinterView", "measureAndLayoutContent.measuredWith:$width measuredHeight:$height")
    layout(0, 0, width, height)
}

/**
 * True for null or for a group with no children.
 */
fun isNullOrEmpty(group: ViewGroup?) = group?.run { childCount <= 0 } ?: true

/**
 * Resource 0 clears the background; returns null when view is null.
 */
fun removeBackground(view: View?) = view?.run {
    setBackgroundResource(0)
}

@SuppressLint("RestrictedApi")
@JvmOverloads
fun View.expand(horizontal: Int = 50, vertical: Int = 50): View {
    // Nothing to expand without a ViewGroup parent; the view is returned unchanged.
    val parentView = this.parent as? ViewGroup ?: return this

    // 初始化多触摸分发壳
    if (parentView.touchDelegate == null) {
        // Only set when the parent has no delegate; if it already holds another kind of
        // TouchDelegate, the cast below fails and no area is added.
        parentView.touchDelegate = MultiTouchDelegate(null, this)
    }

    // Posted so the view's position in the parent is known after layout.
    this.post {
        (parentView.touchDelegate as? MultiTouchDelegate)
            ?.delegateViewMap
            ?.let { map ->
                val rect = map.getOrPut(this) { Rect() }
                // Overwrites the rect with the view's bounds in parent coordinates, so repeat
                // calls recompute instead of growing it further.
                ViewGroupUtils.getDescendantRect(parentView, this, rect)
                // A negative inset enlarges: bounds (100,100,140,140) with 50/50 become
                // (50,50,190,190).
                rect.inset(-horizontal, -vertical)
            }
    }
    return this
}

/**
 * The constructor's delegateView goes only to the superclass; the private field of the same name
 * starts null and tracks the current gesture's target.
 */
class MultiTouchDelegate(rect: Rect? = null, delegateView: View) : TouchDelegate(rect, delegateView) {
    // 用于持久化跟踪当前被触摸的目标 View
    private var delegateView: View? = null

    // 使用 LinkedHashMap 确保映射顺序与插入顺序一致
    val delegateViewMap: MutableMap<View, Rect> = LinkedHashMap()

    // 辅助函数：精准遍历查询命中的 View
    private fun findDelegateViewUnder(x: Int, y: Int): View? {
        // Linear search in insertion order, so where rects overlap the earliest added view wins.
        for ((key, value) in delegateViewMap) {
            if (value.contains(x, y)) {
                return key
            }
        }
        return null
    }

    // 触摸事件分发
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()

        // 按下时确定目标 View，取消时清除追踪状态
        when (event.actionMasked) {
            // The target is fixed at down; later events of the gesture go to it even outside its
            // rect, until the next down or a cancel.
            MotionEvent.ACTION_DOWN -> {
                // 确定新的 delegateView
                delegateView = findDelegateViewUnder(x, y)
            }
            MotionEvent.ACTION_CANCEL -> {
                delegateView = null
            }
        }

        // 分发事件
        val targetView = delegateView
        if (targetView != null) {
            // 将坐标设为目标 View 的中心后分发
            event.setLocation(targetView.width / 2F, targetView.height / 2F)
            return targetView.dispatchTouchEvent(event)
        }

        // No target means the parent handles the touch as usual.
        return false
    }
}
