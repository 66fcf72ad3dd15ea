/*
 * Holds one patch ad's fields as an immutable data record and exposes them through the AldaNorBean
 * interface for player and ad code. Each instance gets its own player id at construction. Item id
 * and view type are read from adOwner, which stays null until assigned, so they fall back to ""
 * and 0 until then. Lazy properties work out the ad-type flags and the JSON forms of the URL lists
 * on first read and cache them.
 */
package com.heytap.common.ad.scene.patch.repo

import logging.VideoLog
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.IdGenerator
import com.heytap.common.ad.bean.MatInfo
import com.heytap.common.ad.bean.TrackInfo
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.video.pb.pojo.common.AppInfoBean
import org.json.JSONArray

data class AldaNorInfo(
    val ids: String,
    val bizType: Int,//切片广告业务类型
    val brandName: String?,
    val clickUrls: List<String>?,
    val copyWriter: String?,//文案
    val dplUrl: String?,
    val isNotAd: Int,
    val posId: String?,
    val specCode: Int,//广告位类型
    val targetUrl: String?,//点击跳转URL
    val transparent: String?,
    val typeCode: Int,//广告类型
    val updateTime: Long,
    val validTime: Int,
    val picUrls: List<MatInfo>,//图片集合
    val backUpIds: String,//备用广告id
    val btnCopywriter: String,//按钮文案
    val pkg: String,
    val satCode: String,
    val exposeUrls: List<String>,
    val videoDuration: Int,//视频时长
    val videoUrl: String,//视频地址
    val tracking: List<TrackInfo>,
    val videoConfig: List<String>?,//视频配置
    val fromId: String? = "",//来源id
    val adSource: String = "",//广告来源
    val traceId: String? = "",//透传traceId
    val visibleTrack: Int = 0,
    val tkCon: String? = "",
    val tkRef: String? = "",
    val channel: String? = "",// 渠道号
    val appInfo: AppInfoBean?,// 应用信息
    var wechatAppletId: String?,// 小程序id
    var wechatAppletPath: String?, // 小程序跳转路由
) : AldaNorBean {

    /**
     * These are declared in the body, so they are left out of equals, hashCode, toString and copy;
     * a copied instance starts with both as null.
     */
    override var extraInfo: Map<String, String>? = null

    override var adOwner: com.heytap.common.ad.bean.AdOwnerVideoInfo? = null

    /**
     * The initializer runs again inside copy(), so a copy gets a different player id from its
     * source.
     */
    private val generatedPlayerId = IdGenerator.generateId()

    override fun getPlayerId(): String = generatedPlayerId

    override fun getTitle(): String = ""

    override fun getId(): String = ids

    override fun getItemID(): String = adOwner?.vidDocID  ?: ""

    override fun getType(): String = ""

    override fun getViewType(): Int = adOwner?.vidViewType ?: 0

    /**
     * 判断是否是应用类型
     */
    val isAppType by lazy {
        com.heytap.common.ad.bean.AdType.APP.type == typeCode
    }

    /**
     * 判断是否是小程序类型
     */
    val isAppletType by lazy {
        com.heytap.common.ad.bean.AdType.WX_APPLET.type == typeCode
    }

    /**
     * Gives "" both for an empty list and for a failed conversion, so callers cannot tell the two
     * apart.
     */
    val exposeUrlsJson: String by lazy {
        var json = ""
        try {
            if (exposeUrls.isNotEmpty()) {
                json = JSONArray(exposeUrls).toString()
            }
        } catch (e: Exception) {
            VideoLog.debug("PatchVideoBusiness", "transform expose lists fail")
        }
        json
    }

    /**
     * A null list is handled like an empty one and yields "".
     */
    val clickUrlsJson: String by lazy {
        var json = ""
        try {
            if (!clickUrls.isNullOrEmpty()) {
                json = JSONArray(clickUrls).toString()
            }
        } catch (e: Exception) {
            VideoLog.debug("PatchVideoBusiness", "transform click lists fail")
        }
        json
    }

    override fun getCanPreloadImageUrl(): String? {
        // Skips blank material URLs, so it returns null when picUrls is empty or every entry is
        // blank.
        return picUrls.firstOrNull { it.matUrl.isNotBlank() }?.matUrl
    }

    /**
     * Preloading and playback both use videoUrl.
     */
    override fun getCanPreloadPlayUrl(): String {
        return videoUrl
    }

    override fun getPlayUrl(): String {
        return videoUrl
    }

    override fun isPlayable(): Boolean {
        // Both conditions must hold, so a VIDEO_LARGE ad with an empty videoUrl still returns
        // false.
        return specCode == com.heytap.common.ad.bean.SpecCode.VIDEO_LARGE.code && videoUrl.isNotEmpty()
    }
}
