/*
 * Declares one GET that sends query parameters the caller builds and reads the detail-page
 * resource protobuf from BaseResult. The path is relative, so it resolves under the base URL's
 * path.
 */
package com.heytap.mid_kit.common.network.webservices

import com.heytap.mid_kit.common.network.pb.PbDetailPageResource
import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

/**
 *ClassName: DetailPageResourceService
 */
interface DetailPageResourceService {

    @GET("v1/videoList/getDetailResource")
    @Headers("Content-Type:application/json")
    fun getDetailPageResource(
        @QueryMap params: Map<String, String>
    ): Single<BaseResult<PbDetailPageResource.DetailPageResource>>

}
