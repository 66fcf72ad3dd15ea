/*
 * Shows a small tip chip, made of a text label and a flag image, inside the plugin's container
 * view. The label expands and collapses by animating its width between zero and its measured text
 * width. showWithData picks the text, drawables and animation for each kind of WatchEffect, then
 * stores the effect so later calls and taps can compare against it. A tap on the chip either
 * toggles the label or forwards to the callback, depending on the stored effect. For login and
 * bind-success effects, the chip expands and is locked, collapses after 3 s, then fades its flag
 * color; the fade's end unlocks it and schedules hideIfIdle 3 s later.
 */
package com.heytap.longvideo.detail.player.core.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.TicketStubWatchingTipBinding
import com.heytap.longvideo.detail.viewmodel.TicketStubEffect
import logging.AppLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import plugin.PluginContext

/**
 * The constructor casts pluginContext.activity to FragmentActivity, so any other activity type
 * throws ClassCastException here.
 */
class TicketStubTipsController(pluginContext: PluginContext) {
    companion object {
        private const val LOG_TAG = "TicketStubTipsController"

        /**
         * These durations are in milliseconds: 450 for ordinary expand and collapse, 220 for the
         * delayed collapse, and 180 for the flag color fade.
         */
        const val DEFAULT_DURATION = 450L
        const val HIDE_ANIM_DURATION = 220L
        const val COLOR_ANIM_DURATION = 180L
        /**
         * These are opaque ARGB colors, parsed with Color.parseColor, that the flag's color filter
         * moves between during the fade.
         */
        const val START_COLOR_HEX = "#FF353535"
        const val END_COLOR_HEX = "#FFF67D3B"
    }

    /**
     * onTipsShown fires after a tap toggles first or watching effects, onTipsAction fires for
     * bind-success and has-got effects, and onTipsTap fires for the login effect.
     */
    interface TipsCallback {
        fun onTipsTap()
        fun onTipsAction()
        fun onTipsShown()
    }

    private val viewBinding: TicketStubWatchingTipBinding
    private var isExpanded: Boolean = false
    /**
     * Only animateShow keeps its animator here, and it checks this field to ignore overlapping
     * shows; hide animators are not stored.
     */
    private var widthAnimator: ValueAnimator? = null
    /**
     * This is assigned at the end of showWithData, so isSameEffect calls inside it compare against
     * the previous effect, and stays null until the first call.
     */
    private var currentEffect: TicketStubEffect.WatchEffect? = null
    private val activity: FragmentActivity

    var callback: TipsCallback? = null
    /**
     * While this is true, hideIfIdle leaves the chip visible.
     */
    private var isLockedAfterClick: Boolean = false
    /**
     * This holds the pending delayed collapse from hideByDelay; showWithData cancels it when the
     * effect's class changes.
     */
    private var hideJob: Job? = null

    init {
        activity = pluginContext.activity as FragmentActivity
        // The label counts as expanded from the start, so the first tap on a first or watching
        // effect collapses it.
        isExpanded = true

        val layoutInflater = activity.layoutInflater
        val parentView = pluginContext.getContainerView()

        // Passing true attaches the inflated chip to the container at once.
        viewBinding = TicketStubWatchingTipBinding.inflate(layoutInflater, parentView, true)

        bindClickListener()
    }

