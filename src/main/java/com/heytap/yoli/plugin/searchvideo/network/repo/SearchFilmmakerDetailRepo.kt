/*
 * Fetches filmmaker detail pages from the getFilmMakerDetail endpoint and reuses the parent's
 * checks and parsing, so results carry at most one detail list entity.
 */
package com.heytap.yoli.plugin.searchvideo.network.repo

import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.UnifiedSearchLongDetailListEntity
import com.heytap.video.unified.result.UnifiedResult
import com.heytap.yoli.unified.network.repo.QueryParam
import io.reactivex.Single
import app.service.ServiceRouter

class SearchFilmmakerDetailRepo : AbsSearchDetailRepo() {
    override val TAG: String = "SearchFilmmakerDetailRepo"


    override fun getDataFromNet(param: QueryParam?): Single<BaseResult<PbVideoPageList.VideoPageListV3>> {
        // Every value is stringified, so pageIndex=2 and sortType=1 go out as "2" and "1"; a null
        // param sends an empty map.
        var map = mutableMapOf<String, String>()
        param?.forEach { entry ->
            map[entry.key] = entry.value.toString()
        }
        return mSearchLongDetailService.getFilmMakerDetail(map)
    }

    /**
     * 获取电影制作人详情页面数据
     */
    fun getSearchFilmmakerDetail(
        pageIndex: Int,
        code: String,
        sortType: Int
    ): Single<UnifiedResult<UnifiedSearchLongDetailListEntity>> {
        val queryParams = QueryParam.create()
            .addParam("pageIndex", pageIndex)
            .addParam("code", code)
            .addParam("sortType", sortType)
        // The VIP type is looked up on every call and sent with the paging and sort parameters.
        val vipType = ServiceRouter.getService(IFilmVipService::class.java).getVipType()
        return getDataCoreFromNet(queryParams.addParam("vipType", vipType))
    }

    /**
     * Sends the caller's parameters unchanged; no vipType is added here.
     */
    fun getSearchFilmmakerDetail(
        queryParams: QueryParam
    ): Single<UnifiedResult<UnifiedSearchLongDetailListEntity>> {
        return getDataCoreFromNet(queryParams)
    }

}
