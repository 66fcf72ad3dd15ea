/*
 * States a countdown timer can be in: active, idle or paused.
 */
package com.heytap.yoli.component.utils

enum class TimeCountDownStatus {
    STATE_ACTIVE,
    STATE_IDLE,
    STATE_PAUSE
}
