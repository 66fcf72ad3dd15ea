package prefs

import android.content.Context
import app.AppContextHolder
import app.pref.PrefKeys

/**
 * Settings the "mine" pages write, kept in the setting_config preferences file under the keys
 * that PrefKeys.SettingConfig names.
 */
object Pref {

    @JvmStatic
    fun setCollectDeleteVideoMessage(value: Boolean) {
        AppContextHolder.getInstance().getAppContext()
            .getSharedPreferences(PrefKeys.SettingConfig.NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(PrefKeys.SettingConfig.KEY_COLLECT_DELETE_VIDEO_MESSAGE, value).apply()
    }
}
