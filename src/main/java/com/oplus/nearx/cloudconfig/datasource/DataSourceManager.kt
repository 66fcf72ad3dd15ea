package com.oplus.nearx.cloudconfig.datasource

import android.content.Context
import cloudconfig.retry.RetryPolicy
import cloudconfig.support.ByteSource
import cloudconfig.support.ConfigUpdater
import com.heytap.nearx.cloudconfig.datasource.ConfigPackage
import com.heytap.nearx.net.IRequest
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.bean.ConfigStates
import com.oplus.nearx.cloudconfig.bean.ConfigTrace
import com.oplus.nearx.cloudconfig.device.MatchConditions
import com.oplus.nearx.net.ICloudHttpClient
import org.json.JSONArray
import org.json.JSONObject
import support.ConfigStateListener
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.random.Random

/**
 * The data side of one oplus cloud config controller: loads the hardcoded configs, asks the
 * update url for newer versions (the config package form of the network SDK's cloud config:
 * product id and version, the known configs' versions and the match conditions; the answer's
 * configs with their rows, content or url), stores them through [DirConfig] and moves each
 * config's [ConfigTrace] along.
 */
class DataSourceManager private constructor(
    private val cloudConfig: CloudConfigCtrl,
    private val productId: String,
    private val statisticRatio: Int,
    private val dirConfig: DirConfig,
    private val matchConditions: MatchConditions
) {

    private val registered = CopyOnWriteArraySet<String>()

    val stateListener: ConfigStateListener = StateListener()

    private inner class StateListener : ConfigStateListener {
        private val traces = ConcurrentHashMap<String, ConfigTrace>()

        override fun trace(configId: String): ConfigTrace = traces.getOrPut(configId) {
            ConfigTrace(configId, dirConfig.configType(configId), dirConfig.configVersion(configId), dirConfig.configPath(configId))
        }

        override fun onConfigBuild(configIdList: List<String>) {
            configIdList.forEach { trace(it) }
        }

        override fun onConfigLoaded(configType: Int, configId: String, version: Int, path: String) {
            trace(configId).apply { this.configType = configType }.onStateChanged(ConfigStates.LOCAL_READY, version, path)
        }

        override fun onConfigChecked(configType: Int, configId: String, version: Int) {
            trace(configId).onStateChanged(ConfigStates.CHECKING)
        }

        override fun onConfigUpdated(configType: Int, configId: String, version: Int, path: String) {
            trace(configId).apply { this.configType = configType }.onStateChanged(ConfigStates.UPDATED, version, path)
        }

        override fun onConfigUpdateFailed(configId: String, reason: Throwable?) {
            trace(configId).onStateChanged(ConfigStates.UPDATE_FAILED)
        }
    }

    /**
     * Stores the hardcoded configs newer than the local ones, then hands [callback] the codes in
     * place and a function that publishes every local config to its trace.
     */
    fun initialize(
        context: Context,
        localConfigs: List<ByteSource>,
        configList: List<String>,
        callback: (List<String>, () -> Unit) -> Unit
    ) {
        registerConfigs(configList)
        localConfigs.forEach { source ->
            try {
                ConfigPackage.parse(source.sourceBytes()).configs.forEach { item ->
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

    fun registerConfigs(configIds: List<String>) {
        registered.addAll(configIds)
        stateListener.onConfigBuild(configIds)
    }

    /**
     * Asks the update url for newer versions of [keyList] (every registered or stored config when
     * empty) and stores them. True when the server answered.
     */
    @Synchronized
    fun checkUpdate(context: Context, keyList: List<String>): Boolean {
        val url = cloudConfig.getComponent(ConfigUpdater::class.java)?.updateUrl().orEmpty()
        if (url.isBlank()) {
            cloudConfig.getLogger().warn(TAG, "no update url for $productId")
            return false
        }
        val codes = keyList.ifEmpty { (registered + dirConfig.configCodes()).distinct() }
        val client = cloudConfig.getComponent(ICloudHttpClient::class.java) ?: ICloudHttpClient.defaultClient()
        val versions = JSONArray().apply {
            codes.forEach { code ->
                put(JSONObject().put("configId", code).put("version", dirConfig.configVersion(code)))
                stateListener.onConfigChecked(dirConfig.configType(code), code, dirConfig.configVersion(code))
            }
        }
        val request = IRequest.Builder()
            .url(url)
            .addParam("product_id", productId)
            .addParam("product_version", dirConfig.productVersion().toString())
            .addParam("configs", versions.toString())
            .apply { conditions().forEach { (k, v) -> addParam(k, v) } }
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
            cloudConfig.getComponent(RetryPolicy::class.java)?.onRetrySuccess()
            record(context, mapOf("product_id" to productId, "success" to "true", "count" to pkg.configs.size.toString()))
            true
        } catch (e: Exception) {
            codes.forEach { stateListener.onConfigUpdateFailed(it, e) }
            record(context, mapOf("product_id" to productId, "success" to "false", "error" to e.toString()))
            false
        }
    }

    /** Writes one config item to its file; returns the path, or null when it has no content. */
    private fun storeItem(item: ConfigPackage.Item, client: ICloudHttpClient?): String? {
        val bytes: ByteArray = when {
            item.rows != null -> item.rows.toString().toByteArray(Charsets.UTF_8)
            item.content != null -> item.content.toByteArray(Charsets.UTF_8)
            item.url != null && client != null ->
                client.sendRequest(IRequest.Builder().url(item.url!!).build()).takeIf { it.code == 200 }?.body()
            else -> null
        } ?: return null
        val file = File(dirConfig.filePath2(item.configId, item.version, if (item.configType == 3) 2 else item.configType))
        file.writeBytes(bytes)
        dirConfig.saveConfig(item.configId, item.configType, item.version, file.absolutePath)
        return file.absolutePath
    }

    /** Reports one update event, for [statisticRatio] percent of the checks. */
    private fun record(context: Context, map: Map<String, String>) {
        if (Random.nextInt(100) < statisticRatio) {
            cloudConfig.recordCustomEvent(context, CATEGORY_ID, EVENT_ID_UPDATE, map)
        }
    }

    fun onCheckUpdateFailed() {
        cloudConfig.getComponent(RetryPolicy::class.java)?.onCheckUpdateFailed("checkUpdate-$productId")
    }

    /** Fetches [configId] when the network may be used. */
    fun updateConfig(context: Context, configId: String, networkAvailable: Boolean) {
        if (networkAvailable) {
            checkUpdate(context, listOf(configId))
        }
    }

    fun onConditionDimenChanged(dimen: Int) {
        matchConditions.dimen = dimen
    }

    fun conditions(): MutableMap<String, String> = matchConditions.conditionMap().toMutableMap()

    fun destroy() {
        registered.clear()
    }

    companion object {
        private const val TAG = "DataSource"
        private const val CATEGORY_ID = com.heytap.nearx.cloudconfig.stat.Const.CATEGORY_ID
        private const val EVENT_ID_UPDATE = com.heytap.nearx.cloudconfig.stat.Const.EVENT_ID_UPDATE

        @JvmStatic
        fun create(
            cloudConfig: CloudConfigCtrl,
            productId: String,
            statisticRatio: Int,
            dirConfig: DirConfig,
            matchConditions: MatchConditions
        ): DataSourceManager = DataSourceManager(cloudConfig, productId, statisticRatio, dirConfig, matchConditions)
    }
}
