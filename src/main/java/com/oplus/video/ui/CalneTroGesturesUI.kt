/*
 * Turns swipe gestures on the player into window brightness, media volume, a seek target and a 3x
 * fast forward, each shown in its own dialog. Callers first take a baseline with
 * saveInitialBrightness, saveInitialVolume or resetSeek. They then pass finger positions to the
 * adjust methods, which scale the travel, clamp the result, apply it and update the dialog. Each
 * dialog is built on its first show and set back to null on dismiss, so the next gesture builds a
 * new one. The seek dialog posts true on the "mask" bus channel while it shows and false when it
 * is dismissed.
 */
package com.oplus.video.ui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.widget.FrameLayout
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.getPx
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.volume.SystemVolumeManager
import com.heytap.yoli.component.view.dialog.BrightnessDialog
import com.heytap.yoli.component.view.dialog.VideoProcessDialog
import com.heytap.yoli.component.view.dialog.VolumeDialog
import com.oplus.tbl.exoplayer2.util.Util
import com.oplus.video.utils.WindowBrightnessUtils
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

class CalneTroGesturesUI(context: Context) : FrameLayout(context) {
    private var fastForwardDialog: SysFastForwardDialog? = null
    private var processDialog: VideoProcessDialog? = null
    private var brightnessDialog: BrightnessDialog? = null
    private var volumeDialog: VolumeDialog? = null

    /** Resolved from the Activity — used to read/write window brightness. */
    private val window = (context as Activity).getWindow()

    /**
     * Portrait uses the height and landscape uses the width, so both hold the screen's long side.
     * They are read on each use.
     */
    private val landscapeSize get() = ScreenUtils3.getAppScreenWidth(context as? Activity)
    private val portraitSize get() = ScreenUtils3.getAppScreenHeight(context as? Activity)

    /**
     * Baselines from the save methods: each adjust call adds its delta to these, not to the last
     * applied value, so dragging back to the start restores the baseline.
     */
    private var initialBrightness = 0
    private var initialVolume = 0

    private var seekStartPosition = 0L
    /**
     * Last clamped seek target shown in the dialog, readable by callers but set only here.
     */
    var seekPosition = 0L
        private set
    private var scrollAccumulator = 0

    /**
     * Shared buffer that timeFormatter writes into; Util.getStringForTime clears and reuses it on
     * every call, so nothing new is allocated.
     */
    private val progressBuilder = StringBuilder()
    private val timeFormatter = Formatter(progressBuilder, Locale.getDefault())

