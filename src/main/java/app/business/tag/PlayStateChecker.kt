package app.business.tag

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

/**
 * A business hook that decides whether a video is allowed to start playing, given its detail, its
 * history origin, its position and whether the user clicked to play.
 */
interface PlayStateChecker {
    /**
     * @param videoDetail 视频详情信息
     * @param isHistory true - 当前视频来自观看历史列表 false - 当前视频不来自观看历史列表
     * @param position 当前播放进度
     * @param isClickPlayEvent true - 用户手动点击的播放 false - 不是手动点击的播放
     * @return true - 当前视频可以被播放
     */
    fun canPlay(
        videoDetail: VideoDetailBean,
        isHistory: Boolean,
        position: Long,
        isClickPlayEvent: Boolean,
    ): Boolean
}
