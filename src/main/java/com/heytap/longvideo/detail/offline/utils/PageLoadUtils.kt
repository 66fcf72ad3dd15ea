/*
 * Pages episode lists in and out of a downloaded-items view. mergeEpisodeLists folds a freshly
 * loaded page into the list already held, and the other methods read the list's ends to tell
 * whether loading can go on at either side. Every page bound comes from getPageRange, whose two
 * values are used as an inclusive range of episode numbers. The lists are taken to be in ascending
 * episode order, because the first and last items are treated as the lowest and highest.
 */
package com.heytap.longvideo.detail.offline.utils

import logging.AppLog
import com.heytap.longvideo.detail.utils.PositionUtil.getPageRange
import com.heytap.longvideo.protocols.download.bean.DownloadItemEntity

internal object PageLoadUtils {
    private const val TAG = "PageLoadUtil"

    fun mergeEpisodeLists(
        existingEpisodeList: List<DownloadItemEntity>?,
        newEpisodeList: List<DownloadItemEntity>?
    ): List<DownloadItemEntity>? {
        if (!existingEpisodeList.isNullOrEmpty() && !newEpisodeList.isNullOrEmpty()) {
            // The existing span runs from the page start of the first item to the page end of the
            // last item.
            val existingEpisodeEndNumber = existingEpisodeList.last().episodeItemBean.episode
            val existingEpisodeStartNumber = existingEpisodeList.first().episodeItemBean.episode
            val existingPageIndex = Pair(
                getPageRange(existingEpisodeStartNumber).first,
                getPageRange(existingEpisodeEndNumber).second
            )

            val newPageIndex = getPageRange(newEpisodeList.last().episodeItemBean.episode)

            // This is the position of the first existing item that falls on the new page, or -1
            // when that page is not present yet. It marks where the new page replaces old items.
            var insertIndex = existingEpisodeList.indexOfFirst {
                it.episodeItemBean.episode in newPageIndex.first..newPageIndex.second
            }

            val removeOldData = ArrayList<DownloadItemEntity>()
            existingEpisodeList.forEach {
                if (it.episodeItemBean.episode in existingPageIndex.first..existingPageIndex.second) {
                    removeOldData.add(it)
                }
            }

            //移除旧数据
            val remainingOldData = removeOldData.filter {
                it.episodeItemBean.episode !in newPageIndex.first..newPageIndex.second
            }

            //合并集合
            val mergedDownloadItemEntities = remainingOldData.toMutableList()
            // Example: existing holds episodes 1 to 45 and getPageRange puts the new page at
            // 31..60. Items 31 to 45 are dropped, insertIndex is 30, and the new list lands after
            // episode 30.
            if (insertIndex <= remainingOldData.size && insertIndex >= 0) {
                mergedDownloadItemEntities.addAll(insertIndex, newEpisodeList)
            } else {
                // With no overlap, the page is appended when it lies after the span and prepended
                // when it lies before it. If neither holds, the result keeps only the old items.
                if (newPageIndex.first > existingPageIndex.second) {
                    mergedDownloadItemEntities.addAll(newEpisodeList)
                }
                if (newPageIndex.second < existingPageIndex.first) {
                    mergedDownloadItemEntities.addAll(0, newEpisodeList)
                }
            }
            return mergedDownloadItemEntities
        } else if (existingEpisodeList.isNullOrEmpty() && !newEpisodeList.isNullOrEmpty()) {
            return newEpisodeList
        } else if (!existingEpisodeList.isNullOrEmpty() && newEpisodeList.isNullOrEmpty()) {
            return existingEpisodeList
        }
        return null
    }

    /**
     * Throws NoSuchElementException on an empty list, since first() and last() are used.
     */
    fun getEdgeEpisode(data: List<DownloadItemEntity>, isFirst: Boolean): Int {
        return if (isFirst) {
            data.first().episodeItemBean.episode
        } else {
            data.last().episodeItemBean.episode
        }
    }

    /**
     * 判断传入的items列表中是否加载到第一集
     * @param items 所有集数的列表
     * @return 是否已加载到第一集的布尔值
     */
    fun isFirstEpisodeLoaded(items: List<DownloadItemEntity>): Boolean {
        val firstItem = items.firstOrNull()
        if (firstItem == null) {
            AppLog.warn(TAG, "isFirstEpisodeLoaded,  items is empty")
            return false
        }
        val itemId = firstItem.episodeItemBean.episode
        // The start counts as reached if the item's own flag is set or its page starts at position
        // 0.
        return firstItem.isFirstEpisode || getPageRange(itemId).first == 0
    }

    /**
     * 判断传入的items列表中是否加载到最后一集
     * @param items 所有集数的列表
     * @param lastEpisodeNumber 剧集全部集数
     * @return 是否已加载到最后一集的布尔值
     */
    fun isLastEpisodeLoaded(items: List<DownloadItemEntity>, lastEpisodeNumber: Int): Boolean {
        val lastItem = items.lastOrNull()
        if (lastItem == null) {
            AppLog.warn(TAG, "isLastEpisodeLoaded,  items is empty")
            return false
        }
        val itemId = lastItem.episodeItemBean.episode
        // Loaded when the last item is flagged or sits on the same page as the final episode, so a
        // partly filled last page still counts.
        return lastItem.isLastEpisode || getPageRange(itemId).second == getPageRange(lastEpisodeNumber).second
    }
}
