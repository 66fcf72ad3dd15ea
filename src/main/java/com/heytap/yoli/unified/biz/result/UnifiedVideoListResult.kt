/*
 * Holds one page of video-feed content together with its result info, plus paging state,
 * pass-through text and the ad request id found in the list. The first ad entity in the list
 * supplies advertiseRequestId.
 */
package com.heytap.yoli.unified.biz.result

import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.result.UnifiedResult
import com.heytap.yoli.unified.network.repo.QueryParam

class UnifiedVideoListResult(resultInfo: ResultInfo, infoList: List<DrareVanContentEntity>?) :
    UnifiedResult<List<DrareVanContentEntity>?>(resultInfo, infoList) {

    var offset: Int = 0
    var isHasMore = false

    var transparent: String? = null
    var infoList: List<DrareVanContentEntity>? = infoList
    /**
     * Reads the constructor parameter, not the property, so it is computed once; reassigning
     * infoList later leaves it unchanged.
     */
    val advertiseRequestId =
        infoList?.firstOrNull { it is UnifiedAdTransparentEntity }?.let { it as? UnifiedAdTransparentEntity }?.adReqId
    var prompt: String? = null


    /**
     * An empty or null list counts as a failure even when the result info itself reports success.
     */
    override val isResultFailed get() = !first.isSuccessful() || second.isNullOrEmpty()

    val queryParam: QueryParam? get() = info.reuqestParam as? QueryParam
}
