/*
 * Room type converters that store the download channel and task status enums as their ordinal Int
 * and rebuild them on read. Reordering or inserting enum constants changes the meaning of rows
 * already stored.
 */
package com.heytap.longvideo.database.download.convert

import androidx.room.TypeConverter
import com.heytap.longvideo.database.download.entity.FilmDownloadChannel
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus

class Converts {
    @TypeConverter
    fun fromStringToDownloadChannel(value: Int): FilmDownloadChannel = FilmDownloadChannel.values().first { it.ordinal == value }

    @TypeConverter
    fun fromStringToFilmDownloadTaskStatus(value: Int): FilmDownloadTaskStatus =
        FilmDownloadTaskStatus.values().first { it.ordinal == value }

    @TypeConverter
    fun fromDownloadChannelToString(filmDownloadChannel: FilmDownloadChannel): Int = filmDownloadChannel.ordinal

    @TypeConverter
    fun fromFilmDownloadTaskStatusToString(filmDownloadTaskStatus: FilmDownloadTaskStatus): Int {
        return filmDownloadTaskStatus.ordinal
    }
}
