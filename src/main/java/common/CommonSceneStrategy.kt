package common

import app.business.tag.TagHolder
import app.log4.YoliLog
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

/**
 * 浮标广告通用场景检测：剧集下发允许浮标广告，且当前不在不展示浮标的模式（小窗 / 青少年）
 */
class CommonSceneStrategy(businessTag: String) : TagHolder(businessTag) {
    override fun canPlay(
        videoDetailBean: VideoDetailBean,
        isPreparing: Boolean,
        currentPlayTime: Long,
        log: Boolean
    ): Boolean {
        val showAd = videoDetailBean.buoyRollControlInfo?.showAd == true
        if (log && !showAd) {
            YoliLog.debug("garroTia", "$businessTag ad is not allowed currentPlayTime=${currentPlayTime}")
        }
        if (log && isPreparing) {
            YoliLog.debug("garroTia", "$businessTag scene can not show ad currentPlayTime=${currentPlayTime}")
        }
        return showAd && !isPreparing
    }
}
