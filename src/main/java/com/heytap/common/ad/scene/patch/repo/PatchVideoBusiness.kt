/*
 * Sends patch ad requests through PatchVideoRepo and filters the results before they reach
 * callers. Each public request method fixes the back flag, the request kind and the ad count, then
 * passes everything to checkRequestInternal. That method sends the request and, when validation is
 * on, checks only the first returned ad with checkData. On failure or rejected data the callback
 * receives null; otherwise the whole list is passed on, cast to the caller's list type. The
 * remaining helpers map numeric type codes to AdType and convert protobuf app, material and
 * tracking data into local beans.
 */
package com.heytap.common.ad.scene.patch.repo

import android.content.Context
import app.AppContextHolder
import app.common3.BuildFlags
import app.lifecycle3.ResultCallback
import app.log4.YoliLog
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.bean.AdType
import com.heytap.common.ad.bean.MatInfo
import com.heytap.common.ad.bean.SpecCode
import com.heytap.common.ad.bean.TrackInfo
import com.heytap.common.ad.pbbean.PbVideoAd
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.video.pb.pojo.common.AppInfoBean

private const val TAG = "PatchVideoBusiness"

/**
 * Holds no state of its own. Each call builds its own repo and works only on its arguments.
 */
object PatchVideoBusiness {

    /**
     * 检查贴片广告数据是否有效
     */
    fun checkData(bean: AldaNorBean?): Boolean {
        // Only AldaNorInfo and PatchSdkAdInfo can pass; null or any other AldaNorBean returns
        // false.
        if (bean is AldaNorInfo) {
            // An AldaNorInfo is checked field by field, according to the AdType derived from its
            // type code.
            return checkDataInternal(bean)
        } else if (bean is PatchSdkAdInfo) {
            // An SDK ad is valid only when its transparent payload is present and not empty.
            return bean.sdkAd.adTransparent != null && !bean.sdkAd.adTransparent.isEmpty()
        } else {
            return false
        }
    }

    private fun checkDataInternal(ad: AldaNorInfo) : Boolean {
        // Unknown codes fall back to LINK; for example, typeCode 5 becomes LINK, which can never
        // fail here.
        val adType = typeCodeFrom(ad.typeCode)
        // 除APP外，其余类型的检查结果不影响返回值
        when (adType) {
            AdType.APP -> {
                // An APP ad, typeCode 2, is rejected when it lacks a package name or a target URL.
                // This is the only branch that returns false.
                if (ad.pkg.isEmpty() || ad.targetUrl.isNullOrEmpty()) return false
            }
            AdType.INSTANT_APP -> {
                ad.dplUrl.isNullOrEmpty() || ad.targetUrl.isNullOrEmpty()
            }
            AdType.WX_APPLET -> {
                ad.wechatAppletId.isNullOrEmpty() || ad.wechatAppletPath.isNullOrEmpty()
            }
            AdType.LINK -> {
                ad.targetUrl.isNullOrEmpty()
            }
        }
        return true
    }


    /**
     * 请求短视频的回落导流页贴片广告
     */
    @JvmOverloads
    fun checkShortBackPatchRequest(
        position: Int,
        channelId: String?,
        sourceId: String?,
        articleId: String,
        recommendId: String?,
        requestFrom: String?,
        type: String,
        pageUrl: String?,
        extra: String?,
        abTestSid: String,
        ext: String? = null,
        callback: ResultCallback<List<AldaNorBean>, Void>?
    ) {
        // A non-empty ext switches the request to SDK. Without ext, for example null or empty, the
        // API path is used.
        val adRequestType = if (ext.isNullOrEmpty()) AdRequestType.API else AdRequestType.SDK
        // sourceId takes priority as the content type when present. For example, sourceId "s1"
        // with type "video" gives "s1", while a null sourceId gives "video".
        val contentType = if (sourceId.isNullOrEmpty()) type else sourceId
        // This is the only entry point that passes fromBack=false together with a request kind
        // chosen at run time.
        checkRequestInternal(
            position,
            false,
            channelId,
            sourceId,
            articleId,
            recommendId,
            requestFrom,
            type,
            pageUrl,
            extra,
            abTestSid,
            contentType,
            callback,
            needCheckData = true,
            adRequestType,
            ext,
            adCount = 1
        )
    }

