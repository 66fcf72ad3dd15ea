/*
 * Response listing report reasons as DataBean entries, each a numeric code with its detail text,
 * plus a total count; data may be null.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unifiedcomment.webservice.BaseResponse

class ReportReasonListResponse(code: Int, desc: String,
                               var data: ArrayList<DataBean>?,//数据组成丶举报原因
                               var total:Int)//举报原因总数
    : BaseResponse(code, desc) {

    class DataBean(var code:Int,//	举报原因编号
                   var detail:String,//	举报原因详情
)

    /**
     * data and total are left out of the printed text.
     */
    override fun toString(): String {
        return "ReportReasonListResponse(code=${code}, desc=${desc})"
    }
}
