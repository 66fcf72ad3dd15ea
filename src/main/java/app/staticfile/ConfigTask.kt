/*
 * Fetches platform setting configs, writes the changed ones into the shared ConfigStore and tells
 * a ResultCallback which keys changed. A request is sent in three cases: by a poll tick or onStart
 * once more than pollingTime has passed since the last recorded request; by onFastRefresh when a
 * newer version is announced; and by requestConfig for a caller that wants the outcome. Each
 * request passes the last content MD5. Each success goes through parseConfigs, which stores new
 * values, sid values and deletions, then notifies the listener and reports hashed change
 * statistics in batches.
 */
package app.staticfile

import android.content.Context
import android.text.TextUtils
import app.callback2.ResultCallback
import app.callback2.StateListener
import logging.ConfigLog
import app.util8.Md5Utils
import app.util8.NetworkChecker
import com.heytap.config.serverconfig.net.NetRequest
import com.heytap.config.serverconfig.proto.PbParseFactoryHolder
import com.heytap.config.serverconfig.statistics.StatisticsHelper

/**
 * 请求平台配置任务
 *
 */
class ConfigTask(private val context: Context) : BaseTask(context), FastRefreshCallback {
    /**
     * The minimum number of milliseconds between polled requests. It stays 0 until setPollingTime
     * is called, so any elapsed time triggers a request.
     */
    private var pollingTime: Long = 0
    private var listener: ResultCallback? = null
    /**
     * When true, keys flagged external in the store are not overwritten by server values.
     */
    private var mockPriority: Boolean = false

    override fun onStart() {
        ConfigLog.debug(TAG, "onPollTime")
        if (!NetworkChecker.isConnected(context)) {
            ConfigLog.debug(TAG, "onPollTime, network is unAvailable, return")
            return
        }
        // A missing store or a non-numeric stored value gives 0, so the request is sent. Example:
        // with pollingTime 3600000 and a last request 600000 ms ago, the request is skipped.
        val lastRequestTime = configStorage?.getString(LAST_REQ_TIME_KEY, "0")
        val lastTime = try {
            lastRequestTime?.toLong() ?: 0
        } catch (e: Exception) {
            ConfigLog.error(TAG, "onPollTime, lastRequestTime[$lastRequestTime] error: ${e.message}")
            0
        }
        ConfigLog.debug(TAG, "onPollTime, during time : ${System.currentTimeMillis() - lastTime}, polling time : $pollingTime")
        if (System.currentTimeMillis() - lastTime > pollingTime) {
            requestConfigNow()
        }
    }

    override fun onTick(poll: Boolean, starter: Int) {
        if (poll) {
            val map = configStorage?.getAll()
            // An empty store resets the last request time to 0, so the following onStart does not
            // wait out pollingTime.
            if (map == null || map.isEmpty()) {
                configStorage?.putString(LAST_REQ_TIME_KEY, "0")
            }
            onStart()
        }
    }

    override fun onFastRefresh(curVersion: Long) {
        var lastVersion = 0L
        try {
            lastVersion = (configStorage?.getString(FAST_REFRESH_VERSION_KEY, "0"))?.toLong() ?: 0
        } catch (e: Exception) {
            ConfigLog.error(TAG, "onFastRefresh, lastVersion error: ${e.message}")
        }
        ConfigLog.debug(TAG, "onFastRefresh, lastVersion = $lastVersion, curVersion = $curVersion")
        // The new version is saved before the comparison, so the next call compares against it. A
        // request is sent only when an older version was already known. Last 0 and current 7 just
        // records 7. Last 5 and current 7 requests. Last 7 and current 7 does nothing.
        if (curVersion > 0) {
            configStorage?.putString(FAST_REFRESH_VERSION_KEY, curVersion.toString())
        }
        if (lastVersion in 1..(curVersion - 1)) {
            requestConfigNow()
        }
    }

