/*
 * Declares an ARouter provider that opens the detail list screen from a given activity. It passes
 * along the source page, channel, video entity and playback state. Both methods have empty default
 * bodies.
 */
package com.heytap.yoli.commoninterface.shortvideo.provide.connector

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.app.service.Service
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo

@Service(path = "/detail_list/service")
interface IDetailListService : IProvider {
    /**
     * Only channel is nullable. The default body ignores every argument, so nothing opens unless
     * an implementation overrides this method.
     */
    fun jumpToDetailListActivity(
        from: Activity,
        sourcePageInfo: SourcePageInfo,
        channel: Channel?,
        isRefresh: Boolean,
        videoInfo: UnifiedVideoArticleEntity,
        fromType: ComeFromType,
        sourceType: Int,
        playingVideoDurationMS: Long,
        isContinueQuit: Boolean
    ) {
    }

    override fun init(context: Context) {
    }
}
