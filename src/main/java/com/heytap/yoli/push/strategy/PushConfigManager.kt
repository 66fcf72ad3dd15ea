/*
 * Keeps push-notification state in one SharedPreferences file and one cache file: the launcher
 * badge count, today's show count and last show time, opened push ids, and the last received push
 * payload. Badge updates first write the count to prefs, then set the launcher badge on an RxJava
 * computation thread and log the result on the main thread. The throttling checks read the two
 * keys that recordNotificationShown writes, so they only work if each shown notification is
 * recorded. An in-memory snapshot of the stored badge count, taken just before it is zeroed, is
 * handed out once by consumeCachedBadgeCount.
 */
package com.heytap.yoli.push.strategy

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import app.common3.StoragePaths
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.push.PushMetaData
import app.service.ServiceRouter
import com.heytap.browser.tools.util.FileUtils
import com.heytap.common.utils.StringUtils
import com.heytap.config.business.NotificationConfigManager
import com.heytap.config.business.SpecialDeviceConfigManager
import com.heytap.config.utils.ConfigFacade
import com.heytap.mid_kit.common.extendskt.isAgeLevelChild
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.push.viewmodel.bean.PushChannel
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.AppBadgeUtil
import com.heytap.yoli.component.utils.DateUtils2
import com.heytap.yoli.component.utils.ProcessUtil2
import com.heytap.yoli.push.strategy.imp.NotificationStrategy
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import kotlin.math.abs
import kotlin.system.exitProcess
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@SuppressLint("CommitPrefEdits")
object PushConfigManager {
    private const val PREFS_NAME = "pref_mcs"
    private const val LOG_TAG = "Push-ConfigManager"
    private const val KEY_SHOW_COUNT_TODAY = "current_show_count_today"
    private const val KEY_LAST_SHOW_TIME = "last_show_notification_time"
    private const val KEY_PUSH_HISTORY = "key_push_history"
    private const val KEY_LAST_PUSH_DATA = "last_app_push_data"
    private const val KEY_LAST_GLOBAL_ID = "app_push.last.global_id"
    private const val KEY_LAST_PUSH_TYPE = "app_push.last.push_type"
    /**
     * Five minutes (300,000 ms); isPushOutsideValidWindow uses it as the maximum age of a push.
     */
    const val PUSH_VALID_WINDOW_MILLIS = 300000L
    /**
     * Three days in milliseconds: 3*24*60*60*1000 = 259,200,000.
     */
    const val EXPIRE_MILLIS = 3 * 24 * 60 * 60 * 1000L
    private val DEBUG_ENABLED = false

    /**
     * Backing store for every key in this object, also returned as is by getPrefs.
     */
    private val prefs: SharedPreferences =
        SpManager.getPreferences(PREFS_NAME, 2)
    /**
     * Snapshot of the stored badge count; it is only meaningful while badgeCountCached is true.
     */
    private var cachedBadgeCount: Int = 0
    /**
     * Set when a snapshot is taken and cleared by consumeCachedBadgeCount or resetBadgeCacheFlag,
     * so only the first zero write after that refreshes the snapshot.
     */
    private var badgeCountCached: Boolean = false

    fun haveRedDot(): Boolean {
        val totalUnreadMsgCount = PrefsHelper.getTotalMsgCount()
        val currentBadgeCount = getBadgeCount()
        YoliLog.info(
            LOG_TAG,
            "haveRedDot,currentBadgeCount:$currentBadgeCount,totalUnreadMsgCount:$totalUnreadMsgCount"
        )
        // Both counts are summed, so 0 stored badges plus 3 unread messages gives true.
        return currentBadgeCount + totalUnreadMsgCount > 0
    }

