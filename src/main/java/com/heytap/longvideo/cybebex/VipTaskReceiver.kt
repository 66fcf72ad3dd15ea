/*
 * Handles broadcasts from VIP task notifications and dispatches on the intent action. The delete
 * action logs a stat and cancels either the delayed notification or the regular one, depending on
 * notify_id. The deep link and open-app actions log a click stat and report the clicked
 * notification id to TaskNotificationManager. The open-app action also launches a package and
 * marks the task complete. Intents with any other action, or a null intent, are ignored.
 */
package com.heytap.longvideo.cybebex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.heytap.browser.tools.util.AppUtils
import com.heytap.longvideo.cybebex.utils.CybeBexStatUtils
import com.heytap.longvideo.cybebex.utils.refreshTaskState
import com.heytap.yoli.component.jump.jumper.JumpHelper
import app.AppContextHolder

/**
 * desc: 接受Notification回调
 */
class VipTaskReceiver : BroadcastReceiver() {

    /**
     * Missing extras become empty strings and are passed on unchanged, both to openApp and to
     * refreshTaskState with the state "complete".
     */
    private fun openAppFromNotification(intent: Intent) {
        val packageName: String = intent.getStringExtra("package_name") ?: ""
        val activityId: String = intent.getStringExtra("activityId") ?: ""
        val periodId: String = intent.getStringExtra("periodId") ?: ""
        val vipType: String = intent.getStringExtra("vipType") ?: ""
        AppUtils.openApp(AppContextHolder.getInstance().context, packageName)
        refreshTaskState(
            pkgName = packageName,
            activityId = activityId,
            periodId = periodId,
            vipType = vipType,
            state = "complete"
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }
        val title = intent.getStringExtra("title") ?: ""
        val subTitle = intent.getStringExtra("sub_title") ?: ""
        // notify_id defaults to 0 when it is absent, so only an explicit value of 10001 takes the
        // delayed-cancel branch below.
        val notifyId = intent.getIntExtra("notify_id", 0)
        when (intent.action) {
            "action_vip_task_del" -> {
                // 滑动删除handle
                CybeBexStatUtils.pushVipTaskPush23081012(title, subTitle)
                if (notifyId == 10001) {
                    TaskNotificationManager.cancelDelayedNotification(false)
                } else {
                    TaskNotificationManager.cancelNotification(false)
                }
            }
            "action_vip_task_dp" -> {
                // DP跳转handle
                JumpHelper.jumpToDeepLink(intent.getStringExtra("dp_url"), context)
                CybeBexStatUtils.pushVipTaskPush23081011(title, subTitle)
                TaskNotificationManager.onNotificationClicked(notifyId, false)
            }
            "action_vip_task_app" -> {
                // 打开app handle
                openAppFromNotification(intent)
                CybeBexStatUtils.pushVipTaskPush23081011(title, subTitle)
                TaskNotificationManager.onNotificationClicked(notifyId, false)
            }
        }
    }

}
