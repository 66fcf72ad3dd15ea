/*
 * Turns a VideoDetailBean into the string map used in ad stat reports. It reads the first video's
 * metadata and the detail-level metadata, and adds a playType chosen through the film VIP service.
 */
package app.ad4

import app.service.ServiceRouter
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

object AdStatParamsBuilder {
    fun buildReportParams(videoDetailBean: VideoDetailBean?): Map<String, String>? {
        // A null bean, or a null or empty videos list, yields null rather than an empty map.
        if (videoDetailBean?.videos == null || ListUtils.isEmpty(videoDetailBean.videos)) {
            return null
        }
        val metadata = videoDetailBean.metadata
        val hashMap = HashMap<String, String>()
        val videosBean = videoDetailBean.videos[0]
        val videoMetadata = videosBean.metadata
        // If the first video has no metadata, the map holds only playType.
        if (videoMetadata != null) {
            hashMap["videoType"] = "0"
            hashMap["source"] = videoMetadata.source
            // When the detail metadata has featureType 1, its parentSid is reported as videoID
            // instead of the video's vid.
            if (metadata != null && metadata.featureType == 1) {
                hashMap["videoID"] = metadata.parentSid
            } else {
                hashMap["videoID"] = videoMetadata.vid
            }
            hashMap["name"] = videoMetadata.title
            hashMap["classID"] = videoMetadata.contentType
            hashMap["payType"] = videoMetadata.payStatus.toString()
            hashMap["supply"] = videoMetadata.supply
        }
        val currentMetadata = videoDetailBean.metadata
        // The value is trial only when no preview is running and vipType is 1; every other case
        // gives formal.
        val playType =
            if (ServiceRouter.getService(IFilmVipService::class.java).isFilmPreviewing) {
                "formal"
            } else if ((currentMetadata != null && currentMetadata.vipType == 1)) {
                "trial"
            } else {
                "formal"
            }
        hashMap["playType"] = playType
        return hashMap
    }
}
