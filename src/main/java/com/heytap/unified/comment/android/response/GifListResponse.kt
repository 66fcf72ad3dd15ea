/*
 * Holds one page of GIF entries with a total count. Each entry gives an id, a business type, a
 * category, a brief and a url.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unifiedcomment.webservice.BaseResponse

/**
 * This constructor takes no description and always passes an empty one to BaseResponse, so desc
 * carries no server text here.
 */
class GifListResponse(code: Int, var total: Int, var data: ArrayList<DataBean>?) :
    BaseResponse(code, "") {
    class DataBean(
        var id: String,
        var businessType: String,
        var category: String,
        var brief: String,
        var url: String
    )

    override fun toString(): String =
        "GifListResponse(code=$code)"
}
