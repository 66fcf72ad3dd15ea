package com.heytap.nearx.cloudconfig.api

import com.heytap.nearx.cloudconfig.CloudConfigCtrl

/** Gives the url that config updates are fetched from. */
interface AreaHost {

    /** Called once when the controller starts, before the first update. */
    fun onAttach(cloudConfig: CloudConfigCtrl)

    fun getConfigUpdateUrl(): String
}
