package com.heytap.longvideo.framework.player.listplay.dispatch

import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable

/**
 * 渠道 Feed 流播放调度器接口。
 */
interface ChannelPlayDispatcher {
    /**
     * 判断当前是否可以播放
     */
    fun canPlay(holder: IChannelPlayHolder): Boolean

    /**
     * 判定某个视图是否处于正在播放的状态
     */
    fun isHolderPlaying(holder: IChannelPlayHolder): Boolean

    /**
     * 控制视频播放的可见性
     */
    fun setHolderVisible(holder: IChannelPlayHolder, isVisible: Boolean)

    /**
     * 按指定模式停止某个 ViewHolder 的播放
     */
    fun stopHolderWithStopMode(holder: IChannelPlayHolder, stopMode: StopMode? = null)

    /**
     * 当 Feed 流 ViewHolder 绑定到窗口时触发
     */
    fun onHolderAttached(holder: IChannelPlayHolder)

    /**
     * 调度 Feed 流的预加载逻辑
     */
    fun preloadHolders(holders: List<IChannelPlayHolder>)

    /**
     * 从列表中查找可预加载的对象
     */
    fun findPreloadable(list: List<IChannelPlayHolder>, videoId: String): IFilmPreloadable?

    /**
     * 释放资源
     */
    fun release()
}
