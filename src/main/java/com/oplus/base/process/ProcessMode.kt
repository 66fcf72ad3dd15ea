package com.oplus.base.process

/**
 * 支持两种不同的通信模式。
 * */
object ProcessMode {
    /**
     * 启动模式：通过启动服务来完成数据的传输（startService）。
     */
    const val MODE_ONE = 1

    /**
     * 绑定模式：通过绑定服务来完成数据的传输（bindService）。
     * */
    const val MODE_TWO = 2
}
