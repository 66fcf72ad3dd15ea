package com.oplus.localvideo.webservice

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.longvideo.PbLocalVideoRankList
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Retrofit endpoint for the rank lists of the local video ranking page, served next to the local
 * video page (LocalVideoApi) on the main pb domain; query parameters are passed through as a map.
 */
interface LocalVideoRankService {

    @GET("/list-rest/v1/localVideoRank")
    fun rank(@QueryMap params: Map<String, String>): Single<BaseResult<PbLocalVideoRankList.RankList>>
}
