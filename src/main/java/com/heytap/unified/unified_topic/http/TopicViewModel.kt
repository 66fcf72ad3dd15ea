package com.heytap.unified.unified_topic.http

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.comment.service.ApiEnvironments
import com.heytap.unified.unified_topic.bean.TopicDetailResponse
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam
import com.heytap.unifiedcomment.webservice.UnifiedScopedHttpRequestFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Fetches a topic's detail from the topic service (the client config domain, as the topic list
 * is), off the main thread. Null when there is no answer.
 */
class TopicViewModel(application: Application) : AndroidViewModel(application) {

    private val topicService by lazy {
        UnifiedScopedHttpRequestFactory.createHttpRequest("comment").domain(
            ApiEnvironments.CommentClientConfig::class.java,
            UnifiedScopedHttpRequestFactory.getEnv("comment"),
            UnifiedScopedHttpRequestFactory.useHttps("comment")
        ).get(TopicApi::class.java)
    }

    suspend fun getTopicDetail(param: UnifiedRequestParam): TopicDetailResponse? = withContext(Dispatchers.IO) {
        try {
            topicService.topicDetail(param.params).execute().body()
        } catch (e: IOException) {
            null
        }
    }
}
