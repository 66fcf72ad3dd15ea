/*
 * Allows play only when the buoy ad pool is neither requesting an ad nor holding one; both states
 * are read on every call, and the log flag only adds debug lines.
 */
package app.garrotia

import app.business.tag.TagHolder
import app.log4.YoliLog
import com.heytap.longvideo.advertisement.garroTia.BuoyVideoAdPool
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

class GarroTiaPlayCondition(businessTag: String) : TagHolder(businessTag) {
    override fun canPlay(
        videoDetailBean: VideoDetailBean,
        isPreparing: Boolean,
        currentPlayTime: Long,
        log: Boolean
    ): Boolean {
        val isBuoyLoading = BuoyVideoAdPool.isLoading()
        val hasGarroTia = BuoyVideoAdPool.hasGarroTia(log)
        if (log && isBuoyLoading) {
            YoliLog.debug("garroTia", "$businessTag ad request is requesting currentPlayTime=${currentPlayTime}")
        }
        if (log && hasGarroTia) {
            YoliLog.debug("garroTia", "$businessTag has ad currentPlayTime=${currentPlayTime}")
        }
        // Either state alone blocks play, and both debug lines may be written on the same call.
        return !isBuoyLoading && !hasGarroTia
    }
}
