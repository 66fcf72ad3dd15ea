package app.config.impl

import android.content.Context
import app.player.config.MultiPlayerConfigManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.config.business.AldaNorConfigManager
import com.heytap.yoli.commoninterface.config.connector.IConfigService
import config.MultiPlayerConfig

/**
 * ARouter service bound to this path; lookups by path find nothing if it changes, and init keeps
 * no state.
 */
@Route(path = "/config/common_config_path")
class CommonConfigService: IConfigService {
    override fun init(context: Context) { }

    override fun registerListener(playerConfig: MultiPlayerConfig) {
        MultiPlayerConfigManager.create(playerConfig)
    }

    /**
     * True means a patch ad may be requested for the startTime to endTime window, as
     * AldaNorConfigManager rules.
     */
    override fun isWithinPeriod(startTime: Long, endTime: Long): Boolean {
        return AldaNorConfigManager.allowRequestAldaNor(startTime, endTime)
    }
}
