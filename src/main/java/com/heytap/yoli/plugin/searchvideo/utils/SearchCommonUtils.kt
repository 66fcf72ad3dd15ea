/*
 * Helpers for search-page insert ads: a test for whether an ad view counts as exposed, counters of
 * how often a placement or resource was shown, a mapping of search-word sources, and last-fetch
 * timestamps. All values live in the SpManager store SEARCH_HOME_FILE_NAME. Counter keys are the
 * enum name, an underscore and a key constant, so each SearchInsertInfoType has its own counters.
 * A counting window starts when nothing is stored or when DateUtils2.isExpired reports the stored
 * start time as expired. Per-resource counts are kept as a JSON ResourceDisPlayList, and expired
 * entries are removed whenever a display is saved.
 */
package com.heytap.yoli.plugin.searchvideo.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import com.heytap.browser.tools.util.ScreenUtils
import com.heytap.common.json.JsonUnified
import com.heytap.mid_kit.common.video_log.SearchWordFrom
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.utils.DateUtils2
import com.heytap.yoli.plugin.searchvideo.bean.ResourceDisPlay
import com.heytap.yoli.plugin.searchvideo.bean.ResourceDisPlayList
import com.heytap.yoli.plugin.searchvideo.bean.ResourceDisPlayUpLoad

const val SEARCH_HOME_FILE_NAME = "search_home_file_name" // 存储搜索的广告数据sp文件夹名字
const val SEARCH_INS_INFO_FIRST_OPEN_TIME = "search_ins_info_first_open_time" // 广告首次打开时间
const val SEARCH_INS_INFO_OPEN_TIMES = "search_ins_info_open_times" // 广告曝光次数
const val SEARCH_INS_INFO_DISPLAY = "search_ins_info_display" // 搜索页广告曝光数据
const val FIRST_OPEN_TIME = "firstOpenTime" // 搜索页广告曝光数据，首次打开时间
const val DISPLAY_TIMES = "displayTimes" // 搜索页广告曝光数据，打开次数
const val RESOURCE_ID = "resourceId" // 搜索页广告曝光数据，唯一标识
const val TYPE_SEARCH_HOME_BIG_CARD = "type_search_home_big_card"
const val TYPE_UNKNOWN = "type_unknown"
const val SEARCH_INS_INFO_DISPLAY_LAST_TIME = "search_ins_info_display_last_time" // 插入数据拉取最后一个时间戳

/**
 * 判断广告View是否曝光
 */
fun isViewExposed(view: View?, context: Context?): Boolean {
    // A missing view or context, or a view with zero width or height, counts as not exposed.
    val exposed = if (context == null || view == null) {
        false
    } else if (view.width == 0 || view.height == 0) {
        false
    } else {
        // resultRect receives the view's on-screen bounds, and intersect then clips it to the
        // screen in place.
        val resultRect = Rect()
        // 获取可见区域坐标
        var isVisible = view.getGlobalVisibleRect(resultRect)
        // Stays 0 when the view has no visible rect, so the final test fails.
        var wholeRate = 0f
        if (isVisible) {
            isVisible = resultRect.intersect(
                0,
                0,
                ScreenUtils.getScreenWidth(context),
                ScreenUtils.getScreenHeight(context)
            )
            // rect面积表示可见区域面积(单位:px)
            val rect = resultRect.width() * resultRect.height()
            // 整个itemView面积
            val wholeArea = (view.width * view.height).toFloat()
            // Example: a 200x100 view with a 200x60 visible part gives 12000 / 20000 = 0.6, which
            // meets the 0.5 threshold. A 200x40 visible part gives 0.4, so that view is not
            // exposed.
            wholeRate = if (wholeArea.toInt() != 0) {
                rect / wholeArea
            } else {
                0f
            }
        }
        (isVisible && wholeRate >= 0.5f)
    }
    return exposed
}

/**
 * Records one showing for a single-view type. When no start time is stored (the -1 default) or the
 * stored start has expired, a new window starts now with count 1. Otherwise the stored count goes
 * up by one.
 */
