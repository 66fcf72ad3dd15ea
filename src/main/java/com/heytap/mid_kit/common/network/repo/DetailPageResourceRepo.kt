/*
 * Builds the query for the detail page resource endpoint, fetches it and turns the protobuf reply
 * into a DetailPageResourceInfo holding a small card ad and a big picture ad, reporting ad
 * statistics along the way. The flow runs from getDetailPageResourceFromNet to getAdRequestParams
 * for the query, then to the network call on the IO executor, then to parseDetailPageResource in
 * map, and the outcome is posted to the caller's LiveData. One ListStatBuilder per repo instance
 * is shared by every request; each fetch resets it, and parsing sets the reply's request id on it
 * again before each exposure report. The last two methods only forward to PatchVideoBusiness with
 * fixed position names.
 */
package com.heytap.mid_kit.common.network.repo

import android.annotation.SuppressLint
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.feed.entity.asVideoArticle
import app.feed.entity.getPublisherInfo2
import app.feed.entity.getSource3
import app.lifecycle3.ResultCallback
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.common.ad.data.impl.yoli.DetailFeedAdRepo
import com.heytap.common.ad.market.utils.MarketHelper
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.repo.PatchVideoBusiness
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.mid_kit.common.bean.DetailPageResourceInfo
import com.heytap.mid_kit.common.network.pb.PbDetailPageResource
import com.heytap.mid_kit.common.network.webservices.DetailPageResourceService
import com.heytap.mid_kit.common.video_log.net.VideoLogNet
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.statParams
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.createRequestId
import io.reactivex.Single
import java.util.HashMap

/**
 * @description 详情页资源数据仓库
 */
class DetailPageResourceRepo {

    /**
     * Ad type codes and the parameter builder live here so other classes can use them without a
     * repo instance.
     */
    companion object {

        private val TAG = DetailPageResourceRepo::class.java.simpleName

        // 广告类型，小图
        const val AD_TYPE_SMALL_CARD = "4"

        // 广告类型，大小图
        const val AD_TYPE_BIG_SMALL_CARD = "4,5"

        // 广告类型，Draw
        const val AD_TYPE_DRAW = "6"

        // 广告类型，详情页信息流卡片
        const val AD_TYPE_DETAIL_FEED_CARD = "8"

        /**
         * Missing optional values become empty strings rather than absent keys. userSource is
         * added only when a cached user exists, and appStoreVc only when needAppStoreVc is true.
         */
        fun getAdRequestParams(info: DrareVanContentEntity,
                                       filterAd: Boolean,
                                       type: String,
                                       detailPageType: String,
                                       adLocation: String,
                                       needAppStoreVc: Boolean = false
        ): MutableMap<String, String> {
            val params = HashMap<String, String>()
            params["source"] = info.getSource3() ?: ""
            params["docid"] = info.articleId
            // getCachedUserInfo can return null, so the apply block below is skipped for
            // logged-out users and the key is left out.
            val userInfo = ServiceRouter.getService(IUniformLoginService::class.java).getCachedUserInfo()
            userInfo?.apply {
                params["userSource"] = userSource
            }
            params["mediaNo"] = (info.getPublisherInfo2())?.id ?: ""
            params["phoneBrand"] = Build.BRAND ?: ""
            params["category"] = info.asVideoArticle()?.categoryListStr ?: ""
            params["abTestSid"] = VideoLogNet.getAbtValues()
            params["ouIdStatus"] = if (AppUtilsVideo.getOuidStatus()) "1" else "0"
            params["from_id"] = info.fromId
            params["type"] = type
            params["detailPageType"] = detailPageType
            // Sent as the literal text "true" or "false".
            params["filterAd"] = filterAd.toString()
            if (needAppStoreVc) {
                params["appStoreVc"] = MarketHelper.geAppMarketVersionCode().toString()
            }
            params["adLocation"] = adLocation
            // statParams is merged last, so any key it shares with the entries above replaces the
            // earlier value.
            params.putAll(statParams())
            return params
        }
    }

    /**
     * The service is created on the first request, not when the repo is constructed.
     */
    private val detailPageResourceService by lazy {
        YoliEnvironment.getInstance().service(DetailPageResourceService::class.java)
    }

    /**
     * Reused across requests: getDetailPageResourceFromNet resets it at the start of each fetch,
     * and the parse step writes ad info into it afterwards.
     */
    private val adStatistics = ListStatBuilder()

