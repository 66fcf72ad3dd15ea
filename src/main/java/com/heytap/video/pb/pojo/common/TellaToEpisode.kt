/*
 * Serializable episode record whose JSON key episodeId fills id; tracking values come from index
 * alone, and the duration is kept in seconds.
 */
package com.heytap.video.pb.pojo.common

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TellaToEpisode(
    @SerializedName("episodeId")
    var id: String = UNKNOWN,    //集数id
    var index: Int = DEFAULT_START_INDEX,   //集数
    var title: String = "",   // 集数标题
    var coverImageUrl: String = "",    //封面地址
    var unlock: Boolean = false,    // 是否解锁
    var playUrl: String = "",    //短剧播放地址
    var videoDuration: Float = 0F,    //视频时长，单位秒
    var videoWidth: Int = 0,    //视频宽
    var videoHeight:Int = 0,    //视频高
    var videoSize: Long = 0L,   //视频大小
    var playPosition: Long = 0L, //已播放时长
) : Serializable {
    /**
     * 打点的docId，用当前集数index区分
     */
    fun getTrackDocId(): String {
        // Episodes with the same index share a docId; for example, index 3 gives "3".
        return index.toString()
    }

    /**
     * 打点上报的集数title，显示：第x集
     */
    fun getTrackTitle(): String {
        return "第${index}集"
    }

    fun getVideoDurationMs(): Long {
        // Converts seconds to milliseconds and truncates, so 12.3456 s gives 12345 ms.
        return (videoDuration * 1000).toLong()
    }
}
