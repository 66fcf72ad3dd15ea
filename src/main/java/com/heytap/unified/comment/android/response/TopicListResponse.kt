/*
 * Response whose optional data holds an array of TopicBean and a total, which is typed as String
 * here.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unified.comment.base.common.TopicBean
import com.heytap.unifiedcomment.webservice.BaseResponse

class TopicListResponse(code: Int, desc: String, val data: TopicDetail?) : BaseResponse(code, desc) {
    class TopicDetail(val topics: Array<TopicBean>, val total:String)
}
