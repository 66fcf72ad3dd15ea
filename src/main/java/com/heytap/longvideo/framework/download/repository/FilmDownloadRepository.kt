/*
 * Reads and writes film download records through a DownloadDao that is fetched lazily from the
 * database service registered with ARouter, so neither lookup runs until the first repository
 * call. The single-record getters copy the entity's own columns into its nested
 * filmDownloadTaskInfo before returning it. Of the list getters, only getEntitiesBySid touches
 * that nested object; the others return DAO rows as stored and mostly just reorder them. Status
 * filters are sent to the DAO as enum ordinals, and the comparator classes at the end of the file
 * give each list its ordering.
 */
package com.heytap.longvideo.framework.download.repository

import android.text.TextUtils
import logging.AppLog
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.longvideo.database.download.dao.DownloadDao
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.protocols.database.IDataBaseService
import com.heytap.longvideo.protocols.download.FilmDownloadTaskType
import kotlin.comparisons.compareValues

class FilmDownloadRepository {

    companion object {
        const val TAG: String = "FilmDownloadRepository"
    }

    /**
     * Resolved on the first access of downloadDao. The cast throws if the route yields anything
     * that is not an IDataBaseService, including null.
     */
    private val databaseProvider: Lazy<IDataBaseService> =
        lazy { (ARouter.getInstance().build("/database/service/database").navigation() as IDataBaseService) }
    /**
     * Both delegates use Kotlin's default synchronized lazy mode, so concurrent first calls share
     * one DAO instance.
     */
    private val downloadDao: Lazy<DownloadDao> = lazy { databaseProvider.value.getDownloadDao() }

    /**
     * 更新 entity 的信息到新增加的字段
     */
    private fun syncTaskInfo(entity: FilmDownloadEntity) {
        // The four single-record getters run this on every non-null result, so the nested info
        // mirrors the row's taskId, source ids and status.
        entity.filmDownloadTaskInfo.apply {
            contentId = entity.taskId
            sourceAlbumId = entity.sourceAlbumId
            sourceVideoId = entity.sourceVideoId
            status = entity.filmDownloadTaskStatus
        }
    }

    /**
     * 根据sid和vid获取下载信息
     */
    fun getEntity(sid: String, vid: String): FilmDownloadEntity? {
        return downloadDao.value.getDownloadEntity(sid, vid)?.apply {
            syncTaskInfo(this)
        }
    }

    /**
     * 根据sourceAlbumId和sourceVideoId获取下载信息，sourceAlbumId为空时只按sourceVideoId查询
     */
    fun getEntityBySourceIds(sourceAlbumId: String, sourceVideoId: String): FilmDownloadEntity? {
        // An empty sourceAlbumId selects the video-id-only query. For example, ("", "v1") looks up
        // by v1 alone, while ("a1", "v1") needs both ids to match.
        val entity = if (TextUtils.isEmpty(sourceAlbumId))
            downloadDao.value.getDownloadEntityBySourceVideoId(sourceVideoId)
        else
            downloadDao.value.getDownloadEntityBySourceAlbumIdAndSourceVideoId(
                sourceAlbumId,
                sourceVideoId
            )
        entity?.let {
            syncTaskInfo(it)
            // The same log text is written whichever of the two queries found the entity.
            AppLog.info(TAG, "getDownloadEntityBySourceVideoId $it")
        }
        return entity
    }

    fun getEntityByTaskId(taskID: String): FilmDownloadEntity? {
        return downloadDao.value.getDownloadEntityByTaskID(taskID)?.apply {
            syncTaskInfo(this)
            AppLog.info(TAG, "getDownloadEntityByTaskID $this")
        }
    }

    fun getEntityWithStatus(sid: String, vid: String, status: Int): FilmDownloadEntity? {
        return downloadDao.value.getDownloadEntityWithStatus(sid, vid, status)?.apply {
            syncTaskInfo(this)
        }
    }

    fun addOrReplaceEntity(filmDownloadEntity: FilmDownloadEntity): Long {
        // Any exception from the DAO is logged and turned into -1, so callers see -1 instead of
        // the exception.
        return try {
            downloadDao.value.addOrReplaceDownloadEntity(filmDownloadEntity)
        } catch (e: Exception) {
            AppLog.info(TAG, "addOrReplaceDownloadEntity ${e.message}")
            -1
        }
    }

    /**
     * 暂停任务
     */
    fun getPausedEntities(): List<FilmDownloadEntity> {
        // Status is matched by ordinal, so reordering the FilmDownloadTaskStatus constants would
        // change which stored rows these queries return.
        val data = downloadDao.value.getDownloadEntityByFilmDownloadTaskStatus(
            FilmDownloadTaskStatus.PAUSE.ordinal
        )
        // Oldest creation time comes first. sortedWith is stable, so tasks with equal times keep
        // the DAO's order.
        return data.sortedWith(PausedTaskTimeComparator())
    }

