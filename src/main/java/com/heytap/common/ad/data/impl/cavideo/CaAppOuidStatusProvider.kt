/*
 * Tells the CA SDK whether OUID user behavior data is active, using the config's recommend status.
 */
package com.heytap.common.ad.data.impl.cavideo

import app.log4.YoliLog

import com.heytap.common.ad.api.YoliAdConfigInter
import com.ixtavio.ca.core.api.params.AppOuidStatusProvider

class CaAppOuidStatusProvider(private val config: YoliAdConfigInter): AppOuidStatusProvider() {

    /**
     * Whether to activate OUID user behavior data
     * 是否激活OUID 用户行为数据
     */
    override fun getAppOuidStatus(): Boolean {
        // Read fresh on each call, not cached.
        val recommendStatus = config.getRecommendStatus()
        YoliLog.debug("CaVideoDataProvider", "RecommendStatus: $recommendStatus")
        return recommendStatus
    }

}
