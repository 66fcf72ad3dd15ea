package com.heytap.nearx.cloudconfig.basekit.sp

import android.content.Context
import android.content.SharedPreferences

/** The module's preferences, one file per process. */
object SPUtils {

    @Volatile
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context, processName: String) {
        if (prefs != null) return
        val suffix = processName.substringAfter(':', "").let { if (it.isEmpty()) "" else "_$it" }
        prefs = context.getSharedPreferences("nearx_cloudconfig$suffix", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getLong(key: String, def: Long): Long = prefs?.getLong(key, def) ?: def

    @JvmStatic
    fun putLong(key: String, value: Long) {
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    @JvmStatic
    fun getString(key: String, def: String): String = prefs?.getString(key, def) ?: def

    @JvmStatic
    fun putString(key: String, value: String) {
        prefs?.edit()?.putString(key, value)?.apply()
    }
}