    /**
     * 失败任务
     */
    fun getFailedEntities(): List<FilmDownloadEntity> {
        val data = downloadDao.value.getDownloadEntityByFilmDownloadTaskStatus(
            FilmDownloadTaskStatus.FAILED.ordinal
        )
        return data.sortedWith(FailedTaskTimeComparator())
    }

    /**
     * 异常任务
     */
    fun getExceptionEntities(): List<FilmDownloadEntity> {
        val data = downloadDao.value.getDownloadEntityByFilmDownloadTaskStatus(
            FilmDownloadTaskStatus.EXCEPTION.ordinal
        )
        return data.sortedWith(ExceptionTaskTimeComparator())
    }

    /**
     * 未完成的任务（下载中、等待、暂停）
     */
    fun getEndedEntities(): List<FilmDownloadEntity> {
        // The filter keeps only paused, downloading and waiting rows from whatever the query
        // returns, so failed or exception tasks are dropped here.
        val data = downloadDao.value.getDownloadEntityByFilmDownloadTaskStatusReverse(
            FilmDownloadTaskStatus.FINISHED.ordinal
        ).filter {
            it.filmDownloadTaskStatus == FilmDownloadTaskStatus.PAUSE || it.filmDownloadTaskStatus == FilmDownloadTaskStatus.DOWNLOADING || it.filmDownloadTaskStatus == FilmDownloadTaskStatus.WAITING
        }
        return data.sortedWith(EndedTaskTimeComparator())
    }

    /**
     * 已完成的任务
     */
    fun getFinishedEntities(): List<FilmDownloadEntity> {
        val data = downloadDao.value.getDownloadEntityByFilmDownloadTaskStatus(
            FilmDownloadTaskStatus.FINISHED.ordinal
        )
        return data.sortedWith(FinishedTaskTimeComparator())
    }

    /**
     * 根据sid获取列表
     */
    fun getEntitiesBySid(sid: String): List<FilmDownloadEntity> {
        val data = downloadDao.value.getDownloadEntityBySid(sid)
        data.forEach {
            // This is the same copy as syncTaskInfo except for sourceAlbumId, which keeps whatever
            // value the nested info already had.
            it.filmDownloadTaskInfo.apply {
                contentId = it.taskId
                sourceVideoId = it.sourceVideoId
                status = it.filmDownloadTaskStatus
            }
        }
        return data
    }

    /**
     * 根据sid获取状态列表
     */
    fun getEntitiesBySidAndStatus(
        sid: String,
        filmDownloadTaskStatus: FilmDownloadTaskStatus
    ): List<FilmDownloadEntity> {
        // Returned exactly as the DAO gives it, with no sorting and no task-info copy.
        val data =
            downloadDao.value.getDownloadEntityBySid(sid, filmDownloadTaskStatus.ordinal)
        return data
    }

    fun getEntitiesByType(filmDownloadTaskType: FilmDownloadTaskType): MutableList<FilmDownloadEntity> {
        // A new list is built on each call. A type not matched below falls to the else branch and
        // yields this list empty.
        val list = mutableListOf<FilmDownloadEntity>()
        when (filmDownloadTaskType) {
            FilmDownloadTaskType.DOWNLOADED -> {
                val data = downloadDao.value.getDownloadEntityByFilmDownloadTaskStatus(
                    FilmDownloadTaskStatus.FINISHED.ordinal
                ).filter {
                    // Only FINISHED rows are kept, then they are ordered by episode. For example,
                    // episodes 3, 1, 2 become 1, 2, 3.
                    it.filmDownloadTaskStatus == FilmDownloadTaskStatus.FINISHED
                }
                if (data.isNotEmpty()) {
                    list.addAll(data.sortedWith(EpisodeComparator()))
                }
            }
            FilmDownloadTaskType.DOWNLOADING -> {
                val data = downloadDao.value.getDownloadEntityByFilmDownloadTaskStatusReverse(
                    FilmDownloadTaskStatus.FINISHED.ordinal
                ).filter {
                    // Everything not FINISHED is kept, so, unlike getEndedEntities, failed and
                    // exception tasks appear in this list.
                    it.filmDownloadTaskStatus != FilmDownloadTaskStatus.FINISHED
                }
                if (data.isNotEmpty()) {
                    list.addAll(data.sortedWith(DownloadingReverseTimeComparator()))
                }
            }
            FilmDownloadTaskType.DOWNLOAD_ALL -> {
                // DOWNLOAD_ALL keeps the DAO's order without sorting.
                val data = downloadDao.value.getAllDownloadEntity()
                if (data.isNotEmpty()) {
                    list.addAll(data)
                }
            }
            else -> {}
        }
        return list
    }

