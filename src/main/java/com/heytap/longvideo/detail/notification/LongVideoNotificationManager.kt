/*
 * Shows a "continue watching" notification for the long-video detail screen and reports how users
 * interact with it. scheduleNotification posts an InitRunnable to the main handler. Its coroutine
 * clears old state, waits, checks the player and the page, and then hands the episode, content
 * type and progress percent to setEpisodeBean. setEpisodeBean stores them in the object's mutable
 * fields and loads or reuses a cover bitmap cached on disk. The NotificationCallback instances
 * registered in onPageVisible let VideoWatchingNotificationManager build the notification from
 * those fields, start the service and record exposures and clicks. clearData and
 * resetStatusAndClearCache reset the shared fields, and the reset also removes the cached files.
 * The daily show count is kept in preferences as "timestamp,count".
 */
package com.heytap.longvideo.detail.notification

import com.heytap.longvideo.detail.R

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.AppContextHolder
import app.lifecycle3.AppStateListener
import app.log2.PlaybackUtils
import app.log4.YoliLog
import app.common3.AdSourceChecker
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker
import app.video.util.PlayProgressHelper
import com.heytap.browser.tools.util.FileUtils
import com.heytap.common.image.utils.BitmapUtils
import com.heytap.common.json.JsonUnified
import com.heytap.common.utils.TimeUtils
import com.heytap.common.utils.getDp
import com.heytap.longvideo.database.history.entity.ContentType
import com.heytap.longvideo.detail.ui.FilmDetailActivity
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.unified.comment.base.common.utils.GsonUtils
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.utils.ChannelCodeMapper
import com.heytap.yoli.component.utils.NetworkUtil2
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.notification.VideoWatchingNotificationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.Serializable

object LongVideoNotificationManager : AppStateListener {

    const val TAG = "LongVideoNotificationManager"
    const val MODULE_NAME = "LongvideoNotification"
    const val CATEGORY_NAME = "longVideo"
    private val KEY_CONTENT_TYPE = "CONTENT_TYPE"
    private val KEY_PLAY_PROGRESS = "PLAY_PROGRESS"
    /**
     * File holding the last loaded cover bitmap. setEpisodeBean writes it, loadCoverBitmap reads
     * it, and clearCachedFiles deletes it.
     */
    private val coverFilePath = AppContextHolder.getInstance().appContext.cacheDir.absolutePath + "/cache/long_video_notification_icon"

    private const val ACTION_INFO = "com.heytap.yoli.longvideo.INFO"
    private const val GROUP_KEY = "short_drama_group"

    /**
     * 通知栏的选集数据
     */
    private var currentEpisode: EpisodeBean.EpisodesBean? = null

    /**
     *  cache local image bitmap
     */
    private var cachedCover: Bitmap? = null

    /**
     * 当前剧的播放进度等信息
     */
    private var extraParams: Bundle? = null

    /**
     * 帮助延时逻辑：数秒后展示通知栏
     */
    private var pendingRunnable: InitRunnable? = null

