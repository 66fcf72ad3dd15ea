/*
 * Reads a multi-player config group and pushes the parsed limits and pre-play switches into the
 * MultiPlayerConfig it was built with. parseConfig runs at construction and again on every data
 * load, refresh and default-value callback. Each run overwrites all five fields, with the
 * constants below passed as defaults. The per-type instance counts are capped at the overall
 * maximum before they go to updateConfig.
 */
package app.player.config

import logging.AppLog
import config.MultiPlayerConfig
import com.heytap.config.GroupConfigManager

class MultiPlayerConfigManager private constructor(
    private val playerConfig: MultiPlayerConfig?
) : GroupConfigManager() {

    private var maxPlayerInstances: Int = DEFAULT_MAX_PLAYER_INSTANCES
    private var mgInstances: Int = DEFAULT_MG_INSTANCES
    private var tblInstances: Int = DEFAULT_TBL_INSTANCES

    private var immersivePrePlay: Boolean = DEFAULT_IMMERSIVE_PRE_PLAY
    private var channelPrePlay: Boolean = DEFAULT_CHANNEL_PRE_PLAY

    init {
        parseConfig()
    }

    /**
     * With a null playerConfig, nothing is read or pushed and the fields keep their current
     * values.
     */
    private fun parseConfig() {
        if (playerConfig == null) {
            return
        }

        val configJson = getJSONGroupByKey(CONFIG_KEY)
        AppLog.info(GROUP_NAME, "parseConfig config = $configJson")
        // maxPlayerInstances is read first because both caps below compare against it.
        maxPlayerInstances =
            getIntValueByKey(MAX_PLAYER_INSTANCE_KEY, configJson, DEFAULT_MAX_PLAYER_INSTANCES)
        val mgTempInstance =
            getIntValueByKey(MG_PLAYER_INSTANCE_KEY, configJson, DEFAULT_MG_INSTANCES)
        // Example: with max 4, mg 5 becomes mgInstances 4 and logs a warning, while mg 3 stays 3.
        // A value equal to max is kept.
        mgInstances = if (mgTempInstance <= maxPlayerInstances) {
            mgTempInstance
        } else {
            maxPlayerInstances.also {
                AppLog.warn(GROUP_NAME, "parseConfig mgInstance must <= maxPlayerInstances")
            }
        }
        val tblTempInstance =
            getIntValueByKey(TBL_PLAYER_INSTANCE_KEY, configJson, DEFAULT_TBL_INSTANCES)
        // The same cap applies to tbl: with max 2 and tbl 3, tblInstances becomes 2.
        tblInstances = if (tblTempInstance <= maxPlayerInstances) {
            tblTempInstance
        } else {
            maxPlayerInstances.also {
                AppLog.warn(GROUP_NAME, "parseConfig mgInstance must <= maxPlayerInstances")
            }
        }
        immersivePrePlay =
            getBooleanValueByKey(IMMERSIVE_PRE_PLAY_KEY, configJson, DEFAULT_IMMERSIVE_PRE_PLAY)
        channelPrePlay =
            getBooleanValueByKey(CHANNEL_PRE_PLAY_KEY, configJson, DEFAULT_CHANNEL_PRE_PLAY)
        playerConfig.updateConfig(
            maxPlayerInstances,
            mgInstances,
            tblInstances,
            immersivePrePlay,
            channelPrePlay
        )
    }

    override fun onDataRefresh(modifiedKeys: List<String>?) {
        // The base handling runs first. Then the whole config is parsed again, not only the keys
        // in modifiedKeys.
        super.onDataRefresh(modifiedKeys)
        parseConfig()
    }

    override fun onDataLoad() {
        parseConfig()
    }

    override fun initDefaultValue() {
        parseConfig()
    }


    companion object {
        private const val GROUP_NAME = "MultiPlayerConfigGroup"
        private const val CONFIG_KEY = "MultiPlayerConfig"
        private const val MAX_PLAYER_INSTANCE_KEY = "MaxPlayerInstance"
        private const val MG_PLAYER_INSTANCE_KEY = "mgPlayerInstance"
        private const val TBL_PLAYER_INSTANCE_KEY = "tblPlayerInstance"
        private const val MG_PREFIX = "mg"
        private const val TBL_PREFIX = "tbl"
        private const val IMMERSIVE_PRE_PLAY_KEY = "ImmersiveStylePrePlayEnable"
        private const val CHANNEL_PRE_PLAY_KEY = "ChannelStylePrePlayEnable"

        private const val DEFAULT_MAX_PLAYER_INSTANCES = 6
        private const val DEFAULT_MG_INSTANCES = 3
        private const val DEFAULT_TBL_INSTANCES = 3
        private const val DEFAULT_IMMERSIVE_PRE_PLAY = true
        private const val DEFAULT_CHANNEL_PRE_PLAY = true

        /**
         * The only way to build one from outside; it always passes a non-null config.
         */
        fun create(playerConfig: MultiPlayerConfig): MultiPlayerConfigManager {
            return MultiPlayerConfigManager(playerConfig)
        }
    }
}
