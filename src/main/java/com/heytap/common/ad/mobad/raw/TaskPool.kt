/*
 * Runs queued runnables one at a time, with starts at least loopTime apart. run enqueues a
 * runnable and calls loop, which either starts the head at once or, when the last start is too
 * recent, posts a delayed runTask. After each task, tryLoop posts another loop while work remains.
 * Timing uses System.currentTimeMillis and delayed posts to the main thread.
 */
package com.heytap.common.ad.mobad.raw

import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.struct.webservice.executor.AppExecutors

/**
 * run task at specific interval
 * don't release until no task
 *
 * @property loopTime
 * @constructor Create empty Task pool
 */
class TaskPool(
    private val loopTime:Long,
    private val doTaskRun: (runnable: Runnable)->Unit) {
    private val runnableList = mutableListOf<Runnable>()
    /**
     * Set while a task executes, so a run() made from inside a task only enqueues.
     */
    private var isRunning = false
    private var lastRunningTime = 0L
    private fun loop(){
        if(isRunning){
            return
        }
        val currentTime = System.currentTimeMillis()
        // Example with loopTime 2000: last start at 1000 and a new task at 1500 gives a delay of
        // 1500 ms. Only a lone queued task posts this delayed start.
        if(currentTime-lastRunningTime < loopTime){
            //waiting for next task run
            if(runnableList.size == 1){
                //run for delay
                val delay = loopTime - (currentTime-lastRunningTime)
                AppExecutors.runOnMainThread(Runnable {
                    runTask()
                },delay)
            }
            return
        }
        runTask()
    }

    private fun runTask(){
        // Pops the head; with an empty queue, such as after cancel, a delayed call does nothing.
        runnableList.removeFirstOrNull()?.also { runnable->
            this.isRunning = true
            lastRunningTime = System.currentTimeMillis()
            doTaskRun.invoke(runnable)
            this.isRunning = false
            tryLoop()
        }
    }

    private fun tryLoop(){
        if(runnableList.isNotEmpty()){
            AppExecutors.runOnMainThread(Runnable {
                this.loop()
            }, loopTime);
        }else if(BuildFlags.isDebug){
            YoliLog.debug("TaskPool","loop stop")
        }
    }
    /**
     * Run
     * @param runnable
     */
    fun run(runnable: Runnable){
        runnableList.add(runnable)
        loop()
    }
    /**
     * Cancel
     * @param runnable
     */
    fun cancel(runnable: Runnable){
        // Removes a queued runnable; one already running is unaffected.
        runnableList.remove(runnable)
    }
}
