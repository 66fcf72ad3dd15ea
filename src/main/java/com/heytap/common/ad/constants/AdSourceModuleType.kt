package com.heytap.common.ad.constants

/**
 * 广告请求key
 */
object AdSourceModuleType {
    /**
     * Values run 0 to 7, with -1 kept for an unknown module.
     */
    const val SHORT_VIDEO = 0//短视频
    const val LONG_VIDEO = 1//超长
    const val GAME = 2//游戏
    const val LONG_MID_VIDEO = 3//超中贴
    const val LONG_BUOY_VIDEO = 4//超内贴
    const val SEARCH_HOME_INSERT_INFO = 5//搜索最外层内贴广告
    const val SEARCH_HOME_RANK = 6//搜索排行榜广告
    const val LONG_VIDEO_PATCH_BACK = 7//超长后贴
    const val UNKNOWN = -1
}
