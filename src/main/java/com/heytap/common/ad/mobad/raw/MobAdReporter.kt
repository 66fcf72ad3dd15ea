/*
 * Each report builds a new PlayEventStat, puts string values under fixed keys and sends it at
 * once. The three reports share no state, and every value, including numbers and booleans, is
 * stored as a string.
 */
package com.heytap.common.ad.mobad.raw

import com.heytap.yoli.component.stat.PlayEventStat
import kotlin.jvm.JvmStatic

/**
 * 联盟广告上报
 */
object MobAdReporter {
    private const val KEY_AD_ROOT_WIDTH = "mob_ad_r_w" // 根布局宽度
    private const val KEY_AD_CONTAINER_WIDTH = "mob_ad_c_w" // 外部容器宽度
    private const val KEY_IS_EQUALS = "mob_ad_c_r_w" // 根 容器 是否一致
    private const val KEY_GET_TOKEN_ERROR = "mob_ad_token_error"
    private const val KEY_GET_TOKEN_SPEND_TIME = "mob_ad_token_time"
    @JvmStatic
    fun reportMobAdWidthInfo(containerWidth: Int, rootWidth: Int) {
        val map = PlayEventStat().apply {
            put(KEY_AD_CONTAINER_WIDTH, containerWidth.toString())
            put(KEY_AD_ROOT_WIDTH, rootWidth.toString())
            // The flag is "true" only for an exact match, for example container 1080 and root
            // 1080, while 1080 against 1076 gives "false".
            put(KEY_IS_EQUALS, (rootWidth == containerWidth).toString())
        }
        map.sendReport()
    }

    /** token获取失败原因 */
    @JvmStatic
    fun reportGetTokenError(reason: String) {
        val map = PlayEventStat().apply {
            put(KEY_GET_TOKEN_ERROR, reason)
        }
        map.sendReport()
    }

    /** token获取耗时 */
    @JvmStatic
    fun reportMobAdTookTime(duration: Long) {
        val map = PlayEventStat().apply {
            // The duration goes in as its decimal text unchanged, with no rounding or unit
            // conversion.
            put(KEY_GET_TOKEN_SPEND_TIME, duration.toString())
        }
        map.sendReport()
    }

}
