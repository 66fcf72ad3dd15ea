/*
 * Declares three form-encoded POSTs for short-video favorites: reading the list as a feed,
 * cancelling in batch and favoriting one item. Each takes its fields as a map the caller builds
 * and returns a Single of BaseResult.
 */
package com.heytap.mid_kit.common.network.webservices

import com.heytap.mid_kit.common.network.pb.PbFeedList
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.maintab.webservice.pb.PbMoodResult
import io.reactivex.Single

interface CollectShortService {

    /**
     * These paths have no leading slash, so Retrofit appends them to the base URL's path.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("videoInteract/favoriteList")
    fun getCollectList(
        @retrofit2.http.FieldMap params: Map<String, String>
    ): Single<BaseResult<PbFeedList.FeedsList>>

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("videoInteract/batchFavorite")
    fun batchCancelCollectList(
        @retrofit2.http.FieldMap params: Map<String, String>
    ): Single<BaseResult<PbMoodResult.MoodResult>>

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("videoInteract/favorite")
    fun collect(
        @retrofit2.http.FieldMap params: Map<String, String>
    ): Single<BaseResult<PbMoodResult.MoodResult>>
}
