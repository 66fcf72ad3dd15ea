/*
 * Shows a fast-forward hint in a dialog that takes neither focus nor touches, pinned to the
 * top-start of the player. The hint is either a Lottie animation with a speed label, or a custom
 * text alone. setDialogView inflates the layout and assigns the lateinit views through initView.
 * It then sizes the window to the player width and picks a top offset, so it must run before
 * setTipSpeed.
 */
package com.heytap.mid_kit.common.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.heytap.common.utils.getPx
import com.heytap.mid_kit.common.R
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isInMultiWindow
import app.pref.PrefsHelper

/**
 * mPlayerWd becomes the window width, which window layout params take in pixels.
 */
class FastForwardDialog(context: Context, private val mPlayerWd: Int, themeResId:Int) :
    Dialog(context, themeResId) {

    val mContext: Context = context

    constructor(
        context: Context,
        playerWd: Int
    ) : this(context, playerWd, R.style.FastForwardDialog)

    companion object {
        const val SHORT_DRAMA_TYPE = 3
        const val SHORT_PLAYER_TYPE = 1
        const val Long_PLAYER_TYPE = 2
        const val SHORT_DRAMA_SPEED = 2f
    }

    lateinit var animationView: LottieAnimationView

    lateinit var tipDescription: AppCompatTextView

    lateinit var tipSpeed: AppCompatTextView


    /**
     * With custom text, the animation and speed label are hidden and the description shows that
     * text. Otherwise the animation plays and the description keeps its layout text.
     */
    fun initView(view: View, customText: String) {
        animationView = view.findViewById(R.id.speed_fast_forward)
        tipDescription = view.findViewById(R.id.tv_tip_description)
        tipSpeed = view.findViewById(R.id.tv_tip_speed)
        if (customText.hasText()) {
            animationView.visibility = View.GONE
            tipSpeed.visibility = View.GONE
            tipDescription.text = customText
        } else {
            animationView.playAnimation()
        }
    }

    /**
     * JvmOverloads also generates a Java overload that takes only isFullScreen.
     */
    @JvmOverloads
    fun setDialogView(isFullScreen: Boolean, customText: String = "") {
        val view = if (isFullScreen) {
            LayoutInflater.from(mContext).inflate(R.layout.layout_fast_forward_fullscreen, null)
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.layout_fast_forward_detailpage, null)
        }
        initView(view, customText)
        setContentView(view)
        // These flags keep focus off the dialog and let touches fall through to the player behind
        // it.
        window?.also {
            it.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            it.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            it.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        val dialogWindow = window
        val lp = dialogWindow!!.attributes
        lp.width = mPlayerWd
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With top-start gravity, lp.y is the offset from the top of the screen.
        lp.gravity = Gravity.START or Gravity.TOP
        if (isFullScreen) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            lp.y = 52f.getPx()
        } else {
            //折叠屏多窗口时使用更大的顶部偏移
            if (mContext is Activity && mContext.isInMultiWindow && isFoldDevice()) {
                lp.y = 46f.getPx()
            } else {
                lp.y = 13f.getPx()
            }
        }
        // Reassigning the attributes is what applies the width, gravity and offset to the window.
        window?.attributes = lp
    }


    /**
     * type = 3 tellaTo 短剧
     */
    @SuppressLint("SetTextI18n")
    fun setTipSpeed(type: Int) {
        // Types 1 and 2 read the saved short- or long-video speed; any other value, including 3,
        // uses the fixed 2f, shown as " 2.0x".
        val speed = when (type) {
            SHORT_PLAYER_TYPE -> PrefsHelper.getShortVideoSpeed()
            Long_PLAYER_TYPE -> PrefsHelper.getLongVideoSpeed()
            else -> SHORT_DRAMA_SPEED
        }
        // Throws if setDialogView has not run yet, since tipSpeed is lateinit; with custom text
        // the label is still set but stays hidden.
        tipSpeed.text = " ${speed}x"
    }
}
