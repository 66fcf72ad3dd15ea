/*
 * Fetches the comment configuration for a virtualSid as an Rx Single, using a
 * FilmCommentApiService built from the main domain.
 */
package com.heytap.longvideo.detail.comment.repository

import com.heytap.longvideo.detail.comment.viewmodel.bean.FilmCommentConfig
import com.heytap.longvideo.detail.comment.webservice.FilmCommentApiService
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Single

/**
 * 评论配置仓库.
 */
class FilmCommentConfigRepository {

    /**
     * The service is created on the first fetch and then reused by this repository instance;
     * lazy's default mode synchronizes that first creation.
     */
    private val apiServiceLazy = lazy {
        LongVideoDomains.getMainDomain().service(FilmCommentApiService::class.java)
    }
    private val apiService: FilmCommentApiService
        get() = apiServiceLazy.value

    fun fetchCommentConfig(virtualSid: String): Single<ResultData<FilmCommentConfig>> {
        return apiService.getCommentConfig(virtualSid)
    }
}
