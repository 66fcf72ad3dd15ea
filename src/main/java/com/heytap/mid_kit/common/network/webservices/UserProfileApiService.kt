/*
 * Declares the Retrofit endpoints that fetch video media info with a GET and a media feed list
 * with a POST. Each returns a single-emission RxJava result wrapped in BaseResult.
 */
package com.heytap.mid_kit.common.network.webservices

import com.heytap.mid_kit.common.network.pb.PbFeedList
import com.heytap.mid_kit.common.network.pb.PbVideoMediaInfoList
import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface UserProfileApiService {

    @GET("video/mediaInfo")
    fun queryMediaInfo(@QueryMap params: Map<String, String>): Single<BaseResult<PbVideoMediaInfoList.VideoMediaInfo>>

    @Headers("Content-Type:application/json")
    @POST("video/mediaList")
    fun queryMediaList(
        @Header("Cookie")cookie:String,
        @QueryMap params: Map<String, String>,
        @Body body: RequestBody? = RequestBody.create(MediaType.parse("application/json"), "")
    ): Single<BaseResult<PbFeedList.FeedsList>>

}