fun savaCurrentAdOpenTimes(infoType: SearchInsertInfoType) {
    val firstOpenTime = SpManager.getLong(
        SEARCH_HOME_FILE_NAME, infoType.name + "_" + SEARCH_INS_INFO_FIRST_OPEN_TIME, -1
    )
    val openTimes = SpManager.getInt(
        SEARCH_HOME_FILE_NAME, infoType.name + "_" + SEARCH_INS_INFO_OPEN_TIMES, 0
    )
    if (firstOpenTime.toInt() == -1 ||
        DateUtils2.isExpired(System.currentTimeMillis(), firstOpenTime)
    ) {
        SpManager.putLong(
            SEARCH_HOME_FILE_NAME, infoType.name + "_" + SEARCH_INS_INFO_FIRST_OPEN_TIME,
            System.currentTimeMillis()
        )
        SpManager.putInt(
            SEARCH_HOME_FILE_NAME, infoType.name + "_" + SEARCH_INS_INFO_OPEN_TIMES, 1
        )
    } else {
        // Example: a stored count of 3 inside an unexpired window becomes 4, and the start time is
        // left as it was.
        val times: Int = openTimes + 1
        SpManager.putInt(
            SEARCH_HOME_FILE_NAME, infoType.name + "_" + SEARCH_INS_INFO_OPEN_TIMES, times
        )
    }
}

/**
 * Reads the single-view count for the current window. As a side effect, a missing or expired
 * window is reset to start now with count 0 and 0 is returned. The next savaCurrentAdOpenTimes
 * call then counts up from 0 instead of opening another window.
 */
fun getSingleViewCurrentOpenTimes(infoType: SearchInsertInfoType): Int {
    val firstOpenTime = SpManager.getLong(
        SEARCH_HOME_FILE_NAME, infoType.name + "_" + SEARCH_INS_INFO_FIRST_OPEN_TIME, -1
    )
    val openTimes = SpManager.getInt(
        SEARCH_HOME_FILE_NAME, infoType.name + "_" + SEARCH_INS_INFO_OPEN_TIMES, 0
    )
    return if (firstOpenTime.toInt() == -1 ||
        DateUtils2.isExpired(System.currentTimeMillis(), firstOpenTime)
    ) {
        SpManager.putLong(
            SEARCH_HOME_FILE_NAME, infoType.name + "_" + SEARCH_INS_INFO_FIRST_OPEN_TIME,
            System.currentTimeMillis()
        )
        SpManager.putInt(
            SEARCH_HOME_FILE_NAME, infoType.name + "_" + SEARCH_INS_INFO_OPEN_TIMES, 0
        )
        0
    } else openTimes
}

/**
 * Counts one display of resourceId for a multi-view type and rebuilds the stored list. Entries
 * whose start has expired are dropped, an unexpired entry with this id is incremented, and if no
 * entry matched, the id is appended with count 1 and the current time. Example: for a stored [A:2]
 * inside its window, calling with A gives [A:3] and calling with B gives [A:2, B:1]. If A's window
 * had expired, calling with A drops it and adds a fresh A:1.
 */
fun saveMultiViewCurrentOpenTimes(infoType: SearchInsertInfoType, resourceId: String) {
    var firstOpenTime: String
    var displayTimes: Int
    var isAdded = false
    val json: String? =
        SpManager.getString(SEARCH_HOME_FILE_NAME, infoType.name + "_" + SEARCH_INS_INFO_DISPLAY, "")
    val resourceDisPlayList: MutableList<ResourceDisPlay> =
        ArrayList()
    // Starting values only; inside the loop both are overwritten from each non-null stored entry
    // before they are used.
    firstOpenTime = System.currentTimeMillis().toString()
    displayTimes = 0
    // Used only when nothing is stored yet.
    val resourceDisPlay = ResourceDisPlay(
        resourceId, 1,
        System.currentTimeMillis().toString()
    )
    if (json.isNullOrEmpty()) {
        resourceDisPlayList.add(resourceDisPlay)
    } else {
        // If the stored JSON cannot be parsed, the function returns without writing, so the old
        // value is kept and this display is not counted.
        val resourceDisPlayLists =
            JsonUnified.fromJson(json, ResourceDisPlayList::class.java) ?: return
        for (i in 0 until (resourceDisPlayLists.resourceDisPlayArr?.size ?: 0)) {
            val id = resourceDisPlayLists.resourceDisPlayArr?.get(i)?.id
            resourceDisPlayLists.resourceDisPlayArr?.get(i)
                ?.let { displayTimes = it.displayTimes }
            resourceDisPlayLists.resourceDisPlayArr?.get(i)?.let { firstOpenTime = it.firstOpenTime }
            if (id == resourceId &&
                !DateUtils2.isExpired(System.currentTimeMillis(), firstOpenTime.toLong())
            ) {
                isAdded = true
                displayTimes += 1
            }
            // True when the entry's window has not expired; only those entries are written back.
            val isMoreThanSevenDay = DateUtils2.isExpired(
                System.currentTimeMillis(), firstOpenTime.toLong()
            ).not()
            if (isMoreThanSevenDay) {
                resourceDisPlayList.add(
                    ResourceDisPlay(id, displayTimes, firstOpenTime)
                )
            }
        }
        if (!isAdded) {
            resourceDisPlayList.add(
                ResourceDisPlay(
                    resourceId, 1,
                    System.currentTimeMillis().toString()
                )
            )
        }
    }
    // 循环结束后，重新存到本地
    val resourceDisPlayLists = ResourceDisPlayList(resourceDisPlayList)
    // Replaces the whole stored list for this type with the rebuilt one.
    SpManager.putString(
        SEARCH_HOME_FILE_NAME, infoType.name + "_" + SEARCH_INS_INFO_DISPLAY,
        JsonUnified.toJson(resourceDisPlayLists).toString()
    )
}

