/*
 * Browsing task callbacks: start, finish, reward and reset have empty defaults, so implementers
 * only have to write onTaskCancel. Unlike the other processors here, it carries no Service
 * annotation.
 */
package com.heytap.browser.iflow_list.v2b.processor

import com.alibaba.android.arouter.facade.template.IProvider

interface ITaskProcessor : IProvider {

    companion object {
        const val TASK_PATH = "/UserProfile/V2B/task"
    }

    /**
     * 开始浏览
     */
    fun onTaskStart(){}

    /**
     * 结束浏览
     */
    fun onTaskFinish(){}

    /**
     * 领取奖励
     */
    fun onTaskReward(){}

    /**
     * 开始检测
     */
    fun onTaskReset(){}


    /**
     * 结束检测
     */
    fun onTaskCancel()

}
