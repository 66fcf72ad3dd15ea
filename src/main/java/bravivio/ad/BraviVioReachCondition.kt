/*
 * Passes only when the play position lies in a window from 30 to 10 units before an insertion time
 * in the episode's BraviVio control info. checkVideoDetail asks isInBraviVioWindow for the result
 * and logs a miss when printing is enabled.
 */
package bravivio.ad

import ad.filter.AdFilterChain
import app.log4.YoliLog
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import video.tag.AbstractBussinessTag

/**播放进度是否处于插入点前10~30秒之间
 *
 */
class BraviVioReachCondition(bussinessTag: String) :
    AbstractBussinessTag(bussinessTag) {

    override fun checkVideoDetail(
        videoDetailBean: VideoDetailBean,
        lastPlayTime: Long,
        playTime: Long,
        isPrintLog: Boolean
    ): Boolean {
        val result =
            isInBraviVioWindow(videoDetailBean.braviVioControlInfo, playTime)
        if (isPrintLog && !result) {
            val log = "$bussinessTag ${"not has reachTime"} currentPlayTime=$playTime"
            YoliLog.debug(AdFilterChain.ADFILTER_TAG, log);
        }
        return result
    }

    /**
     * Scans every timing entry and returns true on the first match. Example: time=100 gives the
     * range 70..90, inclusive at both ends, so 90 matches and 91 does not. A null bean or a null
     * timing list returns false.
     */
    private fun isInBraviVioWindow(
        bean: EpisodeBean.BraviVioControlInfo?,
        playTime: Long,
    ): Boolean {
        bean?.timing?.let {
            for (timeBean in it) {
                timeBean.time.let { time ->
                    val lower = time - 30
                    val upper = time - 10
                    if (playTime in lower..upper) {
                        return true
                    }
                }

            }
        }
        return false
    }

}
