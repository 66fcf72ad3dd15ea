/*
 * Runs a started, unbound foreground service that keeps a "casting in progress" notification on
 * screen. On creation it first makes sure the notification channel exists, then builds the
 * notification and moves itself to the foreground with it, because on platforms with channels the
 * channel must exist before the notification is posted. Tapping the notification opens
 * FilmCastActivity with a finish_detail flag. The notification manager is fetched lazily from the
 * application context and may be null.
 */
package com.heytap.longvideo.detail.castscreen.service

import com.heytap.longvideo.detail.R

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.AppContextHolder
import com.heytap.longvideo.detail.castscreen.ui.FilmCastActivity
import com.heytap.yoli.component.utils.ComponentUtils
import kotlin.Lazy

class CastingService : Service() {
    /**
     * The as? cast yields null instead of throwing, and every caller uses ?. so a missing manager
     * just skips channel work.
     */
    private val notificationManagerLazy: Lazy<NotificationManager?> = lazy {
        getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    private val channelId: String = "video_cast_channel_id_default"

    private val channelName: String = "投屏通知"

    private val notificationId: Int = 10086

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        startForegroundNotification(buildNotification())
    }

    private fun startForegroundNotification(notification: Notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q the service type is passed explicitly as media playback; it has to be
            // among the types declared for this service in its manifest.
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(notificationId, notification)
        }
    }

    private fun createNotificationChannel() {
        if (!ComponentUtils.supportsNotificationChannel()) {
            return
        }
        // An existing channel with this id is reused, so settings the user changed on it are kept
        // rather than replaced by a fresh high-importance channel.
        var channel: NotificationChannel? = getNotificationManager()?.getNotificationChannel(channelId)

        if (channel == null) {
            channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        }
        getNotificationManager()?.createNotificationChannel(channel)
    }


    private fun buildNotification(): Notification {
        val intent = Intent(this, FilmCastActivity::class.java).apply {
            putExtra("finish_detail", true)
        }

        // API 31 and up reject a PendingIntent without a mutability flag, so FLAG_IMMUTABLE is
        // added there. FLAG_UPDATE_CURRENT makes a rebuilt notification refresh the extras of the
        // existing request-code-0 intent.
        val flags = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        val pendingIntent = PendingIntent.getActivity(this, 0, intent, flags)
        return NotificationCompat.Builder(this, channelId)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setContentTitle(getString(R.string.film_cast_casting_in_progress))
            .setSmallIcon(R.drawable.ic_notification_small)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

    }

    private fun getAppContext(): Context {
        return AppContextHolder.getInstance().appContext
    }

    private fun getNotificationManager(): NotificationManager? {
        return notificationManagerLazy.value
    }
}
