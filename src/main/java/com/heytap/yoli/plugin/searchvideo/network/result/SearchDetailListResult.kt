/*
 * Pairs response info with a parsed long-video detail list and decides when that pair counts as
 * failed.
 */
package com.heytap.yoli.plugin.searchvideo.network.result

import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.unified.biz.entity.UnifiedSearchLongDetailListEntity
import com.heytap.video.unified.result.UnifiedResult

class SearchDetailListResult(resultInfo: ResultInfo, entity: UnifiedSearchLongDetailListEntity?) :
        UnifiedResult<UnifiedSearchLongDetailListEntity>(resultInfo, entity) {


    /**
     * Failed when the request was unsuccessful or no entity came back, so a successful empty
     * response still fails.
     */
    override val isResultFailed: Boolean get() {
        return !first.isSuccessful || second == null
    }
}
