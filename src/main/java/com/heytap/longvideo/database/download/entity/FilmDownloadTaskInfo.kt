/*
 * Holds the state of one film download: its ids, status, speeds, byte counts and size strings.
 * Only resolution, totalSize, doneSize and priority lack Room's @Ignore, so they are the only
 * fields Room maps to columns. The other fields stay in memory only.
 */
package com.heytap.longvideo.database.download.entity

import androidx.room.Ignore

/**
 * 描述：文件下载信息
 */
class FilmDownloadTaskInfo {

    @Ignore
    var contentId: String = ""

    @Ignore
    var status: FilmDownloadTaskStatus = FilmDownloadTaskStatus.DOWNLOADING

    @Ignore
    var speed: Long = 0

    @Ignore
    var sourceVideoId: String = ""

    /**
     * Stays -1 until a resolution is assigned.
     */
    var resolution: Int = -1

    @Ignore
    var sourceAlbumId: String = ""

    /**
     * 媒资渠道来源,默认为MG
     */
    @Ignore
    var channel: FilmDownloadChannel = FilmDownloadChannel.MG

    var totalSize: Long = 0

    var doneSize: Long = 0

    var priority = 0

    @Ignore
    var accelerateSpeed: Long = 0

    @Ignore
    var totalSizeStr: String? = null


    @Ignore
    var doneSizeStr: String? = null

    /**
     * Prints every field except channel, and prints sourceVideoId under the name vid.
     */
    override fun toString(): String {
        return "FilmDownloadTaskInfo(contentId='$contentId', status=$status, speed=$speed, vid='$sourceVideoId', sourceAlbumId=$sourceAlbumId, resolution=$resolution, totalSize=$totalSize, doneSize=$doneSize, priority=$priority, accelerateSpeed=$accelerateSpeed, totalSizeStr=$totalSizeStr, doneSizeStr=$doneSizeStr)"
    }


}
