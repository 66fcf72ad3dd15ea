package show

import app.business.tag.TagHolder
import app.log4.YoliLog
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

/**
 * 展示时机检测：播放进度到达某个浮标插入点（插入点起 2 秒内）
 */
class SecondaryShowStrategy(businessTag: String) : TagHolder(businessTag) {
    private fun isReachTime(buoyRollControlInfo: EpisodeBean.BuoyRollControlInfo?, currentPlayTime: Long): Boolean {
        return buoyRollControlInfo?.timing?.any { currentPlayTime in it.time..it.time + 2 } == true
    }

    override fun canPlay(
        videoDetailBean: VideoDetailBean,
        isPreparing: Boolean,
        currentPlayTime: Long,
        log: Boolean
    ): Boolean {
        val reachTime = isReachTime(videoDetailBean.buoyRollControlInfo, currentPlayTime)
        if (log && reachTime) {
            YoliLog.debug("garroTia", "$businessTag has reach time currentPlayTime=${currentPlayTime}")
        }
        return reachTime
    }
}
