package com.oplus.nearx.cloudconfig.bean

import com.oplus.nearx.cloudconfig.CloudConfigCtrl

/** What a controller knows of one config: its code, type, local version and file. */
data class ConfigInfo(val configCode: String, val configType: Int, val version: Int, val path: String) {
    companion object {
        @JvmStatic
        fun of(cloudConfig: CloudConfigCtrl, configCode: String): ConfigInfo =
            cloudConfig.getConfigTrace(configCode).let { ConfigInfo(configCode, it.configType, it.configVersion, it.configPath) }
    }
}
