/*
 * Keeps one SharedPreferences-typed store per file name, each an MMKVWrapper, and routes every
 * typed get, put, remove and clear through it. getPreferences is the hub: it makes sure MMKV is
 * initialized, then creates and caches the wrapper under a shared lock. On first creation it
 * starts a background copy of the platform SharedPreferences file with the same name. Whether that
 * copy has already happened is kept as a boolean in a separate store named "import_old_sp", keyed
 * by the old file name, and is read and written through this same object. The numbered and
 * plain-named methods are thin aliases that all end in that lookup.
 */
package com.heytap.yoli.component.sp

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import android.util.ArrayMap
import app.AppContextHolder
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.SearchHistoryListener

/**
 * SharedPreferences管理器，简单封装，单例
 */
object SpManager {

    /**
     * Guards both the cache and MMKV initialization; JVM monitors are reentrant, so getPreferences
     * can call initialize, and recurse into itself, while holding it.
     */
    private val lock = Any()
    /**
     * Maps a file name to its store. Entries are only ever added, and each value is an
     * MMKVWrapper, which the casts in the byte, Parcelable and double accessors rely on.
     */
    private val cache = ArrayMap<String, SharedPreferences>()

    /**
     * Volatile so the unlocked checks in initialize and getPreferences see a write made under the
     * lock by another thread.
     */
    @Volatile
    private var initialized = false

    /**
     * Returns if MMKV has been initialized.
     */
    @JvmStatic
    fun isInitialized() = initialized

    /**
     * Idempotent: MMKV.initialize runs only on the first call. Later calls return without locking,
     * and the context they pass is ignored.
     */
    @JvmStatic
    fun initialize(appContext: Context) {
        if (initialized) {
            return
        }
        // Checked again under the lock because two threads can both pass the unlocked check above;
        // without it MMKV.initialize could run twice.
        synchronized(lock) {
            if (!initialized) {
                MMKV.initialize(appContext)
                initialized = true
            }
        }
    }

    /**
     * Overload without a listener. Here, as in every method below, the mode default of 2 is passed
     * on unchanged.
     */
    @JvmStatic
    @JvmOverloads
    fun getPreferences(
        fileName: String,
        mode: Int = 2
    ): SharedPreferences = getPreferences(fileName, mode, null)

    /**
     * @param fileName  文件名
     * @param mode      操作模式
     * @param reference 导入旧数据完成后通知的监听者
     * @return SharedPreferences实例
     */
    @JvmStatic
    @JvmOverloads
    fun getPreferences(
        fileName: String,
        mode: Int = 2,
        reference: WeakReference<SearchHistoryListener>?
    ): SharedPreferences {
        // 检查缓存中是否已经存在对应的SharedPreferences实例
        var sp = synchronized(lock) { cache[fileName] }
        // Mode and listener only take effect when the store is first created. For example,
        // getPreferences("a", 0) after getPreferences("a") returns the instance made with mode 2,
        // and that second call's listener is never notified.
        if (sp == null) {
            // 如果不存在，则同步创建并添加到缓存
            synchronized(lock) {
                sp = cache[fileName] // 再次检查，防止重复创建
                if (sp == null) {
                    // 确保MMKV已经初始化
                    if (!initialized) {
                        // Covers callers that never called initialize, using the app context from
                        // AppContextHolder.
                        initialize(AppContextHolder.getInstance().appContext)
                    }
                    // 创建新的MMKVWrapper实例
                    val wrapper = MMKVWrapper(fileName, mode)
                    // The store is cached before importFromSp runs, and this order matters.
                    // importFromSp reads its flag through getPreferences("import_old_sp"). When
                    // that is the file being created, the nested lookup must find this entry
                    // rather than create and import it again without end.
                    sp = wrapper
                    // 添加到缓存
                    cache.put(fileName, wrapper)
                    // 导入数据
                    importFromSp(AppContextHolder.getInstance().appContext, fileName, wrapper, reference)
                }
            }
        }
        // Non-null on every path: either the first read found an entry, or the locked block
        // assigned one.
        return sp!!
    }

    /**
     * 1. 如果无导入标志，则开启协程异步从原有SP中导入数据，完成后设置标志，并通知监听者；
     * 2. 如果已有导入标志，则直接跳出。
     */
    @JvmOverloads
    private fun importFromSp(
        context: Context,
        oldSpFileName: String,
        wrapper: MMKVWrapper,
        reference: WeakReference<SearchHistoryListener>? = null
    ) {
        // For getPreferences("user") this reads key "user" in store "import_old_sp". True means
        // the old data was already copied, so nothing is launched.
        if (getBoolean2("import_old_sp", oldSpFileName, false)) {
            return
        }
        // The copy runs later on a coroutine, so getPreferences returns the new store before the
        // old data is in it. Callers that need that data can pass a listener and wait for
        // afterImportData.
        GlobalScope.launch {
            // Read again because the coroutine starts after the check above.
            if (!getBoolean2("import_old_sp", oldSpFileName, false)) {
                val oldSp = context.getSharedPreferences(
                    oldSpFileName, Context.MODE_PRIVATE)
                wrapper.importFromSharedPreferences(oldSp)
                // The flag is written only after the copy completes. If the copy throws or the
                // process ends first, the next first getPreferences for this file imports again.
                putBoolean3("import_old_sp", oldSpFileName, true)
                // A null reference, or a listener already collected, means nobody is notified.
                reference?.get()?.afterImportData()
            }
        }
    }

