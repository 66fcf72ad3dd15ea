/*
 * Tabbed zone-page result with its own failure rule.
 */
package com.heytap.yoli.unified.biz.result

import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.unified.result.UnifiedResult
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity

/**专区页带Tab请求返回数据。
 * @property resultInfo 请求返回的原始数据封装实体。
 * @property result 业务的数据实体。
 */
class UnifiedFilmMainGroupsResult internal constructor(
    resultInfo: ResultInfo, result: PageGroupEntity?
) : UnifiedResult<PageGroupEntity>(resultInfo, result) {

    /**该类请求返回是否有异常。
     * @return true异常，false正常。
     */
    override val isResultFailed: Boolean get() {
        // Fails when the response is unsuccessful, or when it succeeds but pages is null or empty;
        // passing needs both a successful response and at least one page.
        return !(first.isSuccessful && !second.pages.isNullOrEmpty())
    }
}
