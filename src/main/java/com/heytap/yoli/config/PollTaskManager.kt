package com.heytap.yoli.config

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log4.YoliLog
import poll.task.PollTaskExecutor

/**
 * Polls the registered tasks while the observed page (the main tab page) is started: the page
 * adds this manager as a lifecycle observer, polling begins on start and pauses on stop.
 */
class PollTaskManager private constructor() : DefaultLifecycleObserver {

    private val executor = PollTaskExecutor(DEFAULT_INTERVAL_MS)

    fun addTask(task: PollTaskExecutor.PollCallback) {
        executor.addTask(task)
    }

    fun removeTask(task: PollTaskExecutor.PollCallback) {
        executor.removeTask(task)
    }

    fun handleNetworkChanged(connected: Boolean, type: Int) {
        executor.handleNetworkChanged(connected, type)
    }

    fun isPolling(): Boolean = executor.isPolling

    override fun onCreate(owner: LifecycleOwner) {
        executor.markInited()
    }

    override fun onStart(owner: LifecycleOwner) {
        YoliLog.debug(TAG, "onStart, start polling")
        executor.markInited()
        executor.startPoll()
    }

    override fun onStop(owner: LifecycleOwner) {
        YoliLog.debug(TAG, "onStop, stop polling")
        executor.stopPoll()
    }

    companion object {
        private const val TAG = "PollTaskManager"

        /** 5 minutes between two poll rounds. */
        private const val DEFAULT_INTERVAL_MS = 5 * 60 * 1000L

        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PollTaskManager() }

        @JvmStatic
        fun getInstance(): PollTaskManager = sInstance
    }
}
