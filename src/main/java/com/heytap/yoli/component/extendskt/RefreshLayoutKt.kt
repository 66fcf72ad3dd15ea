/*
 * Wraps a refresh listener so that each refresh also posts an AutoFinishTask to the main thread
 * for five seconds later. The header's refresh-finish callback removes that pending task. Both
 * paths share one task instance, so the removal cancels the same Runnable that was posted.
 */
package com.heytap.yoli.component.extendskt

import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.view.RefreshFinishHost
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * The refresh header must implement RefreshFinishHost, or the cast throws.
 */
fun RefreshLayout.setRefreshWithAutoFinish(listener: OnRefreshListener) {
    val autoFinishTask = AutoFinishTask(this)
    (this.refreshHeader as RefreshFinishHost).addRefreshFinishListener {
        cancelScheduledFinish(autoFinishTask, it)
    }
    this.setOnRefreshListener {
        refreshAndScheduleFinish(listener, autoFinishTask, it)
    }
}

private fun refreshAndScheduleFinish(
    listener: OnRefreshListener,
    autoFinishTask: AutoFinishTask,
    refreshLayout: RefreshLayout
) {
    listener.onRefresh(refreshLayout)
    // If the header does not report a finish within 5000 ms, the task ends a refresh that is still
    // running.
    AppExecutors.runOnMainThread(autoFinishTask, 5000L)
}

private fun cancelScheduledFinish(autoFinishTask: AutoFinishTask, header: RefreshHeader) {
    AppExecutors.removeMainRunnable(autoFinishTask)
}
