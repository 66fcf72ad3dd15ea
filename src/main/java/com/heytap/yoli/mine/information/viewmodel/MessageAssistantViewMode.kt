/*
 * Loads the message-assistant list into a LiveData and reports each refresh to RefreshStat. The
 * first page zips a server request with valid locally stored assistant messages, converts the
 * server items to VideoPushMessage, then merges them and sorts them newest first. Later pages call
 * only the server, passing the lastId cursor saved from the previous response. Both paths apply a
 * 10-second timeout and post an empty list on failure. On authorization failure they clear and
 * refetch login info, then re-request while the retry counter is at most 3. reportRefreshResult
 * records the outcome, using the shared start time and action set before each request.
 */
package com.heytap.yoli.mine.information.viewmodel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.service.ServiceRouter

import com.heytap.mid_kit.common.bean.MessageAssistantResult
import com.heytap.mid_kit.common.network.repo.MessageAssistantRepo
import com.heytap.mid_kit.common.network.repo.PushMsgRepository
import com.heytap.yoli.commoninterface.message.bean.MessageAssistantInfo
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlin.comparisons.compareValues
import kotlin.jvm.Volatile

class MessageAssistantViewMode(app: Application) : AndroidViewModel(app) {

    private val assistantRepo = MessageAssistantRepo()
    private val pushMsgRepo = PushMsgRepository()

    /**
     * Paging cursor taken from the latest server response's lastId. It is reset to null on page 1
     * so the server starts from the top, and it is sent with the next page request.
     */
    @Volatile
    private var lastMessageId: String? = null

    private fun convertResult(
        result: MessageAssistantResult<MessageAssistantInfo>,
        convertResult: MessageAssistantResult<List<VideoPushMessage>>
    ) {
        // Copies the status fields across and rebuilds data as a fresh list, so data is always
        // non-null afterwards, and empty when the response had no list.
        convertResult.apply {
            ret = result.ret
            serverTime = result.serverTime
            errorMsg = result.errorMsg
            val assistantList = result.data

            val messageList = ArrayList<VideoPushMessage>()
            assistantList?.list?.forEach {
                // Items without resourceInfo, or whose conversion yields null, are dropped rather
                // than added.
                it.resourceInfo?.convertMessage()?.also { msg ->
                    messageList.add(msg)
                }
            }
            data = messageList
        }
    }

    /**
     * 将助手消息与本地消息合并，并按接收时间倒序排列
     */
    private fun mergeWithLocalMessages(
        result: MessageAssistantResult<MessageAssistantInfo>,
        localMessages: List<VideoPushMessage>
    ): MessageAssistantResult<List<VideoPushMessage>> {
        // Saved before merging so the next page request continues from where the server list
        // ended.
        lastMessageId = result.data?.lastId

        val convertResult = MessageAssistantResult<List<VideoPushMessage>>()
        convertResult(result, convertResult)

        // 合并列表数据，并排序
        val messageList = ArrayList<VideoPushMessage>()
        convertResult.data?.also {
            messageList.addAll(it)
        }
        messageList.addAll(localMessages)
        // Sorting is skipped for zero or one item. Otherwise ReceiveTimeComparator puts later
        // items first: a server item at 200 and a local item at 100 give [200, 100].
        if (messageList.size > 1) {
            messageList.sortWith(ReceiveTimeComparator())
        }
        convertResult.data = messageList
        return convertResult
    }

    private fun convertToVideoResult(
        result: MessageAssistantResult<MessageAssistantInfo>
    ): MessageAssistantResult<List<VideoPushMessage>> {
        lastMessageId = result.data?.lastId

        val convertResult = MessageAssistantResult<List<VideoPushMessage>>()
        convertResult(result, convertResult)
        return convertResult
    }

    private class ReceiveTimeComparator : Comparator<VideoPushMessage> {

        override fun compare(o1: VideoPushMessage, o2: VideoPushMessage): Int {
            // The arguments are swapped, so a later receiveTime sorts before an earlier one.
            return compareValues(o2.receiveTime, o1.receiveTime)
        }
    }

    // 资讯刷新的统计对象
    private val statReporter = RefreshStat()

    // 刷新次数，每次上报后计数加1
    @Volatile
    private var refreshCount = 0

    // 刷新请求的开始时间，用来统计请求的耗时
    @Volatile
    private var requestStartTime: Long = 0

    // 刷新请求的方式，refreshAction的值用来表明数据刷新的行为
    @Volatile
    private var refreshAction: String = "autoRefresh"

    // AtomicInteger来处理刷新接口的次数，用来控制因鉴权失败引起的自动重试次数
    private var authRetryCount = AtomicInteger(0)


