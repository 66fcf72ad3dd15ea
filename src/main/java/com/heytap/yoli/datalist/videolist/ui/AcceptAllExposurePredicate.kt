/*
 * Exposure filter that lets every exposed item through, so the adapter reports each one without
 * any condition on the item.
 */
package com.heytap.yoli.datalist.videolist.ui

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter

class AcceptAllExposurePredicate : AbsExposedAdapter.ExposureFilter<DrareVanContentEntity> {
    
    override fun predicate(exposureItem: AbsExposedAdapter.ExposureItem<DrareVanContentEntity>): Boolean {
        return true
    }
    
}
