/*
 * Shows a single "resume watching" snackbar card for the drama the history guide data points to,
 * and plays that drama when the card is tapped. checkAndShowGuide is the entry point:
 * shouldShowHistoryGuide gates on view attachment, fragment state, the visible and dataLoaded
 * flags, a global shown flag and a persisted close counter. If the guide info is not ready it can
 * start a load and return; otherwise showFeedHistoryGuideView loads the cover, builds the card on
 * the UI thread, reports exposure and schedules dismissRunnable. Closing the card raises the
 * persisted close count, which resetCloseDayIfExpired zeroes once the configured number of days
 * has passed.
 */
package com.heytap.yoli.tellaTo.utils

import com.heytap.yoli.tellaTo.R
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import adapteritem.ItemContext
import app.playback2.toPlaySpeedType
import app.pref.PrefsHelper
import com.garberex.appcompat.snackbar.COUINotificationSnackBar
import com.heytap.common.utils.TimeUtils
import com.heytap.common.utils.getDp
import com.heytap.config.business.TellaToConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.statistics.withDramaEpisode
import com.heytap.yoli.shortcut.utils.ImageBlurUtils

class HistoryGuideManager(
    val itemContext: ItemContext
) {

    companion object {
        const val TAG = "HistoryGuideManager"
        /**
         * Passed to the snackbar as its own duration; the delay posted with dismissRunnable in
         * showFeedHistoryGuideView is a separate timer.
         */
        const val AUTO_DISMISS_MILLIS = 10_000
    }

    private var visible = false
    /**
     * Set by the host; shouldShowHistoryGuide refuses to show the card until this is true.
     */
    var dataLoaded = false
    private var snackBar: COUINotificationSnackBar? = null
    /**
     * One reporter serves the exposure and both click events, so they all carry the same module
     * type.
     */
    private val guideReporter by lazy {
        TellaToReporter.create(
            itemContext,
            moduleType = "watch_record_bootstrap_card"
        )
    }

    /**
     * Kept as one instance so that dismissGuide can remove the exact callback that
     * showFeedHistoryGuideView posted.
     */
    private val dismissRunnable = Runnable {
        dismissGuide()
    }

    // Nearest CoordinatorLayout or content frame; otherwise the outermost FrameLayout found.
    private fun findContentContainer(view: View?): ViewGroup? {
        var fallback: ViewGroup? = null
        var current = view
        while (current != null) {
            if (current is CoordinatorLayout) {
                return current
            }
            if (current is FrameLayout) {
                if (current.id == android.R.id.content) {
                    return current
                }
                fallback = current
            }
            current = current.parent as? View
        }
        return fallback
    }

    private fun playHistoryGuideCard() {
        // Reads the live data again at click time rather than using the history captured at show
        // time; if the value is null the tap does nothing.
        TellaToHistoryGuideHelper.getHistoryGuideLiveData().value?.let {
            TellaToManager.openTellaToDetail(
                drama = it.historyVo.tellaToInfo,
                sModuleType = "watch_record_bootstrap_card",
                type = toPlaySpeedType(TellaToConfigManager.getDefaultPlaySpeed())
            )
            guideReporter
                .withDramaEpisode(
                    it.historyVo.tellaToInfo,
                    it.historyVo.tellaToInfo.currentEpisode
                )
                .reportContentClick("watch_record_bootstrap_card_play")
        }
    }

    @SuppressLint("SetTextI18n")
    fun showFeedHistoryGuideView(delayMillis: Long, view: View) {
        // Returns early so a second card is not stacked over one that is already on screen.
        if (snackBar?.isShown == true) return
        val historyGuideInfo = TellaToHistoryGuideHelper.getHistoryGuideLiveData().value ?: return
        if (historyGuideInfo.historyVo == null || historyGuideInfo.historyVo.tellaToInfo == null) return
        val history = historyGuideInfo.historyVo.tellaToInfo
        // The flag is set before the cover finishes loading, so repeated checkAndShowGuide calls
        // are rejected while the load is still pending.
        TellaToHistoryGuideHelper.setGuideShown(true)
        TellaToImageUtils.loadSquareCornerBitmap(
            itemContext.context, history.coverImageUrl
        ) { bitmap ->
            val icon = if (bitmap == null) {
                // Used when the cover bitmap could not be loaded; otherwise the card shows a
                // blurred copy of the cover.
                ResourceUtils.getDrawableById(R.drawable.cover_drawer_image_short_drama)
            } else {
                ImageBlurUtils.applyBlur(itemContext.context, bitmap)
            }
            // The bitmap callback may arrive off the main thread, so all snackbar and view work is
            // moved onto the UI thread.
            itemContext.activity.runOnUiThread {
                showSnackBar(
                    view = view,
                    title = history.title,
                    subContent = ResourceUtils.getString(R.string.short_drama_drawer_history_subtitle) + " " + history.playIndex + " " + ResourceUtils.getString(
                        R.string.short_drama_episode
                    ),
                    content = ResourceUtils.getString(R.string.short_drama_drawer_card_btn),
                    drawable = icon,
                    function = {
                        playHistoryGuideCard()
                    }
                )
                TellaToLogger.debugLazy(TAG) {
                    "封面图url：${history.coverImageUrl}"
                }
                guideReporter
                    .withDramaEpisode(history, history.currentEpisode)
                    .reportExpose()
                // Posts on whatever the field holds after showSnackBar; if showSnackBar found no
                // container, this is the earlier snackbar or nothing at all. For example, an
                // autoDismissTime of 5 arrives here as 5000 ms.
                snackBar?.postDelayed(dismissRunnable, delayMillis)
            }
        }
    }

    /**
     * The checks run in a fixed order, and only the first one that fails is logged.
     */
    private fun shouldShowHistoryGuide(view: View): Boolean {
        // Attachment is checked first without logging; the later attachment check only repeats
        // this.
        if (!view.isAttachedToWindow) return false
        if (view.parent == null) {
            TellaToLogger.infoText(
                TAG,
                "shouldShowHistoryGuide:false,view parent is null,pageProvider = ${itemContext.getPageProvider()}"
            )
            return false
        }
        if (!itemContext.fragment.isAdded) {
            TellaToLogger.infoText(
                TAG,
                "shouldShowHistoryGuide:false,fragment not added,pageProvider = ${itemContext.getPageProvider()}"
            )
            return false
        }
        if (!view.isAttachedToWindow) {
            TellaToLogger.infoText(
                TAG,
                "shouldShowHistoryGuide:false,view is null or not attachedToWindow,pageProvider = ${itemContext.getPageProvider()}"
            )
            return false
        }
        if (TellaToHistoryGuideHelper.getGuideShown()) {
            TellaToLogger.infoText(
                TAG,
                "shouldShowHistoryGuide:false,hasShownHistoryGuideView,pageProvider = ${itemContext.getPageProvider()}"
            )
            return false
        }
        if (!visible) {
            TellaToLogger.infoText(
                TAG,
                "shouldShowHistoryGuide:false,not visible,pageProvider = ${itemContext.getPageProvider()}"
            )
            return false
        }
        if (!dataLoaded) {
            TellaToLogger.infoText(
                TAG,
                "shouldShowHistoryGuide:false,data not loaded,pageProvider = ${itemContext.getPageProvider()}"
            )
            return false
        }
        // Runs before the limit check so that an expired window zeroes the count and the card can
        // be shown again.
        resetCloseDayIfExpired()
        if (isCloseLimitReached()) {
            TellaToLogger.infoText(
                TAG,
                "shouldShowHistoryGuide:false,close number limit,pageProvider = ${itemContext.getPageProvider()}"
            )
            return false
        }

        TellaToLogger.infoText(
            TAG,
            "shouldShowHistoryGuide:true,pageProvider = ${itemContext.getPageProvider()}"
        )
        return true
    }

    private fun showSnackBar(
        view: View,
        title: String,
        subContent: String,
        content: String,
        drawable: Drawable?,
        function: (View) -> Unit
    ) {
        // The container is used only as a gate: with no CoordinatorLayout or FrameLayout ancestor,
        // no card is made.
        findContentContainer(view) ?: return
        // Dismisses any previous card before the field is replaced, so an old instance is not left
        // on screen.
        snackBar?.dismiss()
        val snackBar = COUINotificationSnackBar.make(
            view,
            title,
            content,
            AUTO_DISMISS_MILLIS,
            60.getDp()
        )
        snackBar.subContent = subContent
        snackBar.setButtonClickListener(function)
        snackBar.setCloseButtonClickListener {
            // Each close raises the persisted count and stamps the time; only this close button
            // counts, not auto-dismissal or a tap.
            PrefsHelper.setTellaToRealCloseNumber(PrefsHelper.getTellaToRealCloseNumber() + 1)
            PrefsHelper.saveTellaToWatchRecordCardTime(System.currentTimeMillis())
            snackBar.dismiss()
            guideReporter.reportContentClick("watch_record_bootstrap_card_close")
        }
        drawable?.let {
            snackBar.setNotificationIcon(it, 0)
        }
        // A tap anywhere on the card body plays the drama, the same as the action button.
        snackBar.snackBarLayout?.setOnClickListener(function)
        snackBar.show()
        this.snackBar = snackBar
    }

    fun dismissGuide() {
        snackBar?.dismiss()
        // The field still refers to the dismissed snackbar afterwards; showSnackBar replaces it on
        // the next show.
        snackBar?.removeCallbacks(dismissRunnable)
    }

    fun checkAndShowGuide(shouldLoad: Boolean = false, view: View) {
        if (!shouldShowHistoryGuide(view)) return
        val historyGuideInfo = TellaToHistoryGuideHelper.getHistoryGuideInfo()
        if (historyGuideInfo == null) {
            // Loads only when the caller asks and no load is running; nothing is shown now, so a
            // later call is needed once the info arrives.
            if (shouldLoad && !TellaToHistoryGuideHelper.getGuideLoading()) {
                TellaToHistoryGuideHelper.loadHistoryGuide()
            }
            return
        }
        // autoDismissTime is in seconds, and zero or a negative value shows no card at all; for
        // example, 8 becomes 8000 ms.
        if (historyGuideInfo.autoDismissTime > 0) {
            showFeedHistoryGuideView(historyGuideInfo.autoDismissTime * 1000L, view)
        }
    }

    private fun resetCloseDayIfExpired() {
        val lastResetTime = PrefsHelper.getWatchRecordCardCloseTime()
        val isOverDays =
            TimeUtils.isOverDays(
                lastResetTime,
                TellaToConfigManager.getWatchRecordCardCloseDay()
            )
        if (isOverDays) {
            TellaToLogger.debugLazy(TAG) { "resetCloseDay" }
            PrefsHelper.setTellaToRealCloseNumber(0)
        }
    }

    private fun isCloseLimitReached(): Boolean {
        val closeNumber = PrefsHelper.getTellaToRealCloseNumber()
        val closeLimit = TellaToConfigManager.getWatchRecordCardCloseNumber()
        // With a limit of 3, three closes return true; a limit of 0 is always reached, so the card
        // never shows.
        return closeNumber >= closeLimit
    }

    /**
     * The host toggles this flag, and shouldShowHistoryGuide refuses to show while it is false.
     */
    fun markVisible() {
        this.visible = true
    }

    fun markInvisible() {
        this.visible = false
    }
}
