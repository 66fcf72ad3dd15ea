/*
 * Drives autoplay in an immersive video list as items gain and lose focus. A focused item may
 * start playing in a mode chosen from its position and scroll direction, and the next item may be
 * pre-played. Play and focus positions and the one-shot isAutoPlay flag live in the companion
 * object, so every adapter instance shares them and each new instance resets them.
 */
package com.heytap.yoli.datalist.videolist.adapter

import adapteritem.ItemContext
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import playable.getAdapterItemAt
import app.ad2.VideoInfo2

/**
 * 沉浸式视频列表的Adapter
 */
abstract class AbstractImmersedAdapter<T : VideoInfo2>(itemContext: ItemContext) :
    AbsMultiItemTypeAdapter<T, AbsMultiItemTypeAdapter.ViewHolder>(itemContext) {

    companion object {
        /**
         * 记录当前播放的item序号
         */
        var currentPlayingItemPosition = -1

        /**
         * 当前焦点落在的item
         */
        var focusedItemPosition = -1

        /**
         * 上一次失去焦点的item
         */
        var lastFocusedItemPosition = -1

        /**
         * 为true时下一次播放使用LANDSCAPE_DRAW_AUTO_NEXT模式，使用后复位
         */
        var isAutoPlay = false
    }

    /**
     * The checks run in order and a pending isAutoPlay wins and is cleared. For example, position
     * 0 with isFromTop false gives CONTINUE, and position 3 with isFromTop true gives
     * LANDSCAPE_DRAW_HEAD.
     */
    private fun getPlayMode(position: Int, isFromTop: Boolean): PlayMode {
        val playMode: PlayMode
        if (isAutoPlay) {
            playMode = PlayMode.LANDSCAPE_DRAW_AUTO_NEXT
            isAutoPlay = false
        } else if (position == 0 && !isFromTop) {
            playMode = PlayMode.CONTINUE
        } else if (isFromTop) {
            playMode = PlayMode.LANDSCAPE_DRAW_HEAD
        } else {
            playMode = PlayMode.LANDSCAPE_DRAW_FOOT
        }
        return playMode
    }

    fun onItemFocused(position: Int, isFromTop: Boolean, isSimulate: Boolean) {
        // If the item or its view holder is missing, the method returns early and
        // focusedItemPosition keeps its old value.
        val callback = getAdapterItemAt(position) ?: return
        val holder = findViewHolderByPosition(position) ?: return
        // getPlayMode runs only here, so isAutoPlay is consumed only when playback actually
        // starts.
        if (callback.shouldAutoStart(holder, isSimulate)) {
            callback.startPlay(holder, getPlayMode(position, isFromTop))
            // 设置播放的位置
            currentPlayingItemPosition = position
        }
        val shouldPrePlay = position + 1
        val shouldPrePlayHolder = findViewHolderByPosition(shouldPrePlay)
        // position + 1 is pre-played only if its holder exists and the focused item's callback
        // allows it.
        if (shouldPrePlayHolder != null && callback.shouldPrePlay()) {
            val itemCallback = getAdapterItemAt(shouldPrePlay)
            itemCallback?.prePlay(shouldPrePlayHolder)
        }
        // 记录当前焦点
        focusedItemPosition = position
    }

    fun onItemLoseFocused(isFromBottom: Boolean, position: Int) {
        val callback = getAdapterItemAt(position) ?: return
        val holder = findViewHolderByPosition(position) ?: return
        if (callback.shouldAutoStop(holder)) {
            // isFromBottom true stops with ROLL_UP, false with ROLL_DOWN.
            callback.stopPlay(holder, if (isFromBottom) StopMode.ROLL_UP else StopMode.ROLL_DOWN)
        }
        // 记录上一次失去焦点的位置
        lastFocusedItemPosition = position
    }

    init {
        // 重置共享的播放与焦点状态
        currentPlayingItemPosition = -1
        focusedItemPosition = -1
        lastFocusedItemPosition = -1
        isAutoPlay = false
    }
}
