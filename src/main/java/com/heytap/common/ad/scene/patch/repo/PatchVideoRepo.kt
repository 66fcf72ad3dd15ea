/*
 * Builds the query parameters for one patch ad request, records request and home-exposure
 * statistics, and hands the request to one of three ad models chosen by the request type. The
 * three models are created lazily on first use and share one ListStatBuilder. The request ID set
 * here is therefore where they start, and any changes they make to the builder carry into later
 * sends. The parameter map is filled before dispatch and passed on as is, and only the MIX branch
 * adds a key after that.
 */
package com.heytap.common.ad.scene.patch.repo

import android.os.Build
import app.service.ServiceRouter
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.repo.model.PatchApiAdModel
import com.heytap.common.ad.scene.patch.repo.model.PatchCaAdModel
import com.heytap.common.ad.scene.patch.repo.model.PatchMixAdModel
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.buildCommonParams
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.createRequestId

class PatchVideoRepo {


    /**
     * Shared statistics builder: each send overwrites its request ID and its adSdkTrans and
     * adRequestType extras before any model reports from it.
     */
    private val adStatistics = ListStatBuilder()

    private val mixAdModel by lazy { PatchMixAdModel(adStatistics) }
    private val apiAdModel by lazy { PatchApiAdModel(adStatistics) }
    private val sdkAdModel by lazy { PatchCaAdModel(adStatistics) }

    fun send(adSourceId: Int,
             checkHasInstallPkg: Boolean,
             source: String?,
             fromId: String?,
             articleId: String?,
             title: String?,
             adLocation: String?,
             type: String,
             mediaNo: String?,
             category: String?,
             abTestSid: String,
             contentType: String,
             adRequestType: AdRequestType,
             adSdkTrans: String?,
             adCount: Int,
             callback: ((isSuccess: Boolean, message: String?, List<AldaNorBean>?) -> Unit)?) {

        // Null strings become "" here, except adLocation, which becomes "-1" both in the map and
        // in the home-exposure report.
        val map = HashMap<String, String>()

        val requestId = createRequestId()

        map["source"] = source ?: ""
        map["docid"] = articleId ?: ""
        // userSource is added only when the login service has cached user info; otherwise the key
        // is absent rather than empty.
        ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo?.let {
            map.put("userSource", it.userSource)
        }
        map["type"] = type
        map["contentType"] = contentType
        map["phoneBrand"] = Build.BRAND ?: ""
        map["mediaNo"] = mediaNo ?: ""
        map["category"] = category ?: ""
        map["abTestSid"] = abTestSid
        map["ouIdStatus"] = if (AppUtilsVideo.getOuidStatus()) "1" else "0"
        map["adLocation"] = adLocation ?: "-1"
        map["requestId"] = requestId
        // Added last, so any common parameter with the same key as one set above replaces it.
        map.putAll(buildCommonParams())
        // The request is reported with the fresh ID before dispatch, so it is counted even if the
        // model's request later fails.
        adStatistics.setRequestId(requestId).reportAdRequest()

        // Extras are set before copyAs, so they are already on the builder when the home-exposure
        // report is built from it.
        adStatistics.putExtra("adSdkTrans", adSdkTrans)
        adStatistics.putExtra("adRequestType", adRequestType.type)
        adStatistics.copyAs(ListStatBuilder::class.java)
            .setAdLocations(adLocation ?: "-1")
            .reportHomeExposure()
        when (adRequestType) {
            AdRequestType.API -> {
                apiAdModel.requestAldaNor(adSourceId,
                    checkHasInstallPkg,
                    source,
                    fromId,
                    articleId,
                    title,
                    adLocation,
                    type,
                    mediaNo,
                    category,
                    abTestSid,
                    contentType,
                    callback, map)
            }
            AdRequestType.SDK -> {
                sdkAdModel.requestAldaNor(adSourceId,
                    checkHasInstallPkg,
                    fromId,
                    type,
                    articleId,
                    title,
                    source,
                    mediaNo,
                    adLocation,
                    type,
                    contentType,
                    callback, map, adSdkTrans)
            }
            AdRequestType.MIX -> {
                // Only the mixed request sends adCount; the API and SDK branches do not use the
                // adCount argument.
                map["adCount"] = adCount.toString()
                //接口+SDK融合的混出，长视频的加载
                mixAdModel.requestLongVideoAldaNor(adSourceId,
                    checkHasInstallPkg,
                    fromId,
                    type,
                    articleId,
                    title,
                    source,
                    mediaNo,
                    adLocation,
                    type,
                    contentType,
                    callback, map)
            }
        }
    }

}
