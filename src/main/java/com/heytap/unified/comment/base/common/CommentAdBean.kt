/*
 * Data holder for an ad shown among comments, with nested types for creative materials, blocking
 * tags, tracking extras and per-event tracking URLs. Every class carries @Keep, which stops code
 * shrinking from removing or renaming these classes and their members. Numeric and boolean fields
 * default to zero or false, and all other fields default to null. The one exception is adUid,
 * which is generated when the object is created.
 */
package com.heytap.unified.comment.base.common

import androidx.annotation.Keep

import java.util.UUID

@Keep
class CommentAdBean {

    /**
     * 广告ID
     */
    var id: String? = null

    /**
     * 样式编码
     */
    var styleCode: String? = null

    /**
     * 广告素材
     */
    var mats: ArrayList<AdMat>? = null

    /**
     * 视频地址
     */
    var videoUrl: String? = null

    /**
     * 标题
     */
    var title: String? = null

    /**
     * APP名称
     */
    var appName: String? = null

    /**
     * APP包名
     */
    var pkg: String? = null

    /**
     * 屏蔽标签
     */
    var blockingTags: List<BlockingTag>? = null

    /**
     * 副标题
     */
    var subTitle: String? = null

    /**
     * 推荐理由
     */
    var oneWordDesc: String? = null

    /**
     * 开发者名称
     */
    var developer: String? = null

    /**
     * App logo
     */
    var adLogo: AdMat? = null

    /**
     * 权限跳转地址
     */
    var permissionJump: String? = null

    /**
     * 隐私跳转地址
     */
    var privacyJump: String? = null

    /**
     * 点击跳转地址
     */
    var targetUrl: String? = null

    /**
     * 轻应用跳转地址
     */
    var instantUrl: String? = null

    /**
     * 业务类型
     */
    var bizType: Int = 0

    /**
     * 视频时长
     */
    var videoDuration: Int = 0

    /**
     * 版本名称
     */
    var versionName: String? = null

    /**
     * 按钮文案
     */
    var btnText: String? = null

    /**
     * 下载令牌
     */
    var downloadToken: String? = null

    /**
     * 追踪id
     */
    var traceId: String? = null

    /**
     * 频道
     */
    var channel: String? = null

    /**
     * 深链地址
     */
    var dplUrl: String? = null

    /**
     * 应用大小
     */
    var appSize: Long = 0

    /**
     * appId
     */
    var appId: Long = 0

    /**
     * 微信小程序路径
     */
    var wechatAppletPath: String? = null

    /**
     * 微信小程序Id
     */
    var wechatAppletId: String? = null

    /**
     * 是否是软广
     */
    var isAdvertorial: Boolean = false

    /**
     * Holds two tracking strings, tk_con and tk_ref.
     */
    var ext: Ext? = null

    /**
     * Each Track pairs an event code with the list of URLs for that event.
     */
    var tracks: ArrayList<Track>? = null

    /**
     * A new random UUID is generated for each instance, so two beans built from identical data
     * still have different adUid values.
     */
    val adUid: String = UUID.randomUUID().toString()

    /**
     * 广告类型
     */
    var typeCode: String? = null

    /**
     * Used both for the entries in mats and for adLogo.
     */
    @Keep
    class AdMat {
        var url: String? = null
        var size: Long = 0
        var width: Int = 0
        var height: Int = 0
        var fileType: Int = 0
        var md5: String? = null
    }

    /**
     * 屏蔽标签
     */
    @Keep
    class BlockingTag {
        var id: String? = null
        var type: Int = 0
        var name: String? = null
        var url: String? = null
        var desc: String? = null
    }

    @Keep
    class Ext {
        var tk_con: String? = null
        var tk_ref: String? = null
    }

    @Keep
    class Track {
        /**
         * Defaults to 0 when no event is set.
         */
        var event = 0
        var urls: ArrayList<String>? = null
    }
}
