package app.listener

import constants3.EventKeys

/**
 * 点赞状态更新监听接口
 *
 */
interface FavoriteStatusListener {
    /**
     * 更新点赞状态
     * @param status 点赞状态
     */
    fun updateFavoriteStatus(selectedItem: EventKeys.SelectedItem, status: Int)
}
