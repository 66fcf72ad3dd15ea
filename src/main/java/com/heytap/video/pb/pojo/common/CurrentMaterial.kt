/*
 * Describes one video resource in a serializable data class, with checks for empty URLs and a
 * conversion of the duration to milliseconds.
 */
package com.heytap.video.pb.pojo.common

import java.io.Serializable

data class CurrentMaterial(
    var materialId: String = "-1",//资源id
    var index : Int = 1,//资源游标（从1开始）
    var title : String = "",
    //视频封面图
    var coverImageUrl : String = "",
    var playUrl: String = "",
    var videoDuration : Float = 0f,
    var videoWidth : Int = 0,
    var videoHeight : Int = 0,
    var videoSize : Long = 0,
) : Serializable {

    fun isValidCoverImageUrl() : Boolean {
        return coverImageUrl.isNotEmpty()
    }

    fun isValidMaterialPlayUrl() : Boolean {
        return playUrl.isNotEmpty()
    }
    fun getVideoDurationMs(): Long {
        // The duration is treated as seconds; for example, 2.5f becomes 2500, and any fraction of
        // a millisecond is dropped toward zero.
        return (videoDuration * 1000).toLong()
    }
}
