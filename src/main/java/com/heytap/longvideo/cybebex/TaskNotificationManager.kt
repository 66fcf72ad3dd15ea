package com.heytap.longvideo.cybebex

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.AppContextHolder
import app.log4.YoliLog

/**
 * The notification of a VIP task ("install and open the app to get VIP"). Its taps and its
 * swipe-away go to [VipTaskReceiver] as broadcasts: "action_vip_task_dp" (the notification,
 * opens the task's deep link), "action_vip_task_app" (the button, opens the installed app and
 * completes the task) and "action_vip_task_del" (swiped away).
 */
object TaskNotificationManager {

    private const val TAG = "TaskNotificationManager"
    private const val CHANNEL_ID = "film_vip_task"
    private const val CHANNEL_NAME = "VIP tasks"
    private const val RECEIVER = "com.heytap.longvideo.cybebex.VipTaskReceiver"

    /** Id of the task notification shown at once. */
    const val NOTIFY_ID = 10000

    /** Id of the task notification shown later, as a reminder. */
    const val DELAYED_NOTIFY_ID = 10001

    private fun context(): Context = AppContextHolder.getInstance().appContext

    @JvmStatic
    fun isNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(context()).areNotificationsEnabled()

    private fun ensureChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
    }

    private fun broadcast(context: Context, action: String, requestCode: Int, extras: Intent.() -> Unit): PendingIntent {
        val intent = Intent(action).setClassName(context, RECEIVER).apply(extras)
        return PendingIntent.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Shows the task notification: [title] and [subTitle] as text, [buttonText] on the button
     * that opens [pkgName]; a tap on the notification opens [deeplink]. The task is named by
     * [taskId], and the button completes the task of [activityId]/[periodId] for [vipType].
     */
    @JvmStatic
    fun showNotification(
        title: String,
        subTitle: String,
        vipType: String?,
        buttonText: String,
        deeplink: String,
        taskId: String?,
        pkgName: String?,
        activityId: String?,
        periodId: String?,
        notifyId: Int = NOTIFY_ID
    ) {
        val context = context()
        if (!isNotificationEnabled()) {
            YoliLog.info(TAG, "showNotification: notifications are off, task $taskId")
            return
        }
        ensureChannel(context)
        val common: Intent.() -> Unit = {
            putExtra("title", title)
            putExtra("sub_title", subTitle)
            putExtra("notify_id", notifyId)
        }
        val open = broadcast(context, "action_vip_task_dp", notifyId * 10 + 1) {
            common()
            putExtra("dp_url", deeplink)
        }
        val openApp = broadcast(context, "action_vip_task_app", notifyId * 10 + 2) {
            common()
            putExtra("package_name", pkgName ?: "")
            putExtra("activityId", activityId ?: "")
            putExtra("periodId", periodId ?: "")
            putExtra("vipType", vipType ?: "")
        }
        val delete = broadcast(context, "action_vip_task_del", notifyId * 10 + 3, common)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(subTitle)
            .setAutoCancel(true)
            .setContentIntent(open)
            .setDeleteIntent(delete)
            .addAction(0, buttonText, openApp)
            .build()
        try {
            NotificationManagerCompat.from(context).notify(notifyId, notification)
        } catch (e: SecurityException) {
            YoliLog.warn(TAG, "showNotification: no permission to notify")
        }
    }

    /** Takes the task notification away; [byUser] tells whether the user dismissed it. */
    @JvmStatic
    @JvmOverloads
    fun cancelNotification(byUser: Boolean = false) {
        YoliLog.info(TAG, "cancelNotification byUser:$byUser")
        NotificationManagerCompat.from(context()).cancel(NOTIFY_ID)
    }

    /** Takes the reminder notification away; [byUser] tells whether the user dismissed it. */
    @JvmStatic
    @JvmOverloads
    fun cancelDelayedNotification(byUser: Boolean = false) {
        YoliLog.info(TAG, "cancelDelayedNotification byUser:$byUser")
        NotificationManagerCompat.from(context()).cancel(DELAYED_NOTIFY_ID)
    }

    /** A task notification was tapped: it goes away (the receiver does what the tap asks). */
    @JvmStatic
    fun onNotificationClicked(notifyId: Int, byUser: Boolean) {
        YoliLog.info(TAG, "onNotificationClicked id:$notifyId byUser:$byUser")
        NotificationManagerCompat.from(context()).cancel(notifyId)
    }
}
