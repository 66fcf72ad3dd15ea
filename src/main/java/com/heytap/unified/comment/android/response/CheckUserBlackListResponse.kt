/*
 * Holds the reply to a blacklist check, where data carries two Boolean flags, active and passive.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unifiedcomment.webservice.BaseResponse

class CheckUserBlackListResponse(code: Int, desc: String, var data: BlacklistPair) :
    BaseResponse(code, desc) {
    /**
     * Both flags are mutable and non-null, so a reply always carries a value for each.
     */
    class BlacklistPair(var active: Boolean, var passive: Boolean)

    override fun toString(): String =
        "CheckUserBlackListResponse(code=$code, desc=$desc)"
}
