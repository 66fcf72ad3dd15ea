/*
 * Shows a brand badge that slides out beside the screen edge, then shrinks back, inside a host
 * container. create2 builds the view, records the page id for statistics and inserts it at index 0
 * of the container. Attaching to a window registers the view with the host lifecycle, places the
 * badge at three quarters of the screen height and starts the appear animation. A left fling fades
 * the badge out and removes the view from its container. A single tap reports a click and opens
 * the long-video page unless the lock-screen check takes over. Resume reports exposure, while
 * destroy and detach cancel both animations.
 */
package com.heytap.longvideo.detail.widget.collapse

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.IntEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.heytap.browser.tools.util.ScreenUtils
import com.heytap.common.utils.getPx
import com.heytap.common.utils.setMargins
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmCoreBuoyBrandViewBinding
import com.heytap.yoli.component.extendskt.findActivity
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.utils.DeviceUtil
import com.heytap.yoli.component.utils.ShowOnLock

import app.log4.YoliLog
import app.common3.BuildFlags

import kotlin.math.abs

/**
 * 品牌浮标View
 */
@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class BuoyBrandView constructor(
    context: Context,
    viewContainer: ViewGroup,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    companion object {
        const val TAG = "BuoyBrandView"

        /**
         * Compared against raw touch distance in pixels, with no density scaling.
         */
        const val MIN_SWIPE_DISTANCE = 50 // 滑动的最小距离
        /**
         * Compared against the fling velocity that GestureDetector reports, which is in pixels per
         * second.
         */
        const val MIN_FLING_VELOCITY = 10 // 滑动的最小速度

        const val APPEAR_DURATION = 600L // 初始出现动画时长
        const val DISAPPEAR_DURATION = 400L // 初始消失动画时长

        const val SLIDE_DURATION = 400L // 展开收起动画时长
        const val AUTO_HIDE_DELAY = 3600L // 展开后自动收起时间

        /**
         * Screen height 2400 gives a top margin of 1800.
         */
        const val SCREEN_HEIGHT_RATIO = 0.75f // 屏幕高度比例

        /**
         * Call this rather than the constructor, because it also sets viewContainer, which the
         * disappear animation needs to remove the view.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun create2(context: Context, viewContainer: ViewGroup, pageId: String? = "-1"): BuoyBrandView {
            val buoy = BuoyBrandView(context, viewContainer)
            // A null argument falls back to the same "-1" default.
            buoy.pageId = pageId ?: "-1"
            buoy.sta.addParam("pageID", buoy.pageId)

            buoy.viewContainer = viewContainer
            // Index 0 puts the badge beneath the container's other children in drawing order.
            viewContainer.addView(buoy, 0)
            return buoy
        }
    }

    /**
     * Measured label width plus getPx(27), filled in by init. The appear animation adds getPx(36)
     * on top to get the expanded width.
     */
    private var textWidth: Int? = 0
    var pageId: String? = null
    private var viewBinding: FilmCoreBuoyBrandViewBinding? = null
    private var gestureDetector: GestureDetector? = null
    private var appearAnimator: AnimatorSet? = null
    private var disappearAnimator: ObjectAnimator? = null
    val sta = ContentStatBuilder()
    var viewContainer: ViewGroup? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        viewBinding = FilmCoreBuoyBrandViewBinding.inflate(layoutInflater, this)
        // 创建 GestureDetector 用于处理滑动动作
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Only a mostly horizontal leftward fling counts. Example: diffX -80, diffY 20 and
                // velocityX -500 pass every check and start the fade-out. A rightward or mostly
                // vertical fling falls through to the default result.
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    try {
                        // Without a starting event both differences are 0, which fails the
                        // distance check.
                        val diffX = e1?.let { e2.x - it.x } ?: 0.0f
                        val diffY = e1?.let { e2.y - it.y } ?: 0.0f

                        // 判断是左滑还是右滑
                        if (abs(diffX) > abs(diffY) && abs(diffX) > MIN_SWIPE_DISTANCE) {
                            // 滑动速度超过最小速度
                            if (abs(velocityX) > MIN_FLING_VELOCITY && diffX < 0) {
                                // 左滑
                                startDisappearAnimation()
                                return true
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    return super.onFling(e1, e2, velocityX, velocityY)
                }

                // A click is reported before the lock-screen check, so a tap that is diverted to
                // the unlock flow is still counted.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (context.findActivity() == null) {
                        YoliLog.info(TAG, "not attach to activity!")
                        return false
                    }
                    sta.reportContentClick(true)
                    // When this returns true, the unlock flow handles the tap and no jump happens.
                    if (ShowOnLock.tryGotoUnlockActivity(context.findActivity()!!)) {
                        YoliLog.info(TAG, "onClickUnlock:checkWhenLock return")
                        return false
                    }
                    // 点击跳转
                    onTapJump()
                    return true
                }
            }
        )


        viewBinding?.apply {
            // The label depends on the device, so its measured width, and with it the expanded
            // badge width, differs per device.
            if (DeviceUtil.isOppo()) {
                buoyText.setText(R.string.film_buoy_text_oppo)
            } else {
                buoyText.setText(R.string.film_buoy_text)
            }
            // Pivot at the left edge, so any scaling of the label grows it toward the right.
            buoyText.pivotX = 0.0f

            // 获取 TextView 的文本宽度
            val textPaint = buoyText.paint
            // The label is measured with its own paint here, at construction, so the width is
            // fixed before any layout pass.
            val textWidth = textPaint.measureText(buoyText.text.toString()).toInt()

            // 如果你有 padding 或 margin，也需要加上
            this@BuoyBrandView.textWidth = (textWidth + getPx(27))

            // 将触摸事件与 GestureDetector 连接起来
            buoyBrand.setOnTouchListener { _, event ->
                gestureDetector?.onTouchEvent(event) ?: false
            }
        }

        // This runs during construction, before create2 assigns pageId, so the value read here is
        // still the field's initial null; create2 sets pageID again once pageId is assigned.
        sta.addParam("pageID", pageId)
        sta.addParam("moduleType", "brand_buoy")
        sta.addParam("category", "buoy_resource")
    }

    /**
     * Each ARGB channel is interpolated separately and truncated. Example: a=0 (transparent
     * black), b=WHITE and ratio 0.5 give argb(127,127,127,127).
     */
    private fun blendColor(a: Int, b: Int, ratio: Float): Int {
        // 提取每个分量
        val a1 = Color.alpha(a)
        val r1 = Color.red(a)
        val g1 = Color.green(a)
        val b1 = Color.blue(a)

        val a2 = Color.alpha(b)
        val r2 = Color.red(b)
        val g2 = Color.green(b)
        val b2 = Color.blue(b)

        // 按照比例进行线性插值
        val newA = (a1 * (1 - ratio) + a2 * ratio).toInt()
        val newR = (r1 * (1 - ratio) + r2 * ratio).toInt()
        val newG = (g1 * (1 - ratio) + g2 * ratio).toInt()
        val newB = (b1 * (1 - ratio) + b2 * ratio).toInt()

        return Color.argb(newA, newR, newG, newB)
    }

    /**
     * Precondition: context must be a LifecycleOwner, or the cast throws. Fresh animators are
     * built on every attach, because detach cancels the previous ones.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as LifecycleOwner).lifecycle.addObserver(this)

        // 配置BuoyBrandView的topMargin为屏幕高度的0.75倍
        val top = ScreenUtils.getScreenHeight(context) * SCREEN_HEIGHT_RATIO
        viewBinding?.buoyBrand?.setMargins(0, top.toInt(), 0, 0)

        appearAnimator = getAppearAnimation()
        disappearAnimator = getDisappearAnimation()
        appearAnimator?.start()
    }

    // 构建首次出现动画
    private fun getAppearAnimation(): AnimatorSet {
        // Badge width once collapsed after the appear animation.
        val collapsedWidth = getPx(59)

        val startWidth = 0
        // Expanded width. Example: textWidth 200 and getPx(36)=36 give 236.
        val endWidth = (textWidth ?: 0) + getPx(36)

        // 创建宽度变化动画（初始出现）
        val widthAnimator = viewBinding?.buoyBrand.let {
            if (it == null) return@let null
            createWidthAnimator(
                view = it,
                startWidth = startWidth,
                endWidth = endWidth,
                duration = APPEAR_DURATION,
                startColor = ContextCompat.getColor(context, R.color.buoy_circle_color),
                endColor = ContextCompat.getColor(context, R.color.buoy_background_color),
                true
            ).apply {
                interpolator = LinearInterpolator()
            }
        }

        // 创建宽度变化动画（自动收起）
        val collapseAnimator = viewBinding?.buoyBrand.let {
            if (it == null) return@let null
            createWidthAnimator(
                view = it,
                startWidth = endWidth,
                endWidth = collapsedWidth,
                duration = 400L,
                startColor = ContextCompat.getColor(context, R.color.buoy_background_color),
                endColor = ContextCompat.getColor(context, R.color.buoy_circle_color),
                false
            )?.apply {
                interpolator = LinearInterpolator()
                startDelay = AUTO_HIDE_DELAY
            }
        }

        return AnimatorSet().apply {
            // The collapse starts only after the expand ends, so the badge stays fully open for
            // AUTO_HIDE_DELAY.
            playSequentially(widthAnimator, collapseAnimator)
        }
    }

    // 构建初始消失动画
    private fun getDisappearAnimation(): ObjectAnimator {
        // The easing curve runs from (0,0) to (1,1) with control points (0.3,0) and (0.1,1), so
        // the fade starts slowly and then speeds up.
        val path = Path().apply {
            moveTo(0f, 0f)
            cubicTo(0.3f, 0.0f, 0.1f, 1.0f, 1.0f, 1.0f)
        }
        val pathInterpolator = PathInterpolatorCompat.create(path)

        return ObjectAnimator.ofFloat(viewBinding?.buoyBrand, "alpha", 1f, 0f).apply {
            duration = DISAPPEAR_DURATION
            interpolator = pathInterpolator
            addListener(
                object : AnimatorListenerAdapter() {
                    // Android also calls onAnimationEnd after a running animator is cancelled, so
                    // cancelling mid-fade removes the view as well.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        viewContainer?.removeView(this@BuoyBrandView)
                    }
                }
            )
        }
    }

    private fun onTapJump() {
        // 点击跳转
        val uri = Uri.parse("yoli://yoli.com/yoli/main/longvideo").buildUpon()
        // The deep link asks the target page to select its default tab.
        uri.appendQueryParameter("selectDefaultTab", "true")
        JumpHelper.jumpToUrl(uri.build().toString(), context)
    }

    private fun startDisappearAnimation() {
        disappearAnimator?.start()
    }

    /**
     * Width and colours come only from animatedFraction, from 0 to 1. The int range 1 to 100 only
     * makes the animator run. isAppear picks whether the label colour fades from transparent to
     * white or from white to transparent.
     */
    private fun createWidthAnimator(
        view: View,
        startWidth: Int,
        endWidth: Int,
        duration: Long,
        startColor: Int,
        endColor: Int,
        isAppear: Boolean
    ): ValueAnimator {
        val animator = ValueAnimator.ofInt(1, 100)
        val intEvaluator = IntEvaluator()
        animator.addUpdateListener { animator2 ->
            val ratio = animator2.animatedFraction
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "current value: $ratio")
            }
            val alphaColor = if (isAppear) {
                blendColor(0, Color.WHITE, ratio)
            } else {
                blendColor(Color.WHITE, 0, ratio)
            }
            // 更新 LinearLayout 宽度
            val width = intEvaluator.evaluate(ratio, startWidth, endWidth)

            val layoutParams = view.layoutParams
            layoutParams.width = width
            // The label colour is only set when the animated view is itself a TextView.
            if (view is TextView) {
                view.setTextColor(alphaColor)
            }

            // 根据ratio实现颜色过渡
            val blendedColor = blendColor(startColor, endColor, ratio)

            // 设置背景（适用于需要圆角背景的View）
            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The eight values are x/y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners. The left side stays square and the right side is rounded.
                cornerRadii = floatArrayOf(
                    0f,
                    0f,
                    getPx(17).toFloat(),
                    getPx(17).toFloat(),
                    getPx(17).toFloat(),
                    getPx(17).toFloat(),
                    0f,
                    0f
                )
                setColor(blendedColor)
            }
            // A new drawable is built on every frame, so the blended colour always replaces the
            // previous background.
            view.background = background

            // 通知布局更新
            view.requestLayout()
        }
        animator.duration = duration
        return animator
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Exposure is reported on every resume of the host lifecycle, not just on the first
        // appearance.
        sta.reportNormalContentExposure(true)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancelling a running fade-out here also removes the view, through the end listener.
        appearAnimator?.cancel()
        disappearAnimator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as LifecycleOwner).lifecycle.removeObserver(this)
        appearAnimator?.cancel()
        disappearAnimator?.cancel()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Only the inner badge is hidden in landscape. The view stays in its container and is
        // shown again in any other orientation.
        val isLandscape = newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLandscape) {
            viewBinding?.buoyBrand?.visibility = GONE
        } else {
            viewBinding?.buoyBrand?.visibility = VISIBLE
        }
    }
}
