/*
 * Declares commonStat, a single stat entry that takes a nullable JSON string.
 */
package com.heytap.unified.comment.base.common.jsapi

import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister

/**
 * 通用打点 JSAPI
 */
interface IUnifiedStatJsInterface :IUnifiedPrivateBusKeyRegister ,IUnifiedJSInterface{

    fun commonStat(jsonParam: String?)
}
