/*
 * Base for startup work: a Runnable carrying a name and a TaskStrategy, both fixed at
 * construction, which default to an empty name and the shared default strategy.
 */
package com.heytap.yoli.commoninterface.app.init

abstract class InitTask @JvmOverloads constructor(
        private val taskName: String = "",
        private val strategy: TaskStrategy = TaskStrategy.default
) : Runnable {

    /**
     * 获取任务名称
     */
    fun getTaskName(): String {
        return taskName
    }

    /**
     * 获取启动策略
     */
    fun getStrategy(): TaskStrategy {
        return strategy
    }

    open fun shouldRun(): Boolean {
        return LaunchChecker.canLaunch(this)
    }
}
