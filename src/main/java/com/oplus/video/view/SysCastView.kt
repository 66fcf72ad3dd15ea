package com.oplus.video.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.cast4.CastSessionInfo
import com.android.dlna.service.sdk.DeviceInfo
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.oplus.sysvideoplayer.R
import com.oplus.sysvideoplayer.databinding.SysCastViewBinding
import com.oplus.video.cast.CastManager
import com.oplus.video.cast.HeyCastDeviceListActivity

/**
 * The local player's cast overlay: while the video plays on a cast device it shows that device's
 * name, the remote playback state, and a button that opens the device list to switch device.
 * CastManager hands it the cast session's events (positions already in ms) and the seek bar's
 * scrubs. It stays hidden until a device connects and hides again when the device disconnects.
 */
class SysCastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SysCastViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** Duration and position of the remote playback in ms, as last reported or scrubbed to. */
    var duration: Long = 0L
        private set
    var position: Long = 0L
        private set

    /** True between a scrub's start and stop; device position reports do not move it meanwhile. */
    private var scrubbing = false

    init {
        visibility = GONE
        binding.switchCastDeviceBtn.setOnClickListener {
            context.startActivity(Intent(context, HeyCastDeviceListActivity::class.java))
        }
    }

    fun onConnect(device: Any?) {
        val name = when (device) {
            is CastSessionInfo -> device.deviceName
            is DeviceInfo -> device.deviceName
            else -> null
        }
        binding.castTitle.text = name ?: ""
        binding.castSubtitle.setText(R.string.hey_cast_connected)
        visibility = VISIBLE
    }

    fun onDisconnect(device: Any?) {
        visibility = GONE
        duration = 0L
        position = 0L
        scrubbing = false
    }

    fun onStart() {
        binding.castSubtitle.setText(R.string.sys_cast_state_playing)
    }

    fun onPause() {
        binding.castSubtitle.setText(R.string.sys_cast_state_paused)
    }

    fun onCompletion() {
        binding.castSubtitle.setText(R.string.sys_cast_state_completed)
    }

    fun onError(errorCode: Int) {
        binding.castSubtitle.setText(R.string.sys_cast_state_error)
    }

    fun onPositionUpdate(duration: Long, position: Long) {
        this.duration = duration
        if (!scrubbing) {
            this.position = position
        }
    }

    fun onScrubStart(timeBar: TimeSeekBar?, position: Long) {
        scrubbing = true
    }

    fun onScrubMove(timeBar: TimeSeekBar?, position: Long, fromUser: Boolean) {
        this.position = position
    }

    /** A finished scrub seeks the cast device; the device takes whole seconds, as in playLocalVideo. */
    fun onScrubStop(timeBar: TimeSeekBar?, position: Long, canceled: Boolean) {
        scrubbing = false
        if (!canceled) {
            this.position = position
            CastManager.castHelper?.seekTo((position / 1000).toInt())
        }
    }
}
