package app.launch

import android.app.Application

/**
 * 应用初始化回调.
 */
interface AppInitCallback{

    /**
     * ARoute路由初始化回调.
     */
    fun onARouteInit(application: Application)

    /**
     * 主任务初始化后的回调.
     */
    fun afterMainTaskInit(application: Application)

}
