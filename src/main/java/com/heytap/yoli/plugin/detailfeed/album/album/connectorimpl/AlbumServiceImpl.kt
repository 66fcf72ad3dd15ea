package com.heytap.yoli.plugin.detailfeed.album.album.connectorimpl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IAlbumService
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool
import com.heytap.yoli.commoninterface.shortvideo.utils.TopicTool
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.plugin.detailfeed.album.album.AlbumActivity
import com.heytap.yoli.plugin.detailfeed.album.authorworks.ui.AuthorWorksActivity
import com.heytap.yoli.plugin.detailfeed.album.topic.TopicActivity

/**
 * Registered under this route path so callers can fetch the album service by path instead of
 * depending on this module.
 */
@Route(path = "/album/service")
class AlbumServiceImpl: IAlbumService {
    /**
     * Nothing to set up; every method only forwards to an activity.
     */
    override fun init(context: Context) {
    }

    /**
     * Hands out the class rather than starting it, so the caller builds its own launch.
     */
    override fun getAuthorWorksActivityCls(): Class<*> {
        return AuthorWorksActivity::class.java
    }

    override fun jumpToAlbumActivity(
        type: AlbumTool.ComeFromTypeAlbum,
        id: String,
        source: String?,
        sourcePageInfo: SourcePageInfo
    ) {
        // The arguments are passed through unchanged; the activity owns how they are used.
        AlbumActivity.jumpToAlbumActivity(type, id, source, sourcePageInfo)
    }

    override fun jumpToTopicActivity(
        type: TopicTool.ComfromTypeTopic,
        showTopicId: String?,
        source: String?,
        sourcePageInfo: SourcePageInfo
    ) {
        TopicActivity.jumpToTopicActivity(type, showTopicId, source, sourcePageInfo)
    }
}
