/*
 * Single-method callback that receives a FilmDownloadEntity through onEntityChanged.
 */
package app.download2

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity

interface FilmDownloadEntityListener {
    fun onEntityChanged(downloadEntity: FilmDownloadEntity)
}
