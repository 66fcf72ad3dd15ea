/*
 * Holds the daily limit and push priority for pop-up dialogs, read from the
 * PopwindowDisplaySettings group on load and on refresh. Parsed values are taken without any range
 * check. The getters fall back to the defaults while a field is still null.
 */
package com.heytap.config.business

import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

object DialogDisplayConfigManager : GroupConfigManager() {
    private const val LOG_TAG = "DialogConfigDisplayManager"
    private const val POPWINDOW_SETTINGS_KEY = "PopwindowDisplaySettings"
    private const val DAILY_DISPLAY_LIMIT_KEY = "daily_display_limit"
    private const val PUSH_PRIORITY_KEY = "push_priority"
    private const val DEFAULT_DAILY_DISPLAY_LIMIT = 3
    private const val DEFAULT_PUSH_PRIORITY = 1
    private var dailyDisplayLimit: Int? = null
    private var pushPriority: Int? = null

    override fun initDefaultValue() {
        dailyDisplayLimit = DEFAULT_DAILY_DISPLAY_LIMIT
        pushPriority = DEFAULT_PUSH_PRIORITY
    }

    override fun onDataLoad() {
        parseDialogConfig(getJSONGroupByKey(POPWINDOW_SETTINGS_KEY))
    }

    override fun onDataRefresh(keys: MutableList<String>?) {
        parseDialogConfig(getJSONGroupByKey(POPWINDOW_SETTINGS_KEY))
    }

    /**
     * A missing group leaves both fields unchanged rather than resetting them to defaults.
     */
    private fun parseDialogConfig(dialogConfig: JsonObject?) {
        dialogConfig?.let {
            dailyDisplayLimit =
                getIntValueByKey(DAILY_DISPLAY_LIMIT_KEY, dialogConfig, DEFAULT_DAILY_DISPLAY_LIMIT)
            pushPriority =
                getIntValueByKey(PUSH_PRIORITY_KEY, dialogConfig, DEFAULT_PUSH_PRIORITY)
            YoliLog.info(LOG_TAG, "parseConfig dailyDisplayLimit=$dailyDisplayLimit")
        }
    }

    /**
     * The default of 3 applies when neither initDefaultValue nor a parse has set the field.
     */
    fun getDailyDisplayLimit(): Int {
        val limit = dailyDisplayLimit ?: DEFAULT_DAILY_DISPLAY_LIMIT
        if (BuildFlags.isDebug) {
            YoliLog.debug(LOG_TAG, "get dailyDisplayLimit: %s", limit)
        }
        return limit
    }

    /**
     * Only a priority of exactly 1 counts as enabled; 0 and 2 both give false.
     */
    fun isPushPriorityEnabled(): Boolean {
        val priority = pushPriority ?: DEFAULT_PUSH_PRIORITY
        return priority == 1
    }

}
