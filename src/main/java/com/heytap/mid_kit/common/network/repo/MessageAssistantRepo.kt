/*
 * Fetches the message list and unread counts from the notify service. Each call builds a fresh
 * request map and header inside Single.fromCallable, then blocks on the service's own Single. Both
 * methods subscribe on a scheduler wrapping the network IO executor and do not switch threads
 * afterwards. Callers therefore receive results on that executor unless they add observeOn
 * themselves.
 */
package com.heytap.mid_kit.common.network.repo

import com.heytap.login.yoli.YoliEnvironment
import com.heytap.mid_kit.common.bean.MessageAssistantResult
import com.heytap.mid_kit.common.message.sdk.bean.ActionType
import com.heytap.mid_kit.common.network.webservices.MessageAssistantService
import com.heytap.mid_kit.common.utils.HeaderUtils
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.message.bean.MessageAssistantInfo
import com.heytap.yoli.commoninterface.message.bean.UnReadMessageInfo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * @description 消息小助手
 */

class MessageAssistantRepo {
    /**
     * Resolved on first request, so constructing the repo does not touch the notify service.
     */
    private val messageService by lazy {
        YoliEnvironment.getNotifyService().service(MessageAssistantService::class.java)
    }

    companion object {
        private const val TAG = "MessageAssistantRepo"
    }

    /**
     * @description 获取消息列表
     */
    fun requestMessageList(
        userId: String?,
        lastId: String?,
        currPage: Int,
        pageSize: Int
    ): Single<MessageAssistantResult<MessageAssistantInfo>> {
        // Map building, header packing and the network call all run at subscription time on the
        // network executor. An error from blockingGet fails the returned Single.
        return Single.fromCallable {

            // Only paging and lastId vary per call. update, businessType and messageType are
            // fixed, and messageType comes from ActionType.TIPS.
            val requestMap = mutableMapOf(
                "currPage" to currPage.toString(),
                "pageSize" to pageSize.toString(),
                "update" to "1",
                "businessType" to "VIDEO",
                "messageType" to ActionType.TIPS.actionType
            )
            // A null or empty userId leaves the key out entirely instead of sending an empty
            // value. The same holds for lastId below.
            if (!userId.isNullOrEmpty()) {
                requestMap["userId"] = userId
            }
            if (!lastId.isNullOrEmpty()) {
                requestMap["lastId"] = lastId
            }
            val header = HeaderUtils.packHeader()
            val call = messageService.requestMessageList(header, requestMap)
            call.blockingGet()
        }.subscribeOn(Schedulers.from(AppExecutors.networkIO()))
    }

    /**
     * @description 获取消息未读数
     */
    fun requestUnReadMessage(userId: String?): Single<MessageAssistantResult<UnReadMessageInfo>> {
        return Single.fromCallable {

            // messageTypes is a literal JSON array listing five message types, requested together
            // with batch set to "true".
            val requestMap = mutableMapOf(
                "businessType" to "VIDEO",
                "messageTypes" to "[\"NOTIFICATION\",\"UP\",\"COMMENT\",\"FOLLOW\",\"TIPS\"]",
                "batch" to "true"
            )
            if (!userId.isNullOrEmpty()) {
                requestMap["userId"] = userId
            }
            val header = HeaderUtils.packHeader()
            val call = messageService.requestUnReadMessage(header, requestMap)
            // Blocks the network-executor thread until the inner Single succeeds or fails.
            call.blockingGet()
        }.subscribeOn(Schedulers.from(AppExecutors.networkIO()))
    }
}