    override fun onSuccess(pbBytes: ByteArray, contentMd5: String?, pollTime: Long) {
        parseConfigs(pbBytes, contentMd5)
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        // A 304 only refreshes the last request time, so the next poll waits a full pollingTime
        // and no statistics are sent.
        if (errorCode == 304) {
            configStorage?.putString(LAST_REQ_TIME_KEY, System.currentTimeMillis().toString())
        } else {
            reportStatistics("config_request", errorCode, errorMsg)
        }
    }

    fun setConfigListener(listener: ResultCallback) {
        this.listener = listener
    }

    fun setMockPriority(mockPriority: Boolean) {
        this.mockPriority = mockPriority
    }

    fun setPollingTime(pollingTime: Long) {
        this.pollingTime = pollingTime
    }

    /**
     * Results go through ConfigRequestCallback. On success it still parses, and it reports the
     * outcome to the caller. It does not apply the 304 and statistics handling of onError.
     */
    fun requestConfig(callback: StateListener) {
        val startTime = System.currentTimeMillis()
        NetRequest.getInstanceLazy().requestConfigs(configStorage?.getString(LAST_MD5_KEY, ""),
                ConfigRequestCallback(callback, startTime, this))
    }

    fun requestConfigNow() {
        NetRequest.getInstanceLazy().requestConfigs(configStorage?.getString(LAST_MD5_KEY, ""), this)
    }


    private fun parseConfigs(bytes: ByteArray, contentMd5: String?) {
        val settingInfos = PbParseFactoryHolder.instanceLazy.pbParseFactory.settingParser.parseFrom(bytes)
        // Time and MD5 are recorded before any comparison, so an empty server list still counts as
        // a completed request.
        configStorage?.putString(LAST_REQ_TIME_KEY, System.currentTimeMillis().toString())
        configStorage?.putString(LAST_MD5_KEY, contentMd5)
        ConfigLog.debug(TAG, "parseConfigs, config : $settingInfos")

        // Every stored key not flagged external starts as a deletion candidate. Keys present in
        // the server list are removed from it below, so what remains is what the server no longer
        // sends.
        val all = configStorage?.getAll()
        var externalAll: MutableMap<String, String?>? = null
        if (configStorage != null && all != null) {
            externalAll = LinkedHashMap()
            for (item in all) {
                if (configStorage?.getBoolean(EXTERNAL_PREFIX + item.key, false) == false) {
                    externalAll[item.key] = item.value
                }
            }
        }

        val deleteList = ArrayList<String>()
        externalAll?.let { deleteList.addAll(it.keys) }

        val changeKeys = ArrayList<String>()

        if (settingInfos.isNotEmpty()) {
            val builder = StringBuilder()
            val settingMap = HashMap<String, String>()
            val settingSidMap = HashMap<String, String>()

            settingInfos.forEach {
                val key = it.settingName
                val value = it.settingValue

                deleteList.remove(key)

                // Mocked keys were already taken out of deleteList, so they are neither
                // overwritten nor deleted.
                if (mockPriority && configStorage?.getBoolean(EXTERNAL_PREFIX + key, false) == true) {
                    ConfigLog.error(TAG, "parseConfigs, mockPriority and config[$key] from external, don't update from server")
                } else {
                    // A key ending in _sid updates the sid value of the base key: timeout_sid
                    // updates the sid of timeout. replace strips every occurrence of the suffix,
                    // not only the trailing one. Sid changes are not added to changeKeys.
                    if (key.endsWith(SID_SUFFIX)) {
                        val resKey = key.replace(SID_SUFFIX, "")
                        if (!TextUtils.equals(configStorage?.getSidValue(resKey, ""), value)) {
                            settingSidMap[resKey] = value
                        }
                    } else {
                        if (!TextUtils.equals(configStorage?.getValue(key, ""), value)) {
                            settingMap[key] = value
                            builder.append(key).append(":").append(value).append(";")
                            changeKeys.add(key)
                        }
                    }
                }
            }
            ConfigLog.debug(TAG, "parseConfigs, update config = $builder")
            ConfigLog.debug(TAG, "parseConfigs, delete config size = ${deleteList.size}")
            ConfigLog.debug(TAG, "parseConfigs, change config size = ${changeKeys.size}")
            // Deleted keys count as changes and are passed to the listener together with the
            // updated ones.
            if (deleteList.size > 0) {
                changeKeys.addAll(deleteList)
                configStorage?.removeKeys(deleteList)
            }
            if (settingMap.size > 0) {
                configStorage?.putAllValues(settingMap)
            }
            if (settingSidMap.size > 0) {
                configStorage?.putAllSids(settingSidMap)
            }
            if (changeKeys.size > 0) {
                // Only sid changes whose base key is also in changeKeys reach the listener. A
                // changed timeout_sid with an unchanged timeout value is stored but not reported.
                val sidMap = LinkedHashMap<String, String>()
                for (item in settingSidMap) {
                    if (changeKeys.contains(item.key)) {
                        sidMap[item.key] = item.value
                    }
                }
                listener?.onResult(changeKeys, sidMap)
                reportConfigChange(changeKeys)
            }
        } else {
            // An empty server list deletes every stored key not flagged external, without
            // notifying the listener.
            configStorage?.removeKeys(deleteList)
        }
    }

