/*
 * Holds three game card policy values parsed from the game_card_policy group on data load. When
 * the group is absent, each falls back to a fixed default: policy 0, filter 1, 2000 as show time.
 * Until onDataLoad runs the fields are null, so the show time getter answers 2000 and both flags
 * answer false.
 */
package com.heytap.config.business

import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

object GamecardPolicyConfigManager : GroupConfigManager() {
    private const val gameCardPolicyKey = "game_card_policy"
    private const val showPolicyKey = "show_policy"
    private const val localGamecardFilterKey = "localGamecardFilter"
    private const val gamecardShowTimeKey = "gamecardShowTime"

    private const val showPolicyDefault = 0
    private const val localFilterDefault = 1
    private const val showTimeDefault = 2000L

    private var showPolicy: Int? = null
    private var localGamecardFilter: Int? = null
    private var gamecardShowTime: Long? = null

    /**
     * A missing group sets all three to their defaults, so after that load both isShowPolicyOff()
     * and isLocalGamecardFilterEnabled() return true.
     */
    private fun parseGamecardPolicy(config: JsonObject?) {
        if (config != null) {
            showPolicy = getIntValueByKey(showPolicyKey, config, showPolicyDefault)
            localGamecardFilter =
                getIntValueByKey(localGamecardFilterKey, config, localFilterDefault)
            gamecardShowTime = getLongValueByKey(gamecardShowTimeKey, config, showTimeDefault)
        } else {
            showPolicy = showPolicyDefault
            localGamecardFilter = localFilterDefault
            gamecardShowTime = showTimeDefault
        }
    }

    fun getGamecardShowTime(): Long {
        return gamecardShowTime ?: showTimeDefault
    }

    /**
     * Only the value 1 enables the filter; for example 2 reads as disabled.
     */
    fun isLocalGamecardFilterEnabled(): Boolean {
        return localGamecardFilter?.let { it == 1 }?: false
    }

    fun isShowPolicyOff(): Boolean {
        return showPolicy?.let { it == 0 }?: false
    }

    override fun initDefaultValue() {
        // 不需要默认值
    }

    override fun onDataLoad() {
        parseGamecardPolicy(getJSONGroupByKey(gameCardPolicyKey))
    }
}