    private fun getDetailPageResource(params: Map<String, String>): Single<BaseResult<PbDetailPageResource.DetailPageResource>> {
        return detailPageResourceService.getDetailPageResource(params)
    }

    /**
     * detailPageType here receives the caller's type argument (for example "4,5"), not the "1"
     * sent to the server. The method returns null when the payload or the reply's request id is
     * missing; otherwise it returns a resource whose two ad fields may each be null.
     */
    private fun parseDetailPageResource(result: BaseResult<PbDetailPageResource.DetailPageResource>, detailPageType: String): DetailPageResourceInfo? {
        val detailPageResourceInfo = result.second
        val requestId = result.first?.requestId
        // Both values are required, because the request id is passed into the ad conversion and
        // the statistics below.
        if (detailPageResourceInfo == null || requestId == null) {
            YoliLog.info(TAG, "getResource null, detailPageResourceInfo: $detailPageResourceInfo, requestId: $requestId")
            // A failed big card request is counted only when both ads were asked for ("4,5"). A
            // "4" (small card only) request logs nothing extra here.
            if (detailPageType == AD_TYPE_BIG_SMALL_CARD) {
                AdStatUtil.statAldaNorRequestFailed(
                    result.first?.ret.toString(), "data is null",
                    "shortvideo_detailPageBigCard", "api"
                )
            }
            return null
        }
        // parse detail page card ad
        val ads = detailPageResourceInfo.ads
        // Converts the reply's ads into the small card ad, together with the reply's privaRiaInfo.
        // The result can be null when there is no usable card.
        val youliHeytapAdInfo = DetailFeedAdRepo.convertDetailAd(
            ads, requestId, detailPageResourceInfo.privaRiaInfo
        )
        // Exposure is reported only when a small card ad was actually produced.
        if (youliHeytapAdInfo != null) {
            adStatistics.setRequestId(requestId).getOrCreate(ListStatBuilder::class.java)
                .setAdInfo(
                    adId = youliHeytapAdInfo.adId,
                    adPos = "shortvideo_detailPageCard",
                    adSource = youliHeytapAdInfo.adSource,
                    adCw = youliHeytapAdInfo.copyWriter,
                    brandName = youliHeytapAdInfo.brandName,
                    adBtnType = "smallPicture",
                    targetUrl = youliHeytapAdInfo.targetUrl,
                    deeplinkUrl = youliHeytapAdInfo.dpUrl,
                    pkgName = youliHeytapAdInfo?.appInfo?.pkgName,
                    instantAppLinkUrl = youliHeytapAdInfo?.instantAppLinkUrl
                ).reportRecommendExposure()
        }
        val resource = DetailPageResourceInfo()
        resource.cardAds = youliHeytapAdInfo

        // Only the first entry of videoTextAdListList becomes the big picture ad; any further
        // entries are ignored.
        if (ads.videoTextAdListList.size > 0) {
            val ad = DetailFeedAdRepo.parseImageAd(ads.videoTextAdListList[0], requestId, null)
            // parseImageAd may yield null; in that case no exposure is reported, but the null is
            // still stored below.
            if (ad != null) {
                adStatistics.setRequestId(requestId)
                    .addParam("adRequestType",
                        "api")
                    .getOrCreate(ListStatBuilder::class.java)
                    .setAdInfo(
                        adId = ad.adId,
                        adPos = "shortvideo_detailPageBigCard",
                        adSource = ad.adSource,
                        adCw = ad.copyWriter,
                        brandName = ad.brandName,
                        adBtnType = "bigPicture",
                        targetUrl = ad.targetUrl,
                        deeplinkUrl = ad.dpUrl,
                        pkgName = ad?.appInfo?.pkgName,
                        instantAppLinkUrl = ad?.instantAppLinkUrl
                    ).reportRecommendExposure()
            }
            // Called even when ad is null, so the big ad slot is always written when the list was
            // non-empty.
            resource.setListBigAdvert(ad)
        } else {
            // An empty big ad list on a "4,5" request is recorded as a failure with the same "data
            // is null" reason as a missing payload.
            if (detailPageType == AD_TYPE_BIG_SMALL_CARD) {
                AdStatUtil.statAldaNorRequestFailed(
                    result.first.ret.toString(), "data is null",
                    "shortvideo_detailPageBigCard", "api"
                )
            }
        }
        return resource
    }




