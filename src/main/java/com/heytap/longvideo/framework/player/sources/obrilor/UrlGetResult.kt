package com.heytap.longvideo.framework.player.sources.obrilor

import com.`milavia`.xm.Definition
import com.`milavia`.xm.ExtraInfo
import com.obrilor.playsdk.constant.FSError

/**
 * UrlGetResult 是一个数据类，用于封装URL获取操作的结果
 * 包含操作结果类型、错误信息、定义列表、单个定义、URL和额外信息等属性
 */
data class UrlGetResult(
    val type: UrlGetResultType,
    val fsErrorValue: FSError? = null,
    val listValue: List<Definition>? = null,
    val definitionValue: Definition? = null,
    val urlValue: String? = null,
    val extraInfoValue: ExtraInfo? = null
)
