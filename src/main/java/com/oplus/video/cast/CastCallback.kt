/*
 * Default no-op callbacks that report a cast device connecting or disconnecting.
 */
package com.oplus.video.cast

interface CastCallback {

    fun onDisconnected(device: Any?) = Unit

    fun onConnected(device: Any?) = Unit

}