    /**
     * Sends one config_info_change event per MAX_BATCH_SIZE keys: 250 keys give events for 0–99,
     * 100–199 and 200–249. Each key adds an MD5 of the app id, the key, its stored value and its
     * stored sid value, joined with &. Because parseConfigs calls this after writing, the values
     * hashed are the ones just stored.
     */
    private fun reportConfigChange(changeKeys: ArrayList<String>) {
        ConfigLog.debug(TAG, "reportConfigChange, size : ${changeKeys.size}")
        var startIndex = 0
        while (startIndex < changeKeys.size) {
            var endIndex = startIndex + MAX_BATCH_SIZE
            if (endIndex > changeKeys.size) {
                endIndex = changeKeys.size
            }
            val subKeys = changeKeys.subList(startIndex, endIndex)

            val changeKey = StringBuilder()
            val changeHash = StringBuilder()
            for (key in subKeys) {
                changeKey.append(key).append("&")
                val oldValue = configStorage?.getValue(key, "")
                val oldSIdValue = configStorage?.getSidValue(key, "")
                changeHash.append(Md5Utils.md5String(StatisticsHelper.instanceLazy.appId + key + oldValue + oldSIdValue)).append("&")
            }
            ConfigLog.debug(TAG, "reportConfigChange, keys = $changeKey, hash = $changeHash")
            StatisticsHelper.instanceLazy.createEvent(context, "config_info_change")
                    .put("changed_hash", changeHash.toString())
                    .report()
            startIndex = endIndex
        }
    }

    /**
     * Reports 0 after parsing on success and -1 on any error, each with the milliseconds since
     * requestConfig started.
     */
    class ConfigRequestCallback(private val callback: StateListener, private val startTime: Long, private val task: ConfigTask) : NetRequest.ConfigCallback {

        override fun onSuccess(pbBytes: ByteArray, contentMd5: String?, pollTime: Long) {
            task.parseConfigs(pbBytes, contentMd5)
            callback.onStateChanged(0, System.currentTimeMillis() - startTime)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onStateChanged(-1, System.currentTimeMillis() - startTime)
        }
    }

    companion object {
        private const val TAG: String = "ConfigTask"
        const val SETTING_CONFIG: String = "settingConfig"
        /**
         * 最后一次请求的时间
         */
        const val LAST_REQ_TIME_KEY: String = "config_last_req_time"
        /**
         * A stored boolean under this prefix plus a key marks that key as set externally.
         */
        const val EXTERNAL_PREFIX: String = "external."
        const val SID_SUFFIX: String = "_sid"
        private const val LAST_MD5_KEY: String = "config_last_md5"
        private const val FAST_REFRESH_VERSION_KEY = "settingConfig_fast_refresh_last_version"

        private const val MAX_BATCH_SIZE = 100
    }
}
