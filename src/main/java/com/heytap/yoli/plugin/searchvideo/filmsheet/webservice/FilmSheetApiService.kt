/*
 * Declares the Retrofit GET endpoint that returns one film sheet's details as an RxJava Single,
 * keyed by the albumListCode query parameter.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.webservice

import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.bean.FilmSheetListBean
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface FilmSheetApiService {
    @GET("list-rest/v1/albumListDetail")
    fun getFilmSheetList(@Query("albumListCode") albumListCode: String): Single<ResultData<FilmSheetListBean>>
}
