/*
 * Keeps feed items in memory by category, along with the selected category and a per-category
 * has-more flag. Categories named in resetCategories keep their lists in an ordered map with no
 * size limit. Any other category name gets its list in an LRU cache that holds at most three
 * lists. getFeeds returns the stored list itself, so appendFeeds grows it in place.
 */
package com.heytap.yoli.tellaTo.utils

import android.util.LruCache
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToCategoryEntity

object FeedCategoryCache {
    private const val ALL_CATEGORY = "ALL"
    private const val MAX_CACHE_SIZE = 3

    private val feedCache = LruCache<String, MutableList<DrareVanContentEntity>>(MAX_CACHE_SIZE)
    private val feedsByCategory = linkedMapOf<String, MutableList<DrareVanContentEntity>>()
    private val hasMoreByCategory = linkedMapOf<String, Boolean>()
    private var currentCategory: String = ALL_CATEGORY

    @JvmStatic
    fun resetCategories(categoryList: List<UnifiedTellaToCategoryEntity>) {
        feedCache.evictAll()
        feedCache.resize(MAX_CACHE_SIZE)
        feedsByCategory.clear()
        hasMoreByCategory.clear()
        categoryList.forEach { feedsByCategory[it.category.oppoCategory] = mutableListOf() }
        currentCategory = if (categoryList.isEmpty()) ALL_CATEGORY else categoryList.first().category.oppoCategory
    }

    @JvmStatic
    fun appendFeeds(categoryName: String, list: List<DrareVanContentEntity>) {
        val feedList = getFeeds(categoryName)
        feedList.addAll(list)
        // Known categories already hold this list in the map. An unknown category's list is put,
        // or put again, in the LRU cache, which keeps a freshly made list and refreshes its
        // recency.
        if (feedsByCategory.containsKey(categoryName).not()) {
            feedCache.put(categoryName, feedList)
        }
    }

    @JvmStatic
    fun getFeeds(categoryName: String): MutableList<DrareVanContentEntity> {
        // An unknown category that is not cached gets a new empty list here that is not stored, so
        // adding to it directly is lost.
        return feedsByCategory[categoryName] ?: feedCache[categoryName] ?: mutableListOf()
    }

    fun getCurrentCategory(): String {
        return currentCategory
    }

    fun setCurrentCategory(category: String) {
        currentCategory = category
    }

    fun hasMoreInCategory(categoryName: String): Boolean {
        // A category with no recorded flag counts as having more.
        return hasMoreByCategory[categoryName] ?: true
    }

    fun setHasMoreInCategory(categoryName: String, hasMore: Boolean) {
        hasMoreByCategory[categoryName] = hasMore
    }

}
