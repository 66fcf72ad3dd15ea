package com.heytap.yoli.longvideo.datalist.utils

import operation.VideoSourceType

/**
 * 长片支持分流，源站过滤 过滤掉youkumobile
 */
object SourceFilter {

    @JvmStatic
    fun isAllowedSource(type: Int, source: String?): Boolean {
        // Both conditions must hold: a long video type and a source other than "youkumobile"; a null
        // source passes.
        return VideoSourceType.isLongVideoType(type) && isNotYoukuMobile(source)
    }

    @JvmStatic
    fun isNotYoukuMobile(source: String?): Boolean {
        return "youkumobile" != source
    }

    /** The source check alone, for callers that have no content type. */
    @JvmStatic
    fun isSupportedSource(source: String?): Boolean = isNotYoukuMobile(source)
}
