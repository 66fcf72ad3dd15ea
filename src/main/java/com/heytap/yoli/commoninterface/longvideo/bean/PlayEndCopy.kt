/*
 * Text shown when long-video playback ends, plus the label for missing permission.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

data class PlayEndCopy(
    val playEnd: String,         //播放结束文案（长视频）
    val playSubTitle: String,   //播放结束文案（长视频）副标题
    val playEndButton: String,  //播放结束文案（长视频）按钮文案
    val label: String            //无权限提示文案
)
