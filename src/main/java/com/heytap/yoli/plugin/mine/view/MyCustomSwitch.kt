/*
 * A two-state toggle built from a track image and a thumb image inflated into this layout. A click
 * only flips the internal leftValue state and reports openSwitch or closeSwitch to the listener.
 * It does not move the thumb itself, so the owner answers by calling openState or closeState for
 * an instant change, or openSwitchAnimator or closeSwitchAnimatou for a 200 ms slide.
 * setOnClickSwitch must be called before the first click, because the listener is lateinit.
 */
package com.heytap.yoli.plugin.mine.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.heytap.yoli.plugin.mine.R

class MyCustomSwitch(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs), View.OnClickListener {
    private val rightMax: Int
    private var ivTrack: ImageView
    private var ivThumb: ImageView
    /**
     * 0 means off and rightMax means on; onClick reads it to decide which callback to send, and
     * only onClick, openState and closeState change it.
     */
    private var leftValue = 0
    private lateinit var listener: OnClickSwitchListener
    private var lastClickTime: Long = 0

    init {
        // Both bitmaps are decoded only to read their widths for rightMax, e.g. a 100 px track and
        // a 40 px thumb give 60.
        val mBitmapTrackLight = BitmapFactory.decodeResource(resources, R.drawable.plugin_setting_custom_switch_off)
        val mBitmapTrackShade = BitmapFactory.decodeResource(resources, R.drawable.plugin_setting_custom_switch_thumb)

        val view = LayoutInflater.from(context).inflate(R.layout.plugin_setting_custom_switch_layout, this, true)
        ivTrack = view.findViewById(R.id.iv_track)
        ivThumb = view.findViewById(R.id.iv_thumb)

        // Distance the thumb travels: track width minus thumb width
        rightMax = mBitmapTrackLight.width - mBitmapTrackShade.width
        setOnClickListener(this)
    }

    /**
     * Accepts a click only if more than 500 ms have passed since the last accepted one, and
     * dropped clicks do not move lastClickTime. E.g. after a click accepted at 1000 ms, a click at
     * 1500 is dropped (500 is not greater than 500) and one at 1600 is accepted.
     */
    private fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        return if (time - lastClickTime > 500) {
            lastClickTime = time
            false
        } else {
            true
        }
    }

    fun closeState() {
        leftValue = 0
        ivThumb.translationX = 0f
        ivThumb.setPadding(leftValue, 0, 0, 0)
        ivTrack.setImageResource(R.drawable.plugin_setting_custom_switch_off)
    }

    /**
     * 关闭动画
     */
    fun closeSwitchAnimatou() {
        // Clears any on-state padding so the slide, which starts at rightMax, does not add to it
        // and starts where the thumb already sits.
        ivThumb.setPadding(0, 0, 0, 0)
        // The track turns to the off image only when the slide ends, and leftValue is not changed
        // here.
        val animator = ObjectAnimator.ofFloat(ivThumb, "translationX", rightMax.toFloat(), 0f)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ivTrack.setImageResource(R.drawable.plugin_setting_custom_switch_off)
            }
        })
        animator.duration = 200
        animator.start()
    }

    /**
     * The static on position uses left padding; translationX left by an animation is cleared so it
     * does not add on top of it.
     */
    fun openState() {
        leftValue = rightMax
        ivThumb.translationX = 0f
        ivThumb.setPadding(leftValue, 0, 0, 0)
        ivTrack.setImageResource(R.drawable.plugin_setting_custom_switch_on)
    }

    /**
     * 打开动画
     */
    fun openSwitchAnimator() {
        ivThumb.setPadding(0, 0, 0, 0)
        // The slide ends at rightMax, the same spot that openState reaches through padding.
        val animator = ObjectAnimator.ofFloat(ivThumb, "translationX", 0f, rightMax.toFloat())
        animator.duration = 200
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ivTrack.setImageResource(R.drawable.plugin_setting_custom_switch_on)
            }
        })
        animator.start()
    }

    fun setOnClickSwitch(listener: OnClickSwitchListener) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        if (isFastDoubleClick()) return
        // State flips before the listener is told, so a callback that reads the switch sees the
        // new value.
        if (leftValue == 0) {
            leftValue = rightMax
            listener.openSwitch()
        } else {
            leftValue = 0
            listener.closeSwitch()
        }
    }

    interface OnClickSwitchListener {
        fun openSwitch()
        fun closeSwitch()
    }
}
