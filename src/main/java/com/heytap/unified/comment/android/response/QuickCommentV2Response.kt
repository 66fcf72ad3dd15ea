/*
 * Holds a reply with a nullable list of QuickCommentBean entries and an Int total.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unified.comment.base.common.QuickCommentBean
import com.heytap.unifiedcomment.webservice.BaseResponse

class QuickCommentV2Response(
    code: Int,
    desc: String,
    var data: ArrayList<QuickCommentBean>?,
    var total: Int
) :
    BaseResponse(code, desc)
