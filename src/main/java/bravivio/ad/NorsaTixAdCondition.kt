/*
 * Passes only when the NorsaTix ad pool is neither loading a request nor holding a cached ad. Both
 * pool queries run before any logging, and the logging flag is also passed on to hasCachedAd.
 */
package bravivio.ad

import ad.filter.AdFilterChain
import app.log4.YoliLog
import com.heytap.longvideo.advertisement.norsatixAd.NorsaTixAdPool
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import video.tag.AbstractBussinessTag

/**
 * 检测是否既没有正在请求的广告，也没有已缓存的广告
 */
class NorsaTixAdCondition(bussinessTag: String) :
    AbstractBussinessTag(bussinessTag) {

    override fun checkVideoDetail(
        videoDetailBean: VideoDetailBean,
        lastPlayTime: Long,
        playTime: Long,
        isPrintLog: Boolean
    ): Boolean {
        val isRequesting = NorsaTixAdPool.isLoading()
        val hasAd = NorsaTixAdPool.hasCachedAd(isPrintLog)
        if (isPrintLog && isRequesting) {
            val log = "$bussinessTag ${"ad request is requesting"} currentPlayTime=$playTime";
            YoliLog.debug(AdFilterChain.ADFILTER_TAG, log);
        }
        if (isPrintLog && hasAd) {
            val log = "$bussinessTag ${"has ad"} currentPlayTime=$playTime";
            YoliLog.debug(AdFilterChain.ADFILTER_TAG, log)
        }
        return !isRequesting && !hasAd
    }

}
