/*
 * Declares the Retrofit GET that fetches the comment configuration for a virtualSid, returned as a
 * Single wrapped in ResultData.
 */
package com.heytap.longvideo.detail.comment.webservice

import com.heytap.longvideo.detail.comment.viewmodel.bean.FilmCommentConfig
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface FilmCommentApiService {

    @GET("interact/comment/v1/getConfig")
    fun getCommentConfig(
        @Query("virtualSid") virtualSid: String
    ): Single<ResultData<FilmCommentConfig>>
}
