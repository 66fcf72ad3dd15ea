package settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.log4.YoliLog

/**
 * Opens the system settings page where the user grants what the app asked for (for example the
 * launcher-shortcut permission, which lives on the app's details page).
 */
object SettingsPageHelper {

    private const val TAG = "SettingsPageHelper"

    /** The app's details page in system settings. */
    const val PAGE_APP_DETAILS = 1

    /** The app's notification settings page. */
    const val PAGE_NOTIFICATION = 2

    @JvmStatic
    fun open(activity: Activity, page: Int) {
        val packageName = activity.packageName
        val intent = when (page) {
            PAGE_NOTIFICATION -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            else -> Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", packageName, null))
        }
        runCatching { activity.startActivity(intent) }.onFailure {
            YoliLog.error(TAG, "open page $page failed: $it")
            // Falls back to the top settings page when the specific page is missing.
            runCatching { activity.startActivity(Intent(Settings.ACTION_SETTINGS)) }
        }
    }
}