    /**
     * 删除下载任务
     */
    fun deleteEntity(entity: FilmDownloadEntity) {
        // Removes only the given entity's record.
        downloadDao.value.deleteFilmDownloadEntity(entity)
    }

    /**
     * 获取正在下载的任务列表
     */
    fun getDownloadingEntities(): List<FilmDownloadEntity> {
        val data = downloadDao.value.getDownloadEntityByFilmDownloadTaskStatus(
            FilmDownloadTaskStatus.DOWNLOADING.ordinal
        )
        return data.sortedWith(DownloadingTaskTimeComparator())
    }

    fun getWaitingEntities(): List<FilmDownloadEntity> {
        val data = downloadDao.value.getDownloadEntityByFilmDownloadTaskStatus(
            FilmDownloadTaskStatus.WAITING.ordinal
        )
        return data.sortedWith(WaitingTaskTimeComparator())
    }

    /**
     * 查询红点数量
     */
    fun countRedDot(): Int {
        // Passes true to the DAO's red-dot check and returns its count unchanged.
        return downloadDao.value.checkHasRedDot(true)
    }

    fun deleteAll2() {
        // Clears every download record through the DAO in one call.
        downloadDao.value.deleteAll()
    }

}

/**
 * 等待任务创建时间比较器
 */
class WaitingTaskTimeComparator : Comparator<FilmDownloadEntity> {
    /**
     * compareValues orders ascending and puts a null time before any non-null time. For example,
     * times 300, 100, 200 sort to 100, 200, 300.
     */
    override fun compare(a: FilmDownloadEntity, b: FilmDownloadEntity) =
        compareValues(a.createDownloadTaskTime, b.createDownloadTaskTime)
}

/**
 * 下载任务创建时间比较器
 */
class DownloadingTaskTimeComparator : Comparator<FilmDownloadEntity> {
    /**
     * Ascending creation time, so getDownloadingEntities lists the earliest-created task first.
     */
    override fun compare(a: FilmDownloadEntity, b: FilmDownloadEntity) =
        compareValues(a.createDownloadTaskTime, b.createDownloadTaskTime)
}

/**
 * 完成任务创建时间比较器
 */
class FinishedTaskTimeComparator : Comparator<FilmDownloadEntity> {
    /**
     * Ascending creation time, so the earliest finished task comes first in getFinishedEntities.
     */
    override fun compare(a: FilmDownloadEntity, b: FilmDownloadEntity) =
        compareValues(a.createDownloadTaskTime, b.createDownloadTaskTime)
}

/**
 * 未完成任务创建时间比较器
 */
class EndedTaskTimeComparator : Comparator<FilmDownloadEntity> {
    /**
     * Ascending creation time, so getEndedEntities lists the oldest unfinished task first.
     */
    override fun compare(a: FilmDownloadEntity, b: FilmDownloadEntity) =
        compareValues(a.createDownloadTaskTime, b.createDownloadTaskTime)
}

/**
 * 集数比较器
 */
class EpisodeComparator : Comparator<FilmDownloadEntity> {
    /**
     * Ascending by episode, with null episodes first.
     */
    override fun compare(a: FilmDownloadEntity, b: FilmDownloadEntity) =
        compareValues(a.episode, b.episode)
}

class DownloadingReverseTimeComparator : Comparator<FilmDownloadEntity> {
    /**
     * In spite of the name, this sorts ascending, exactly like the other time comparators, so the
     * oldest non-finished task comes first.
     */
    override fun compare(a: FilmDownloadEntity, b: FilmDownloadEntity) =
        compareValues(a.createDownloadTaskTime, b.createDownloadTaskTime)
}

/**
 * 失败任务创建时间比较器
 */
class FailedTaskTimeComparator : Comparator<FilmDownloadEntity> {
    /**
     * Ascending creation time, so the earliest failed task comes first.
     */
    override fun compare(a: FilmDownloadEntity, b: FilmDownloadEntity) =
        compareValues(a.createDownloadTaskTime, b.createDownloadTaskTime)
}

/**
 * 异常任务创建时间比较器
 */
class ExceptionTaskTimeComparator : Comparator<FilmDownloadEntity> {
    /**
     * Ascending creation time, so the earliest exception task comes first.
     */
    override fun compare(a: FilmDownloadEntity, b: FilmDownloadEntity) =
        compareValues(a.createDownloadTaskTime, b.createDownloadTaskTime)
}

/**
 * 暂停任务创建时间比较器
 */
class PausedTaskTimeComparator : Comparator<FilmDownloadEntity> {
    /**
     * Ascending creation time, so getPausedEntities lists the earliest paused task first.
     */
    override fun compare(a: FilmDownloadEntity, b: FilmDownloadEntity) =
        compareValues(a.createDownloadTaskTime, b.createDownloadTaskTime)
}
