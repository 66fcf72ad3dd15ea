package com.heytap.mid_kit.common.jsapi.interfaces

import com.heytap.unified.jsapi_framework.core.UnifiedJsApi
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel1PermissionStrategy
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel2PermissionStrategy

/**
 *
 * <p> 登录相关JsApi
 */
interface ILoginJsApi {

    /**
     * 判断用户是否已经登录
     */
    @UnifiedJsApi(name = "isLogin", category = "Login", permissionStrategy = DefaultLevel2PermissionStrategy::class)
    fun isLogin():Boolean

    /**
     * 启动登陆界面
     */
    @UnifiedJsApi(name = "startLogin", category = "Login", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    fun startLogin()
}
