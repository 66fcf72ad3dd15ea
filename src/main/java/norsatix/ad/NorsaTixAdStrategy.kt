package norsatix.ad

import app.log4.YoliLog
import ad.filter.AdFilterChain
import com.heytap.longvideo.advertisement.norsatixAd.NorsaTixAdPool
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import video.tag.AbstractBussinessTag

class NorsaTixAdStrategy(bussinessTag: String) : AbstractBussinessTag(bussinessTag) {
    override fun checkVideoDetail(
        videoDetailBean: VideoDetailBean,
        startTime: Long,
        currentPlayTime: Long,
        outLog: Boolean
    ): Boolean {
        val hasData = NorsaTixAdPool.hasCachedAd(outLog)
        if (outLog && !hasData) {
            YoliLog.debug(AdFilterChain.tag,"$bussinessTag not has data ad currentPlayTime=$currentPlayTime")
        }
        return hasData
    }
}
