/*
 * Handles app push messages through a fixed order of checks. It bails out when the app context is
 * not an ActivityStack or the message was recalled, hands assistant pushes to
 * AssistantPushStrategy, and posts to the in-app manager when the app is in the foreground.
 * Otherwise it may show a notification, updates the launcher badge and saves the message metadata
 * through PushConfigManager. A true result means the metadata was saved.
 */
package com.heytap.yoli.push.strategy.imp

import app.AppContextHolder
import app.activitystack.ActivityStack
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.component.utils.SystemBarUtils
import com.heytap.yoli.push.apppush.AppPushMessageManager
import com.heytap.yoli.push.strategy.PushConfigManager
import com.heytap.yoli.push.strategy.PushStrategy

/**
 * Define app push strategy.
 */
internal object AppPushStrategy : PushStrategy {

    private const val TAG = "Push-AppStrategy"

    /**
     * Save app push message detail.
     */
    override fun processMessage(msg: VideoPushMessage): Boolean {
        YoliLog.info(TAG, "processPuhMessage.msg:$msg")
        val stack = AppContextHolder.getInstance().appContext
        if(stack !is ActivityStack) {
            return false
        }
        if (ReCallMsgStrategy.isRecalled(msg)) {
            YoliLog.info(TAG, "processPuhMessage: msg is recalled.")
            return false
        }

        if (msg.isAssistantPush()) {
            YoliLog.info(TAG, "processPuhMessage: msg is assistant push.")
            return getAssistantStrategy().processMessage(msg)
        }

        val service = ServiceRouter.getService(IAppService::class.java)
        // The foreground case returns before any notification, badge or save work.
        if (service.isForeground()) { // post in foreground
            YoliLog.info(TAG, "processPuhMessage.foreground post to app")
            AppPushMessageManager.postMessage(msg)
            return false// foreground not show, return false
        }

        if (msg.showInBar()) {
            // A failed post aborts only when system notifications are enabled. With notifications
            // disabled, the flow falls through to the badge and save steps.
            if (!getNotificationStrategy().processFromAppPush(msg = msg, fromAppPush = true)) {
                YoliLog.info(TAG, "processPuhMessage.post to notification return false")
                // try to check system notification setting
                val isEnable = SystemBarUtils
                    .areNotificationsEnabled(AppContextHolder.getInstance().appContext)
                if (isEnable) {// enable return false
                    YoliLog.info(TAG, "processPuhMessage.delegate check failed, and notification is enabled")
                    return false
                }
                //disable ignore notification check failed.continue save to db
                YoliLog.info(TAG, "processPuhMessage.delegate check failed, and notification is disabled")
            } else { // posted to notification bar
                YoliLog.info(TAG, "processPuhMessage.posted to notification")
            }
        } else {
            YoliLog.info(TAG, "processPuhMessage,not showInBar")
        }
        // The badge is updated unless the show_badge_at_launcher config is false, which defaults
        // to true. It is forced to 1 when the message asks for a badge and to 0 otherwise.
        val showBadgeConfig = NotificationStrategy.getConfigBoolean(
            "show_badge_at_launcher", true)
        YoliLog.info(TAG, "processPuhMessage,showBadgeConfig:$showBadgeConfig")
        if (showBadgeConfig) {
            PushConfigManager.setCurrentBadgeCount(AppContextHolder.getInstance().appContext,
                if (msg.showBadge()) 1 else 0, true)
        }

        return try {
            // The return inside let exits processMessage with true after a save. A null metaData
            // or null JSON falls through to false, and any exception from the save also yields
            // false.
            msg.metaData?.toJson()?.let {
                PushConfigManager.savePushData(it, msg.globalId, msg.appPushStyle)
                return true
            }
            false
        } catch (e: Exception) {
            YoliLog.info(TAG, "PushConfigManager.savePushData#Exception:$e")
            false
        }
    }

    /**
     * Both delegates are singletons, resolved lazily on first use.
     */
    private val assistantDelegate by lazy { AssistantPushStrategy }
    private val delegate by lazy { NotificationStrategy }

    private fun getAssistantStrategy(): AssistantPushStrategy {
        return assistantDelegate
    }

    private fun getNotificationStrategy(): NotificationStrategy {
        return delegate
    }

    override fun getRule(): String {
        return "video_rule_app_push"
    }
}
