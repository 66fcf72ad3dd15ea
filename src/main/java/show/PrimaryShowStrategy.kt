package show

import app.business.tag.TagHolder
import app.log4.YoliLog
import com.heytap.longvideo.advertisement.garroTia.BuoyVideoAdPool
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

/**
 * 展示前检测：浮标广告池中有未过期的广告
 */
class PrimaryShowStrategy(businessTag: String) : TagHolder(businessTag) {
    override fun canPlay(
        videoDetailBean: VideoDetailBean,
        isPreparing: Boolean,
        currentPlayTime: Long,
        log: Boolean
    ): Boolean {
        val hasGarroTia = BuoyVideoAdPool.hasGarroTia(log)
        if (log && !hasGarroTia) {
            YoliLog.debug("garroTia", "$businessTag not has data ad currentPlayTime=${currentPlayTime}")
        }
        return hasGarroTia
    }
}
