/*
 * Requests one page of a series' search detail: getSearchSeriesDetail packs page index, code and
 * the current VIP type into a QueryParam for the inherited getDataCoreFromNet, and the
 * getDataFromNet override turns a QueryParam into the string map sent to the series-detail
 * endpoint.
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

class SearchSeriesDetailRepo : AbsSearchDetailRepo() {

    override val TAG: String = "SearchSeriesDetailRepo"

    fun getSearchSeriesDetail(pageIndex: Int, code: String): Single<UnifiedResult<UnifiedSearchLongDetailListEntity>> {
        val param = QueryParam.create()
            .addParam("pageIndex", pageIndex)
            .addParam("code", code)
        // Read from the VIP service on each call, so every page request carries the current type.
        val vipType = ServiceRouter.getService(IFilmVipService::class.java).getVipType()
        return getDataCoreFromNet(param.addParam("vipType", vipType))
    }


    override fun getDataFromNet(param: QueryParam?): Single<BaseResult<PbVideoPageList.VideoPageListV3>> {
        // Parameter order is kept; a null param sends an empty map.
        val p = LinkedHashMap<String, String>()
        param?.apply {
            entries.forEach {
                p[it.key] = it.value.toString()
            }
        }
        return mSearchLongDetailService.getSearchSeriesDetail(p)
    }
}
