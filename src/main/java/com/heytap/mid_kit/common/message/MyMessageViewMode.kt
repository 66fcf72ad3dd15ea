/*
 * Drives the message center. Building an instance configures the message SDK, and the shared
 * MsgViewModel then fetches comment/like feeds, notification feeds and red dot counts, each into
 * its own LiveData. Request parameters take the login service's cookie and uid at call time.
 * dealWithDotInfo saves the comment/like count from a red dot result. After deleting older push
 * messages, it publishes the combined unread total on a LiveDataBus event.
 */
package com.heytap.mid_kit.common.message

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.google.gson.JsonArray
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.login.webservice.DeviceIdentifyInterceptor
import com.heytap.mid_kit.common.message.sdk.GetRedDotInfoParam
import com.heytap.mid_kit.common.message.sdk.MsgConfig
import com.heytap.mid_kit.common.message.sdk.MsgViewModel
import com.heytap.mid_kit.common.message.sdk.bean.ActionType
import com.heytap.mid_kit.common.message.sdk.bean.BusinessType
import com.heytap.mid_kit.common.message.sdk.bean.GetMessageParam
import com.heytap.mid_kit.common.message.sdk.bean.MessageFeedResult
import com.heytap.mid_kit.common.message.sdk.bean.MsgDotInfo
import com.heytap.mid_kit.common.message.sdk.bean.Result
import com.heytap.mid_kit.common.message.sdk.bean.ServerCommonResult
import com.heytap.mid_kit.common.message.sdk.bean.User
import com.heytap.mid_kit.common.message.sdk.retrofit_adapter.MsgWebService4Retrofit
import com.heytap.mid_kit.common.network.repo.PushMsgRepository
import com.heytap.struct.vm.BaseAndroidViewModel
import com.heytap.struct.vm.Shared
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import okhttp3.Interceptor

@Shared
class MyMessageViewMode(application: Application) : BaseAndroidViewModel(application) {

    companion object {
        const val TAG = "MyMessageViewMode"
        const val LATEST_MSG_COUNT_LIMIT = 3

    }

    /**
     * Runs before the property initializers below, since Kotlin runs them in declaration order;
     * initMsgSdk uses none of them. Each new instance overwrites MsgViewModel.sConfig.
     */
    init {
       initMsgSdk()
    }

    private val pushMsgRepository: PushMsgRepository = PushMsgRepository()

    val messageLiveData: MutableLiveData<Result<ServerCommonResult<MessageFeedResult>>> =
        MyMessageMutableLiveData()
    val notificationLiveData: MutableLiveData<Result<ServerCommonResult<MessageFeedResult>>> =
        MyMessageMutableLiveData()
    /**
     * msgDotInfoLiveData and msyCountLiveData receive the same red dot request, from getDotInfo
     * and getMsyCountInfo respectively.
     */
    val msgDotInfoLiveData: MutableLiveData<Result<ServerCommonResult<MsgDotInfo>>> =
        MutableLiveData()
    val msyCountLiveData: MyMessageMutableLiveData<Result<ServerCommonResult<MsgDotInfo>>> =
        MyMessageMutableLiveData()
    private val mListUserLiveData: MutableLiveData<Result<List<User>>> =
        MutableLiveData()

