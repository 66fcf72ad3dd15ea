/*
 * Fetches patch ads over HTTP for an ad source and turns the protobuf reply into a filtered list
 * of AldaNorInfo. It reports either a failure or one exposure per kept ad, then hands the list to
 * the caller's callback on the main thread. requestAldaNor gets the service from the source's
 * model and runs the call on the network executor. Its onNext passes the reply through onParseData
 * before statistics and the callback. The long-video path follows the same steps for a different
 * reply type. Both paths store their subscription in mDisposable, and requestAldaNor disposes
 * whatever is stored before replacing it.
 */
package com.heytap.common.ad.scene.patch.repo.model

import app.common3.BuildFlags
import app.log4.YoliLog
import com.google.protobuf.InvalidProtocolBufferException
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.pbbean.PbLongVideoAdPatch
import com.heytap.common.ad.pbbean.PbVideoAd
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.repo.PatchVideoBusiness
import com.heytap.common.ad.scene.patch.service.AldaNorService
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.component.stat.ListStatBuilder
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Requests patch ads through the HTTP interface, parses protobuf results into AldaNorInfo and
 * reports per-ad exposure statistics.
 */
class PatchApiAdModel(val adStatistics: ListStatBuilder) {

    /**
     * Latest subscription from either request path; requestAldaNor disposes it before storing its
     * own.
     */
    private var mDisposable: Disposable? = null


    companion object {
        private const val TAG = "PatchVideoRepo_ApiAdModel"
    }

    /**
     * 解析贴片广告数据
     */
    private fun onParseData(adSourceId: Int,
                            checkHasInstallPkg: Boolean,
                            fromId: String?,
                            videoAdList: PbVideoAd.VideoAdList?): List<AldaNorInfo> {
        //解析
        val aldaNorInfos = ArrayList<AldaNorInfo>()
        // An InvalidProtocolBufferException thrown while reading ads ends the loop, and the ads
        // added up to that point are still returned.
        try {
            // A null videoAdList yields an empty list. For example, of three ads where one fails
            // the spec-code check and one fails the package check, one is kept, or two when
            // checkHasInstallPkg is false.
            videoAdList?.videoAdListList?.forEach {
                //广告明细
                //是否是需要展现的广告
                if (!PatchVideoBusiness.isValidAldaNor(adSourceId, it.specCode)) {
                    // Drops ads whose spec code is not accepted for this ad source.
                    return@forEach
                }
                //是否是有效的广告
                if (checkHasInstallPkg && !PatchVideoBusiness.isValidAdvert(it.typeCode, it.pkg)) {
                    // The package check runs only when checkHasInstallPkg is true; with false,
                    // every ad that passed the spec check is kept.
                    return@forEach
                }
                // Image, tracking and app fields are converted through PatchVideoBusiness, and
                // fromId comes from the caller rather than the ad.
                aldaNorInfos.add(
                    AldaNorInfo(
                        it.adId,
                        it.bizType,
                        it.brandName,
                        it.clickUrlsList,
                        it.copyWriter,
                        it.dplUrl,
                        it.isNotAd,
                        it.posId,
                        it.specCode,
                        it.targetUrl,
                        it.transparent,
                        it.typeCode,
                        it.updateTime,
                        it.validTime,
                        PatchVideoBusiness.parseMatFrom(it.picUrlsList),
                        it.backUpIds,
                        it.btnCopywriter,
                        it.pkg,
                        it.statCode,
                        it.exposeUrlsList,
                        it.videoDuration,
                        it.videoUrl,
                        PatchVideoBusiness.parseTrackInfoFrom(it.trackingList),
                        it.videoConfList,
                        fromId,
                        it.adSource,
                        it.traceId,
                        it.visibleTrack,
                        it.tkCon,
                        it.tkRef,
                        it.channel,
                        PatchVideoBusiness.parseAppInfoFrom(it.app),
                        it.wechatAppletId,
                        it.wechatAppletPath
                    )
                )
            }
            if (BuildFlags.isDebug)
                YoliLog.info(TAG, "return list is null")
            return aldaNorInfos
        } catch (e: InvalidProtocolBufferException) {
            if (BuildFlags.isDebug)
                YoliLog.info(TAG, "parse pb error ${e.message}")
        }
        return aldaNorInfos
    }

