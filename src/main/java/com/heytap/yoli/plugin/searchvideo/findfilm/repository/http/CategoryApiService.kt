/*
 * Declares Retrofit GET endpoints for the film filter that each return an RxJava Observable
 * wrapping a ResultData. They cover the content-type channel list, the option nodes for a content
 * type and channel, and a paged album search. The search's urlpack is marked encoded, so Retrofit
 * sends it as given and callers must pass an already encoded value.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.repository.http

import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryChannelEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryOptionEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategorySearchEntity
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoryApiService {
    /**
     * Takes no query parameters, and the declared payload type is a nullable ResultData, unlike
     * the other two endpoints.
     */
    @GET(value = "oppomobile-vod/multisearch/contentType/list")
    fun getCategoryChannel(): Observable<ResultData<MutableList<CategoryChannelEntity.ChannelBean>>?>

    /**
     * 查询tab选项列表
     */
    @GET(value = "oppomobile-vod/multisearch/node/list?canReorder=1")
    fun multiSearchNodeList(
        @Query("contentType") contentType: String?,
        @Query("channel") channel: String?,
    ): Observable<ResultData<CategoryOptionEntity>>

    /**
     * 查询筛选结果
     */
    @GET(value = "oppomobile-vod/multisearch/album/list?ctype=mobile_album")
    fun searchCategory(
        @Query("offset") offset: Int,
        @Query("number") number: Int,
        @Query(value = "urlpack", encoded = true) urlpack: String?,
        @Query("scene") scene: String?,
        @Query("vipType") vipType: String?,
    ): Observable<ResultData<CategorySearchEntity>>
}