    /**
     * 读取上次记录的时间，读取失败时返回当前时间
     */
    private fun getLastTime(): Long {
        // A stored value that is not a valid number throws NumberFormatException and, like a
        // missing value, falls back to now.
        return try {
            PrefsHelper.getUpLastTime()?.toLong() ?: System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    }

    private fun initMsgSdk() {
        // env is read once so the config and the web service see the same value; the web service's
        // third argument is true only when it is 0.
        val migEnv = env()
        val interceptors = ArrayList<Interceptor>()
        // Both interceptors go to the SDK web service, so its requests carry device identification
        // and the MsgInterceptor headers.
        interceptors.add(DeviceIdentifyInterceptor(getApplication()))
        interceptors.add(MsgInterceptor(getApplication()))
       val config = MsgConfig.Builder()
            .setBizType(BusinessType.VIDEO)// 业务方标识
            .setEnv(migEnv)// 环境选择
            .setMsgWebService(
                MsgWebService4Retrofit(
                    migEnv,
                    interceptors,
                    migEnv == 0
                )
            )
            .build()
        MsgViewModel.sConfig = config
    }

    private fun mockGetMessageParam(
        page: Int,
        pageSize: Int,
        lastId: String,
        actionType: String?
    ): GetMessageParam {
        // With no action type, the combined COMMENT,UP types fill the second-to-last argument;
        // with one, that argument is empty. A null cookie becomes an empty string.
        val param = GetMessageParam(
            //登录参数
            ServiceRouter.getService(IUniformLoginService::class.java).getCookie() ?: "",
            ServiceRouter.getService(IUniformLoginService::class.java).getUid(),
            page,  //分页
            pageSize, // 显示数
            getLastTime(),  //上一次翻页记录时间
            actionType ?: "",
            lastId,
            BusinessType.VIDEO.type, //业务线标识
            if (TextUtils.isEmpty(actionType)) ActionType.COMMENT.actionType + "," + ActionType.UP.actionType else "",
            null
        )
        return  param
    }

    /**
     * 将本地环境配置转换为消息 SDK 的环境值
     */
    fun env(): Int {
        // Maps stored config 1 to 0 and 4 to 2; every other value passes through, e.g. 3 stays 3.
        return when (val envConfig = PrefsHelper.getEnvConfig().toInt()) {
            1 -> {
                0
            }
            4 -> {
                2
            }
            else -> {
                envConfig
            }
        }
    }

    private fun mockGetRedDotInfoParam(): GetRedDotInfoParam {
        // Requests two count entries: notifications, and comment plus like combined as one key;
        // the array is sent as its JSON string.
        val actionTypes = JsonArray()
        actionTypes.add(ActionType.NOTIFICATION.actionType)
        actionTypes.add(ActionType.COMMENT.actionType + "," + ActionType.UP.actionType)
        val param = GetRedDotInfoParam(
            //登录参数
            ServiceRouter.getService(IUniformLoginService::class.java).getCookie() ?: "",
            ServiceRouter.getService(IUniformLoginService::class.java).getUid(),
            BusinessType.VIDEO.type, //业务线标识
            true,
            "",
            actionTypes.toString(), //actionType json数组
            true,
            ""
        )
        return  param
    }

    fun dealWithDotInfo(result: Result<ServerCommonResult<MsgDotInfo>>) {
        // Stops on a missing body or any ret other than 0, logging the error message or an empty
        // string.
        if (result.t == null || result.t?.ret != 0) {
            YoliLog.warn(TAG, "getDotInfo fail：${result.error?.errorMsg ?: ""}")
            return
        }
        if (result.t?.data == null || result.t?.data?.counts == null) {
            return
        }
        // Missing keys count as 0. Only the comment/like count is saved; the notification count is
        // only logged.
        val notificationCount = result.t?.data?.counts?.get(MessageConstants.KEY_COUNT_NOTIFICATION) ?: 0
        val msgCount = result.t?.data?.counts?.get(MessageConstants.KEY_COUNT_MSG) ?: 0
        PrefsHelper.saveMyMsgCount(msgCount)
        //重置为初始状态
        PrefsHelper.saveDealStage(0)

        val totalCount = result.t?.data?.totalCount

        //删除当前时间之前的推送消息，再按删除数量计算未读数
        PushMsgRepository().delete(System.currentTimeMillis())
            .doOnNext {
                // Two stored assistant counts are summed, the deleted number is subtracted and the
                // result floored at 0; e.g. 5 + 2 stored with 10 deleted gives 0, so the total is
                // just msgCount.
                val totalAssistantMsgCount = PrefsHelper.getAssistantMsgCount() + PrefsHelper.getAssistantMsgCountInterface()
                var assistantMsgCount = totalAssistantMsgCount - it
                if (assistantMsgCount < 0) {
                    assistantMsgCount = 0
                }
                val totalUnreadCount = msgCount + assistantMsgCount
                YoliLog.info(TAG, "dealWithDotInfo," +
                        "notificationCount:$notificationCount,msgCount:$msgCount," +
                        "totalCount:$totalCount,totalAssistantMsgCount:$totalAssistantMsgCount," +
                        "deleteAssistantMsgCount:$it,assistantMsgCount:$assistantMsgCount," +
                        "totalUnreadCount:$totalUnreadCount")
                // Observers of this event get the comment/like count plus the remaining assistant
                // count, and only after the delete emits.
                LiveDataBus.get().with("event_update_unread_msg_red_tip")
                    .setValue(totalUnreadCount)
            }
            .subscribe()
    }
    /**
     * 获取评论、点赞消息列表
     */
    fun getMsgFeeds(page: Int, pageSize: Int, lastId: String) {
        // Passing null as the action type makes the parameter carry the combined COMMENT,UP types.
        MsgViewModel.instance.getMsgFeeds(
            mockGetMessageParam(page, pageSize, lastId, null),
            messageLiveData
        )

    }


    fun getNotificationFeeds(page: Int, pageSize: Int, lastId: String) {
        // Same path as getMsgFeeds, but with the notification action type and an empty
        // combined-types field, delivered to notificationLiveData.
        MsgViewModel.instance.getMsgFeeds(
            mockGetMessageParam(page, pageSize, lastId, ActionType.NOTIFICATION.actionType),
            notificationLiveData
        )
    }

    /**
     * 拉取小红点相关的消息
     */
    fun getDotInfo() {
        MsgViewModel.instance.getDotInfo(
            mockGetRedDotInfoParam(),
            msgDotInfoLiveData
        )
    }


    private fun createResourceUrl(resId: Int) =
        "res://drawable/$resId"

    /**
     * Sends the same red dot request as getDotInfo but into msyCountLiveData, keeping observers of
     * the two results apart.
     */
    fun getMsyCountInfo() {
        MsgViewModel.instance.getDotInfo(
            mockGetRedDotInfoParam(),
            msyCountLiveData
        )
    }

}
