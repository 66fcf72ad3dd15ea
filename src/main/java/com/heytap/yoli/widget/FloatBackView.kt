/*
 * A draggable floating "back" button that the user can slide vertically and tap. A touch drags it
 * within screen bounds that are worked out on each measure pass, and a release reports its final y
 * to a registered callback. The button shows either an app icon or, if none is set, a fallback
 * text label.
 */
package com.heytap.yoli.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.heytap.common.utils.ConvertUtils
import com.heytap.yoli.component.utils.ActivityUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.widget.databinding.YoliWidgetFloatBackViewBinding

/**
 * The view inflates its own binding layout into itself, so it needs no child views from XML.
 */
class FloatBackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    private val tag = "FloatBackView"
    private var touchDownY = 0f
    private var layoutUpdateCallback: ((Float) -> Unit)? = null
    private var touchDownRawY = 0f
    private val binding = YoliWidgetFloatBackViewBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    private var topLimit = 0
    private var bottomLimit = 0

    /**
     * Fixed height in px of the button, used to keep its bottom edge above bottomLimit while
     * dragging.
     */
    private val viewHeight = ConvertUtils.dp2px(55f)

    fun refreshIcons(dark: Boolean) {
        val ivFloatBg: ImageView = binding.floatBg
        ivFloatBg.setImageDrawable(ResourceUtils.getDrawableById(R.drawable.yoli_widget_icon_back_bg))

        val ivArrow: ImageView = binding.ivArrow
        ivArrow.setImageDrawable(ResourceUtils.getDrawableById(R.drawable.yoli_widget_icon_back_arrow))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Limits are refreshed on every measure pass. The top limit allows the button to reach
        // 11dp into the status bar area.
        topLimit = ActivityUtils.getStatusBarHeight(context) - ConvertUtils.dp2px(11f)
        // Under gesture navigation only a 16dp margin is reserved at the bottom; otherwise the
        // full navigation bar height is.
        bottomLimit = ActivityUtils.getAppScreenHeight(context as? Activity) -
                if (ActivityUtils.isGestureNavigation(context)) ConvertUtils.dp2px(16f)
                else ActivityUtils.getNavigationBarHeight(context)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) return false
        // A null event throws here instead of being ignored.
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = event.y
                touchDownRawY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // Offset of the finger from its down position inside the view, added to the
                // current y to get the target position.
                val deltaY = event.y - touchDownY
                var newY = y + deltaY
                // Clamps the target to the top and bottom limits. For example, with bottomLimit
                // 2000 and viewHeight 165, a target of 1900 becomes 1835.
                if (newY < topLimit) newY = topLimit.toFloat()
                translationY = if (newY + viewHeight > bottomLimit) {
                    (bottomLimit - viewHeight).toFloat()
                } else {
                    newY
                }
            }

            MotionEvent.ACTION_UP -> {
                isPressed = false
                // barely moved: treat the gesture as a click
                if (Math.abs(event.rawY - touchDownRawY) < 10f)
                    performClick()
                // Runs on every release, taps included, so the callback always receives the latest
                // position.
                layoutUpdateCallback?.invoke(y)
            }

            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
            }
        }
        return true
    }

    /**
     * A null drawable hides the icon and shows the text label instead.
     */
    fun setIcon(drawable: Drawable?) {
        binding.ivAppAppIcon.setImageDrawable(drawable)
        if (drawable != null) {
            binding.ivAppAppIcon.visibility = View.VISIBLE
            binding.tvBack.visibility = View.GONE
        } else {
            binding.ivAppAppIcon.visibility = View.GONE
            binding.tvBack.visibility = View.VISIBLE
        }
    }

    fun setLayoutUpdateCallback(callback: (Float) -> Unit) {
        layoutUpdateCallback = callback
    }
}
