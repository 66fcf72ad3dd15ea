/*
 * Loads one replacement batch of content for a long-video channel section. getDataFromNet reads
 * channel, draw, template, page and request values from the QueryParam, picks API or SDK ad mode
 * from AdTypeConfigManager, and calls loadChangeInfo on the main-domain FilmChannelWebService.
 * transformPb rejects failed or empty replies and any reply whose nextPageIndex equals the
 * requested pageIndex. It then hands the raw reply to the VideoListLoader callback and maps it to
 * DrareVanContentEntity items plus a ResultInfo. The database hooks return empty values and
 * persist stores nothing, so no local copy is kept here.
 */
package com.heytap.longvideo.home.repository.unified

import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.config.business.AdTypeConfigManager
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.longvideo.home.webservice.FilmChannelWebService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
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

/**
 * 换一换 获取数据
 * @param callback 解析数据辅助类
 */
class FilmChangeInfoRepo(private val callback: VideoListLoader) : UnifiedRepo<ResultData<PageElementEntity>, PageElementEntity, UnifiedVideoListResult>() {
    companion object {
        const val TAG = "FilmChangeInfoRepo"
        /**
         * Message of the exception transformPb throws when the server's next page equals the
         * requested one, which marks the end of paging.
         */
        const val LAST_PAGE_INDEX_MSG = "last page index"
    }

    /**
     * Both services are created lazily, on first access through the getters below.
     */
    private val webServiceLazy: Lazy<FilmChannelWebService> = lazy {
        LongVideoDomains.getMainDomain().service(FilmChannelWebService::class.java)
    }

    private val filmVipServiceLazy: Lazy<IFilmVipService> = lazy {
        ServiceRouter.getService(IFilmVipService::class.java)
    }

    private val filmVipService: IFilmVipService
        get() = filmVipServiceLazy.value

    private val filmChannelWebService: FilmChannelWebService
        get() = webServiceLazy.value

    override fun getDataFromNet(param: QueryParam?): Single<ResultData<PageElementEntity>> {
        val channelCode = QueryParamUtil.getParam2String(param, "channelCode")
        val drawCode = QueryParamUtil.getParam2String(param, "DrawCode")
        val contentTemplateCode = QueryParamUtil.getParam2String(param, "ContentTemplateCode")
        val pageIndex = QueryParamUtil.getParam2Int(param, "pageIndex")
        val pageId = QueryParamUtil.getParam2String(param, "pageID")
        val pageSize = QueryParamUtil.getParam2Int(param, "pageSize")
        val vipExpireTime = filmVipService.vipExpireTime
        val requestId = QueryParamUtil.getParam2String(param, "requestId")

        // staticParam is built with requestId and is the map passed to loadChangeInfo.
        val staticParam: MutableMap<String, String> = buildStatRequest(pageId).toMutableMap()
        staticParam["requestId"] = requestId

        // A parser is created on every call, but its transport string is requested only when list
        // 2N ads are set to SDK mode, which also switches adRequestType from api to sdk; otherwise
        // adSdkTrans stays empty.
        val adSdkParser = CaAdParser("longList2NKey", false, null)
        var adRequestType = "api"
        var adSdkTrans="";
        if (AdTypeConfigManager.isLongList2NSdk()) {
            adSdkTrans = adSdkParser.getTransAdRequest()
            adRequestType = "sdk"
        }
        // The abTest value falls back to an empty string when no cookie interface is set.
        return filmChannelWebService.loadChangeInfo(channelCode, drawCode,
            contentTemplateCode, pageIndex,
            pageSize, vipExpireTime, adRequestType, adSdkTrans, AdInterface.mCookieInter?.getAbtValues() ?: "", staticParam
        )
    }

    /**
     * Returns an empty entity, and transformDb ignores its input, so the local path always yields
     * an empty ResultInfo with a null list.
     */
    override fun getDataFromDao(param: QueryParam?): Single<PageElementEntity> {
        return Single.just(PageElementEntity())
    }

    override fun persist(data: ResultData<PageElementEntity>, param: QueryParam?) {

    }

    override fun transformDb(data: PageElementEntity, param: QueryParam?): UnifiedVideoListResult =
        UnifiedVideoListResult(ResultInfo(), null)


    override fun transformPb(data: ResultData<PageElementEntity>, param: QueryParam?): UnifiedVideoListResult {
        // A failed reply or a missing result throws after logging ret, so the Single errors
        // instead of emitting an empty list.
        if (!data.isSuccess || data.result == null) {
            YoliLog.error(TAG, "ret: ${data.ret}")
            throw Exception()
        }
        // param must be non-null because it is read for pageIndex and passed to the callback and
        // the card helper.
        require(param != null)
        val pageIndex = QueryParamUtil.getParam2Int(param, "pageIndex")
        val nextPageIndex = data.result.nextPageIndex

        // Example: requesting pageIndex 3 and getting nextPageIndex 3 means there are no more
        // pages, so this throws LAST_PAGE_INDEX_MSG; a nextPageIndex of 4 carries on.
        if (nextPageIndex == pageIndex) {
            throw Exception(LAST_PAGE_INDEX_MSG)
        }

        // The callback gets the whole reply before it is turned into cards.
        callback.onPageElementsLoaded(data, param, TAG)

        val newVideoList: MutableList<DrareVanContentEntity>
        newVideoList = UnifiedJsonCardHelper.getDrareVanContentEntityList(data.result, param).toMutableList()

        // Copies ret, requestId and timestamp from the reply; the object slot carries the reply's
        // position value.
        val infoV2 = ResultInfo()
        infoV2.ret = data.ret
        infoV2.requestId = data.requestId
        infoV2.timestamp = data.timestamp
        infoV2.`object` = data.result.position

        return UnifiedVideoListResult(infoV2, newVideoList)
    }


}