    /**
     * Like every numbered alias that takes no mode, this uses mode 2 and no listener.
     */
    @JvmStatic
    @JvmOverloads
    fun getString2(fileName: String, keyName: String, defaultValue: String?) =
        getString3(fileName, keyName, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun getString3(
        fileName: String,
        keyName: String,
        defaultValue: String?,
        mode: Int = 2
    ) =
        getStringWithListener(fileName, keyName, defaultValue, mode, null)

    @JvmStatic
    fun getStringWithListener(
        fileName: String,
        keyName: String,
        defaultValue: String?,
        mode: Int,
        reference: WeakReference<SearchHistoryListener>?
    ): String? = getPreferences(fileName, mode, reference).getString(keyName, defaultValue)

    /**
     * Ends in apply, which returns Unit, so none of the put, remove or clear methods report
     * whether the write succeeded.
     */
    @JvmStatic
    @JvmOverloads
    fun putString2(fileName: String, keyName: String, value: String?, mode: Int = 2) =
        getPreferences(fileName, mode).edit().putString(keyName, value).apply()

    @JvmStatic
    @JvmOverloads
    fun putString3(fileName: String, keyName: String, value: String?) = putString2(fileName, keyName, value)

    @JvmStatic
    @JvmOverloads
    fun getBoolean2(fileName: String, keyName: String, defaultValue: Boolean, mode: Int = 2) =
        getPreferences(fileName, mode).getBoolean(keyName, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun getBoolean3(fileName: String, keyName: String, defaultValue: Boolean) =
        getBoolean2(fileName, keyName, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun getInt2(fileName: String, keyName: String, defaultValue: Int, mode: Int = 2) =
        getPreferences(fileName, mode).getInt(keyName, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun getInt3(fileName: String, keyName: String, defaultValue: Int) =
        getInt2(fileName, keyName, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun getFloat2(fileName: String, keyName: String, defaultValue: Float, mode: Int = 2) =
        getPreferences(fileName, mode).getFloat(keyName, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun getFloat3(fileName: String, keyName: String, defaultValue: Float) =
        getFloat2(fileName, keyName, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun getLong2(fileName: String, keyName: String, defaultValue: Long, mode: Int = 2) =
        getPreferences(fileName, mode).getLong(keyName, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun getLong3(fileName: String, keyName: String, defaultValue: Long) =
        getLong2(fileName, keyName, defaultValue)

    /**
     * Never returns null. A missing key with a null default yields emptySet(), e.g.
     * getStringSet2("a", "k", null) gives an empty set.
     */
    @JvmStatic
    @JvmOverloads
    fun getStringSet2(
        fileName: String,
        keyName: String,
        defaultValue: Set<String>?,
        mode: Int = 2
    ): Set<String> =
        getPreferences(fileName, mode).getStringSet(keyName, defaultValue) ?: emptySet()

    @JvmStatic
    @JvmOverloads
    fun getStringSet3(fileName: String, keyName: String, defaultValue: Set<String>?) =
        getStringSet2(fileName, keyName, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun putStringSet2(
        fileName: String,
        keyName: String,
        value: Set<String>?,
        mode: Int = 2
    ) =
        getPreferences(fileName, mode).edit().putStringSet(keyName, value).apply()

    @JvmStatic
    @JvmOverloads
    fun putStringSet3(fileName: String, keyName: String, value: Set<String>?) =
        putStringSet2(fileName, keyName, value)

    @JvmStatic
    @JvmOverloads
    fun putInt3(fileName: String, keyName: String, value: Int, mode: Int = 2) =
        getPreferences(fileName, mode).edit().putInt(keyName, value).apply()

    @JvmStatic
    @JvmOverloads
    fun putInt4(fileName: String, keyName: String, value: Int) =
        putInt3(fileName, keyName, value)

    @JvmStatic
    @JvmOverloads
    fun putLong3(fileName: String, keyName: String, value: Long, mode: Int = 2) =
        getPreferences(fileName, mode).edit().putLong(keyName, value).apply()

    @JvmStatic
    @JvmOverloads
    fun putLong4(fileName: String, keyName: String, value: Long) =
        putLong3(fileName, keyName, value)

    @JvmStatic
    @JvmOverloads
    fun putFloat2(fileName: String, keyName: String, value: Float, mode: Int = 2) =
        getPreferences(fileName, mode).edit().putFloat(keyName, value).apply()

    @JvmStatic
    @JvmOverloads
    fun putFloat3(fileName: String, keyName: String, value: Float) =
        putFloat2(fileName, keyName, value)

    @JvmStatic
    @JvmOverloads
    fun putBoolean3(fileName: String, keyName: String, value: Boolean, mode: Int = 2) =
        getPreferences(fileName, mode).edit().putBoolean(keyName, value).apply()

    @JvmStatic
    @JvmOverloads
    fun putBoolean4(fileName: String, keyName: String, value: Boolean) =
        putBoolean3(fileName, keyName, value)

    @JvmStatic
    @JvmOverloads
    fun remove2(fileName: String, keyName: String, mode: Int = 2) =
        getPreferences(fileName, mode).edit().remove(keyName).apply()

    @JvmStatic
    @JvmOverloads
    fun remove3(fileName: String, keyName: String) = remove2(fileName, keyName)

    /**
     * Empties only this file's store. Its import flag lives in "import_old_sp", so clearing does
     * not trigger a second import.
     */
    @JvmStatic
    @JvmOverloads
    fun clear5(fileName: String, mode: Int = 2) =
        getPreferences(fileName, mode).edit().clear().apply()

    @JvmStatic
    @JvmOverloads
    fun clear6(fileName: String) = clear5(fileName)

    /**
     * Always opens the store with mode 2. For a wrapper it copies getAllKeys into a mutable set,
     * and returns null when getAllKeys does.
     */
    @JvmStatic
    fun getKeys(fileName: String): Set<String>? {
        val preferences = getPreferences(fileName)
        return if (preferences is MMKVWrapper) {
            preferences.getAllKeys()?.let { mutableSetOf(*it) }
        } else {
            preferences.all.keys
        }
    }

    /**
     * SharedPreferences has no byte, Parcelable or double accessors, hence the cast. It holds for
     * any file name because getPreferences only ever caches MMKVWrapper instances.
     */
    @JvmStatic
    fun putBytes(fileName: String, keyName: String, value: ByteArray?) =
        (getPreferences(fileName) as MMKVWrapper).putBytes(keyName, value)

    @JvmStatic
    fun getBytes(fileName: String, keyName: String, defaultValue: ByteArray?) =
        (getPreferences(fileName) as MMKVWrapper).getBytes(keyName, defaultValue)

    @JvmStatic
    fun putParcelable(fileName: String, keyName: String, value: Parcelable) =
        (getPreferences(fileName) as MMKVWrapper).putParcelable(keyName, value)

    @JvmStatic
    fun <T : Parcelable> getParcelable(fileName: String, keyName: String, cls: Class<T>?, defaultValue: T?) =
        (getPreferences(fileName) as MMKVWrapper).getParcelable(keyName, cls, defaultValue)

    /**
     * Same cast as putBytes. The store opens with mode 2 if it is not cached yet.
     */
    @JvmStatic
    fun putDouble(fileName: String, keyName: String, value: Double) =
        (getPreferences(fileName) as MMKVWrapper).putDouble(keyName, value)

    @JvmStatic
    fun getDouble(fileName: String, keyName: String, defaultValue: Double) =
        (getPreferences(fileName) as MMKVWrapper).getDouble(keyName, defaultValue)

    // The plain names most callers use; each is the numbered form of the same name.
    @JvmStatic
    @JvmOverloads
    fun getString(fileName: String, keyName: String, defaultValue: String?, mode: Int = 2): String? =
        getString3(fileName, keyName, defaultValue, mode)

    @JvmStatic
    @JvmOverloads
    fun putString(fileName: String, keyName: String, value: String?, mode: Int = 2) =
        putString2(fileName, keyName, value, mode)

    /**
     * Unlike the numbered aliases without a mode, the plain names keep the mode parameter and pass
     * it through.
     */
    @JvmStatic
    @JvmOverloads
    fun getBoolean(fileName: String, keyName: String, defaultValue: Boolean, mode: Int = 2) =
        getBoolean2(fileName, keyName, defaultValue, mode)

    @JvmStatic
    @JvmOverloads
    fun putBoolean(fileName: String, keyName: String, value: Boolean, mode: Int = 2) =
        putBoolean3(fileName, keyName, value, mode)

    @JvmStatic
    @JvmOverloads
    fun getInt(fileName: String, keyName: String, defaultValue: Int, mode: Int = 2) =
        getInt2(fileName, keyName, defaultValue, mode)

    @JvmStatic
    @JvmOverloads
    fun putInt(fileName: String, keyName: String, value: Int, mode: Int = 2) =
        putInt3(fileName, keyName, value, mode)

    @JvmStatic
    @JvmOverloads
    fun getLong(fileName: String, keyName: String, defaultValue: Long, mode: Int = 2) =
        getLong2(fileName, keyName, defaultValue, mode)

    /**
     * Forwards to putLong3 rather than putLong4 because putLong3 is the form that accepts a mode.
     */
    @JvmStatic
    @JvmOverloads
    fun putLong(fileName: String, keyName: String, value: Long, mode: Int = 2) =
        putLong3(fileName, keyName, value, mode)
}
