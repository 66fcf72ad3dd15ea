/*
 * Schedules, builds and reports a notification for the drama being watched, and hands it to
 * VideoWatchingNotificationManager through a callback. showDelayed posts a main-thread task that
 * calls setTellaTo five seconds later. setTellaTo keeps the drama, position and cover in memory,
 * mirrors them to preferences and an icon file, and arms isDramaReady. The callback is registered
 * when a TellaToDetailFragment becomes visible; it builds the Notification on request, records
 * shows, reports clicks and starts the service, with getTellaTo falling back to the persisted copy
 * when memory is empty. A daily cap, stored as time and count in preferences, gates showDelayed,
 * setTellaTo and startService.
 */
package com.heytap.yoli.tellaTo.utils

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.AppContextHolder
import app.activitystack.ActivityStack
import app.common3.BuildFlags
import app.lifecycle3.AppStateListener
import app.stat.StatisticsPageTracker
import com.heytap.browser.tools.util.FileUtils
import com.heytap.common.image.utils.BitmapUtils
import com.heytap.common.json.JsonUnified
import com.heytap.common.utils.TimeUtils
import com.heytap.common.utils.dp
import com.heytap.config.business.TellaToConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.notification.VideoWatchingNotificationManager
import com.heytap.yoli.tellaTo.fragment.TellaToDetailFragment
import com.heytap.yoli.tellaTo.ui.TellaToDetailActivity
import com.heytap.yoli.utils.BitmapUtils as YoliBitmapUtils
import com.support.appcompat.R
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A singleton, so its mutable fields are process-wide state shared by the delayed task, the
 * coroutines and the lifecycle callbacks; the shown coroutines write them under Dispatchers.Main.
 */
object TellaToNotificationManager : AppStateListener {
    const val TAG = "DramaNotificationManager"
    private const val GROUP_KEY = "short_drama_group"
    private const val ACTION_INFO = "com.heytap.yoli.tellaTo.INFO"
    /**
     * Five seconds between showDelayed and setTellaTo.
     */
    private const val DELAY_MILLIS = 5 * 1000L
    /**
     * Holds the cover bitmap so getTellaTo can restore it after memory is lost; clearCache deletes
     * it, and so does setTellaTo when the cover fails to load.
     */
    private val iconCachePath =
        "${AppContextHolder.getInstance().appContext.cacheDir.absolutePath}/cache/drama_notification_icon"
    /**
     * Set true by setTellaTo and false by onPageVisible.
     */
    private var isDramaReady = false
    /**
     * Keeps the last posted Runnable so cancelPendingShow and the lifecycle observer can remove it
     * before it fires; it is not reset to null afterwards.
     */
    private var pendingShowTask: Runnable? = null
    private var currentDrama: TellaToInfo? = null
    /**
     * Null until first set and -1 after a cleared or restored-without-value state; reportShow
     * sends -1 in both cases.
     */
    private var currentPosition: Int? = null
    /**
     * May be null when the cover failed to load; both builders then show the resource icon
     * instead.
     */
    private var cachedBitmap: Bitmap? = null

    /**
     * Replaces any pending task, so only the latest call takes effect: two calls two seconds apart
     * run setTellaTo once, for the second drama, five seconds after the second call.
     */
    fun showDelayed(drama: TellaToInfo, position: Int) {
        // The switch and cap are checked again in setTellaTo, since either may change during the
        // five second delay.
        if (!TellaToConfigManager.isNotificationShowSwitch() || hasReachedDailyLimit()) {
            return
        }
        cancelPendingShow()
        // The same Runnable instance is stored and posted, which lets removeOnMainThread match it
        // later.
        pendingShowTask = Runnable { setTellaTo(drama, position) }.apply {
            AppExecutors.runOnMainThread(this, DELAY_MILLIS)
        }
    }

