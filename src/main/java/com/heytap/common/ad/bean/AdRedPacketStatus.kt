package com.heytap.common.ad.bean

//1 红包可领取
//2红包已被领取
//3操作失败
//4 再领取一个机会
enum class AdRedPacketStatus(val status: Int) {
    /**
     * The status codes must match the numbers above, since the int is what gets exchanged.
     */
    RECEIVE(1), RECEIVED(2), RECEIVE_FAILED(3), RECEIVE_AGAIN(4)
}
