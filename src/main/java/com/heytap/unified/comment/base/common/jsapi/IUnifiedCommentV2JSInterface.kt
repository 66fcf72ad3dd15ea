/*
 * Declares one call, setCommentIdAndUserV2, which takes a nullable JSON string and returns
 * nothing.
 */
package com.heytap.unified.comment.base.common.jsapi

import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister

/**
 * 评论 v2 接口的 JSAPI
 */
interface IUnifiedCommentV2JSInterface :IUnifiedPrivateBusKeyRegister ,IUnifiedJSInterface{

    fun setCommentIdAndUserV2(jsonParam: String?)
}
