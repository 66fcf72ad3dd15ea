/*
 * Declares the task-side provider that other modules look up by its routing path. It also extends
 * BottomTabController, so one implementation serves both roles. Most methods have empty or
 * false-returning default bodies, so an implementation overrides only what it needs. The five
 * methods declared here without bodies must be implemented.
 */
package com.heytap.yoli.commoninterface.award.provide.connector

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabImmersedConfig
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo
import com.heytap.yoli.component.app.service.Service

import widget.BottomTabController

/**
 * YoliCredits 服务接口
 */
@Service(path = "/campaign/Award/task")
interface IAwardTaskService : IProvider, BottomTabController {

    /**
     * AwardHelper: 设置activity
     */
    fun bindActivity(activity: FragmentActivity){}

    /**
     * Overrides the IProvider initialization hook with an empty default, so an implementation that
     * needs no setup can leave it out.
     */
    override fun init(context: Context) {}

    /**
     * YoliCredits: 获取当前领币任务的跳转URL
     */
    fun getCurrentTaskUrl(): String?

    /**
     * 认领任务
     */
    fun dismissTaskHint(id: String?)

    /**
     * 更新任务进度
     */
    fun updateTaskProgress(code: Int, progress: Long, data1: String? = null, data2: String? = null) {}

    /**
     * 获取当前的频道Id
     */
    fun getCurrentChannelId(): String?

    fun setCurrentChannel(pageId: String?)

    /**
     * 是否有还没上报的任务
     */
    fun isTaskPending(taskRouterPath: String?): Boolean {
        // The default returns false for every path, null included, so callers see no pending task
        // unless an implementation overrides this.
        return false
    }

    /**
     * Asks for the task list again (the main page calls it when it reloads its tabs).
     */
    fun refreshTaskList() {}

    /**
     * 设置Tab任务容器是否可见
     */
    fun setTaskEntryVisible(visible: Boolean, isOnTabSelected: Boolean) {}

    /**
     * 当前Tab可见
     */
    fun onTabResumed() {}

    /**
     * Unlike the reporting methods below, this has no default body, so every implementation must
     * supply it.
     */
    fun onTaskProgressUpdated(taskId: String?)

    /**
     * 上报任务开始
     */
    fun reportTaskStart(taskId: String?, data: String?, progress: Long) {}

    /**
     * 上报任务结束
     */
    fun reportTaskFinish(taskId: String?, data: String?, progress: Long) {}

    /**
     * 上报任务事件
     */
    fun reportTaskEvent(taskId: String?, data: String?, progress: Long) {}
}
