/*
 * Provides empty poll and network callbacks, so subclasses override only the steps they need. It
 * also holds the ConfigStore that subclasses read and write, which is set through the property or
 * through setPersistentStrategy. reportStatistics sends one statistics event per failed request.
 */
package app.staticfile

import android.content.Context
import logging.ConfigLog
import com.heytap.config.polling.PollTaskExecutor
import com.heytap.config.serverconfig.net.NetRequest
import com.heytap.config.serverconfig.statistics.StatisticsHelper
import app.storage2.ConfigStore

open class BaseTask(private val context: Context) : PollTaskExecutor.PollTaskListener, NetRequest.ConfigCallback {
    companion object {
        private const val TAG: String = "BaseTask"
    }

    /**
     * Null until it is set. Subclasses access it with ?., so store calls on a task without a store
     * are skipped.
     */
    var configStorage: ConfigStore? = null

    /** The store, for subclasses that call it as a function. */
    @JvmName("configStorageOf")
    fun getConfigStorage(): ConfigStore? = configStorage

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onTick(poll: Boolean, starter: Int) {
    }

    override fun onSuccess(pbBytes: ByteArray, contentMd5: String?, pollTime: Long) {
    }

    override fun onError(errorCode: Int, errorMsg: String) {
    }

    // JVM name differs from the configStorage setter
    @JvmName("setPersistentStrategy1")
    fun setPersistentStrategy(storage: ConfigStore?) {
        configStorage = storage
    }

    /**
     * Subclasses call this from onError. The event is created with the context passed at
     * construction.
     */
    fun reportStatistics(eventId: String, code: Int, errorMsg: String) {
        ConfigLog.debug(TAG, "reportStatistics, eventId = $eventId, code = $code, error msg = $errorMsg")
        StatisticsHelper.instanceLazy.createEvent(context, eventId)
                .putInt("net_request_status", code)
                .put("net_request_error_msg", errorMsg)
                .report()
    }
}
