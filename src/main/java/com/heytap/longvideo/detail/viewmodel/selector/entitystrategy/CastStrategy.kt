/*
 * Picks the episode that an active cast session is playing when that session shows the same title
 * as the detail page. Both entry points fetch the cast service lazily from ServiceRouter and cache
 * it in a field. They then compare the cast metadata sid with the detail linkValue. A mismatch,
 * missing data or a disconnected session yields null, so the next strategy in the chain runs.
 * focus returns the matching episode seeked to the cast position, while buildSelectInfo only
 * reports the cast eid.
 */
package com.heytap.longvideo.detail.viewmodel.selector.entitystrategy

import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.detail.viewmodel.selector.StrategyManagerContext
import com.heytap.longvideo.detail.viewmodel.selector.entitystrategy.EpisodeStrategy.SelectInfo
import com.heytap.longvideo.framework.player.bean.VideoCastDataBean
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

/**
 * 投屏优先级策略
 */
class CastStrategy : EpisodeStrategy {
    companion object {
        private const val TAG = "CastStrategy"
    }

    /**
     * Cached after the first successful lookup; while the router returns null, the lookup is
     * repeated on each call.
     */
    private var castService: ICastService? = null

    override fun focus(
        argBean: StrategyManagerContext,
        episodeBean: EpisodeBean
    ): SelectEpisodeItemBean? {
        val bean = argBean.filmDetailDpBean ?: return null
        if (castService == null) {
            castService = ServiceRouter.getService(ICastService::class.java)
        }
        // The local copy lets the compiler smart-cast the nullable field for the checks below.
        val castService = castService
        if (castService != null && castService.isConnecting) {
            val castData = castService.episodeData
            // Any other episodeData type, or null metadata, ends in no match.
            if (castData is VideoCastDataBean) {
                castData.castEpisodeData.metadata?.let { metadata ->
                    val sid = metadata.sid
                    val linkValue = bean.linkValue
                    YoliLog.info(TAG, "sid:$sid linkvalue:$linkValue")
                    if (sid == linkValue) {
                        val castEid = castService.currentCastEid
                        episodeBean.episodes?.let {
                            if (it.isNotEmpty()) {
                                it.forEach { item ->
                                    if (item.eid == castEid) {
                                        // currentPosition is widened to Long and becomes the seek
                                        // offset of the result.
                                        val seek = castService.currentPosition.toLong()
                                        return SelectEpisodeItemBean(
                                            item,
                                            seek,
                                            episodeBean.metadata,
                                            episodeBean.seriesDetail,
                                            episodeBean.reportContent
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    override fun buildSelectInfo(argBean: StrategyManagerContext): SelectInfo? {
        val bean = argBean.filmDetailDpBean ?: return null
        if (castService == null) {
            castService = ServiceRouter.getService(ICastService::class.java)
        }
        val castService = castService
        if (castService != null && castService.isConnecting) {
            // Unlike focus, this path needs no episode list, and it returns as soon as the cast
            // data is not a VideoCastDataBean.
            val castData = (castService.episodeData as? VideoCastDataBean) ?: return null
            castData.castEpisodeData.let { metadata ->
                val sid = metadata.metadata.sid
                val linkValue = bean.linkValue
                YoliLog.info(TAG, "sid:$sid linkvalue:$linkValue")
                // A null or blank cast eid gives no hit; selectIndex 1 is the value
                // FirstHistoryStrategy also uses when it selects by eid.
                if (sid == linkValue && castService.currentCastEid?.isNotBlank() == true) {
                    return SelectInfo(
                        selectIndex = 1,
                        eid = castService.currentCastEid
                    )
                }
            }
        }
        return null
    }
}
