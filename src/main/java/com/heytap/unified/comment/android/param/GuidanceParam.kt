/*
 * Adds a size field to the common request params. It starts at 1 and is sent on every request,
 * whether set or not.
 */
package com.heytap.unified.comment.android.param

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

class GuidanceParam : BaseParam() {
    var size = 1
    override fun toUnifiedRequestParam(): UnifiedRequestParam {
        val param = super.toUnifiedRequestParam()
        param.addParam("size", size)
        return param
    }
}
