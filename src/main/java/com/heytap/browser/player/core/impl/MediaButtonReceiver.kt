package com.heytap.browser.player.core.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import app.log2.LogHelper

/**
 * Receiver that [AudioPlayManager] registers while it holds audio focus, for
 * [AudioManager.ACTION_AUDIO_BECOMING_NOISY] (headset unplugged, Bluetooth output gone) and
 * [Intent.ACTION_MEDIA_BUTTON]. A change of the audio output is passed on to the listener.
 */
class MediaButtonReceiver : BroadcastReceiver() {

    private var outputChangeListener: AudioPlayManager.AudioOutputChangeListener? = null

    fun setOnAudioOutputChangeListener(listener: AudioPlayManager.AudioOutputChangeListener?) {
        outputChangeListener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action ?: return
        LogHelper.infoWhen(true, "PlayerCore", TAG, "onReceive: $action")
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == action) {
            outputChangeListener?.onOutputChanged()
        }
    }

    companion object {
        private const val TAG = "MediaButtonReceiver"
    }
}