    private fun startColorAnim(duration: Long = COLOR_ANIM_DURATION) {
        val startColor = Color.parseColor(START_COLOR_HEX)
        val endColor = Color.parseColor(END_COLOR_HEX)
        // During the fade the flag shows the flag shape; on end, the chip and flag switch to the
        // unselected drawables.
        viewBinding.ivFlagBg.setImageResource(R.drawable.watching_tip_flag_shape)
        val argbEvaluator = ArgbEvaluatorCompat()
        // Image alpha rises from 66 to 255 (about 26% to opaque) while the tint moves from the
        // start to the end color.
        val va = ValueAnimator.ofInt(66, 255).apply {
            this.duration = duration
            addUpdateListener { animation -> applyColorFrame(argbEvaluator, startColor, endColor, animation) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    viewBinding.root.setBackgroundResource(R.drawable.ticket_stub_tips_unselected_shape)
                    viewBinding.ivFlagBg.setImageResource(R.drawable.watching_tip_bg)
                    isLockedAfterClick = false
                    // This job is not stored in hideJob, so after 3000 ms hideIfIdle runs anyway,
                    // and the lock flag alone decides whether the chip hides.
                    activity.lifecycleScope.launch {
                        delay(3000)
                        hideIfIdle()
                    }
                }
            })
        }
        va.start()
    }

    private fun applyColorFrame(
        argbEvaluator: ArgbEvaluatorCompat,
        startColor: Int,
        endColor: Int,
        animation: ValueAnimator,
    ) {
        val ivDrawable = viewBinding.ivFlagBg
        // animatedValue is the Int from the 66..255 range, used directly as the image alpha.
        ivDrawable.setImageAlpha(animation.animatedValue as Int)

        // The tint comes from the linear fraction, not from the alpha value; fraction 0 yields the
        // start color and fraction 1 the end color.
        val color = argbEvaluator.evaluate(animation.animatedFraction, startColor, endColor) as Int

        viewBinding.ivFlagBg.setColorFilter(color)

    }

    /**
     * With a null or unlisted effect, a tap does nothing.
     */
    private fun onRootClick(view: View) {
        val effect = currentEffect
        if (effect is TicketStubEffect.WatchFirstEffect) {
            if (isExpanded) {
                animateHide()
            } else {
                animateShow()
            }
            callback?.onTipsShown()
        } else if (effect is TicketStubEffect.WatchingEffect) {
            if (isExpanded()) {
                animateHide()
            } else {
                animateShow()
            }
            callback?.onTipsShown()
        } else if (effect is TicketStubEffect.WatchBindSuccessEffect) {
            callback?.onTipsAction()
        } else if (effect is TicketStubEffect.WatchLoginEffect) {
            callback?.onTipsTap()
        } else if (effect is TicketStubEffect.WatchHasGotEffect) {
            callback?.onTipsAction()
        }
    }

    private fun isExpanded(): Boolean = isExpanded

    /**
     * This sets the width at once with no animation, and it also updates isExpanded.
     */
    private fun changeExpandStatus(status: Boolean) {
        AppLog.info(LOG_TAG, "changeExpandStatus.status:$status")
        isExpanded = status

        if (!status) {
            val textView = viewBinding.tvTips
            val lp = textView.layoutParams as ConstraintLayout.LayoutParams
            lp.width = 0
            textView.layoutParams = lp

        } else {
            val textView = viewBinding.tvTips
            val lp = textView.layoutParams as ConstraintLayout.LayoutParams
            // When expanded, the width is the measured text plus horizontal padding.
            lp.width = getTextFullWidth()
            textView.layoutParams = lp
        }
    }

    /**
     * This measures the current text with the label's paint, as a single line. For example, text
     * measuring 120.6 px with 8 px padding on each side gives 136.6, truncated to 136; empty text
     * gives just the padding.
     */
    private fun getTextFullWidth(): Int {
        val textContent = viewBinding.tvTips.text ?: ""
        val paint = viewBinding.tvTips.paint
        val paddingStart = viewBinding.tvTips.paddingStart
        val paddingEnd = viewBinding.tvTips.paddingEnd

        val textWidth = paint?.let { it.measureText(textContent.toString()) + paddingStart + paddingEnd } ?: 0f
        AppLog.info(LOG_TAG, "textWidth:$textWidth")
        return textWidth.toInt()
    }

    /**
     * The label first snaps to zero, then the animator's frames drive it from full width back to
     * zero.
     */
    private fun animateHide(duration: Long = DEFAULT_DURATION, onEnd: (() -> Unit)? = null) {
        AppLog.info(LOG_TAG, "hideAnim.expanded:$isExpanded getTextFullWidth:${getTextFullWidth()}")

        changeExpandStatus(false)
        isExpanded = false
        // For example, a full width of 136 over 450 ms steps the width from 136 down to 0, one
        // layout update per frame.
        val va = ValueAnimator.ofInt(getTextFullWidth(), 0).apply {
            this.duration = duration
            addUpdateListener { updateHideWidth(it) }
            addListener(HideEndListener(onEnd))
        }
        va.start()
    }

    private fun updateHideWidth(animation: ValueAnimator) {
        val w = animation.animatedValue as Int
        val textView = viewBinding.tvTips
        val lp = textView.layoutParams as ConstraintLayout.LayoutParams
        lp.width = w
        textView.layoutParams = lp
    }

    private fun animateShow(duration: Long = DEFAULT_DURATION, onEnd: (() -> Unit)? = null) {
        AppLog.info(LOG_TAG, "showAnim.expanded:$isExpanded getTextFullWidth:${getTextFullWidth()}")
        // While a show is running, another call is ignored, including its duration and onEnd.
        if (widthAnimator?.isRunning == true) return

        isExpanded = true
        widthAnimator = ValueAnimator.ofInt(0, getTextFullWidth()).apply {
            this.duration = duration
            addUpdateListener { updateShowWidth(it) }
            addListener(ShowEndListener(onEnd))
        }
        widthAnimator?.start()
    }

    private fun updateShowWidth(animation: ValueAnimator) {
        val w = animation.animatedValue as Int
        val textView = viewBinding.tvTips
        val lp = textView.layoutParams as ConstraintLayout.LayoutParams
        lp.width = w
        textView.layoutParams = lp
    }

    /**
     * Sets the whole chip to GONE, which also hides it from layout, unless the lock is set.
     */
    fun hideIfIdle() {
        if (isLockedAfterClick) return
        viewBinding.root.visibility = View.GONE
    }

    fun showWithData(targetEffect: TicketStubEffect.WatchEffect) {
        viewBinding.root.visibility = View.VISIBLE
        isLockedAfterClick = false
        // A pending delayed collapse survives repeat calls with the same effect class, and is
        // cancelled only when the class changes.
        if (!isSameEffect(targetEffect)) hideJob?.cancel()
        // This removes any tint the color fade left on the flag.
        viewBinding.ivFlagBg.clearColorFilter()

        AppLog.info(LOG_TAG, "showWithData.targetEffect:$targetEffect expanded:$isExpanded")
        // For first and watching effects, the text and selected look are always applied, but the
        // label only expands when the class changes.
        if (targetEffect is TicketStubEffect.WatchFirstEffect) {
            viewBinding.tvTips.text = targetEffect.key
            viewBinding.root.setBackgroundResource(R.drawable.ticket_stub_tips_selected_shape)
            viewBinding.ivFlagBg.setImageResource(R.drawable.watching_tip_select_bg)
            if (!isSameEffect(targetEffect)) {
                animateShow()
            }
        } else if (targetEffect is TicketStubEffect.WatchingEffect) {
            viewBinding.tvTips.text = targetEffect.key
            viewBinding.root.setBackgroundResource(R.drawable.ticket_stub_tips_selected_shape)
            viewBinding.ivFlagBg.setImageResource(R.drawable.watching_tip_select_bg)
            if (!isSameEffect(targetEffect)) {
                animateShow()
            }
        } else if (targetEffect is TicketStubEffect.WatchLoginEffect) {
            viewBinding.tvTips.text = targetEffect.key
            if (!isSameEffect(targetEffect)) {
                viewBinding.root.setBackgroundResource(R.drawable.ticket_stub_tips_selected_shape)
                viewBinding.ivFlagBg.setImageResource(R.drawable.watching_tip_select_bg)
                isLockedAfterClick = true
                animateShow(DEFAULT_DURATION) {
                    hideByDelay()
                }
            }
        } else if (targetEffect is TicketStubEffect.WatchBindSuccessEffect) {
            // For bind-success, even the text is set only on a class change, so a repeat call
            // keeps the old text.
            if (!isSameEffect(targetEffect)) {
                viewBinding.tvTips.text = targetEffect.key
                viewBinding.root.setBackgroundResource(R.drawable.ticket_stub_tips_selected_shape)
                viewBinding.ivFlagBg.setImageResource(R.drawable.watching_tip_select_bg)
                isLockedAfterClick = true
                animateShow(DEFAULT_DURATION) {
                    hideByDelay()
                }
            }
        } else if (targetEffect is TicketStubEffect.WatchHasGotEffect) {
            // Has-got collapses instantly and shows the unselected look, without changing the
            // text.
            changeExpandStatus(false)
            viewBinding.root.setBackgroundResource(R.drawable.ticket_stub_tips_unselected_shape)
            viewBinding.ivFlagBg.setImageResource(R.drawable.watching_tip_bg)
        }

        currentEffect = targetEffect
    }

    private fun bindClickListener() {
        viewBinding.root.setOnClickListener { onRootClick(it) }
    }

    // Collapses the tips after a pause, then plays the color animation.
    private fun hideByDelay() {
        // This runs on the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed before the 3000 ms pass.
        hideJob = activity.lifecycleScope.launch {
            delay(3000)
            // The color fade starts only when this 220 ms collapse ends.
            animateHide(HIDE_ANIM_DURATION) {
                startColorAnim()
            }
        }
    }

    /**
     * This compares only runtime classes, so two WatchingEffect values with different keys count
     * as the same; a null current effect never matches.
     */
    private fun isSameEffect(effect: TicketStubEffect.WatchEffect): Boolean {
        return currentEffect?.javaClass == effect.javaClass
    }

    /**
     * Animator calls onAnimationEnd after a cancel too, so onEnd also runs when the animation is
     * cancelled.
     */
    private class HideEndListener(private val onEnd: (() -> Unit)?) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Like HideEndListener, this runs onEnd on normal completion and after a cancel.
     */
    private class ShowEndListener(private val onEnd: (() -> Unit)?) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
