/*
 * Stores the handlers passed to it instead of running them, so the owner can run them later when a
 * result arrives; reset drops both.
 */
package com.heytap.yoli.plugin.mine.entity

import com.heytap.yoli.plugin.mine.inf.DataRunnable

class HttpObserverImpl<T> : HttpObserver<T> {

    var dataRunnable: DataRunnable<T>? = null

    var failedRunnable: DataRunnable<Throwable>? = null

    override fun onSucceed(dataRunnable: DataRunnable<T>) {
        this.dataRunnable = dataRunnable
    }

    override fun onFailed(failedRunnable: DataRunnable<Throwable>) {
        this.failedRunnable = failedRunnable
    }

    fun reset() {
        dataRunnable = null
        failedRunnable = null
    }
}
