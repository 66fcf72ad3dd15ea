/*
 * Shows a non-interactive overlay with a looping fast-forward animation and a speed label on top
 * of the player. configureWindow must run first: it inflates either the fullscreen or the
 * detail-page layout, binds the views through initViews, and sets window flags so the overlay
 * never takes focus or touches. It then positions the window from the current orientation and
 * applies the attributes. setSpeedText reads the lateinit label, so it only works after
 * configureWindow (or initViews) has bound it.
 */
package com.oplus.video.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.heytap.common.utils.px
import com.heytap.yoli.component.utils.ComponentUtils
import com.oplus.sysvideoplayer.R
import com.oplus.sysvideoplayer.databinding.SysFastforwardViewDetailpageBinding
import com.oplus.sysvideoplayer.databinding.SysFastforwardViewFullscreenBinding

class SysFastForwardDialog(private val mContext: Context, theme: Int) : Dialog(mContext, theme) {

    lateinit var animationView: LottieAnimationView
    lateinit var tipDescription: AppCompatTextView
    lateinit var tipSpeed: AppCompatTextView
    lateinit var mFastForwardRl: RelativeLayout

    /**
     * Both layouts must contain all four ids, because each lookup fills a lateinit field. The
     * animation starts here, as soon as the views are bound and before the dialog is shown.
     */
    fun initViews(view: View) {
        mFastForwardRl = view.findViewById(R.id.layout_fast_forward)
        animationView = view.findViewById(R.id.speed_fast_forward)
        tipDescription = view.findViewById(R.id.tv_tip_description)
        tipSpeed = view.findViewById(R.id.tv_tip_speed)
        animationView.playAnimation()
    }

    @Suppress("DEPRECATION")
    fun configureWindow(width: Int, height: Int, fullscreen: Boolean) {
        val view: View = if (fullscreen) {
            SysFastforwardViewFullscreenBinding.inflate(LayoutInflater.from(mContext)).root
        } else {
            SysFastforwardViewDetailpageBinding.inflate(LayoutInflater.from(mContext)).root
        }
        initViews(view)
        setContentView(view)
        // NOT_FOCUSABLE, NOT_TOUCH_MODAL and NOT_TOUCHABLE together pass input to the window
        // behind, so gestures on the player keep working while the overlay is visible.
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // setLayout has just written WRAP_CONTENT into these attributes. The caller's width and
        // height replace it here, and nothing takes effect until the object is assigned back at
        // the end.
        val wlp = window?.attributes
        wlp?.width = width
        wlp?.height = height
        // In landscape the top margin is 84f.px instead of 76f.px. The content is laid out under
        // the status bar and may extend into a short-edge cutout. The fullscreen variant is
        // centred horizontally, while the detail-page variant sits at the top start corner.
        if (mContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val layoutParams = mFastForwardRl.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0,
                84f.px, 0, 0)
            val decorView = window?.decorView
            decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            if (ComponentUtils.supportsDisplayCutout()&& wlp != null) {
                wlp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            if (fullscreen) {
                wlp!!.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            } else {
                wlp!!.gravity = Gravity.START or Gravity.TOP
            }
        } else {
            // Portrait always centres the overlay horizontally at the top, whichever layout was
            // chosen, and uses the default cutout mode.
            val layoutParams = mFastForwardRl.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0,
                76f.px, 0, 0)
            val decorView = window?.decorView
            // Keeps only the low ten flag bits, which drops SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView?.systemUiVisibility = window!!.decorView.systemUiVisibility and 0x3ff
            if (ComponentUtils.supportsDisplayCutout()&& wlp != null) {
                wlp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            }
            wlp!!.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        }
        // Assigning the attributes back to the window is what applies the new size, gravity and
        // cutout mode.
        window?.attributes = wlp
    }

    @SuppressLint("SetTextI18n")
    fun setSpeedText(speed: Float) {
        // The Float is formatted with toString, so 2f gives " 2.0x" and 1.5f gives " 1.5x", each
        // with a leading space.
        tipSpeed.text = " $speed" + "x"
    }

}
