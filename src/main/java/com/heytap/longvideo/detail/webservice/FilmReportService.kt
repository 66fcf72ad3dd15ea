/*
 * Retrofit interface that fetches the report reason list from a coroutine; the declared result may
 * be null.
 */
package com.heytap.longvideo.detail.webservice

import com.heytap.longvideo.detail.viewmodel.bean.MinorsReportReasonBean
import com.heytap.yoli.component.network.entity.ResultData
import retrofit2.http.GET
import retrofit2.http.Headers

interface FilmReportService {

    @Headers("Content-Type:application/json")
    @GET("/oppomobile-vod/album/v1/reportReason")
    suspend fun getReportReasonList(): ResultData<MinorsReportReasonBean>?
}
