/*
 * Base for polled tasks whose work runs on a worker thread. doPoll marks the task pending and
 * queues it; run calls doWork and then saves the request time.
 */
package app.throttle

import android.content.Context
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.utils.DateUtils2
import poll.task.PollTask

abstract class ThrottledWorkTask(context: Context, name: String) : PollTask(context, name), Runnable {

    val context: Context = context
    // 一天的毫秒数
    private val intervalMillis: Long = 86400000L

    // 轮询事件调用，表明任务至少可以执行了，符合轮训条件
    override fun doPoll() {
        setPending()
        AppExecutors.runOnWorkThread(this)
    }

    // 当前时间晚于上次请求时间且已跨天时才需要执行
    override fun isReqGapElapsed(): Boolean {
        // Returns true only when now is later than the last request and falls on a different day.
        val lastReqTime = lastReqTime
        val now = System.currentTimeMillis()
        // A clock set earlier than lastReqTime gives false, so the task does not run.
        if (now > lastReqTime) {
            // 检查是否跨天
            if (!DateUtils2.isSameDay(lastReqTime, now)) {
                return true
            }
        }
        return false
    }

    // 子类在工作线程中执行的具体任务
    abstract fun doWork()

    override fun run() {
        doWork()
        saveReqTime(true)
    }
}