    /**
     * Fires the request and returns at once; the result arrives later through to.postValue. The
     * subscription's Disposable is not kept, which is what the lint suppression covers, so the
     * request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    fun getDetailPageResourceFromNet(
        info: DrareVanContentEntity,
        to: MutableLiveData<DetailPageResourceInfo>,
        filterAd: Boolean,
        type: String,
    ) {
        val params = getAdRequestParams(
            info = info,
            filterAd = filterAd,
            type = type,
            detailPageType = "1",
            adLocation = "shortvideo_detailPageBigCard",
            needAppStoreVc = true
        )
        // This locally generated id is sent to the server and set on the statistics builder.
        // Parsing later uses the id returned in the reply header instead.
        val requestId = createRequestId()
        params["requestId"] = requestId
        // reset, build and setRequestId run in this order so the entry created by getOrCreate
        // starts empty and carries the new id.
        adStatistics.reset()
        adStatistics.build()
        adStatistics.setRequestId(requestId)
        adStatistics.getOrCreate(ListStatBuilder::class.java)
        // Only type "4" requests the small card location alone. Every other value, for example
        // "4,5", "6" or "8", declares both locations and tags the request as an api request.
        if (type == AD_TYPE_SMALL_CARD) {
            adStatistics.setAdLocations("shortvideo_detailPageCard")
        } else {
            adStatistics.addParam(
                "adRequestType",
                "api")
            adStatistics.setAdLocations(
                    "shortvideo_detailPageCard",
                    "shortvideo_detailPageBigCard"
                )
        }
        // The request-side exposure is reported before the network call, so it is counted even
        // when the fetch later fails.
        adStatistics.reportHomeExposure()
        adStatistics.setVideoInfo(
                docId = info.articleId,
                docName = info.title,
                vidSource = info.getSource3(),
                devId = info.getPublisherInfo2()?.id)
            .build()
        // Parsing happens inside map, so it runs on the network IO thread. Only delivery to the
        // subscriber is switched to the main thread.
        getDetailPageResource(params)
            .map {
                parseDetailPageResource(it, type)
            }
            .subscribeOn(AppExecutors.NETWORK_IO())
            .observeOn(AppExecutors.MAIN_THREAD())
            .subscribe({ detailPageResourceInfo ->
                to.postValue(detailPageResourceInfo)
            }, { error ->
                if (type == AD_TYPE_BIG_SMALL_CARD) {
                    // A thrown error is reported with code "-1", and only for "4,5" requests,
                    // matching the failure stats inside parseDetailPageResource.
                    AdStatUtil.statAldaNorRequestFailed(
                        "-1", "parseDetailPageResource error",
                        "shortvideo_detailPageBigCard", "api"
                    )
                }
                // Observers get null on error, so they must treat null as "no resource" rather
                // than wait for data.
                to.postValue(null)
                YoliLog.infoIf(false, TAG,  "parseDetailPageResource error")
            })
    }

    /**
     * 获取详情页大图信息
     */
    fun getBigPicAdInfo(picUrl: String?,
                        title: String?,
                        articleId: String,
                        newsFrom: String?,
                        newsSource: String?,
                        adPosIndex: String?,
                        cardIndex: String?,
                        abTestSid: String,
                        feedsCallback: ResultCallback<List<AldaNorBean>, Void>?,
                        newsType: String?,
                        contentType: String) {
        // Pure delegation with the fixed position name "shortDetailBigCard"; ads are delivered
        // through feedsCallback, which may be null.
        PatchVideoBusiness.checkShortBigCardRequest(
            0,
            picUrl,
            title,
            articleId,
            newsFrom,
            newsSource,
            "shortDetailBigCard",
            adPosIndex,
            cardIndex,
            abTestSid,
            feedsCallback,
            newsType,
            contentType
        )
    }

    /**
     * 获取点击返回广告信息
     */
    fun getClickBackAdInfo(picUrl: String?,
                        title: String?,
                        articleId: String,
                        newsFrom: String?,
                        newsSource: String?,
                        adPosIndex: String?,
                        cardIndex: String?,
                        abTestSid: String,
                        feedsCallback: ResultCallback<List<AldaNorBean>, Void>?,
                        newsType: String?,
                        contentType: String, requestType: Int) {
        // Same pattern as getBigPicAdInfo, but with the position name "pushSdkAdByClickAfter". The
        // caller's requestType is passed through unchanged.
        PatchVideoBusiness.checkClickBackAdRequest(
            0,
            picUrl,
            title,
            articleId,
            newsFrom,
            newsSource,
            "pushSdkAdByClickAfter",
            adPosIndex,
            cardIndex,
            abTestSid,
            feedsCallback,
            newsType,
            contentType,
            requestType
        )
    }

}
