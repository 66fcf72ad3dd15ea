/*
 * Shows a brightness indicator as an overlay dialog that never takes focus or touches.
 * setDialogView inflates the layout, keeps the bar and icon, and sizes and places the window by
 * orientation, the responsive size class and the stored mode. After that, setBrightness moves the
 * bar within 0..255 and turns the icon. setMode has to come before setDialogView, because the mode
 * is read only while the margins are set there.
 */
package com.heytap.yoli.component.view.dialog

import com.heytap.yoli.component.R
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.garberex.component.responsiveui.unit.Dp
import com.garberex.component.responsiveui.window.WindowTotalSizeClass
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.common.utils.px

class BrightnessDialog : Dialog {

    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_ALTERNATE = 1
        /**
         * Upper bound of the bar, so a brightness of 255 fills it completely.
         */
        private const val MAX_PROGRESS = 255
    }

    private var context: Context? = null
        set(value) {
            field = value
        }

    private var dialogLayout: RelativeLayout? = null

    private var progressBar: ProgressBar? = null

    private var iconView: ImageView? = null

    /**
     * Read only in the portrait branch of setDialogView, where MODE_DEFAULT allows the smaller top
     * margin on compact screens.
     */
    private var mode = MODE_DEFAULT

    private val Context.screenSize
        get() = ResponsiveUIConfig.newInstance(this).uiScreenSize

    /**
     * Runs the block with the size class built from the current screen size in dp. When no context
     * is stored or the size value is null, the block is skipped and the inflated layout keeps its
     * own margins.
     */
    private fun withScreenSize(function: WindowTotalSizeClass.() -> Unit) {
        context?.let { context ->
            context.screenSize.value?.let {
                val sizeClass = WindowTotalSizeClass.fromWidthAndHeight(
                    Dp(it.widthDp),
                    Dp(it.heightDp)
                )
                function(sizeClass)
            }
        }
    }

    /**
     * This constructor stores the context too, so withScreenSize applies margins and
     * setDialogView can read the orientation.
     */
    constructor(context: Context) : super(context, 0) {
        this.context = context
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.context = context
    }

    /**
     * Does nothing before setDialogView has found the views. The icon turns by the brightness
     * value in degrees, so 90 gives a quarter turn and 255 turns it 255 degrees.
     */
    fun setBrightness(brightness: Int) {
        progressBar?.progress = brightness
        iconView?.rotation = brightness.toFloat()
    }

    fun setDialogView(width: Int, height: Int, immersive: Boolean) {
        val mView = LayoutInflater.from(context).inflate(R.layout.st_brightness_dialog, null)
        dialogLayout = mView.findViewById(R.id.layout_dialog_view)
        progressBar = mView.findViewById(R.id.brightness_progress_bar)
        iconView = mView.findViewById(R.id.brightness_icon_image_view)
        progressBar?.max = MAX_PROGRESS
        setContentView(mView)
        // Together these flags keep the dialog from taking focus or touches, so input reaches the
        // window behind it while the indicator shows.
        window!!.addFlags(FLAG_NOT_FOCUSABLE)
        window!!.addFlags(FLAG_NOT_TOUCH_MODAL)
        window!!.addFlags(FLAG_NOT_TOUCHABLE)
        window!!.addFlags(FLAG_FULLSCREEN)
        window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The caller's width and height replace the WRAP_CONTENT set just before, once the
        // attributes are written back at the end.
        val layoutParams = window!!.attributes
        layoutParams.width = width
        layoutParams.height = height
        if (context!!.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The cast needs the view with this id to sit in a RelativeLayout. In landscape,
            // MediumLandScape gets a top margin of 52.px and any other size class gets 76.px.
            val p = dialogLayout?.layoutParams as RelativeLayout.LayoutParams
            withScreenSize {
                if (this == WindowTotalSizeClass.MediumLandScape) {
                    p.setMargins(0, 52.px, 0, 0)
                } else {
                    p.setMargins(0, 76.px, 0, 0)
                }
            }
            window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On P and later the landscape window may extend into the short-edge cutout, and
                // the portrait branch resets this to the default.
                layoutParams.layoutInDisplayCutoutMode = LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // 全面屏，竖直方向，上边居中
            if (immersive) {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            } else {
                // 非全面屏
                layoutParams.gravity = Gravity.START or Gravity.TOP
            }
        } else {
            val p = dialogLayout?.layoutParams as RelativeLayout.LayoutParams
            withScreenSize {
                // MODE_DEFAULT on a Compact screen gives 9.px. MODE_DEFAULT on any larger class,
                // or MODE_ALTERNATE on any class, gives 76.px.
                val margins = if (mode == MODE_DEFAULT) {
                    if (this == WindowTotalSizeClass.Compact) 9.px else 76.px
                } else 76.px
                p.setMargins(0, margins, 0, 0)
            }
            // Masking with 0x3ff keeps only the low ten bits, which clears the layout-fullscreen
            // flag that the landscape branch sets.
            window!!.decorView.systemUiVisibility = window!!.decorView.systemUiVisibility and 0x3ff//清除status全屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode = LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            }
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        }
        // Writing the attributes back applies the size, gravity and cutout mode edited above.
        window!!.attributes = layoutParams
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }
}
