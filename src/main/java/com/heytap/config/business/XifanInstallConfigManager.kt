/*
 * Holds install-guide switches and limits from the xifanInstallControl group as integers for
 * callers to read. initDefaultValue seeds the fields with a total limit of 2 and daily limits of 1
 * and 2. Each parse uses a field's current value as its fallback, so a key missing from the group
 * keeps the earlier value instead of reverting. Parsing runs on load and on refreshes whose change
 * list is null, empty or names this group.
 */
package com.heytap.config.business

import com.heytap.config.GroupConfigManager
import com.heytap.config.utils.TellaToLogger

object XifanInstallConfigManager: GroupConfigManager() {
    private const val TAG = "XifanInstallConfigManager"
    private const val GROUP_KEY = "xifanInstallControl"
    private const val KEY_AUTO_INSTALL_GUID_SWITCH = "autoInstallGuidSwitch"
    private const val KEY_AUTO_INSTALL_GUID_TOTAL_LIMIT = "autoInstallGuidTotalLimit"
    private const val KEY_AUTO_INSTALL_GUID_DAILY_LIMIT = "autoInstallGuidDailyLimit"
    private const val KEY_PROMOTION_DETAIL_SWITCH = "promotionInstallGuidInDetailSwitch"
    private const val KEY_PROMOTION_UNLOCK_SWITCH = "promotionInstallGuidInUnlockSwitch"
    private const val KEY_PROMOTION_EPISODE_SWITCH = "promotionInstallGuidInEpisodeSwitch"
    private const val KEY_PROMOTION_DAILY_LIMIT = "promotionInstallGuidDailyLimit"
    private const val KEY_UPDATE_LIMIT_TIME = "updateLimitTime"
    /**
     * Public zero that is the initial value of all eight fields and the default for the switches.
     */
    const val DEFAULT_ZERO = 0

    private var autoInstallGuidSwitch: Int = DEFAULT_ZERO
    private var autoInstallGuidTotalLimit: Int = DEFAULT_ZERO
    private var autoInstallGuidDailyLimit: Int = DEFAULT_ZERO
    private var promotionDetailSwitch: Int = DEFAULT_ZERO
    private var promotionUnlockSwitch: Int = DEFAULT_ZERO
    private var promotionEpisodeSwitch: Int = DEFAULT_ZERO
    private var promotionDailyLimit: Int = DEFAULT_ZERO
    private var updateLimitTime: Int = DEFAULT_ZERO

    override fun onDataLoad() {
        parseConfig()
    }

    override fun onDataRefresh(changedConfigs: List<String>?) {
        TellaToLogger.e(TAG) { "onDataRefresh changedConfigs = $changedConfigs" }
        // A null or empty list is treated as a change to everything, while a list that names only
        // other groups skips the parse. For example, ["xifanInstallControl"] reparses and
        // ["other"] does not.
        if (changedConfigs.isNullOrEmpty() || changedConfigs.contains(GROUP_KEY)) {
            onDataLoad()
        }
    }

    private fun parseConfig() {
        val config = getJSONGroupByKey(GROUP_KEY)
        TellaToLogger.i(TAG,"parseConfig config = $config")
        // The fallback is the field's own value. If initDefaultValue set the total limit to 2 and
        // the key is missing, it stays 2. If the config gives 5, it becomes 5 and stays 5 through
        // later parses that lack the key.
        autoInstallGuidSwitch = getIntValueByKey(KEY_AUTO_INSTALL_GUID_SWITCH, config, autoInstallGuidSwitch)
        autoInstallGuidTotalLimit = getIntValueByKey(KEY_AUTO_INSTALL_GUID_TOTAL_LIMIT, config, autoInstallGuidTotalLimit)
        autoInstallGuidDailyLimit = getIntValueByKey(KEY_AUTO_INSTALL_GUID_DAILY_LIMIT, config, autoInstallGuidDailyLimit)
        promotionDetailSwitch = getIntValueByKey(KEY_PROMOTION_DETAIL_SWITCH, config, promotionDetailSwitch)
        promotionUnlockSwitch = getIntValueByKey(KEY_PROMOTION_UNLOCK_SWITCH, config, promotionUnlockSwitch)
        promotionEpisodeSwitch = getIntValueByKey(KEY_PROMOTION_EPISODE_SWITCH, config, promotionEpisodeSwitch)
        promotionDailyLimit = getIntValueByKey(KEY_PROMOTION_DAILY_LIMIT, config, promotionDailyLimit)
        // Only this field falls back to 0 instead of its current value, so a missing key resets an
        // earlier update limit time to 0.
        updateLimitTime = getIntValueByKey(KEY_UPDATE_LIMIT_TIME, config, DEFAULT_ZERO)
    }

    /**
     * Sets the three limits to non-zero values (total 2, auto daily 1, promotion daily 2) and the
     * switches and update time to zero, then logs the result through toString.
     */
    override fun initDefaultValue() {
        autoInstallGuidSwitch = DEFAULT_ZERO
        autoInstallGuidTotalLimit = 2
        autoInstallGuidDailyLimit = 1
        promotionDetailSwitch = DEFAULT_ZERO
        promotionUnlockSwitch = DEFAULT_ZERO
        promotionEpisodeSwitch = DEFAULT_ZERO
        promotionDailyLimit = 2
        updateLimitTime = DEFAULT_ZERO
        TellaToLogger.e(TAG) {"initDefaultValue default value = $this"}
    }

    fun getAutoInstallGuidDailyLimit(): Int {
        return autoInstallGuidDailyLimit
    }

    fun getAutoInstallGuidSwitch(): Int {
        return autoInstallGuidSwitch
    }

    fun getAutoInstallGuidTotalLimit(): Int {
        return autoInstallGuidTotalLimit
    }

    fun getPromotionDailyLimit(): Int {
        return promotionDailyLimit
    }

    fun getPromotionDetailSwitch(): Int {
        return promotionDetailSwitch
    }

    fun getPromotionEpisodeSwitch(): Int {
        return promotionEpisodeSwitch
    }

    fun getPromotionUnlockSwitch(): Int {
        return promotionUnlockSwitch
    }

    fun getUpdateLimitTime(): Int {
        return updateLimitTime
    }

    /**
     * Formats the fields under their config key names for the log line in initDefaultValue.
     */
    override fun toString(): String {
        return "XifanInstallConfigManager(" +
                "autoInstallGuidSwitch=$autoInstallGuidSwitch, " +
                "autoInstallGuidTotalLimit=$autoInstallGuidTotalLimit, " +
                "autoInstallGuidDailyLimit=$autoInstallGuidDailyLimit, " +
                "promotionInstallGuidInDetailSwitch=$promotionDetailSwitch, " +
                "promotionInstallGuidInUnlockSwitch=$promotionUnlockSwitch, " +
                "promotionInstallGuidInEpisodeSwitch=$promotionEpisodeSwitch, " +
                "promotionInstallGuidDailyLimit=$promotionDailyLimit)"
    }


}
