/*
 * Reads the Long stored under "buuid" in private "setting_config" preferences, or 0 if it is
 * missing.
 */
package com.heytap.yoli.component.utils

import android.content.Context

object SettingConfigStore {
    private const val PREF_NAME = "setting_config"
    private const val KEY_UUID = "buuid"

    fun getBuuid(context: Context): Long {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getLong(KEY_UUID, 0)
    }
}
