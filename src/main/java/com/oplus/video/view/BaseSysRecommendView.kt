/*
 * Slides a recommendation layout horizontally between a folded x (initialPositionX) and a spread x
 * (finalPositionX), either by following a horizontal drag that starts in the hot zone or by
 * animating there after a tap or release. While it moves, updateAlphaByDrag derives the sticker,
 * list, hot zone and background alphas from how far the layout has travelled. Assigning
 * spreadState applies the resting alphas and notifies the listener. Subclasses must assign the
 * view fields and both positions, because nothing moves while mRecommendLayout is null. The view
 * also reports a play statistic once until reset, and maps the window width class to a WindowKind
 * for subclasses.
 */
package com.oplus.video.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import app.common3.BuildFlags
import app.log4.YoliLog
import com.garberex.component.responsiveui.window.WindowWidthSizeClass
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.R
import com.oplus.localvideo.utils.WindowKind
import com.oplus.localvideo.utils.resolveUIModel
import com.oplus.video.LocalVideoStatistics
import com.oplus.video.SysRecommendAdapter
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

abstract class BaseSysRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The int values match the spreadMode attribute values read in init.
     */
    enum class SpreadState(val value: Int) {
        UNKNOWN(0),
        MOVING(1),
        SPREAD(2),
        FOLD(3);
    }

    companion object {
        const val FADE_DURATION = 250L
        const val SLIDE_DURATION = 150L
        const val ALPHA_MIN = 0F
        const val ALPHA_HALF = 0.5F
        const val ALPHA_MAX = 1.0F
        /**
         * Measured in pixels from the last accepted touch point; moves within this distance are
         * ignored.
         */
        private const val TOUCH_SLOP = 8
    }

    //展开操作 的滑动距离阈值，达到此阈值才展开
    private val SPREAD_THRESHOLD = 300

    var mRootView: View? = null

    //外层偏平窗口
    var mRecommendLayout: View? = null

    //展开的推荐列表
    var mRecommendListLayout: View? = null
    var mCoverSticker: View? = null
    var mHotZone: View? = null
    var mGuideAnim: View? = null
    /**
     * dragLayout clamps x into [finalPositionX, initialPositionX], so the spread position is
     * expected to lie left of the folded one, and drag distance is initialPositionX minus the
     * current x.
     */
    var initialPositionX: Float = 0F
    var finalPositionX: Float = 0F

    private var lastTouchX = 0F
    private var lastTouchY = 0F
    private var isFirstMove = true
    private var isHorizontalMove = false
    private var isVerticalMove = false
    var mShowGradualBg = true

    /**
     * 是否可以滑动
     */
    var mMovable = true

    /**
     * 推荐区域是否使用大卡片地控件
     */
    var useLargeItemCards = false

    /**
     * Every assignment notifies the listener, even when the value is unchanged; MOVING and UNKNOWN
     * leave the alphas as they are.
     */
    var spreadState: SpreadState = SpreadState.UNKNOWN
        set(value) {
            field = value

            if (field == SpreadState.SPREAD) {
                //动画完成后，控件实际位置，及透明度等相关状态
                mCoverSticker?.alpha = ALPHA_MIN
                mHotZone?.alpha = ALPHA_MIN
                mRecommendListLayout?.alpha = ALPHA_MAX
                // Drawable alpha uses a 0–255 scale, so ALPHA_MAX becomes 255.
                background?.alpha = (ALPHA_MAX * 255).toInt()
            } else if (field == SpreadState.FOLD) {
                mCoverSticker?.alpha = ALPHA_HALF
                mHotZone?.alpha = ALPHA_MAX
                mRecommendListLayout?.alpha = ALPHA_MIN
                background?.alpha = (ALPHA_MIN * 255).toInt()
            }
            onSpreadStateListener?.onSpreadStateChanged(field)
        }

    /**
     * 展开模式
     */
    var mSpreadMode = SpreadState.FOLD

    /**
     * The attribute default is spreadState.value, which is still UNKNOWN (0) here, so a missing
     * attribute leaves mSpreadMode UNKNOWN, and MOVING maps to FOLD. onWindowUIChanged runs from
     * this constructor, before any subclass property initializers.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseSysRecommendView)
        mShowGradualBg = typedArray.getBoolean(R.styleable.BaseSysRecommendView_showGradualBg, true)
        mMovable = typedArray.getBoolean(R.styleable.BaseSysRecommendView_movable, true)
        useLargeItemCards = typedArray.getBoolean(R.styleable.BaseSysRecommendView_useLargeItemCards, false)
        mSpreadMode = SpreadState.UNKNOWN
        val spreadModeNow = typedArray.getInt(R.styleable.BaseSysRecommendView_spreadMode, spreadState.value)
        if (spreadModeNow == SpreadState.MOVING.value) {
            mSpreadMode = SpreadState.FOLD
        } else if (spreadModeNow == SpreadState.SPREAD.value) {
            mSpreadMode = SpreadState.SPREAD
        } else if (spreadModeNow == SpreadState.FOLD.value) {
            mSpreadMode = SpreadState.FOLD
        }
        onWindowUIChanged(getWindowUIChangeType())
        typedArray.recycle()
    }

    abstract fun getRecommendListAdapter(): SysRecommendAdapter?

    private fun onSpreadAnimationUpdate(targetView: View, view: BaseSysRecommendView, animation: ValueAnimator) {
        targetView.x = animation.animatedValue as Float
        view.updateAlphaByDrag()
    }

    private fun onFoldAnimationUpdate(targetView: View, view: BaseSysRecommendView, animation: ValueAnimator) {
        targetView.x = animation.animatedValue as Float
        view.updateAlphaByDrag()
    }

    /**
     * With sticker width 200 and drag distance 80: the sticker gets 1 − 0.8 = 0.2 (held at 0.5 up
     * to 50 px, and 0 from 100 px), the list gets 80/200 = 0.4 (full at 200 px), and the hot zone
     * gets 1 − (80 − 200)/200·2 = 2.2, which only falls to 0 at 300 px.
     */
    private fun updateAlphaByDrag() {
        // Requires mRecommendLayout to be non-null; the animators and dragLayout only call this
        // when it is set.
        val dragDistance = initialPositionX - mRecommendLayout!!.x
        mCoverSticker?.let { sticker ->
            val mCoverStickerAlpha = (ALPHA_MAX - dragDistance / sticker.width * 2)
            if (mCoverStickerAlpha >= 0.5f) {
                sticker.alpha = ALPHA_HALF
            } else if (mCoverStickerAlpha <= 0) {
                sticker.alpha = ALPHA_MIN
            } else {
                sticker.alpha = mCoverStickerAlpha
            }

            val mDelightRecyclerLayoutAlpha = dragDistance / sticker.width
            mRecommendListLayout?.alpha = if (mDelightRecyclerLayoutAlpha < 1) mDelightRecyclerLayoutAlpha else ALPHA_MAX

            val mFixedReferenceViewAlpha =
                (ALPHA_MAX - (dragDistance - sticker.width) / sticker.width * 2)
            mHotZone?.alpha = if (mFixedReferenceViewAlpha > 0) mFixedReferenceViewAlpha else ALPHA_MIN

            mRecommendListLayout?.let { layout ->
                if (!mShowGradualBg) return
                // The background stays transparent until the drag passes half the sticker width,
                // then follows distance over list width, capped at 1.
                val delightRecyclerLayoutPercent =
                    if (dragDistance > (sticker.width / 2f)) {
                        dragDistance / layout.width
                    } else ALPHA_MIN
                background?.alpha =
                    ((if (delightRecyclerLayoutPercent > 1) ALPHA_MAX else delightRecyclerLayoutPercent) * 255).toInt()
            }

        }
    }

    /**
     * Strict comparisons, so points on the edges count as outside.
     */
    private fun isPointInRect(x: Float, y: Float, rect: RectF): Boolean {
        return x > rect.left && x < rect.right && y > rect.top && y < rect.bottom
    }

    /**
     * Recomputed on each ACTION_DOWN and reused at ACTION_UP; if either view is null, the previous
     * rectangle (initially empty) is kept.
     */
    private var hotZoneRect = RectF()
    private var isTouchInHotZone = false
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.apply {
            when (actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    if (mRecommendLayout != null && mHotZone != null) {
                        // Offsets are summed to express the hot zone in this view's coordinates,
                        // which also requires mRootView to be set.
                        hotZoneRect.left = mRootView!!.x + mRecommendLayout!!.x + mHotZone!!.x
                        hotZoneRect.top = mRootView!!.y + mRecommendLayout!!.y + mHotZone!!.y
                        hotZoneRect.right = hotZoneRect.left + mHotZone!!.width
                        hotZoneRect.bottom = hotZoneRect.top + mHotZone!!.height
                    }
                    isTouchInHotZone = isPointInRect(event.x, event.y, hotZoneRect)
                }
            }
        }
        // Runs for every event so that scrolling ancestors cannot take over a drag.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // The gesture is handled only while movable and when the down landed in the hot zone
            // or the panel is spread; otherwise false passes the touch on.
            if (mMovable && (isTouchInHotZone || spreadState == SpreadState.SPREAD)) {
                when (it.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchX = event.x
                        lastTouchY = event.y
                        isFirstMove = true
                        isHorizontalMove = false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val currentX = event.x
                        val currentY = event.y
                        // lastTouch is not updated here, so the slop is measured from the last
                        // accepted point.
                        if (distanceBetween(currentX, currentY, lastTouchX, lastTouchY) <= TOUCH_SLOP) return false

                        val dx = currentX - lastTouchX
                        val dy = currentY - lastTouchY

                        // The direction is fixed on the first move past the slop: dx = −12 and dy
                        // = 5 give horizontal, while equal magnitudes give neither.
                        if (isFirstMove) {
                            isFirstMove = false
                            isHorizontalMove = abs(dx) > abs(dy)
                            isVerticalMove = abs(dy) > abs(dx)
                        }

                        lastTouchX = currentX
                        lastTouchY = currentY

                        if (isTouchInHotZone && isHorizontalMove) {
                            // The alphas are computed from the layout's x before this move's dx is
                            // applied.
                            updateAlphaByDrag()
                            dragLayout(dx)
                            spreadState = SpreadState.MOVING
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        if (isTouchInHotZone && isHorizontalMove) {
                            mRecommendLayout?.apply {
                                // Folded at 1000: released at 650 (350 > 300) spreads, while
                                // released at 750 (250) folds back.
                                if ((initialPositionX - x) > SPREAD_THRESHOLD) {
                                    animateSpread()
                                } else {
                                    animateFold()
                                }
                            }
                            return true
                        } else if (mHotZone != null) {
                            val x = event.x
                            val y = event.y
                            if (spreadState == SpreadState.FOLD && isPointInRect(x, y, hotZoneRect)) {
                                animateSpread()
                                return true
                            }
                        }
                        // Any other release folds when the panel is spread or a move direction was
                        // recorded.
                        if (spreadState == SpreadState.SPREAD || isHorizontalMove || isVerticalMove)
                            animateFold()
                    }
                }
                // Returning true on ACTION_DOWN is what lets this view receive the following moves
                // and the up.
                return true  // 消费事件，使得滑动手势正常
            } else {
                return false
            }
        }
        return false
    }

    private fun distanceBetween(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0)).toFloat()
    }

    private fun dragLayout(dx: Float) {
        mRecommendLayout?.apply {
            var targetX = x + dx
            // Clamping keeps the layout between the spread and folded positions whatever the size
            // of dx.
            if (targetX < finalPositionX) {
                targetX = finalPositionX
            } else if (targetX > initialPositionX) {
                targetX = initialPositionX
            }
            x = targetX
        }
    }

    open fun animateSpread() {
        // When not movable, this also runs while already spread, restarting from the current x.
        if (spreadState != SpreadState.SPREAD || !mMovable) {
            mRecommendLayout?.apply {
                val animator = ValueAnimator.ofFloat(x, finalPositionX)
                animator.duration = SLIDE_DURATION
                animator.addUpdateListener {
                    onSpreadAnimationUpdate(this, this@BaseSysRecommendView, animator)
                }
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Android also calls onAnimationEnd after a cancel, so a cancelled slide
                        // still marks the panel spread.
                        spreadState = SpreadState.SPREAD
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animator.start()
            }
        }
    }

    open fun animateFold() {
        // While the state is MOVING or SPREAD, this animates from the current x back to
        // initialPositionX and marks FOLD at the end.
        if (spreadState != SpreadState.FOLD) {
            mRecommendLayout?.apply {
                val animator = ValueAnimator.ofFloat(x, initialPositionX)
                animator.duration = SLIDE_DURATION
                animator.addUpdateListener {
                    onFoldAnimationUpdate(this, this@BaseSysRecommendView, animator)
                }
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        spreadState = SpreadState.FOLD
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animator.start()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Re-resolves the width class on every configuration change so subclasses can relayout.
        onWindowUIChanged(getWindowUIChangeType())
    }

    /**
     * 对应屏幕宽度变化
     */
    open fun onWindowUIChanged(windowKind: WindowKind) {
    }

    fun getWindowUIChangeType(): WindowKind {
        val model = context.resolveUIModel()
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                "DynamicPageTool",
                "onWindowUIChangeType: ${model.windowSizeClass().windowWidthSizeClass}"
            )
        }
        // Compact maps to SMALL, Medium to MEDIUM, and every other class to LARGE.
        return when (model.windowSizeClass().windowWidthSizeClass) {
            WindowWidthSizeClass.Compact -> WindowKind.SMALL
            WindowWidthSizeClass.Medium -> WindowKind.MEDIUM
            else -> WindowKind.LARGE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (mShowGradualBg) {
            // The background starts transparent; the drag alphas and the SPREAD state raise it
            // later.
            background?.alpha = 0 // 背景变为全透明
        }
    }

    /**
     * Guards reportPlayEvent so that only one report is sent until resetPlayReport clears the
     * flag.
     */
    private var hasReportedPlay = false

    fun resetPlayReport() {
        hasReportedPlay = false
        // The flag is cleared first, so each reset sends exactly one new report.
        reportPlayEvent()
    }

    fun reportPlayEvent() {
        if (hasReportedPlay) return
        hasReportedPlay = true
        // The event name depends on whether the shared player is in an end state, and the
        // timestamp is the current wall-clock time in milliseconds.
        LocalVideoStatistics().reportShowTime(
            if (PlayerStrategyUtils.isEndState(
                    PlayControlPanel.getInstance().getPlayer().state
                )
            ) {
                "local_video_end_play"
            } else {
                "local_video_play"
            },
            System.currentTimeMillis()
        )
    }

    fun showWithFade() {
        val fadeInAnimation = AlphaAnimation(0f, 1f)
        fadeInAnimation.duration = FADE_DURATION // 设置动画持续时间
        fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The view alpha is set to 1 at the start because AlphaAnimation multiplies it; a
                // leftover 0 would keep the view invisible.
                alpha = 1F
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        startAnimation(fadeInAnimation) // 开始动画
    }

    interface OnSpreadStateListener {
        fun onSpreadStateChanged(spreadState: SpreadState)
    }

    /**
     * Holds a single listener, so a later setOnSpreadStateListener call replaces the earlier one.
     */
    private var onSpreadStateListener: OnSpreadStateListener? = null

    fun setOnSpreadStateListener(listener: OnSpreadStateListener) {
        this.onSpreadStateListener = listener
    }
}
