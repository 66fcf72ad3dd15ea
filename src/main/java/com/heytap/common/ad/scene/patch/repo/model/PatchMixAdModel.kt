/*
 * Fetches mixed ads from a MixAdService on the IO dispatcher, turns each returned MixAd into an
 * AldaNorInfo and hands the result to a callback on the Main dispatcher. The service call returns
 * a pair: the first value carries the status (isSuccessful, ret, requestId), and the second is the
 * VideoAdInfo that onParseData filters and maps with the private parse helpers. For each ad kept
 * from a successful response, the shared adStatistics builder is filled in and reports an
 * exposure. Any exception thrown inside the request ends with a log entry and a callback of
 * (false, null, null).
 */
package com.heytap.common.ad.scene.patch.repo.model

import app.common3.BuildFlags
import logging.AppLog
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.bean.MatInfo
import com.heytap.common.ad.bean.TrackInfo
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.repo.PatchVideoBusiness
import com.heytap.common.ad.scene.patch.service.MixAdService
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.video.pb.ad.PbAdMix.MixAd
import com.heytap.video.pb.common.PbVideoAdInfo.VideoAdInfo
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.yoli.component.stat.ListStatBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PatchMixAdModel(val adStatistics: ListStatBuilder) {
    companion object {
        private const val TAG = "MixAdRepo"
        /**
         * Passed as the third argument to getMixAds on every request.
         */
        private const val VALUE_USE_AD_MIX = 0
    }

    /**
     * Returns null only when videoAdInfo is null or has no mix ads. Otherwise it returns a list,
     * which is empty if every ad is filtered out, and it keeps the order of mixAdsList.
     */
    private fun onParseData(
        adSourceType: Int,
        duplicateRemoval: Boolean,
        ossId: String?,
        videoAdInfo: VideoAdInfo?
    ): List<AldaNorInfo>? {

        val mixAdList = videoAdInfo?.mixAdsList

        if (mixAdList.isNullOrEmpty()) {
            AppLog.error(TAG, "mixAdList not valid:$videoAdInfo")
            return null
        }
        val adList = mutableListOf<AldaNorInfo>()

        videoAdInfo?.mixAdsList?.forEach {
            // A styleCode that is empty or not numeric becomes 0, and 0 is still checked by
            // isValidAldaNor like any other code; for example, "abc" is checked as 0.
            val styleCode = it.styleCode.toIntOrNull() ?: 0
            if (!PatchVideoBusiness.isValidAldaNor(adSourceType, styleCode)) {
                return@forEach
            }
            val typeCode = it.typeCode.toIntOrNull() ?: 0
            val pkg = it.pkg
            // When duplicateRemoval is false, every ad that passes the style check is kept. When
            // it is true, isValidAdvert decides using typeCode and pkg. The caller passes its
            // checkHasInstallPkg flag here.
            if (!duplicateRemoval || PatchVideoBusiness.isValidAdvert(typeCode, pkg)) {
                AppLog.debug(TAG, "ad styleCode = ${it.styleCode}")
                // Fields that have no counterpart in MixAd get fixed values: isNotAd 0, posId "0",
                // validTime 1800, and empty transparent and satCode strings. btnCopywriter reuses
                // the title.
                val aldaNorInfo = AldaNorInfo(
                    ids = it.id,
                    bizType = it.bizType,
                    brandName = it.subTitle,
                    clickUrls = parseClickUrls(it),
                    copyWriter = it.title,
                    dplUrl = it.dplUrl,
                    isNotAd = 0,
                    posId = "0",
                    specCode = styleCode,
                    targetUrl = it.targetUrl,
                    transparent = "",
                    typeCode = typeCode,
                    updateTime = 0L,
                    validTime = 1800,
                    picUrls = parseAdMats(it),
                    backUpIds = "",
                    btnCopywriter = it.title,
                    pkg = it.pkg,
                    satCode = "",
                    exposeUrls = parseExposeUrls(it),
                    videoDuration = it.videoDuration,
                    videoUrl = it.videoUrl,
                    tracking = parseTrackInfo(it),
                    videoConfig = null,
                    fromId = ossId,
                    adSource = it.adSource,
                    traceId = it.traceId,
                    visibleTrack = it.ext.visibleTrack,
                    channel = it.channel,
                    appInfo = parseMixAppInfo(it),
                    wechatAppletId = it.wechatAppletId,
                    wechatAppletPath = it.wechatAppletPath
                )

                adList.add(aldaNorInfo)
            }
        }

        // Compares the raw count with the kept count; for example, 5 returned and 3 kept logs
        // count =5 and listSize = 3.
        if (BuildFlags.isDebug) {
            AppLog.debug(TAG, " count =${videoAdInfo?.mixAdsList?.size},  listSize = ${adList.size}")
        }
        return adList
    }

    private fun parseAdMats(adMixInfo: MixAd): List<MatInfo> {
        // Each entry in matsList becomes one MatInfo, in the same order; a missing url becomes an
        // empty string and matId is always "-1".
        val matList = mutableListOf<MatInfo>()
        adMixInfo.matsList?.forEach { matInfo ->
            val formatType = "-1"
            val matUrl = matInfo.url ?: ""
            val matWidth = matInfo.width
            val matHeight = matInfo.height
            matList.add(
                MatInfo(
                    matId = formatType,
                    matUrl = matUrl,
                    width = matWidth,
                    height = matHeight
                )
            )
        }
        return matList
    }

    /**
     * When several tracks share event 2, their urls are joined in track order. Tracks with other
     * event codes are skipped here but still appear in parseTrackInfo.
     */
    private fun parseClickUrls(adMixInfo: MixAd): List<String> {
        val clickList = mutableListOf<String>()
        adMixInfo.tracksList.forEach {
            // event 2: click tracking urls
            if (it.event == 2) {
                val dplUrls = it.urlsList
                clickList.addAll(dplUrls)
            }
        }
        return clickList
    }

    /**
     * Works the same way as parseClickUrls, but picks tracks whose event is 1.
     */
    private fun parseExposeUrls(adMixInfo: MixAd): List<String> {
        val exposeList = mutableListOf<String>()
        adMixInfo.tracksList.forEach {
            // event 1: exposure tracking urls
            if (it.event == 1) {
                val exposeUrls = it.urlsList
                exposeList.addAll(exposeUrls)
            }
        }
        return exposeList
    }

    /**
     * Builds the app details from the MixAd. pkgPermiss repeats pkg, iconUrl is the url of the
     * first mat or null when there are no mats, size, grade and status are fixed at 0, and
     * bookStatus is fixed at -1.
     */
    private fun parseMixAppInfo(it: MixAd) = AppInfoBean(
        appId = it.appId,
        appName = it.title,
        pkgName = it.pkg,
        size = 0L,
        grade = 0,
        privacyJump = it.privacyJump,
        permissionJump = it.permissionJump,
        versionName = it.versionName,
        developer = it.developer,
        pkgPermiss = it.pkg,
        iconUrl = it.matsList?.firstOrNull()?.url,
        status = 0,
        shortDesc = it.subTitle,
        desc = it.ext?.dlDesc,
        bookStatus = -1,
        token = it.downloadToken,
        appDescUrl = it.appDescUrl
    )

    /**
     * Keeps one TrackInfo for each track, whatever its event, so click and exposure urls also
     * appear here beside the filtered lists.
     */
    private fun parseTrackInfo(it: MixAd): List<TrackInfo> {
        val trackList = mutableListOf<TrackInfo>()
        it.tracksList?.forEach { track ->
            val event = track.event
            val urlList = track.urlsList?.toList()
            trackList.add(
                TrackInfo(
                    type = event,
                    urls = urlList
                )
            )
        }
        return trackList
    }

    /**
     * The service is taken from the uniformLoginDomain of the business object returned by
     * AdInterface.getModelBiz(0).
     */
    private fun getService(adSourceType: Int)
            : MixAdService = AdInterface.getModelBiz(0)
        .uniformLoginDomain
        .service(MixAdService::class.java)

    fun requestLongVideoAldaNor(
        adSource: Int,
        checkHasInstallPkg: Boolean,
        fromId: String?,
        type: String?,
        articleId: String?,
        title: String?,
        source: String?,
        contentProvider: String?,
        adLocation: String?,
        adType: String,
        contentType: String,
        callback: ((hasData: Boolean, message: String?, dataList: List<AldaNorInfo>?) -> Unit)?,
        map: HashMap<String, String>
    ) {
        // A new scope is created on each call and is not tied to any lifecycle. Network work and
        // parsing run on IO, and each callback is switched to Main.
        CoroutineScope(Dispatchers.IO).launch {
            // Exceptions from the service call, parsing or statistics reporting are all caught
            // here and handled in onFailure.
            kotlin.runCatching {
                val dataService = getService(adSource)
                val result = dataService.getMixAds(
                    adType,
                    contentType,
                    VALUE_USE_AD_MIX,
                    map
                )
                AppLog.info(
                    TAG,
                    "requestLongVideoAldaNor: adSource=$adSource adLocation=$adLocation adType=$adType contentType=$contentType result first:${result.first},result valid check::${result.second != null}" +
                            ", mixAdsSize=${result.second?.mixAdsList?.size}"
                )
                if (BuildFlags.isDebug) {
                    AppLog.debug(TAG, "map = $map")
                }
                // A null body ends the request with hasData false. No request-failed statistic is
                // recorded on this path, even when first is unsuccessful.
                if (result.second == null) {
                    withContext(Dispatchers.Main) {
                        callback?.invoke(false, null, null)
                    }
                    return@launch
                }
                // Parsing runs before the success check. A response marked unsuccessful can
                // therefore still yield a non-empty list, which is passed to the callback without
                // exposure reporting.
                val dataList =
                    onParseData(adSource, checkHasInstallPkg, fromId, result.second)
                // Picks one of three cases. An unsuccessful response reports its ret code. A
                // successful response with no usable ads reports "-1" with "data is null".
                // Otherwise every ad gets an exposure report.
                if (!result.first.isSuccessful) {
                    AdStatUtil.statAldaNorRequestFailed(result.first.ret.toString(), "")
                } else if (dataList.isNullOrEmpty()) {
                    AdStatUtil.statAldaNorRequestFailed("-1", "data is null")
                } else {
                    // The same adStatistics builder is reused for every ad. Its request id, ad
                    // info and video info are set again before each reportRecommendExposure, so
                    // each report carries only the current ad's values.
                    dataList.forEach { entrance ->
                        adStatistics.setRequestId(result.first.requestId)
                            .castTo(ListStatBuilder::class.java)
                            .setAdInfo(
                                adId = entrance.id,
                                adPos = adLocation,
                                adSource = entrance.adSource,
                                adCw = entrance.copyWriter,
                                brandName = entrance.brandName,
                                adBtnType = type,
                                targetUrl = entrance.targetUrl,
                                deeplinkUrl = entrance.dplUrl,
                                pkgName = entrance.appInfo?.pkgName
                            ).setVideoInfo(
                                docId = articleId,
                                docName = title,
                                vidSource = source,
                                devId = contentProvider
                            ).reportRecommendExposure()
                    }
                }
                withContext(Dispatchers.Main) {
                    // hasData is true exactly when dataList is non-null and non-empty, and the
                    // message is always null.
                    callback?.invoke(!dataList.isNullOrEmpty(), null, dataList)
                }
            }.onFailure {
                // On any failure the error message is logged, then the callback gets (false, null,
                // null) on Main.
                AppLog.error(
                    TAG,
                    "requestLongVideoAldaNor adSource=${adSource} adType=$adType contentType=$contentType error:${it.message}"
                )
                withContext(Dispatchers.Main) {
                    callback?.invoke(false, null, null)
                }
            }
        }

    }
}
