/*
 * Gives the common ad module the Pangle ad on/off switches, each read from
 * PangleAdCodeIdConfigManager. Every property is a getter and nothing is cached, so each read goes
 * back to the config manager and picks up its current value. AdConfigImpl.setCodeIdSwitchConfigs
 * installs an instance of this class.
 */
package app.pangle

import com.heytap.common.ad.pangle.IPangleAdCodeSwitches
import com.heytap.config.business.PangleAdCodeIdConfigManager

class AdCodeSwitchesImpl : IPangleAdCodeSwitches {


    /**
     * The global switch is read on its own; none of the placement switches below check it here.
     */
    override val isPangleAdEnable: Boolean get() = PangleAdCodeIdConfigManager
        .globalPangleAdEnable

    override val isShortChannelPageListEnable: Boolean get() = PangleAdCodeIdConfigManager
        .shortChannelPageListEnable
    override val isDetailFeedEnable: Boolean get() = PangleAdCodeIdConfigManager
        .detailFeedEnable
    override val isShortDetailListEnable: Boolean get() = PangleAdCodeIdConfigManager
        .shortDetailListEnable
    override val isLongEpisodeEnable: Boolean get() = PangleAdCodeIdConfigManager
        .longEpisodeEnable
    override val isLongChasingEnable: Boolean get() = PangleAdCodeIdConfigManager
        .longChasingEnable
    override val isAuthorPageEnable: Boolean get() = PangleAdCodeIdConfigManager
        .authorPageEnable
    override val isMineTopEnable: Boolean get() = PangleAdCodeIdConfigManager
        .mineTopEnable
}
