/*
 * Binds the generic UnifiedResult to ResultEntity payloads, passing the response info and nullable
 * result straight through.
 */
package com.heytap.yoli.unified.biz.result

import entity.ResultEntity
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.unified.result.UnifiedResult

class UnifiedEntityResult<T : ResultEntity>(
    resultInfo: ResultInfo, result: T?
) : UnifiedResult<T>(resultInfo, result)
