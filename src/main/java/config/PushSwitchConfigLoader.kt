package config

import com.heytap.config.business.bean.PushSwitchConfigBean
import push.config.PushSwitchConfigManager

/**
 * Reads the PushSwitch group config (the push-permission guide's switches) for one guide check.
 */
class PushSwitchConfigLoader {

    fun load(): PushSwitchConfigBean {
        // The manager reads its config on a posted task; a check that comes first reads it here.
        return manager.config ?: manager.run {
            initDefaultValue()
            onDataLoad()
            config
        }
    }

    private companion object {
        val manager by lazy { PushSwitchConfigManager() }
    }
}
