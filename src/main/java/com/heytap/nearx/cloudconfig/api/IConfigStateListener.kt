package com.heytap.nearx.cloudconfig.api

/** Hears how each config goes: loaded from local storage, checked against the server, updated. */
interface IConfigStateListener {

    fun onConfigBuild(configIdList: List<String>)

    fun onConfigLoaded(configType: Int, configId: String, version: Int, path: String)

    fun onConfigChecked(configType: Int, configId: String, version: Int)

    fun onConfigUpdated(configType: Int, configId: String, version: Int, path: String)

    fun onConfigUpdateFailed(configId: String, reason: Throwable?)
}
