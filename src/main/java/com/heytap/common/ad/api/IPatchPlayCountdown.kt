/*
 * Countdown control for patch ads: pause and continue default to no-ops, and only getCurrentTime
 * must be implemented.
 */
package com.heytap.common.ad.api


interface IPatchPlayCountdown {

    fun pauseCountDown() {
    }

    fun continueCountDown() {
    }

    fun getCurrentTime(): Long
}
