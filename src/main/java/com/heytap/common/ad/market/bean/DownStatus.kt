/*
 * Download lifecycle states, each carrying a fixed integer code that valueOf() returns.
 */
package com.heytap.common.ad.market.bean

enum class DownStatus private constructor(val value: Int) {
    UNINITIALIZED(-1), //未进入下载阶段
    RUNNING(0),  //下载中
    PAUSED(1), //暂停
    FINISHED(2), //下载完成
    INSTALLING(3), //正在安装
    INSTALLED(4), //安装完成
    FAILED(5),
    CANCEL(6), //取消
    PREPARE(7),
    ERROR(8), //错误
    WAITING(9),//等待中
    PENDING(10),//队列中
    TOKENING(11)//获取token阶段

    ;


    companion object{
        /**
         * 下载成功返回true,其他均返回false
         */
        fun isStatusSuccess(status: DownStatus):Boolean{
            // FINISHED, INSTALLING and INSTALLED count as success; FAILED, ERROR, CANCEL and every
            // waiting state return false.
            when(status){
                INSTALLING -> return true
                INSTALLED -> return true
                FINISHED -> return true
                else -> {
                    return false
                }
            }
        }
    }

    /**
     * Returns the integer code; for example, PAUSED gives 1.
     */
    fun valueOf(): Int {
        return value
    }
}
