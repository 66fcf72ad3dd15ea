/*
 * Wraps a WebCacheConfig and turns its string fields into the cloud config library's AreaCode, Env
 * and LogLevel enums for the builder in CloudConnectClient.
 */
package com.heytap.webview.extension.cache

import com.heytap.common.LogLevel
import com.heytap.nearx.cloudconfig.Env
import com.heytap.nearx.cloudconfig.api.AreaCode

/*
配置转换
 */
class WebConfigToCloud(private val mWebCacheConfig: WebCacheConfig) {
    fun getAreaCode(): AreaCode {
        // valueOf needs the exact constant name and throws IllegalArgumentException for any other
        // string.
        return AreaCode.valueOf(mWebCacheConfig.areaCode)
    }

    fun getEnv(): Env {
        return Env.valueOf(mWebCacheConfig.env)
    }

    // 获取产品编号
    fun getProductId(): String {
        return mWebCacheConfig.productId
    }

    fun getlogLevel(): LogLevel {
        return LogLevel.valueOf(mWebCacheConfig.getlogLevel())
    }

}
