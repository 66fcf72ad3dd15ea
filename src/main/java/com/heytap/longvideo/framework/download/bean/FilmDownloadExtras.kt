/*
 * Mutable holder for a source album id and source video id, either nullable; toString quotes each
 * value, so a null prints as 'null'.
 */
package com.heytap.longvideo.framework.download.bean

data class FilmDownloadExtras(
    var sourceAlbumId: String?,
    var sourceVideoId: String?,
) {
    override fun toString(): String {
        return "FilmDownloadExtras(sourceAlbumId='$sourceAlbumId', sourceVideoId='$sourceVideoId')"
    }
}
