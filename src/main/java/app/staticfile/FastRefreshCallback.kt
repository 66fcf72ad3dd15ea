package app.staticfile

/**
 * 接收快速刷新的接口回调，用来通知可能配置有变化
 */
interface FastRefreshCallback {

    /**
     * @param version 快速刷新版本
     */
    fun onFastRefresh(version: Long)
}
