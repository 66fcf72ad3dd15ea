/*
 * Turns focus changes into comment-duration events through one DurationRecord shared by every
 * caller in the process.
 */
package com.heytap.longvideo.detail.comment.stat

import com.heytap.unified_stat_impl.DurationRecord

object FocusDurationReporter {
    private val durationRecord: DurationRecord = DurationRecord()

    fun reportFocusDuration(params:  Map<String, String>, focus: Boolean) {
        durationRecord.onFocus(focus)
        val duration = durationRecord.duration
        (if (!focus && duration != 0L) duration else null)?.let {
            FilmCommentEventReporter.reportCommentDuration(params, it.toString())
        }
    }
}
