/*
 * Declares an ARouter provider for opening album, topic and author-works screens. Every method has
 * a default body, so an implementation overrides only what it supports. Without an override the
 * jump methods and init do nothing.
 */
package com.heytap.yoli.commoninterface.shortvideo.provide.connector

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool
import com.heytap.yoli.commoninterface.shortvideo.utils.TopicTool
import com.heytap.yoli.component.app.PlaceholderActivity
import com.heytap.yoli.component.app.service.Service
import com.heytap.yoli.component.stat.bean.SourcePageInfo

@Service(path = "/album/service")
interface IAlbumService : IProvider {
    /**
     * 跳转专辑页面
     */
    fun jumpToAlbumActivity(
        type: AlbumTool.ComeFromTypeAlbum,
        id: String,
        lastPageName: String?,
        sourcePageInfo: SourcePageInfo
    ) {
    }

    /**
     * 跳转话题页面
     */
    fun jumpToTopicActivity(
        type: TopicTool.ComfromTypeTopic,
        lastPageName: String?,
        topicId: String?,
        sourcePageInfo: SourcePageInfo
    ) {
    }

    /** 获取作者作品页面的类 */
    fun getAuthorWorksActivityCls(): Class<*> {
        // The default returns a placeholder activity class, so callers always get a non-null class
        // even when no implementation overrides this method.
        return PlaceholderActivity::class.java
    }

    /** 初始化 */
    override fun init(context: Context) {
    }
}
