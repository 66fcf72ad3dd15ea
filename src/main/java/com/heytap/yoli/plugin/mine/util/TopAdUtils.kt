/*
 * Tracks daily state for the mine tab's top ad in SpManager preferences. Each day is keyed by the
 * current date formatted as an eight-digit yyyyMMdd string. updateTopAdConfig stores the day's
 * date and maximum and resets the show counter on the first call of a day. updateTopAdShowTimes
 * then increments that counter only while today's config exists. needShowTips returns true only on
 * its first call each day, because that call records the date.
 */
package com.heytap.yoli.plugin.mine.util

import app.log4.YoliLog
import app.pref.PrefsHelper
import com.heytap.yoli.component.sp.SpManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TopAdUtils {

    /**
     * 之前展示过的广告信息，今天是否有效
     */
    private fun hasTodayConfig(): Boolean {
        // The day is taken from the device's default time zone, so a new day starts at local
        // midnight.
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val dateStr = SpManager.getString("mine_tab", "top_ad_config_date", null)
        val todayDateStr = sdf.format(Date())
        try {
            // A null value means no config date was ever stored.
            if (null != dateStr && todayDateStr == dateStr) {
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 今天展示过顶部广告提示非wifi网络
     */
    private fun hasTodayShowTips(): Boolean {
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val dateStr = SpManager.getString("mine_tab", "top_ad_network_tip_date", null)
        val todayDateStr = sdf.format(Date())
        try {
            if (null != dateStr && todayDateStr == dateStr) {
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 根据最大展示次数maxShowTimes和已展示次数showTimes判断
     * 是否还可展示
     */
    fun hasShowTimes(maxShowTimes: Int): Boolean {
        YoliLog.info("MineFragment", "topad maxShowTimes: $maxShowTimes")
        // A zero or negative maximum means the ad can never show, and the stored count is not
        // read.
        if (maxShowTimes > 0) {
            val showTimes: Int = PrefsHelper.getTopAdConfigShowTimes()
            YoliLog.info("MineFragment", "topad showTimes: $showTimes")
            return showTimes < maxShowTimes
        }
        return false
    }

    fun needShowTips(): Boolean {
        if (hasTodayShowTips()) {
            return false
        }
        //上次没有展示过，或者上次展示的日期不是今天
        //认为今天没有展示过，更新日期
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // Storing today's date here is what makes every later call on the same day return false.
        SpManager.putString("mine_tab", "top_ad_network_tip_date", sdf.format(Date()))
        return true
    }

    /**
     * 更新当日使用的顶部卡片配置
     */
    fun updateTopAdConfig(maxShowTimes: Int) {
        //上次没有展示过，或者上次展示过的配置不是今天
        //认为今天没有展示过，更新日期,并更新最大次数及重置展示次数
        if (!hasTodayConfig()) {
            // Runs only on the first call of a new day; later calls that day ignore a different
            // maxShowTimes.
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            SpManager.putString("mine_tab", "top_ad_config_date", sdf.format(Date()))
            SpManager.putInt(
                "setting_config",
                "top_ad_config_max_show_times",
                maxShowTimes
            )
            SpManager.putInt(
                "setting_config",
                "top_ad_config_show_times",
                0
            )
        }
    }

    /**
     * 更新顶部卡片展示次数
     */
    fun updateTopAdShowTimes(): Boolean {
        // The count rises only after updateTopAdConfig has stored today's date, and the return
        // value tells whether it did.
        if (hasTodayConfig()) {
            val showTimes = SpManager.getInt(
                "setting_config",
                "top_ad_config_show_times", 0
            )
            SpManager.putInt(
                "setting_config",
                "top_ad_config_show_times",
                showTimes + 1
            )
            return true
        }
        return false
    }
}
