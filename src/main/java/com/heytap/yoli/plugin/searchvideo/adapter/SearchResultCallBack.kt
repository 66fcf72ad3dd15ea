/*
 * Declares the click callbacks that search result builders call into; every method has an empty
 * default body, so an implementer overrides only the events it handles. The advert and page
 * position arguments of onLongVideoItemClick default to "-1".
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean

interface SearchResultCallBack {
    fun onLongVideoItemClick(
        longVideoInfo: LongVideoBean,
        position: Int,
        sourceId: String?,
        isAdvert: Boolean = false,
        advertPage: String? = "-1",
        advertPagePosition: String? = "-1",
        sectionPagePosition: String? = "-1"
    ) {

    }
    fun onShortTitleClick() {

    }

    fun onClick(baseInfo: UnifiedVideoArticleEntity?, position: Int) {

    }

    fun onShortVideoItemClick(feedVideoInfo: DrareVanContentEntity, position: Int) {
    }

    fun onMoreLongVideoClick() {

    }
}
