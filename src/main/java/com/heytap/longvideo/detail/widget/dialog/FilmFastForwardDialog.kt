/*
 * Shows a tooltip window during fast forward, holding a Lottie animation and the playback speed.
 * showLayout must run before updateSpeedText, because showLayout inflates the full-screen or
 * detail-page layout and initializes the lateinit views; otherwise updateSpeedText throws
 * UninitializedPropertyAccessException. Window flags make the tooltip unfocusable and let touches
 * pass through it. It is pinned top-start with the width given to the constructor and a vertical
 * offset that depends on mode and device.
 */
package com.heytap.longvideo.detail.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import app.pref.PrefsHelper
import com.airbnb.lottie.LottieAnimationView
import com.heytap.common.utils.getPx
import com.heytap.longvideo.detail.R
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isInMultiWindow

class FilmFastForwardDialog : Dialog {

    val hostContext: Context
    /**
     * Window width in pixels, applied in showLayout; the height always wraps its content.
     */
    private val fastForwardWidth: Int

    lateinit var animationView: LottieAnimationView
    lateinit var tipDescription: AppCompatTextView
    lateinit var tipSpeed: AppCompatTextView

    /**
     * JvmOverloads gives Java callers the same optional theme argument.
     */
    @JvmOverloads
    constructor(context: Context, fastForwardWidth: Int, themeResId: Int = R.style.FastForwardTooltipAlertPopupDialog) : super(context, themeResId) {
        hostContext = context
        this.fastForwardWidth = fastForwardWidth
    }

    fun bindViews(view: View) {
        animationView = view.findViewById(R.id.speed_fast_forward)
        tipDescription = view.findViewById(R.id.tv_tip_description)
        tipSpeed = view.findViewById(R.id.tv_tip_speed)

        // The animation starts as soon as the views are found, before the content view is set.
        animationView.playAnimation()
    }


    fun showLayout(isFullScreen: Boolean) {
        // Each call inflates a fresh layout and rebinds the lateinit views, so switching between
        // full screen and the detail page is just another call.
        val contentView = if (isFullScreen) {
            LayoutInflater.from(hostContext).inflate(R.layout.layout_film_fast_forward_view_fullscreen, null)
        } else {
            LayoutInflater.from(hostContext).inflate(R.layout.layout_film_fast_forward_view_detailpage, null)
        }

        bindViews(contentView)
        setContentView(contentView)
        val dialogWindow = window
        if (dialogWindow != null) {
            // Together these flags keep the tooltip from taking focus or any touch, so input
            // reaches the player behind it.
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }

        window!!.attributes.apply {
            width = fastForwardWidth
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // TOP or START makes y an offset from the top edge; x keeps its default.
            gravity = Gravity.TOP or Gravity.START

            // Full screen uses 36dp on a fold device and 52dp otherwise; on the detail page, only
            // a fold device in multi-window with an Activity host gets 46dp, and every other case
            // gets 13dp.
            if (isFullScreen) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                y = if (isFoldDevice()) {
                    getPx(36f)
                } else {
                    getPx(52f)
                }
            } else {
                if (hostContext is Activity && hostContext.isInMultiWindow()) {
                    if (isFoldDevice()) {
                        y = getPx(46f)
                    } else {
                        y = getPx(13f)
                    }
                } else {
                    y = getPx(13f)
                }
            }
        }.also {
            // Reassigning the attributes makes the window apply the new width, gravity and offset.
            window?.attributes = it
        }
    }


    @SuppressLint("SetTextI18n")
    fun updateSpeedText() {
        // Reads the current speed from PrefsHelper on each call; for example, a speed printing as
        // 2.0 shows " 2.0x", where the leading space separates it from the description text.
        val speed = PrefsHelper.getLongVideoSpeed()
        tipSpeed.text = " " + speed.toString() + "x"
    }
}
