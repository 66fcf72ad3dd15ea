/*
 * Initialises AdInterface by passing 5, the environment's video protobuf service and the control
 * panel's current player.
 */
package com.heytap.yoli.plugin.searchvideo.service

import com.heytap.common.ad.api.AdInterface
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.player.strategynew.controlpanel.PlayControlPanel

object SearchHomeInsertInfo {

  fun initServer() {
    AdInterface.initModule(5,
      YoliEnvironment.getIvideoPbService(),
      PlayControlPanel.getInstance().getPlayer()
    )
  }
}
