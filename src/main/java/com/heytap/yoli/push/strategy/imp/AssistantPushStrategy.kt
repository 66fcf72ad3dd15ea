/*
 * Stores an assistant push in the local message database and updates the assistant message count,
 * the badge and the unread tip. It drops already expired pushes first. It then deletes expired
 * stored messages, inserts the new one and adjusts the counts by the number deleted. This work
 * runs asynchronously, and the method returns true as soon as it has started it.
 */
package com.heytap.yoli.push.strategy.imp

import android.annotation.SuppressLint
import app.AppContextHolder
import app.activitystack.ActivityStack
import app.log4.YoliLog
import app.pref.PrefsHelper
import com.heytap.mid_kit.common.network.repo.PushMsgRepository
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.push.apppush.AssistantMessageHelper
import com.heytap.yoli.push.strategy.PushConfigManager
import com.heytap.yoli.push.strategy.PushStrategy

internal object AssistantPushStrategy : PushStrategy {

    const val TAG = "Push-AssistantPushStrategy"

    @SuppressLint("CheckResult")
    override fun processMessage(msg: VideoPushMessage): Boolean {
        YoliLog.info(TAG, "processPuhMessage.msg:$msg")
        val stack = AppContextHolder.getInstance().appContext
        if (stack !is ActivityStack) {
            return false
        }

        // expiredTime is compared with the wall clock in milliseconds. A message already past it
        // returns false and nothing is stored.
        if (System.currentTimeMillis() > msg.expiredTime) {
            return false
        }

        // delete expired msg, add new msg count
        val pushMsgRepository = PushMsgRepository()
        val currTimeStamp = System.currentTimeMillis()
        (pushMsgRepository.delete(currTimeStamp))
            .doOnNext { deleteMsgCount ->
                pushMsgRepository.insert(msg)
                    .subscribe {
                        if (it) {
                            var totalMsgCount = PrefsHelper.getTotalMsgCount()
                            val totalAssistantMsgCount = PrefsHelper.getAssistantMsgCount()

                            // count cannot less than zero
                            var assistantMsgCount = totalAssistantMsgCount - deleteMsgCount
                            if (assistantMsgCount < 0) {
                                assistantMsgCount = 0
                            }
                            YoliLog.info(
                                TAG, "processPuhMessage,totalCount:$totalMsgCount" +
                                        ",totalAssistantMsgCount:$totalAssistantMsgCount" +
                                        ",deleteMsgCount:$deleteMsgCount,assistantMsgCount:$assistantMsgCount"
                            )
                            PrefsHelper.saveAssistantMsgCount(assistantMsgCount + 1)

                            PrefsHelper.saveDealStage(0)
                            // The badge and unread tip show the stored total plus one without
                            // writing the total back. The badge update passes force = false.
                            PushConfigManager.setCurrentBadgeCount(
                                AppContextHolder.getInstance().appContext, totalMsgCount + 1,
                                force = false, isAssistant = true
                            )
                            AssistantMessageHelper.updateUnreadTip(totalMsgCount + 1)
                        } else {
                            YoliLog.info(TAG, "receive assistant msg ,but insert to db fail")
                        }
                    }
            }.subscribe()
        return true
    }

    /**
     * Returns the same rule as AppPushStrategy, so this object is reached through
     * AppPushStrategy's delegation rather than by rule lookup.
     */
    override fun getRule(): String {
        return "video_rule_app_push"
    }
}
