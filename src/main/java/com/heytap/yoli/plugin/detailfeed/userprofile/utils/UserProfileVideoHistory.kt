/*
 * Remembers, for each publisher id, the last short video id and the last other video id recorded.
 * The profile list holders use it to mark which of that publisher's videos was playing. putVideoId
 * rewrites one slot of the pair and keeps the other. getVideoId reads one slot and returns an
 * empty string when nothing is stored.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.utils

import app.common3.isAdOrTransparent
import com.heytap.video.unified.biz.utils.getPublisherInfo2
import com.heytap.video.unified.biz.entity.DrareVanContentEntity

object UserProfileVideoHistory {

    private val mHistoryMap: LinkedHashMap<String, Pair<String, String>> = object : LinkedHashMap<String, Pair<String, String>>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Pair<String, String>>?): Boolean {
            // This runs after a new key is inserted, with size already counting that key.
            // Returning true at 20 drops the eldest entry, so at most 19 publishers are kept.
            // Order is insertion order, so updating an existing publisher does not protect it from
            // eviction.
            return size >= 20
        }
    }

    @JvmStatic
    fun getVideoId(userId: String, short: Boolean): String {
        if (userId.isEmpty()) {
            return ""
        }
        val videoPair = mHistoryMap[userId]
        return if (videoPair != null) {
            if (short) {
                videoPair.first
            } else {
                videoPair.second
            }
        } else ""
    }

    @JvmStatic
    fun putVideoId(info: DrareVanContentEntity, isShortVideo: Boolean) {
        // Ads and transparent items are never recorded.
        if (isAdOrTransparent(info.styleType)) {
            return
        }
        val publisherInfo = info.getPublisherInfo2()
        val userId = publisherInfo?.id
        val videoId = info.articleId
        if (userId.isNullOrEmpty() || videoId.isEmpty()) {
            return
        }
        val videoPair = mHistoryMap[userId]
        // Example: a stored ("a","b") plus short video "c" gives ("c","b"). No entry plus
        // non-short video "d" gives ("","d").
        val newPair = if (videoPair != null) {
            if (isShortVideo) {
                Pair(videoId, videoPair.second)
            } else {
                Pair(videoPair.first, videoId)
            }
        } else if (isShortVideo) {
            Pair(videoId, "")
        } else {
            Pair("", videoId)
        }
        mHistoryMap[userId] = newPair
    }
}
