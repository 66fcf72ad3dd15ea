package com.heytap.yoli.mine.information.connectorimp

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import app.log4.YoliLog
import app.pref.PrefsHelper
import com.heytap.mid_kit.common.network.repo.MessageAssistantRepo
import com.heytap.yoli.commoninterface.message.provide.connector.IMessageAssistantService
import com.heytap.yoli.push.apppush.AssistantMessageHelper

/**
 * The message assistant's service: each time the app comes to the foreground it asks the server
 * for the user's unread counts, keeps the assistant's (TIPS) count under the interface key that the
 * message pages add to the pushed count, and posts the assistant's unread tip.
 */
@Route(path = "/Message/MessageAssistant")
class MessageAssistantImpl : IMessageAssistantService {

    private val assistantRepo by lazy { MessageAssistantRepo() }

    @SuppressLint("CheckResult")
    override fun notifyNewMessage(msg: String?) {
        assistantRepo.requestUnReadMessage(msg).subscribe({ result ->
            val info = result.data
            if (!result.isSuccess || info == null) {
                YoliLog.warn(TAG, "notifyNewMessage fail, ret:${result.ret}, ${result.errorMsg}")
                return@subscribe
            }
            val tipsCount = info.counts?.TIPS ?: 0
            PrefsHelper.saveAssistantMsgCountInterface(tipsCount)
            YoliLog.info(TAG, "notifyNewMessage, totalCount:${info.totalCount}, tipsCount:$tipsCount")
            AssistantMessageHelper.updateUnreadTip(PrefsHelper.getAssistantMsgCount() + tipsCount)
        }, {
            YoliLog.warn(TAG, "notifyNewMessage error: ${it.message}")
        })
    }

    companion object {
        private const val TAG = "MessageAssistantImpl"
    }
}
