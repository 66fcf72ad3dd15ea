package com.heytap.nearx.cloudconfig.api

import com.heytap.nearx.cloudconfig.env.AreaEnv
import com.heytap.nearx.cloudconfig.impl.FixedAreaCodeHost

/** Service areas of the config server; each has its own update host (see [AreaEnv]). */
enum class AreaCode(val code: String) {
    CN("CN"),
    SEA("SEA"),
    SA("SA"),
    EU("EU");

    fun host(): String = AreaEnv.areaUrl(this)

    fun areaHost(): AreaHost = FixedAreaCodeHost(host())
}
