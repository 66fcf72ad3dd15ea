/*
 * Declares two message-assistant POSTs, one for the message feed and one for the unread count.
 * Both send per-call headers from a map and a map body, and both fix businessType=VIDEO in the
 * query string. Results come in MessageAssistantResult rather than BaseResult.
 */
package com.heytap.mid_kit.common.network.webservices

import com.heytap.mid_kit.common.bean.MessageAssistantResult
import com.heytap.yoli.commoninterface.message.bean.MessageAssistantInfo
import com.heytap.yoli.commoninterface.message.bean.UnReadMessageInfo
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface MessageAssistantService {

    @POST("/api/v1/message/feed?businessType=VIDEO")
    fun requestMessageList(@HeaderMap headerMap: Map<String, String>, @Body mapBody: Map<String, String>): Single<MessageAssistantResult<MessageAssistantInfo>>

    @POST("/api/v1/message/count?businessType=VIDEO")
    fun requestUnReadMessage(@HeaderMap headerMap: Map<String, String>, @Body mapBody: Map<String, String>): Single<MessageAssistantResult<UnReadMessageInfo>>
}
