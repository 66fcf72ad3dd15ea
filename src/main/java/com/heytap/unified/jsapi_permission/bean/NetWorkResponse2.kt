/*
 * Generic response envelope holding a ret code and a nullable result.
 */
package com.heytap.unified.jsapi_permission.bean

/**
 * 网络请求返回通用类
 */
class NetWorkResponse2<T> {
    var ret = 0
    var result: T? = null
}
