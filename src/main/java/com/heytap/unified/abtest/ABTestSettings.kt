/*
 * Keeps per-module gray flags as booleans in a private SharedPreferences file keyed by module
 * name; unwritten modules read false.
 */
package com.heytap.unified.abtest

import android.content.Context

class ABTestSettings {
    companion object {
        const val PREFS_NAME: String = "unified_ab_test_setting"

        fun isModuleGray(context: Context, module: String): Boolean {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            return prefs.getBoolean(module, false)
        }

        fun setModuleGray(context: Context, module: String, isGray: Boolean) {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            // apply() updates memory at once and persists asynchronously.
            prefs.edit().putBoolean(module, isGray).apply()
        }
    }
}
