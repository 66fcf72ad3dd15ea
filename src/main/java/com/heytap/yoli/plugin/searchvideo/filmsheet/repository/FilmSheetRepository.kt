/*
 * Fetches one film sheet's details by album list code and returns the API service's Single
 * unchanged.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.repository

import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.FilmSheetApiService
import com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.bean.FilmSheetListBean
import io.reactivex.Single

class FilmSheetRepository {
    /**
     * The service is built from the main domain on first use, not when the repository is
     * constructed.
     */
    private val filmSheetApiService: FilmSheetApiService by lazy {
        LongVideoDomains.getMainDomain().service(FilmSheetApiService::class.java)
    }

    fun getFilmSheetList(albumListCode: String): Single<ResultData<FilmSheetListBean>> {
        return filmSheetApiService.getFilmSheetList(albumListCode)
    }
}
