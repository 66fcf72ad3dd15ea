/*
 * Counts shortcut reminders added per calendar day, keeping one total for all dramas and one count
 * per source and drama id pair. Both are persisted through SpManager under entry keys that embed
 * today's date. Each count also has an in-memory cache tagged with the day key it was built for,
 * so on a new day the tag no longer matches and the code falls back to storage.
 * increaseDramaRemindCount bumps the total first, then updates the per-drama list and rewrites it
 * in full as one comma-joined string, which getDramaRemindCounts parses back three fields at a
 * time. A long-press guide flag is kept in a separate preferences file.
 */
package com.heytap.yoli.tellaTo.utils

import app.tellato.ItemKey
import com.heytap.config.utils.TellaToLogger
import com.heytap.yoli.component.sp.SpManager
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object ShortcutRemindSp {

    private const val TAG = "TellaToSp"
    private const val SEPARATOR = ","

    /**
     * The two *_DAY_KEY values name preference files. Inside each file, the entry key is the
     * date-stamped form of the matching ADD_* key.
     */
    private const val ALL_DAY_KEY = "ShortcutRemindAllByDay"
    private const val DRAMA_DAY_KEY = "ShortcutRemindDramaByDay"
    private const val ADD_ALL_COUNT_KEY = "addShortcutRemindCountAllByDay"
    private const val ADD_DRAMA_COUNT_KEY = "addShortcutRemindCountDramaByDay"
    private const val LONG_PRESS_GUIDE_KEY = "tellaToLongPressGuide"

    private const val GESTURE_SP_NAME = "TellaToGesture"
    
    /** 缓存当日全部短剧提醒次数 */
    private val cachedAllCount = AtomicInteger(-1)
    /** 缓存次数所属日期 */
    @Volatile
    private var cachedAllDayKey: String? = null
    /** 缓存当日短剧提醒次数 */
    private var dramaRemindCounts = CopyOnWriteArrayList<ItemKey>()
    /** 缓存短剧次数所属日期 */
    @Volatile
    private var cachedDramaDayKey: String? = null

    /**
     * Calendar months are 0-based, hence the +1. For example, prefix P on day 5 of month index 2
     * gives "P_<year>_3_5".
     */
    private fun keyWithDate(prefix: String): String {
        val calendar = Calendar.getInstance()
        val key = "${prefix}_${calendar.get(Calendar.YEAR)}_${calendar.get(Calendar.MONTH) + 1}_${
            calendar.get(
                Calendar.DAY_OF_MONTH
            )
        }"
        return key
    }

    /** 获取当日全部短剧桌面提醒次数 */
    @JvmStatic
    fun getShortcutRemindCountAll(): Int {
        // Only a positive cached value from today is trusted; anything else falls through to storage.
        if (cachedAllCount.get() > 0 && cachedAllDayKey == keyWithDate(ADD_ALL_COUNT_KEY)) {
            return cachedAllCount.get()
        }
        val spCount = SpManager.getInt(ALL_DAY_KEY, keyWithDate(ADD_ALL_COUNT_KEY), -1)
        TellaToLogger.infoText(
            TAG,
            "getShortcutRemindCountByAll:spCount = $spCount"
        )
        // A stored value of -1 means there is no entry for today. In that case the file is cleared
        // through clear6, which is logged as clearing all data, and counting restarts at 0.
        if (spCount < 0) {
            TellaToLogger.infoText(
                TAG,
                "getShortcutRemindCountByAll clear all data"
            )
            SpManager.clear6(ALL_DAY_KEY)
            return 0
        }
        return spCount
    }

    /** 更新短剧桌面提醒次数 */
    @JvmStatic
    fun increaseDramaRemindCount(source: String, dramaId: String) {
        //1 更新✅当日全部短剧桌面提醒次数
        increaseAllRemindCount()
        //2 更新✅当日每部短剧桌面提醒次数
        var needAdd = true
        // If the cache is tagged with another day, or is still untagged as on a first call, the
        // list restarts empty instead of loading today's stored entries.
        val dayKey = keyWithDate(ADD_DRAMA_COUNT_KEY)
        if (cachedDramaDayKey != dayKey) {
            dramaRemindCounts = CopyOnWriteArrayList()
            cachedDramaDayKey = dayKey
        }
        // An entry matches only when both source and drama id match. Its position field holds the
        // count and is incremented in place.
        dramaRemindCounts.forEach { itemKey ->
            if (itemKey.primaryKeyValue == source && itemKey.secondaryKeyValue == dramaId) {
                itemKey.position += 1
                needAdd = false
            }
        }
        if (needAdd) {
            dramaRemindCounts.add(
                ItemKey(
                    source, dramaId, 1
                )
            )
        }
        val key = keyWithDate(ADD_DRAMA_COUNT_KEY)
        // The whole list is serialized on every call, so today's stored string always mirrors the
        // cached list.
        val builder = StringBuilder()
        dramaRemindCounts.forEachIndexed { index, itemKey ->
            if (index == 0) {
                builder.append(itemKey.toString())
            } else {
                builder.append("$SEPARATOR${itemKey.toString()}")
            }
        }
        SpManager.putString(DRAMA_DAY_KEY, key, builder.toString())
        TellaToLogger.infoText(
            TAG,
            "increaseShortcutDramaDaySp:spContent = ${SpManager.getString(DRAMA_DAY_KEY, key, null)}"
        )
    }

    /** 更新当日全部短剧的桌面提醒次数 */
    @JvmStatic
    fun increaseAllRemindCount() {
        // This read goes through the cache-or-storage path, so a missing entry counts as 0. For
        // example, a stored 2 is cached as 3 and written as 3.
        val count = getShortcutRemindCountAll()
        val newCount = count + 1
        cachedAllCount.set(newCount)
        cachedAllDayKey = keyWithDate(ADD_ALL_COUNT_KEY)
        TellaToLogger.infoText(
            TAG,
            "increaseShortcutRemindAllDaySp:newCount = $newCount"
        )
        SpManager.putInt(ALL_DAY_KEY, keyWithDate(ADD_ALL_COUNT_KEY), newCount)
    }

    /** 解析当日每部短剧的提醒次数 */
    @JvmStatic
    fun getDramaRemindCounts(): List<ItemKey>? {
        // A non-empty in-memory list wins only if it was loaded for today.
        if (dramaRemindCounts.isNotEmpty() && cachedDramaDayKey == keyWithDate(ADD_DRAMA_COUNT_KEY)) {
            return dramaRemindCounts
        }
        // A null or empty string means nothing is stored for today. The file is then cleared and
        // null is returned, which getDramaRemindCount turns into 0.
        val spContent = SpManager.getString(DRAMA_DAY_KEY, keyWithDate(ADD_DRAMA_COUNT_KEY), null)
        TellaToLogger.infoText(
            TAG,
            "parseShortcutRemindCountFromEveryDrama:spContent = $spContent"
        )
        if (spContent.isNullOrEmpty()) {
            TellaToLogger.infoText(
                TAG,
                "parseShortcutRemindCountFromEveryDrama clear all data"
            )
            SpManager.clear6(DRAMA_DAY_KEY)
            return null
        }

        try {
            val parts = spContent.split(SEPARATOR)
            TellaToLogger.infoText(
                TAG,
                "split parts = $parts"
            )
            // For example, parts [a, d1, 2, b, d2, x] give ItemKey(a, d1, 2) and ItemKey(b, d2,
            // 0). A trailing group with fewer than three parts is skipped because of the index + 2
            // check.
            val result = CopyOnWriteArrayList<ItemKey>()
            // Every three parts form one ItemKey; a count that is not a number becomes 0.
            parts.forEachIndexed { index, _ ->
                if (index % 3 == 0 && index + 2 < parts.size) {
                    ItemKey(parts[index], parts[index + 1], parts[index + 2].toIntOrNull() ?: 0).run {
                        TellaToLogger.infoText(TAG, "parseShortcutSp return:$this")
                        result.add(this)
                    }
                }
            }
            TellaToLogger.infoText(TAG, "split result = $result")
            dramaRemindCounts = result
            cachedDramaDayKey = keyWithDate(ADD_DRAMA_COUNT_KEY)
            return result
        } catch (e: Throwable) {
            // On failure the error is logged and null is returned; the cache is left unchanged.
            TellaToLogger.logError(TAG, "parseShortcutSp error:${e.message}")
        }
        return null
    }

    /** 获取当部短剧当日添加桌面提醒次数 */
    fun getDramaRemindCount(compareInfo: ItemKey): Int {
        //当日桌面提醒数据
        getDramaRemindCounts()?.run {
            if (isEmpty()) {
                return 0
            }
            for (item in this) {
                //当日每部短剧的比较
                if (compareInfo == item) {
                    // Matching uses ItemKey's equals. A negative stored count is reported as 0,
                    // and so are missing data and a missing match.
                    return item.position.coerceAtLeast(0)
                }
            }
            return 0
        }
        return 0
    }

    // --- 长按引导开关 ---

    /** 读取长按引导标记，默认为 true */
    @JvmStatic
    fun isLongPressGuideShown(): Boolean {
        // The flag defaults to true, so it reads true until clearLongPressGuide stores false in
        // the separate gesture file.
        return SpManager.getBoolean(GESTURE_SP_NAME, LONG_PRESS_GUIDE_KEY, true)
    }

    /** 将长按引导标记置为 false */
    @JvmStatic
    fun clearLongPressGuide() {
        SpManager.putBoolean(GESTURE_SP_NAME, LONG_PRESS_GUIDE_KEY, false)
    }
}
