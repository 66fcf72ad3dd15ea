/*
 * Exposure filter for the search result adapter that returns true for every item, so it never
 * excludes one.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter

class SearchResultItemPredicate : AbsExposedAdapter.ExposureFilter<DrareVanContentEntity> {
    override fun predicate(item: AbsExposedAdapter.ExposureItem<DrareVanContentEntity>): Boolean {
        return true
    }
}
