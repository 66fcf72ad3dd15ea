package com.heytap.yoli.notification

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.AppContextHolder
import app.lifecycle3.AppStateListener
import app.log4.YoliLog

/**
 * Keeps the "continue watching" notification of the video detail pages (long video, drama).
 * A visible detail page registers a callback; when the app goes to background the newest
 * callback decides whether to start [VideoWatchingNotificationService], which asks the same
 * callback for the notification. The notification goes away when the app comes back, when the
 * user closes it, or when it is cancelled.
 */
object VideoWatchingNotificationManager : AppStateListener {

    private const val TAG = "VideoWatchingNotification"

    const val NOTIFICATION_ID = 10001
    const val ACTION_CLOSE = "com.heytap.yoli.videoWatch.CLOSE"
    const val ACTION_CANCEL = "com.heytap.yoli.videoWatch.CANCEL"

    /**
     * Callback of the long video detail page.
     */
    interface Callback {
        fun onDataCleared()
        fun getNotification(): Notification?
        fun onNotificationShown(notification: Notification)
        fun startService(lastFocusedActivity: Activity)
        fun onNotificationClick(context: Context, action: String)
    }

    /**
     * Callback of the drama detail page.
     */
    interface VideoWatchingCallback {
        fun createNotification(): Notification?
        fun onNotificationShown(notification: Notification)
        fun onNotificationAction(context: Context, action: String)
        fun startService(lastFocusedActivity: Activity)
    }

    /** Registered callbacks of either kind, newest last; the newest one owns the notification. */
    private val callbacks = ArrayList<Any>()

    @Volatile
    private var notificationVisible = false

    @Volatile
    private var startedAsForeground = false

    private fun current(): Any? = synchronized(callbacks) { callbacks.lastOrNull() }

    fun registerCallback(callback: Callback) = add(callback)

    fun unregisterCallback(callback: Callback) = remove(callback)

    fun addCallback(callback: VideoWatchingCallback) = add(callback)

    fun removeCallback(callback: VideoWatchingCallback) = remove(callback)

    private fun add(callback: Any) {
        synchronized(callbacks) {
            callbacks.remove(callback)
            callbacks.add(callback)
        }
    }

    private fun remove(callback: Any) {
        synchronized(callbacks) { callbacks.remove(callback) }
    }

    fun isShowing(): Boolean = notificationVisible

    fun isNotificationShowing(): Boolean = notificationVisible

    /**
     * True when the service was started with startForegroundService and so must call
     * startForeground; otherwise the notification is posted as an ordinary one.
     */
    fun isForegroundAllowed(): Boolean = startedAsForeground

    fun buildNotification(): Notification? {
        return when (val callback = current()) {
            is Callback -> callback.getNotification()
            is VideoWatchingCallback -> callback.createNotification()
            else -> null
        }
    }

    fun showNotification(notification: Notification) {
        val context = AppContextHolder.getInstance().appContext
        runCatching {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
        }.onFailure { reportError(TAG, "showNotification:$it") }
    }

    /**
     * Called once the notification is on screen (foreground or ordinary).
     */
    fun updateNotification(notification: Notification) {
        notificationVisible = true
        when (val callback = current()) {
            is Callback -> callback.onNotificationShown(notification)
            is VideoWatchingCallback -> callback.onNotificationShown(notification)
        }
    }

    fun setNotificationVisible(visible: Boolean) {
        notificationVisible = visible
        if (!visible) {
            val context = AppContextHolder.getInstance().appContext
            runCatching { NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID) }
            synchronized(callbacks) { callbacks.toList() }.forEach {
                if (it is Callback) it.onDataCleared()
            }
        }
    }

    fun reportAction(context: Context, action: String) {
        when (val callback = current()) {
            is Callback -> callback.onNotificationClick(context, action)
            is VideoWatchingCallback -> callback.onNotificationAction(context, action)
        }
    }

    fun createClosePendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, VideoWatchingNotificationService::class.java).setAction(ACTION_CLOSE)
        return PendingIntent.getService(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Starts the notification service; on O and later as a foreground service, falling back to
     * a plain start where the system refuses a foreground start from the background.
     */
    fun startService() {
        val context = AppContextHolder.getInstance().appContext
        val intent = Intent(context, VideoWatchingNotificationService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val started = runCatching {
                startedAsForeground = true
                context.startForegroundService(intent)
            }.isSuccess
            if (started) return
        }
        startedAsForeground = false
        runCatching { context.startService(intent) }
            .onFailure { reportError(TAG, "startService:$it") }
    }

    private fun stopService() {
        val context = AppContextHolder.getInstance().appContext
        runCatching {
            context.stopService(Intent(context, VideoWatchingNotificationService::class.java))
        }
        setNotificationVisible(false)
    }

    override fun onAppForeground(activity: Activity, isTopActivity: Boolean) {
        // The notification is for watching on from outside the app; back in the app it goes.
        if (notificationVisible) {
            log(TAG, "onAppForeground, remove notification")
            stopService()
        }
    }

    override fun onAppBackground(activity: Activity) {
        when (val callback = current()) {
            is Callback -> callback.startService(activity)
            is VideoWatchingCallback -> callback.startService(activity)
        }
    }

    fun log(tag: String, msg: String) {
        YoliLog.info(tag, msg)
    }

    fun logDebug(tag: String, msg: String) {
        YoliLog.debug(tag, msg)
    }

    fun reportError(tag: String, msg: String) {
        YoliLog.error(tag, msg)
    }
}
