/*
 * Exposure report record wrapping a rank word or an ad mix item, whose ad location is set to a
 * fixed rank-word tag on construction.
 */
package com.heytap.yoli.plugin.searchvideo.bean

import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.video.pb.pojo.ad.ItemBean
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankWord

/**
 * 上报数据封装类
 */
class RankWordExposure
(val rankWord: RankWord? = null, val adMixItem: ItemBean? = null): YoliAdStatInfo() {

    private val TAG_LOCATION = "RANK_WORD"

    init {
        adLocation = TAG_LOCATION
    }
}
