package com.heytap.nearx.cloudconfig.retry

import android.content.Context
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Retries a failed update up to [retryNum] times, [retryTime] seconds apart; non-positive values
 * fall back to 3 and 30. A success or a new failure tag refills the count.
 */
class CustomRetryPolicy @JvmOverloads constructor(retryNum: Int = 3, retryTime: Long = 30L) : IRetryPolicy {

    private val maxRetryNum = if (retryNum > 0) retryNum else 3
    private val retryIntervalSeconds = if (retryTime > 0) retryTime else 30L
    private var remainingRetries = maxRetryNum
    private var lastTag = ""
    private var cloudConfigCtrl: CloudConfigCtrl? = null
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var retryTask: ScheduledFuture<*>? = null

    override fun attach(cloudConfigCtrl: CloudConfigCtrl, context: Context, map: Map<String, String>) {
        this.cloudConfigCtrl = cloudConfigCtrl
    }

    override fun getRetryTime(): Long = retryIntervalSeconds * 1000

    @Synchronized
    override fun onRetrySuccess() {
        remainingRetries = maxRetryNum
        retryTask?.cancel(false)
        retryTask = null
    }

    override fun onNetChanged() {
    }

    @Synchronized
    override fun onCheckUpdateFailed(tag: String) {
        if (lastTag != tag) {
            lastTag = tag
            remainingRetries = maxRetryNum
        }
        if (remainingRetries <= 0) {
            cloudConfigCtrl?.logger?.d("CustomRetryPolicy", "retries used up for $tag")
            return
        }
        if (retryTask?.isDone == false) return
        remainingRetries--
        retryTask = scheduler.schedule({
            cloudConfigCtrl?.logger?.d("CustomRetryPolicy", "retry update, $remainingRetries left")
            cloudConfigCtrl?.innerForceUpdate(true)
        }, retryIntervalSeconds, TimeUnit.SECONDS)
    }
}
