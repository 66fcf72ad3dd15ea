/*
 * Configuration contract for pre-roll patch ads: a first-use ad-free period, whether to request at
 * all, skip rules, and total display time.
 */
package com.heytap.common.ad.api

/**
 * 前插贴片广告配置
 */
interface YoliPreAldaNorConfigInter {

    /**
     * 首次免多长时间广告
     */
    fun getFreeTime(): Int

    /**
     * 是否可以请求前贴广告
     */
    fun canRequestPreAldaNor(): Boolean

    /**
     * 是否可跳过
     */
    fun canSkip(): Boolean

    /**
     * 跳过时间
     */
    fun getSkipTime(): Long

    /**
     * Skip time read alongside getSkipTime, kept separate for the VIP case.
     */
    fun getSkipTimeVip(): Long

    /**
     * 总的展示时间
     */
    fun getDisplayTime(): Int
}
