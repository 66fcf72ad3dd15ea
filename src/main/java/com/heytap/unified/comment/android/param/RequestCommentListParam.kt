/*
 * Builds the comment-list request from the common fields plus paging, hot-comment, template and
 * tag-filter options and free-form extras.
 */
package com.heytap.unified.comment.android.param

import androidx.annotation.Keep

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.VersionConstant
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

@Keep
class RequestCommentListParam : BaseParam() {

    var lastCommentId: String? = null
    var offset: Int? = null
    var limit: Int? = null
    var needHotComment: Boolean? = null
    var templateId: String? = null
    var tagFilter: HashMap<String,Any>?=null
    val version = VersionConstant.VERSION_CODE
    var extraMap: Map<String, Any?>? = null
    override fun init(base: BaseParam) {
        super.init(base)
        // This override copies only extraMap from another RequestCommentListParam and no other
        // field of its own.
        if(base is RequestCommentListParam){
            extraMap = base.extraMap
        }
    }

    /**
     * Only non-null fields are added. For example, offset = 20 with limit = null sends offset but
     * no limit.
     */
    override fun toUnifiedRequestParam(): UnifiedRequestParam {
        val param = super.toUnifiedRequestParam()

        lastCommentId?.let {
            param.addParam("lastCommentId",it)
        }

        offset?.let {
            param.addParam("offset",it)
        }

        limit?.let {
            param.addParam("limit",it)
        }

        needHotComment?.let {
            param.addParam("needHotComment",it)
        }

        templateId?.let {
            param.addParam("templateId",it)
        }
        tagFilter?.let {
            param.addParam("tagFilter",it)
        }

        // Extras go in after the named fields, null values included. Nothing checks them against
        // names already used, such as "limit".
        extraMap?.forEach {
           param.addParam(it.key,it.value)
        }
        return param
    }
}
