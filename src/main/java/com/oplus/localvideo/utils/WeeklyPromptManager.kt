package com.oplus.localvideo.utils

import com.oplus.video.LocalVideoStatistics
import app.pref.PrefsHelper

/**
 * Tracks the weekly prompt cycle for showing/hiding the local video entry tab.
 */
object WeeklyPromptManager {

    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an Int.
     */
    private const val WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000

    private var tracker: LocalVideoStatistics = LocalVideoStatistics()

    /**
     * Whether the prompt is due to be shown.
     * Returns true if the tab should be visible now.
     */
    fun isPromptDue(): Boolean {
        // While the tab is marked visible, the close time is ignored.
        if (PrefsHelper.isShowLocalVideoFindTab) return true

        val lastClose = PrefsHelper.getCloseLocalVideoFindTabSwitchTime()
        val elapsed = System.currentTimeMillis() - lastClose

        // Once more than a week has passed since closing, the tab is restored, the close time is
        // reset to 0 and mode 0 is reported.
        if (elapsed > WEEK_MILLIS) {
            PrefsHelper.setShowLocalVideoFindTab(true)
            PrefsHelper.saveCloseLocalVideoFindTabSwitchTime(0L)
            tracker.reportSettingMode(0)
            return true
        }
        return false
    }

    /**
     * Update the prompt visibility state.
     */
    fun setPromptVisible(visible: Boolean) {
        PrefsHelper.setShowLocalVideoFindTab(visible)
        if (!visible) {
            PrefsHelper.saveCloseLocalVideoFindTabSwitchTime(System.currentTimeMillis())
        }
        // Mode 1 is reported for hidden and 0 for visible, matching the reset in isPromptDue.
        val mode = if (!visible) 1 else 0
        tracker.reportSettingMode(mode)
        // 0 and 8 equal View.VISIBLE and View.GONE.
        val visibility = if (visible) 0 else 8
        PrefsHelper.saveLocalVideoFindTabVisible(visibility)
    }
}
