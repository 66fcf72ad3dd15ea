/*
 * Retries the config update check after a failure, within a retry budget, and records a custom
 * event once the budget runs out. onCheckUpdateFailed starts a retry only for a tag that differs
 * from the previous one. A retry is either a fixed-rate task on a one-thread scheduler or, when no
 * retries are left, a refill of the budget plus a failure report. Each task run checks the
 * network, calls checkUpdateWithState(true), decrements the budget and cancels its own task. init
 * must run first, because until then the controller and context are null and logging, checking and
 * reporting do nothing.
 */
package cloudconfig.retry

import android.content.Context
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.device.DeviceInfo
import com.oplus.base.utils.NetworkHelper as NetworkUtils2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * 条件触发更新自定义重试策略
 * @param retryNum 重试次数
 * @param retryTime 每次重试时间间隔（秒）
 */
class CustomRetryPolicy2(retryNum: Int = 3, retryTime: Long = 30L) : RetryPolicy {

    /**
     * 重试次数
     */
    private var maxRetryNum = retryNum
    private var remainingRetries = maxRetryNum

    /**
     * 每次重试时间间隔
     */
    private var retryIntervalSeconds = retryTime
    private var scheduler: ScheduledExecutorService? =
        Executors.newScheduledThreadPool(1)
    private var retryTask: ScheduledFuture<*>? = null
    private var cloudConfigCtrl: CloudConfigCtrl? = null
    private var context: Context? = null
    private var netConnected: Boolean = false
    private var customParams: MutableMap<String, String>? = null
    private var lastTag: String = ""
    private val mNetClose = "网络处于关闭状态....重试失败"
    private val mNetConnect = "网络处于连接状态....重试失败"

    companion object {
        private const val TAG = "CustomPolicyTAG"
        private const val EVENT_ID = "10010"
    }

    /**
     * This block runs after the property initializers. Non-positive arguments fall back to 3
     * retries and 30 s, and remainingRetries is set again from the corrected maximum, so retryNum
     * = 0 gives 3.
     */
    init {
        if (maxRetryNum <= 0) {
            maxRetryNum = 3
        }
        if (retryIntervalSeconds <= 0L) {
            retryIntervalSeconds = 30L
        }
        remainingRetries = maxRetryNum
    }

    override fun getRetryTime(): Long {
        // Converts seconds to milliseconds, so 30 becomes 30000.
        return retryIntervalSeconds * 1000
    }

    /**
     * 初始化
     */
    override fun init(cloudConfigCtrl: CloudConfigCtrl, context: Context, map: Map<String, String>) {
        this.context = context
        this.cloudConfigCtrl = cloudConfigCtrl

        // Copies the map so later puts do not touch the caller's map. The network type is taken
        // once, here.
        customParams = map.toMutableMap()
        customParams?.put("net_type", DeviceInfo.netType(context))
        customParams?.put("client_version", "3.2.2.1")
    }

    override fun onRetrySuccess() {
        remainingRetries = maxRetryNum
    }

    override fun onNetChanged() {
    }

    override fun onCheckUpdateFailed(tag: String) {
        if (lastTag != tag) {
            lastTag = tag
            startRetry()
        }
    }

    private fun startRetry() {
        if (remainingRetries > 0) {
            // Replaces any pending task. retryTask is overwritten on the next line even if the
            // cancel did not succeed.
            if (retryTask != null) {
                cancelRetryTask()
            }
            retryTask = scheduleRetryTask()
        } else {
            // The budget is refilled before the report, so the next new-tag failure starts a fresh
            // series.
            remainingRetries = maxRetryNum
            reportRetryFailure()
        }
    }

    private fun cancelRetryTask() {
        retryTask?.let {
            cloudConfigCtrl?.getLogger()?.let { logger -> logger.log(TAG, "custom retry policy cancel Task") }
            // cancel(true) can interrupt the scheduler thread, including when it is called from
            // inside runRetryCheck. The field is cleared only if the cancel succeeded.
            val flag = it.cancel(true)
            if (flag) {
                retryTask = null
            }
        }
    }

    private fun reportRetryFailure() {
        context?.let {
            // The step is -10 when the last run saw a network and -9 otherwise. netConnected stays
            // false until runRetryCheck has run.
            cloudConfigCtrl?.recordCustomEvent(
                it,
                EVENT_ID,
                "10013",
                buildReportParams(
                    if (netConnected) -10 else -9,
                    "false",
                    if (netConnected) mNetConnect else mNetClose
                )
            )
        }
    }

    private fun scheduleRetryTask(): ScheduledFuture<*>? {
        return scheduler?.let {
            // The first run comes one interval after scheduling, then one every interval until it
            // is cancelled.
            it.scheduleAtFixedRate(
                Runnable { runRetryCheck() }, retryIntervalSeconds, retryIntervalSeconds,
                TimeUnit.SECONDS
            )
        }
    }

    // Runs on the scheduler; a missing scheduler counts as not shut down
    private fun runRetryCheck() {
        if (scheduler?.isShutdown?.not() != false) {
            netConnected = context?.let { NetworkUtils2.isNetworkAvailable(it) } ?: false
            // A thread that was interrupted, for example by cancel(true), only logs.
            if (!Thread.currentThread().isInterrupted) {
                // When offline, a retry runs whatever the count. When online, it needs a positive
                // count, otherwise the count is refilled without a check.
                when {
                    netConnected.not() -> {
                        performRetry()
                    }
                    netConnected && remainingRetries > 0 -> {
                        performRetry()
                    }
                    else -> {
                        remainingRetries = maxRetryNum
                    }
                }
            } else {
                cloudConfigCtrl?.getLogger()?.let {
                    it.log(TAG, "custom retry policy exception")
                }
            }
        }
    }

    private fun performRetry() {
        cloudConfigCtrl?.getLogger()?.let {
            it.log(TAG, "custom retry policy netState:$netConnected start")
        }
        cloudConfigCtrl?.checkUpdateWithState(true)
        remainingRetries--
        cancelRetryTask()
    }

    private fun buildReportParams(
        state: Int,
        success: String,
        errorMessage: String
    ): Map<String, String> {

        // Writes into the shared customParams, so these keys stay in later reports. It returns a
        // copy, or an empty map if init never ran.
        customParams?.put("time_stamp", System.currentTimeMillis().toString())
        customParams?.put("step", state.toString())
        customParams?.put("is_success", success)
        customParams?.put("error_message", errorMessage)
        return customParams?.toMap() ?: ConcurrentHashMap()
    }
}
