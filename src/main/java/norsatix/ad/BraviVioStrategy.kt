package norsatix.ad

import app.log4.YoliLog
import ad.filter.AdFilterChain
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import video.tag.AbstractBussinessTag

class BraviVioStrategy(bussinessTag: String) : AbstractBussinessTag(bussinessTag) {

    private fun checkBraviVioTiming(
        info: EpisodeBean.BraviVioControlInfo?,
        position: Long,
        isOutLog: Boolean
    ): Boolean {
        if (info == null || info.timing == null) return false
        for (item in info.timing) {
            val time = item.time
            if (position in time..time + 2) {
                if (!item.hasPlay) {
                    item.hasPlay = true
                    return true
                } else {
                    YoliLog.debug(AdFilterChain.tag, "hasPlayed")
                    break
                }
            }
        }
        return false
    }

    override fun checkVideoDetail(
        videoDetailBean: VideoDetailBean,
        startTime: Long,
        currentPlayTime: Long,
        outLog: Boolean
    ): Boolean {
        val isReachTime = checkBraviVioTiming(
            videoDetailBean.braviVioControlInfo,
            currentPlayTime,
            outLog
        )
        if (outLog && isReachTime) {
            YoliLog.debug(AdFilterChain.tag, "$bussinessTag has reach time currentPlayTime=$currentPlayTime")
        }
        return isReachTime
    }
}
