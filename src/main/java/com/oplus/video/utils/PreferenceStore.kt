/*
 * Wraps the default SharedPreferences in a process-wide singleton with typed getters and setters.
 * Every accessor first calls initPrefs with the application context from AppContextHolder, so
 * callers never need to initialise it. Reads return the caller's default when the key is absent.
 * Writes and removals use apply(), which updates the in-memory map at once and writes to disk in
 * the background.
 */
package com.oplus.video.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.AppContextHolder

/**
 * 共享首选项使用类
 */
object PreferenceStore {
    /**
     * Null until the first initPrefs call, then cached for the life of the process.
     */
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun initPrefs(context: Context) {
        // Only the first call loads preferences; later contexts are ignored.
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context)
        }
    }

    fun getBoolean(key: String, defauleValue: Boolean = false): Boolean {
        val context = AppContextHolder.getInstance().appContext
        initPrefs(context)
        // The elvis fallback covers prefs still being null. Reading a key stored under another
        // type throws ClassCastException from SharedPreferences.
        return prefs?.getBoolean(key, defauleValue) ?: defauleValue
    }

    fun getFloat(key: String, defauleValue: Float = 0.0f): Float {
        val context = AppContextHolder.getInstance().appContext
        initPrefs(context)
        return prefs?.getFloat(key, defauleValue) ?: defauleValue
    }

    fun getInt(key: String, defauleValue: Int = 0): Int {
        val context = AppContextHolder.getInstance().appContext
        initPrefs(context)
        return prefs?.getInt(key, defauleValue) ?: defauleValue
    }

    fun getLong(key: String, defauleValue: Long = 0): Long {
        val context = AppContextHolder.getInstance().appContext
        initPrefs(context)
        return prefs?.getLong(key, defauleValue) ?: defauleValue
    }

    fun getString(key: String, defaultValue: String = ""): String {
        val context = AppContextHolder.getInstance().appContext
        initPrefs(context)
        // The elvis also turns a null stored or returned string into the default, so callers
        // always get a non-null String.
        return prefs?.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * 上述读取函数的反操作
     */
    fun putBoolean(key: String, value: Boolean) {
        val context = AppContextHolder.getInstance().appContext
        initPrefs(context)
        // Each edit() opens a fresh editor; because of apply, a get right after this put already
        // sees the new value.
        prefs?.edit()?.run {
            putBoolean(key, value)
            apply()
        }
    }

    fun putFloat(key: String, value: Float) {
        val context = AppContextHolder.getInstance().appContext
        initPrefs(context)
        prefs?.edit()?.run {
            putFloat(key, value)
            apply()
        }
    }

    fun putInt(key: String, value: Int) {
        val context = AppContextHolder.getInstance().appContext
        initPrefs(context)
        prefs?.edit()?.run {
            putInt(key, value)
            apply()
        }
    }

    fun putLong(key: String, value: Long) {
        val context = AppContextHolder.getInstance().appContext
        initPrefs(context)
        prefs?.edit()?.run {
            putLong(key, value)
            apply()
        }
    }

    fun putString(key: String, value: String) {
        val context = AppContextHolder.getInstance().appContext
        initPrefs(context)
        prefs?.edit()?.run {
            putString(key, value)
            apply()
        }
    }

    fun removePref(key: String) {
        val context = AppContextHolder.getInstance().appContext
        initPrefs(context)
        prefs?.edit()?.run {
            // After removal, getters return whatever default the caller passes.
            remove(key)
            apply()
        }
    }
}
