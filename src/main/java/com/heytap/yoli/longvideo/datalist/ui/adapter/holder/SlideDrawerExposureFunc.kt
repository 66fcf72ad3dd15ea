package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedSlideDrawerEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter

/**
 * Exposure filter of the slide-drawer strip: only slide-drawer items are reported.
 */
class SlideDrawerExposureFunc : AbsExposedAdapter.ExposureFilter<DrareVanContentEntity> {
    override fun predicate(exposureItem: AbsExposedAdapter.ExposureItem<DrareVanContentEntity>): Boolean {
        return exposureItem.item is UnifiedSlideDrawerEntity
    }
}
