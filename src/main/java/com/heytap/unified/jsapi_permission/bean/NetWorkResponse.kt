/*
 * Open generic response envelope holding a code, msg and nullable data.
 */
package com.heytap.unified.jsapi_permission.bean

/**
 * 网络请求返回通用基类
 */
open class NetWorkResponse<T> {
    var code = 0
    var msg: String = ""
    var data: T? = null
}
