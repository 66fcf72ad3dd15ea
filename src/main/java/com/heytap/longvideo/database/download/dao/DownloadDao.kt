/*
 * Room data access for the film_download_info table, run synchronously on the calling thread. Rows
 * are found by sid and vid, source ids or taskId. Status parameters are Ints because Converts
 * stores FilmDownloadTaskStatus as its ordinal, so callers pass status.ordinal.
 */
package com.heytap.longvideo.database.download.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity

@Dao
interface DownloadDao {

    /**
     * REPLACE deletes any row that clashes on the primary key or a unique index, then inserts this
     * one. The result is the new rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addOrReplaceDownloadEntity(downloadEntity: FilmDownloadEntity): Long

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    fun deleteFilmDownloadEntity(filmDownloadEntity: FilmDownloadEntity)

    /**
     * Returns 1 when at least one row has this redDotStatus. Room returns 0 for the primitive Int
     * when no row matches.
     */
    @Query("SELECT 1 FROM film_download_info WHERE redDotStatus =:status  LIMIT 1")
    fun checkHasRedDot(status: Boolean): Int

    /**
     * Ascending order puts the earliest-created download task first.
     */
    @Query("SELECT * FROM film_download_info ORDER BY createDownloadTaskTime")
    fun getAllDownloadEntity(): List<FilmDownloadEntity>

    @Query("DELETE FROM film_download_info")
    fun deleteAll()

    /**
     * Returns null when no row matches. If several rows match, Room returns the first one.
     */
    @Query("SELECT * FROM film_download_info WHERE  sid =:sid AND vid =:vid")
    fun getDownloadEntity(sid: String, vid: String): FilmDownloadEntity?

    @Query("SELECT * FROM film_download_info WHERE sourceVideoId =:sourceVideoId")
    fun getDownloadEntityBySourceVideoId(sourceVideoId: String): FilmDownloadEntity?

    @Query("SELECT * FROM film_download_info WHERE sourceAlbumId=:sourceAlbumId AND sourceVideoId =:sourceVideoId")
    fun getDownloadEntityBySourceAlbumIdAndSourceVideoId(sourceAlbumId: String, sourceVideoId: String): FilmDownloadEntity?

    @Query("SELECT * FROM film_download_info WHERE taskId =:taskID")
    fun getDownloadEntityByTaskID(taskID: String): FilmDownloadEntity?

    @Query("DELETE FROM film_download_info WHERE taskId=:taskID")
    fun deleteByTaskID(taskID: String): Int

    /**
     * Episodes of one sid in ascending episode order. The overload below also filters by status.
     */
    @Query("SELECT * FROM film_download_info WHERE sid=:sid ORDER BY episode")
    fun getDownloadEntityBySid(sid: String): List<FilmDownloadEntity>

    @Query("SELECT * FROM film_download_info WHERE sid=:sid AND filmDownloadTaskStatus = :downloadTaskStatus ORDER BY episode")
    fun getDownloadEntityBySid(sid: String, downloadTaskStatus: Int): List<FilmDownloadEntity>

    @Query("SELECT * FROM film_download_info WHERE filmDownloadTaskStatus = :downloadTaskStatus ORDER BY episode")
    fun getDownloadEntityByFilmDownloadTaskStatus(downloadTaskStatus: Int): List<FilmDownloadEntity>

    /**
     * Returns every row whose status differs from the given one, which is the reverse of the query
     * above. Rows are ordered by creation time, not by episode.
     */
    @Query("SELECT * FROM film_download_info WHERE filmDownloadTaskStatus <> :downloadTaskStatus ORDER BY createDownloadTaskTime")
    fun getDownloadEntityByFilmDownloadTaskStatusReverse(downloadTaskStatus: Int): List<FilmDownloadEntity>

    @Query("SELECT * FROM film_download_info WHERE  sid =:sid AND vid =:vid AND filmDownloadTaskStatus=:status")
    fun getDownloadEntityWithStatus(sid: String, vid: String, status: Int): FilmDownloadEntity?
}
