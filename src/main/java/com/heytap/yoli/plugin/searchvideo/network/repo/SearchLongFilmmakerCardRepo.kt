/*
 * Loads the filmmaker page as a card list from getFilmMakerDetail, which is the same endpoint the
 * detail repo uses, but keeps every parsed drawer entity rather than picking one detail list.
 * getSearchLongTagCard builds the query from the page index, code, sort type and VIP type, and
 * getDataFromNet sends it as a string map. transformPb requires and attaches the parameters, then
 * transformData rejects failed responses and parses the page elements. The parser and the service
 * are created lazily on first use.
 */
package com.heytap.yoli.plugin.searchvideo.network.repo

import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.error.ResponseBizFailException
import com.heytap.yoli.plugin.searchvideo.webservice.SearchDetailService
import com.heytap.yoli.unified.biz.network.parser.drawer.DrareVanDrawerParser
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo
import io.reactivex.Single

/**
 * 搜索长视频制片人页面repo
 *
 */
class SearchLongFilmmakerCardRepo : UnifiedRepo<BaseResult<PbVideoPageList.VideoPageListV3>, PbVideoPageList.VideoPageListV3, UnifiedVideoListResult>() {

    /**
     * Used as the log tag for both the failure message and the empty-data message.
     */
    private val TAG: String = "SearchLongTagCardRepo"

    private val mDataParser: DrareVanDrawerParser by lazy {
        DrareVanDrawerParser()
    }

    private val mSearchLongTagCardService: SearchDetailService by lazy {
        LongVideoDomains.getMainPbDomain().service(SearchDetailService::class.java)
    }


    private fun transformData(
        info: ResultInfo,
        v: PbVideoPageList.VideoPageListV3?,
        param: QueryParam
    ): UnifiedVideoListResult {

        // Here info is non-null, so only a nonzero ret counts as failure; it is logged and thrown
        // as ResponseBizFailException.
        if (info.ret != 0) {
            YoliLog.error(TAG, "request biz fail:[%d] %s", info.ret, info.msg)
            throw ResponseBizFailException(info)
        }
        var feedsContentEntityList: List<DrareVanContentEntity>?
        if (v != null) {
            // The whole parsed list becomes the result, whatever entity types it holds; no
            // is_search_detail flag is added to param.
            feedsContentEntityList = mDataParser.parseDrawers(v.elementsList, param)
            return UnifiedVideoListResult(info, feedsContentEntityList)

        } else {
            // A missing page yields a result with a null list rather than an error, so callers
            // must handle absent data.
            YoliLog.warn(TAG, "request data is null!")
            return UnifiedVideoListResult(info, null)
        }
    }


    override fun getDataFromNet(param: QueryParam?): Single<BaseResult<PbVideoPageList.VideoPageListV3>> {
        var map = mutableMapOf<String, String>()
        // Values are converted to strings, so pageIndex=1 is sent as "1"; a null param sends an
        // empty map.
        param?.forEach { entry ->
            map[entry.key] = entry.value.toString()
        }
        return mSearchLongTagCardService.getFilmMakerDetail(map)
    }


    fun getSearchLongTagCard(
        pageIndex: Int,
        code: String,
        sortType: Int
    ): Single<UnifiedVideoListResult> {
        val queryParams = QueryParam.create()
            .addParam("pageIndex", pageIndex)
            .addParam("code", code)
            .addParam("sortType", sortType)
        // Fetched on every call, so the request carries the VIP type current at call time.
        val vipType = ServiceRouter.getService(IFilmVipService::class.java).getVipType()
        return getDataCoreFromNet(queryParams.addParam("vipType", vipType))
    }

    override fun transformPb(
        data: BaseResult<PbVideoPageList.VideoPageListV3>,
        reuqestParam: QueryParam?
    ): UnifiedVideoListResult {
        // Throws IllegalArgumentException without parameters, because transformData hands them to
        // the parser.
        requireNotNull(reuqestParam)
        val info = data.first
        val v = data.second
        info.reuqestParam = reuqestParam
        return transformData(info, v, reuqestParam)
    }


}
