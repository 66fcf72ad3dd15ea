/*
 * Single-bit flags (1, 2, 4, 8) that can be OR-ed into one switch mask.
 */
package com.heytap.video.unified.biz.constants

enum class ShowSwitchType(val switchType: Int) {
    SWITCH_SCORE(1),
    SWITCH_PROGRAM_INFO(1 shl 1),
    SWITCH_MARK(1 shl 2),
    SWITCH_DURATION(1 shl 3)
}
