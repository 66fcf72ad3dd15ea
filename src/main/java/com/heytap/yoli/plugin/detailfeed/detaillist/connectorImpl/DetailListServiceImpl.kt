/*
 * Exposes the detail-list jump as an IDetailListService, which ARouter registers at
 * /detail_list/service. The call derives a new SourcePageInfo from the caller's, falls back to a
 * video channel when none is given, and forwards everything to jumpToDetailList.
 */
package com.heytap.yoli.plugin.detailfeed.detaillist.connectorImpl

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IDetailListService
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.plugin.detailfeed.detaillist.utils.jumpToDetailList

@Route(path = "/detail_list/service")
class DetailListServiceImpl : IDetailListService {
    override fun init(context: Context) {
    }

    /**
     * The values are forwarded under different names: isHideGameIcon becomes autoPlay, id becomes
     * playStage, actionTime becomes playPosition and needReportPlayStart becomes
     * showCommentFragment.
     */
    override fun jumpToDetailListActivity(
        from: Activity,
        sourcePageInfo: SourcePageInfo,
        channel: Channel?,
        isHideGameIcon: Boolean,
        videoInfo: UnifiedVideoArticleEntity,
        fromType: ComeFromType,
        id: Int,
        actionTime: Long,
        needReportPlayStart: Boolean
    ) {
        // channel id and parent module id of the new page info
        val newSourcePageInfo = SourcePageInfo.from(
            sourcePageInfo, "2008", "2008", false
        )
        jumpToDetailList(
            from = from,
            sourcePageInfo = newSourcePageInfo,
            channel = channel ?: Channel().apply {
                channelId = "video"
                type = "video"
            },
            autoPlay = isHideGameIcon,
            videoInfo = videoInfo,
            fromType = fromType,
            playStage = id,
            playPosition = actionTime,
            showCommentFragment = needReportPlayStart
        )
    }
}
