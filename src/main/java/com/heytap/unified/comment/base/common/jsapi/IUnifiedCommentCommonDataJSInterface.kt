/*
 * Declares pubArticleInfo, which accepts a nullable JSON string, and getGlobalColor, which returns
 * a String to the page.
 */
package com.heytap.unified.comment.base.common.jsapi

import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister

/**
 * 评论通用数据 的 JSAPI
 */
interface IUnifiedCommentCommonDataJSInterface :IUnifiedPrivateBusKeyRegister ,IUnifiedJSInterface{

    fun pubArticleInfo(jsonParam: String?)

    fun getGlobalColor() : String
}
