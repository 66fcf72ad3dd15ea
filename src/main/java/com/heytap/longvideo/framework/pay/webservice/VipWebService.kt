/*
 * Declares a Retrofit GET endpoint that returns its ResultData-wrapped PrivaRiaEntity as an RxJava
 * Single.
 */
package com.heytap.longvideo.framework.pay.webservice

import com.heytap.longvideo.framework.pay.webservice.bean.PrivaRiaEntity
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

interface VipWebService {
    @GET("/activity-rest/v1/activity/privaRia")
    @Headers("Content-Type:application/json")
    fun getPrivaRia(@QueryMap headerMap: MutableMap<String, String>):Single<ResultData<PrivaRiaEntity>>

}
