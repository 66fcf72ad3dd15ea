/*
 * Exposes network-monitor settings through the INetConfigService interface by forwarding each call
 * to the NetMonitorConfigManager singleton, and registers under a route path so it can be found by
 * path lookup.
 */
package app.config.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.config.business.NetMonitorConfigManager
import com.heytap.login.yoli.common.INetConfigService

@Route(path = "/config/net_config_service")
class NetConfigService: INetConfigService {
    override fun init(context: Context?) { }

    /**
     * Returns the manager's apiSet as it stands; this method does not copy it.
     */
    override fun getNetConfigKeys(): HashSet<String> {
        return NetMonitorConfigManager.getInstance().apiSet
    }

    override fun isNetConfigEnabled(): Boolean {
        return NetMonitorConfigManager.getInstance().isReportEnabled()
    }
}
