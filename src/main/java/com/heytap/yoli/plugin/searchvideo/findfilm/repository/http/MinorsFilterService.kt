/*
 * Defines suspend versions of the category endpoints for the minors mode. They return a nullable
 * ResultData directly instead of an Observable, and add ageCode, plus a minors flag for search.
 * Retrofit leaves out any @Query whose value is null, so passing null for contentType, channel,
 * ageCode or minors drops that parameter from the request.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.repository.http

import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryChannelEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryOptionEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategorySearchEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface MinorsFilterService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root and discard any path
     * in the base URL, unlike the other two relative paths.
     */
    @GET(value = "/oppomobile-vod/multisearch/contentType/list/minors")
    suspend fun getCategoryChannel(): ResultData<MutableList<CategoryChannelEntity.ChannelBean>>?

    /**
     * 查询tab选项列表
     */
    @GET(value = "oppomobile-vod/multisearch/minors/node/list?canReorder=1")
    suspend fun multiSearchNodeList(
        @Query("contentType") contentType: String?,
        @Query("channel") channel: String?,
        @Query("ageCode") ageCode: Int?,
    ): ResultData<CategoryOptionEntity>?

    /**
     * 查询筛选结果
     */
    @GET(value = "oppomobile-vod/multisearch/album/list?ctype=mobile_album")
    suspend fun searchCategory(
        @Query("offset") offset: Int,
        @Query("number") number: Int,
        @Query(value = "urlpack", encoded = true) urlpack: String?,
        @Query("scene") scene: String?,
        @Query("vipType") vipType: String?,
        @Query("minors") minors: Int?,
        @Query("ageCode") ageCode: Int?,
    ): ResultData<CategorySearchEntity>?
}
