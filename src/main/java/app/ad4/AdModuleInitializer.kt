/*
 * Initialises the ad module twice with the main domain: id 1 with the multi-player control panel's
 * player, and id 3 with the player of the shared control panel instance.
 */
package app.ad4

import com.heytap.common.ad.api.AdInterface
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.player.strategynew.controlpanel.PlayControlPanel

object AdModuleInitializer {

    fun initModules() {
        val configMulti = PlayControlPanel.getMultiPlayerControlPanel().getPlayer()
        AdInterface.initModule(1, LongVideoDomains.getMainPbDomain(), configMulti)

        val configPlayer = PlayControlPanel.getInstance().getPlayer()
        AdInterface.initModule(3, LongVideoDomains.getMainPbDomain(), configPlayer)
    }
}
