/*
 * Declares a Retrofit GET endpoint that fetches pond videos using query parameters from a
 * QueryParam and emits one RxJava Single wrapping the protobuf result.
 */
package com.heytap.yoli.plugin.searchvideo.webservice

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.plugin.searchvideo.pb.PbPondVideosResult
import com.heytap.yoli.unified.network.repo.QueryParam
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

public interface HotSpotService {
    @GET("videoOperation/getPondVideos")
    fun hotSpotList(@QueryMap queryParam: QueryParam): Single<BaseResult<PbPondVideosResult.PondVideosResult>>
}
