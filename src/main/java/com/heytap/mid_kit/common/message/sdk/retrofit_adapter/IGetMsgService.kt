package com.heytap.mid_kit.common.message.sdk.retrofit_adapter

import com.heytap.mid_kit.common.message.sdk.bean.MessageFeedResult
import com.heytap.mid_kit.common.message.sdk.bean.MsgDotInfo
import com.heytap.mid_kit.common.message.sdk.bean.ServerCommonResult
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 获取消息相关接口
 */
interface IGetMsgService {

    /**
     * 获取红点信息
     */
    @POST("/api/v1/message/count")
    fun getRedDotInfo(@Body body: RequestBody, @Header("feedssession") feedssession: String): Single<ServerCommonResult<MsgDotInfo>>

    /**
     * 获取批量拉消息
     */
    @POST("/api/v1/message/feed")
    fun getFeeds(@Body body: RequestBody, @Header("feedssession") feedssession: String): Single<ServerCommonResult<MessageFeedResult>>

    /**
     * 删除消息
     */
    @POST("api/v1/message/delete")
    fun delMsg(@Body body: RequestBody, @Header("feedssession") feedssession: String): Single<ServerCommonResult<String>>
}
