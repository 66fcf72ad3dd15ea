/*
 * Polls a fast-refresh endpoint and forwards each module's announced version to the
 * FastRefreshCallback registered under that module name, such as ConfigTask, which then decides
 * whether to refetch. onStart sends a request carrying the highest version recorded so far, once
 * the request gap has elapsed. onSuccess resets the gap from the server's pollTime, notifies
 * callbacks and stores the new highest version. The callback map is only touched under its own
 * lock.
 */
package app.staticfile

import android.content.Context
import logging.ConfigLog
import app.util8.NetworkChecker
import com.heytap.config.serverconfig.net.NetRequest
import com.heytap.config.serverconfig.proto.PbParseFactoryHolder

/**
 * 快速刷新业务
 *
 */
class FastRefreshTask(private val context: Context) : BaseTask(context) {
    /**
     * When false, the last request time and gap live only in the fields. Otherwise they are read
     * from and written to the store.
     */
    private var useStorage = false

    /**
     * @see REQUEST_GAP_KEY
     */
    private var requestGap: Long = 0
    /**
     * @see LAST_REQ_TIME_KEY
     */
    private var lastRequestTime: Long = 0

    /**
     * pollingGap of config
     */
    private var pollingGap: Long? = null

    /**
     * 存放需要快速刷新配置项（平台可配置）的实现者
     */
    private val callbacks : HashMap<String, FastRefreshCallback> = HashMap()

    /**
     * A non-numeric stored time yields 0, which lets onStart send a request at once.
     */
    private fun getLastRequestTime(): Long {
        return if (useStorage) {
            try {
                (configStorage?.getString(LAST_REQ_TIME_KEY, "0")?.toLong()) ?: 0
            } catch (ignore: Exception) {
                0
            }
        } else {
            lastRequestTime
        }
    }

    /**
     * A pollingGap set through setPollingTime overrides the gap derived from the server. Without
     * storage, an unset or non-positive gap falls back to DEFAULT_REQUEST_GAP, which is 300000 ms.
     */
    private fun getRequestGap(): Long {
        val time = pollingGap
        if (time == null) {
            return if (useStorage) {
                try {
                    (configStorage?.getString(LAST_REQ_TIME_KEY, "0")?.toLong()) ?: 0
                } catch (ignore: Exception) {
                    0
                }
            } else {
                if (requestGap <= 0) {
                    requestGap = DEFAULT_REQUEST_GAP
                }
                requestGap
            }
        }
        return time
    }

    private fun setRequestGap(gap: Long) {
        requestGap = if (gap <= 0) DEFAULT_REQUEST_GAP else gap
        if (useStorage) {
            configStorage?.putString(REQUEST_GAP_KEY, requestGap.toString())
        }
        // The current time is stamped as the last request time, so the next gap counts from this
        // response.
        lastRequestTime = System.currentTimeMillis()
        if (useStorage) {
            configStorage?.putString(LAST_REQ_TIME_KEY, lastRequestTime.toString())
        }
    }

    override fun onStart() {
        ConfigLog.debug(TAG, "onPollTime")
        if (!NetworkChecker.isConnected(context)) {
            ConfigLog.debug(TAG, "onPollTime, network is unAvailable")
            return
        }
        val lastTime = getLastRequestTime()
        val gap = getRequestGap()
        ConfigLog.debug(TAG, "onPollTime, during time : ${System.currentTimeMillis() - lastTime}, request gap : $gap")
        if (System.currentTimeMillis() - lastTime > gap) {
            var lastVersion: Long = 0
            try {
                // A missing or non-numeric stored version sends 0.
                lastVersion = (configStorage?.getString(VERSION_KEY, "0"))?.toLong() ?: 0
            } catch (ignore: Exception) {
            }
            NetRequest.getInstanceLazy().requestFastRefresh(lastVersion, this)
        }
    }

    override fun onTick(poll: Boolean, starter: Int) {
        if (poll) {
            onStart()
        }
    }

    override fun onSuccess(pbBytes: ByteArray, contentMd5: String?, pollTime: Long) {
        val poolParser = PbParseFactoryHolder.instanceLazy.pbParseFactory.fastRefreshParser
        val fastRefreshInfos = poolParser.parseFrom(pbBytes)
        ConfigLog.debug(TAG, "requestFastRefresh, fastRefresh = $fastRefreshInfos")
        // pollTime is in seconds: 600 becomes 600000 ms, while 0 falls back to
        // DEFAULT_REQUEST_GAP.
        setRequestGap(pollTime * 1000)
        val lastVersion: Long = try {
            (configStorage?.getString(VERSION_KEY, "0"))?.toLong() ?: 0
        } catch (e: java.lang.Exception) {
            0
        }
        var fastRefreshVersion: Long = 0
        // Callbacks run on a copy taken under the lock. They are therefore called without holding
        // the lock, and registration during dispatch does not affect this pass.
        val registered = synchronized(callbacks) { HashMap(callbacks) }
        // Every entry is passed to its module's callback, whatever its version. Only versions of
        // registered modules above the stored one count toward the new stored maximum: with stored
        // 5 and registered entries 7 and 9, 9 is stored.
        fastRefreshInfos.forEach {
            if (registered.containsKey(it.moduleName) && it.versionNumber > lastVersion && it.versionNumber > fastRefreshVersion) {
                fastRefreshVersion = it.versionNumber
            }
            val callback = registered[it.moduleName]
            callback?.onFastRefresh(it.versionNumber)
        }
        ConfigLog.debug(TAG, "onFastRefreshResponse lastVersion : $lastVersion, fastRefreshVersion : $fastRefreshVersion")
        // If nothing newer arrived, the stored version stays unchanged.
        if (fastRefreshVersion > 0) {
            configStorage?.putString(VERSION_KEY, fastRefreshVersion.toString())
        }
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        reportStatistics("fast_refresh_request", errorCode, errorMsg)
    }

    /**
     * 注册回调
     */
    fun registerCallback(key: String, callback: FastRefreshCallback) {
        // Callbacks are registered under a lock, and onSuccess copies the map under the same lock.
        synchronized(callbacks) {
            callbacks[key] = callback
        }
    }

    /**
     * 存 pollingGap
     */
    fun setPollingTime(time: Long) {
        ConfigLog.debug(TAG, "setPollingTime, time : $time")
        pollingGap = time
    }

    fun unregisterCallback(key: String) {
        synchronized(callbacks) {
            // Removing a key that is not registered does nothing.
            if (callbacks.containsKey(key)) {
                callbacks.remove(key)
            }
        }
    }

    companion object {
        private const val TAG: String = "FastRefreshTask"
        private const val LAST_REQ_TIME_KEY: String = "fast_refresh_last_req_time"
        private const val REQUEST_GAP_KEY: String = "fast_refresh_req_gap"
        private const val VERSION_KEY: String = "fast_refresh_last_version"
        private const val DEFAULT_REQUEST_GAP: Long = 5 * 60 * 1000L
    }
}