    /**
     * 请求点击返回时的广告
     */
    @JvmOverloads
    fun checkClickBackAdRequest(
        position: Int,
        channelId: String?,
        sourceId: String?,
        articleId: String,
        recommendId: String?,
        requestFrom: String?,
        type: String,
        pageUrl: String?,
        extra: String?,
        abTestSid: String,
        callback: ResultCallback<List<AldaNorBean>, Void>?,
        ext: String? = null,
        contentType: String,
        adCount: Int = 1
    ) {
        // Always requests SDK ads with fromBack=true and validation on. The caller's adCount is
        // passed through unchanged.
        checkRequestInternal(
            position,
            true,
            channelId,
            sourceId,
            articleId,
            recommendId,
            requestFrom,
            type,
            pageUrl,
            extra,
            abTestSid,
            contentType,
            callback,
            needCheckData = true,
            AdRequestType.SDK,
            ext,
            adCount = adCount
        )
    }

    /**
     * 请求短视频大卡的关联贴片广告
     */
    @JvmOverloads
    fun checkShortBigCardRequest(
        position: Int,
        channelId: String?,
        sourceId: String?,
        articleId: String,
        recommendId: String?,
        requestFrom: String?,
        type: String,
        pageUrl: String?,
        extra: String?,
        abTestSid: String,
        callback: ResultCallback<List<AldaNorBean>, Void>?,
        ext: String? = null,
        contentType: String
    ) {
        // Same settings as checkClickBackAdRequest, except that the count is fixed at one ad.
        checkRequestInternal(
            position,
            true,
            channelId,
            sourceId,
            articleId,
            recommendId,
            requestFrom,
            type,
            pageUrl,
            extra,
            abTestSid,
            contentType,
            callback,
            needCheckData = true,
            AdRequestType.SDK,
            ext,
            adCount = 1
        )
    }

    /**
     * 请求贴片广告
     */
    fun checkRequest(
        position: Int,
        fromBack: Boolean,
        channelId: String?,
        sourceId: String?,
        articleId: String?,
        recommendId: String?,
        requestFrom: String?,
        type: String,
        pageUrl: String?,
        extra: String?,
        abTestSid: String,
        contentType: String,
        adCount: Int = 1,
        callback: ResultCallback<List<AldaNorInfo>, Void>?
    ) {
        // Sends a MIX request with validation, so only lists whose first ad passes checkData reach
        // the callback.
        checkRequestInternal(
            position,
            fromBack,
            channelId,
            sourceId,
            articleId,
            recommendId,
            requestFrom,
            type,
            pageUrl,
            extra,
            abTestSid,
            contentType,
            callback,
            needCheckData = true,
            AdRequestType.MIX,
            adCount = adCount
        )
    }

    /**
     * Identical to checkRequest except that validation is off, so any successful result is handed
     * over without checkData.
     */
    fun checkRequestReturnAny(
        position: Int,
        fromBack: Boolean,
        channelId: String?,
        sourceId: String?,
        articleId: String?,
        recommendId: String?,
        requestFrom: String?,
        type: String,
        pageUrl: String?,
        extra: String?,
        abTestSid: String,
        contentType: String,
        adCount: Int = 1,
        callback: ResultCallback<List<AldaNorInfo>, Void>?
    ) {
        checkRequestInternal(
            position,
            fromBack,
            channelId,
            sourceId,
            articleId,
            recommendId,
            requestFrom,
            type,
            pageUrl,
            extra,
            abTestSid,
            contentType,
            callback,
            false,
            AdRequestType.MIX,
            adCount = adCount
        )
    }

    /**
     * 开始请求
     * <pre>
     * 失败时回调null
     * </pre>
     */
    private fun <T : List<AldaNorBean>> checkRequestInternal(
        position: Int,
        fromBack: Boolean,
        channelId: String?,
        sourceId: String?,
        articleId: String?,
        recommendId: String?,
        requestFrom: String?,
        adType: String?,
        pageUrl: String?,
        extra: String?,
        abTestSid: String?,
        contentType: String?,
        callback: ResultCallback<T, Void>?,
        needCheckData: Boolean,
        adRequestType: AdRequestType,
        ext: String? = null,
        adCount: Int = 1
    ) {
        // A new PatchVideoRepo is created for each request.
        val client = PatchVideoRepo()
        client.send(
            position,
            fromBack,
            channelId,
            sourceId,
            articleId,
            recommendId,
            requestFrom,
            adType.orEmpty(),
            pageUrl,
            extra,
            abTestSid.orEmpty(),
            contentType.orEmpty(),
            adRequestType,
            ext,
            adCount
        ) { success: Boolean, msg: String?, info: List<AldaNorBean>? ->
            YoliLog.debug(
                TAG,
                "checkRequest-onResult.requestType:" + adRequestType + ",success:" + success + ",msg:" + msg + ",info:" + info
            )
            // A failed send yields null regardless of needCheckData.
            if (!success) {
                callback?.onResult(null)
                return@send
            }
        if (!needCheckData) {
            try {
                // T is erased at run time, so this catch mainly covers exceptions thrown by the
                // callback itself. Debug builds rethrow them, while other builds only log them.
                callback?.onResult(info as T)
            } catch (e: Exception) {
                YoliLog.info(TAG, "广告解析异常: e=$e")
                if (BuildFlags.isDebug) {
                    throw e
                }
            }
            return@send
        }
        // With validation on, a null or empty list produces a null callback.
        if (success && info != null && info.isNotEmpty()) {
            // Only the first ad decides validity; the whole list is delivered or null is.
            val ad = info?.firstOrNull()
                // 在此检查广告信息是否有效
                if (checkData(ad)) {
                    try {
                        // Same handling as the unvalidated path: the callback's exception is
                        // logged, and it is rethrown only in debug builds.
                        callback?.onResult(info as T)
                    } catch (e: Exception) {
                        YoliLog.info(TAG, "广告解析异常: e=$e")
                        if (BuildFlags.isDebug) {
                            throw e
                        }
                    }
                } else {
                    // The first ad failed validation, so the whole batch is dropped and the caller
                    // sees null.
                    callback?.onResult(null)
                }
            } else {
                callback?.onResult(null)
            }
        }
    }


