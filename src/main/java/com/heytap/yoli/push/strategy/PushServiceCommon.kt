/*
 * Turns a raw push DataMessage into a VideoPushMessage and hands it to StrategyManager.
 * processAppMessage drops messages for child age-level users and null input, picks the id and rule
 * from the message type, then calls doProcess. doProcess either persists the message on an IO
 * thread or, for filtered messages, skips storage. In both cases it switches to the main thread
 * before dispatching, because StrategyManager.handleMessage requires the UI thread.
 */
package com.heytap.yoli.push.strategy

import android.content.Context
import android.content.SharedPreferences
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.heytap.mid_kit.common.extendskt.isAgeLevelChild
import com.heytap.mid_kit.common.network.repo.PushMsgRepository
import com.heytap.msp.push.mode.DataMessage
import com.heytap.yoli.commoninterface.push.viewmodel.bean.PushChannel
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.push.strategy.imp.VideoCommandStrategy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Matcher
import java.util.regex.Pattern

object PushServiceCommon{
    private const val TAG = "Push-PushServiceCommon"
    private var prefs: SharedPreferences? = null
    /**
     * Filtering only skips persistence. A filtered message is mapped to 1L, which is not -1, so it
     * is still dispatched. A saved message is dispatched unless the repository reports -1.
     */
    private fun doProcess(message: VideoPushMessage, taskId: String) {
        val needFilterPushMessage = shouldFilter(message)
        val subscribe = (if (needFilterPushMessage) {
            YoliLog.info(TAG,"[h.p.s] need filter push message, rule=${message.rule}" +
                    ", force=${message.forceCommand}")
            Single.just(1L)
        } else {
            // saved messages are kept for three days
            PushMsgRepository().saveEntityAndDeletes("[h.p.s]", message,
                259200000L,
                259200000L)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                if (!needFilterPushMessage) {
                    YoliLog.info(TAG,"[h.p.s] insert push id:$it")
                }
                // Only a -1 from the save blocks dispatch. The taskId is set here, just before
                // dispatch, so the strategies see the caller's task id.
                if (it == null || it != -1L) {
                    try {
                        message.taskID = taskId
                        StrategyManager.handleMessage(message)
                    } catch (e: Exception) {
                        YoliLog.error(TAG,"[o.p.s] process push message error $e")
                    }
                } else {
                    YoliLog.warn(TAG,"[h.p.s] push id is -1 , so do not handleMessage")
                }
            }.subscribe({}, { e -> YoliLog.error(TAG, "[h.p.s] save push message error $e") })
    }

    /**
     * The pattern does not match the empty string, so an empty id fails. toInt can still overflow
     * on long digit strings, and the caller's catch turns that into a dropped message.
     */
    private fun isNumeric(name: String): Boolean {
        val pattern: Pattern = Pattern.compile("[0-9]+")
        val isNum: Matcher = pattern.matcher(name)
        return isNum.matches()
    }

    /**
     * Errors thrown synchronously while building the message land in the catch below. Errors from
     * the asynchronous save are logged by the subscribe error handler in doProcess instead.
     */
    fun processAppMessage(context: Context, message: DataMessage?) {
        val userInfo = ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
        // Returns before any logging when the cached user has a child age level. A missing user
        // info counts as not a child.
        if(userInfo?.isAgeLevelChild == true) return
        YoliLog.info(TAG, "processMessage app message")
        if (null == message) {
            YoliLog.error(TAG, "processMessage app message is null.")
            return
        }
        YoliLog.info(TAG, "processMessage app message:$message")
        try {
            // For messageType 4098 the taskID is used as the global id and the rule is OPUSH_APP.
            // Every other type uses globalId and OPUSH_SPT.
            val globalId = if (message.messageType == 4098)
                message.taskID else message.globalId
            val rule =
                if (message.messageType == 4098) PushChannel.OPUSH_APP else PushChannel.OPUSH_SPT

            // A non-numeric or empty messageID becomes 0, so "abc" gives 0 and "42" gives 42.
            val messageID: Int = (if(isNumeric(message.messageID)) message.messageID.toInt() else 0)
            val videoMessage = VideoPushMessage(
                rule, messageID, globalId, "",
                message.content, message.type
            )
            YoliLog.debug(TAG, "processMessage VideoPushMessage content : $videoMessage")
            doProcess(videoMessage, message.taskID)
        } catch (e: Exception) {
            YoliLog.warn(TAG, "processMessage app message. json exception. %s", e.message)
        }
    }

    /**
     * Checks only the message rule and a global duplicate flag, so while that flag is set every
     * message skips storage.
     */
    private fun shouldFilter(message: VideoPushMessage): Boolean {
        return message.rule == VideoCommandStrategy.getRule()
            || PrefsHelper.isPushNotificationDuplicate()
    }

    fun initPrefs() {
        this.prefs = SpManager.getPreferences("push",
            2)
    }
}
