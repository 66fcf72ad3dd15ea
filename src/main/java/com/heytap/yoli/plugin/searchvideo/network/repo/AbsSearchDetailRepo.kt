/*
 * Turns a page-list response from the main protocol-buffer domain into a search detail result,
 * while subclasses choose the endpoint by overriding getDataFromNet and supply their own TAG.
 * transformPb requires the request parameters, attaches them to the ResultInfo and passes
 * everything to transformData. transformData rejects business failures and runs the page's
 * elements through a lazily created drawer parser, keeping only a
 * UnifiedSearchLongDetailListEntity as the payload.
 */
package com.heytap.yoli.plugin.searchvideo.network.repo

import app.log4.YoliLog
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.UnifiedSearchLongDetailListEntity
import com.heytap.video.unified.result.UnifiedResult
import com.heytap.yoli.component.error.ResponseBizFailException
import com.heytap.yoli.plugin.searchvideo.network.result.SearchDetailListResult
import com.heytap.yoli.plugin.searchvideo.webservice.SearchDetailService
import com.heytap.yoli.unified.biz.network.parser.drawer.DrareVanDrawerParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo

abstract class AbsSearchDetailRepo : UnifiedRepo<BaseResult<PbVideoPageList.VideoPageListV3>, PbVideoPageList.VideoPageListV3, UnifiedResult<UnifiedSearchLongDetailListEntity>>() {

    private val mDataParser: DrareVanDrawerParser by lazy {
        DrareVanDrawerParser()
    }

    /**
     * Left non-private so each subclass can call its own endpoint on it; it is created on first
     * access.
     */
    val mSearchLongDetailService: SearchDetailService by lazy {
        LongVideoDomains.getMainPbDomain().service(SearchDetailService::class.java)
    }


    abstract val TAG: String

    private fun transformData(info: ResultInfo?, v: PbVideoPageList.VideoPageListV3?, param: QueryParam)
            : UnifiedResult<UnifiedSearchLongDetailListEntity> {
        // A missing ResultInfo is a failure, as is any ret other than zero; both are logged and
        // thrown instead of being returned.
        if (info == null || info.ret != 0) {
            YoliLog.error(TAG, "request biz fail:[%d] %s", info?.ret, info?.msg)
            throw ResponseBizFailException(info)
        }
        if (v != null) {
            // Added before parsing so the parser receives it; param is the same object transformPb
            // stored on info.reuqestParam.
            param.addParam("is_search_detail", true)
            val feedsContentEntityList = mDataParser.parseDrawers(v.elementsList, param)
            // The first matching entity returns at once; later detail lists and all other entity
            // types are dropped.
            feedsContentEntityList.forEach { drareVanContentEntity ->
                if (drareVanContentEntity is UnifiedSearchLongDetailListEntity) {
                    return SearchDetailListResult(info, drareVanContentEntity)
                }
            }
        }
        // Reached when there is no page data or no detail list entity in it
        YoliLog.warn(TAG, "request data is null!")
        return SearchDetailListResult(info, null)
    }


    override fun transformPb(
        data: BaseResult<PbVideoPageList.VideoPageListV3>,
        reuqestParam: QueryParam?
    ): UnifiedResult<UnifiedSearchLongDetailListEntity> {
        // Throws IllegalArgumentException when there are no parameters, since parsing needs them.
        requireNotNull(reuqestParam)
        val info = data.first
        val v = data.second
        info.reuqestParam = reuqestParam
        return transformData(info, v, reuqestParam)
    }


}
