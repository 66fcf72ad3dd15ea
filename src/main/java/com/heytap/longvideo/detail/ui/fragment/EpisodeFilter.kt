/*
 * Decides which episode items count for exposure tracking in an AbsExposedAdapter.
 */
package com.heytap.longvideo.detail.ui.fragment

import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

/**
 * 过滤器
 */
class EpisodeFilter : AbsExposedAdapter.ExposureFilter<EpisodeBean.EpisodesBean> {
    override fun predicate(item: AbsExposedAdapter.ExposureItem<EpisodeBean.EpisodesBean>): Boolean {
        // An item passes only if its featureType is neither 1 nor 2 and it is not ad data. Any one
        // of these three fails the check.
        return item.item.featureType != 1
                && item.item.featureType != 2
                && item.item.isAdDataType().not()
    }
}
