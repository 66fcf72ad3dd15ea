/*
 * Decides whether to prompt the user to turn notifications on, and opens the system page where
 * they can. Both shouldShow methods AND together four checks: notifications off, config switch
 * equal to 1, a display-scene test, and more server seconds since the stored last-prompt time than
 * the configured interval. The follow path needs displayScene 1 and the click path any other
 * value, so for one config at most one of them is true. Every call reads the live notification
 * state, server clock and preferences.
 */
package com.heytap.yoli.push.pushguide

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import app.common3.BuildFlags
import app.pref.PrefsHelper
import com.heytap.browser.tools.SystemFeature
import com.heytap.config.business.bean.PushSwitchConfigBean
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ServerTimeChecker

class PushGuideHelper {

    companion object PushGuideManager {
        /**
         * Turns the hour-based displayPolicy into seconds, multiplied as Long so large policies do
         * not overflow Int; a policy of 24 gives 86400 seconds.
         */
        private const val ONE_HOUR_SECONDS = 60 * 60

        /** 系统特性版本为 6、7、8 时返回 true */
        fun isSpecialRom(context: Context): Boolean {
            // Only the values 6, 7 and 8 make this return true; every other value gives false.
            val cosVersionCode = SystemFeature.b(context)
            return (cosVersionCode == 6 || cosVersionCode == 7
                    || cosVersionCode == 8)
        }

        /**
         * 判断通知是否开启，如果返回 false即关闭通知，如果返回true，则当前处于开启状态
         * */
        private fun isNotificationEnabled(context: Context) =
            NotificationManagerCompat.from(context).areNotificationsEnabled()

        /** 配置开关是否打开 */
        private fun isPushSwitchEnabled(pushSwitchConfigBean: PushSwitchConfigBean): Boolean =
            pushSwitchConfigBean.enablePushSwitch == 1

        /** 展示场景是否为 1 */
        private fun isDisplaySceneMatched(pushSwitchConfigBean: PushSwitchConfigBean): Boolean =
            pushSwitchConfigBean.displayScene == 1

        /** 控制展示时间间隔，displayPolicy 以小时为单位 */
        private fun isDisplayIntervalPassed(pushSwitchConfigBean: PushSwitchConfigBean): Boolean =
            isIntervalElapsed(
                ServerTimeChecker.getInstance().serverSeconds,
                PrefsHelper.getPushTipsSettingTime(),
                ONE_HOUR_SECONDS.toLong() * pushSwitchConfigBean.displayPolicy
            )

        /** 是否满足点击关注或收藏时展示条件 */
        fun shouldShowOnClick(context: Context, pushSwitchConfigBean: PushSwitchConfigBean): Boolean {
            if (BuildFlags.isDebug) {
                println("${isNotificationEnabled(context).not() && isPushSwitchEnabled(pushSwitchConfigBean) && isDisplaySceneMatched(pushSwitchConfigBean).not() && isDisplayIntervalPassed(pushSwitchConfigBean)}-=-------=--=----------------click")
            }
            // Checks run left to right and stop at the first false, so the server clock and
            // preference are read only when the earlier checks pass.
            return isNotificationEnabled(context).not() &&
                    isPushSwitchEnabled(pushSwitchConfigBean) &&
                    isDisplaySceneMatched(pushSwitchConfigBean).not() &&
                    isDisplayIntervalPassed(pushSwitchConfigBean)
        }

        /**
         * 通知未开启、配置开关打开、展示场景为 1 且已过展示间隔时返回 true
         */
        fun shouldShowOnFollow(context: Context, pushSwitchConfigBean: PushSwitchConfigBean): Boolean {
            if (BuildFlags.isDebug) {
                println("${isNotificationEnabled(context).not() && isPushSwitchEnabled(pushSwitchConfigBean) && isDisplaySceneMatched(pushSwitchConfigBean) && isDisplayIntervalPassed(pushSwitchConfigBean)}-=-------=--=----------------")
            }
            // A displayPolicy of 0 makes the last check pass on any positive gap since the last
            // prompt.
            return isNotificationEnabled(context).not() &&
                    isPushSwitchEnabled(pushSwitchConfigBean) &&
                    isDisplaySceneMatched(pushSwitchConfigBean) &&
                    isDisplayIntervalPassed(pushSwitchConfigBean)
        }

        /**
         * 判断当前时间与上次展示时间差是否大于设置的间隔秒数
         */
        private fun isIntervalElapsed(nowServerTime: Long, lastShowTime: Long, intervalSeconds: Long): Boolean {
            // The comparison is strict: with an interval of 86400, a gap of exactly 86400 seconds
            // returns false and 86401 returns true.
            return (nowServerTime - lastShowTime) > intervalSeconds
        }

        /** 打开通知设置页 */
        @SuppressLint("ObsoleteSdkInt")
        fun openNotificationSettings(context: Context, packageName: String, uid: String) {
            val intent = Intent()
            // On Oreo and later the package name goes in the standard package extra.
            if (ComponentUtils.isOreoOrLater()) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra(
                    "android.provider.extra.APP_PACKAGE",
                    packageName
                )
            } else if (ComponentUtils.isLegacyNotificationSettings()) {
                // The legacy branch passes package name and uid as plain extras instead.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", uid)
            } else {
                // Otherwise falls back to the app's details page, addressed by a package URI.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", packageName, null)
            }
            // Needed because the caller's context may not be an Activity, and starting an activity
            // from a non-Activity context requires a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

}
