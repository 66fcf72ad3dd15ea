/*
 * Turns a FilmDownloadArgs into a fresh download entity that is ready to queue. Album-level fields
 * come from metaData and episode-level fields from the chosen episode item. A separate
 * FilmDownloadTaskInfo is then attached, carrying the source video id, the channel, the selected
 * definition and, when the size string parses, the expected total size in bytes. Nothing is
 * persisted or started here; the caller gets back the entity in WAITING status, stamped with the
 * current time.
 */
package com.heytap.longvideo.framework.download.bean

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.protocols.download.bean.FilmDownloadArgs

/**
 * Builds a new WAITING entity for the clicked episode, copying album fields from metaData and
 * episode fields from episodeItemBean.
 */
fun FilmDownloadArgs.buildDownloadEntity(): FilmDownloadEntity {
    // 基础信息
    val downloadEntity = FilmDownloadEntity(
        "",
        filmDownloadChannel = filmDownloadChannel,
        createDownloadTaskTime = System.currentTimeMillis(),
        filmDownloadTaskStatus = FilmDownloadTaskStatus.WAITING,

        // alumb 信息
        sid = metaData.sid,
        sidTitle = metaData.title,
        eid = downloadItemEntity.episodeItemBean.eid,
        // 这个 eid 属于所点击的选集
        vid = downloadItemEntity.episodeItemBean.vid,
        sourceVideoId = downloadItemEntity.episodeItemBean.sourceVideoId,
        sourceAlbumId = downloadItemEntity.episodeItemBean.sourceAlbumId,
        sourceSite = downloadItemEntity.episodeItemBean.sourceSite,

        episode = downloadItemEntity.episodeItemBean.episode,
        episodeTitle = downloadItemEntity.episodeItemBean.title,
        payStatus = downloadItemEntity.episodeItemBean.payStatus,
        payType = metaData.payStatus.toString(),
        supply = metaData.supply,
        source = downloadItemEntity.episodeItemBean.source,
        verticalImage = metaData.verticalImage,
        horizontalImage = metaData.horizontalImage,
        verticalIcon = downloadItemEntity.episodeItemBean.verticalIcon,
        horizontalIcon = downloadItemEntity.episodeItemBean.horizontalIcon,
        episodeStyle = downloadItemEntity.episodeStyle,
        contentType = metaData.contentType,
        duration = downloadItemEntity.episodeItemBean.duration,

        downloadPayStatus = downloadItemEntity.downLoadDefinitionBean.payStatus,
        virtualSid = metaData.virtualSid,
        featureType = metaData.featureType,
        programInfo = metaData.programInfo,
        title = downloadItemEntity.episodeItemBean.episodeTitle

    )
    // filmDownloadTaskInfo 单独信息
    val taskInfo = FilmDownloadTaskInfo()
    // The task info is attached before its fields are filled; because the entity holds the same
    // object reference, the assignments below are still visible through
    // downloadEntity.filmDownloadTaskInfo.
    downloadEntity.filmDownloadTaskInfo = taskInfo
    taskInfo.sourceVideoId = downloadEntity.sourceVideoId
    taskInfo.channel = downloadEntity.filmDownloadChannel
    taskInfo.resolution = downloadItemEntity.selectDefinition

    // fileSize is a string holding a whole number of megabytes, for example "300" becomes 300 *
    // 1024 * 1024 = 314572800 bytes. A decimal such as "1.5" or any non-numeric text fails
    // toLongOrNull, so totalSize is left at its default.
    if (downloadItemEntity.downLoadDefinitionBean.fileSize != null) {
        val size = downloadItemEntity.downLoadDefinitionBean.fileSize?.toLongOrNull()
        if (size != null) {
            taskInfo.totalSize = size * 1024 * 1024 // 单位转换成字节为单位
        }
    }
    // 返回
    return downloadEntity
}
