package usagestats

import com.heytap.yoli.component.sp.SpManager

/**
 * Keeps the configured style of the privacy dialog (UserPrivacyUiHelper's DIALOG_MODE_1 to 9):
 * the value stored under KEY_DIALOG_MODE in the privacy preferences, DIALOG_MODE_1 while none is
 * stored.
 */
class AppUsageStatsUtils private constructor() {

    fun getPrivacyDialogMode(): Int =
        SpManager.getPreferences(PREFS_NAME).getInt(KEY_DIALOG_MODE, DEFAULT_DIALOG_MODE)

    companion object {
        private const val PREFS_NAME = "privacy_dialog"
        private const val KEY_DIALOG_MODE = "privacy_dialog_mode"
        private const val DEFAULT_DIALOG_MODE = 1

        private val instance = AppUsageStatsUtils()

        @JvmStatic
        fun getInstance(): AppUsageStatsUtils = instance
    }
}
