/*
 * Extends the common request params with an optional category.
 */
package com.heytap.unified.comment.android.param

import androidx.annotation.Keep

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

@Keep
class RequestQuickCommentParam : BaseParam() {
     var category: String? = null

    override fun toUnifiedRequestParam(): UnifiedRequestParam {
        val unifiedRequestParam = super.toUnifiedRequestParam()
        // With category null the request carries only the base fields. With a value set, it gains
        // a category entry.
        category?.let {
            unifiedRequestParam.addParam("category", it)
        }
        return unifiedRequestParam
    }
}
