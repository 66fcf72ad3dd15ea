/*
 * Hands a new AbtUcInitTask to AppExecutors.runOnBackground with a 2000 ms delay and returns
 * without waiting; each call to run schedules another instance.
 */
package com.heytap.yoli.init

import com.heytap.yoli.commoninterface.app.init.InitTask
import com.heytap.yoli.commoninterface.app.init.TaskStrategy

/**
 * 延迟2秒后在后台初始化 ABT 与用户中心
 */
class MainAsyncTask(strategy: TaskStrategy) : InitTask("task_main_async", strategy) {
    override fun run() {
        com.heytap.struct.webservice.executor.AppExecutors.runOnBackground(
            AbtUcInitTask(),
            2000L
        )
    }
}
