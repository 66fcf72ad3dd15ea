/*
 * Fans system volume changes out to registered listeners. On first use, the object registers one
 * observer with SystemVolumeManager, which drops repeated values and passes each new volume to
 * every listener in registration order.
 */
package com.heytap.yoli.tellaTo.utils

import com.heytap.yoli.component.utils.volume.SystemVolumeManager

object VolumeChangeDispatcher {
    private val listeners = mutableListOf<VolumeListener>()

    interface VolumeListener {
        fun onVolumeChanged(volume: Int)
    }

    init {
        SystemVolumeManager.registerObserver(VolumeChangeCallback { volume ->
            listeners.forEach { it.onVolumeChanged(volume) }
        })
    }

    fun addListener(iVolumeChangeListener: VolumeListener) {
        // Registering the same listener twice has no extra effect.
        if (!listeners.contains(iVolumeChangeListener)) {
            listeners.add(iVolumeChangeListener)
        }
    }

    fun removeListener(iVolumeChangeListener: VolumeListener) {
        listeners.remove(iVolumeChangeListener)
    }

    class VolumeChangeCallback(
        onVolumeChange: (volume: Int) -> Unit
    ) : SystemVolumeManager.VolumeObserver() {
        val volumeChangeAction = onVolumeChange
        private var lastVolume = -1

        override fun onVolumeChange(stream: Int, volume: Int, flag: Boolean) {
            // lastVolume starts at -1, so the first report always passes. Reports of 5, 5 and 7
            // deliver only 5 and then 7.
            if (lastVolume == volume) return
            lastVolume = volume
            volumeChangeAction(volume)
        }
    }
}
