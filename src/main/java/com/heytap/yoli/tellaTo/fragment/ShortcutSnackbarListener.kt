/*
 * Shortcut snackbar listener that keeps the fragment's showing and reward-flow flags current and
 * reports expose and click events.
 */
package com.heytap.yoli.tellaTo.fragment

import android.os.Build
import com.heytap.yoli.component.utils.DeviceUtil
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.shortcut.widget.NewShortcutSnackBar

internal class ShortcutSnackbarListener(
    private val fragment: TellaToDetailFragment,
    private val reporter: TellaToReporter
) : NewShortcutSnackBar.Listener {
    override fun onAddClick() {
        // Adding acts only on Realme devices or below Android Q; on other devices this click does
        // nothing here.
        if (DeviceUtil.isRealme() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            fragment.startAddShortcutDefault(2)
            reporter.reportContentClick("PopupShortcut_create")
        }
    }

    override fun onShown(bar: NewShortcutSnackBar?) {
        with(fragment) {
            shortcutSnackbarShowing = true
            reporter.reportExpose()
        }
    }

    override fun onClosed(bar: NewShortcutSnackBar?, fromUser: Boolean) {
        with(fragment) {
            shortcutSnackbarShowing = false
            // Clearing the reference here means a closed bar is never reused.
            shortcutSnackbar = null
            // 奖励流程中直接点击x的，也上报为创建
            if (shortcutRewardFlowActive) {
                reporter.reportContentClick("PopupShortcut_create")
            } else {
                reporter.reportContentClick("PopupShortcut_quite")
            }
            // Reset after each close, so the next close reports "PopupShortcut_quite" unless the
            // reward flow is set again.
            shortcutRewardFlowActive = false
        }
    }

}
