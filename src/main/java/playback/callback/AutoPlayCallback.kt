package playback.callback

import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode

/**
 * 执行自主播放的动作接口
 */
interface AutoPlayCallback<H : AbsMultiItemTypeAdapter.ViewHolder> {
    /**
     * 是否应该执行预播放
     */
    fun shouldPrePlay(): Boolean {
        // Pre-play is on by default, so an implementer gets a prePlay call unless it overrides
        // this to return false.
        return true
    }

    /**
     * 执行预播放动作
     * @param holder 需要预播放的holder
     */
    fun prePlay(holder: H) {}

    /**
     * 是否应该执行自动播放
     * @param holder 需要自动播放的holder
     * @param itemViewVisibleRate 自身的可见度
     */
    fun shouldAutoStart(holder: H, itemViewVisibleRate: Boolean): Boolean {
        // Auto start is off by default; the flag arrives already reduced to a Boolean, not a
        // ratio, so the threshold is decided by the caller.
        return false
    }

    /**
     * 执行自动播放动作
     * @param holder 需要自动播放的holder
     */
    fun startPlay(holder: H,playMode: PlayMode) {}

    /**
     * 是否应该执行停止播放
     * @param holder 需要自动播放的holder
     */
    fun shouldAutoStop(holder: H): Boolean {
        // Auto stop is off by default, so playback keeps running unless an implementer opts in.
        return false
    }

    /**
     * 执行停止播放动作
     * @param holder 需要停止播放的holder
     */
    fun stopPlay(holder: H,stopMode: StopMode) {}


    /**
     * 执行暂停播放动作
     * @param holder 需要暂停播放的holder
     */
    fun pausePlay(holder: H,stopMode: StopMode) {}

}
