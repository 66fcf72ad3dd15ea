/*
 * Splash ad configuration: which sources to request, backup choice, hot and cold cooldowns,
 * timeouts, a show-count cap, and icon-launch gating.
 */
package com.heytap.common.ad.api

interface YoliSplashAdConfigInter {
    fun requestSplashAd(): Boolean

    fun requestMobSplashAd(): Boolean

    fun requestCaSplashAd(): Boolean

    /**
     * Whether the Ca source serves as a backup when the Mob source is used.
     */
    fun useCaBackupForMob(): Boolean

    /**
     * 热启冷却时间
     */
    val hotIntervalTime: Int

    /**
     * 冷启冷却时间
     */
    val coldIntervalTime: Int

    /**
     * 启动页广告展示超时时间
     */
    val splashAdTimeout: Int

    /**
     * 等待ACS返回时间
     */
    val waitAcsTimeout: Int

    /**
     * 启动页广告展示最大次数
     */
    fun getMaxShowTimes(): Int

    /**
     * 通过icon启动时是否请求启动页广告
     */
    fun isIconLaunchRequestSplashAd(bFromBo: Boolean): Boolean
}
