/*
 * Holds the reply to adding a user to a blacklist: the status code and description from
 * BaseResponse, plus a Boolean result in data.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unifiedcomment.webservice.BaseResponse

class AddUser2BlackListResponse(code: Int, desc: String, var data: Boolean) : BaseResponse(code, desc) {
    override fun toString(): String =
        "AddUser2BlackListResponse(code=$code, desc=$desc, data=$data)"
}
