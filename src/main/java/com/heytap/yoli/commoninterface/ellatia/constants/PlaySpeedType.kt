/*
 * Lists the selectable playback rates, each pairing a speed multiplier with a short title and a
 * longer label.
 */
package com.heytap.yoli.commoninterface.ellatia.constants

enum class PlaySpeedType(val speed: Float, val title: String , val msg: String) {
    /**
     * Unlike the other entries, the normal-rate entry's title is a generic word rather than its
     * number.
     */
    PLAY_SPEED_ONE(1F, "倍速", "1.0 倍速"),
    PLAY_SPEED_ONE_POINT_TWENTY_FIVE(1.25F, "1.25x", "1.25 倍速"),
    PLAY_SPEED_ONE_POINT_FIVE(1.5F, "1.5x", "1.5 倍速"),
    PLAY_SPEED_TWO(2F, "2.0x", "2.0 倍速"),
    PLAY_SPEED_THREE(3F, "3.0x", "3.0 倍速");
}
