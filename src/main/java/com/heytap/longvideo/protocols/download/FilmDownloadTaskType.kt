/*
 * Filter values that getTasksByType takes: all tasks, in-progress ones, or finished ones.
 */
package com.heytap.longvideo.protocols.download

enum class FilmDownloadTaskType {
    DOWNLOAD_ALL,
    DOWNLOADING,
    DOWNLOADED,
}