    /**
     * 检查广告是否有效
     *
     * @return true 有效, false 失效
     */
    fun isValidAdvert(typeCode: Int, pkgName: String): Boolean {
        // Only APP ads depend on install state; every other type code counts as valid.
        when (typeCodeFrom(typeCode)) {
            AdType.APP -> {
                //如果已经安装则不生效
                val context: Context? = AppContextHolder.getInstance().getContext()
                // With no context the ad stays valid. Otherwise it is valid only while the package
                // is not installed; for example, an app already on the device returns false.
                return context == null || !AppUtils.isApkInstalled(context, pkgName)
            }
            else -> {}
        }
        return true
    }

    /**
     * 是否是有效的贴片广告
     */
    fun isValidAldaNor(typeCode: Int, specCode: Int): Boolean {
        // Type codes 0 and 1 accept the same three specs, and 4 accepts only the small app icon.
        // Any other type, or a spec outside those lists, returns false.
        when (typeCode) {
            0 -> {
                if (specCode == SpecCode.LARGE_IMAGE.code
                    || specCode == SpecCode.PATCH_AD.code
                    || specCode == SpecCode.VIDEO_LARGE.code
                ) {
                    return true
                }
            }
            1 -> {
                if (specCode == SpecCode.LARGE_IMAGE.code
                    || specCode == SpecCode.PATCH_AD.code
                    || specCode == SpecCode.VIDEO_LARGE.code
                ) {
                    return true
                }
            }
            4 -> {
                if (specCode == SpecCode.APP_SMALL_ICON.code) {
                    return true
                }
            }
        }
        return false
    }

    fun typeCodeFrom(typeCode: Int): AdType {
        val adType: AdType
        // Only 2, 3 and 7 map to specific types; anything else, including 0 or negative codes,
        // becomes LINK.
        adType = when (typeCode) {
            3 -> AdType.INSTANT_APP
            7 -> AdType.WX_APPLET
            2 -> AdType.APP
            else -> AdType.LINK
        }
        return adType
    }

    /**
     * Returns null for null input. Otherwise it copies the protobuf fields into the bean's
     * constructor by position, filling the slots that have no source with null or 0.
     */
    fun parseAppInfoFrom(appInfo: PbVideoAd.AppInfo?): AppInfoBean? {
        var bean: AppInfoBean? = null
        appInfo?.let {
            bean = AppInfoBean(
                it.appId, it.appName, it.pkgName,
                it.size, it.grade, it.privacyJump,
                it.permissionJump, it.versionName,
                it.developer, null, it.iconUrl,
                0, null, it.desc,
                0, null, it.appDescUrl,
                null, null
            )
        }
        return bean
    }

    /**
     * Copies each material's id and URL in input order; an empty input gives an empty list.
     */
    fun parseMatFrom(picUrlsList: MutableList<PbVideoAd.MatInfo>): MutableList<MatInfo> {
        val items = ArrayList<MatInfo>()
        picUrlsList.let {
            it.forEach { mat ->
                items.add(MatInfo(mat.matId, mat.matUrl))
            }
        }
        return items
    }
    /**
     * Builds one TrackInfo per tracking entry, keeping its type and URL list, in input order; an
     * empty input gives an empty list.
     */
    fun parseTrackInfoFrom(trackingList: MutableList<PbVideoAd.TrackInfo>): MutableList<TrackInfo> {
        val trackItems = ArrayList<TrackInfo>()
        trackingList.let {
            it.forEach { track ->
                trackItems.add(TrackInfo(track.type, track.urlsList))
            }
        }
        return trackItems
    }

}
