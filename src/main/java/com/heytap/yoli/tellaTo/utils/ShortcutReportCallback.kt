/*
 * Reports the outcome of adding a shortcut: true from onSuccess and false from onFailed, both with
 * the home shortcut label. With a null reporter, nothing is reported.
 */
package com.heytap.yoli.tellaTo.utils

import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.shortcut.utils.ShortcutCallback

class ShortcutReportCallback(
    private val reporter: TellaToReporter?
) : ShortcutCallback {
    override fun onSuccess() {
        reporter?.reportShortcutCreate(true, ShortcutHelper.getHomeShortcutLabel())
    }

    override fun onFailed() {
        reporter?.reportShortcutCreate(false, ShortcutHelper.getHomeShortcutLabel())
    }
}
