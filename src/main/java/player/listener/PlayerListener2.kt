package player.listener

import com.heytap.browser.player.ui.SimplePlayerView.SimplePlayerViewListener

/**
 * Player 事件监听器接口
 */
interface PlayerListener2 : SimplePlayerViewListener {

    /**
     * 播放位置更新回调
     *
     * @param position 当前播放位置
     */
    fun onPositionUpdate(position: Long) {
    }

    /**
     * 暂停播放回调
     */
    fun onPause() {
    }

    /**
     * 重播回调
     */
    fun replay() {
    }


    /**
     * 播放器事件
     *
     * @param eventCode 事件码
     * @param httpStatus http 状态码
     * @param dataHolder 数据持有者
     */
    fun onPlayerEvent(eventCode: Int, options: String?, httpStatus: Int?, dataHolder: Any?) {
    }
}
