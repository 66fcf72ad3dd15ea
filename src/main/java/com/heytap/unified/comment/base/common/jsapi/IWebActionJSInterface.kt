/*
 * Declares showToast, which takes a non-null JSON string and returns nothing.
 */
package com.heytap.unified.comment.base.common.jsapi

import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister

/**
 * 通用的动作类 JSAPI
 */
interface IWebActionJSInterface :IUnifiedJSInterface, IUnifiedPrivateBusKeyRegister{
    fun showToast(jsonParam: String)
}
