package support

import com.oplus.nearx.cloudconfig.bean.ConfigTrace

/** The configs' states as the data side moves them, one trace per config. */
interface ConfigStateListener {
    fun trace(configId: String): ConfigTrace
    fun onConfigBuild(configIdList: List<String>)
    fun onConfigLoaded(configType: Int, configId: String, version: Int, path: String)
    fun onConfigChecked(configType: Int, configId: String, version: Int)
    fun onConfigUpdated(configType: Int, configId: String, version: Int, path: String)
    fun onConfigUpdateFailed(configId: String, reason: Throwable?)
}
