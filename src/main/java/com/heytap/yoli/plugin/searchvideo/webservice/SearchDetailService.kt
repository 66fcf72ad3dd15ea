/*
 * Declares Retrofit GET endpoints for the tag, series, actor and recommend card detail pages of
 * search. Each takes its query parameters as a string map and emits a Single of the same protobuf
 * video page list type.
 */
package com.heytap.yoli.plugin.searchvideo.webservice

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

public interface SearchDetailService {

    /**
     * These paths begin with a slash, so Retrofit resolves them against the host root rather than
     * the base URL's path.
     */
    @GET("/search/v2/tagCardDetail")
    fun getSearchTagDetail(@QueryMap params: Map<String, String>): Single<BaseResult<PbVideoPageList.VideoPageListV3>>

    @GET("/search/v2/seriesCardDetail")
    fun getSearchSeriesDetail(@QueryMap params: Map<String, String>): Single<BaseResult<PbVideoPageList.VideoPageListV3>>

    @GET("/search/v2/actorCardDetail")
    fun getFilmMakerDetail(@QueryMap params: Map<String, String>): Single<BaseResult<PbVideoPageList.VideoPageListV3>>

    @GET("/search/v2/recommendCardDetail")
    fun getSearchRecommendDetail(@QueryMap params: Map<String, String>): Single<BaseResult<PbVideoPageList.VideoPageListV3>>
}
