package com.heytap.unified.comment.base.common.jsapi

/**
 * A JS API object of the unified bridge; the bridge files it under its interface id.
 */
interface IUnifiedJSInterface {

    fun getInterfaceId(): String
}
