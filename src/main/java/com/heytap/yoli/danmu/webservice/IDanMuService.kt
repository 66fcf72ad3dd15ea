/*
 * Declares the Retrofit endpoints for loading, posting and reporting danmaku. Each returns an
 * RxJava Single that carries the server's ResultData wrapper, and no request is made until the
 * Single is subscribed.
 */
package com.heytap.yoli.danmu.webservice

import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.danmu.bean.DanMuPublishParam
import com.heytap.yoli.danmu.bean.DanMuPublishResponse
import com.heytap.yoli.danmu.bean.DanMuReportParam
import com.heytap.yoli.danmu.bean.DanMuResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IDanMuService {
    /**
     * offsetMs and endMs are sent as the startTime and endTime query parameters, so the Kotlin
     * names differ from the names sent to the server.
     */
    @GET("/video/danmu/v1/getDanmuList")
    fun getDanMuList(
        @Query("virtualSid") virtualSid: String,
        @Query("episodeIndex") episodeIndex: Int,
        @Query("source") source: String,
        @Query("bizType") bizType: Int,
        @Query("startTime") offsetMs: Long,
        @Query("endTime") endMs: Long,
        @Query("limit") limit: Long
    ): Single<ResultData<List<DanMuResponse>>>

    @Headers("Content-Type:application/json")
    @POST("/video/danmu/v1/addDanmu")
    fun publishDanMu(@Body param: DanMuPublishParam): Single<ResultData<DanMuPublishResponse>>

    /**
     * The result type is ResultData of Void, so only the wrapper's status is useful to callers.
     */
    @Headers("Content-Type:application/json")
    @POST("/video/danmu/v1/accuse")
    fun reportDanMu(@Body param: DanMuReportParam): Single<ResultData<Void>>
}
