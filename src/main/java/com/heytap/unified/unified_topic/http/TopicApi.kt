package com.heytap.unified.unified_topic.http

import com.heytap.unified.unified_topic.bean.TopicDetailResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The topic service's detail endpoint (beside /topic/list, which CommentApi calls); the request's
 * params go as form fields.
 */
internal interface TopicApi {

    @FormUrlEncoded
    @POST("/topic/detail")
    fun topicDetail(@FieldMap params: Map<String?, @JvmSuppressWildcards Any?>): Call<TopicDetailResponse?>
}
