/*
 * Serializable holder for one short-video feed article: identity, display text and images,
 * counters, the user's like and favorite state, tracking pass-through values and nested video and
 * media info. Nearly every field has a default, so partial instances can be built with named
 * arguments, and the var fields can be updated in place afterwards.
 */
package com.heytap.video.pb.pojo.shortvideo

import com.heytap.video.pb.pojo.common.ReasonObjBean
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use every constructor field; Java serialization of an
 * instance fails with NotSerializableException if any non-null nested value isn't itself
 * Serializable.
 */
data class VideoArticleBean(
        var id: String = "", // 内容ID
        val statisticsid: String? = null, // 统计ID
        var title: String? = null, // 资讯文章标题
        var url: String? = null, // 视频文章地址
        var images: List<String>? = null, // 图片链接
        val category: List<String>? = null, // 文章分类
        var sourceName: String? = null, // 来源站点名称
        val contentType: Int = 0, // 内容类型
        val publishTime: Int = 0, // 发布时间
        var cmtCnt: Int = 0, // 跟帖数量
        var likeCnt: Int = 0, // 点赞数量
        val viewCnt: Int = 0, // 阅读量
        val cmtUrl: String? = null, // 跟帖地址
        val styleType: Int = -1, // 样式类型
        val video: VideoBean = VideoBean(), // 视频扩展信息
        val transparent: String? = null, // 透传字段
        val cmtNumShowType: Int = 0, // 跟帖数量-显示类型
        var source: String? = null, // 来源媒体信息
        val imageObjs: List<ImageObjBean>? = null, // 图片信息
        val summary: String? = null, // 摘要
        var isLike: Boolean = false, // 用户是否点过赞
        val statisticsName: String? = null, // 统计名称
        val leftLabels: List<LabelObjBean>? = null, // 左侧标签
        val multiLevelFilterWords: List<ReasonObjBean>? = null, // 负反馈信息
        var deeplink: String? = null, // deeplink地址
        val viewLabel: LabelObjBean? = null, // 浏览标签
        val instantAppLink: String? = null, // 快应用链接
        val medium: MediumBean = MediumBean(), // 媒体信息
        var isFavorite: Boolean = false, // 是否收藏
        val beHotTime: Long = 0, // 成为热点时间
        var issuedReason: String? = null, // 投放原因
        val sourceMedia: String? = null, // 来源媒体
        var trackParam: String? = null, // track打点透传字段
        val relationList: List<RelationInfoBean>? = null, // 关联信息
        val topics: List<ArticleTopicBean>? = null, // 关联话题
        val outReqId: String? = null, // 外部请求ID
        val outSids: List<String>? = null, // 外部sid列表
        var favoriteCount: Int = 0, // 收藏总量
        var videoSourceStatus: String = "1", // 视频源状态, "0" 表示应下架
        var aiRid: String = "" // AI Rid
) : Serializable {

    companion object {
        /**
         * Matched by exact string equality, so only "0" counts.
         */
        private const val VIDEO_SHOULD_REMOVE = "0"
    }

    // Recomputed on each read, so it follows later changes to videoSourceStatus; the default "1"
    // yields false.
    val isShouldRemoveShelves: Boolean
        get() = videoSourceStatus == VIDEO_SHOULD_REMOVE
}
