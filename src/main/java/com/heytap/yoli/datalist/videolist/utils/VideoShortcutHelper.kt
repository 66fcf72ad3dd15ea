/*
 * Decides when to add a home-screen shortcut to the short-video recommendation page, and adds it.
 * The shortcut's show count and last show time are kept in preferences. onPageShown is the entry
 * point: when the feature is enabled it first settles a pending recheck, then asks
 * shouldShowShortcut, and if allowed calls createShortcut and reports the prompt. The gate checks,
 * in order, the remote dialog switch, the show count and time gap, that the shortcut is missing,
 * the page id, and the accumulated watch time. The two flags live only in this in-memory object
 * and are not written to preferences.
 */
package com.heytap.yoli.datalist.videolist.utils

import com.heytap.yoli.datalist.R

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.heytap.config.business.ShortVideoWidgetDialogConfigManager
import com.heytap.player.feature.tracker.WatchTimeTracker
import com.heytap.yoli.component.stat.WidgetStat
import com.heytap.yoli.shortcut.core.Shortcut
import com.heytap.yoli.shortcut.utils.YoliShortcutUtil
import app.pref.PrefsHelper

object VideoShortcutHelper {

    /**
     * Set by every createShortcut call and cleared only by resetShortcutCreated.
     */
    private var shortcutCreated: Boolean = false
    /**
     * Set when createShortcut ran while Shortcut.isAvailable was false. The next onPageShown
     * checks again and then clears it.
     */
    private var needsRecheck: Boolean = false

    const val STATE_ON = "1"
    const val STATE_OFF = "0"

    private const val defaultFlag: Int = 0

    @JvmStatic
    fun isShortcutMissing(context: Context): Boolean {
        val shortcutName = context.resources.getString(R.string.shortcut_short_video_recommend)
        // Looked up by the "video" id together with the localized shortcut name.
        return !Shortcut.exists("video", shortcutName)
    }

    @JvmStatic
    fun buildShortcutIntent(context: Context): Intent {
        // Parameters are appended in HashMap iteration order, which is not fixed.
        val sourceParams: MutableMap<String?, String?> = HashMap()
        sourceParams["channel_id"] = "video"
        sourceParams["openFrom"] = "widget_shortvideo"
        sourceParams["showSplashAd"] = "0"
        val b = Uri.parse("videoapp://videoapp.example/videoapp/main/rec").buildUpon()
        for ((key, value) in sourceParams.entries) {
            b.appendQueryParameter(key, value)
        }
        val intent = Intent()
        intent.setClassName(context, "com.heytap.yoli.splash.SplashMcsActivity")
        intent.setData(Uri.parse(b.toString()))
        return intent
    }

    private fun getWatchCount(): Long {
        // The total of both feed pages plus the "2008" sub page is compared against
        // playTimeMillis.
        return WatchTimeTracker.sumPagesWatchTime(
            "video",
            "video&long"
        ) + WatchTimeTracker.getSubPageWatchTime("2008", "video")
    }

    @JvmStatic
    fun createShortcut(context: Context) {
        val shortcutName = context.resources.getString(R.string.shortcut_short_video_recommend)
        // Presence here uses Shortcut.isAvailable, while isShortcutMissing uses Shortcut.exists.
        val wasAlreadyCreated = isShortcutPresent(context)
        if (!wasAlreadyCreated) {
            needsRecheck = true
        }
        YoliShortcutUtil.addShortcutSimple(
            context, "video",
            shortcutName,
            iconDrawable = context.resources.getDrawable(R.drawable.shortcut_icon0), intent = buildShortcutIntent(context)
        )
        // Counters advance here only if the shortcut was already available. Otherwise they advance
        // in onPageShown, and only if it is still unavailable then.
        if (wasAlreadyCreated) {
            clearCounters()
        }
        shortcutCreated = true
    }

    @JvmStatic
    fun shouldShowShortcut(context: Context, currentPageID: String): Boolean {
        val configManager = ShortVideoWidgetDialogConfigManager
        val dialogSwitch = configManager.dialogSwitch
        // Any value other than 1 turns the prompt off.
        if (dialogSwitch != 1) {
            return false
        }
        val showTimes = PrefsHelper.getShortcutShortVideoDialogShowTimes()
        val timeGapHoursList = configManager.timeGapHours
        var canShow: Boolean
        if (showTimes == 0) {
            // The first show needs only a positive limitedCount, with no time gap.
            canShow = configManager.limitedCount > 0
        } else {
            // 展示次数超出配置长度时沿用最后一档间隔
            val gapHours = if (timeGapHoursList.size < showTimes) {
                timeGapHoursList[timeGapHoursList.size - 1]
            } else {
                timeGapHoursList[showTimes - 1]
            }
            // With timeGapHours [24, 48], showTimes 1 uses 24 and showTimes 3 exceeds the size and
            // uses 48. The milliseconds since the last show must exceed gap × 3,600,000, and
            // showTimes must stay below limitedCount.
            canShow = System.currentTimeMillis() - PrefsHelper.getShortcutShortVideoDialogLastShowTime() > gapHours * 3600 * 1000
                    && showTimes < configManager.limitedCount
        }
        // The conditions short-circuit, so the watch time is summed only when the earlier checks
        // pass.
        return (isShortcutMissing(context) && canShow
                && (currentPageID == "video" || currentPageID == "video&long")
                && getWatchCount() >= configManager.playTimeMillis)
    }

    @JvmStatic
    fun onPageShown(context: Context, currentPageID: String, statisticsShortcut: WidgetStat) {
        // With the feature off, the pending recheck is neither run nor cleared.
        if (!YoliShortcutUtil.isShortcutFeatureEnabled()) {
            return
        }
        if (needsRecheck) {
            if (!isShortcutPresent(context)) {
                clearCounters()
            }
        }
        // Cleared whatever the recheck found, so it runs at most once per pending creation.
        needsRecheck = false
        if (shouldShowShortcut(context, currentPageID)) {
            createShortcut(context)
            // The prompt is reported only if the shortcut is available after the add, using the
            // current show count.
            if (Shortcut.isAvailable(context)) {
                statisticsShortcut.setDialogParams(
                    PrefsHelper.getShortcutShortVideoDialogShowTimes().toString(), source = "shortVideo", channel = "shortvideo_channel").reportWidgetClick()
            }
        }
    }

    fun clearCounters() {
        // Both values that shouldShowShortcut reads for the gap and the limit advance together.
        PrefsHelper.saveShortcutShortVideoDialogLastShowTime()
        PrefsHelper.incrementShortVideoDialogShowTimes()
    }

    @JvmStatic
    fun isShortcutCreated(): Boolean {
        return shortcutCreated
    }

    @JvmStatic
    fun resetShortcutCreated() {
        shortcutCreated = false
    }

    fun isNeedsRecheck(): Boolean {
        return needsRecheck
    }

    fun isShortcutPresent(context: Context): Boolean {
        return Shortcut.isAvailable(context)
    }
}
