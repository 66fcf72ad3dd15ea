/*
 * Declares one Boolean check over a video detail bean, thread id and video id.
 */
package video.tag

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

interface VideoDetailChecker {

    fun checkVideoDetail(
        videoDetail: VideoDetailBean, threadId: Long, videoId: Long,
        checkDelete: Boolean
    ): Boolean
}
