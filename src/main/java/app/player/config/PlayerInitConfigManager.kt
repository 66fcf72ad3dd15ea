/*
 * Holds player start-up switches and a pre-play delay read from one config group. As a singleton,
 * it re-reads the whole group on load and refresh. Switches are stored as ints and exposed as
 * booleans, with the constants here passed as defaults for each key.
 */
package app.player.config

import logging.AppLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

object PlayerInitConfigManager : GroupConfigManager() {
    private const val GROUP_NAME = "PlayerInitConfigGroup"
    private const val GROUP_TAG = "PlayerInitConfigGroup"
    private const val SWITCH_ON = 1
    private const val SWITCH_OFF = 0
    private const val PREFER_REDIRECT_KEY = "tbl_player_prefer_redirect_address_open"
    private const val DEFAULT_PREFER_REDIRECT_OPEN = 1

    private const val ACTIVE_REPORT_MODE_KEY = "tbl_active_report_mode"
    private const val DEFAULT_ACTIVE_REPORT_MODE = 1

    private const val LOG_DEBUG_KEY = "tbl_player_log_debug_open"
    private const val DEFAULT_LOG_DEBUG = 0

    private const val BACK_URL_OPTIMIZE_KEY = "tbl_player_back_url_optimize_open"
    private const val DEFAULT_BACK_URL_OPTIMIZE = 1

    private const val PRE_PLAY_DELAY_KEY = "pre_play_delay"
    private const val DEFAULT_PRE_PLAY_DELAY = 100

    private var preferRedirectOpen: Int = DEFAULT_PREFER_REDIRECT_OPEN
    private var logDebugOpen: Int = DEFAULT_LOG_DEBUG
    private var backUrlOptimizeOpen: Int = DEFAULT_BACK_URL_OPTIMIZE
    var prePlayDelay: Long = DEFAULT_PRE_PLAY_DELAY.toLong()
        private set
    private var activeReportMode = DEFAULT_ACTIVE_REPORT_MODE

    /**
     * Left empty: the defaults come from the property initializers, and the init block then
     * overwrites them from the group.
     */
    override fun initDefaultValue() {

    }


    /**
     * Initializers run in text order, and this block sits after the property declarations, so the
     * values read here are not reset to defaults afterwards.
     */
    init {
        applyConfig(getJSONGroupByKey(GROUP_NAME))
    }

    private fun applyConfig(newConfig: JsonObject) {
        preferRedirectOpen =
            getIntValueByKey(PREFER_REDIRECT_KEY, newConfig, DEFAULT_PREFER_REDIRECT_OPEN)
        logDebugOpen = getIntValueByKey(LOG_DEBUG_KEY, newConfig, DEFAULT_LOG_DEBUG)
        backUrlOptimizeOpen =
            getIntValueByKey(BACK_URL_OPTIMIZE_KEY, newConfig, DEFAULT_BACK_URL_OPTIMIZE)
        // Read as an Int and widened to Long, so the default 100 becomes 100L.
        prePlayDelay = getIntValueByKey(PRE_PLAY_DELAY_KEY, newConfig, DEFAULT_PRE_PLAY_DELAY).toLong()
        activeReportMode = getIntValueByKey(ACTIVE_REPORT_MODE_KEY, newConfig, DEFAULT_ACTIVE_REPORT_MODE)
        AppLog.info(
            GROUP_TAG,
            "parseConfig: valuePreferRedirectAddress:$preferRedirectOpen, valueTBLOpenLogDebug = $logDebugOpen" +
                    ", valueTBLOpenBackUrlOptimize = $backUrlOptimizeOpen，valuePrePlayDelay=$prePlayDelay, valueTblActiveReportMode=$activeReportMode"
        )
    }

    /**
     * Every key is re-read, whichever keys changed.
     */
    override fun onDataRefresh(modifiedKeys: List<String>?) {
        super.onDataRefresh(modifiedKeys)
        AppLog.debug(GROUP_TAG, "onDataRefresh.")
        applyConfig(getJSONGroupByKey(GROUP_NAME))
    }

    override fun onDataLoad() {
        AppLog.debug(GROUP_TAG, "onDataLoad.")
        applyConfig(getJSONGroupByKey(GROUP_NAME))
    }

    /**
     * Only exactly 1 turns a switch on; 0, 2 or -1 all read as false.
     */
    val isPreferRedirectOpen: Boolean get() = preferRedirectOpen == 1

    val isBackUrlOptimizeOpen: Boolean get() = backUrlOptimizeOpen == 1

    val isLogDebugOpen: Boolean get() = logDebugOpen == 1

    val isActiveReportMode: Boolean get() = activeReportMode == 1

}
