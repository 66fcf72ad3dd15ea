package app.detail.action

import com.heytap.yoli.component.utils.Toggleable

interface ItemShowListener {

    /**
     * item进入屏幕并且展示完整
     * @param position recyclerView 中的 item 位置
     * @param playable 是否是可播放的
     */
    fun onItemShow(position: Int, playable: Toggleable)
}
