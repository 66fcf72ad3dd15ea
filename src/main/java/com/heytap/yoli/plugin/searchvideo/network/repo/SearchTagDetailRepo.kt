/*
 * Requests pages of tag search detail through the inherited getDataCoreFromNet. One overload
 * builds page index, code, sort type and VIP type, while the other forwards a caller-built
 * QueryParam. The getDataFromNet override flattens a QueryParam into strings for the tag-detail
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

class SearchTagDetailRepo : AbsSearchDetailRepo() {

    override val TAG: String = "SearchTagDetailRepo"

    fun getSearchTagDetail(pageIndex: Int, code: String, sortType: Int): Single<UnifiedResult<UnifiedSearchLongDetailListEntity>> {
        val param = QueryParam.create()
            .addParam("pageIndex", pageIndex)
            .addParam("code", code)
            .addParam("sortType", sortType)
        val vipType = ServiceRouter.getService(IFilmVipService::class.java).getVipType()
        return getDataCoreFromNet(param.addParam("vipType", vipType))
    }

    /**
     * Nothing is added here, so vipType and sortType are sent only if the caller has put them in
     * queryParams.
     */
    fun getSearchTagDetail(queryParams: QueryParam): Single<UnifiedResult<UnifiedSearchLongDetailListEntity>> {
        return getDataCoreFromNet(queryParams)
    }


    override fun getDataFromNet(param: QueryParam?): Single<BaseResult<PbVideoPageList.VideoPageListV3>> {
        // Each value is stringified with toString; a null param yields an empty map.
        val p = LinkedHashMap<String, String>()
        param?.apply {
            entries.forEach {
                p[it.key] = it.value.toString()
            }
        }
        return mSearchLongDetailService.getSearchTagDetail(p)
    }
}
