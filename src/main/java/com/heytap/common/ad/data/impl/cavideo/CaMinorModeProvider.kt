/*
 * Tells the CA SDK whether the app is in under-age mode by returning the config's youth status,
 * logging each answer.
 */
package com.heytap.common.ad.data.impl.cavideo

import app.log4.YoliLog

import com.heytap.common.ad.api.YoliAdConfigInter
import com.ixtavio.ca.core.api.params.MinorModeProvider

class CaMinorModeProvider(private val config: YoliAdConfigInter): MinorModeProvider() {

    /**
     * Whether under-age mode
     * 是否青少年模式
     */
    override fun isMinorMode(): Boolean {
        // Read on each call.
        val youthStatus = config.getYouthStatus()
        YoliLog.debug("CaVideoDataProvider", "isMinorMode: $youthStatus")
        return youthStatus
    }

}
