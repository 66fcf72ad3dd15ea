/*
 * Declares getArticleInfo, which returns nothing directly. It takes a callbackId, so any result
 * must arrive through a separate callback.
 */
package com.heytap.unified.comment.base.common.jsapi

import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister
import org.json.JSONException

/**
 * 资讯详情向评论区同步物料 的 JSAPI
 */
interface ISyncWebInfoJSInterface: IUnifiedJSInterface, IUnifiedPrivateBusKeyRegister {
    @Throws(JSONException::class)
    fun getArticleInfo(callbackId: String)
}
