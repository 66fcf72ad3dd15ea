package com.oplus.video.cast

import android.net.Uri
import androidx.activity.ComponentActivity

/**
 * Base of the cast back ends (DlnaHelper, SysHeyCastHelper). It maps the [CastPlayer] calls onto
 * the short hooks the back ends override: [a] plays a local video, [b] takes the listener, [c]
 * attaches to an activity (with the cast system as request code). The playback controls do
 * nothing here and report no progress, nothing playing and no device; a back end overrides what
 * it supports.
 */
abstract class BaseCastPlayer : CastPlayer {

    private var listener: CastListener? = null

    /** Plays the local video at [uri] from [startPosition] ms; false when it cannot. */
    open fun a(uri: Uri, startPosition: Int): Boolean = false

    open fun b(castListener: CastListener) {
        listener = castListener
    }

    open fun c(activity: ComponentActivity, requestCode: Int) {
    }

    override fun attach(activity: ComponentActivity, castSystem: Int) {
        c(activity, castSystem)
    }

    override fun playLocalVideo(uri: Uri, mseconds: Int): Boolean = a(uri, mseconds)

    override fun setCastListener(listener: CastListener) {
        b(listener)
    }

    override fun release() {
        onDestroy()
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun stop() {
    }

    override fun seekTo(msec: Int) {
    }

    override fun setVolume(volume: Int) {
    }

    override val currentProgress: Long
        get() = 0L

    override val duration: Long
        get() = 0L

    override val isPlaying: Boolean
        get() = false

    override val isConnected: Boolean
        get() = false

    override fun onDestroy() {
        listener = null
    }

    override fun onStop() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }
}
