/*
 * Measures how long history items stay visible in a RecyclerView and reports each one's show time.
 * start arms tracking once a LinearLayoutManager reports a first visible position.
 * calculateItemShowTime then stamps every visible HistoryAdapter item with the current time and
 * its position. end reports the elapsed time for each stamped item, clears the map and disarms
 * tracking.
 */
package com.heytap.yoli.plugin.mine.ui.history

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.yoli.history.util.HistoryReportUtils
import com.heytap.yoli.plugin.mine.adapter.HistoryAdapter

import app.log4.YoliLog

/**
 * 此类用于静态Item 显示时长的统计
 */
class HistoryStaticItemShowTime {
    /**
     * Set by start when an item is visible, or by calculateItemShowTime, and cleared by end.
     */
    var inInit = false
    /**
     * Restamping the same entity overwrites its time, so the reported duration runs from the
     * latest stamp.
     */
    val mVisibleMap = HashMap<HistoryDataEntity, Long>()

    fun end(context: Context?) {
        inInit = false
        for (entry in mVisibleMap.entries) {
            val entity = entry.key
            val initShowTime = entry.value
            val endShowTime = System.currentTimeMillis()
            // Elapsed time is now minus the stored stamp, for example 5000 − 2000 gives 3000 ms.
            val realShowTime = endShowTime - (mVisibleMap[entity] ?: 0L)
            HistoryReportUtils.reportHistoryItemWithShowTime(context, entity, realShowTime, entity.episode)
        }
        mVisibleMap.clear()
    }

    fun calculateItemShowTime(recyclerView: RecyclerView) {
        if (!inInit) {
            inInit = true
        }
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            (recyclerView.adapter as? HistoryAdapter)?.let {
                val total = it.itemCount
                YoliLog.debug("HistoryStatic", "total = $total")
                if (total == 0) {
                    return
                }
                // Each entity's episode is overwritten with its adapter position before stamping,
                // and end reports that value.
                for (i in firstVisibleItem .. lastVisibleItem) {
                    val entity = it.getModeByPosition(i)
                    entity?.let { data ->
                        data.episode = i
                        mVisibleMap[data] = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    fun start(recyclerView: RecyclerView) {
        if (!inInit) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                if (recyclerView.adapter is HistoryAdapter) {
                    // A first position of -1 means nothing is visible, so tracking stays off and a
                    // later start can try again.
                    inInit = firstVisibleItem != -1
                }
            }
            if (inInit) {
                calculateItemShowTime(recyclerView)
            }
        }
    }
}
