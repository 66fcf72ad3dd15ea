/*
 * Declares the Retrofit calls for a user's film-sheet favorites. One GET reads a page by offset
 * and page size, and two form-encoded POSTs add or delete entries from a field map the caller
 * builds. Each returns an RxJava Single of BaseResult carrying a protobuf payload.
 */
package com.heytap.mid_kit.common.network.webservices

import com.google.protobuf.Any
import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Single

interface CollectFilmSheetService {

    @retrofit2.http.GET("/oppomobile-user/favorite/list")
    fun getFilmSheetCollectList(
        @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("pageSize") pageSize: Int,
        @retrofit2.http.Query("relationAppId") relationAppId: String,
        @retrofit2.http.Query("favoriteType") favoriteType: String
    ): Single<BaseResult<com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3>>

    /**
     * Any here is the imported protobuf Any, not Kotlin's Any, so the result payload is read as
     * that message type.
     */
    @retrofit2.http.POST("/oppomobile-user/favorite/del")
    @retrofit2.http.FormUrlEncoded
    fun deleteFilmSheetCollect(
        @retrofit2.http.FieldMap param: Map<String, String>
    ): Single<BaseResult<Any>>

    @retrofit2.http.POST("/oppomobile-user/favorite/add")
    @retrofit2.http.FormUrlEncoded
    fun addFilmSheetCollect(
        @retrofit2.http.FieldMap param: Map<String, String>
    ): Single<BaseResult<com.heytap.video.user.model.favorite.PbFavoriteAdd.FavoriteAddResponse>>

}
