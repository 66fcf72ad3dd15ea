/*
 * Fetches a paged video feed from a protobuf web service, caches the pulled-down page for each
 * fromId in a Room table, and turns either source into a UnifiedVideoListResult. The UnifiedRepo
 * base drives the calls. getDataFromNet builds the request parameters and body, and persist stores
 * the raw response bytes. transformPb parses fresh responses and transformDb parses cached bytes,
 * and both lead into transformData. A single ListStatBuilder holds ad statistics: preload and
 * transformPb fill it, and transformData reads it to report ads received from the network.
 */
package com.heytap.mid_kit.common.network.repo

import com.heytap.browser.common.log.Log
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.mid_kit.common.network.webservices.GetListV2Service
import com.heytap.mid_kit.common.player.PlayerConfig
import com.heytap.mid_kit.common.utils.FeedsListRequestParamGenerator
import com.heytap.mid_kit.common.video_log.net.VideoLogNet
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.viewmodel.db.UnifiedShortVideoPageListDbEntity
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.shortvideo.utils.reportFeedAdReceive
import com.heytap.yoli.component.error.ResponseBizFailException
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.buildParams
import com.heytap.yoli.component.utils.ServerTimeChecker
import com.heytap.yoli.unified.biz.network.parser.drawer.DrareVanDrawerParser
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo
import com.heytap.yoli.utils.getAdLocation
import com.heytap.yoli.utils.getFromId
import com.heytap.yoli.utils.getPageId
import com.heytap.yoli.utils.getRefreshTimes
import com.heytap.yoli.utils.isPullDown
import com.heytap.yoli.utils.getFeedsVideoRequestParams
import com.heytap.yoli.utils.getRequestBody
import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import shortvideo.dao.ShortVideoPageDao
import androidx.room.EmptyResultSetException
import io.reactivex.Single
import io.reactivex.SingleEmitter

