/*
 * Contract for a cast player that attaches to an activity, plays a local video URI from a start
 * offset, and controls playback. It reports progress, duration and connection state, and follows
 * the host's lifecycle calls.
 */
package com.oplus.video.cast

import android.net.Uri
import androidx.activity.ComponentActivity

interface CastPlayer {

    fun attach(activity: ComponentActivity, castSystem: Int)

    fun release()

    fun playLocalVideo(uri: Uri, mseconds: Int): Boolean

    fun setCastListener(listener: CastListener)

    fun pause()

    fun resume()

    fun stop()

    fun seekTo(msec: Int)

    fun setVolume(volume: Int)

    val currentProgress: Long

    val duration: Long

    val isPlaying: Boolean

    val isConnected: Boolean

    fun onDestroy()

    fun onStop()

    fun onResume()

    fun onPause()

}
