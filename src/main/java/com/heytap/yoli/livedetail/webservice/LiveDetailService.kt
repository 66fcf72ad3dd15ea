/*
 * Retrofit GET for live details: each map entry becomes a query parameter, and the wrapped result
 * arrives through one Single.
 */
package com.heytap.yoli.livedetail.webservice

import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.livedetail.bean.LiveDetailBean

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface LiveDetailService {

    @GET("/list-rest/v1/liveDetail")
    fun requestLiveDetailInfo(@QueryMap params: Map<String, String>?): Single<ResultData<LiveDetailBean>>
}
