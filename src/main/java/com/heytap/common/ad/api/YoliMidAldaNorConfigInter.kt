package com.heytap.common.ad.api

/**
 * 中加贴片广告配置
 */
interface YoliMidAldaNorConfigInter {

    /**
     * 中插间隔时间
     */
    fun getGapTimeOfBraviVio(): Long

    /**
     * 中插要求的视频时长
     */
    fun getVideoTimeOfBraviVio(): Long

    /**
     * 是否可跳过
     */
    fun canSkip(): Boolean

    /**
     * 跳过时间
     */
    fun getSkipTime(): Long

    /**
     * 总的展示时间
     */
    fun getDisplayTime(): Int
}
