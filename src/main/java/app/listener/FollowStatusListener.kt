package app.listener

import constants3.EventKeys

/**
 * 关注状态更新监听接口
 *
 */
interface FollowStatusListener {
    /**
     * 更新关注状态
     * @param status 关注状态
     */
    fun updateFollowStatus(statusMessage: EventKeys.StatusMessage, status: Int)
}
