/*
 * Bundles a download channel, album metadata and item entity as input to addTasks and
 * addTaskWithCallback.
 */
package com.heytap.longvideo.protocols.download.bean

import com.heytap.longvideo.database.download.entity.FilmDownloadChannel

data class FilmDownloadArgs(
    val filmDownloadChannel: FilmDownloadChannel,
    val metaData: DownloadEpisodeBean.AlbumMetadata,
    val downloadItemEntity: DownloadItemEntity
)
