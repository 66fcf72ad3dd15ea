package cloudconfig.support

import com.oplus.nearx.cloudconfig.CloudConfigCtrl

/** Where a controller asks for config updates. */
interface ConfigUpdater {
    fun initialize(cloudConfig: CloudConfigCtrl)
    fun updateUrl(): String
}
