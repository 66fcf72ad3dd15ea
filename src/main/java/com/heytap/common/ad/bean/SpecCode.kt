/*
 * Ad layout specs, each tied to a fixed integer code, with codes jumping from 8 to 15.
 */
package com.heytap.common.ad.bean

enum class SpecCode(val code: Int) {
    LARGE_IMAGE(1),
    SMALL_IMAGE(2),
    TOPIC_IMAGE(3),
    VIDEO_LARGE(4),
    APP_SMALL_ICON(5),
    LARGEST_IMAGE(6),
    TOPIC(7),
    PATCH_AD(8),
    VIDEO_SMALL(15),
    LARGE_VERTICAL_IMAGE(16)
}
