@file:JvmName("FilmDownloadTaskStatusKt")

package com.heytap.longvideo.database.download.entity

/**
 * A null status counts as not an error.
 */
fun isErrorStatus(status: FilmDownloadTaskStatus?): Boolean {
    return status == FilmDownloadTaskStatus.FAILED
            || status == FilmDownloadTaskStatus.EXCEPTION
}

/**
 * WAITING counts as in progress alongside DOWNLOADING.
 */
fun FilmDownloadTaskStatus.isIngStatus(): Boolean {
    return this == FilmDownloadTaskStatus.WAITING
            || this == FilmDownloadTaskStatus.DOWNLOADING
}

fun isPauseStatus(status: FilmDownloadTaskStatus?): Boolean {
    return status == FilmDownloadTaskStatus.PAUSE
}
