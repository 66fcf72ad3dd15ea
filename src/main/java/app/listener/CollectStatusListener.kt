package app.listener

import constants3.EventKeys

/**
 * 收藏状态更新监听接口
 *
 */
interface CollectStatusListener {
    /**
     * 更新收藏状态
     * @param status 收藏状态
     */
    fun updateCollectStatus(flagText: EventKeys.FlagText, status: Int)
}
