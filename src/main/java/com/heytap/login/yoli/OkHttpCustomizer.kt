package com.heytap.login.yoli

import okhttp3.OkHttpClient

/**
 * OkHttpClient 自定义配置接口
 */
interface OkHttpCustomizer {
    /**
     * 自定义无需登录状态的OkHttpClient配置
     */
    fun customizeWithoutLogin(builder: OkHttpClient.Builder)

    /**
     * 自定义需要登录状态的OkHttpClient配置
     */
    fun customizeWithLogin(builder: OkHttpClient.Builder)
}
