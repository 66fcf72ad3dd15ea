package com.oplus.nearx.cloudconfig.api

import cloudconfig.support.ConfigUpdater
import com.heytap.nearx.cloudconfig.env.AreaEnv
import com.oplus.nearx.cloudconfig.impl.HostConfigUpdater

/** Service areas of the config server; each one's update host is the network SDK's (AreaEnv). */
enum class AreaCode {
    CN,
    SEA,
    SA,
    EU;

    fun areaHost(): ConfigUpdater =
        HostConfigUpdater(AreaEnv.areaUrl(com.heytap.nearx.cloudconfig.api.AreaCode.valueOf(name)))
}
