/*
 * Keeps in-memory state for film sheets for the life of the process: the set of collected album
 * codes, and a pair of head images per code capped at eight entries.
 */
package com.heytap.yoli.longvideo.datalist.viewmodel

import android.graphics.drawable.Drawable

/**
 * 影单收藏状态与头图缓存类
 */
object FilmSheetCollectionCache {
    // 使用 LinkedHashMap 缓存影单头图，只保留最近的8条
    private val filmSheetHeadImages = object : LinkedHashMap<String, Pair<Drawable, Drawable>>() {
        // The map keeps insertion order, so the ninth insert drops the earliest inserted code, not
        // the least recently read one; caching an existing code again does not move it.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Pair<Drawable, Drawable>>?): Boolean {
            return size > 8  // 只保留8条最近的数据
        }
    }

    // 记录已收藏的影单code
    private val collectedAlbumCodes = LinkedHashSet<String>()

    /**
     * 设置影单收藏状态
     * @param code 影单code
     * @param collected true:收藏 false:取消收藏
     */
    fun setAlbumCollected(code: String?, collected: Boolean) {
        if (code == null) {
            return
        }
        // The collected set has no size limit, so a code stays until it is set as not collected.
        if (collected) {
            collectedAlbumCodes.add(code)
        } else {
            collectedAlbumCodes.remove(code)
        }
    }

    /**
     * 判断影单是否已收藏
     * @param albumListCode 影单code
     * @return true:已收藏 false:未收藏
     */
    fun isAlbumCollected(albumListCode: String): Boolean {
        return collectedAlbumCodes.contains(albumListCode)
    }

    fun getFilmSheetHeadImages(code: String?): Pair<Drawable, Drawable>? {
        if (code == null) {
            return null
        }
        return filmSheetHeadImages[code]
    }

    fun cacheFilmSheetHeadImages(albumListCode: String, headImage: Pair<Drawable, Drawable>?) {
        // A null pair leaves any earlier images for the code in place.
        if (headImage != null) {
            filmSheetHeadImages[albumListCode] = headImage
        }
    }
}
