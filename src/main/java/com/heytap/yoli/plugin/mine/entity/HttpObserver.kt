/*
 * Lets a caller register one success handler and one failure handler.
 */
package com.heytap.yoli.plugin.mine.entity

import com.heytap.yoli.plugin.mine.inf.DataRunnable

interface HttpObserver<T> {

    fun onSucceed(dataRunnable: DataRunnable<T>)

    fun onFailed(failedRunnable: DataRunnable<Throwable>)
}
