package ad.config

import com.heytap.common.ad.api.IGarroTiaConfig
import com.heytap.config.business.ConfigGetHelper

object GarroTiaConfigImpl : IGarroTiaConfig {

    private const val defaultSkipTime: Int = 5

    private const val skipTimeForBuoyKey = "skipTimeForGarroTia"

    private const val skipTimeKey = "skipTime"

    /**
     * Reads skipTime from the skipTimeForGarroTia group, falling back to 5 when the group or key is
     * absent.
     */
    override fun getSkipTime() =
        ConfigGetHelper.getIntInGroup(skipTimeKey, defaultSkipTime, skipTimeForBuoyKey)

    override fun getSkipTimeDefault(): Int =
        defaultSkipTime
}
