package com.heytap.yoli.plugin.searchvideo.constant

/**
 * Description: 热榜动画标签常量
 *
 */
object HotRankTagConstants {
    /** 爆 */
    const val TAG_EXPLOSIVE = "explosive"

    /** 推 */
    const val TAG_RECOMMENDED = "recommended"

    /** 热 */
    const val TAG_HOT = "hot"

    /** 燃 */
    const val TAG_FIRE = "fire"

    /** 不显示角标 */
    const val TAG_NO_DISPLAY = "noDisplay"
}
