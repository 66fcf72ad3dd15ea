/*
 * Blocks a trigger when the next insertion point has already been played. checkVideoDetail asks
 * hasPlayedAt whether the current point was played, logs it when printing is enabled, and returns
 * the inverse.
 */
package bravivio.ad

import ad.filter.AdFilterChain
import app.log4.YoliLog
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import video.tag.AbstractBussinessTag

/**
 * 检测当前播放进度是否插入过广告
 */
class BraviVioTimingCondition(bussinessTag: String) :
    AbstractBussinessTag(bussinessTag) {

    override fun checkVideoDetail(
        videoDetailBean: VideoDetailBean,
        lastPlayTime: Long,
        playTime: Long,
        isPrintLog: Boolean
    ): Boolean {
        val hasPlayed = hasPlayedAt(
            videoDetailBean.braviVioControlInfo,
            playTime,
            isPrintLog
        )
        if (isPrintLog && hasPlayed) {
            val log = "$bussinessTag this node has Played currentPlayTime=$playTime"
            YoliLog.debug(AdFilterChain.ADFILTER_TAG, log)
        }
        return hasPlayed.not()
    }

    /**
     * Returns the hasPlay flag of the first entry, in list order, whose time is at or after
     * playTime. Example: with [100 played, 200 not played], playTime 150 picks 200 and returns
     * false, so the check passes. If no entry qualifies, or the info is null, it returns false.
     */
    private fun hasPlayedAt(
        bean: EpisodeBean.BraviVioControlInfo?,
        playTime: Long,
        isPrintLog: Boolean
    ): Boolean {
        bean?.timing?.let {
            logTimings(it, isPrintLog);
            for (timeBean in it) {
                if (playTime <= timeBean.time) {
                    if (isPrintLog) {
                        val log =
                            "isPlayed time=${timeBean.time} ${timeBean.hasPlay}"
                        YoliLog.debug(AdFilterChain.ADFILTER_TAG, log);
                    }
                    return timeBean.hasPlay
                }
            }
        }
        return false
    }

    /**
     * Dumps every timing and its played flag before the search, but only when logging is
     * requested.
     */
    private fun logTimings(
        timings: List<EpisodeBean.BraviVioControlTiming>,
        isPrintLog: Boolean
    ) {
        if (isPrintLog) {
            for (timing in timings) {
                val log = "isPlayed time=${timing.time} ${timing.hasPlay}"
                YoliLog.debug(AdFilterChain.ADFILTER_TAG, log);
            }
        }
    }
}
