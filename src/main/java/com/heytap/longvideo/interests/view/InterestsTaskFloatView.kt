/*
 * Implements a draggable floating button laid over an activity's content. A drag moves it inside a
 * margin-inset rectangle, a tap goes through performClick, and lifting after a drag animates it to
 * the nearer side edge. The resting position lives in companion fields shared by every instance,
 * so a later instance starts where an earlier one was left. Bounds are computed only once the view
 * has a parent and a nonzero measured size; until then a global layout listener waits. start must
 * run before the show, state, page and ad calls, because those forward to a proxy created there
 * and do nothing after stop clears it.
 */
package com.heytap.longvideo.interests.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.media.R
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo
import kotlin.math.abs

/**
 * Interests Task Float View
 */
class InterestsTaskFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "task-float"

        /**
         * Shared by all instances. It stays false until bounds first yield a default position or a
         * snap animation ends.
         */
        var positionInitialized = false
        var defaultX = 0f
        var defaultY = 0f

        const val STATE_DEFAULT = 0

        const val STATE_PAUSED = 1

        const val STATE_RECEIVED = 2

        private const val ENTER_DURATION = 260L
        private const val SNAP_INTERPOLATOR_X1 = 0.33f
        private const val SNAP_INTERPOLATOR_Y1 = 0.0f
        private const val SNAP_INTERPOLATOR_X2 = 0.67f
        private const val SNAP_INTERPOLATOR_Y2 = 1.0f
    }

    private var icon: ImageView? = null
    private var title: TextView? = null
    private var proxy: InterestsTaskFloatViewProxy? = null
    /**
     * Distance in pixels under which a finished gesture counts as a tap rather than a drag.
     */
    private var touchSlop = 0
    private var lastRawX = 0
    private var lastRawY = 0

    /**
     * Translation at ACTION_DOWN. On up or cancel it is compared with the current translation to
     * tell a tap from a drag.
     */
    private var downTranslationX = 0f
    private var downTranslationY = 0f

    private var animatorSet: AnimatorSet? = null

    private var marginTop = 0
    private var marginBottom = 0
    private var sideMargin = 0
    private var bottomMargin = 0

    /**
     * Return value of dispatchTouchEvent: true from down through any drag, and false only after a
     * tap.
     */
    private var consumeTouch = false
    private var released = false
    private var uiState = STATE_DEFAULT
    /**
     * Allowed area in parent coordinates: sideMargin on every side, plus marginTop at the top and
     * marginBottom at the bottom. It is empty until updateBounds runs, and again after detach.
     */
    private val bounds = Rect()

    /**
     * Runs on each global layout until the view has a real size. updateBounds unregisters it on
     * the first call that finds bounds already set.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (measuredWidth != 0 && measuredHeight != 0) {
            updateBounds()
        }
    }

    /**
     * Writes a target y only when curY lies outside [bounds.top, bounds.bottom - height]; inside
     * that range the animation keeps y. Example: top 124, bottom 1826, height 80 and curY 1800
     * exceeds 1746, so y animates to 1746.
     */
    private fun ViewPropertyAnimator.clampY(curY: Int): ViewPropertyAnimator {
        if (curY < bounds.top) {
            y(bounds.top.toFloat())
        } else if (curY > bounds.bottom - height) {
            y((bounds.bottom - height).toFloat())
        }
        return this
    }

    private fun snapToEdge(duration: Long) {
        val animator = animate()
            .setInterpolator(PathInterpolator(SNAP_INTERPOLATOR_X1, SNAP_INTERPOLATOR_Y1, SNAP_INTERPOLATOR_X2, SNAP_INTERPOLATOR_Y2))
            .setDuration(duration)

        val location = intArrayOf(x.toInt(), y.toInt())

        // Picks a side by comparing the view's centre with half of bounds.width(). Example: bounds
        // 24..1056 give 516; a 200-wide view at x 300 has centre 400, so it goes left to x 24.
        if (location[0] + width / 2 < bounds.width() / 2) {
            animator.x(bounds.left.toFloat()).clampY(location[1])
        } else {
            animator.x((bounds.right - width).toFloat()).clampY(location[1])
        }.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // End and cancel both store the final translation as the shared default, so a new
            // touch that interrupts the snap still records where the view stopped.
            override fun onAnimationEnd(animation: Animator) {
                defaultX = translationX
                defaultY = translationY
                positionInitialized = true
            }
            override fun onAnimationCancel(animation: Animator) {
                defaultX = translationX
                defaultY = translationY
                positionInitialized = true
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })
            .start()
    }


    private fun playPulseAnimation() {
        // Cancels the previous pulse so that quick repeated touches restart the scale instead of
        // running two sets at once.
        animatorSet?.cancel()
        animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.0F, 1.05f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.0F, 1.05f, 1.0f)
        animatorSet?.play(scaleX)?.with(scaleY)
        animatorSet?.duration = 400
        animatorSet?.start()
    }

    init {
        initViews()
    }

    private fun updateBounds() {
        // Bounds were set on an earlier pass, so only the listener is removed. This is how the
        // layout listener unregisters itself on the layout after the one that computed bounds.
        if (!bounds.isEmpty) {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            return
        }
        if (parent == null) {
            return
        }
        val parent = parent as ViewGroup
        // Example: a parent of 1080x2000 with sideMargin 24, marginTop 100 and marginBottom 150
        // gives bounds (24, 124, 1056, 1826).
        bounds.set(sideMargin, marginTop + sideMargin, parent.width - sideMargin, parent.height - sideMargin - marginBottom)
        if (!positionInitialized) {
            // The first placement is the bottom-right corner lifted by bottomMargin. With the
            // bounds above, a 200x80 view and bottomMargin 60, this gives (856, 1686).
            defaultX = (bounds.right - measuredWidth).toFloat()
            defaultY = (bounds.bottom - measuredHeight - bottomMargin).toFloat()
            positionInitialized = true
        }
        applyDefaultPosition()
    }

    fun applyDefaultPosition() {
        // A default of zero or below counts as unset and leaves the current translation as it is.
        if (defaultX > 0) {
            translationX = defaultX
        }
        if (defaultY > 0) {
            translationY = defaultY
        }
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.task_float_view_scroll_layout, this, true)
        sideMargin = resources.getDimensionPixelSize(R.dimen.task_float_view_margin_side)
        bottomMargin = resources.getDimensionPixelSize(R.dimen.task_float_view_margin_bottom)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)
        // Starts hidden; the proxy makes it visible only while tasks exist.
        visibility = GONE
        setUIState(STATE_DEFAULT)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // After stop, touches use plain FrameLayout handling with no drag or click interception.
        if (released) {
            return super.dispatchTouchEvent(event)
        }
        if (event == null) {
            return super.dispatchTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = event.rawX.toInt()
                lastRawY = event.rawY.toInt()
                // Claiming the down event makes this view receive the rest of the gesture.
                consumeTouch = true
                downTranslationX = translationX
                downTranslationY = translationY
                playPulseAnimation()
            }

            MotionEvent.ACTION_MOVE -> {
                val addX = event.rawX.toInt() - lastRawX
                val addY = event.rawY.toInt() - lastRawY
                val nextTX = translationX + addX
                // Applies the step when the next position is strictly inside the bounds, or when
                // it is at or past an edge but the step points back inward. Any other step is
                // dropped, and the view does not move on that axis.
                if (nextTX > bounds.left && nextTX + width < bounds.right) {
                    translationX += addX
                } else if ((nextTX <= bounds.left && addX > 0) || nextTX + width >= bounds.right && addX < 0) {
                    translationX += addX
                }
                val nextTY = translationY + addY
                if (nextTY > bounds.top && nextTY + height < bounds.bottom) {
                    translationY += addY
                } else if ((nextTY <= bounds.top && addY > 0) || nextTY + height >= bounds.bottom && addY < 0) {
                    translationY += addY
                }
                lastRawX = event.rawX.toInt()
                lastRawY = event.rawY.toInt()
                consumeTouch = true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Both axes moved less than touchSlop since down, so this is a tap. Only ACTION_UP
                // clicks, which reaches the proxy's OnClickListener, and returning false lets the
                // event go elsewhere.
                if (abs(downTranslationX - translationX) < touchSlop
                    && abs(downTranslationY - translationY) < touchSlop
                ) {
                    if (event.action == MotionEvent.ACTION_UP) performClick()
                    consumeTouch = false
                } else {
                    consumeTouch = true
                    // A drag ends by animating to the nearer side edge over 260 ms.
                    snapToEdge(ENTER_DURATION)
                }
            }
        }
        return consumeTouch
    }

    fun refreshBounds() {
        // Not measured yet, so bounds wait for a layout pass that has a real size.
        if (measuredWidth == 0 || measuredHeight == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            return
        }
        updateBounds()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Clearing bounds makes the next updateBounds recompute them for the new parent size.
        bounds.setEmpty()
    }

    fun start(marginTop: Int, marginBottom: Int, pageId: String? = null) {
        released = false
        this.marginTop = marginTop
        this.marginBottom = marginBottom
        // Each call builds a fresh proxy, which registers for task state and lifecycle events.
        proxy = InterestsTaskFloatViewProxy(this)
        proxy?.startTaskFloatView(pageId)
    }

    fun setTaskFloatViewShow(show: Boolean) {
        // Raised above its siblings on every call, so content added later to the same parent does
        // not cover it.
        bringToFront()
        visibility = if (show) VISIBLE else GONE
    }

    fun setDisableShow(disable: Boolean) {
        proxy?.setDisableShow(disable)
    }

    /**
     * Any value other than the three constants is stored but leaves the icon and text unchanged.
     */
    fun setUIState(state: Int) {
        uiState = state
        when(state) {
            STATE_PAUSED -> {
                icon?.setImageResource(R.drawable.ic_task_float_icon_gift)
                title?.setText(R.string.app_tip_bind_one_tips)
            }
            STATE_DEFAULT -> {
                icon?.setImageResource(R.drawable.ic_task_float_icon_download)
                title?.setText(R.string.app_continue_download)
            }
            STATE_RECEIVED -> {
                icon?.setImageResource(R.drawable.ic_task_float_icon_star)
                title?.setText(R.string.app_already_to_receive)
            }
        }
    }

    fun stop() {
        // Proxy-backed calls do nothing after this, because proxy stays null until start runs
        // again.
        released = true
        proxy?.release()
        proxy = null
    }

    fun showGiftAd(ad: YoliPrivaRiaImageAdInfo?) {
        proxy?.showGiftAd(ad)
    }

    fun setPageId(pageId: String?) {
        proxy?.setPageId(pageId)
    }
}