    /**
     * Job to set data
     */
    class InitRunnable(
        private val viewModel: FilmDetailViewModel,
        private val startTime: Long,
        private val delayTime: Long
    ) : Runnable {
        /**
         * The coroutine runs in GlobalScope, so it is not tied to any lifecycle. Once it has
         * started, only the canceled flag checked after the delay can stop it.
         */
        private val delayJob: (FilmDetailViewModel, Long) -> Unit =
            { viewModel, delayTime ->
                GlobalScope.launch(Dispatchers.Main) {
                    // Clears the previous episode, cover and cached files before anything else. A
                    // stale notification can therefore not survive a new schedule, even when this
                    // run later aborts.
                    resetStatusAndClearCache()

                    // The first element of positiveData is the selected episode item. Without it
                    // there is nothing to show, and the state has already been reset above.
                    if (viewModel.positiveData?.first == null) {
                        // 集数数据为空，返回
                        return@launch
                    }

                    // Suspends without blocking the main thread. The default wait is 5000 ms, from
                    // scheduleNotification.
                    delay(delayTime)

                    // Set by cancel() from scheduleNotification or onPageVisible. removeCallbacks
                    // only stops a run that has not started yet, so this check is what stops a
                    // coroutine that is already waiting.
                    if (canceled) return@launch

                    // When this returns true, the notification is skipped. Most of its abort paths
                    // also reset the shared state.
                    if (isInterruptNotification(viewModel)) {
                        return@launch
                    }

                    // The percent is read after the delay, so it reflects how far playback got
                    // during the wait. For example, 40 means 40%.
                    val progressPercent = PlayProgressHelper.getProgressPercent()

                    val item = viewModel.positiveData?.first as SelectEpisodeItemBean
                    val episodeBean = item.selectItem

                    // This bundle becomes extraParams. Its content type picks the subtitle format,
                    // and its percent scales the resume time in createPendingIntent.
                    val bundle = Bundle()
                    bundle.putString(KEY_CONTENT_TYPE, item.metadataBean.contentType)
                    bundle.putLong(KEY_PLAY_PROGRESS, progressPercent)

                    val movieDetailPage = viewModel.isMovieDetailPage()
                    setEpisodeBean(episodeBean, bundle, movieDetailPage)
                }
            }

        /**
         * Once set, the flag is never cleared. scheduleNotification always creates a new
         * InitRunnable, so each instance is used only once.
         */
        private var canceled = false

        fun cancel() {
            canceled = true
        }

        /**
         * Runs on the main looper through mainHandler. It only launches the coroutine and returns
         * right away.
         */
        override fun run() {
            delayJob.invoke(viewModel, delayTime)
        }
    }

    /**
     * Main-thread handler used to post pendingRunnable and to remove it again.
     */
    private val mainHandler = Handler(Looper.getMainLooper())


    /**
     * Builds the intent that opens FilmDetailActivity with the episode's ids and a resume time.
     * Every call uses request code 0, so intents that differ only in extras resolve to the same
     * PendingIntent. The content and play actions differ, so they stay distinct.
     */
    @SuppressLint("MutableImplicitPendingIntent")
    private fun createPendingIntent(
        context: Context,
        action: String,
        episodeBean: EpisodeBean.EpisodesBean
    ): PendingIntent {
        // From Android 12 a mutability flag is required. FLAG_UPDATE_CURRENT replaces the extras
        // of an existing matching PendingIntent, so a tap always carries the latest episode and
        // time.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else PendingIntent.FLAG_UPDATE_CURRENT
        val intent = Intent(action).apply {
            val playTime: Serializable? = if (null != extraParams) {
                // Scales duration by a percentage, e.g. duration 3000 and progress 40 give
                // 1200. Falls back to the bean's own
                // watchTime when no progress bundle exists.
                episodeBean.duration * extraParams!!.getLong(KEY_PLAY_PROGRESS) / 100
            } else {
                // Used when setEpisodeBean has not stored a progress bundle, for example after
                // clearData.
                episodeBean.watchTime
            }
            // The "watching_notification" extra is what isWatchingNotification later checks for in
            // handleWatchingIntent.
            putExtra("linkValue", episodeBean.sid)
            putExtra("title", episodeBean.title)
            putExtra("datawarning", "1")
            putExtra("videoEid", episodeBean.eid)
            putExtra("videoId", episodeBean.vid)
            putExtra("videoPlayTime", playTime)
            putExtra("videoCover", episodeBean.verticalIcon)
            putExtra("videoCover", episodeBean.verticalIcon)
            putExtra("watching_notification", true)
            // Brings an existing FilmDetailActivity in the task to the front instead of stacking
            // another one on top of it.
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            setClass(context, FilmDetailActivity::class.java)
        }
        return PendingIntent.getActivity(context, 0, intent, flag)
    }

