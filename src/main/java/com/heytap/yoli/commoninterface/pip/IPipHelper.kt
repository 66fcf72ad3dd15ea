/*
 * Contract for a picture-in-picture helper that callers ask about support and enablement. They
 * build PictureInPictureParams from a size or a view plus remote actions, check them with
 * shouldEnterPip or canEnterPipWith, and then call enterPipMode. The activity's PiP events are
 * forwarded in through onPictureInPictureModeChanged and onPictureInPictureRequested.
 * PipModeListener callbacks are added and removed in pairs.
 */
package com.heytap.yoli.commoninterface.pip

import android.app.PictureInPictureParams
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import app.pip2.PipActionListener
import app.pip2.PipModeListener
import app.pip2.PipRemoteAction
import app.pip2.PipRequestListener

/**
 * Extending DefaultLifecycleObserver gives every lifecycle hook an empty default, so
 * implementations override only the events they need.
 */
interface IPipHelper: DefaultLifecycleObserver {

    /**
     * Reports the current state, unlike isPipAvailable and isPipEnabled, which describe system
     * capability and setting.
     */
    fun isInPipMode(): Boolean

    /**
     * 播放器小窗模式监听
     */
    fun addPipCallback(callback: PipModeListener)

    /**
     * 播放器小窗模式监听解绑
     */
    fun removePipCallback(callback: PipModeListener)

    /**
     * 返回系统是否支持小窗
     */
    fun isPipAvailable():Boolean

    /**
     * 设置播放器小窗状态监听
     */
    fun setStateListener(listener: PipRequestListener?)

    /**
     * 设置播放器小窗关闭状态监听
     */
    fun setPipClickListener(listener: PipActionListener?)

    /**
     * 返回系统是否开启小窗
     */
    fun isPipEnabled(): Boolean

    /**
     * 是否可以进入小窗
     * [params]：进入小窗参数
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun canEnterPipWith(params: PictureInPictureParams): Boolean

    /**
     * 判断是否可以执行[enterPipMode]
     */
    fun shouldEnterPip(params: PictureInPictureParams): Boolean

    /**
     * 正式进入小窗
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun enterPipMode(params: PictureInPictureParams, animate: Boolean): Boolean

    /**
     * Activity 内部小窗状态变化
     */
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean)

    /**
     * 系统监听, 生命周期分发事件
     */
    fun onPictureInPictureRequested()

    /**
     * 构建小窗
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun buildPipParams(width: Int, height: Int, actions: List<PipRemoteAction>): PictureInPictureParams?

    /**
     * 构建小窗
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun buildPipParamsForView(
        view: View,
        width: Int,
        height: Int,
        actions: List<PipRemoteAction>
    ): PictureInPictureParams?
}