/**
 * Returns each stored resource id with its display count, or null when nothing is stored or the
 * JSON cannot be parsed. Expired entries are not filtered here; they are removed only on the next
 * saveMultiViewCurrentOpenTimes call, so the result can still include them. A null entry yields a
 * null id and a count of 0.
 */
fun getMultiViewCurrentOpenTimes(infoType: SearchInsertInfoType): List<ResourceDisPlayUpLoad>? {
    val resourceDisPlays = ArrayList<ResourceDisPlayUpLoad>()
    val json: String? =
        SpManager.getString(SEARCH_HOME_FILE_NAME, infoType.name + "_" + SEARCH_INS_INFO_DISPLAY, "")
    if (json.isNullOrEmpty()) {
        return null
    } else {
        val resourceDisPlayLists =
            JsonUnified.fromJson(json, ResourceDisPlayList::class.java) ?: return null
        for (i in 0 until (resourceDisPlayLists.resourceDisPlayArr?.size ?: 0)) {
            val resourceId = resourceDisPlayLists.resourceDisPlayArr?.get(i)?.id
            val displayTimes = resourceDisPlayLists.resourceDisPlayArr?.get(i)?.displayTimes ?: 0
            resourceDisPlays.add(ResourceDisPlayUpLoad(resourceId, displayTimes))
        }
        return resourceDisPlays
    }
}

/**
 * Both "defaultWords" and "originalQuery" map to INPUT, and any string not listed maps to 0.
 */
fun getWordFrom(searchType: String): Int {
    return when (searchType) {
        "defaultWords", "originalQuery" -> {
            SearchWordFrom.INPUT.value
        }
        "guessingWords" -> {
            SearchWordFrom.SUGGESTION.value
        }
        "historyQuery" -> {
            SearchWordFrom.HISTORY.value
        }
        "rankingWords" -> {
            SearchWordFrom.HOT_WORDS.value
        }
        else -> {
            0
        }
    }
}

/**
 * 获取搜索入图Info上一次的拉取时间
 */
fun getSearchHomeInsertInfoLastTime(infoType: String): String? {
    // Keyed by the raw infoType string rather than by an enum name. When nothing has been saved,
    // the default is the current time, so a type that was never fetched reads as fetched just now.
    return SpManager.getString(
        SEARCH_HOME_FILE_NAME,
        infoType + "_" + SEARCH_INS_INFO_DISPLAY_LAST_TIME,
        System.currentTimeMillis().toString()
    )
}

/**
 * 保存搜索页插入数据的最后一次拉取时间
 */
fun saveSearchHomeInsertInfoLastTime(infoType: String) {
    // Stores the current time in milliseconds as a string, the same format that
    // getSearchHomeInsertInfoLastTime returns.
    SpManager.putString(
        SEARCH_HOME_FILE_NAME,
        infoType + "_" + SEARCH_INS_INFO_DISPLAY_LAST_TIME,
        System.currentTimeMillis().toString()
    )
}