    /**
     * Converts the travel from startAngle to angleDelta into units of range, where half the
     * screen's long side covers the full range. For example, range 255 with 100 px of travel on a
     * 2000 px side gives 255*100*2/2000 = 25 after truncation. Returns null while the screen size
     * reads 0, and callers then skip the update.
     */
    private fun scaledDelta(angleDelta: Float, startAngle: Float, range: Int): Int? {
        val screenSize =
            (if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) portraitSize else landscapeSize)
                .takeIf { it != 0 } ?: return null
        return (range * (angleDelta - startAngle) * 2 / screenSize).toInt()
    }

    fun dismissBrightnessDialog() {
        brightnessDialog?.run {
            dismiss()
            brightnessDialog = null
        }
    }

    fun dismissAll() {
        dismissVolumeDialog()
        dismissProcessDialog()
        dismissBrightnessDialog()
        dismissFastForwardDialog()
    }

    fun dismissFastForwardDialog() {
        fastForwardDialog?.run {
            dismiss()
            fastForwardDialog = null
        }
    }

    fun dismissProcessDialog() {
        processDialog?.run {
            dismiss()
            processDialog = null
            // Matches the true that is posted when the seek dialog first shows.
            LiveDataBus.get().with("mask").postValue(false)
        }
    }

    fun dismissVolumeDialog() {
        volumeDialog?.run {
            dismiss()
            volumeDialog = null
        }
    }

    /**
     * The player speed is set to 3 only when the dialog goes from hidden to showing, so repeated
     * calls while it is visible change nothing.
     */
    fun showFastForward(angle: Float, landscape: Boolean) {
        if (null == fastForwardDialog) {
            fastForwardDialog = SysFastForwardDialog(context, 2131953869).apply {
                configureWindow(width, height, landscape)
                setSpeedText(3f)
            }
        }
        fastForwardDialog?.run {
            if (!isShowing) {
                show()
                // 开启倍速
                PlayControlPanel.getCurrentPanel().getPlayer().setPlaySpeedFor("bus_local_video_detail", 3f)
                return
            }
        }
    }

    fun adjustBrightness(angle: Float, startAngle: Float, landscape: Boolean) {
        val delta = scaledDelta(angle, startAngle, MAX_BRIGHTNESS) ?: return
        val w = window ?: return
        // For example, a baseline of 200 plus a delta of 80 gives 280, which is clamped to 255.
        val newBrightness = (initialBrightness + delta).let {
            when {
                it > MAX_BRIGHTNESS -> MAX_BRIGHTNESS
                it < 0 -> 0
                else -> it
            }
        }
        WindowBrightnessUtils.setWindowBrightness(w, newBrightness)
        showBrightness(newBrightness, landscape)
    }

    fun showBrightness(brightness: Int, landscape: Boolean) {
        // The landscape flag takes effect only when the dialog is built; an existing dialog keeps
        // its first layout until it is dismissed.
        if (null == brightnessDialog) {
            brightnessDialog = BrightnessDialog(context, 2131953791).apply {
                setMode(1)
                setDialogView(width, height, landscape)
            }
        }
        brightnessDialog?.run {
            if (!isShowing) {
                show()
            }
            setBrightness(brightness)
        }
    }

    fun adjustSeek(portrait: Boolean, angle: Float, duration: Long) {
        // Each event's scroll is truncated to Int before it is summed, so fractions of a pixel are
        // lost per event.
        scrollAccumulator += angle.toInt()
        val seekOffset = toSeekMillis(scrollAccumulator)
        var target = seekStartPosition + seekOffset
        if (target < 0) target = 0
        // The target is clamped to 0..duration; for example, a start of 10000 ms with a -30000 ms
        // offset becomes 0.
        showSeekProgress(portrait, if (target > duration) duration else target, duration)
    }

    fun showSeekProgress(portrait: Boolean, target: Long, duration: Long) {
        if (null == processDialog) {
            processDialog = VideoProcessDialog(context, 2131953866).apply {
                setDuration(duration)
                setDialogView(width, height, portrait)
            }
        }
        processDialog?.run {
            this@CalneTroGesturesUI.seekPosition = target
            if (!isShowing) {
                show()
                LiveDataBus.get().with("mask").postValue(true)
            }
            setProgress(target.toInt())
            setMessage(Util.getStringForTime(progressBuilder, timeFormatter, target))
        }
    }

    fun adjustVolume(angle: Float, startAngle: Float, portrait: Boolean) {
        val manager = SystemVolumeManager
        val maxVolume = manager.getMaxVolume()
        val delta = scaledDelta(angle, startAngle, maxVolume) ?: return
        val target = (initialVolume + delta).let {
            when {
                it > maxVolume -> maxVolume
                it < 0 -> 0
                else -> it
            }
        }
        manager.setVolume(target, 0)
        // The dialog gets the volume rescaled to 0..255; for example, step 5 of a 15-step stream
        // shows as 5*255/15 = 85.
        showVolume(target * MAX_VOLUME / maxVolume, portrait)
    }

    fun showVolume(volume: Int, portrait: Boolean) {
        if (null == volumeDialog) {
            volumeDialog = VolumeDialog(context, 2131953791).apply {
                setMode(1)
                setDialogView(width, height, portrait)
            }
        }
        volumeDialog?.run {
            if (!isShowing) {
                show()
            }
            setVolume(volume)
        }
    }

    /**
     * Call this at the start of each seek gesture with the current position; otherwise adjustSeek
     * keeps adding to the previous gesture's scroll.
     */
    fun resetSeek(current: Long) {
        scrollAccumulator = 0
        seekStartPosition = current
    }

    /**
     * FULL_SCROLL_PX of accumulated scroll maps to 60 seconds, and the product is computed in
     * Long. If it were 1080, a 540 px scroll would give 540*60000/1080 = 30000 ms.
     */
    private fun toSeekMillis(pixelDelta: Int): Long =
        pixelDelta * FULL_SCROLL_MILLIS / FULL_SCROLL_PX

    fun saveInitialBrightness() {
        initialBrightness = WindowBrightnessUtils.getWindowBrightness(window)
    }

    fun saveInitialVolume() {
        initialVolume = SystemVolumeManager.getCurrentVolume()
    }

    companion object {
        private const val MAX_VOLUME = 255
        private const val MAX_BRIGHTNESS = 255
        private val FULL_SCROLL_MILLIS = TimeUnit.SECONDS.toMillis(60)
        private val FULL_SCROLL_PX = getPx(360f).toLong()
    }
}
