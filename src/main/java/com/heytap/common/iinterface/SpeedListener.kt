package com.heytap.common.iinterface

/**
 * Told on every sampling tick of the network speed detector: the measured speed (KB/s) and the
 * limit currently applied (bytes/s, 0 or less when unlimited).
 */
interface SpeedListener {

    fun upSpeedCallback(upSpeed: Double, upLimit: Long)

    fun downSpeedCallback(downSpeed: Double, downLimit: Long)
}
