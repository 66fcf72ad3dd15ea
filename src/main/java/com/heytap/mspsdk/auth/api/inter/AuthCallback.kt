/*
 * Generic callback: onSuccess carries the typed result, while onFailed carries a nullable code and
 * message.
 */
package com.heytap.mspsdk.auth.api.inter

/**
 * 请求返回回调
 */
interface AuthCallback<T> {
    fun onSuccess(data:T)

    fun onFailed(code: Int?, msg:String?)
}
