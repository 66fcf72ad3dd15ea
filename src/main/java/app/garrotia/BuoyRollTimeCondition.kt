/*
 * Decides whether a buoy roll may play by checking the current playback time against the video's
 * scheduled timings, and logs a debug line on a miss when asked.
 */
package app.garrotia

import app.business.tag.TagHolder
import app.log4.YoliLog
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

class BuoyRollTimeCondition(businessTag: String) : TagHolder(businessTag) {
    private fun isInTime(buoyRollControlInfo: EpisodeBean.BuoyRollControlInfo?, currentPlayTime: Long): Boolean {
        // True when any timing opens a window of 10 before its time: with time 100, play times 90
        // to 99 match and 100 does not; null info or null timing give false through the == true
        // check.
        return buoyRollControlInfo?.timing?.any { it.time - 10 <= currentPlayTime && currentPlayTime < it.time } == true
    }

    override fun canPlay(
        videoDetailBean: VideoDetailBean,
        isPreparing: Boolean,
        currentPlayTime: Long,
        log: Boolean
    ): Boolean {
        val reachTime = isInTime(videoDetailBean.buoyRollControlInfo, currentPlayTime)
        if (log && !reachTime) {
            YoliLog.debug("garroTia", "$businessTag not has reach time currentPlayTime=${currentPlayTime}")
        }
        return reachTime
    }
}
