/*
 * Holds the log group, the event type, the stage labels and the format strings that the play
 * timing records use.
 */
package com.heytap.player.playmonitor

object PlayMonitorConstants {
    const val EVENT_GROUP = "PLAY_SPEED"
    const val EVENT_TYPE = "RECORD_TIME"
    /**
     * Each format takes a label and then a value, for example Prepare_Play_start_timestamp:
     * followed by the time in milliseconds.
     */
    const val START_TIMESTAMP_FORMAT = "%s_start_timestamp:%s"
    const val PREPARE_PLAY_LABEL = "Prepare_Play"
    const val RENDER_FRAME_LABEL = "Render_Frame"
    const val DESCRIPTION_FORMAT = "%s_description:%s"
    const val DURATION_FORMAT = "%s_duration:%s"
    const val END_TIMESTAMP_FORMAT = "%s_end_timestamp:%s"
}
