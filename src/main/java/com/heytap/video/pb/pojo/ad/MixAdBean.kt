package com.heytap.video.pb.pojo.ad

import java.io.Serializable

/**
 * Description : Mix Ad POJOs
 * */
data class MixAdBean(
	var id: String = "",
	val typeCode: String? = null,
	val styleCode: String? = null,
	val title: String? = null,
	val subTitle: String? = null,
	val targetUrl: String? = null,
	val mats: List<MatBean>? = null,
	val btnText: String? = null,
	val dplUrl: String? = null,
	val instantUrl: String? = null,
	val videoUrl: String? = null,
	val videoDuration: Int = 0,
	val pkg: String? = null,
	val appSize: Long = 0,
	val tracks: List<TrackBean>? = null,
	val traceId: String? = null,
	val channel: String? = null,
	val bizType: Int = 0,
	val blockingTags: List<BlockingTagBean>? = null,
	val videoActionType: Int = 0,
	val fallbackMark: Long = 0,
	val appId: Long = 0,
	val downloadToken: String? = null,
	val privacyJump: String? = null,
	val versionName: String? = null,
	val permissionJump: String? = null,
	val developer: String? = null,
	val oneWordDesc: String? = null,
	val appName: String? = null,
	val adLogo: MatBean? = null,
	val adText: String? = null,
	val liveInfo: LiveInfoBean? = null,
	val isAdvertorial: Boolean = false,
	val ext: ExtBean? = null,
	val adSource: String? = null,
	val viewCnt: Int = 0,
	val requestId: String? = null,
	val appDescUrl: String? = null,
	val wechatAppletId: String? = null,
	val wechatAppletPath: String? = null,
	val subItem: List<ItemBean>? = null,
	val itemType: Int = 0,
	val interactive: InteractiveBean? = null
) : Serializable
