/*
 * Deduplicates tasks by id on top of a TaskPool whose tasks start at least two seconds apart.
 * addTask wraps a runnable with its id and records it until it has run, so a repeated id is
 * ignored in the meantime. removeTask forgets the id and can also drop the task from the pool
 * queue.
 */
package com.heytap.common.ad.mobad.raw

import app.common3.BuildFlags
import app.log4.YoliLog

/**
 * do running task on 2s Interval
 *
 * @constructor Create empty Task pool scheduler
 */
class TaskPoolScheduler {
    companion object{
        private const val TAG = "TaskPoolScheduler"
        /**
         * RequestInterval
         */
        private const val REQUEST_INTERVAL = 2_000L
    }
    /**
     * Maps each id to its queued or running wrapper; these are the ids addTask currently refuses.
     */
    private val keywordRunnable = mutableMapOf<String, KeywordRunnable>()
    private val taskPool = TaskPool(REQUEST_INTERVAL){
        if(it is KeywordRunnable){
            it.run()
            // After a keyed task runs, its id is released so the same id can be queued again.
            // removeTask accepts an id that was already removed, for example by the task itself.
            removeTask(it.keyword)
        }else{
            it.run()
        }
    }
    /**
     * Add task
     * @param taskId
     * @param runnable
     */
    fun addTask(taskId:String,runnable: Runnable){
        if (keywordRunnable.containsKey(taskId)) {
            if(BuildFlags.isDebug) {
                YoliLog.debug(TAG, "$taskId has task running")
            }
            return
        }
        val pendingRunnable = KeywordRunnable(taskId, runnable)
        keywordRunnable[taskId] = pendingRunnable
        taskPool.run(pendingRunnable)
    }
    /**
     * Remove task
     * @param taskId
     */
    fun removeTask(taskId: String, cancelPending: Boolean = false) {
        keywordRunnable.remove(taskId)?.also {
            if(BuildFlags.isDebug) {
                YoliLog.debug(TAG, "$taskId task is removed")
            }
            it.setValid(true)
            // Without cancelPending, the runnable stays queued and still runs later.
            if(cancelPending) {
                taskPool.cancel(it)
            }
        }
    }
}
