package com.heytap.taskForBenefits.domain.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.AppContextHolder
import com.heytap.taskForBenefits.R
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity

/**
 * The notification that tells the user a benefit task (an episode to unlock) is waiting. A tap
 * and a swipe-away both go to [TaskForBenefitReceiver], which opens the task's deep link or
 * records the removal.
 */
object TaskForBenefitNotificationManager {

    private const val CHANNEL_ID = "video_watch_channel_id_default"
    private const val ACTION_DP = "action_task_for_benefit_dp"
    private const val ACTION_DEL = "action_task_for_benefit_del"

    private fun context(): Context? = AppContextHolder.getInstance().getAppContext()

    fun showNotification(notificationId: Int, item: TaskCenterTaskItemEntity) {
        val context = context() ?: return
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) {
            return
        }
        ensureChannel(context)
        val title = item.title
        val subTitle = item.episodeDes.ifEmpty { item.benefitDes }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.short_drama_notification_icon)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(subTitle)
            .setContentIntent(broadcast(context, ACTION_DP, notificationId, item, subTitle))
            .setDeleteIntent(broadcast(context, ACTION_DEL, notificationId, item, subTitle))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        runCatching { manager.notify(notificationId, notification) }
    }

    fun cancelNotification(notificationId: Int) {
        val context = context() ?: return
        NotificationManagerCompat.from(context).cancel(notificationId)
    }

    /** Removes the notification once the user has acted on it. */
    fun dismiss(notificationId: Int) = cancelNotification(notificationId)

    private fun ensureChannel(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.applicationInfo.loadLabel(context.packageManager),
                    NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    private fun broadcast(
        context: Context,
        action: String,
        notificationId: Int,
        item: TaskCenterTaskItemEntity,
        subTitle: String
    ): PendingIntent {
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val intent = Intent(action).setClass(context, TaskForBenefitReceiver::class.java).apply {
            putExtra("title", item.title)
            putExtra("sub_title", subTitle)
            putExtra("notify_id", notificationId)
            putExtra("dp_url", item.deepLink)
        }
        // The request code differs per notification and action, so each keeps its own extras.
        return PendingIntent.getBroadcast(context, notificationId * 2 + if (action == ACTION_DP) 0 else 1, intent, flag)
    }
}
