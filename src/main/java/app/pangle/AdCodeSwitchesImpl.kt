package app.pangle

import com.heytap.common.ad.pangle.IPangleAdCodeSwitches
import com.heytap.config.business.PangleAdCodeIdConfigManager

/**
 * Answers each Pangle ad placement switch by reading the matching flag from
 * PangleAdCodeIdConfigManager on every call, so config changes show up immediately.
 */
class AdCodeSwitchesImpl : IPangleAdCodeSwitches {


    /**
     * The global switch for Pangle ads. The flags below apply to single placements.
     */
    override fun isPangleAdEnable(): Boolean = PangleAdCodeIdConfigManager
        .isGlobalPangleAdEnable

    override fun isShortChannelPageListEnable(): Boolean = PangleAdCodeIdConfigManager
        .isShortChannelPageListEnable
    override fun isDetailFeedEnable(): Boolean = PangleAdCodeIdConfigManager
        .isDetailFeedEnable
    override fun isShortDetailListEnable(): Boolean = PangleAdCodeIdConfigManager
        .isShortDetailListEnable
    override fun isLongEpisodeEnable(): Boolean = PangleAdCodeIdConfigManager
        .isLongEpisodeEnable
    override fun isLongChasingEnable(): Boolean = PangleAdCodeIdConfigManager
        .isLongChasingEnable
    override fun isAuthorPageEnable(): Boolean = PangleAdCodeIdConfigManager
        .isAuthorPageEnable
    override fun isMineTopEnable(): Boolean = PangleAdCodeIdConfigManager
        .isMineTopEnable
}
