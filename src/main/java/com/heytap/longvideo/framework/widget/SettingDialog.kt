package com.heytap.longvideo.framework.widget

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.SeekBar
import com.heytap.longvideo.framework.R
import com.heytap.longvideo.framework.utils.PreferenceHelper
import com.heytap.yoli.component.utils.volume.SystemVolumeManager
import com.heytap.yoli.component.view.BaseDialogFragment
import com.oplus.video.utils.WindowBrightnessUtils

/**
 * Settings panel of the film player: volume (type 1) and brightness (type 2) sliders and the
 * "fill the screen" switch, whose state is the "video_full_screen_tail" preference. Slider moves
 * and scrubbing go to the [SettingDialogListener]; the host pushes outside changes back through
 * [updateProgress] and [updateVideoFullscreenUi].
 */
class SettingDialog : BaseDialogFragment() {

    interface SettingDialogListener {
        /** A user move of slider [type] (1 volume, 2 brightness) to [progress]. */
        fun changeProgress(type: Int, progress: Int)

        /** Brightness scrubbing starts ([b] true) or ends (false) at [progress]. */
        fun isBrightnessScrub(b: Boolean, progress: Int)

        /** Volume scrubbing starts ([b] true) or ends (false) at [progress]. */
        fun isVolumeScrub(b: Boolean, progress: Int)

        /** The fill-the-screen switch was toggled; the preference already holds the new state. */
        fun onVideoFillScreenModeChanged()
    }

    private var listener: SettingDialogListener? = null
    private var volumeSeekBar: SeekBar? = null
    private var brightnessSeekBar: SeekBar? = null
    private var fillScreenSwitch: CompoundButton? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.FilmDialogStyleFullScreen)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.film_core_setting_dialog, container, false)
        volumeSeekBar = rootView.findViewById(R.id.setting_volume_seekbar)
        brightnessSeekBar = rootView.findViewById(R.id.setting_brightness_seekbar)
        fillScreenSwitch = rootView.findViewById(R.id.video_fill_screen_switch)
        initView()
        bindListeners()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val wlp = window.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = dialogHeight
        wlp.gravity = Gravity.RIGHT or Gravity.TOP
        window.attributes = wlp
    }

    override fun onResume() {
        super.onResume()
        // Volume and brightness may have changed while the dialog was hidden.
        volumeSeekBar?.progress = SystemVolumeManager.getCurrentVolume()
        brightnessSeekBar?.progress = WindowBrightnessUtils.getWindowBrightness(activity?.window)
    }

    private fun initView() {
        // setMax runs before setProgress so the volume is not clamped to the old max.
        volumeSeekBar?.max = SystemVolumeManager.getMaxVolume()
        volumeSeekBar?.progress = SystemVolumeManager.getCurrentVolume()
        brightnessSeekBar?.max = WindowBrightnessUtils.MAX_BRIGHTNESS
        brightnessSeekBar?.progress = WindowBrightnessUtils.getWindowBrightness(activity?.window)
        fillScreenSwitch?.isChecked = PreferenceHelper.getInstance().getBoolean(KEY_FILL_SCREEN, false)
    }

    private fun bindListeners() {
        volumeSeekBar?.setOnSeekBarChangeListener(SliderListener(TYPE_VOLUME))
        brightnessSeekBar?.setOnSeekBarChangeListener(SliderListener(TYPE_BRIGHTNESS))
        fillScreenSwitch?.setOnClickListener {
            val checked = fillScreenSwitch?.isChecked == true
            PreferenceHelper.getInstance().putBoolean(KEY_FILL_SCREEN, checked)
            listener?.onVideoFillScreenModeChanged()
        }
    }

    /** Moves slider [type] (1 volume, 2 brightness) to [progress]; dropped before the view exists. */
    fun updateProgress(type: Int, progress: Int) {
        when (type) {
            TYPE_VOLUME -> volumeSeekBar?.progress = progress
            TYPE_BRIGHTNESS -> brightnessSeekBar?.progress = progress
        }
    }

    /** Shows the fill-the-screen switch as [fillScreen] without telling the listener. */
    fun updateVideoFullscreenUi(fillScreen: Boolean) {
        fillScreenSwitch?.isChecked = fillScreen
    }

    private inner class SliderListener(private val type: Int) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags are forwarded, so progress set in code does not feed back.
            if (fromUser) {
                listener?.changeProgress(type, progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            if (type == TYPE_VOLUME) listener?.isVolumeScrub(true, seekBar.progress)
            else listener?.isBrightnessScrub(true, seekBar.progress)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (type == TYPE_VOLUME) listener?.isVolumeScrub(false, seekBar.progress)
            else listener?.isBrightnessScrub(false, seekBar.progress)
        }
    }

    companion object {
        const val TYPE_VOLUME = 1
        const val TYPE_BRIGHTNESS = 2
        private const val KEY_FILL_SCREEN = "video_full_screen_tail"

        @JvmStatic
        fun newInstance(dialogHeight: Int, listener: SettingDialogListener): SettingDialog {
            return SettingDialog().apply {
                this.dialogHeight = dialogHeight
                this.listener = listener
                arguments = Bundle()
            }
        }
    }
}
