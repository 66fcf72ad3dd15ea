package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.api.AreaHost

/** Always updates from the one url it was given. */
class FixedAreaCodeHost(private val url: String) : AreaHost {

    override fun onAttach(cloudConfig: CloudConfigCtrl) {
        cloudConfig.logger.d("FixedAreaCodeHost", "update url is $url")
    }

    override fun getConfigUpdateUrl(): String = url
}