    /**
     * Reports nothing unless getTellaTo yields a drama. PLAY and CLOSE get their own positionType;
     * ACTION_INFO and any other action fall to the title case.
     */
    fun reportNotificationClick(context: Context, action: String) {
        getTellaTo { dramaInfo, _ ->
            val positionType = when (action) {
                "com.heytap.yoli.videoWatch.PLAY" -> "tellaToNotification_click_button"
                "com.heytap.yoli.videoWatch.CLOSE" -> "tellaToNotification_click_close"
                else -> "tellaToNotification_click_title"
            }
            ModelStat.create(context)
                .setEventId("20180006")
                .setEventGroup("10001")
                .put("pageID", "tellaToNotification")
                .put("positionType", positionType)
                .put("moduleType", "tellaToNotification")
                .also {
                    // Adds the drama fields that the show report also carries.
                    applyReportParams(it, dramaInfo)
                }
                .report()
        }
    }

    /**
     * pageID is whatever page the tracker saw last, not this notification; position comes from the
     * last setTellaTo or restore.
     */
    private fun reportShow(context: Context, dramaInfo: TellaToInfo) {
        ModelStat.create(context)
            .setEventId("20240301")
            .setEventGroup("10001")
            .put("pageID", StatisticsPageTracker.lastPageId)
            .putInt("position", currentPosition ?: -1)
            .put("moduleType", "tellaToNotification")
            .also {
                applyReportParams(it, dramaInfo)
            }
            .report()
    }

    private fun applyReportParams(
        it: ModelStat,
        dramaInfo: TellaToInfo
    ) {
        // deepUrl is the root activity's "uri_data" extra. It is "-1" when the app context is not
        // an ActivityStack or has no root activity, because let runs on the null too. The title is
        // formatted with playIndex.
        it.putLong(
            "totalTime",
            dramaInfo.currentEpisode.getVideoDurationMs()
        )
            .put("category", "tellaTo")
            .put("contentProvider", dramaInfo.source)
            .put(
                "deepUrl",
                (AppContextHolder.getInstance().appContext as? ActivityStack)?.getRootActivity().let { activity ->
                    if (activity == null) "-1" else activity.intent.getStringExtra("uri_data")
                }
            )
            .put("sid", dramaInfo.id)
            .put("sidName", dramaInfo.title)
            .putInt("docID", dramaInfo.currentEpisode.index)
            .put(
                "title",
                ResourceUtils.getFormattedString(R.string.short_drama_notification_file_format, dramaInfo.playIndex)
            )
            .put("clipFrom", "50")
    }

    /**
     * Returns early, leaving isDramaReady and the stored drama untouched, while the other watching
     * notification is showing.
     */
    private fun setTellaTo(dramaInfo: TellaToInfo, position: Int) {
        if (VideoWatchingNotificationManager.isShowing()) {
            return
        }
        // Armed before the coroutine checks the switch, so getTellaTo may run while a drama is
        // being loaded or after the state was cleared; with no drama saved it simply does nothing.
        isDramaReady = true
        val context = AppContextHolder.getInstance().appContext
        GlobalScope.launch(Dispatchers.Main) {
            // On a switched-off or capped state it wipes memory, the icon file and both preference
            // entries, so getTellaTo cannot later restore a drama that should not be shown.
            if (!TellaToConfigManager.isNotificationShowSwitch() || hasReachedDailyLimit()) {
                currentPosition = -1
                currentDrama = null
                cachedBitmap = null
                withContext(Dispatchers.IO) { clearCache() }
                return@launch
            }
            VideoWatchingNotificationManager.log(TAG, "setTellaTo ${dramaInfo.title}")
            currentDrama = dramaInfo
            currentPosition = position
            // The cover is requested at 128 by 176; a null result falls through to the resource
            // icon when the notification is built.
            val bitmap = YoliBitmapUtils.loadNotificationBitmap(
                context,
                dramaInfo.coverImageUrl,
                128,
                176
            )
            cachedBitmap = bitmap
            // The icon file must track cachedBitmap: a null load deletes the old file so
            // getTellaTo does not restore a previous drama's cover.
            withContext(Dispatchers.IO) {
                bitmap?.let {
                    FileUtils.writeBitmap(it, iconCachePath)
                } ?: FileUtils.deleteFile(File(iconCachePath))
            }
            // Runs after the icon file is written, so a restore finds the cover that matches the
            // saved drama.
            saveShowInfo(dramaInfo, position)
        }
    }

