/*
 * Holds one long-video watch-history entry as an immutable value: identifiers for the content and
 * its series, display text and images, playback progress beside total duration, jump target and
 * flags for payment, features and updates. Every property has a default, so an entry can be built
 * from any subset of fields.
 */
package com.heytap.video.pb.pojo.history

import java.io.Serializable

/**
 * Being a data class, equality, hashing and copy cover all constructor properties, so two entries
 * differing only in progress or historyTime are unequal. Serializable works because every property
 * is a String, Int or Long.
 */
data class LongVideoHistoryBean(
    val sid: String = "",
    // eid
    val eid: String? = null,
    // vid
    val vid: String? = null,
    // cp
    val cpSource: String? = null,
    // 内容类型
    val contentType: String? = null,
    // 名称
    val title: String? = null,
    // 横图
    val horizontalIcon: String? = null,
    // 视频总时长
    val duration: Int = 0,
    // 观看进度
    val second: Int = 0,
    // 跳转类型
    val linkType: Int = 0,
    // 跳转地址
    val linkValue: String? = null,
    // 剧集id
    val parentSid: String? = null,
    val markCode: String? = null,
    // 栏目信息
    val programInfo: String? = null,
    // 历史观看时间
    val historyTime: Long = 0,
    // 子标题：剧集标题
    val episodeTitle: String? = null,
    // 长视频特性
    val featureType: Int = 0,
    // 是否付费
    val payStatus: Int = 0,
    // 信源标识
    val supply: String? = null,
    val keyStart: String? = null,
    val sourceSidList: String? = null,
    // 第几集
    val episode: Int = 0,
    // 内容所属专辑id
    val sourceAlbumId: String? = null,
    // 内容所属剧头id
    val sourceVideoId: String? = null,
    val sourceSite: String? = null,

    val isUpdate: Int = 0,
    val verticalIcon: String? = null,
    val tags: String? = null,
    val playUrl: String? = null,
    val deepLink: String? = null,
    ) : Serializable
