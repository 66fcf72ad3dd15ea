package com.heytap.longvideo.protocols.framework

/**
 * @Desc 定义预加载任务接口
 */
interface IPreloadTask<T> {
    /**
     * 获取数据
     * @return 泛型类型的数据
     */
    fun getData(): T

    /**
     * 任务加载状态：首次进入 执行中 执行完成 执行出错 已清除
     */
    fun getState(): State?

    fun execute()

    /**
     *定义状态类型
     */
    enum class State {
        // INIT, LOADING, FINISH, ERROR and CLEARED are the only states; getState may also return
        // null.
        INIT, LOADING, FINISH, ERROR, CLEARED
    }


}