    // Stored as "<last show time>,<shows on that day>"
    fun recordShowTime() {
        val showTimeAndCount = (SpManager.getString(
            "ellatia",
            "short_drama_notification_show_time",
            "0,0"
        ) ?: "0,0").split(",")
        val newCount = if (TimeUtils.isToday(showTimeAndCount[0].toLong())) {
            1 + showTimeAndCount[1].toInt()
        } else 1
        SpManager.putString(
            "ellatia",
            "short_drama_notification_show_time",
            "${System.currentTimeMillis()},$newCount"
        )
    }

    /**
     * A limit of zero or less counts as reached, which turns the feature off. With limit 3:
     * today's count 3 gives true, today's count 2 gives false, and yesterday's count 5 gives
     * false. The default "0,0" has time 0, which is not today, so it gives false.
     */
    private fun hasReachedDailyLimit(): Boolean {
        val limit = TellaToConfigManager.getNotificationShowLimitByDay()
        if (limit <= 0) {
            return true
        }
        val showTimeAndCount = (SpManager.getString(
            "ellatia",
            "short_drama_notification_show_time",
            "0,0"
        ) ?: "0,0").split(",")
        return TimeUtils.isToday(showTimeAndCount[0].toLong()) && showTimeAndCount[1].toInt() >= limit
    }

    /**
     * Fills the custom layout. The description reads hint, playIndex and total joined by spaces,
     * the same text buildDefaultNotification uses.
     */
    private fun updateRemoteViews(dramaInfo: TellaToInfo, bitmap: Bitmap?, views: RemoteViews) {
        views.setTextViewText(
            R.id.story_short_title_view,
            dramaInfo.title
        )
        views.setTextViewText(
            R.id.story_short_desc_view,
            ResourceUtils.getString(R.string.short_drama_notification_file_hint) +
                    " " + dramaInfo.playIndex +
                    " " + ResourceUtils.getString(R.string.short_drama_notification_file_total)
        )
        if (bitmap == null) {
            views.setImageViewResource(
                R.id.iv_app_icon,
                R.mipmap.short_drama_notification_icon
            )
        } else {
            views.setImageViewBitmap(R.id.iv_app_icon, bitmap)
        }
    }

    /**
     * Standard-template form used below Android P. The body opens the detail page with
     * ACTION_INFO, and two text actions carry PLAY and the other manager's close intent. It is
     * posted as the group summary of GROUP_KEY, and whether it is ongoing comes from config.
     */
    private fun buildDefaultNotification(
        context: Context,
        dramaInfo: TellaToInfo,
        bitmap: Bitmap?
    ): Notification {
        val desc = ResourceUtils.getString(R.string.short_drama_notification_file_hint) +
                " " + dramaInfo.playIndex +
                " " + ResourceUtils.getString(R.string.short_drama_notification_file_total)
        val playText = ResourceUtils.getString(R.string.play_notification_short_video)
        val closeText = ResourceUtils.getString(R.string.close_notification_short_video)
        return NotificationCompat.Builder(context, "video_watch_channel_id_default")
            .setSmallIcon(R.mipmap.short_drama_notification_icon)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setOngoing(TellaToConfigManager.isNotificationOngoing())
            .setContentTitle(dramaInfo.title)
            .setContentText(desc)
            .setLargeIcon(bitmap)
            .setContentIntent(createPendingIntent(context, ACTION_INFO, dramaInfo))
            .addAction(
                0,
                playText,
                createPendingIntent(context, "com.heytap.yoli.videoWatch.PLAY", dramaInfo)
            )
            .addAction(
                0,
                closeText,
                VideoWatchingNotificationManager.createClosePendingIntent(context)
            ).setGroup(GROUP_KEY)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setGroupSummary(true)
            .build()
    }