    /**
     * Picks the subtitle from the content type in the bundle. For a SHOW, it uses the number taken
     * from episodeTitle, or the watched percent if there is no number. For TV and KIDS, it shows
     * the episode index between the detail and episode strings. Any other type shows "观看至 N%".
     * With no bundle at all, it falls back to the index format.
     */
    private fun buildContentText(
        episodeBean: EpisodeBean.EpisodesBean,
        extraParams: Bundle?
    ): String {
        val contentText = if (null != extraParams) {
            val type = extraParams.getString(KEY_CONTENT_TYPE)
            if (type == ContentType.SHOW.type) {
                // For example, the title "第12期" gives "12" and the title "3-4" gives "3-4". A
                // title with no digits gives null, which leads to the percent text.
                val episodeNumber = extractEpisodeNumber(episodeBean.episodeTitle)
                if (null != episodeNumber) {
                    ResourceUtils.getString4(R.string.detail) + " " + episodeNumber + " 期"
                } else {
                    "观看至 ${extraParams.getLong(KEY_PLAY_PROGRESS)}%"
                }
            } else if (type == ContentType.TV.type || type == ContentType.KIDS.type) {
                ResourceUtils.getString4(R.string.detail) + " " + episodeBean.episodeIndex + " " + ResourceUtils.getString4(R.string.episode)
            } else {
                "观看至 ${extraParams.getLong(KEY_PLAY_PROGRESS)}%"
            }
        } else {
            ResourceUtils.getString4(R.string.detail) + " " + episodeBean.episodeIndex + " " + ResourceUtils.getString4(R.string.episode)
        }
        return contentText
    }

