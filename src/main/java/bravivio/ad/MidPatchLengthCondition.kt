/*
 * Passes only when the video is long enough and the play position has moved far enough from the
 * last one. Both thresholds are read lazily from AdInterface config and cached in fields, with -1
 * meaning "not loaded yet".
 */
package bravivio.ad

import ad.filter.AdFilterChain
import app.log4.YoliLog
import com.heytap.common.ad.api.AdInterface
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import kotlin.math.abs
import video.tag.AbstractBussinessTag

/**
 * Mid Patch 规则检测
 */
class MidPatchLengthCondition(bussinessTag: String) :
    AbstractBussinessTag(bussinessTag) {

    private var videoTime: Long = -1;
    private var gapTime: Long = -1;

    override fun checkVideoDetail(
        videoDetailBean: VideoDetailBean,
        lastPlayTime: Long,
        playTime: Long,
        isPrintLog: Boolean
    ): Boolean {
        val totalTime = videoDetailBean.totalTime;

        // Both results are always computed, so both log lines can appear in one call.
        val videoResult = totalTime >= getVideoTime();
        if (isPrintLog && !videoResult) {
            //视频时长不够,没有广告
            val log =
                "$bussinessTag ${"video length is short with"} ${getVideoTime()} currentPlayTime=$playTime";
            YoliLog.debug(AdFilterChain.ADFILTER_TAG, log);
        }

        // Example: lastPlayTime 100, playTime 350, gap 300 gives a distance of 250, which is below
        // 300, so the check fails. abs makes a backward seek count the same as a forward one.
        val gapResult = abs(playTime - lastPlayTime) >= getGapTime();
        if (isPrintLog && !gapResult) {
            val log =
                "$bussinessTag ${"start play ad is early"} currentPlayTime=$playTime";
            YoliLog.debug(AdFilterChain.ADFILTER_TAG, log);
        }
        return videoResult && gapResult;
    }

    fun getGapTime(): Long {
        if (gapTime == -1L) {
            val config = AdInterface.mYoliMidAldaNorConfigInter
            // Falls back to 300 when no config interface is registered.
            gapTime = config?.getGapTimeOfBraviVio() ?: 300
        }
        return gapTime;
    }

    fun getVideoTime(): Long {
        if (videoTime == -1L) {
            val config = AdInterface.mYoliMidAldaNorConfigInter
            // Falls back to 600 when no config interface is registered.
            videoTime = config?.getVideoTimeOfBraviVio() ?: 600
        }
        return videoTime;
    }
}
