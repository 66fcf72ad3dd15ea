/*
 * Retrofit interface with one GET call that sends the caller's map as query parameters and emits
 * the BaseResult-wrapped protobuf detail resource through an Observable.
 */
package com.heytap.common.ad.scene.detailresource

import com.heytap.common.ad.pbbean.PbVideoAdResource
import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

interface DetailResourceService {
    @Headers("Content-Type:application/json")
    @GET("v1/videoList/getDetailResource")
    fun getDetailResource(@QueryMap paramsMap: MutableMap<String, String>): Observable<BaseResult<PbVideoAdResource.VideoAdDetailResource>>
}
