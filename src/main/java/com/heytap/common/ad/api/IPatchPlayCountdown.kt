package com.heytap.common.ad.api

import kotlin.jvm.JvmDefault

interface IPatchPlayCountdown {

    /**
     * Both countdown hooks do nothing by default.
     */
    @JvmDefault
    fun pauseCountDown() {
    }

    @JvmDefault
    fun continueCountDown() {
    }

    fun getCurrentTime(): Long
}
