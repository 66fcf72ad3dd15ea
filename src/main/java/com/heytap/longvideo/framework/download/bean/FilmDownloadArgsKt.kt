package com.heytap.longvideo.framework.download.bean

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.protocols.download.bean.FilmDownloadArgs

/**
 * Builds a new WAITING entity for the clicked episode, copying album fields from albumMetadata and
 * episode fields from episodeItemBean; both create times read the clock separately, so they can
 * differ by a millisecond.
 */
fun FilmDownloadArgs.buildDownloadEntity(): FilmDownloadEntity {
    // 基础信息
    val downloadEntity = FilmDownloadEntity(
        "",
        downloadType = filmDownloadChannel,
        downloadCreateTime = System.currentTimeMillis(),
        taskCreatedTime = System.currentTimeMillis(),
        taskStatus = FilmDownloadTaskStatus.WAITING,

        // alumb 信息
        sid = albumMetadata.sid,
        name = albumMetadata.title,
        eid = itemEntity.episodeItemBean.eid,
        // 这个 eid 属于所点击的选集
        vid = itemEntity.episodeItemBean.vid,
        sourceVideoId = itemEntity.episodeItemBean.sourceVideoId,
        sourceAlbumId = itemEntity.episodeItemBean.sourceAlbumId,
        sourceSite = itemEntity.episodeItemBean.sourceSite,

        episodeNum = itemEntity.episodeItemBean.episode,
        episodeName = itemEntity.episodeItemBean.title,
        payStatus = itemEntity.episodeItemBean.payStatus,
        cpSidPayStatus = "",
        payStatusSid = albumMetadata.payStatus.toString(),
        supply = albumMetadata.supply,
        sourceVid = itemEntity.episodeItemBean.source,
        posterV2 = albumMetadata.verticalImage,
        posterH2 = albumMetadata.horizontalImage,
        poster = itemEntity.episodeItemBean.verticalIcon,
        posterH = itemEntity.episodeItemBean.horizontalIcon,
        episodeStyle = itemEntity.episodeStyle,
        contentType = albumMetadata.contentType,
        duration = itemEntity.episodeItemBean.duration,

        tag = "",
        vipQuality = itemEntity.downLoadDefinitionBean.payStatus,
        virtualSid = albumMetadata.virtualSid,
        featureType = albumMetadata.featureType,
        programInfo = albumMetadata.programInfo,
        title = itemEntity.episodeItemBean.episodeTitle

    )
    // filmDownloadTaskInfo 单独信息
    val taskInfo = FilmDownloadTaskInfo()
    // The task info is attached to the entity and shares its sourceVideoId and channel, so both
    // views of the task point at the same video.
    downloadEntity.filmDownloadTaskInfo = taskInfo
    taskInfo.sourceVideoId = downloadEntity.sourceVideoId
    taskInfo.channel = downloadEntity.filmDownloadChannel
    taskInfo.resolution = itemEntity.selectDefinition

    // A missing or non-numeric fileSize leaves totalSize at its default instead of failing the
    // build.
    if (itemEntity.downLoadDefinitionBean.fileSize != null) {
        val size = itemEntity.downLoadDefinitionBean.fileSize?.toLongOrNull()
        if (size != null) {
            // fileSize is taken as megabytes, e.g. "300" becomes 300 * 1024 * 1024 = 314572800
            // bytes; the product is Long, so large sizes do not overflow Int.
            taskInfo.totalSize = size * 1024 * 1024 // 单位转换成字节为单位
        }
    }
    // 返回
    return downloadEntity
}
