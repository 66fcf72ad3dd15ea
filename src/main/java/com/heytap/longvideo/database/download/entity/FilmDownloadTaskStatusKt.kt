/*
 * Groups download statuses into error, in-progress and paused checks. The JvmName lets Java call
 * them as static methods of FilmDownloadTaskStatusKt. Each one returns false for null.
 */
@file:JvmName("FilmDownloadTaskStatusKt")

package com.heytap.longvideo.database.download.entity

fun isErrorStatus(status: FilmDownloadTaskStatus?): Boolean {
    return status == FilmDownloadTaskStatus.FAILED
            || status == FilmDownloadTaskStatus.EXCEPTION
}

/**
 * INIT and FINISHED match none of these checks.
 */
fun isIngStatus(status: FilmDownloadTaskStatus?): Boolean {
    return status == FilmDownloadTaskStatus.WAITING
            || status == FilmDownloadTaskStatus.DOWNLOADING
}

fun isPauseStatus(status: FilmDownloadTaskStatus?): Boolean {
    return status == FilmDownloadTaskStatus.PAUSE
}
