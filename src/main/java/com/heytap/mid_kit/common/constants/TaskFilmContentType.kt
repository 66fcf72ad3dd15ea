/*
 * Enum pairing film content kinds with integer codes, where EMPTY uses -1.
 */
package com.heytap.mid_kit.common.constants

enum class TaskFilmContentType(val type: Int) {
    EMPTY(-1),
    LONG_VIDEO_TYPE(1)
}
