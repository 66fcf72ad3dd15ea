/*
 * Mutable pair that carries a FilmDownloadEntity together with its FilmDetailDpBean into a
 * conversion.
 */
package com.heytap.longvideo.detail.viewmodel.bean

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity

class FilmDownloadConverterContext(
    var filmDownloadEntity: FilmDownloadEntity,
    var filmDetailDpBean: FilmDetailDpBean
)
