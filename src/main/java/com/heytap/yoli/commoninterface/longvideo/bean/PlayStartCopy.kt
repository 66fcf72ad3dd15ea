/*
 * Guide texts shown when playback starts, one for long and one for short video.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

data class PlayStartCopy(
    val playStart: String,          //引导文案
    val shortPlayStart: String      //短视频引导文案
)
