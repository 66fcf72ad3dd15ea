/*
 * Turns drag distances on the player into system volume, window brightness and a seek position,
 * showing a floating dialog for each. A gesture starts with initVolume, initBrightness or
 * startSeek to capture a baseline, and each scroll call then measures its offset from that
 * baseline against the screen size or view width. Dialogs are created lazily and sized only when
 * created. The dismiss methods drop them, so the next gesture builds fresh dialogs with the view's
 * current size.
 */
package com.heytap.longvideo.framework.utils

import android.app.Activity
import android.content.Context
import android.view.Window
import android.widget.FrameLayout
import com.heytap.longvideo.framework.R
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.volume.SystemVolumeManager
import com.heytap.yoli.component.view.dialog.BrightnessDialog
import com.heytap.yoli.component.view.dialog.VideoProcessDialog
import com.heytap.yoli.component.view.dialog.VolumeDialog
import app.log4.YoliLog
import com.heytap.longvideo.framework.utils.BrightnessUtils.setWindowBrightness
import com.heytap.longvideo.framework.utils.BrightnessUtils.getWindowBrightness

/**
 * Description:交互UI
 *
 */
class VideoGesturesUI(context: Context) :
    FrameLayout(context) {
    /**
     * Each dialog is built on first use, and set to null on dismiss so the next one picks up the
     * current view size and isFacade.
     */
    private var processDialog: VideoProcessDialog? = null
    private var brightnessDialog: BrightnessDialog? = null
    private var volumeDialog: VolumeDialog? = null
    private val portraitScreenSize: Int
    private val landscapeScreenSize: Int
    /**
     * Kept at 16 times the system volume scale, so finer drag steps can be tracked than whole
     * volume steps.
     */
    private var startVolume = 0
    private var startBrightness = 0
    private val window: Window
    private var seekOffset = 0
    private var seekBasePosition: Long = 0
    /**
     * The last position shown by the seek dialog, readable from outside once the drag ends.
     */
    var seekPosition = 0L
        private set

    /**
     * The context must be an Activity; the cast for the window throws otherwise. The screen sizes
     * are read once here and not updated later.
     */
    init {
        portraitScreenSize = ScreenUtils3.getAppScreenHeight(context as? Activity)
        landscapeScreenSize = ScreenUtils3.getAppScreenWidth(context as? Activity)
        window = (context as Activity).window
    }

    private fun showBrightnessDialog(brightness: Int, isFacade: Boolean) {
        var dialog = brightnessDialog
        if (dialog == null) {
            dialog = BrightnessDialog(context, R.style.DialogTransparency)
            brightnessDialog = dialog
            // Size and isFacade are applied only at creation; later calls just update the value.
            brightnessDialog?.setDialogView(width, height, isFacade)
        }
        brightnessDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
            it.setBrightness(brightness)
        }
    }

    private fun showVolumeDialog(volume: Int, isFacade: Boolean) {
        var dialog = volumeDialog
        if (dialog == null) {
            dialog = VolumeDialog(context, R.style.DialogTransparency)
            volumeDialog = dialog
            volumeDialog?.setDialogView(width, height, isFacade)
        }
        volumeDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
            it.setVolume(volume)
        }
    }

    fun dismissBrightnessDialog() {
        brightnessDialog?.let {
            it.dismiss()
            brightnessDialog = null
        }
    }

    fun dismissAll() {
        dismissVolumeDialog()
        dismissProcessDialog()
        dismissBrightnessDialog()
    }

    fun dismissProcessDialog() {
        processDialog?.let {
            it.dismiss()
            processDialog = null
        }
    }

    fun dismissVolumeDialog() {
        volumeDialog?.let {
            it.dismiss()
            volumeDialog = null
        }
    }

    /**
     * @param oldY OnTouch时的初始y坐标
     * @param newY 滑动时的y坐标
     * @param isFacade 是否正常显示
     */
    fun onVolumeScroll(oldY: Float, newY: Float, isFacade: Boolean) {
        val offset: Float = (newY - oldY)
        val screenSize: Int =
            if (HoverModeHelper.getHoverModeManager(context) != null) {
                if (HoverModeHelper.isLandscape(
                        HoverModeHelper.getHoverModeManager(context)
                    )
                )
                    landscapeScreenSize else portraitScreenSize
            } else {
                // Without a hover mode manager the size is 0, and the check below then skips the
                // whole gesture.
                0
            }
        var realVolume = SystemVolumeManager.getMaxVolume()
        if (screenSize != 0) {
            // The offset is negated so an upward drag raises the volume; a full-height drag
            // changes the 16x value by 512. Example: a 2000 px screen, volume 5 (startVolume 80)
            // and a 500 px upward drag give 80 + 128 = 208, and 208 / 16 = 13.
            val volume = startVolume + -offset * 2 * GESTURE_SCALE / screenSize
            var iVolume = Math.round(volume / 16)
            // Values inside the range are used as they are, values at or below 0 become 0, and
            // values at or above the maximum leave the maximum in place.
            if (iVolume > 0 && iVolume < realVolume) {
                realVolume = iVolume
            } else if (iVolume <= 0) {
                realVolume = 0
            }
            YoliLog.info(TAG, "setVideoVolume realVolume = $realVolume")
            SystemVolumeManager.setVolume(realVolume, 0)
            // The dialog is given the unreduced 16x value, 208 in the example above, not the
            // system step.
            iVolume = Math.round(volume)
            showVolumeDialog(iVolume, isFacade)
        }
    }

    /**
     * @param oldY OnTouch时的初始y坐标
     * @param newY 滑动时的y坐标
     */
    fun onBrightnessScroll(oldY: Float, newY: Float, isFacade: Boolean) {
        val offset = newY - oldY
        val screenSize: Int =
            if (HoverModeHelper.getHoverModeManager(context) != null) {
                if (HoverModeHelper.isLandscape(
                        HoverModeHelper.getHoverModeManager(context)
                    )
                )
                    landscapeScreenSize else portraitScreenSize
            } else {
                0
            }
        if (screenSize != 0) {
            // Scaled so a drag over half the screen covers the full 0 to 255 range. Example: a 400
            // px upward drag on a 2000 px screen gives 255 * 800 / 2000 = 102.
            val index = (MAX_BRIGHTNESS * -offset * 2 / screenSize).toInt()
            // The window brightness is clamped to 0..255; with a start of 100 and an index of 102
            // it is set to 202.
            if (startBrightness + index >= MAX_BRIGHTNESS) {
                setWindowBrightness(window, MAX_BRIGHTNESS)
            } else if (startBrightness + index <= 0) {
                setWindowBrightness(window, 0)
            } else {
                val curBrightness = startBrightness + index
                setWindowBrightness(window, curBrightness)
            }
            // The dialog gets the same sum computed without the clamp, so a start of 200 and an
            // index of 102 show 302 while the window is set to 255.
            val brightness = (-offset * 2 * MAX_BRIGHTNESS / screenSize + startBrightness * MAX_BRIGHTNESS / MAX_BRIGHTNESS).toInt()
            showBrightnessDialog(brightness, isFacade)
        }
    }

    /**
     * @param isFacade 是否正常显示
     * @param xScroll  x轴方向的滑动距离
     * @param max      一定一个 value 作为最大值，相对于 maxProcess 而言
     */
    fun onSeekScroll(isFacade: Boolean, xScroll: Float, max: Long) {
        // xScroll is added each call, so it is treated as the delta since the previous event, and
        // the total is measured from the startSeek position.
        seekOffset += xScroll.toInt()
        // 根据seekOffset 对应出实际的现在播到哪里了
        var intCurProcess =
            (seekBasePosition + seekOffset / (width.toFloat() * 2) * max).toLong()
        if (intCurProcess < 0) {
            intCurProcess = 0
        }
        if (intCurProcess > max) {
            intCurProcess = max
        }
        showProcessDialog(isFacade, intCurProcess, max)
    }

    fun showProcessDialog(isFacade: Boolean, curProcess: Long, maxProcess: Long) {
        var dialog = processDialog
        if (dialog == null) {
            dialog = VideoProcessDialog(context, R.style.DialogTransparency)
            processDialog = dialog
            // The duration is fixed at creation, so a different maxProcess on a later call does
            // not reach an existing dialog.
            processDialog?.setDuration(maxProcess)
            processDialog?.setDialogView(width, height, isFacade)
        }
        processDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
            // Recorded before the dialog is updated, so seekPosition always matches the last value
            // shown.
            seekPosition = curProcess
            it.setProgress(curProcess.toInt())
            // 时间转换
            it.setMessage(DateFormatUtils.formatDuration(curProcess))
        }
    }

    /**
     * 开始滑动
     */
    fun startSeek(process: Long) {
        // Must be called at the start of each horizontal drag; otherwise the offset keeps
        // accumulating from the previous gesture.
        seekOffset = 0
        seekBasePosition = process
    }

    /**
     * 初始手机亮度
     */
    fun initBrightness() {
        startBrightness = getWindowBrightness(window)
    }

    /**
     * 初始手机音量
     */
    fun initVolume() {
        // Stored at 16x scale to match the arithmetic in onVolumeScroll.
        startVolume = SystemVolumeManager.getCurrentVolume() * 16
    }

    companion object {
        const val TAG = "VideoGesturesUI"
        private const val MAX_BRIGHTNESS = 255
        private const val GESTURE_SCALE = 256
    }
}
