/*
 * A popup bubble with an arrow, an optional image, text, a close icon and an action button, placed
 * below an anchor and aligned to the root view's right edge. showAt measures the content, records
 * the anchor and root rectangles, moves the arrow under the anchor and sets the scale pivot so the
 * 300 ms grow-and-fade-in starts at the arrow. Dismissal is either immediate, reporting whether
 * the close icon caused it, or a 300 ms shrink-and-fade. The exiting flag in the companion is
 * shared by all instances.
 */
package com.heytap.longvideo.home.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.load.DecodeFormat
import com.garberex.appcompat.animation.COUIMoveEaseInterpolator
import com.garberex.appcompat.poplist.COUIPopupWindow
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.getDp
import com.heytap.common.utils.setHorizontalPadding
import com.heytap.common.utils.setMarginRight
import com.heytap.yoli.component.extendskt.hasText
import com.support.appcompat.R

class CustomBubble : COUIPopupWindow {

    /**
     * Both rectangles hold global visible bounds captured in captureAnchorRect and reused by
     * alignArrow, updatePivot and showAt.
     */
    private val anchorRect = Rect()
    private val rootRect = Rect()
    private var xOffset: Int = 0
    private var yOffset: Int = 0

    /**
     * Fraction of the bubble width used as the horizontal scale pivot; it defaults to the center
     * and keeps its last value when updatePivot finds no valid pivot.
     */
    private var pivotX: Float = 0.5f
    private var pivotY: Float = 0f

    private var indicatorView: View? = null
    private var imageView: DrawableView? = null
    private var textView: TextView? = null
    private var closeView: View? = null
    private var actionView: View? = null

    private var clickDismiss: Boolean = false


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {

        // Inflated without a parent; the real popup size is set later by measurePopupWindow.
        val bubbleView = LayoutInflater.from(context).inflate(R.layout.home_layout_sign_in_popup_window, null)
        contentView = bubbleView

        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT

        indicatorView = contentView.findViewById(R.id.indicator)
        imageView = contentView.findViewById(R.id.freeTrialImageView)
        textView = contentView.findViewById(R.id.freeTrialTextView)
        closeView = contentView.findViewById(R.id.leftIcon)
        actionView = contentView.findViewById(R.id.actionBtn)

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        closeView?.setOnClickListener(this::onCloseClicked)
        actionView?.setOnClickListener(this::onActionClicked)
    }

    private fun onCloseClicked(view: View) {
        // The flag is true only for the length of this dismissAnimated(false) call and is reset afterwards.
        clickDismiss = true
        // Called non-animated so the onDismiss call inside dismissAnimated still sees clickDismiss
        // as true.
        dismissAnimated(false)
        clickDismiss = false
    }

    private fun onActionClicked(view: View) {
        listener?.onActionClick(view)
    }

    private fun animateEnter() {
        val enterAnim = ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY)
        val enterAnimAlpha = AlphaAnimation(0f, 1f)
        val set = AnimationSet(true).apply {
            interpolator = COUIMoveEaseInterpolator()
            duration = 300
            addAnimation(enterAnim)
            addAnimation(enterAnimAlpha)
        }
        contentView.startAnimation(set)
    }

    private fun animateExit() {
        // Because exiting is shared, while any bubble is exiting another bubble's animated
        // dismissal returns without dismissing.
        if (exiting) return
        val exitAnim = ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY)
        val exitAlphaAnim = AlphaAnimation(1f, 0f)
        val set = AnimationSet(true).apply {
            duration = 300
            interpolator = COUIMoveEaseInterpolator()
            addAnimation(exitAlphaAnim)
            addAnimation(exitAnim)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    exiting = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Only the popup is closed here; listener.onDismiss is called only from the
                    // non-animated branch of dismissAnimated.
                    dismiss()
                    exiting = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        contentView.startAnimation(set)
    }

    private fun captureAnchorRect(view: View) {
        view.getGlobalVisibleRect(anchorRect)
        view.rootView.getGlobalVisibleRect(rootRect)
    }

    private fun alignArrow(view: View) {
        val indicatorWidth = indicatorView?.measuredWidth ?: 0
        // Centers the arrow under the anchor. For example, an anchor right edge at 1000, a root
        // right edge at 1080, an anchor 100 wide, an arrow 20 wide and xOffset 0 give margin 40
        // and a right margin of 120 from the bubble's right edge.
        val margin = (view.width - indicatorWidth) / 2
        val rightOffset = rootRect.right - anchorRect.right + margin + xOffset
        indicatorView?.setMarginRight(rightOffset)
    }

    private fun updatePivot() {
        val anchorCenterX = anchorRect.centerX()
        // Anchor center relative to the bubble's left edge. For example, root width 1080, bubble
        // width 400 and xOffset 0 put the left edge at 680; an anchor center at 950 gives 270, so
        // pivotX is 0.675.
        val pivot = anchorCenterX - (rootRect.width() - width + xOffset)
        if (pivot in 1..width) pivotX = pivot.toFloat() / width
    }

    private fun measurePopupWindow() {
        // Zero specs are UNSPECIFIED, so the content and the arrow take their natural size.
        contentView.measure(0, 0)
        width = contentView.measuredWidth
        height = contentView.measuredHeight
    }

    fun dismissAnimated(animated: Boolean = true) {
        // A hidden bubble is ignored, so neither the exit animation nor onDismiss runs.
        if (!isShowing) return
        if (animated) {
            animateExit()
        } else {
            super.dismiss()
            listener?.onDismiss(clickDismiss)
        }
    }

    fun bindContent(text: String, imgUrl: String) {
        textView?.text = text
        imageView?.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888)
        imageView?.setImageUrl(imgUrl)
        // The image's visibility and the action button's padding (54 dp with an image, 12 dp
        // without) follow the same hasText test.
        imageView?.isVisible = imgUrl.hasText()
        actionView?.setHorizontalPadding(if (imgUrl.hasText()) 54.getDp() else 12.getDp(), 4.getDp())
    }

    fun showAt(anchor: View, xOffset: Int = 0, yOffset: Int = 0) {
        this.xOffset = xOffset
        this.yOffset = yOffset
        // Order matters: alignArrow and updatePivot need the measured width and the captured
        // rectangles.
        measurePopupWindow()
        captureAnchorRect(anchor)
        alignArrow(anchor)
        updatePivot()
        animateEnter()
        // The bubble's right edge sits at the root's right edge plus xOffset, and its top sits at
        // the anchor's bottom plus yOffset.
        val x = rootRect.right - width + this.xOffset
        val y = anchorRect.bottom + this.yOffset
        showAtLocation(anchor.rootView, Gravity.NO_GRAVITY, x, y)
        listener?.onShow()
    }

    interface BubbleCallback {
        fun onShow()
        fun onDismiss(clickDismiss: Boolean = false)
        fun onActionClick(view: View)
    }

    var listener: BubbleCallback? = null

    companion object {
        /**
         * One flag for every bubble; setExiting lets outside code clear it.
         */
        private var exiting: Boolean = false

        fun isExiting(): Boolean {
            return exiting
        }

        fun setExiting(value: Boolean) {
            exiting = value
        }
    }
}
