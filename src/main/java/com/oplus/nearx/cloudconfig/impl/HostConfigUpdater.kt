package com.oplus.nearx.cloudconfig.impl

import cloudconfig.support.ConfigUpdater
import com.oplus.nearx.cloudconfig.CloudConfigCtrl

/** A fixed update url. */
class HostConfigUpdater(private val url: String) : ConfigUpdater {
    override fun initialize(cloudConfig: CloudConfigCtrl) {
    }

    override fun updateUrl(): String = url
}
