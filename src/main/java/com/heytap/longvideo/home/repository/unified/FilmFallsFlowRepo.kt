/*
 * Loads one page of a waterfall-style film channel feed from the network and turns it into a
 * unified video list result. getDataFromNet reads channel, draw, template, page and stat values
 * from the QueryParam and sends them to the web service along with the VIP expiry time, the launch
 * source, ad request data and AB values. transformPb passes a successful response to the
 * VideoListLoader callback before it builds the result. The local path returns an empty entity and
 * an empty result, and persist stores nothing, so no page data is kept locally here.
 */
package com.heytap.longvideo.home.repository.unified

import app.launch.LaunchParamsUtil
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.cavideo.longdetail.FallsFlowCommercialAdHelper
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.longvideo.home.webservice.FilmChannelWebService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.component.stat.buildStatRequest
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo
import com.heytap.yoli.utils.QueryParamUtil
import com.heytap.yoli.utils.UnifiedJsonCardHelper
import io.reactivex.Single
import video.list.VideoListLoader

class FilmFallsFlowRepo constructor(private val callback: VideoListLoader) :
    UnifiedRepo<ResultData<PageElementEntity>,
            PageElementEntity, UnifiedVideoListResult>() {

    /**
     * Built on first use from the main domain, so no service object exists until the first
     * request.
     */
    private val filmChannelWebService: FilmChannelWebService by lazy {
        LongVideoDomains.getMainDomain().service(FilmChannelWebService::class.java)
    }
    private val filmVipService: IFilmVipService by lazy {
        ServiceRouter.getService(IFilmVipService::class.java)
    }

    override fun getDataFromNet(param: QueryParam?): Single<ResultData<PageElementEntity>> {
        val channelCode = QueryParamUtil.getParam2String(param, "channelCode")
        val drawCode = QueryParamUtil.getParam2String(param, "DrawCode")
        val contentTemplateCode =
            QueryParamUtil.getParam2String(param, "ContentTemplateCode")

        val pageIndex = QueryParamUtil.getParam2Int(param, "pageIndex")
        val pageID = QueryParamUtil.getParam2String(param, "pageID")

        val requestId = QueryParamUtil.getParam2String(param, "requestId")
        // This copy carries the request id and is passed on with the request below
        val statMap = buildStatRequest(pageID).toMutableMap().apply {
            this["requestId"] = requestId
        }
        return filmChannelWebService.loadFilmFallsFlow(
            channelCode,
            pageIndex,
            filmVipService.getVipExpireTime(),
            drawCode,
            contentTemplateCode,
            1,
            LaunchParamsUtil.getPreviousFrom(),
            FallsFlowCommercialAdHelper().getTransparentRequestData(),
            AdInterface.mCookieInter?.getAbtValues() ?: "",
            statMap
        )
    }

    override fun transformPb(data: ResultData<PageElementEntity>, param: QueryParam?): UnifiedVideoListResult {
        // A response counts as usable only if it reports success and has a result; any other
        // response is logged with its ret and an exception is thrown.
        if (data.isSuccess && data.result != null) {
            // Throws IllegalArgumentException on a null param, so the callback and the card helper
            // always receive a non-null param.
            require(param != null)
            // The loader is notified with the raw response before the card list is built from it.
            callback.onPageElementsLoaded(data, param, TAG)
            return UnifiedVideoListResult(
                ResultInfo().apply {
                    ret = data.ret
                    requestId = data.requestId
                    // The timestamp is copied from the response.
                    timestamp = data.timestamp
                },
                UnifiedJsonCardHelper.getDrareVanContentEntityList(data.result!!, param).toMutableList()
            )
        } else {
            YoliLog.error(TAG, "ret: ${data.ret}")
            throw Exception()
        }
    }

    override fun getDataFromDao(param: QueryParam?): Single<PageElementEntity> {
        // Returns a fresh empty entity, so the local path never carries feed data.
        return Single.just(PageElementEntity())
    }

    override fun transformDb(data: PageElementEntity, param: QueryParam?): UnifiedVideoListResult {
        // Pairs an empty ResultInfo with a null list.
        return UnifiedVideoListResult(ResultInfo(), null)
    }

    override fun persist(data: ResultData<PageElementEntity>, param: QueryParam?) {
    }

    companion object {
        /**
         * Used both as the log tag and as the source tag handed to the loader callback.
         */
        const val TAG = "FilmFallsFlowRepo"
    }
}
