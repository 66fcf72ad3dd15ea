/*
 * Serves pre-roll ad settings, mostly from the ad_PreRoll config group; AdonHot is the only key
 * read outside it. Every getter queries ConfigGetHelper on each call with a hard-coded fallback
 * and caches nothing, so results track the current config.
 */
package ad.config

import com.heytap.common.ad.api.YoliPreAldaNorConfigInter
import com.heytap.config.business.ConfigGetHelper

object PreAldaNorConfig : YoliPreAldaNorConfigInter {

    private const val defaultDisplayTime: Int = 10

    /**
     * Shared fallback for both skipTime and skipTime_Tidbits&VIP, so the regular and VIP skip
     * times match until one of them is configured.
     */
    private const val defaultSkipTimeMs: Long = 5_000L

    private const val defaultFreeTime: Int = 3

    private const val adRollGroupKey = "ad_PreRoll"

    private const val requestPreRollKey = "ifRequestPreRoll"

    private const val skipKey = "skip"

    private const val skipTimeKey = "skipTime"

    private const val skipTimeVipKey = "skipTime_Tidbits&VIP"

    private const val freeTimeKey = "freeTime"

    private const val displayTimeKey = "displayTime"

    /**
     * Flags here are compared as strings, so only an exact "1" counts as enabled; a value such as
     * "true" does not.
     */
    private const val enabledValue = "1"

    private const val disabledValue = "0"

    private const val hotKey = "AdonHot"

    /**
     * AdonHot 配置为 "0" 时返回 true
     */
    fun isAdOnHotOff(): Boolean {
        val preCanSkip = canSkip()
        val skipTime = getSkipTime()
        val skipTimeVip = getSkipTimeVip()
        // With the "0" default, an absent AdonHot key makes this method return true.
        val adOnHotOn = ConfigGetHelper.getString(
            hotKey, disabledValue
        )
        if (adOnHotOn == disabledValue) {
            return true
        }
        return false
    }

    /**
     * Defaults to "1", so requests go ahead unless the group sets ifRequestPreRoll to some other
     * string.
     */
    override fun canRequestPreAldaNor() =
        ConfigGetHelper.getStringInGroup(requestPreRollKey, enabledValue, adRollGroupKey) ==
                enabledValue

    /**
     * Unlike MidAldaNorConfig, skipping is enabled by default here.
     */
    override fun canSkip(): Boolean {
        return ConfigGetHelper.getStringInGroup(skipKey, enabledValue, adRollGroupKey) ==
                enabledValue
    }

    override fun getDisplayTime(): Int {
        return ConfigGetHelper.getIntInGroup(displayTimeKey, defaultDisplayTime, adRollGroupKey)
    }

    /**
     * Falls back to 3 when unset.
     */
    override fun getFreeTime(): Int {
        return ConfigGetHelper.getIntInGroup(freeTimeKey, defaultFreeTime, adRollGroupKey)
    }

    override fun getSkipTime(): Long =
        ConfigGetHelper.getLongInGroup(skipTimeKey, defaultSkipTimeMs, adRollGroupKey)


    override fun getSkipTimeVip() =
        ConfigGetHelper.getLongInGroup(skipTimeVipKey, defaultSkipTimeMs, adRollGroupKey)

}
