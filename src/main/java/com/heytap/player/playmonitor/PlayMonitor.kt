/*
 * Defines the contract for a playback timing monitor, and a shared helper that lets each reporting
 * step run only in order. Each monitor holds an integer state. FlowHelper.checkStep compares that
 * state with a step number. On a match it runs the step's logging action and moves the state
 * forward by one. On a mismatch it does nothing, and in debug mode it logs the state that was
 * seen.
 */
package com.heytap.player.playmonitor

import com.heytap.player.playmonitor.PlayMonitorConstants.EVENT_GROUP
import com.heytap.player.playmonitor.PlayMonitorConstants.EVENT_TYPE
import logging.PlayLog

interface PlayMonitor {


    fun getDebug() : Boolean

    fun setDebug(debug:Boolean)

    fun getState() : Int

    fun setState(state:Int)

    fun release()

    fun reset()

    fun stop()

    fun pause()

    fun preparePlay()

    fun prepared()


    fun startPlay()

    /**
     * 点击播放统计
     */
    fun playBegin()


    /**
     * 第一帧渲染完成统计
     */
    fun renderFrame()


    /**
     * 设置统计场景
     */
    fun setScenes(scenes:String)


    /**
     * 获取统计场景
     */
    fun getScenes() : String

    /**
     * 日志描述输出
     */
    fun logDescription(des:String)

    /**
     * Implementations pass their own step number, so calls that arrive out of order are dropped
     * instead of logged.
     */
    fun logStep(step: Int, function:()-> Unit)


    object FlowHelper {
        // Runs the action only when the monitor is at the expected step, then advances the state
        fun checkStep(monitor: PlayMonitor, step: Int, action:()-> Unit) {
            if (monitor.getState() == step){
                action()
                // The state is read again after the action. For example, state 0 with step 0 runs
                // the action and becomes 1, so a repeated call with step 0 is rejected.
                monitor.setState(monitor.getState() + 1)
            }else {
                if (monitor.getDebug()){
                    PlayLog.info(EVENT_GROUP, EVENT_TYPE, "state flow error %d", monitor.getState())
                }
            }
        }
    }

}
