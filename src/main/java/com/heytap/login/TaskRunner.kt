package com.heytap.login

import com.heytap.browser.common.log.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs small login side jobs (KKUA updates) off the caller's thread, one at a time and in order.
 */
internal object TaskRunner {
    private const val TAG = "LoginSDK.TaskRunner"

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "login_task_runner").apply { isDaemon = true }
    }

    fun execute(block: () -> Unit) {
        executor.execute {
            try {
                block()
            } catch (t: Throwable) {
                Log.e(TAG, "task failed: ${t.message}")
            }
        }
    }
}