open class FeedsListRepo2 : UnifiedRepo<BaseResult<PbVideoPageList.VideoPageListV3>,
        UnifiedShortVideoPageListDbEntity, UnifiedVideoListResult>() {

    override var isNeedPersist: Boolean = true

    private val getListService: GetListV2Service by lazy {
        YoliEnvironment.getIvideoPbService().service(GetListV2Service::class.java)
    }

    private val shortVideoPageListDao: ShortVideoPageDao by lazy {
        AppDatabase.getInstance().unifiedVideoDao
    }

    private val dataParser: DrareVanDrawerParser by lazy { DrareVanDrawerParser() }

    /**
     * Shared across requests, so values set by preload and addAdStatisticsRequestExtra are still
     * present when transformData builds ad reports.
     */
    private val adStatistics = ListStatBuilder()

    override fun getDataFromDao(param: QueryParam?):
            Single<UnifiedShortVideoPageListDbEntity> {
        // A missing row yields an empty entity instead of an error
        return shortVideoPageListDao.queryByFromId(param.getFromId()).onErrorResumeNext { e ->
            if (e is EmptyResultSetException) {
                Single.just(UnifiedShortVideoPageListDbEntity())
            } else {
                // Any other database failure is passed on unchanged to the caller.
                Single.error(e)
            }
        }
    }

    override fun getDataFromNet(param: QueryParam?): Single<BaseResult<PbVideoPageList.VideoPageListV3>> {
        require(param != null)
        // Cast so the codec, A/B, stat and live keys below can be added to the same map in place.
        val paramMap = param.getFeedsVideoRequestParams() as MutableMap<String, String>
        if (PlayerConfig.isH264()) {
            paramMap["ocodectype"] = "h264"
        }
        injectAbtestSid(paramMap)
        paramMap.putAll(buildParams(param.getPageId()))
        paramMap["needDouyinLive"] = "false"
        if (BuildFlags.isDebug) {
            FeedsListRequestParamGenerator.log2RequestParam(paramMap)
        }
        val body = param.getRequestBody()

        // Reading the lazy service inside Single.create delays its creation until subscription, so
        // a failure while building it reaches the subscriber as an error instead of being thrown
        // here.
        val single = Single.create { emitter: SingleEmitter<GetListV2Service> ->
            emitter.onSuccess(getListService)
        }
        return single.flatMap {
            it.getFeedsList(paramMap, body)
        }
    }

    override fun getMaxIntervalTime(): Long {
        // A launch flagged as having no cache uses an interval of 10 instead of the base class
        // value.
        if (PrefsHelper.isLaunchWithNoCache()) {
            return 10L
        }
        return super.getMaxIntervalTime()
    }

    override fun persist(data: BaseResult<PbVideoPageList.VideoPageListV3>, param: QueryParam?) {
        // Only pull-down refreshes replace the cache, so load-more pages never overwrite the
        // stored first page.
        if (!param.isPullDown()) {
            return
        }
        // Deleting before inserting keeps at most one row per fromId.
        shortVideoPageListDao.deleteByFromId(param.getFromId())
        shortVideoPageListDao.insert(UnifiedShortVideoPageListDbEntity().also {
            // When the response has no payload, pbDataBytes keeps the entity's default value.
            data.second?.let { second -> it.pbDataBytes = second.toByteArray() }
            it.fromId = param.getFromId()
            it.requestId = data.info.requestId
        })
    }

    override fun transformDb(data: UnifiedShortVideoPageListDbEntity,
                             reuqestParam: QueryParam?): UnifiedVideoListResult {
        require(reuqestParam != null)
        val info = ResultInfo().apply {
            this.reuqestParam = reuqestParam
            requestId = data.requestId
        }
        val pbObj = PbVideoPageList.VideoPageListV3.parseFrom(data.pbDataBytes)
        // Cached rows carry no server status, so ret is set to 0 to mark the result as successful.
        info.ret = 0
        return transformData(info, pbObj, true, reuqestParam)
    }

    @Throws(ResponseBizFailException::class)
    override fun transformPb(data: BaseResult<PbVideoPageList.VideoPageListV3>,
                             reuqestParam: QueryParam?): UnifiedVideoListResult {
        require(reuqestParam != null)
        val info = data.first.also {
            it.reuqestParam = reuqestParam
        }
        // A non-zero ret is a business failure, and it is thrown before the time sync, ad
        // statistics or parsing happen.
        if (info.ret != 0) {
            Log.e(TAG, "Request biz fail:[" + info.ret + "] " + info.msg)
            throw ResponseBizFailException(info)
        }
        YoliLog.info("timeMs", "${info.timestamp}, FeedsListRepo2")
        // Only fresh responses update the server clock; cached data never does.
        ServerTimeChecker.getInstance().syncServerTime(info.timestamp)
        addAdStatisticsRequestExtra(info, reuqestParam)
        val pbObj = data.second
        return transformData(info, pbObj, false, reuqestParam)
    }

    private fun transformData(info: ResultInfo, videoPageList: PbVideoPageList.VideoPageListV3,
                              isFromCache: Boolean, param: QueryParam?): UnifiedVideoListResult {
        val topItem: List<DrareVanContentEntity> = dataParser.parseDrawers(videoPageList.elementsList, param)
        val result = UnifiedVideoListResult(info, topItem).apply {
            // When any items were parsed, ret is set to 0 and each item gets the list's
            // transparent value and request id. Ad receipt is reported only for network data, and
            // the position comes from indexOf, so two equal items would both report the first
            // one's index.
            if (topItem.isNotEmpty()) {
                info.ret = 0
                topItem.forEach {
                    it.listTransparent = videoPageList.transparent
                    it.reportInfo.requestId = info.requestId
                    if (!isFromCache) {
                        reportFeedAdReceive(it, adStatistics.getStat(ListStatBuilder::class.java)
                            .setModuleInfo("list_video_card", -1, null, null, null),
                            param.getAdLocation(), topItem.indexOf(it))
                    }
                }
            }
            // Paging fields are copied even when no items were parsed, so an empty page still
            // carries offset and hasMore.
            transparent = videoPageList.transparent
            offset = videoPageList.offset
            isHasMore = videoPageList.hasMore
            setIsFromCache(isFromCache)
        }

        if (BuildFlags.isDebug) {
            Log.d(TAG, "requestId=${info.requestId}, channelId=${param.getFromId()}")
        }
        return result
    }

    private fun addAdStatisticsRequestExtra(info: ResultInfo, param: QueryParam?) {
        // Stores the refresh count under this response's request id in the shared stat builder.
        adStatistics.setRefreshTimeValue(info.requestId, param.getRefreshTimes())
    }

    private fun injectAbtestSid(map: MutableMap<String, String>) {
        val sbExtra = VideoLogNet.getAbtValues()
        // The abTestSid key is added only when there are A/B values to send.
        if (sbExtra.isNotEmpty()) {
            map["abTestSid"] = sbExtra.toString()
        }
    }

    /**
     * Sets preload parameters on the shared stat builder, which is used by ad reports for lists
     * parsed afterwards.
     */
    fun preload(provider: String?, adReportParams: String?, priority: String?, salotId: String?) {
        adStatistics.setPreloadParams(provider, adReportParams, priority, salotId)
    }

    companion object {
        const val TAG = "FeedsListRepo2"
    }
}
