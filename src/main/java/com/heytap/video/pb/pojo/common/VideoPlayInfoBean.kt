package com.heytap.video.pb.pojo.common

import java.io.Serializable

/**
 * One playable output of a video; defaults of -1 for quality and type mean no value was set, and
 * size is in KB.
 */
data class VideoPlayInfoBean(
    val id: String? = null, //视频播放URL任务id
    val videoId: String? = null, //视频id
    val url: String? = null, //视频URL
    val mainUrl: String? = null, //主url
    val size: Int = 0, //视频文件大小 KB
    val quality: Int = -1, //视频清晰度
    val format: String? = null, //视频格式 mp4
    val type: Int = -1, //视频输出类型 0：片花,1:1分钟视频,2:自动剪辑,3:整视频封面,4:短剧，5：短剧前五集输出
    val codecType: String? = null, //视频输出编码格式类型 1:h265,2:h264
    val width: Int = 0, //视频的宽 px
    val height: Int = 0, //视频的高 px
    val source: String? = null, //视频来源
    val sourceAlbumId: String? = null, //视频来源的专辑ID
    val sourceSite: String? = null, //视频来源的站点id
    val sourceVideoType: Int = 0, //视频来源的视频类型
    val relateStart: Int = 0, //关联起始
    val relateEnd: Int = 0, //关联结束
) : Serializable
