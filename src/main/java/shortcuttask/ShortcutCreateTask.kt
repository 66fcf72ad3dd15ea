package shortcuttask

import android.content.Context
import app.log4.YoliLog
import com.heytap.yoli.shortcut.core.Shortcut

/**
 * Run by ShortcutCreator when a pin request could not be handed to the launcher: the launcher
 * needs this app's shortcut permission first, so its settings page is opened.
 */
class ShortcutCreateTask(private val context: Context) {

    fun start() {
        YoliLog.i(TAG, "start, supported:%b", Shortcut.isSupportShortCut(context))
        Shortcut.openPermissionSetting(context)
    }

    companion object {
        private const val TAG = "ShortcutCreateTask"
    }
}
