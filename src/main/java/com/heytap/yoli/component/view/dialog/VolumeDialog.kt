/*
 * Shows a volume indicator as an overlay that never takes focus or touches. setDialogView inflates
 * the layout, keeps the bar and icon, and sizes and places the window by orientation, responsive
 * size class and the stored mode. setVolume then moves the bar and picks one of three icons.
 * setMode must precede setDialogView to affect the portrait margin. setVolume needs setDialogView
 * first, because it dereferences the icon with !!.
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
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.garberex.component.responsiveui.unit.Dp
import com.garberex.component.responsiveui.window.WindowTotalSizeClass
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.common.utils.px

class VolumeDialog : Dialog {
    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_ALTERNATE = 1

        /**
         * Bar maximum. setVolume switches icons at 128, so the middle icon covers about the lower
         * half of this range.
         */
        private const val MAX_VOLUME = 256
    }

    private var context: Context? = null
        set(value) {
            field = value
        }

    private var dialogLayout: RelativeLayout? = null

    private var volumeBar: ProgressBar? = null

    private var iconView: ImageView? = null

    /**
     * Consulted only in the portrait branch of setDialogView.
     */
    private var mode: Int = MODE_DEFAULT

    private val Context.screenSize
        get() = ResponsiveUIConfig.newInstance(this).uiScreenSize

    /**
     * Invokes the block with the size class from the current screen size in dp. It does not run at
     * all when no context is stored or the size value is null.
     */
    private fun withScreenSize(function: WindowTotalSizeClass.() -> Unit) {
        context?.let { context ->
            context.screenSize.value?.let { value ->
                WindowTotalSizeClass.fromWidthAndHeight(
                    Dp(value.widthDp),
                    Dp(value.heightDp)
                ).let { sizeClass ->
                    function(sizeClass)
                }
            }
        }
    }

    /**
     * This constructor uses the default dialog theme.
     */
    constructor(context: Context) : super(context, 0) {
        this.context = context
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.context = context
    }

    fun setDialogView(width: Int, height: Int, immersive: Boolean) {
        val mView = LayoutInflater.from(context).inflate(R.layout.st_volume_dialog, null)
        dialogLayout = mView.findViewById(R.id.layout_volume_dialog_view)
        iconView = mView.findViewById(R.id.volume_icon_image_view)
        volumeBar = mView.findViewById(R.id.volume_progress_bar)
        volumeBar?.max = MAX_VOLUME
        setContentView(mView)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The caller's width and height, set on the attributes below, replace this WRAP_CONTENT
        // once they are written back at the end.
        window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val layoutParams = window!!.attributes
        layoutParams.width = width
        layoutParams.height = height
        if (context!!.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The cast needs the view with this id to sit in a RelativeLayout.
            val p = dialogLayout?.layoutParams as RelativeLayout.LayoutParams
            // Gives 52.px even when withScreenSize skips its block. When the size is known,
            // MediumLandScape keeps 52.px and any other class switches to 76.px.
            p.setMargins(0, 52.px, 0, 0)
            withScreenSize {
                if (this == WindowTotalSizeClass.MediumLandScape) {
                    p.setMargins(0, 52.px, 0, 0)
                } else {
                    p.setMargins(0, 76.px, 0, 0)
                }
            }
            window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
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
                // Compact with MODE_DEFAULT gives 9.px, while any other class, or MODE_ALTERNATE,
                // gives 76.px.
                val margins = if (mode == MODE_DEFAULT) {
                    if (this == WindowTotalSizeClass.Compact) 9.px else 76.px
                } else 76.px
                p.setMargins(0, margins, 0, 0)
            }
            // Masking with 0x3ff keeps only the low ten bits, clearing the layout-fullscreen flag
            // set in landscape.
            window!!.decorView.systemUiVisibility = window!!.decorView.systemUiVisibility and 0x3ff//清除status全屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode = LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            }
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        }
        // Writing the attributes back applies the size, gravity and cutout mode chosen above.
        window!!.attributes = layoutParams
    }

    fun setVolume(volume: Int) {
        volumeBar?.progress = volume
        // Zero or negative selects the mute icon, 1 to 128 the middle icon, and anything above, up
        // to the bar maximum of 256, the full icon. For example, 0 shows mute, 100 middle and 200
        // full.
        if (volume <= 0) {
            iconView!!.setImageResource(R.drawable.sound_volume_mute_new)
        } else if (volume in 1..128) {
            iconView!!.setImageResource(R.drawable.sound_volume_middle_new)
        } else {
            iconView!!.setImageResource(R.drawable.sound_volume_full_new)
        }
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }
}
