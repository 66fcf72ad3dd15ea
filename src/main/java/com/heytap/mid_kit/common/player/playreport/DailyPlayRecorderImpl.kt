/*
 * Adds a watched video to DailyVideoRecordModel once more than 15% of it has played. The final
 * page id picks the record type: one group of ids gives short_video, "2002" gives small_video and
 * "8001" gives h5. doReport reads only the data stored by the last setData call.
 */
package com.heytap.mid_kit.common.player.playreport

import app.log4.YoliLog
import com.heytap.mid_kit.common.player.playreport.dailyrecord.DailyVideoRecordModel

/**
 * 用于上报日常播放打点
 */
class DailyPlayRecorderImpl: PlayRecorderInterface {

    private var innerData: InnerRecordData? = null

    val mDailyVideoRecordModel = DailyVideoRecordModel()

    override fun doReport(p1: String?, p2: String?) {
        val data = innerData ?: return
        val pageId = data.finalPageId
        // Returning early on a missing page id or a nonpositive duration also keeps the divisions
        // below from dividing by zero.
        if (pageId == null || data.duration <= 0) {
            return
        }
        if (pageId == "6001" ||
            pageId == "1000" ||
            pageId == "1001" ||
            pageId == "video"
        ) {
            // Accumulated play time over duration: 20000 of 100000 gives 0.2 and is recorded,
            // while exactly 0.15 is not, because the check is strictly greater.
            val playProgress = data.totalPlayTime.toFloat() / data.duration
            if (playProgress > 0.15f) {
                mDailyVideoRecordModel.updateVideoRecord(data.info?.getId().orEmpty(), "short_video")
            }
        } else if (pageId == "2002") {
            val playProgress = data.totalPlayTime.toFloat() / data.duration
            if (playProgress > 0.15f) {
                mDailyVideoRecordModel.updateVideoRecord(data.info?.getId().orEmpty(), "small_video")
            }
        } else if (pageId == "8001") {
            val playProgress = data.totalPlayTime.toFloat() / data.duration
            if (playProgress > 0.15f) {
                // H5 entries are keyed by play URL rather than id, and a null Playable or value
                // becomes an empty string.
                mDailyVideoRecordModel.updateVideoRecord(data.info?.getPlayUrl().orEmpty(), "h5")
            }
        }
        // This is logged for any page id that passes the guard, whether or not a record was
        // written.
        YoliLog.info("DailyPlayRecorderImpl", "doReport curPosition: ${data.currentPosition}" +
                ", duration: ${data.duration}, totalPlayTime: ${data.totalPlayTime}")
    }

    override fun setData(info: InnerRecordData?) {
        innerData = info
    }
}
