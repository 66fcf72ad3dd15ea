/*
 * Download task states with integer values: INIT is -1 and the rest run from 0 to 5.
 */
package com.heytap.longvideo.database.download.entity

enum class FilmDownloadTaskStatus constructor(val value: Int) {
    INIT(-1),

    DOWNLOADING(0),

    PAUSE(1),

    WAITING(2),

    FINISHED(3),

    FAILED(4),

    EXCEPTION(5);
}