    @JvmStatic
    fun resetLauncherBadge(context: Context) {
        YoliLog.info(LOG_TAG, "resetLauncherBadge,haveRedDot")
        val edit = prefs.edit()
        // Called before the put, so the snapshot holds the count as it was before the reset.
        updateCachedBadgeCount(0)
        edit.putInt("app_badge_count", 0)
        edit.apply()
        Observable.create<Boolean> { emitter ->
            resetBadgeCountOnWorker(
                context,
                emitter
            )
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success ->
                    YoliLog.info(LOG_TAG, "resetLauncherBadge,success:$success")
                },
                {
                    YoliLog.error(LOG_TAG, "resetLauncherBadge fail,error:${it.localizedMessage}")
                }
            )
    }

    /**
     * A failure is emitted as false instead of onError, so the error callback in
     * resetLauncherBadge only sees errors thrown outside this body.
     */
    private fun resetBadgeCountOnWorker(context: Context, emitter: ObservableEmitter<Boolean>) {
        YoliLog.info(LOG_TAG, "resetLauncherBadge,threadName:${Thread.currentThread().name}")
        try {
            updateCachedBadgeCount(0)
            AppBadgeUtil.setBadgeCount(context, 0)
            emitter.onNext(true)
            emitter.onComplete()
            YoliLog.info(LOG_TAG, "resetLauncherBadge success")
        } catch (e: Throwable) {
            YoliLog.error(LOG_TAG, "resetLauncherBadge fail,e:$e")
            emitter.onNext(false)
            emitter.onComplete()
        }
    }

    fun setCurrentBadgeCount(context: Context,count: Int,force: Boolean = false,isAssistant: Boolean = false,capAt99: Boolean = true) {
        // In this case and the next two the method returns without touching the stored count or
        // the launcher badge.
        if (SpecialDeviceConfigManager.isSpecialDeviceEnabled()) {
            return
        }
        ServiceRouter.getService(IUniformLoginService::class.java).getCachedUserInfo()?.let {
            if (it.isAgeLevelChild) {
                return
            }
        }

        YoliLog.info(LOG_TAG, "setCurrentBadgeCount,count:$count,force:$force,isAssistant:$isAssistant")
        if (ServiceRouter.getService(IAppService::class.java).isForeground()) {
            YoliLog.info(LOG_TAG, "setCurrentBadgeCount,mainProcessForeground")
            return
        }
        YoliLog.info(LOG_TAG, "setCurrentBadgeCount,not mainProcessForeground")
        Observable.create<Boolean> { emitter ->
            applyBadgeCountOnWorker(
                isAssistant,
                force,
                count,
                capAt99,
                context,
                emitter
            )
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    YoliLog.info(LOG_TAG, "setAppBadgeCount,success:$result")
                },
                { throwable ->
                    YoliLog.error(LOG_TAG, "setAppBadgeCount error:$throwable")
                }
            )
    }

    /**
     * Each path stores count first. Without isAssistant and without force, it stops there and
     * emits false, leaving the launcher unchanged; with force, the badge shows count plus unread
     * messages. With isAssistant, the badge shows count alone.
     */
    private  fun applyBadgeCountOnWorker(isAssistant: Boolean,force: Boolean,count: Int,capAt99: Boolean,context: Context,emitter: ObservableEmitter<Boolean>) {
        var totalCount = 0
        if (!isAssistant) {
            val edit = prefs.edit()
            updateCachedBadgeCount(count)
            edit.putInt("app_badge_count", count)
            // commit writes synchronously on this worker, so the stored value is in place before
            // the badge is set below.
            edit.commit()
            if (!force) {
                YoliLog.info(LOG_TAG, "setCurrentBadgeCount,do not force to update badgeCount")
                emitter.onNext(false)
                emitter.onComplete()
                return
            }
            val messageCount = PrefsHelper.getTotalMsgCount()
            totalCount = messageCount + count
            YoliLog.info(
                LOG_TAG,
                "setCurrentBadgeCount,not isAssistant,totalCount:$totalCount,totalUnreadMsgCount:$messageCount,count:$count"
            )
        } else {
            YoliLog.info(
                LOG_TAG,
                "setCurrentBadgeCount,isAssistant,totalCount:$count,currentBadgeCount:${getBadgeCount()},count:$count"
            )
            val edit = prefs.edit()
            updateCachedBadgeCount(count)
            edit.putInt("app_badge_count", count)
            edit.commit()
            totalCount = count
        }
        // Example: count 95 plus 10 unread messages gives 105, capped to 99; with capAt99 false
        // the badge is set to 0 whatever the count, which forceClearBadge relies on.
        if (capAt99) {
            if (totalCount > 99) totalCount = 99
        } else {
            // without capping the launcher badge is cleared
            totalCount = 0
        }
        // Only a zero total has an effect, snapshotting the count just stored if no snapshot is
        // pending.
        updateCachedBadgeCount(totalCount)
        emitter.onNext(AppBadgeUtil.setBadgeCount(context, totalCount))
        emitter.onComplete()
    }

    /**
     * The stored count only counts for the same calendar day as the last show: with limit 3, three
     * shows today give true, while a last show yesterday gives false.
     */
    fun isShowLimitReached(limit: Int): Boolean {
        val lastTime = prefs.getLong(KEY_LAST_SHOW_TIME, 0)
        val nowTime = System.currentTimeMillis()
        if (lastTime != 0L && DateUtils2.isSameDay(lastTime, nowTime)) {
            val oldCount = prefs.getInt(KEY_SHOW_COUNT_TODAY, 0)
            return oldCount >= limit
        }
        return false
    }

    fun isNotificationIntervalElapsed(intervalMinutes: Int): Boolean {
        val lastTime = prefs.getLong(KEY_LAST_SHOW_TIME, 0)
        // With no show recorded lastTime is 0, so the difference is huge and the result is true;
        // abs also treats a last time in the future as elapsed distance. Example: 30 minutes needs
        // 1,800,000 ms.
        return abs(System.currentTimeMillis() - lastTime) >= intervalMinutes * 60000L
    }

    fun isOutsideTimeRange(startHour: Int, endHour: Int): Boolean {
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        // The range is half-open: start 8 and end 22 treat hours 8 through 21 as inside and 22 as
        // outside; if startHour is not below endHour the range is empty and the result is always
        // true.
        return !(currentHour in startHour..<endHour)
    }

    fun recordNotificationShown() {
        val lastTime = prefs.getLong(KEY_LAST_SHOW_TIME, 0)
        val oldCount = prefs.getInt(KEY_SHOW_COUNT_TODAY, 0)
        val edit = prefs.edit()
        val nowTime = System.currentTimeMillis()
        // The counter restarts at 1 on the first show or on a new day, otherwise it grows by one;
        // the time is stored in both cases.
        if (0L == lastTime || !DateUtils2.isSameDay(lastTime, nowTime)) {
            edit.putInt(KEY_SHOW_COUNT_TODAY, 1)
        } else {
            edit.putInt(KEY_SHOW_COUNT_TODAY, oldCount + 1)
        }
        edit.putLong(KEY_LAST_SHOW_TIME, nowTime)
        edit.apply()
    }

    /**
     * Adds the id of an opened push to the push history.
     */
    fun savePushId(pushId: String) {
        val history = prefs.getStringSet(KEY_PUSH_HISTORY, null) ?: emptySet()
        // The plus operator builds a new set, so the set returned by getStringSet is not modified;
        // an id already present stays once.
        prefs.edit().putStringSet(KEY_PUSH_HISTORY, history + pushId).apply()
    }

    @JvmStatic
    fun clearLastPushIfMatches(globalId: String) {
        val lastPrequestCode = prefs.getString(KEY_LAST_GLOBAL_ID, null)
        // A missing stored id is null and never equals the non-null argument, so nothing is
        // cleared then; otherwise the cache file is deleted before the key.
        if (globalId == lastPrequestCode) {
            clearLastPushData()
            prefs.edit().remove(KEY_LAST_GLOBAL_ID).apply()
        }
    }

    @JvmStatic
    fun savePushData(content: String, globalId: String, appPushType: Int) {
        // Runs in GlobalScope, so this method returns before the stored push is compared or
        // written.
        GlobalScope.launch {
            val lastMessage = readLastPushMessage()
            val pushStyle = lastMessage?.appPushStyle ?: 0
            // The stored push is kept when its style is non-zero and higher than the new type:
            // stored 3 with new 2 drops the new one, while new 3 or stored 0 overwrites.
            if (pushStyle != 0 && pushStyle > appPushType) {
                return@launch
            }
            prefs.edit().apply {
                putString(KEY_LAST_GLOBAL_ID, globalId)
                putInt(KEY_LAST_PUSH_TYPE, appPushType)
                apply()
            }
            val file = File(StoragePaths.getCacheMarkerFile(), KEY_LAST_PUSH_DATA)
            FileUtils.writeText(file, content, true)
        }
    }

    @JvmStatic
    fun readLastPushMessage(): VideoPushMessage? {
        val file = File(StoragePaths.getCacheMarkerFile(), KEY_LAST_PUSH_DATA)
        val pushData = FileUtils.readFile(file)
        // Each return null exits readLastPushMessage itself: a missing file, empty content or a
        // failed parse gives null; otherwise the parsed fields become a message on the OPUSH_SPT
        // channel.
        return (pushData?.let { PushMetaData.parse(StringUtils.emptyToNull(it) ?: return null) ?: return null }?.let { pushMetaData ->
            pushMetaData.run {
                VideoPushMessage(
                    PushChannel.OPUSH_SPT,
                    requestCode,
                    globalId,
                    rule,
                    content,
                    type
                )
            }
        })
    }

    @JvmStatic
    fun clearLastPushData() {
        val file = File(StoragePaths.getCacheMarkerFile(), KEY_LAST_PUSH_DATA)
        FileUtils.deleteFile(file)
    }

    fun isPrivacyAgreed(): Boolean {
        return PrefsHelper.isPrivacyAgreed()
    }

    fun clearAppData(context: Context) {
        // The path is built from the package name, so it names this app's own data directory.
        val path = "data/data/" + context.packageName
        FileUtils.deleteFile(File(path))
    }

    /**
     * Without a class name the app data is deleted at once. In the foreground only a flag to clear
     * the push rule cache is set. In the background the data is deleted, then the process exits if
     * no privacy agreement version is stored, else all app processes are killed.
     */
    fun handleProcessExit(context: Context) {
        val mainProcessFront = ServiceRouter.getService(IAppService::class.java).isForeground()
        val className = ProcessUtil2.getClassName()
        if (className == null) {
            clearAppData(context)
            return
        }
        if (mainProcessFront) {
            PrefsHelper.setPushRuleClearCache(true)
        } else {
            clearAppData(context)
            val version = PrefsHelper.getPrivacyAgreeVersion()
            if (version.isNullOrEmpty()) {
                exitProcess(0)
            }
            killAllProcesses(context)

        }
    }

    private fun killAllProcesses(context: Context) {
        val pid = android.os.Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val infos = am.runningAppProcesses
        // Other processes are killed first and this one last, since killing this process earlier
        // would end the loop.
        for (ai in infos) {
            val subPid = ai.pid
            if (subPid != pid) {
                android.os.Process.killProcess(subPid)
            }
        }
        android.os.Process.killProcess(pid)
    }

    @JvmStatic
    fun refreshBadgeIfBackground(refreshCallback: () -> Unit) {
        val mainProcessFront =
            ServiceRouter.getService(IAppService::class.java).isForeground()
        // Only in the background with a positive stored count: the callback runs, then the stored
        // count is zeroed, with the snapshot taken before the put.
        if (!mainProcessFront) {
            val cachedBadgeCount = getBadgeCount()
            if (cachedBadgeCount > 0) {
                refreshCallback()
                val edit = prefs.edit()
                updateCachedBadgeCount(0)
                edit.putInt("app_badge_count", 0)
                edit.apply()
            }
        }
    }

    fun forceClearBadge(context: Context) {
        // force makes the launcher update, and capAt99 false makes the badge value 0.
        setCurrentBadgeCount(context,0,force = true,isAssistant =  false, capAt99 = false)
    }

    fun getBadgeCount(): Int {
        return prefs.getInt("app_badge_count", 0)
    }

    @Synchronized
    fun consumeCachedBadgeCount(): Int {
        badgeCountCached = false
        return cachedBadgeCount
    }

    @Synchronized
    fun updateCachedBadgeCount(count: Int) {
        // Non-zero counts never change the snapshot.
        if (count != 0) return
        if (!badgeCountCached) {
            cachedBadgeCount = getBadgeCount()
            badgeCountCached = true
        }
    }

    @Synchronized
    fun resetBadgeCacheFlag() {
        badgeCountCached = false
    }

    fun isDebugEnabled(): Boolean {
        return DEBUG_ENABLED
    }

    @JvmStatic
    fun isPushOutsideValidWindow(rawPushTime: Long): Boolean {
        // True only for a positive timestamp in the past and older than five minutes: now minus
        // 400,000 gives true, while 0 or a future time gives false.
        if (rawPushTime <= 0L) {
            return false
        }
        val nowTime = System.currentTimeMillis()
        if (rawPushTime >= nowTime) {
            return false
        }
        return nowTime - rawPushTime > PUSH_VALID_WINDOW_MILLIS
    }

    fun getPrefs(): SharedPreferences {
        return prefs
    }

    /**
     * Whether a notification's pictures are loaded before it is shown: the push notification
     * auto-expand switch, on unless the config turns it off.
     */
    fun getLoaderConfig(): Boolean {
        return NotificationConfigManager.getBooleanConfig(NotificationStrategy.AUTO_EXPAND_KEY, true)
    }

    /**
     * Pulls the server configs, the push notification group among them, again at once.
     */
    fun refreshPushConfig(context: Context) {
        YoliLog.info(LOG_TAG, "refreshPushConfig")
        ConfigFacade.forceUpdate()
    }
}
