/*
 * Serves ad skip and timing settings from a stateless singleton. Each getter queries
 * ConfigGetHelper afresh, with a fixed fallback. The skip flag and skip time come from the
 * rulesForMidAd group. Display, gap and video times come from the timeSettingsOfBraviVio group.
 */
package ad.config

import com.heytap.common.ad.api.YoliMidAldaNorConfigInter
import com.heytap.config.business.ConfigGetHelper

object MidAldaNorConfig : YoliMidAldaNorConfigInter {

    private const val defaultDisplayTime: Int = 10

    private const val timeSettingsGroupKey = "timeSettingsOfBraviVio"

    private const val videoTimeKey = "videoTimeOfBraviVio"

    private const val gapTimeKey = "gapTimeOfBraviVio"

    private const val rulesKey = "rulesForMidAd"

    private const val skipAdKey = "skipAdForMid"

    private const val skipAdTimeKey = "skipAdTimeForMidAd"

    private const val displayTimeKey = "displayTime"

    /**
     * Only a configured value of exactly 1 enables skipping; the default 0 and any other integer,
     * such as 2, give false.
     */
    override fun canSkip() = ConfigGetHelper.getIntInGroup(skipAdKey, 0, rulesKey) == 1

    /**
     * Falls back to 10 when the group or key is absent.
     */
    override fun getDisplayTime() =
        ConfigGetHelper.getIntInGroup(displayTimeKey, defaultDisplayTime, timeSettingsGroupKey)

    /**
     * Gap defaults to 300 and video time to 600, both read from the timeSettingsOfBraviVio group.
     */
    override fun getGapTimeOfBraviVio() =
        ConfigGetHelper.getLongInGroup(gapTimeKey, 300L, timeSettingsGroupKey)

    /**
     * Unlike GarroTiaConfigImpl this skip time is read as a Long, defaulting to 5.
     */
    override fun getSkipTime() = ConfigGetHelper.getLongInGroup(skipAdTimeKey, 5L, rulesKey)

    override fun getVideoTimeOfBraviVio() =
        ConfigGetHelper.getLongInGroup(videoTimeKey, 600L, timeSettingsGroupKey)
}
