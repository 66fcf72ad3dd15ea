/*
 * Holds the reply to removing a user from a blacklist, with a Boolean result in data.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unifiedcomment.webservice.BaseResponse

class RemoveUserFromBlackListResponse(code: Int, desc: String, var data: Boolean) :
    BaseResponse(code, desc) {

    override fun toString(): String =
        "RemoveUserFromBlackListResponse(code=$code, desc=$desc)"
}
