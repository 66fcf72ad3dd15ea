/*
 * Declares two calls that both return the page-list protobuf. One is a health check with no
 * parameters, and the other POSTs a prebuilt JSON body plus query parameters to pageListV3.
 */
package com.heytap.mid_kit.common.network.webservices

import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Single

interface FilmChannelService {

    @retrofit2.http.GET("/checkHealth")
    fun checkHealth(): Single<BaseResult<com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3>>

    @retrofit2.http.Headers("Content-Type: application/json")
    @retrofit2.http.POST("/list-rest/v1/pageListV3")
    fun loadPageDetail(
        @retrofit2.http.Body body: okhttp3.RequestBody,
        @retrofit2.http.QueryMap params: Map<String, String>
    ): Single<BaseResult<com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3>>
}
