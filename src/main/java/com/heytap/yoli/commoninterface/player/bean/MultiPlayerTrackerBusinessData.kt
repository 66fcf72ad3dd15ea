/*
 * Player tracking parameters extended with business context: the video's source page and ids, its
 * list position, the page kind, orientation, and play and stop modes. The source fields are filled
 * together by setPlaySource. On every read, the sourcePageInfo getter writes positionInList into
 * the stored info. The reported position is therefore the one last set, not the one at assignment
 * time.
 */
package com.heytap.yoli.commoninterface.player.bean

import logging.AppLog
import com.heytap.browser.player.common.MultiPlayerTrackerParams
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.component.stat.bean.SourcePageInfo

class MultiPlayerTrackerBusinessData: MultiPlayerTrackerParams() {

    companion object {
        private const val TAG = "MultiPlayerTrackerBusinessData"
    }

    //信息流来源页信息
    var sourcePageInfo: SourcePageInfo? = null
        get() {
            // Mutates the stored SourcePageInfo object in place; ?. skips this when no info is
            // set.
            field?.position = positionInList
            return field
        }
    //来源页面id
    var rPageId: String? = null
    //来源doc id
    var rDocId: String? = null
    //当前播放的视频item在信息流中的位置
    var positionInList: Int = 0
    //进入全屏时的位置
    var enterFullScreenPosition = -1

    //播放暂停原因
    var pauseReason: PauseReason = PauseReason.UNKNOWN

    //是否是详情页
    var isDetailPage = false
    private var isLandScreen = false

    //播放时模式
    var playMode = PlayMode.CLICK_TO_PLAY
        set(value) {
            // field still holds the previous mode here, so both old and new can be logged before
            // the write.
            AppLog.debug(TAG, "setPlayMode: new mode = ${value.describe}, old mode = ${field.describe}")
            field = value
        }

    //视频停止模式
    var stopMode = StopMode.TODO
        set(value) {
            AppLog.debug(TAG, "setStopMode: new mode = ${value.describe}, old mode = ${field.describe}")
            field = value
        }

    /**
     * True only for AUTO_NEXT and the two VANGUARD modes; CLICK_TO_PLAY and every other mode count
     * as not auto.
     */
    val isAutoPlayMode: Boolean get() = (playMode == PlayMode.AUTO_NEXT || playMode == PlayMode.VANGUARD_FIRST || playMode == PlayMode.VANGUARD_ALL)

    /**
     * 设置当前所处页面的信息
     */
    fun setCurrentActivityInfo(isDetail: Boolean, isLandscape: Boolean) {
        isDetailPage = isDetail
        isLandScreen = isLandscape
    }

    fun setPlaySource(info: SourcePageInfo?, rPageId: String, rDocId: String) {
        this.sourcePageInfo = info
        this.rPageId = rPageId
        this.rDocId = rDocId
    }

    fun setPlaySource(info: SourcePageInfo?) {
        // Stores empty strings, not null, for the page and doc ids, replacing any earlier values.
        setPlaySource(info, "", "")
    }

    fun setPlayablePosition(position: Int) {
        this.positionInList = position
    }

    /**
     * Also records the position at which full screen was entered; it otherwise stays -1.
     */
    fun setPlayablePosition(position: Int, enterFullScreenPosition: Int) {
        this.positionInList = position
        this.enterFullScreenPosition = enterFullScreenPosition
    }

}
