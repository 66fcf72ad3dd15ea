/*
 * Declares a Retrofit service with one GET endpoint whose map entries become URL query parameters
 * and whose wrapped response comes back as an RxJava Single.
 */
package com.heytap.longvideo.cybebex.webservice

import com.heytap.mid_kit.common.bean.CybeBexFullScreenEntity
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CybeBexWebService {

    @GET("/v1/activity/getFullScreenPage")
    fun getFullScreenPage(@QueryMap params: Map<String, String>): Single<ResultData<CybeBexFullScreenEntity>>

}
