package com.heytap.nearx.cloudconfig.datasource

import android.content.Context
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.api.AreaHost
import com.heytap.nearx.cloudconfig.api.IConfigStateListener
import com.heytap.nearx.cloudconfig.api.IHardcodeSources
import com.heytap.nearx.cloudconfig.bean.ConfigStates
import com.heytap.nearx.cloudconfig.bean.ConfigTrace
import com.heytap.nearx.cloudconfig.device.MatchConditions
import com.heytap.nearx.cloudconfig.retry.IRetryPolicy
import com.heytap.nearx.cloudconfig.stat.Const
import com.heytap.nearx.net.ICloudHttpClient
import com.heytap.nearx.net.IRequest
import com.oplus.nearx.cloudconfig.observable.Scheduler
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * The data side of one controller: loads the hardcoded configs, asks the update url for newer
 * versions, stores them through [DirConfig] and moves each config's [ConfigTrace] along.
 */
class DataSourceManager private constructor(
    private val cloudConfig: CloudConfigCtrl,
    private val productId: String,
    private val statisticRatio: Int,
    private val dirConfig: DirConfig,
    private val matchConditions: MatchConditions
) {

    companion object {
        private const val TAG = "DataSource"

        @JvmStatic
        fun create(
            cloudConfig: CloudConfigCtrl,
            productId: String,
            statisticRatio: Int,
            dirConfig: DirConfig,
            matchConditions: MatchConditions
        ): DataSourceManager = DataSourceManager(cloudConfig, productId, statisticRatio, dirConfig, matchConditions)
    }

    val stateListener = StateListener()

    /** Keeps the trace of every config and moves it with the events. */
    inner class StateListener : IConfigStateListener {
        private val traces = ConcurrentHashMap<String, ConfigTrace>()

        fun trace(configId: String): ConfigTrace = traces.getOrPut(configId) {
            ConfigTrace(configId, dirConfig.configType(configId))
        }

        fun traces(): Collection<ConfigTrace> = traces.values

        override fun onConfigBuild(configIdList: List<String>) {
            configIdList.forEach { trace(it) }
        }

        override fun onConfigLoaded(configType: Int, configId: String, version: Int, path: String) {
            trace(configId).apply { if (configType != 0) this.configType = configType }
                .onStateChanged(ConfigStates.LOCAL_EXIST, version, path)
        }

        override fun onConfigChecked(configType: Int, configId: String, version: Int) {
            trace(configId).onStateChanged(ConfigStates.CHECKING)
        }

        override fun onConfigUpdated(configType: Int, configId: String, version: Int, path: String) {
            trace(configId).apply { this.configType = configType }
                .onStateChanged(ConfigStates.UPDATE_SUCCESS, version, path)
        }

        override fun onConfigUpdateFailed(configId: String, reason: Throwable?) {
            val trace = trace(configId)
            cloudConfig.logger.w(TAG, "config $configId failed: $reason")
            if (trace.configVersion < 0) trace.onStateChanged(ConfigStates.UPDATE_FAILED)
        }
    }

    fun onConfigBuild(configIds: List<String>) {
        stateListener.onConfigBuild(configIds)
    }

    fun matchConditionsMap(): Map<String, String> = matchConditions.toMap()

    fun changeConditions(dimen: Int) {
        matchConditions.dimen = dimen
    }

    /**
     * Stores the hardcoded configs that are newer than the local ones, then hands [callback] the
     * codes in place and a function that publishes every local config to its trace.
     */
    fun validateLocalConfigs(
        context: Context,
        localConfigs: List<IHardcodeSources>,
        configList: List<String>,
        callback: (List<String>, () -> Unit) -> Unit
    ) {
        onConfigBuild(configList)
        localConfigs.forEach { source ->
            try {
                val pkg = ConfigPackage.parse(source.sourceBytes())
                pkg.configs.forEach { item ->
                    if (item.version > dirConfig.configVersion(item.configId)) storeItem(item, null)
                }
            } catch (e: Exception) {
                cloudConfig.onUnexpectedException("hardcode config of $productId unreadable", e)
            }
        }
        val local = dirConfig.configCodes()
        callback(local) {
            local.forEach { code ->
                val path = dirConfig.configPath(code)
                if (path.isNotEmpty() && File(path).exists()) {
                    stateListener.onConfigLoaded(dirConfig.configType(code), code, dirConfig.configVersion(code), path)
                }
            }
        }
    }

    /** Writes one config item to its file; returns the path, or null when it has no content. */
    private fun storeItem(item: ConfigPackage.Item, client: ICloudHttpClient?): String? {
        val file = dirConfig.configFile(item.configId, item.version)
        val bytes: ByteArray = when {
            item.rows != null -> item.rows.toString().toByteArray(Charsets.UTF_8)
            item.content != null -> item.content.toByteArray(Charsets.UTF_8)
            item.url != null && client != null ->
                client.sendRequest(IRequest.Builder().url(item.url).build()).takeIf { it.code == 200 }?.body()
            else -> null
        } ?: return null
        file.writeBytes(bytes)
        dirConfig.saveConfig(item.configId, item.configType, item.version, file.absolutePath)
        return file.absolutePath
    }

    /**
     * Asks the update url for newer versions of [keyList] (every known config when empty) and stores
     * them. True when the server answered.
     */
    @Synchronized
    fun checkUpdate(context: Context, keyList: List<String>): Boolean {
        val url = cloudConfig.getComponent(AreaHost::class.java)?.getConfigUpdateUrl().orEmpty()
        if (url.isBlank()) {
            cloudConfig.logger.w(TAG, "no update url for $productId")
            return false
        }
        val codes = keyList.ifEmpty { stateListener.traces().map { it.configId } }
        val client = cloudConfig.getComponent(ICloudHttpClient::class.java) ?: ICloudHttpClient.DEFAULT
        val versions = JSONArray().apply {
            codes.forEach { code ->
                put(JSONObject().put("configId", code).put("version", dirConfig.configVersion(code)))
                stateListener.onConfigChecked(0, code, dirConfig.configVersion(code))
            }
        }
        val request = IRequest.Builder()
            .url(url)
            .addParam("product_id", productId)
            .addParam("product_version", dirConfig.productVersion().toString())
            .addParam("configs", versions.toString())
            .apply { matchConditions.toMap().forEach { (k, v) -> addParam(k, v) } }
            .build()
        return try {
            val response = client.sendRequest(request)
            val body = response.body()
            if (response.code != 200 || body == null) {
                throw IllegalStateException("update answered ${response.code} ${response.message}")
            }
            val pkg = ConfigPackage.parse(body)
            val handled = HashSet<String>()
            pkg.configs.forEach { item ->
                if (item.version > dirConfig.configVersion(item.configId)) {
                    handled.add(item.configId)
                    val path = storeItem(item, client)
                    if (path != null) {
                        stateListener.onConfigUpdated(item.configType, item.configId, item.version, path)
                        cloudConfig.onConfigItemChecked(item.configType, item.configId, item.version)
                    } else {
                        stateListener.onConfigUpdateFailed(item.configId, null)
                    }
                }
            }
            codes.filterNot { it in handled }.forEach { code ->
                val localPath = dirConfig.configPath(code)
                if (localPath.isNotEmpty() && File(localPath).exists()) {
                    stateListener.onConfigLoaded(dirConfig.configType(code), code, dirConfig.configVersion(code), localPath)
                } else {
                    stateListener.onConfigUpdateFailed(code, null)
                }
            }
            if (pkg.productVersion > 0) dirConfig.setProductVersion(pkg.productVersion)
            cloudConfig.getComponent(IRetryPolicy::class.java)?.onRetrySuccess()
            record(context, mapOf("product_id" to productId, "success" to "true", "count" to pkg.configs.size.toString()))
            true
        } catch (e: Exception) {
            codes.forEach { stateListener.onConfigUpdateFailed(it, e) }
            record(context, mapOf("product_id" to productId, "success" to "false", "error" to e.toString()))
            false
        }
    }

    /** Reports one update event, for [statisticRatio] percent of the checks. */
    private fun record(context: Context, map: Map<String, String>) {
        if (Random.nextInt(100) < statisticRatio) {
            cloudConfig.recordCustomEvent(context, Const.CATEGORY_ID, Const.EVENT_ID_UPDATE, map)
        }
    }

    fun callOnCheckFailed() {
        cloudConfig.getComponent(IRetryPolicy::class.java)?.onCheckUpdateFailed("checkUpdate-$productId")
    }

    /** Fetches [configCode] in the background when nothing of it is in place yet. */
    fun preloadIfConfigUnExists(context: Context, configCode: String, networkAvailable: Boolean) {
        if (networkAvailable && stateListener.trace(configCode).needPreload()) {
            Scheduler.executeIO { checkUpdate(context, listOf(configCode)) }
        }
    }

    fun destroy() {
        stateListener.traces().forEach { it.onStateChanged(ConfigStates.INIT) }
    }
}
