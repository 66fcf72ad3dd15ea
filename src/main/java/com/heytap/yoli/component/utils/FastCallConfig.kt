/*
 * Per-caller throttle state: the last accepted call time and the minimum gap in milliseconds.
 */
package com.heytap.yoli.component.utils

class FastCallConfig(
    var lastCallTime: Long = -1,
    val intervalMs: Long = 1500,
)