    /**
     * 加载长视频
     */
    private fun requestLongVideoAldaNor(adsource: Int,
                                        checkHasInstallPkg: Boolean,
                                        fromId: String?,
                                        type: String,
                                        articleId: String?,
                                        title: String?,
                                        source: String?,
                                        contentProvider: String?,
                                        adLocation: String?,
                                        ob: Observable<BaseResult<PbLongVideoAdPatch.LongVideoAdList>>,
                                        callback: ((isSuccess: Boolean, message: String?, List<AldaNorInfo>?) -> Unit)?) {
        // The call runs on the network I/O executor and results arrive on the main thread, so
        // statistics and the callback run there.
        ob.subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
            .subscribe(object : Observer<BaseResult<PbLongVideoAdPatch.LongVideoAdList>> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onComplete() {
                }

                // Any stream error counts as a failed request with code "-1" and passes the
                // exception message to the callback with no list.
                override fun onError(e: Throwable) {
                    AdStatUtil.statAldaNorRequestFailed("-1", "exception")
                    callback?.invoke(false, e.message, null)
                }

                override fun onNext(t: BaseResult<PbLongVideoAdPatch.LongVideoAdList>) {

                    val second = t.second
                    // A reply without a body skips parsing and statistics and reports failure to
                    // the callback.
                    if (second != null) {
                        val aldaNorInfos = onParseData(adsource,
                            checkHasInstallPkg,
                            fromId,
                            second.result)
                        // One of three outcomes is reported: the server's ret code when the reply
                        // is not successful, "data is null" when no ad survived filtering, or else
                        // one recommend exposure per kept ad.
                        if (!t.first.isSuccessful) {
                            AdStatUtil.statAldaNorRequestFailed(t.first.ret.toString(), "")
                        } else if (aldaNorInfos.isNullOrEmpty()) {
                            AdStatUtil.statAldaNorRequestFailed("-1", "data is null")
                        } else {
                            aldaNorInfos.forEach {
                                // The shared builder takes the reply's request ID, overwriting the
                                // one set when the request was sent, and each ad is reported from
                                // the builder returned by copyAs with its own details.
                                adStatistics.setRequestId(t.first.requestId)
                                    .copyAs(ListStatBuilder::class.java)
                                    .setAdInfo(it.id,
                                        adLocation,
                                        adSource = it.adSource,
                                        adCw = it.copyWriter,
                                        brandName = it.brandName,
                                        adBtnType = type,
                                        targetUrl = it.targetUrl,
                                        deeplinkUrl = it.dplUrl,
                                        pkgName = it.appInfo?.pkgName)
                                    .setVideoInfo(articleId, title, source, contentProvider)
                                    .reportRecommendExposure()
                            }
                        }

                        // Success depends only on whether the parsed list is non-empty, so an
                        // unsuccessful reply that still carries valid ads is delivered as success.
                        callback?.invoke(!aldaNorInfos.isNullOrEmpty(),
                            null,
                            aldaNorInfos)
                    } else {
                        callback?.invoke(false, null, null)
                    }
                }
            })
    }

    /**
     * map is the only request payload; adSourceId, checkHasInstallPkg and fromId feed parsing, and
     * adLocation, type, articleId, title, source and mediaNo feed the exposure reports.
     */
    fun requestAldaNor(adSourceId: Int,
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
                       callback: ((isSuccess: Boolean, message: String?, List<AldaNorInfo>?) -> Unit)?,
                       map: HashMap<String, String>) {



        // The service endpoint comes from the model for adSourceId, and parsing below uses the
        // same source.
        AdInterface.getModelBiz(adSourceId).uniformLoginDomain.service(AldaNorService::class.java)
            .request(map)
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
            .subscribe(object : Observer<BaseResult<PbVideoAd.VideoAdList>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    // Disposing the previous subscription stops its pending reply from reaching
                    // its callback, so if send is called again before a reply, only the newest
                    // request is delivered.
                    mDisposable?.dispose()
                    mDisposable = d
                }

                // Same failure statistic and callback as the long-video path.
                override fun onError(e: Throwable) {
                    AdStatUtil.statAldaNorRequestFailed("-1", "exception")
                    callback?.invoke(false, e.message, null)
                }

                // Parsing runs even when t.first is not successful, so ads in a failed reply are
                // still filtered and returned.
                override fun onNext(t: BaseResult<PbVideoAd.VideoAdList>) {
                    // adSourceId is passed to the validity filter, so the spec-code check runs
                    // against the requested source.
                    val aldaNorInfos = onParseData(adSourceId,
                        checkHasInstallPkg,
                        fromId,
                        t.second)
                    if (!t.first.isSuccessful) {
                        AdStatUtil.statAldaNorRequestFailed(t.first.ret.toString(), "")
                    } else if (aldaNorInfos.isNullOrEmpty()) {
                        AdStatUtil.statAldaNorRequestFailed("-1", "data is null")
                    } else {
                        aldaNorInfos.forEach {
                            // Each report uses the ad title as the copy text and a fixed position
                            // of -1, and the shared builder's request ID becomes the reply's.
                            adStatistics.setRequestId(t.first.requestId)
                                .copyAs(ListStatBuilder::class.java)
                                .setAdInfo(it.id, adLocation, adSource = it.adSource, adCw = it.title,
                                    brandName = it.brandName, adBtnType = type, targetUrl = it.targetUrl,
                                    deeplinkUrl = it.dplUrl, pkgName = it.appInfo?.pkgName, adPosition = -1)
                                .setVideoInfo(articleId, title, source, mediaNo)
                                .reportRecommendExposure()
                        }

                    }
                    // Success means at least one ad was kept: a reply with a failing ret and two
                    // valid ads records the failure statistic, then calls back with true and both
                    // ads.
                    callback?.invoke(!aldaNorInfos.isNullOrEmpty(), null, aldaNorInfos)
                }
            })
    }


}
