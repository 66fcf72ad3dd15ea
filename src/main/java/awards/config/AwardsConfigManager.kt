/*
 * Holds coin-center settings read from the grouped remote config: the countdown floater switch and
 * times, a per-device switch for the red-pocket dialog, and a webview preload flag. parseConfig
 * fills these fields on first access, on data load and on refresh. setCountdownConfig can pin the
 * countdown values so that later parses leave them alone, until it is called again with null.
 * Calling either setter marks isLoaded.
 */
package awards.config

import com.heytap.browser.tools.util.DeviceUtil
import com.heytap.config.GroupConfigManager
import logging.AppLog

/**
 * @Desc configs for coins center
 *
 */
object AwardsConfigManager : GroupConfigManager() {

    private const val awardsTag = "AwardsConfigManager"

    /**
     * Lets Java callers reach the object as a static field instead of through INSTANCE.
     */
    @JvmField
    val instance: AwardsConfigManager = this

    private const val countdownSwitchKey: String = "countdownSwitch"
    private const val countdownFloaterConfigKey: String = "countdownFloaterConfig"

    private const val newTaskCenterConfigKey = "newTaskCenterConfig"
    private const val deviceWhitelistKey = "redpocketDialogDeviceWhitelist"

    private const val coinPageWebviewPreloadConfigKey = "coinPageWebviewPreloadConfig"
    private const val coinPageWebviewPreloadDisableKey = "coinPageWebviewPreloadDisable"

    private const val defaultTimes: Int = 20
    private var countdownSwitch: Int = 1
    private var countdownTimes: Int = defaultTimes
    /**
     * While this is true, parseConfig skips the countdown group, so values set by
     * setCountdownConfig survive refreshes.
     */
    private var fromCountdownOverride: Boolean = false

    /**
     * Starts at the time the object is initialized and is only replaced by setUserLoginInfo.
     */
    private var lastLaunchAppTime: Long = System.currentTimeMillis()
    private var isFirstLogin: Boolean = false


    var isRedpocketDialogEnabled = true
        private set

    val isCountdownEnabled: Boolean
        get() = countdownSwitch == 1

    var isLoaded = false
        private set

    private var coinPageWebviewPreloadDisable = 1

    /**
     * Runs once, on first access to the object, after the superclass constructor.
     */
    init {
        parseConfig()
    }

    fun setCountdownConfig(config: CountdownFloaterConfig?) {
        if (config != null) {
            fromCountdownOverride = true
            // Null fields fall back to defaults, so CountdownFloaterConfig(countdownSwitch = null,
            // times = null) yields switch 1 and 20 times.
            countdownSwitch = config.countdownSwitch ?: 1
            countdownTimes = config.times ?: defaultTimes
        } else {
            fromCountdownOverride = false
            parseConfig()
        }
        isLoaded = true
    }

    /**
     * A null info leaves the last values in place but still marks the manager loaded.
     */
    fun setUserLoginInfo(info: UserLoginInfoConfig?) {
        if(info != null) {
            isFirstLogin = info.isFirstLogin
            lastLaunchAppTime = info.lastLaunchAppTime
        }
        isLoaded = true
    }

    private fun parseConfig() {
        if (!fromCountdownOverride) {
            val configs = getJSONGroupByKey(countdownFloaterConfigKey)
            AppLog.info(awardsTag, "Parse configs=${configs}")
            if (configs != null) {
                countdownSwitch = getIntValueByKey(countdownSwitchKey, configs, 1)
                countdownTimes = getIntValueByKey("times", configs, defaultTimes)
            } else {
                // Only the switch is reset here, and countdownTimes keeps its last value.
                countdownSwitch = 1
            }
        }

        var newTaskCenterConfig = getJSONGroupByKey(newTaskCenterConfigKey)
        AppLog.info(awardsTag, "Parse newTaskCenterConfig = ${newTaskCenterConfig}")
        newTaskCenterConfig?.let {
            val deviceSet = getStrValueByKey(deviceWhitelistKey, newTaskCenterConfig, "")
            // an empty whitelist leaves the dialog enabled on every device
            if (deviceSet.isNullOrEmpty()) {
                isRedpocketDialogEnabled = true
            } else {
                // The match is exact on comma-separated entries with no trimming, so the list "A,
                // B" does not enable a device named "B".
                isRedpocketDialogEnabled = deviceSet.split(",").contains(DeviceUtil.getPhoneName())
            }
        }

        var coinPageWebviewPreloadConfig = getJSONGroupByKey(coinPageWebviewPreloadConfigKey)
        AppLog.info(awardsTag, "Parse coinPageWebviewPreloadConfig = ${coinPageWebviewPreloadConfig}")
        coinPageWebviewPreloadConfig?.let {
            coinPageWebviewPreloadDisable = getIntValueByKey(coinPageWebviewPreloadDisableKey, coinPageWebviewPreloadConfig, 1)
        }

    }

    override fun initDefaultValue() {}

    override fun onDataLoad() {
        parseConfig()
    }

    /**
     * Null keys skip parsing, while any non-null list, even an empty one, reparses every group.
     */
    override fun onDataRefresh(keys: List<String>?) {
        if (keys != null) {
            parseConfig()
        }
    }

    /**
     * The fields are nullable so that a partial config can be passed, and setCountdownConfig
     * replaces nulls with 1 and defaultTimes.
     */
    data class CountdownFloaterConfig(
        val countdownSwitch: Int? = 1,
        val type: Int? = -1,
        val jumpLink: String? = null,
        val times: Int? = defaultTimes,
    )

    data class UserLoginInfoConfig(
        val isFirstLogin: Boolean,
        val lastLaunchAppTime: Long
    )
}