    /**
     * 刷新数据，第一页时结合本地及网络数据
     */
    @SuppressLint("CheckResult")
    fun getAllMessageList(
        userId:String?,
        currentPage: Int,
        pageSize: Int,
        action: String,
        messageLiveData: MutableLiveData<List<VideoPushMessage>>
    ) {
        // Pages other than 1 skip local messages and go straight to the server-only path.
        if (1 != currentPage) {
            // 调用服务端的消息列表接口
            requestMessageList(userId, currentPage, pageSize, action, messageLiveData)

        } else {
            // 并行两个请求
            lastMessageId = null
            refreshAction = action
            requestStartTime = System.currentTimeMillis()
            // lastMessageId was just cleared, so the first page is always requested with a null
            // cursor.
            val serverObs = assistantRepo.requestMessageList(userId,
                lastId = lastMessageId,
                currPage = currentPage,
                pageSize = pageSize
            )

            val localObs = pushMsgRepo.getValidAssistantMsg(
                System.currentTimeMillis(),
                200,
                0L
            )

            // Both sources must succeed before the merged result is produced. An error from
            // either, or no result within 10 seconds, reaches the error handler, which posts an
            // empty list and reports "0".
            Single.zip(serverObs, localObs, BiFunction { result: MessageAssistantResult<MessageAssistantInfo>, localMsg ->
                mergeWithLocalMessages(result, localMsg)
            }).timeout(10L, TimeUnit.SECONDS).subscribe(
                {
                    // Reported codes are "0" for failure, "1" for a success with messages and "2"
                    // for a success with no messages.
                    var resultValue = "0"
                    if (it.isSuccess) {
                        it.data?.also { messages ->
                            messageLiveData.postValue(messages)
                        }
                        // Success resets the authorization retry counter, so a later failure gets
                        // a fresh set of retries.
                        authRetryCount.set(0)
                        resultValue = if (it.data.isNullOrEmpty()) {
                            "2"
                        } else {
                            "1"
                        }
                    } else {
                        // Counter values 0 through 3 pass the check, so at most four re-requests
                        // follow consecutive authorization failures before an empty list is
                        // posted.
                        if (authRetryCount.get() <= 3 && it.isAuthorizationFailed) {
                            authRetryCount.incrementAndGet()
                            // Clears cached login info and asks for it again, then repeats the
                            // same request. The repeat clears the cursor and restarts the timer.
                            ServiceRouter.getService<IUniformLoginService>(
                                IUniformLoginService::class.java).clearUserInfo()
                            ServiceRouter.getService<IUniformLoginService>(
                                IUniformLoginService::class.java).getUserInfo()
                            // 获取用户信息是否要再加上超时时间？
                            getAllMessageList(userId, currentPage, pageSize, action, messageLiveData)
                        } else {
                            messageLiveData.postValue(emptyList())
                        }
                    }
                    // Also runs after the retry branch, so a retried failure reports "0" in
                    // addition to the report made by the repeated request.
                    reportRefreshResult(resultValue)
                },
                {
                    messageLiveData.postValue(emptyList())
                    reportRefreshResult("0")
                }
            )
        }
    }

    // 只查询服务端消息列表
    fun requestMessageList(
        userId:String?,
        currentPage: Int,
        pageSize: Int,
        action: String,
        messageLiveData: MutableLiveData<List<VideoPushMessage>>
    ) {
        // Page 1 clears the cursor here too. Other pages keep the lastId from the previous
        // response.
        if (1 == currentPage) {
            lastMessageId = null
        }
        refreshAction = action
        requestStartTime = System.currentTimeMillis()
        val serverObs = assistantRepo.requestMessageList(userId, lastId = lastMessageId,
            currPage = currentPage, pageSize = pageSize)

        // convertToVideoResult saves the new cursor as part of the mapping, before the timeout and
        // subscriber see the result.
        serverObs.map {
            convertToVideoResult(it)
        }.timeout(10L, TimeUnit.SECONDS).subscribe(
            {
                var resultValue = "0"
                if (it.isSuccess) {
                    it.data?.also { messages ->
                        messageLiveData.postValue(messages)
                    }
                    authRetryCount.set(0)
                    resultValue = if (it.data.isNullOrEmpty()) {
                        "2"
                    } else {
                        "1"
                    }
                } else {
                    // Same retry rule as the first-page path, sharing the same counter across both
                    // methods.
                    if (authRetryCount.get() <= 3 && it.isAuthorizationFailed) {
                        authRetryCount.incrementAndGet()

                        ServiceRouter.getService<IUniformLoginService>(
                            IUniformLoginService::class.java).clearUserInfo()
                        ServiceRouter.getService<IUniformLoginService>(
                            IUniformLoginService::class.java).getUserInfo()
                        // 获取用户信息是否要再加上超时时间？
                        requestMessageList(userId, currentPage, pageSize, action, messageLiveData)
                    } else {
                        messageLiveData.postValue(emptyList())
                    }
                }
                reportRefreshResult(resultValue)
            },
            {
                messageLiveData.postValue(emptyList())
                reportRefreshResult("0")
            }
        )
    }


    // 刷新结果上报--从接口返回
    private fun reportRefreshResult(result: String, from:String? = null, rit:String? = null) {
        // 网络刷新的耗时统计
        val cost = System.currentTimeMillis() - requestStartTime
        val modelId = -1L
        // Cost is measured from requestStartTime, which every request overwrites, so it covers the
        // most recent request only.
        statReporter.setRefreshInfo(refreshCount.toString(), cost, refreshAction, modelId,
            result, from, rit).reportRefreshThree()
        // Incremented after sending, so the first report carries count "0" and the next one "1".
        refreshCount++
    }
}
