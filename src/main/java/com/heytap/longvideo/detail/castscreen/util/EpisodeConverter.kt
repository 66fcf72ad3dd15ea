package com.heytap.longvideo.detail.castscreen.util

import android.text.TextUtils
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import kotlin.jvm.JvmStatic

/**
 * 剧集数据转换工具类（EpisodeBean.EpisodesBean -> VideoDetailBean）
 *
 * 字段映射：
 *   - ‌metaData：版权、内容类型、父级剧集等元数据
 *   - ‌episodeBean：播放资源、VIP、付费、标题、广告控制等信息
 */
object EpisodeConverter {

    /**
     * 将投屏剧集（EpisodesBean）转换为视频详情（VideoDetailBean）
     */
    @JvmStatic
    fun toVideoDetailBean(
        metaData: EpisodeBean.MetadataBean,
        episodeBean: EpisodeBean.EpisodesBean,
        resolution: Int
    ): VideoDetailBean {
        // The inner VideosBean gets its metadata and media file filled in the two blocks below
        // before it is wrapped into the detail bean.
        val videosBean = VideoDetailBean.VideosBean()

        // ==================== 元数据（Metadata）映射 ====================
        val videoMetadata = VideoDetailBean.VideosBean.MetadataBeanX()
        videoMetadata.source = metaData.source
        // vid is read from the episode, not the parent metadata, so it identifies the episode
        // being cast.
        videoMetadata.vid = episodeBean.vid
        videoMetadata.contentType = metaData.contentType
        videoMetadata.source = metaData.source
        videoMetadata.copyrightCode = metaData.copyrightCode   // 版权信息
        videoMetadata.horizontalIcon = episodeBean.horizontalIcon
        videoMetadata.payStatus = episodeBean.payStatus       // 付费状态
        videoMetadata.supply = metaData.supply
        videoMetadata.title = episodeBean.title
        videosBean.metadata = videoMetadata

        // ==================== 播放资源（MediaFile）映射 ====================
        val mediaFile = VideoDetailBean.VideosBean.MediaFileBean()
        mediaFile.sourceSite = episodeBean.sourceSite
        mediaFile.sourceVideoId = episodeBean.sourceVideoId
        mediaFile.duration = episodeBean.duration
        mediaFile.headTime = episodeBean.headTime
        mediaFile.tailTime = episodeBean.tailTime
        mediaFile.url = episodeBean.url
        mediaFile.episodeCreateTime = episodeBean.episodeCreateTime
        // 专辑 ID：优先剧集自身，否则用父级元数据
        if (!TextUtils.isEmpty(episodeBean.sourceAlbumId)) {
            // TextUtils.isEmpty treats both null and an empty string as missing. In either case
            // the parent metadata's album ID is used, even if that one is also empty.
            mediaFile.sourceAlbumId = episodeBean.sourceAlbumId
        } else {
            mediaFile.sourceAlbumId = metaData.sourceAlbumId
        }
        videosBean.mediaFile = mediaFile

        // ==================== 组装 VideoDetailBean ====================
        val videoDetailBean = VideoDetailBean()
        // The detail always carries exactly one video, the converted episode.
        val videosBeans = mutableListOf<VideoDetailBean.VideosBean>()
        videosBeans.add(videosBean)
        videoDetailBean.videos = videosBeans
        // resolution is stored as given by the caller. Nothing here checks it against the
        // episode's data.
        videoDetailBean.resolution = resolution

        // ==================== 详情元数据（MetadataBean）映射 ====================
        val metadataBean = VideoDetailBean.MetadataBean()
        metadataBean.featureType = episodeBean.featureType
        metadataBean.vipType = episodeBean.vipType             // VIP 类型
        metadataBean.contentType = metaData.contentType        // 内容类型
        metadataBean.eid = episodeBean.eid
        metadataBean.linkValue = episodeBean.linkValue
        metadataBean.episode = episodeBean.episode
        metadataBean.episodeIndex = episodeBean.episodeIndex
        metadataBean.episodeTitle = episodeBean.episodeTitle
        metadataBean.horizontalIcon = episodeBean.horizontalIcon
        // parentSid and parentTitle tie the episode to the parent metadata, while sid and title
        // below are the episode's own values.
        metadataBean.parentSid = metaData.sid
        metadataBean.parentTitle = metaData.title
        metadataBean.sid = episodeBean.sid
        metadataBean.title = episodeBean.title
        metadataBean.virtualSid = metaData.virtualSid
        metadataBean.status = metaData.status
        metadataBean.validEpisode = metaData.validEpisode
        metadataBean.unlockStatus = episodeBean.unlockStatus   // 解锁状态
        videoDetailBean.metadata = metadataBean

        // ==================== 播放扩展字段 ====================
        videoDetailBean.clipDuration = episodeBean.clipDuration

        // ==================== 前贴广告（PreRoll）映射 ====================
        val adControl = VideoDetailBean.AdControlInfo()
        // adControl is created and assigned even when the episode has no pre-roll info. In that
        // case the detail gets a default-constructed control object rather than null.
        episodeBean.preRollAdControlInfo?.let {
            adControl.showAd = it.showAd
            adControl.filterReason = it.filterReason
            adControl.freeDays = it.freeDays
            adControl.playType = it.playType            // 播放类型
            adControl.trialDuration = it.trialDuration  // 试用时长
            // isNewMember is true only when filterReason equals 60. A filterReason of 0, for
            // example, gives false.
            adControl.isNewMember = it.filterReason == 60 // 新会员权益判断
            adControl.adCount = it.adCount
        }
        videoDetailBean.adControl = adControl

        // ==================== 中插广告（BraviVio）映射 ====================
        val braviVioControlInfo = EpisodeBean.BraviVioControlInfo()
        // With no mid-roll info the empty control object is still set, so braviVioControlInfo is
        // never null.
        episodeBean.braviVioAdControlInfo?.let {
            braviVioControlInfo.showAd = it.showAd
            braviVioControlInfo.timing = it.timing
        }
        videoDetailBean.braviVioControlInfo = braviVioControlInfo

        // ==================== 悬浮广告（BuoyRoll）映射 ====================
        val buoyRollControlInfo = EpisodeBean.BuoyRollControlInfo()
        // As with the other ad controls, the buoy-roll object is always assigned, and only showAd
        // and timing are copied when the episode has this info.
        episodeBean.buoyRollControlInfo?.let {
            buoyRollControlInfo.showAd = it.showAd
            buoyRollControlInfo.timing = it.timing
        }
        videoDetailBean.buoyRollControlInfo = buoyRollControlInfo

        // Only the created beans are written to. Neither metaData nor episodeBean is modified
        // here.
        return videoDetailBean
    }
}
