/*
 * Holds one film download task as a Room row in the film_download_info table. The constructor
 * properties are the task's stored columns, while id and the embedded filmDownloadTaskInfo are
 * declared in the class body. getFilmTaskInfo copies the task id, status and source ids into the
 * embedded object before handing it out, and resolution and toString read through it. equals and
 * hashCode compare every constructor property, while isSameEntity matches only by content ids.
 */
package com.heytap.longvideo.database.download.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.heytap.longvideo.database.download.convert.Converts

/**
 * Converts is applied at entity level, so Room uses its conversions for this class's fields.
 */
@Entity(tableName = "film_download_info")
@TypeConverters(Converts::class)
data class FilmDownloadEntity (
    //任务 id
    var taskId: String = "",
    //下载渠道
    var filmDownloadChannel: FilmDownloadChannel = FilmDownloadChannel.MG,
    //点击下载时间
    var createDownloadTaskTime: Long = System.currentTimeMillis(),
    //最后一次真正开始下载时间
    var lastStartDownloadTime: Long? = null,
    //下载完成时间
    var finishedDownloadTime: Long? = null,
    //下载状态
    var filmDownloadTaskStatus: FilmDownloadTaskStatus = FilmDownloadTaskStatus.INIT,

    //内容 id
    val sid: String = "",
    //剧集 id
    val eid: String = "",
    //视频 id
    val vid: String = "",
    //累计消耗的下载时间
    var consumingTime: Long = 0,
    //付费状态
    val payStatus: Int = 0,
    //父 title
    var sidTitle: String = "",
    var title: String = "",
    var episodeTitle: String?,
    var episodeStyle: String?,
    var verticalImage: String?,
    var horizontalImage: String?,
    var verticalIcon: String?,
    var horizontalIcon: String?,
    var payType: String = "",
    //下载付费状态
    var downloadPayStatus: Int = 0,
    //虚拟 sid
    val virtualSid: String = "",
    //来源
    var supply: String = "",
    var classID: String = "",
    var source: String? = null,
    val cpSourceList: String? = null,
    var second: Int = 0,
    var duration: Int = 0,
    var episode: Int = 0,
    var contentType: String? = null,
    var redDotStatus: Boolean = false,
    var sourceAlbumId: String = "",

    val sourceVideoId: String = "",
    var sourceSite: String? = null,
    var pauseReasonCode: Int? = null,
    var errorCode: String? = null,
    var errorMsg: String? = null,
    val featureType: Int = 1,
    var programInfo: String = ""

) {
    // Because this is declared in the body rather than the constructor, copy() does not carry it
    // and yields 0. With autoGenerate, a 0 id makes Room assign a fresh key on insert, so
    // inserting a copy adds a new row instead of replacing the old one.
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    // Room stores the embedded object's fields as extra columns of this table, each name prefixed
    // with task_info_. Like id, it is outside the constructor, so copy() resets it to a new empty
    // FilmDownloadTaskInfo.
    @Embedded(prefix = "task_info_")
    var filmDownloadTaskInfo: FilmDownloadTaskInfo = FilmDownloadTaskInfo()

    // apply mutates the held instance and returns that same object, not a snapshot. Each call
    // overwrites four of its fields from this entity. For example, if taskId is "a1" but contentId
    // still holds an older value, the call sets contentId to "a1". Changes callers make to the
    // returned object persist in this entity.
    fun getFilmTaskInfo(): FilmDownloadTaskInfo {
        return filmDownloadTaskInfo.apply {
            contentId = taskId
            status = filmDownloadTaskStatus
            sourceVideoId = this@FilmDownloadEntity.sourceVideoId
            sourceAlbumId = this@FilmDownloadEntity.sourceAlbumId
        }
    }

    // Compares every constructor property, one by one, but neither id nor filmDownloadTaskInfo.
    // Two rows with different primary keys and identical column values are therefore equal. Any
    // field added here must also be added to hashCode, or hashed collections will misbehave.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilmDownloadEntity) return false

        if (taskId != other.taskId) return false
        if (filmDownloadChannel != other.filmDownloadChannel) return false
        if (createDownloadTaskTime != other.createDownloadTaskTime) return false
        if (lastStartDownloadTime != other.lastStartDownloadTime) return false
        if (finishedDownloadTime != other.finishedDownloadTime) return false
        if (filmDownloadTaskStatus != other.filmDownloadTaskStatus) return false
        if (sid != other.sid) return false
        if (eid != other.eid) return false
        if (vid != other.vid) return false
        if (consumingTime != other.consumingTime) return false
        if (payStatus != other.payStatus) return false
        if (sidTitle != other.sidTitle) return false
        if (title != other.title) return false
        if (episodeTitle != other.episodeTitle) return false
        if (episodeStyle != other.episodeStyle) return false
        if (verticalImage != other.verticalImage) return false
        if (horizontalImage != other.horizontalImage) return false
        if (verticalIcon != other.verticalIcon) return false
        if (horizontalIcon != other.horizontalIcon) return false
        if (payType != other.payType) return false
        if (downloadPayStatus != other.downloadPayStatus) return false
        if (virtualSid != other.virtualSid) return false
        if (supply != other.supply) return false
        if (classID != other.classID) return false
        if (source != other.source) return false
        if (cpSourceList != other.cpSourceList) return false
        if (second != other.second) return false
        if (duration != other.duration) return false
        if (episode != other.episode) return false
        if (contentType != other.contentType) return false
        if (redDotStatus != other.redDotStatus) return false
        if (sourceAlbumId != other.sourceAlbumId) return false
        if (sourceVideoId != other.sourceVideoId) return false
        if (sourceSite != other.sourceSite) return false
        if (pauseReasonCode != other.pauseReasonCode) return false
        if (errorCode != other.errorCode) return false
        if (errorMsg != other.errorMsg) return false
        if (featureType != other.featureType) return false
        if (programInfo != other.programInfo) return false

        return true
    }

    // Reading this goes through getFilmTaskInfo, so it also rewrites the four synced fields on the
    // embedded object.
    val resolution: Int
        get() = getFilmTaskInfo().resolution
    // Returns sourceVideoId unchanged; it has no separate storage.
    val sohuContentId: String
        get() = sourceVideoId

    // Uses the standard multiply-by-31 fold over exactly the fields equals checks, in the same
    // order, so equal entities hash equal. Null nullable fields contribute 0, and redDotStatus
    // contributes 1 or 0. For example, two entities differing only in id hash the same.
    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + filmDownloadChannel.hashCode()
        result = 31 * result + createDownloadTaskTime.hashCode()
        result = 31 * result + (lastStartDownloadTime?.hashCode() ?: 0)
        result = 31 * result + (finishedDownloadTime?.hashCode() ?: 0)
        result = 31 * result + filmDownloadTaskStatus.hashCode()
        result = 31 * result + sid.hashCode()
        result = 31 * result + eid.hashCode()
        result = 31 * result + vid.hashCode()
        result = 31 * result + consumingTime.hashCode()
        result = 31 * result + payStatus.hashCode()
        result = 31 * result + sidTitle.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (episodeTitle?.hashCode() ?: 0)
        result = 31 * result + (episodeStyle?.hashCode() ?: 0)
        result = 31 * result + (verticalImage?.hashCode() ?: 0)
        result = 31 * result + (horizontalImage?.hashCode() ?: 0)
        result = 31 * result + (verticalIcon?.hashCode() ?: 0)
        result = 31 * result + (horizontalIcon?.hashCode() ?: 0)
        result = 31 * result + payType.hashCode()
        result = 31 * result + downloadPayStatus.hashCode()
        result = 31 * result + virtualSid.hashCode()
        result = 31 * result + supply.hashCode()
        result = 31 * result + classID.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (cpSourceList?.hashCode() ?: 0)
        result = 31 * result + second.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + episode.hashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (if (redDotStatus) 1 else 0)
        result = 31 * result + sourceAlbumId.hashCode()
        result = 31 * result + sourceVideoId.hashCode()
        result = 31 * result + (sourceSite?.hashCode() ?: 0)
        result = 31 * result + (pauseReasonCode?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorMsg?.hashCode() ?: 0)
        result = 31 * result + featureType.hashCode()
        result = 31 * result + programInfo.hashCode()
        return result
    }

    // Matches tasks by content identity only: vid, sid and eid must all match, and a null argument
    // gives false. taskId, channel, status and id are ignored. An entity re-created for the same
    // episode with a new taskId is the same entity here, but equals reports it as different.
    fun isSameEntity(downloadEntity: FilmDownloadEntity?): Boolean {
        return when{
            downloadEntity == null -> false
            vid != downloadEntity.vid -> false
            sid != downloadEntity.sid -> false
            eid != downloadEntity.eid -> false
            else -> true
        }
    }

    // Includes id and the embedded info. The embedded info is fetched through getFilmTaskInfo, so
    // producing this string, for example when logging, also syncs the embedded object's fields.
    override fun toString(): String {
        return "FilmDownloadEntity(taskId='$taskId', " +
                "filmDownloadChannel=$filmDownloadChannel, " +
                "title='$title', " +
                "episodeTitle=$episodeTitle, " +
                "createDownloadTaskTime=$createDownloadTaskTime, " +
                "lastStartDownloadTime=$lastStartDownloadTime, " +
                "finishedDownloadTime=$finishedDownloadTime, " +
                "filmDownloadTaskStatus=$filmDownloadTaskStatus, " +
                "sid='$sid', " +
                "eid='$eid', " +
                "vid='$vid', " +
                "consumingTime=$consumingTime, " +
                "payStatus=$payStatus, " +
                "sidTitle='$sidTitle', " +
                "episodeStyle=$episodeStyle, " +
                "verticalImage=$verticalImage, " +
                "horizontalImage=$horizontalImage, " +
                "verticalIcon=$verticalIcon, " +
                "horizontalIcon=$horizontalIcon, " +
                "payType='$payType', " +
                "downloadPayStatus=$downloadPayStatus, " +
                "virtualSid='$virtualSid', " +
                "supply='$supply', " +
                "classID='$classID', " +
                "source=$source, " +
                "cpSourceList=$cpSourceList, " +
                "second=$second, " +
                "duration=$duration, " +
                "episode=$episode, " +
                "contentType=$contentType, " +
                "redDotStatus=$redDotStatus, " +
                "sourceAlbumId='$sourceAlbumId', " +
                "sourceVideoId='$sourceVideoId', " +
                "sourceSite=$sourceSite, " +
                "pauseReasonCode=$pauseReasonCode, " +
                "errorCode=$errorCode, " +
                "errorMsg=$errorMsg, " +
                "id=$id, " +
                "filmDownloadTaskInfo=${getFilmTaskInfo()})"
    }

}
