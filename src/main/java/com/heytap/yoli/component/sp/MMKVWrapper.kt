/*
 * Implements the SharedPreferences interface on top of an MMKV instance opened by file name and
 * mode, and adds byte, double and Parcelable accessors. Construction starts opening the instance
 * in a background coroutine. Each accessor first calls ensureLoaded, which opens the instance on
 * the calling thread if the coroutine has not finished. Both paths go through openMmkv under this
 * object's monitor, so only one instance is created.
 */
package com.heytap.yoli.component.sp

import android.content.SharedPreferences
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MMKVWrapper(private var fileName: String, private var mode: Int) : SharedPreferences {
    /**
     * Volatile so the unlocked check in ensureLoaded sees a true written by another thread, along
     * with the mMMKV assignment made before it.
     */
    @Volatile
    var loaded = false
        set(value) {
            field = value
        }

    /**
     * Assigned only in openMmkv; being lateinit, reading it before that assignment throws.
     */
    private lateinit var mMMKV: MMKV

    /**
     * 初始化
     */
    init {
        startLoadFromDisk()
    }

    /**
     * Double-checked locking: the first read skips the lock once loaded, and the second check
     * inside the lock stops a second open if another thread finished in the meantime.
     */
    private fun ensureLoaded() {
        if (loaded) return
        synchronized(this) {
            if (!loaded) {
                openMmkv()
            }
        }
    }

    private fun openMmkv() {
        if (loaded) return
        mMMKV = MMKV.mmkvWithID(fileName, mode)
        loaded = true
    }

    /**
     * Whichever runs first under the monitor, the coroutine or the first accessor, does the
     * opening, and the other returns on the loaded check.
     */
    private fun startLoadFromDisk() {
        synchronized(this) {
            loaded = false
        }
        // 在后台协程中提前打开MMKV
        GlobalScope.launch {
            synchronized(this@MMKVWrapper) {
                openMmkv()
            }
        }
    }

    fun getAllKeys(): Array<String>? {
        ensureLoaded()
        return mMMKV.allKeys()
    }

    override fun contains(key: String?): Boolean {
        ensureLoaded()
        return mMMKV.containsKey(key)
    }

    fun getBytes(keyName: String, defaultValue: ByteArray?): ByteArray? {
        ensureLoaded()
        return mMMKV.decodeBytes(keyName, defaultValue)
    }

    fun getDouble(key: String, defaultValue: Double): Double {
        ensureLoaded()
        return mMMKV.decodeDouble(key, defaultValue)
    }

    fun putBytes(key: String, value: ByteArray?) {
        ensureLoaded()
        mMMKV.encode(key, value)
    }

    fun <T : Parcelable?> getParcelable(keyName: String, clazz: Class<T>?, parcelable: T?): T? {
        ensureLoaded()
        return mMMKV.decodeParcelable(keyName, clazz, parcelable)
    }

    override fun edit(): SharedPreferences.Editor {
        ensureLoaded()
        return mMMKV.edit()
    }

    fun putDouble(key: String, value: Double) {
        ensureLoaded()
        mMMKV.encode(key, value)
    }

    override fun getAll(): MutableMap<String, *> {
        ensureLoaded()
        return mMMKV.all
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        ensureLoaded()
        return mMMKV.getBoolean(key, defValue)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        ensureLoaded()
        return mMMKV.getFloat(key, defValue)
    }

    override fun getInt(key: String?, defValue: Int): Int {
        ensureLoaded()
        return mMMKV.getInt(key, defValue)
    }

    override fun getLong(key: String?, defValue: Long): Long {
        ensureLoaded()
        return mMMKV.getLong(key, defValue)
    }

    override fun getString(key: String?, defValue: String?): String? {
        ensureLoaded()
        return mMMKV.getString(key, defValue)
    }

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        ensureLoaded()
        return mMMKV.getStringSet(key, defValues) as? MutableSet<String>
    }

    fun putParcelable(keyName: String, value: Parcelable) {
        ensureLoaded()
        mMMKV.encode(keyName, value)
    }

    fun importFromSharedPreferences(sharedPreferences: SharedPreferences) {
        ensureLoaded()
        mMMKV.importFromSharedPreferences(sharedPreferences)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        ensureLoaded()
        mMMKV.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        ensureLoaded()
        mMMKV.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
