/*
 * Fetches search recommendation pages from getSearchRecommendDetail and relies on the parent for
 * checking and parsing, so the result holds at most one detail list entity.
 */
package com.heytap.yoli.plugin.searchvideo.network.repo

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.UnifiedSearchLongDetailListEntity
import com.heytap.video.unified.result.UnifiedResult
import com.heytap.yoli.unified.network.repo.QueryParam
import io.reactivex.Single

class SearchRecommendDetailRepo : AbsSearchDetailRepo() {

    override val TAG: String = "SearchRecommendDetailRepo"

    override fun getDataFromNet(param: QueryParam?): Single<BaseResult<PbVideoPageList.VideoPageListV3>> {
        // Each value is stringified; a null param sends an empty map.
        var map = mutableMapOf<String, String>()
        param?.forEach { entry ->
            map[entry.key] = entry.value.toString()
        }
        return mSearchLongDetailService.getSearchRecommendDetail(map)
    }

    /**
     *获取搜索推荐页面数据
     */
    fun getSearchRecommendDetail(
        pageIndex: Int,
        code: String
    ): Single<UnifiedResult<UnifiedSearchLongDetailListEntity>> {
        // Only the page index and code are sent; unlike the filmmaker request, no sort type or VIP
        // type is added.
        val queryParams = QueryParam.create()
            .addParam("pageIndex", pageIndex)
            .addParam("code", code)
        return getDataCoreFromNet(queryParams)
    }


}