    /**
     * RemoteViews form used from Android P on; the play button, the root view and the close button
     * each get their own PendingIntent, matching the default form's actions.
     */
    private fun buildCustomNotification(
        context: Context,
        dramaInfo: TellaToInfo,
        bitmap: Bitmap?
    ): Notification {
        val views = RemoteViews(context.packageName, R.layout.layout_drama_notification)
        updateRemoteViews(dramaInfo, bitmap, views)
        views.setOnClickPendingIntent(
            R.id.play_btn,
            createPendingIntent(context, "com.heytap.yoli.videoWatch.PLAY", dramaInfo)
        )
        views.setOnClickPendingIntent(
            R.id.rootView,
            createPendingIntent(context, ACTION_INFO, dramaInfo)
        )
        views.setOnClickPendingIntent(
            R.id.close_btn,
            VideoWatchingNotificationManager.createClosePendingIntent(context)
        )
        // Adds the padding in code below Android S.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            views.setViewPadding(R.id.rootView, 16.dp, 12.dp, 16.dp, 12.dp)
        }
        return NotificationCompat.Builder(context, "video_watch_channel_id_default")
            .setSmallIcon(R.mipmap.short_drama_notification_icon)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setOngoing(TellaToConfigManager.isNotificationOngoing())
            .setCustomContentView(views)
            .setGroup(GROUP_KEY)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setGroupSummary(true)
            .build()
    }

    /**
     * Reads only memory: it returns null when currentDrama is unset and ignores both the persisted
     * copy and isDramaReady.
     */
    fun getNotification(app: Context): Notification? {
        currentDrama?.let { dramaInfo ->
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                buildCustomNotification(app, dramaInfo, cachedBitmap)
            } else {
                buildDefaultNotification(app, dramaInfo, cachedBitmap)
            }
        }
        return null
    }

    /**
     * Every call uses request code 0. PendingIntent identity ignores extras, so intents for the
     * same action share one PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras to the
     * latest drama; PLAY and ACTION_INFO stay separate because their actions differ. From Android
     * S a mutability flag is required, hence FLAG_IMMUTABLE.
     */
    private fun createPendingIntent(context: Context, action: String, dramaInfo: TellaToInfo): PendingIntent {
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val openIntent =
            Intent(action).setClass(context, TellaToDetailActivity::class.java).apply {
                putExtra("dramaId", dramaInfo.id)
                // The index travels as a string, not an Int.
                putExtra(
                    "index",
                    dramaInfo.playIndex.toString()
                )
                putExtra("source", dramaInfo.source)
                putExtra("playHistoryIndex", "true")
                // Echoes the action so the detail activity can tell which part of the notification
                // was tapped.
                putExtra("notificationAction", action)
            }
        return PendingIntent.getActivity(
            context,
            0,
            openIntent,
            flag
        )
    }

    /**
     * Removes the posted task but keeps the reference, so a later call removes the same Runnable
     * again.
     */
    fun cancelPendingShow() {
        pendingShowTask?.apply {
            AppExecutors.removeOnMainThread(this)
        }
    }

    /**
     * Removes everything getTellaTo restores from, so after this a restore finds no saved info and
     * the callback does not run.
     */
    private fun clearCache() {
        FileUtils.deleteFile(File(iconCachePath))
        SpManager.remove2("short_drama", "short_drama_notification_show_info")
        SpManager.remove2("short_drama", "short_drama_notification_show_info_position")
    }

    /**
     * Runs the callback only after setTellaTo has armed isDramaReady and no page became visible
     * since. It uses the in-memory drama when present, otherwise restores drama, bitmap and
     * position from preferences and the icon file on a background coroutine, then calls back on
     * Main. If nothing was saved, the callback never runs.
     */
    private fun getTellaTo(callback: (TellaToInfo, Bitmap?) -> Unit) {
        if (!isDramaReady) {
            return
        }
        currentDrama?.let { info ->
            callback(info, cachedBitmap)
            return
        } ?: GlobalScope.launch(CoroutineExceptionHandler { _, exception ->
            TellaToLogger.logError(TAG, exception.message.orEmpty())
        }) {
            // Restore path, used when memory was cleared. The stored JSON is required; a missing
            // icon file only leaves the bitmap null.
            val info = SpManager.getString("short_drama", "short_drama_notification_show_info", null)
            if (info != null) {
                val file = File(iconCachePath)
                val byteArray = FileUtils.readFileData(file)
                val bitmap = byteArray?.let {
                    BitmapUtils.bytesToBitmap(it)
                }
                val drama = JsonUnified.fromJson(
                    info,
                    TellaToInfo::class.java
                )
                val position = SpManager.getInt("short_drama", "short_drama_notification_show_info_position", -1)
                withContext(Dispatchers.Main) {
                    // A drama set by setTellaTo while this read was running wins over the restored
                    // one.
                    if (currentDrama == null) {
                        cachedBitmap = bitmap
                        currentDrama = drama
                        currentPosition = position
                    }
                    // currentDrama holds a drama set meanwhile or the one parsed from JSON; the
                    // non-null assertion fails if parsing returned null, and the exception handler
                    // then logs it.
                    callback.invoke(currentDrama!!, cachedBitmap)
                }
            }
        }
    }

    /**
     * Written under "short_drama", the same keys getTellaTo reads and clearCache removes.
     */
    private fun saveShowInfo(dramaInfo: TellaToInfo, position: Int) {
        SpManager.putString(
            "short_drama",
            "short_drama_notification_show_info",
            JsonUnified.toJson(dramaInfo)
        )
        SpManager.putInt("short_drama", "short_drama_notification_show_info_position", position)
    }

    // VideoWatchingNotificationManager itself hides and restores the notification as the app
    // changes state, so nothing is due here then.


    override fun onPageVisible(activity: FragmentActivity, fragment: Fragment?) {
        // Logged only in debug builds.
        if (BuildFlags.isDebug) TellaToLogger.infoText(
            TAG,
            "onPageVisible: $fragment"
        )
        // Any newly visible page disarms getTellaTo until the next setTellaTo, so clicks and
        // startService do nothing for a drama chosen before this page appeared.
        isDramaReady = false
        // Only the detail fragment registers the callback and observer, so the notification is
        // tied to that page's activity.
        if (fragment is TellaToDetailFragment) {
            VideoWatchingNotificationManager.addCallback(notificationCallback)
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {

                // Leaving the page within the five seconds cancels the pending setTellaTo.
                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                    pendingShowTask?.apply {
                        AppExecutors.removeOnMainThread(this)
                    }
                }

                // Unregisters the callback when the activity ends, so the other manager stops
                // asking this object for notifications.
                override fun onDestroy(owner: LifecycleOwner) {
                    VideoWatchingNotificationManager.removeCallback(notificationCallback)
                    pendingShowTask?.apply {
                        AppExecutors.removeOnMainThread(this)
                    }
                }
            })
        }

    }

    /**
     * Bridge through which VideoWatchingNotificationManager builds, records, reports and starts
     * this notification.
     */
    private val notificationCallback = object : VideoWatchingNotificationManager.VideoWatchingCallback {

        override fun createNotification(): Notification? {
            val context = AppContextHolder.getInstance().appContext
            return getNotification(context)
        }

        // Counts the show toward the daily cap before reporting; the report is skipped if the
        // drama was cleared meanwhile.
        override fun onNotificationShown(notification: Notification) {
            recordShowTime()
            currentDrama?.let {
                val context = AppContextHolder.getInstance().appContext
                reportShow(context, it)
            }
        }

        override fun onNotificationAction(context: Context, action: String) {
            reportNotificationClick(context, action)
        }

        // Delegates to the outer startService, which applies the permission, switch and cap
        // checks.
        override fun startService(lastFocusedActivity: Activity) {
            TellaToNotificationManager.startService(lastFocusedActivity)
        }

    }

    /**
     * Checks the system-level notification permission as well as the config switch and daily cap
     * before any drama lookup.
     */
    fun startService(lastFocusedActivity: Activity) {
        val isEnabled = NotificationManagerCompat.from(AppContextHolder.getInstance().appContext)
            .areNotificationsEnabled()
        // getTellaTo starts the service only when a drama is in memory or persisted and the
        // ready flag is armed.
        if (isEnabled && TellaToConfigManager.isNotificationShowSwitch() && !hasReachedDailyLimit()) {
            getTellaTo { _, _ -> VideoWatchingNotificationManager.startService() }
        }
    }
}
