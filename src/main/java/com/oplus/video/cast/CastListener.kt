/*
 * Callbacks for a cast session's connection changes, playback events, position and errors.
 */
package com.oplus.video.cast

interface CastListener {

    fun onDeviceConnected(device: Any?)

    fun onStart()

    fun onPositionUpdate(duration: Long, position: Long)

    fun onError(errorCode: Int)

    fun onPause()

    fun onCompletion()

    fun onDeviceDisconnected(device: Any?)

}