    /**
     * Standard template used below Android P. The custom layout in buildCustomNotification covers
     * P and later.
     */
    private fun buildNotification(
        context: Context,
        episodeBean: EpisodeBean.EpisodesBean,
        coverBitmap: Bitmap?,
    ): Notification {
        val contentText = buildContentText(episodeBean, this.extraParams)

        val playText = ResourceUtils.getString4(R.string.play)
        val closeText = ResourceUtils.getString4(R.string.close)
        val channelId = "video_watch_channel_id_default"
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.dcsdk_ic_stat_notify_content)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setOngoing(LongWatchingNotificationConfig.isClearByOsDisabled())
            .setContentTitle(episodeBean.title)
            .setContentText(contentText)
            .setLargeIcon(coverBitmap)
            .setContentIntent(createPendingIntent(context, ACTION_INFO, episodeBean))
            .addAction(0, playText, createPendingIntent(context, "com.heytap.yoli.videoWatch.PLAY", episodeBean))
            .addAction(0, closeText, VideoWatchingNotificationManager.createClosePendingIntent(context))
            .setGroup(GROUP_KEY)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setGroupSummary(true)
            .build()
    }


    /**
     * Returns true when the notification must not be shown. The checks run in this order: a
     * player, a selected episode and a selected eid must all exist. Next, the network must be
     * connected and the page must not be a movie detail page. Then featureType must be 1, the
     * player id must not be an ad, and PlaybackUtils.isPreparing must be true. Finally, the
     * playing eid must match the selected one.
     */
    private suspend fun isInterruptNotification(viewModel: FilmDetailViewModel): Boolean {
        val selectEpisodeItemBean = viewModel.positiveData?.first
        val selectEpisodeBean = selectEpisodeItemBean?.selectItem
        val playableHolder = PlayControlPanel.getInstance().getPlayer()
        val selectedEid = viewModel.selectedEid

        // If any of these three values is null, the check ends at the else branch, which resets
        // the state.
        if (playableHolder != null && selectEpisodeBean != null && selectedEid != null) {
            if (NetworkUtil2.isNetworkConnected().not() || viewModel.isMovieDetailPage()) {
                YoliLog.debug(
                    TAG,
                    "isInterruptNotification failed for network is not connected or isOffLineType:" + viewModel.isMovieDetailPage()
                )
                resetStatusAndClearCache()
                return true
            } else if (selectEpisodeBean.featureType != 1) {
                YoliLog.debug(
                    TAG, "isInterruptNotification is not allow for episodes type is invalid, " +
                            "${selectEpisodeBean.watchType} ${selectEpisodeBean.featureType}"
                )
                resetStatusAndClearCache()
                return true
            } else if (AdSourceChecker.isVideoAds(playableHolder.getPlayerId2())) {
                // 广告类型
                YoliLog.debug(TAG, "isInterruptNotification isVideoAdType: " + playableHolder.getPlayerId2())
                resetStatusAndClearCache()
                return true
            } else if (PlaybackUtils.isPreparing(playableHolder).not()) {
                YoliLog.debug(
                    TAG,
                    "isInterruptNotification is not Playing: " + playableHolder
                )
                resetStatusAndClearCache()
                return true
            } else {
                // The playable must be a VideoDetailBean; otherwise the method returns true at
                // once.
                val videoDetailBean = playableHolder.playable as? VideoDetailBean ?: return true
                // Confirms that the player still plays the episode selected on the page after the
                // delay, for example after the user switched episodes.
                if (selectedEid != videoDetailBean.metadata?.eid) {
                    YoliLog.debug(TAG, "isInterruptNotification is not same eid: $selectedEid  ${videoDetailBean.metadata?.eid}")
                    resetStatusAndClearCache()
                    return true
                }
            }
        } else {
            YoliLog.debug(
                TAG,
                "isInterruptNotification failed for some null"
            )
            resetStatusAndClearCache()
            return true
        }

        return false
    }

    /**
     * Reads the "timestamp,count" record that recordNotificationShown writes. With a limit of 3, a
     * record of "today,2" returns false and "today,3" returns true. A record from an earlier day
     * returns false, whatever its count. The default "0,0" is not today, so it also returns false.
     */
    private fun exceedsDailyLimit(): Boolean {
        // A limit of zero or below counts as already exceeded, which blocks every showing.
        if (0 >= LongWatchingNotificationConfig.getImpressionLimit()) {
            // a non-positive limit disables the notification
            return true
        }
        val showTimeRecord =
            (SpManager.getString3(
                "long_video",
                "long_video_notification_show_time",
                "0,0"
            ) ?: "0,0").split(",")
        if (!TimeUtils.isToday(showTimeRecord[0].toLong())
            || showTimeRecord[1].toInt() < LongWatchingNotificationConfig.getImpressionLimit()
        ) {
            return false
        }
        return true
    }

    /**
     * Removing the saved episode JSON makes both loadSavedEpisode and the cover reuse in
     * setEpisodeBean miss until the next save.
     */
    private fun clearCachedFiles() {
        FileUtils.deleteFile(File(coverFilePath))
        SpManager.remove2("long_video", "long_video_notification_show_info")
    }

    /**
     * Called by FilmDetailActivity for an incoming intent. For a notification intent, it reports
     * the click. When finishOld is true, it also finishes the FilmDetailActivity directly beneath
     * this one, but only if this activity is the topmost entry.
     */
    @JvmStatic
    fun handleWatchingIntent(intent: Intent?, activity: FilmDetailActivity, finishOld: Boolean) {
        if (intent == null) return
        if (isWatchingNotification(intent)) {
            // report click statistics
            val appContext: Context = AppContextHolder.getInstance().appContext
            reportNotificationClick(appContext, intent.action)

            if (!finishOld) {
                return
            }
            // finish the FilmDetailActivity right below this one
            val appService = ServiceRouter.getService(
                IAppService::class.java
            )
            // Works on an array copy of the activity list. Here size is the index of the last
            // entry, not the count.
            val copyOnWriteArrayList = appService.getActivities().toTypedArray<Activity>()
            val size = copyOnWriteArrayList.size - 1
            // At least two activities are needed for there to be one beneath the current one.
            if (size <= 0) return
            val lastActivity = copyOnWriteArrayList.get(size)
            if (activity === lastActivity) {
                val i = size - 1
                val activity2 = copyOnWriteArrayList[i]
                if (activity2 is FilmDetailActivity) {
                    VideoWatchingNotificationManager.log(TAG, "reportAndFinishOldActivity remove old FilmDetailActivity")
                    activity2.finish()
                }
            }
        }
    }

    /**
     * Exposure event for a shown notification. pageID is the last page the tracker recorded.
     */
    private fun reportNotificationExposure(
        appContext: Context,
        episodeBean: EpisodeBean.EpisodesBean
    ) {
        ModelStat.create(appContext)
            .setEventId("20240301")
            .setEventGroup("10001")
            .put("category", CATEGORY_NAME)
            .put("contentProvider", episodeBean.copyrightCode)
            .put("pageID", StatisticsPageTracker.getLastPageId())
            .putInt("totalTime", episodeBean.duration)
            .put("moduleType", MODULE_NAME)
            .put("deepUrl", "")
            .put("sid", episodeBean.sid)
            .put("sidName", episodeBean.title)
            .put("docID", episodeBean.eid)
            .put("title", episodeBean.title)
            .put("clipFrom", ChannelCodeMapper.mapCode(episodeBean.featureType))
            .report()
    }

    /**
     * For detail activities, it registers a fresh callback and removes it when that activity is
     * destroyed. For any other page, it cancels a pending schedule and clears the state, so
     * leaving the detail page before the delay ends prevents the notification.
     */
    override fun onPageVisible(activity: FragmentActivity, f: Fragment?) {
        if (activity is FilmDetailActivity) {
            VideoWatchingNotificationManager.log(TAG, "onPageVisible activity:$activity")
            val callback = createCallback()
            VideoWatchingNotificationManager.registerCallback(callback)
            // UNSUB when detail activity onDestroy
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    VideoWatchingNotificationManager.unregisterCallback(callback)
                }
            })

        } else {
            pendingRunnable?.let {
                it.cancel()
                mainHandler.removeCallbacks(it)
                // resetStatusAndClearCache suspends, so it needs a coroutine. The in-memory part
                // runs on the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    resetStatusAndClearCache()
                }
                pendingRunnable = null
            }
        }
    }

    /**
     * Clears the in-memory fields on the caller's dispatcher first, then deletes the cover file
     * and saved preferences on the IO dispatcher.
     */
    private suspend fun resetStatusAndClearCache() {
        YoliLog.debug(TAG, "resetStatusAndClearCache")
        clearData()
        withContext(Dispatchers.IO) {
            clearCachedFiles()
        }
    }

    /**
     * Stateless adapter: every method forwards to the singleton, so all the callback instances
     * share the same episode, cover and progress.
     */
    class NotificationCallback : VideoWatchingNotificationManager.Callback {
        override fun onDataCleared() {
            clearData()
        }

        override fun getNotification(): Notification? {
            val context = AppContextHolder.getInstance().appContext
            return LongVideoNotificationManager.getNotification(context)
        }


        /**
         * Counts this showing toward the daily limit before reporting it. The exposure is sent
         * only while currentEpisode is still set.
         */
        override fun onNotificationShown(notification: Notification) {
            LongVideoNotificationManager.recordNotificationShown()
            currentEpisode?.let {
                val appContext: Context = AppContextHolder.getInstance().appContext
                reportNotificationExposure(appContext, it)
            }
        }

        override fun startService(lastFocusedActivity: Activity) {
            LongVideoNotificationManager.startService(lastFocusedActivity)
        }

        override fun onNotificationClick(context: Context, action: String) {
            reportNotificationClick(context, action)
        }
    }

    /**
     * The stored JSON lets setEpisodeBean check whether the cover is unchanged. It also lets
     * getEpisodesBean restore the episode after clearData.
     */
    private fun saveEpisodeInfo(episodeBean: EpisodeBean.EpisodesBean) {
        SpManager.putString(
            "long_video", "long_video_notification_show_info",
            JsonUnified.toJson(episodeBean)
        )
    }

    /**
     * Fills the custom layout. With no bitmap, the small-icon drawable stands in for the cover.
     */
    private fun updateRemoteViews(
        episodeBean: EpisodeBean.EpisodesBean,
        coverBitmap: Bitmap?,
        views: RemoteViews
    ) {
        val contentText = buildContentText(episodeBean, this.extraParams)
        // fill current data
        views.setTextViewText(R.id.tv_content_title, episodeBean.title)
        views.setTextViewText(R.id.tv_content_subtitle, contentText)
        if (null == coverBitmap) {
            views.setImageViewResource(R.id.iv_icon, R.drawable.dcsdk_ic_stat_notify_content)
        } else {
            views.setImageViewBitmap(R.id.iv_icon, coverBitmap)
        }
    }


    /**
     * Custom layout used from Android P. The play button, the whole root view and the close icon
     * each get their own PendingIntent.
     */
    private fun buildCustomNotification(
        context: Context,
        episodeBean: EpisodeBean.EpisodesBean,
        coverBitmap: Bitmap?
    ): Notification {
        val views = RemoteViews(context.packageName, R.layout.view_custom_notification)
        updateRemoteViews(episodeBean, coverBitmap, views)

        // listen to click
        views.setOnClickPendingIntent(
            R.id.tv_play,
            createPendingIntent(
                context,
                "com.heytap.yoli.videoWatch.PLAY",
                episodeBean
            )
        )
        views.setOnClickPendingIntent(
            com.support.appcompat.R.id.rootView,
            createPendingIntent(context, ACTION_INFO, episodeBean)
        )
        views.setOnClickPendingIntent(R.id.iv_close, VideoWatchingNotificationManager.createClosePendingIntent(context))
        // Only below Android 12 does the root view get explicit padding: 16dp left and right, 12dp
        // top and bottom.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            views.setViewPadding(com.support.appcompat.R.id.rootView, getDp(16), getDp(12), getDp(16), getDp(12))
        }
        val channelId = "video_watch_channel_id_default"
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.dcsdk_ic_stat_notify_content)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setOngoing(LongWatchingNotificationConfig.isClearByOsDisabled())
            .setCustomContentView(views)
            .setGroup(GROUP_KEY)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setGroupSummary(true)
            .build()
    }

    /**
     * Tries the range pattern first, so "第3-4期" gives "3-4" instead of being cut to "3". If there
     * is no range, it returns the first run of digits, and it returns null when the title has no
     * digits.
     */
    private fun extractEpisodeNumber(title: String?): String? {
        title ?: return null
        // match 0-0 or 0-1
        val rangePattern = "(\\d+-\\d+)".toRegex()
        val rangeResult = rangePattern.find(title)
        if (null != rangeResult) {
            // 数字范围
            val (number) = rangeResult.destructured
            return number
        } else {
            // 任意数字
            val numberPattern = "(\\d+)".toRegex()
            val numberResult = numberPattern.find(title)
            // 处理单个数字的情况
            if (null != numberResult) {
                val (number) = numberResult.destructured
                return number
            }
        }

        return null
    }

    /**
     * Returns null when no episode JSON has been saved, for example after clearCachedFiles.
     */
    private fun loadSavedEpisode(): EpisodeBean.EpisodesBean? {
        val jsonString = SpManager.getString3(
            "long_video",
            "long_video_notification_show_info", null
        )
        return jsonString?.let { GsonUtils.fromJson(jsonString!!, EpisodeBean.EpisodesBean::class.java) }
    }

    /**
     * Does nothing while a notification is already showing. Otherwise it stops the previous
     * runnable through both its flag and removeCallbacks, so only the latest schedule can reach
     * setEpisodeBean. The post is immediate; the delay happens inside the coroutine.
     */
    @JvmStatic
    fun scheduleNotification(
        viewModel: FilmDetailViewModel,
        startTime: Long,
        delayTime: Long = 5000
    ) {
        if (VideoWatchingNotificationManager.isNotificationShowing()) {
            // SKIP WHEN NOTIFICATION IS SHOWING
            return
        }

        pendingRunnable?.let {
            it.cancel()
            mainHandler.removeCallbacks(it)
        }
        pendingRunnable = InitRunnable(viewModel, startTime, delayTime)

        mainHandler.post(pendingRunnable!!)
    }

    /**
     * Clears only the in-memory state. The cover file and saved preferences remain until
     * clearCachedFiles runs.
     */
    @JvmStatic
    fun clearData() {
        YoliLog.debug(TAG, "clearData")
        currentEpisode = null
        cachedCover = null
        extraParams = null
    }

    /**
     * Returns null and logs when no episode is set. The log call's result is discarded by let, so
     * the elvis branch yields null.
     */
    fun getNotification(app: Context): Notification? {
        return currentEpisode?.let { episodeBean ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                buildCustomNotification(
                    app,
                    episodeBean, cachedCover
                )
            } else {
                buildNotification(
                    app,
                    episodeBean, cachedCover
                )
            }

        }
            ?: VideoWatchingNotificationManager.log(TAG, "getNotification failed for data is null")
                .let { null }
    }

    /**
     * Starts the service only when system notifications and the config both allow it and the daily
     * limit is not reached. It passes false, so the callback runs only if currentEpisode is
     * already in memory; nothing is restored from preferences. If the network is down, it drops
     * the data instead.
     */
    fun startService(lastFocusedActivity: Activity) {
        if (NotificationManagerCompat.from(AppContextHolder.getInstance().appContext).areNotificationsEnabled()
            && LongWatchingNotificationConfig.isNoticeEnabled()
            && !exceedsDailyLimit()
        ) {
            getEpisodesBean(false) { _, _ ->
                if (NetworkUtil2.isNetworkConnected()) {
                    VideoWatchingNotificationManager.startService()
                } else {
                    clearData()
                }
            }
        }

    }

    /**
     * A record of "t,2" from today becomes "now,3". A record from an earlier day restarts the
     * count at "now,1".
     */
    fun recordNotificationShown() {
        val showTimeRecord =
            (SpManager.getString3(
                "long_video",
                "long_video_notification_show_time",
                "0,0"
            ) ?: "0,0").split(",")
        val showCount =
            if (TimeUtils.isToday(showTimeRecord[0].toLong())) showTimeRecord[1].toInt() + 1 else 1
        SpManager.putString(
            "long_video",
            "long_video_notification_show_time",
            "${System.currentTimeMillis()},$showCount"
        )
    }

    /**
     * Returns null when the file cannot be read, which leaves the notification to use its fallback
     * icon.
     */
    fun loadCoverBitmap(): Bitmap? {
        return FileUtils.readFileData(File(coverFilePath))?.let { BitmapUtils.bytesToBitmap(it) }
    }

    private fun createCallback(): NotificationCallback {
        return NotificationCallback()
    }

    /**
     * Checks the config and the daily limit on the main thread. It then publishes the episode and
     * bundle before the cover loads. A notification built in between uses cachedCover, which
     * resetStatusAndClearCache has already nulled.
     */
    @JvmStatic
    private suspend fun setEpisodeBean(
        bean: EpisodeBean.EpisodesBean,
        extentParams: Bundle?,
        isMovieDetailPage: Boolean,
    ) {
        withContext(Dispatchers.Main) {
            val context: Context = AppContextHolder.getInstance().appContext
            if (LongWatchingNotificationConfig.isNoticeEnabled().not() || exceedsDailyLimit()) {
                resetStatusAndClearCache()
                return@withContext
            }
            VideoWatchingNotificationManager.log(TAG, "setEpisodeBean " + bean.title)
            this@LongVideoNotificationManager.extraParams = extentParams
            currentEpisode = bean
            // The vertical icon is preferred; the horizontal one is used only when the vertical
            // icon is null.
            val coverURL = bean.verticalIcon ?: bean.horizontalIcon
            withContext(Dispatchers.IO) {
                // The previous episode must be read before saveEpisodeInfo overwrites it below;
                // otherwise the cover comparison would always match.
                val savedEpisode = loadSavedEpisode()
                // judge to reduce load times
                var noNeedReloadCover = false
                if (null != savedEpisode) {
                    val savedCover = savedEpisode.verticalIcon ?: savedEpisode.horizontalIcon
                    noNeedReloadCover = savedCover != null && savedCover == coverURL
                }
                // A matching URL is not enough: the file must also still exist, because
                // clearCachedFiles may have deleted it on its own.
                noNeedReloadCover = noNeedReloadCover && File(coverFilePath).exists()
                saveEpisodeInfo(bean)
                if (noNeedReloadCover) {
                    YoliLog.debug(TAG, "setEpisodeBean noNeedReloadCover")
                    cachedCover = loadCoverBitmap()
                    return@withContext
                }
                // Loads the cover at 128 by 176 for the notification. A null URL leaves
                // cachedCover null.
                cachedCover = coverURL?.let {
                    com.heytap.yoli.utils.BitmapUtils.loadNotificationBitmap(context, it, 128, 176)
                }
                YoliLog.debug(TAG, "setEpisodeBean, coverBitmap:$cachedCover")
                // Writing the file lets a later call with the same cover URL skip the download.
                // Deleting it on failure keeps an older episode's cover from being reused.
                if (cachedCover != null) {
                    FileUtils.writeBitmap(cachedCover, coverFilePath)
                } else {
                    FileUtils.deleteFile(File(coverFilePath))
                }
            }
        }
    }

    /**
     * Changes the bundle in place, so the next built notification and its PendingIntent use the
     * new percent. It does nothing while no episode is set.
     */
    fun updatePlayProgress(progressPercent: Long) {
        extraParams?.putLong(KEY_PLAY_PROGRESS, progressPercent)
    }

    /**
     * Uses the in-memory episode synchronously when one exists. Otherwise, when check is true, it
     * restores the saved episode and cover on the IO dispatcher and calls back on the main thread.
     * When nothing is saved, the callback is never called.
     */
    private fun getEpisodesBean(
        check: Boolean = true,
        callback: (episode: EpisodeBean.EpisodesBean, bitmap: Bitmap?) -> Unit
    ) {
        if (currentEpisode != null) {
            callback(currentEpisode!!, cachedCover)
            return
        } else if (check) {
            GlobalScope.launch(Dispatchers.IO) {
                // restore the episode saved in preferences
                val savedEpisode = loadSavedEpisode()
                if (null != savedEpisode) {
                    val cover = loadCoverBitmap()
                    withContext(Dispatchers.Main) {
                        callback(savedEpisode, cover)
                    }
                }
            }
        }
    }


    /**
     * report notification
     */
    @JvmStatic
    fun reportNotificationClick(context: Context, action: String?) {
        action ?: return
        getEpisodesBean { episodeBean, _ ->
            var link = MODULE_NAME
            if (action == "com.heytap.yoli.videoWatch.PLAY") {
                link += "_click_button"
            } else if (action == "com.heytap.yoli.videoWatch.CLOSE") {
                link += "_click_close"
            } else {
                link += "_click_title"
            }
            ModelStat.create(context)
                .setEventId("20180006")
                .setEventGroup("10001")
                .put("category", CATEGORY_NAME)
                .put("contentProvider", episodeBean.copyrightCode)
                .put("pageID", MODULE_NAME)
                .put("positionType", link)
                .put("moduleType", MODULE_NAME)
                .putInt("totalTime", episodeBean.duration)
                .put("deepUrl", "")
                .put("sid", episodeBean.sid)
                .put("sidName", episodeBean.title)
                .put("docID", episodeBean.eid)
                .put("title", episodeBean.title)
                .put("clipFrom", ChannelCodeMapper.mapCode(episodeBean.featureType))
                .report()
        }
    }

    @JvmStatic
    fun isWatchingNotification(intent: Intent?): Boolean {
        // True only when the "watching_notification" extra that createPendingIntent sets is
        // present and true; a null intent gives false.
        return intent?.getBooleanExtra("watching_notification", false) == true
    }
}
