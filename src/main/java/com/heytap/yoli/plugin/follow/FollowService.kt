/*
 * Declares the Retrofit endpoints for this feature: two POSTs that take a JSON RequestBody and one
 * GET that takes a query map. Each returns a Single of BaseResult, whose first part carries ret
 * and msg and whose second part carries the protobuf payload.
 */
package com.heytap.yoli.plugin.follow

import com.heytap.mid_kit.common.network.pb.PbFollowResult
import com.heytap.mid_kit.common.network.pb.PbPageQueryResult
import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface FollowService {
    @Headers("Content-Type:application/json")
    @POST("/v1/videoInteract/follow")
    fun follow(@Body param: RequestBody): Single<BaseResult<PbFollowResult.BoolResult>>

    @Headers("Content-Type:application/json")
    @POST("/v1/videoInteract/unfollow")
    fun cancelFollow(@Body param: RequestBody): Single<BaseResult<PbFollowResult.BoolResult>>

    /**
     * Each map entry becomes a query parameter; FollowRepo sends only start.
     */
    @GET("/v1/videoInteract/followList")
    fun followList(@QueryMap params: Map<String, String>): Single<BaseResult<PbPageQueryResult.PageQueryResult>>
}
