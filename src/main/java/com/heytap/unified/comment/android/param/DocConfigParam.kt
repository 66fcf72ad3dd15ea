/*
 * Request param that adds a sourceMedia value, read from the base extra bundle, to the common
 * request fields.
 */
package com.heytap.unified.comment.android.param

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

class DocConfigParam: BaseParam() {
    var sourceMedia: String? = null
    override fun init(base: BaseParam) {
        super.init(base)
        // A missing bundle or key gives "", so after init sourceMedia is non-null and is sent
        // unless reset to null.
        sourceMedia = extraBundle?.getString("sourceMedia") ?: ""
    }

    override fun toUnifiedRequestParam(): UnifiedRequestParam {
        val param = super.toUnifiedRequestParam()
        sourceMedia?.let { param.addParam("sourceMedia", it) }
        return param
    }
}
