/*
 * Holds a reply whose data is a nullable list of guidance strings.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unifiedcomment.webservice.BaseResponse

class GuidanceResponse(code: Int, desc: String, var data: ArrayList<String>?) :
    BaseResponse(code, desc)
