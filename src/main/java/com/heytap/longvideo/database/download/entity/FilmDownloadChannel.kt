/*
 * Lists the media source channels a download can come from, each with a fixed integer value.
 */
package com.heytap.longvideo.database.download.entity

enum class FilmDownloadChannel(val value: Int) {
    MG(0),

    FS(1),

    SH(2);
}
