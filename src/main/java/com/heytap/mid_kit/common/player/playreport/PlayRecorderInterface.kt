package com.heytap.mid_kit.common.player.playreport

import com.heytap.mid_kit.common.player.playreport.multiplayer.MultiPlayRecorderReportEndPlayParam

import player.api.Playable

/**
 * 播放记录器上报接口
 */
interface PlayRecorderInterface {

    /**
     * 设置数据
     * @param innerData 播放信息
     */
    fun setData(innerData: InnerRecordData?)

    /**
     * 记录上报数据
     * @param playId 播放id
     * @param extra 扩展字段
     */
    fun doReport(playId: String?, extra: String? = null)

    /**
     * 播放器触发播放
     * @param playable 现在播放的video信息
     * @param startPageId 起始页面id
     * @param playType 播放类型
     * @param extra 扩展字段
     */
    fun startPlay(playable: Playable?, position: Int, startPageId: String?, playType: String?, extra: String? = null) {
    }

    /**
     * 开始执行渲染
     */
    fun onRenderStart(playable: Playable?) {
    }

    /**
     * 结束播放
     */
    fun endPlay(playable: Playable?, playId: String?, extra: String?) {
    }

    /**
     * 暂停播放
     */
    fun pausePlay(param: MultiPlayRecorderReportEndPlayParam) {
    }

    /**
     * 准备开始播放
     * @param playable 播放信息
     */
    fun onPrepare(playable: Playable?) {
    }

    /**
     * 播放准备完成
     * @param playable 播放信息
     */
    fun onPrepared(playable: Playable?) {
    }

    /**
     * 当宿主关闭时调用
     */
    fun activityStop() {
    }

    /**
     * 按播放位置更新服务端任务记录
     * @param videoDuration 当前媒体资源总长
     */
    fun updateServerTaskRecordByPosition(videoDuration: Long) {
    }
}
