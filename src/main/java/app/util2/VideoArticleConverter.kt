/*
 * Builds a UnifiedVideoArticleEntity from a ShortVideoItemBean by copying the item's fields into a
 * VideoArticleBean and wrapping that bean. The conversion is a single pass with no shared state.
 * Nullable nested parts are replaced by empty defaults, so the result always holds a video object
 * and a medium object.
 */
package app.util2

import com.heytap.video.pb.pojo.common.VideoPlayInfoBean
import com.heytap.video.pb.pojo.shortvideo.MediumBean
import com.heytap.video.pb.pojo.shortvideo.VideoArticleBean
import com.heytap.video.pb.pojo.shortvideo.VideoBean
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.longvideo.bean.ShortVideoItemBean

/**
 * ShortVideoItemBean 转 UnifiedVideoArticleEntity 的转换器
 */
object VideoArticleConverter {

    /**
     * 将 ShortVideoItemBean 转换为 UnifiedVideoArticleEntity
     *
     * @param shortVideoItem 短视频条目数据类
     * @return 转换后的 UnifiedVideoArticleEntity 对象
     */
    fun toUnifiedVideoArticleEntity(shortVideoItem: ShortVideoItemBean): UnifiedVideoArticleEntity {
        // A null id becomes an empty string. The other top-level fields are passed through
        // unchanged, and the item's abstract is stored as summary.
        val videoArticleBean = VideoArticleBean(
            id = shortVideoItem.id ?: "",
            statisticsid = shortVideoItem.statisticsid,
            title = shortVideoItem.title,
            url = shortVideoItem.url,
            images = shortVideoItem.images,
            category = shortVideoItem.category,
            sourceName = shortVideoItem.sourceName,
            contentType = shortVideoItem.contentType,
            publishTime = shortVideoItem.publishTime,
            cmtCnt = shortVideoItem.cmtCnt,
            likeCnt = shortVideoItem.likeCnt,
            viewCnt = shortVideoItem.viewCnt,
            cmtUrl = shortVideoItem.cmtUrl,
            styleType = shortVideoItem.styleType,
            video = shortVideoItem.videos?.firstOrNull()?.let {
                // Only the first entry of videos is converted, and a null or empty list gives a
                // default VideoBean. Each entry in that video's urls becomes one VideoPlayInfoBean
                // that carries the item id and this video's videoId. A null urls list gives an
                // empty list, and a null mainUrlExpireTime becomes 0.
                VideoBean(
                    url = it.url,
                    length = it.length,
                    image = it.image,
                    viewCnt = it.viewCnt,
                    videoPlayInfos = it.urls?.map { urlItem ->
                        VideoPlayInfoBean(
                            id = shortVideoItem.id,
                            videoId = it.videoId,
                            url = urlItem.url,
                            mainUrl = urlItem.mainUrl,
                            size = urlItem.size,
                            quality = urlItem.quality,
                            format = urlItem.format,
                            type = urlItem.type,
                            codecType = urlItem.codecType,
                            width = urlItem.width,
                            height = urlItem.height
                        )
                    } ?: arrayListOf(),
                    mainUrlExpireTime = it.mainUrlExpireTime ?: 0,
                    firstFramePoster = it.firstFramePoster
                )
            } ?: VideoBean(),
            transparent = shortVideoItem.transparent,
            cmtNumShowType = shortVideoItem.cmtNumShowType,
            source = shortVideoItem.source,
            imageObjs = shortVideoItem.imageObjs,
            summary = shortVideoItem.abstract,
            isLike = shortVideoItem.isLike,
            statisticsName = shortVideoItem.statisticsName,
            leftLabels = shortVideoItem.leftLabels,
            multiLevelFilterWords = shortVideoItem.multiLevelFilterWords,
            deeplink = shortVideoItem.deeplink,
            viewLabel = shortVideoItem.viewLabel,
            instantAppLink = shortVideoItem.instantAppLink,
            medium = shortVideoItem.medium ?: MediumBean(),
            isFavorite = shortVideoItem.isFavorite,
            beHotTime = shortVideoItem.beHotTime,
            issuedReason = shortVideoItem.issuedReason,
            sourceMedia = shortVideoItem.sourceMedia,
            trackParam = shortVideoItem.trackParam,
            outReqId = shortVideoItem.outReqId,
            outSids = shortVideoItem.outSids,
            favoriteCount = shortVideoItem.favoriteCount
        )

        // styleType is read back from the built bean, so it always equals the item's own
        // styleType.
        return UnifiedVideoArticleEntity(
            videoArticle = videoArticleBean,
            styleType = videoArticleBean.styleType
        )
    }
}
