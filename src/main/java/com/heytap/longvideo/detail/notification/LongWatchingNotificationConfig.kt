package com.heytap.longvideo.detail.notification

import com.heytap.config.GroupConfigManager

/**
 * Server settings of the long-video "continue watching" notification, read from one JSON config
 * group as the short-drama settings are: whether the notification is shown, how many times a day
 * at most, and whether the system may clear it.
 */
object LongWatchingNotificationConfig : GroupConfigManager() {

    private const val KEY_GROUP = "longVideoNotification"
    private const val KEY_SHOW_SWITCH = "notificationShowSwitch"
    private const val KEY_SHOW_LIMIT_BY_DAY = "notificationShowLimitByDay"
    private const val KEY_CLEAR_BY_OS = "notificationClearByOS"

    private const val DEFAULT_SHOW_SWITCH = 1
    private const val DEFAULT_SHOW_LIMIT_BY_DAY = 5
    private const val DEFAULT_CLEAR_BY_OS = 1

    private var showSwitch = DEFAULT_SHOW_SWITCH
    private var showLimitByDay = DEFAULT_SHOW_LIMIT_BY_DAY
    private var clearByOs = DEFAULT_CLEAR_BY_OS

    /** Shown only while the switch is 1. */
    @JvmStatic
    fun isNoticeEnabled(): Boolean = showSwitch == DEFAULT_SHOW_SWITCH

    /** Notifications allowed per day; 0 or less turns the notification off. */
    @JvmStatic
    fun getImpressionLimit(): Int = showLimitByDay

    /** True when the system may not clear the notification (notificationClearByOS is 0). */
    @JvmStatic
    fun isClearByOsDisabled(): Boolean = clearByOs == 0

    override fun onDataLoad() {
        parseConfig()
    }

    override fun onDataRefresh(changedKeys: MutableList<String>?) {
        super.onDataRefresh(changedKeys)
        parseConfig()
    }

    private fun parseConfig() {
        val config = getJSONGroupByKey(KEY_GROUP)
        showSwitch = getIntValueByKey(KEY_SHOW_SWITCH, config, DEFAULT_SHOW_SWITCH)
        showLimitByDay = getIntValueByKey(KEY_SHOW_LIMIT_BY_DAY, config, DEFAULT_SHOW_LIMIT_BY_DAY)
        clearByOs = getIntValueByKey(KEY_CLEAR_BY_OS, config, DEFAULT_CLEAR_BY_OS)
    }
}
