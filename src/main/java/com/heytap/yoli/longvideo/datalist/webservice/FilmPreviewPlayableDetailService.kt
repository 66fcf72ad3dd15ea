/*
 * Retrofit declaration of the preview card GET endpoint. It sends sid and source as query
 * parameters and returns a Single wrapping BaseResult of LvDrawerItemVO.
 */
package com.heytap.yoli.longvideo.datalist.webservice

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.longvideo.PbLvDrawerItem
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface FilmPreviewPlayableDetailService {

    @GET("/list-rest/v1/previewCard")
    fun getVideoPlayablePreviewDetail(@Query("sid") sid: String, @Query("source") source: String): Single<BaseResult<PbLvDrawerItem.LvDrawerItemVO>>
}
