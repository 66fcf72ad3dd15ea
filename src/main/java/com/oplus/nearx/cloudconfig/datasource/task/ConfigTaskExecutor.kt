package com.oplus.nearx.cloudconfig.datasource.task

import cloudconfig.support.Callback2
import cloudconfig.support.ConfigTask
import com.oplus.nearx.cloudconfig.observable.Scheduler

/** Runs a config task, on the caller's thread or on the cloud config's IO threads. */
abstract class ConfigTaskExecutor<In, Out>(private val task: ConfigTask<In, Out>) {

    fun execute(): Out = task.process()

    fun executeAsync(callback: Callback2<Out>) {
        Scheduler.execute3(Runnable {
            val result = try {
                task.process()
            } catch (e: Exception) {
                callback.onError(e)
                return@Runnable
            }
            callback.onResult(result)
        })
    }
}
